/*
 * Serves image bytes to Volley from files in the app's image cache directory, with each key stored
 * under a file named by the MD5 of the whole key. get picks a source by key prefix: "local" keys
 * build a scaled thumbnail of a local image, "video" keys build a frame thumbnail of a video,
 * other non-http keys are read directly as file paths, and http keys read their cached file. The
 * first two kinds write the generated thumbnail to the key's file, so later reads hit disk. put
 * overwrites a key's file with the entry bytes, and all public methods synchronize on the
 * instance.
 */
package com.belrebex.component.volley.toolbox;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.component.volley.Cache;
import com.belrebex.component.volley.VolleyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageDiskCache implements Cache {

    /**
     * The third constructor argument makes this an access-ordered map, so iteration runs from
     * least to most recently accessed key.
     */
    private final Map<String, CacheHeader> mEntries = new LinkedHashMap<String, ImageDiskCache.CacheHeader>(16, .75f, true);

    @Override
    public synchronized void initialize() {
    }

    @Override
    public synchronized void clear() {
        File[] files = new File(FileUtils.getImageCachePath(ApplicationContext.getInstance())).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        mEntries.clear();
    }

    @Override
    public synchronized Entry get(String key) {
        byte[] buf = null;
        // Prefixes are tested before the http check, so any key that does not start with "local",
        // "video" or "http" is read as a plain file path.
        if (key.startsWith("local")) {
            // For "local:/sdcard/a.jpg_200" this yields "/sdcard/a.jpg_200", split below into path
            // "/sdcard/a.jpg" and size "200"; a key without an underscore or with a non-numeric
            // suffix throws.
            String pathAndSize = key.substring(key.indexOf(":") + 1, key.length());
            String bigPath = getFileForKey(key).getAbsolutePath();
            buf = ImageUtils.getBytes(bigPath);
            if (buf == null) {
                String realUrl = pathAndSize.substring(0, pathAndSize.lastIndexOf("_"));
                String size = pathAndSize.substring(pathAndSize.lastIndexOf("_") + 1, pathAndSize.length());
                // The thumbnail is written to bigPath, the same file read above, so the next get
                // for this key finds it.
                File cacheFile = ThumbnailUtils.compressAndRotateToBitmapThumbFile(ApplicationContext.getInstance(), realUrl, bigPath,
                        Integer.valueOf(size), Integer.valueOf(size));
                if (cacheFile != null) {
                    buf = ImageUtils.getBytes(cacheFile.getAbsolutePath());
                }
            }
        } else if (key.startsWith("video")) {
            String videoPath = key.substring(key.indexOf(":") + 1, key.length());
            String path = getFileForKey(key).getAbsolutePath();
            buf = ImageUtils.getBytes(path);
            if (buf == null) {
                // MINI_KIND asks the platform for its smaller video thumbnail size.
                Bitmap bitmap = android.media.ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                ImageUtils.writeBitmap(path, bitmap, 100);
                buf = ImageUtils.getBytes(path);
            }
        } else if (!key.startsWith("http")) {
            buf = ImageUtils.getBytes(key);
        } else {
            String path = getFileForKey(key).getAbsolutePath();
            buf = ImageUtils.getBytes(path);
        }
        if (buf != null) {
            Entry entry = new Entry();
            entry.data = buf;
            // Maximum TTLs make Volley treat the entry as never stale and never needing a refresh.
            entry.softTtl = Long.MAX_VALUE;
            entry.ttl = Long.MAX_VALUE;
            return entry;
        } else
            return null;
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        FileOutputStream fos = null;
        File file = getFileForKey(key);
        try {
            if (!file.exists())
                file.createNewFile();
            // Append mode is false, so old contents are replaced rather than extended.
            fos = new FileOutputStream(file, false);
            fos.write(entry.data);
        } catch (IOException e) {
            VolleyLog.d("Could not write cache entry for key=%s, filename=%s", key, getFilenameForKey(key));
            // Removes a partly written file so a later get cannot return truncated bytes.
            file.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public synchronized void invalidate(String key, boolean fullExpire) {
        // Going through get means a "local" or "video" key can generate its thumbnail here before
        // the bytes are written back.
        Entry entry = get(key);
        if (entry != null) {
            entry.softTtl = 0;
            if (fullExpire) {
                entry.ttl = 0;
            }
            put(key, entry);
        }
    }

    @Override
    public synchronized void remove(String key) {
        // The in-memory header is dropped even when the file delete fails; the failure is only
        // logged.
        boolean deleted = getFileForKey(key).delete();
        removeEntry(key);
        if (!deleted) {
            VolleyLog.d("Could not delete cache entry for key=%s, filename=%s", key, getFilenameForKey(key));
        }
    }

    /**
     * Hashing the whole key gives the same path with different size suffixes separate files.
     */
    public static String getFilenameForKey(String key) {
        return Md5Util.getStringMD5(key);
    }

    public File getFileForKey(String key) {
        String path = FileUtils.getImageCachePath(ApplicationContext.getInstance());
        return new File(path, getFilenameForKey(key));
    }

    private void removeEntry(String key) {
        CacheHeader entry = mEntries.get(key);
        if (entry != null) {
            mEntries.remove(key);
        }
    }

    static class CacheHeader {
        public long size; // TODO: 是否需要?
        public String key; // TODO: 是否需要?

        private CacheHeader() {
        }
    }
}
