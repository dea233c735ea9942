/*
 * Loads images and videos from the device media store and caches them in memory for the picture
 * picker. getAlbumPicture queries images, optionally adds videos through getAllVideo and a camera
 * placeholder, and fills two maps. One map goes from file path to item, the other from album
 * bucket id to that album's items, with all videos grouped under bucket "-1". getAlbumsPath and
 * getById read only those maps, so they return nothing until getAlbumPicture has run. The instance
 * is a lazily created singleton, and clear() empties both maps and discards it.
 */
package com.belrebex.minisinglesdk.myminipopfunction.picselect;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.config.MiniSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 内存缓存图片。以及获取图片数据集
 */
public class MultiManager {
    /**
     * Created on the first getInstance call and set back to null by clear().
     */
    private static MultiManager sInstance;
    /**
     * Column order is fixed: the cursor reads id, path, date taken, size and bucket id by index 0
     * to 4.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.SIZE,MediaStore.Images.Media.BUCKET_ID
    };

    /**
     * Also read by index: id, path, date taken, duration, size.
     */
    private static final String[]videoColumns = new String[] { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_TAKEN,MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.Media.SIZE
    };

    /**
     * Keyed by file path, so each file gets one MultiItem however often the store is queried; it
     * also holds the camera entry under "camera".
     */
    private Map<String, MultiItem> mCache;
    /**
     * Keyed by bucket id as a string, the same form getById looks up; these lists hold the same
     * objects as mCache.
     */
    private Map<String, List<MultiItem>> mAlbumCache;

    private MultiManager() {
        mCache = new HashMap<>();
        mAlbumCache = new HashMap<>();
    }

    public static MultiManager getInstance() {
        if (sInstance == null) {
            sInstance = new MultiManager();
        }
        return sInstance;
    }

    /**
     * @param bucketId bucketId 为0时返回所有图片，否则返回单个相册的图片
     * @return List<MultiItem>
     */
    public List<MultiItem> getById(long bucketId) {
        List<MultiItem> list;
        // Bucket 0 means all cached items, including the camera entry if one was cached, which
        // sorts last because its id is 0.
        if (bucketId == 0) {
            list = new ArrayList<>();
            for (MultiItem item : mCache.values()) {
                list.add(item);
            }
            Collections.sort(list);
        } else {
            list = mAlbumCache.get(String.valueOf(bucketId));
            if (list != null) {
                // Sorts the cached list in place and returns that list, not a copy.
                Collections.sort(list);
            } else {
                list = new ArrayList<>();
            }
        }
        return list;
    }

    /**
     * Builds one album entry per non-empty bucket, then prepends an all-items header with bucket
     * id 0; isVedio only picks the header's label.
     */
    public  List<AlbumItem> getAlbumsPath(boolean isVedio) {
        List<AlbumItem> list = new ArrayList<>();
        if (mAlbumCache.size() > 0) {
            // HashMap iteration order is unspecified, so apart from the video album, which is
            // moved to the front, album order can vary between runs.
            Iterator iterator = mAlbumCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (entry.getValue() == null || ((List)entry.getValue()).size() == 0) {
                    continue;
                }
                AlbumItem item = new AlbumItem();
                item.bucket_id = Long.valueOf((String)entry.getKey());
                // Counts every cached item in the bucket, including ones whose files have since
                // been deleted.
                item.count = ((List)entry.getValue()).size();
                for (MultiItem info : (List<MultiItem>)entry.getValue()) {
                    if (TextUtils.isEmpty(info.getImagePath())) {
                        continue;
                    }
                    // The cover is the first item whose file exists and has a parent folder; the
                    // name is the second-to-last path segment, e.g. /sdcard/DCIM/Camera/a.jpg
                    // gives Camera.
                    String[] firsts = info.getImagePath().split("/");
                    if (firsts.length < 2 || !(new File(info.getImagePath())).exists()) {
                        continue;
                    }
                    if (item.bucket_id == -1) {
                        item.isVedio = true;
                        item.fileFolderName = MiniSdk.getContext().getResources().getString(R.string.all_vedio);
                    } else {
                        item.fileFolderName = firsts[firsts.length - 2];
                    }
                    item.imagepath = info.getImagePath();
                    break;
                }
                // If no item qualified as a cover, the entry is still added with a null name and
                // cover.
                if (item.bucket_id == -1) {
                    list.add(0, item);
                } else {
                    list.add(item);
                }
            }
        }
        if (list.size() > 0) {
            // The header copies its cover and video flag from the list's first entry, which is the
            // video album whenever that album exists.
            AlbumItem item = list.get(0);
            AlbumItem defaultHeader = new AlbumItem();
            defaultHeader.bucket_id = 0;
            if(isVedio){
                defaultHeader.fileFolderName = MiniSdk.getContext().getResources().getString(R.string.image_vedio);
            }else{
                defaultHeader.fileFolderName = MiniSdk.getContext().getResources().getString(R.string.multi_picture_all);
            }
            defaultHeader.imagepath = item.imagepath;
            // The header is the only entry this method marks as checked.
            defaultHeader.isChecked = true;
            defaultHeader.isVedio = item.isVedio;
            list.add(0, defaultHeader);
        }
        return list;
    }

    public  List<MultiItem> getAlbumPicture(Context context, boolean isVedio, boolean isTakePhoto) {
        List<MultiItem> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String path = cursor.getString(1);
                    long takenTime = cursor.getLong(2);
                    long size = cursor.getLong(3);
                    // Bucket id is read as a string so it matches the mAlbumCache keys directly.
                    String bucket_id = cursor.getString(4);

                    // 如果文件不存在，则略过这条记录
                    File file = new File(path);
                    if (!file.exists()) {
                        continue;
                    }
                    // Reusing the cached item keeps repeated loads from adding the same file to
                    // its album list twice; the item still goes into this call's result.
                    MultiItem item = mCache.get(path);
                    if (item == null) {
                        item = new MultiItem(id, path, takenTime, size);
                        mCache.put(path, item);
                        List<MultiItem> itemList = mAlbumCache.get(bucket_id);
                        if (itemList == null) {
                            itemList = new ArrayList<>();
                            mAlbumCache.put(bucket_id, itemList);
                        }
                        itemList.add(item);
                    }
                    result.add(item);
                }
            }
            if (isVedio) {
                List<MultiItem> videos = getAllVideo(context);
                result.addAll(videos);
            }
            // Sorts images and videos together with MultiItem.compareTo: newest first, undated
            // items last.
            Collections.sort(result);
            if(isTakePhoto){//是否显示拍照选项
                MultiItem cameraItme = new MultiItem(0, "camera");
                mCache.put("camera", cameraItme);
                // Added after sorting so the camera entry stays first, where the adapter looks for
                // it; because it is also cached, getById(0) includes it.
                result.add(0,cameraItme);
            }

        } catch (Exception e) {
            // 出错时返回已读取的结果
        } finally {
            // The cursor is closed on every path; a result cut short by an exception comes back
            // unsorted and without the camera entry.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Puts every video into the "-1" bucket whatever its folder, and marks each returned item as a
     * video with its duration.
     */
    @SuppressWarnings("all")
    public  List<MultiItem> getAllVideo(Context context){
        List<MultiItem> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoColumns, null, null,
                    MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String path = cursor.getString(1);
                    long takenTime = cursor.getLong(2);
                    long time = cursor.getLong(3);
                    long size = cursor.getLong(4);

                    // 如果文件不存在，则略过这条记录
                    File file = new File(path);
                    if (!file.exists()) {
                        continue;
                    }
                    MultiItem item = mCache.get(path);
                    if (item == null) {
                        item = new MultiItem(id, path, takenTime, size);
                        mCache.put(path, item);
                        // All videos share this one pseudo-album, which getAlbumsPath moves to the
                        // front under the all-videos label.
                        List<MultiItem> imageItems = mAlbumCache.get(String.valueOf("-1"));
                        if (imageItems == null) {
                            imageItems = new ArrayList<>();
                            mAlbumCache.put(String.valueOf("-1"), imageItems);
                        }
                        imageItems.add(item);
                    }
                    // 媒体库中没有时长时，读取文件获取
                    if (time <= 0) {
                        // A fresh player for each file, released in finally even when prepare
                        // fails.
                        MediaPlayer mp = new MediaPlayer();
                        try {
                            mp.setDataSource(MiniSdk.getContext(), Uri.fromFile(file));
                            mp.prepare();
                            time = mp.getDuration();
                        } catch (Exception e) {
                            // 读取失败时保留媒体库中的时长
                        } finally {
                            mp.release();
                        }
                    }
                    // Duration and the video flag are set on every call, even for items that were
                    // already cached.
                    item.setDuration(time);
                    item.isVedio = true;
                    result.add(item);
                }
            }

        } catch (Exception e) {
            // 出错时返回已读取的结果
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public MultiItem getImageItem(String imagePath) {
        // Returns null for a path that has not been loaded yet.
        return mCache.get(imagePath);
    }

    public void putImageItem(MultiItem item) {
        // Only mCache changes: getById(0) sees the new item, while bucket lists keep whatever item
        // they already held for that path.
        mCache.put(item.getImagePath(), item);
    }

    public void clear() {
        mCache.clear();
        mAlbumCache.clear();
        // The next getInstance call builds a fresh, empty manager; code that kept the old
        // reference goes on using the emptied maps.
        sInstance = null;
    }
}
