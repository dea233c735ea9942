/*
 * Keeps one process-wide image cache in a static field: each ImageLoader constructed replaces it,
 * and getImageCache returns the one set last, or null before any. LruImageCache is the
 * implementation here, bounding its bitmaps by total byte size instead of by count.
 */
package com.belrebex.component.volley.toolbox;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Holds the in-memory cache of decoded images, shared by the whole app.
 */
public class ImageLoader {

    /**
     * Decoded images by URL.
     */
    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);

        void clearCaches();
    }

    private static ImageCache sImageCache;

    public ImageLoader(ImageCache imageCache) {
        // Replaces the shared cache for every caller of getImageCache, not just this instance.
        sImageCache = imageCache;
    }

    public static ImageCache getImageCache() {
        return sImageCache;
    }

    /**
     * An LRU cache sized by bitmap bytes.
     */
    public static class LruImageCache implements ImageCache {

        private final LruCache<String, Bitmap> mCache;

        public LruImageCache(int maxBytes) {
            mCache = new LruCache<String, Bitmap>(maxBytes) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Each entry weighs its pixel bytes, so maxBytes caps summed bitmap memory;
                    // e.g. a 100x100 ARGB_8888 bitmap counts as 40000.
                    return value.getByteCount();
                }
            };
        }

        @Override
        public Bitmap getBitmap(String url) {
            return url == null ? null : mCache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            if (url != null && bitmap != null) {
                mCache.put(url, bitmap);
            }
        }

        @Override
        public void clearCaches() {
            mCache.evictAll();
        }
    }
}
