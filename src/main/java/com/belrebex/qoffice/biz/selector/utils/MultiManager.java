/*
 * Loads pictures and videos from the media store into one shared cache. mCache maps each file path
 * to a single MultiItem, and mAlbumCache groups the same objects into lists keyed by bucket id,
 * with every video under "-1". getAlbumPicture fills both maps and, when asked, also pulls videos
 * through getAllVideo. getById and getAlbumsPath load nothing, so they return empty results until
 * a load has run. clear empties both maps and drops the singleton.
 */
package com.belrebex.qoffice.biz.selector.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.belrebex.component.ApplicationContext;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.selector.support.AlbumItem;
import com.belrebex.qoffice.biz.selector.support.MultiItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiManager {
    //保存所有图片文件
    private Map<String, MultiItem> mCache;
    //根据文件分组保存照片文件
    private Map<String, List<MultiItem>> mAlbumCache;
    /**
     * The column order here fixes the cursor indexes 0 to 4 that getAlbumPicture reads.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.BUCKET_ID
    };
    /**
     * The column order here fixes the cursor indexes 0 to 4 that getAllVideo reads.
     */
    private static final String[] videoColumns = {
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DATE_TAKEN,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.SIZE
    };
    private static MultiManager sInstance;

    /**
     * Created lazily on first use; after clear, the next call builds a new empty instance.
     */
    public static MultiManager getInstance() {
        if (sInstance == null) {
            sInstance = new MultiManager();
        }
        return sInstance;
    }

    private MultiManager() {
        mCache = new HashMap<>();
        mAlbumCache = new HashMap<>();
    }

    /**
     * Id 0 means all media: every cached value is copied into a new sorted list, including the
     * camera placeholder if one was stored. Any other id returns the cached album list itself,
     * sorted in place, so changing it changes the cache. An unknown id gives a new empty list.
     */
    public List<MultiItem> getById(long id) {
        List<MultiItem> result;
        if (id == 0) {
            result = new ArrayList<>();
            Collection values = mCache.values();
            for (Object obj : values) {
                result.add((MultiItem) obj);
            }
            Collections.sort(result);
            return result;
        }
        result = mAlbumCache.get(String.valueOf(id));
        if (result != null) {
            Collections.sort(result);
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    public List<AlbumItem> getAlbumsPath(boolean isVideo) {
        AlbumItem albumItem;
        List<AlbumItem> albumItemList = new ArrayList<>();
        if (mAlbumCache.size() > 0) {
            for (Map.Entry<String, List<MultiItem>> entry : mAlbumCache.entrySet()) {
                if (entry.getValue() != null && entry.getValue().size() != 0) {
                    albumItem = new AlbumItem();
                    // Map keys are bucket ids stored as strings and are parsed back to long here.
                    albumItem.bucket_id = Long.valueOf(entry.getKey());
                    // The count includes items whose files no longer exist; only the cover search
                    // below skips them.
                    albumItem.count = entry.getValue().size();
                    for (MultiItem item : entry.getValue()) {
                        if (TextUtils.isEmpty(item.getImagePath())) continue;
                        // The cover is the first item whose file exists and whose path has at
                        // least two segments. The folder name is the parent directory, e.g.
                        // /sdcard/DCIM/a.jpg splits into "", sdcard, DCIM, a.jpg and gives DCIM.
                        // If no item qualifies, the name and cover stay null.
                        String[] paths = item.getImagePath().split("/");
                        if (paths.length >= 2 && new File(item.getImagePath()).exists()) {
                            // Bucket -1 holds the videos gathered by getAllVideo, so it gets the
                            // video label instead of a directory name.
                            if (albumItem.bucket_id == -1) {
                                albumItem.isVedio = true;
                                albumItem.fileFolderName = ApplicationContext.getInstance().getResources().getString(R.string.all_vedio);
                            } else {
                                albumItem.fileFolderName = paths[paths.length - 2];
                            }
                            albumItem.imagepath = item.getImagePath();
                            break;
                        }
                    }
                    // The video album goes to the front so that it comes right after the all-media
                    // entry added below.
                    if (albumItem.bucket_id == -1) {
                        albumItemList.add(0, albumItem);
                    } else {
                        albumItemList.add(albumItem);
                    }
                }
            }
        }
        // An all-media entry with bucket id 0, matching getById(0), is put first and pre-checked.
        // It borrows the cover and video flag of the first album, which is the video album when
        // there is one. isVideo only picks its label.
        if (albumItemList.size() > 0) {
            albumItem = albumItemList.get(0);
            AlbumItem allItem = new AlbumItem();
            allItem.bucket_id = 0;
            if (isVideo) {
                allItem.fileFolderName = ApplicationContext.getInstance().getResources().getString(R.string.image_vedio);
            } else {
                allItem.fileFolderName = ApplicationContext.getInstance().getResources().getString(R.string.multi_picture_all);
            }
            allItem.imagepath = albumItem.imagepath;
            allItem.isChecked = true;
            allItem.isVedio = albumItem.isVedio;
            albumItemList.add(0, allItem);
        }
        return albumItemList;
    }

    public List<MultiItem> getAlbumPicture(Context context, boolean isVedio, boolean hasCamera) {
        List<MultiItem> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The query returns images newest first by date taken, with columns in PROJECTION
            // order.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long image_id = cursor.getLong(0);
                    String img_path = cursor.getString(1);
                    long img_time = cursor.getLong(2);
                    long img_size = cursor.getLong(3);
                    String bucket_id = cursor.getString(4);
                    //有可能图片数据库存在，实际文件已删除的情况
                    if (!new File(img_path).exists()) continue;
                    // Known paths reuse the cached item, so an image joins its album list only
                    // once, however often this runs.
                    MultiItem item = mCache.get(img_path);
                    if (item == null) {
                        item = new MultiItem(image_id, img_path, img_time, img_size);
                        mCache.put(img_path, item);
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
                List<MultiItem> videoList = getAllVideo(context);
                result.addAll(videoList);
            }
            // Sorting after the videos are merged interleaves images and videos by creation time
            // through MultiItem.compareTo.
            Collections.sort(result);
            // The camera placeholder is inserted after sorting so it stays at index 0; with id 0
            // it would otherwise sort last. It is also cached under "camera", replacing any
            // earlier one.
            if (hasCamera) {
                MultiItem cameraEntity = new MultiItem(0, "camera");
                mCache.put("camera", cameraEntity);
                result.add(0, cameraEntity);
            }
        } catch (Exception e) {
            // return whatever was collected so far
        } finally {
            // The cursor is closed on success and on failure alike.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public List<MultiItem> getAllVideo(Context context) {
        List<MultiItem> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The query returns videos newest first by date taken, with columns in videoColumns
            // order.
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoColumns, null,
                    null, MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long video_id = cursor.getLong(0);
                    String video_path = cursor.getString(1);
                    long video_date = cursor.getLong(2);
                    long video_duration = cursor.getLong(3);
                    long video_size = cursor.getLong(4);
                    File file = new File(video_path);
                    if (file.exists()) {
                        MultiItem item = mCache.get(video_path);
                        if (item == null) {
                            item = new MultiItem(video_id, video_path, video_date, video_size);
                            mCache.put(video_path, item);
                            // Every video goes into the single album key "-1", which getAlbumsPath
                            // shows as the video album.
                            List<MultiItem> itemList = mAlbumCache.get("-1");
                            if (itemList == null) {
                                itemList = new ArrayList<>();
                                mAlbumCache.put("-1", itemList);
                            }
                            itemList.add(item);
                        }
                        // duration missing in the media store, read it from the file
                        if (video_duration <= 0) {
                            // Each such video is prepared synchronously on the calling thread, and
                            // the player is released in finally whether or not reading succeeds.
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(ApplicationContext.getInstance(), Uri.fromFile(file));
                                mediaPlayer.prepare();
                                video_duration = mediaPlayer.getDuration();
                            } catch (Exception e) {
                                // unreadable file: keep the media store's duration
                            } finally {
                                mediaPlayer.release();
                            }
                        }
                        // Duration and the video flag are also set on items taken from the cache,
                        // so each run refreshes them.
                        item.setDuration(video_duration);
                        item.isVedio = true;
                        result.add(item);
                    }
                }
            }
        } catch (Exception e) {
            // return whatever was collected so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public MultiItem getImageItem(String filePath) {
        // Lookup uses the exact file path, the same key the loaders use, and returns null for an
        // unknown path.
        return mCache.get(filePath);
    }

    public void putImageItem(MultiItem item) {
        // Stores or replaces the entry under its image path; the item is not added to any album
        // list.
        mCache.put(item.getImagePath(), item);
    }

    public void clear() {
        mCache.clear();
        mAlbumCache.clear();
        // Holders of the old reference keep an emptied manager, while getInstance builds a new
        // one.
        sInstance = null;
    }
}
