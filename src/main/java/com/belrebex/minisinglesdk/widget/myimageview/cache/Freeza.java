/*
 * Eagerly created process-wide singleton holding one ImageCache, whose clearCaches empties the
 * ImageDiskCache it owns.
 */
package com.belrebex.minisinglesdk.widget.myimageview.cache;

import com.belrebex.minisinglesdk.widget.myimageview.volley.toolbox.ImageDiskCache;

/**
 * 图片缓存入口
 */
public class Freeza {
    private static final Freeza INSTANCE = new Freeza();
    private final ImageCache mImageCache = new ImageCache();

    public static Freeza getInstance() {
        return INSTANCE;
    }

    public ImageCache getImageCache() {
        return mImageCache;
    }

    public static class ImageCache {
        /**
         * Each ImageCache has one disk cache. Freeza holds a single ImageCache, so
         * getInstance().getImageCache() always reaches the same one.
         */
        private final ImageDiskCache mDiskCache = new ImageDiskCache();

        public void clearCaches() {
            mDiskCache.clear();
        }
    }
}
