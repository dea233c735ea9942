/*
 * Keeps one process-wide object holding a main-looper Handler, lazily built image caches and an
 * image loader. The singleton uses double-checked locking on a volatile field. The cache getters
 * synchronize on the instance, so getImageLoader can call getImageCache while holding the same
 * lock. recycle empties queued main-thread work and the memory cache only, leaving the disk cache
 * and loader in place.
 */
package com.belrebex.component;

import android.os.Handler;
import android.os.Looper;

import com.belrebex.component.volley.toolbox.ImageDiskCache;
import com.belrebex.component.volley.toolbox.ImageLoader;

/**
 * Shared main-thread handler and image caches.
 */
public class Freeza {

    private static volatile Freeza sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageLoader.ImageCache mImageCache;
    private ImageDiskCache mImageDiskCache;
    private ImageLoader mImageLoader;

    public static Freeza getInstance() {
        if (sInstance == null) {
            synchronized (Freeza.class) {
                if (sInstance == null) {
                    sInstance = new Freeza();
                }
            }
        }
        return sInstance;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public synchronized ImageLoader.ImageCache getImageCache() {
        if (mImageCache == null) {
            // The size is one eighth of the heap limit in bytes; e.g. a 256 MB limit gives
            // 33554432.
            mImageCache = new ImageLoader.LruImageCache((int) (Runtime.getRuntime().maxMemory() / 8));
        }
        return mImageCache;
    }

    public synchronized ImageDiskCache getImageDiskCache() {
        if (mImageDiskCache == null) {
            mImageDiskCache = new ImageDiskCache();
        }
        return mImageDiskCache;
    }

    public synchronized ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(getImageCache());
        }
        return mImageLoader;
    }

    /**
     * Drops the cached images and pending main-thread work.
     */
    public synchronized void recycle() {
        // A null token removes every callback and message on this handler, not just those of one
        // caller.
        mHandler.removeCallbacksAndMessages(null);
        if (mImageCache != null) {
            mImageCache.clearCaches();
        }
    }
}
