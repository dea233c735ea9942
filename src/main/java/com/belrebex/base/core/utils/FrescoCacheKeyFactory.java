/*
 * A single shared Fresco cache key factory that builds keys from the result of
 * FileUtils.getFileName for the source URI. Different URIs that yield the same name therefore
 * share one cache entry.
 */
package com.belrebex.base.core.utils;

import android.net.Uri;

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.belrebex.component.util.FileUtils;

public class FrescoCacheKeyFactory extends DefaultCacheKeyFactory {

    private static FrescoCacheKeyFactory instance;

    protected FrescoCacheKeyFactory() {
    }

    /**
     * The method is synchronized so concurrent first calls create only one instance.
     */
    public static synchronized FrescoCacheKeyFactory getInstance() {
        if (null == instance) {
            instance = new FrescoCacheKeyFactory();
        }
        return instance;
    }

    @Override
    public Uri getCacheKeySourceUri(Uri sourceUri) {

        return Uri.parse(FileUtils.getFileName(sourceUri));
    }
}
