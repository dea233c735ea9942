/*
 * Serves image bytes from files in the SDK's image cache directory, one file per key, named from
 * the key's MD5. get() chooses a source by key prefix: "local" keys fall back to building a
 * thumbnail from an original image, "video" keys fall back to a video frame thumbnail, "http" keys
 * only read the cached file, and any other key is read as a plain file path. put() overwrites the
 * key's file with the entry data, and remove() deletes it.
 */
package com.belrebex.minisinglesdk.widget.myimageview.volley.toolbox;

import android.graphics.Bitmap;

import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.minisinglesdk.utils.FileUtils;
import com.belrebex.minisinglesdk.utils.ImageUtils;
import com.belrebex.minisinglesdk.utils.Md5Util;
import com.belrebex.minisinglesdk.utils.ThumbnailUtils;
import com.belrebex.minisinglesdk.widget.myimageview.volley.Cache;
import com.belrebex.minisinglesdk.widget.myimageview.volley.VolleyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Image cache backed by files on disk.
 */
public class ImageDiskCache implements Cache {

    /**
     * Access-ordered map (third argument true), so each get moves a key to the end of the
     * iteration order.
     */
    private final Map<String, CacheHeader> mEntries = new LinkedHashMap<>(16, 0.75f, true);

    public synchronized void initialize() {}


    /**
     * Get cache by key.
     */
    @SuppressWarnings("resource")
    public synchronized Entry get(String key) {

        byte[] result = null;
        if (key.startsWith("local")) {
            // Everything after the first colon is the payload, e.g. "local:/sdcard/a.jpg_200"
            // gives "/sdcard/a.jpg_200".
            String url = key.substring(key.indexOf(":") + 1, key.length());
            String filePath = getFileForKey(key).getAbsolutePath();
            result = ImageUtils.getBytes(filePath);
            if (result == null) {// cached thumbnail not present, create it from the original
                // The last underscore splits path from size: "/sdcard/a.jpg_200" gives original
                // "/sdcard/a.jpg" and thumb size "200", used for both width and height.
                String originalPath = url.substring(0, url.lastIndexOf("_"));
                String thumbSize = url.substring(url.lastIndexOf("_") + 1, url.length());
                // The thumbnail is written straight to the cache file for this key, so later calls
                // hit the read above.
                File f = ThumbnailUtils.compressAndRotateToBitmapThumbFile(MiniSdk.getContext(),
                        originalPath, filePath, Integer.valueOf(thumbSize),
                        Integer.valueOf(thumbSize));
                if (f != null) {
                    result = ImageUtils.getBytes(f.getAbsolutePath());
                }
            }
        } else if (key.startsWith("video")) {
            String path = key.substring(key.indexOf(":") + 1, key.length());
            String filePath = getFileForKey(key).getAbsolutePath();
            result = ImageUtils.getBytes(filePath);
            if (result == null) {
                // Kind 1 is the platform's mini thumbnail size; the frame is saved to the key's
                // cache file at quality 100 and then read back.
                Bitmap thumbBitmap = android.media.ThumbnailUtils.createVideoThumbnail(path, 1);
                ImageUtils.writeBitmap(filePath, thumbBitmap, 100);
                result = ImageUtils.getBytes(filePath);
            }
        } else if (key.startsWith("http")) {
            result = ImageUtils.getBytes(getFileForKey(key).getAbsolutePath());
        } else {
            // Keys without a known prefix are used directly as file paths, bypassing the cache
            // directory.
            result = ImageUtils.getBytes(key);
        }

        if (result == null) {
            return null;
        }
        Entry entry = new Entry();
        entry.data = result;
        // Maximum TTLs mean a returned entry is never treated as expired or needing refresh.
        entry.softTtl = Long.MAX_VALUE;
        entry.ttl = Long.MAX_VALUE;
        return entry;
    }

    @Override
    public synchronized void invalidate(String key, boolean fullExpire) {
        // Re-reads the bytes through get(), so a missing file means nothing is written back.
        Entry entry = get(key);
        if (entry != null) {
            entry.softTtl = 0L;
            if (fullExpire) {
                entry.ttl = 0L;
            }
            put(key, entry);
        }
    }


    /**
     * Save cache to disk.
     */
    public synchronized void put(String key, Entry entry) {
        FileOutputStream fos = null;
        File file = getFileForKey(key);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Append is false, so any earlier content of the file is replaced.
            fos = new FileOutputStream(file, false);
            fos.write(entry.data);
        } catch (IOException e) {
            VolleyLog.d("Could not write cache entry for key=%s, filename=%s", key, getFilenameForKey(key));
            // Deleting the file after a failed write keeps a partly written image from being
            // served later.
            file.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        }
    }


    /**
     * Remove cache by key.
     **/
    public synchronized void remove(String key) {
        // The in-memory entry is dropped even when the file could not be deleted.
        boolean deleted = getFileForKey(key).delete();
        removeEntry(key);
        if (!deleted) {
            VolleyLog.d("Could not delete cache entry for key=%s, filename=%s",
                    key, getFilenameForKey(key));
        }
    }


    /**
     * Remove a cache entry by key.
     */
    private void removeEntry(String key) {
        CacheHeader entry = mEntries.get(key);
        if (entry != null) {
            mEntries.remove(key);
        }
    }


    /**
     * Only the in-memory map is emptied; files on disk stay.
     */
    public synchronized void clear() {
        mEntries.clear();
    }

    /**
     * Returns a file name for the cache key.
     *
     * @return A valid file name.
     */
    public static String getFilenameForKey(String key) {
        // Hashing gives a file name free of the slashes and colons found in paths and URLs.
        return Md5Util.getStringMD5(key);
    }

    /**
     * Returns a file object for the given cache key.
     */
    public File getFileForKey(String key) {
        // The cache directory is looked up from the SDK context on every call.
        String cachePath = FileUtils.getImageCachePath(MiniSdk.getContext());
        return new File(cachePath, getFilenameForKey(key));
    }

    /**
     * Holds a key and the stored size for entries kept in mEntries.
     */
    static class CacheHeader {

        /**
         * The size of the data identified by this CacheHeader. (This is not the
         * size of the actual data, but rather the size of what's actually in the
         * cache.)
         */
        public long size;

        /**
         * The key that identifies the cache entry.
         */
        public String key;

        private CacheHeader() {}

    }

}
