/*
 * Keeps a user's custom emoticon list in step across an in-memory cache, a local database and a
 * remote service. getList fills the cache from the database when it is empty and sorts it by
 * sequence. The add, delete and reorder methods call the service first, and only when its result
 * check passes do they update the cache and database and notify listeners through EventBus. Adding
 * from a picture uploads the file first, then passes the returned URL to the IconDetail overload.
 * asynGetAllEmotIcon replaces the cache and database when the server reports a newer list version,
 * which is kept in shared preferences under CUSTOM_SMILE_VERSION.
 */
package com.belrebex.qoffice.biz.im.data;

import android.net.Uri;
import android.text.TextUtils;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Md5Util;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventAddSmile;
import com.belrebex.core.utils.FrameworkUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.customsmile.DelEmotIconCallback;
import com.belrebex.protocol.customsmile.EmotIconSrvClient;
import com.belrebex.protocol.customsmile.IconDetail;
import com.belrebex.protocol.customsmile.Move2FrontCallback;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EmotIconSrvClientImpl extends BaseManager implements EmotIconSrvClientManager {

    /**
     * getList returns this list itself, so callers and the methods here all read and change the
     * same object.
     */
    private List<CustomSmileEntity> mCache = new ArrayList<>();
    /**
     * Shared-preferences key for the last list version received from the server; the version
     * counts as 0 when the key is absent.
     */
    public static final String CUSTOM_SMILE_VERSION = "CUSTOM_SMILE_VERSION";

    @Override
    public List<CustomSmileEntity> getList() {
        // An empty cache triggers a database read on every call until the database returns at
        // least one row, so an empty result is never remembered.
        if (mCache.size() == 0) {
            List<CustomSmileEntity> list = DatabaseManager.getInstance().getDbCustomSmileManager().syncquery();
            if (list != null && list.size() > 0) {
                mCache.addAll(list);
            }

        }
        if (mCache.size() > 0) {
            // Sorting on every call puts entries back in ascending sequence after add or
            // move2Front has changed them. Collections.sort is stable, so entries with equal
            // sequences keep their current cache order.
            Collections.sort(mCache, new Comparator<CustomSmileEntity>() {
                @Override
                public int compare(CustomSmileEntity data1, CustomSmileEntity data2) {
                    return data1.getSequence() - data2.getSequence();
                }
            });
        }
        // Returns the cache itself, not a copy.
        return mCache;
    }

    @Override
    public boolean isExists(long iconId) {
        // Ids of zero or below are never reported as existing, and the picture upload path relies
        // on this by passing -1.
        if (iconId <= 0) {
            return false;
        }
        // Goes through getList so that an empty cache is loaded from the database before the
        // linear scan.
        List<CustomSmileEntity> list = getList();
        if (list != null && list.size() > 0) {
            for (CustomSmileEntity customSmile : list) {
                if (customSmile.getIconId() == iconId) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void addEmotIcon(final PictureVo pictureVo, final ApiCallback<CustomSmileEntity> callback) {
        List<CustomSmileEntity> list = getList();
        if (list.size() > 0) {
            // Duplicates are found by content: the file's MD5 is compared with each cached URL's
            // digest query parameter. A URL ending in ?digest=<that same hash> counts as already
            // added. The check is skipped when the cache is empty or the hash comes back empty.
            String md5 = Md5Util.getFileMD5(pictureVo.getPath());
            if (!TextUtils.isEmpty(md5))
                for (CustomSmileEntity data : list) {
                    String url = data.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        String digest = Uri.parse(url).getQueryParameter("digest");
                        if (!TextUtils.isEmpty(digest) && md5.equals(digest)) {
                            if (null != callback) {
                                callback.onException(-1, ApplicationContext.getInstance().getString(R.string.add_to_customsmile_exists));
                            }
                            return;
                        }
                    }
                }
        }

        // Upload progress is ignored, and upload errors go straight to the caller's callback.
        ServiceManager.getInstance().getFileManager().upload(pictureVo.getPath(),false, new ApiCallback<String>() {
            @Override
            public void onDataReceived(String url) {
                IconDetail iconDetail = new IconDetail();
                iconDetail.setHigh(pictureVo.getHeight());
                iconDetail.setWidth(pictureVo.getWidth());
                iconDetail.setUrl(url);
                // With an id of -1, isExists returns false in the overload below, so an uploaded
                // picture is checked for duplicates only by the MD5 comparison above.
                iconDetail.setIconId(-1);
                iconDetail.setIsGif(pictureVo.isGif());
                addEmotIcon(iconDetail, pictureVo.getPath(), callback);
            }

            @Override
            public void onProgress(Object obj, int progress) {
            }

            @Override
            public void onException(int errorCode, String msg) {
                if (null != callback) {
                    callback.onException(errorCode, msg);
                }
            }
        });
    }

    @Override
    public void addEmotIcon(final IconDetail iconDetail, final String path, final ApiCallback<CustomSmileEntity> callback) {
        // Rejects an icon whose positive id is already cached, using the same code -1 and the same
        // "already exists" message as the MD5 check.
        if (isExists(iconDetail.getIconId())) {
            if (null != callback) {
                callback.onException(-1, ApplicationContext.getInstance().getString(R.string.add_to_customsmile_exists));
            }
            return;
        }

        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // The service call fills this with the id the server assigns, and that id becomes
                // the cached entity's id.
                MutableLong iconId = new MutableLong();
                // The blocking service call runs on a background task. handleIMCode judges the
                // returned code and is given the callback, so failure reporting is left to it.
                if (FrameworkUtils.handleIMCode(EmotIconSrvClient.get().addEmotIcon(iconDetail, iconId), callback)) {
                    // The cache update, database insert, event and callback run in a Runnable
                    // posted to the Freeza handler, not on the worker thread.
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {

                            // The new entry takes one more than the highest cached sequence, so it
                            // sorts after every existing entry, for example sequence 3 when the
                            // highest cached sequence is 2.
                            int nextSequence = 0;
                            for (CustomSmileEntity entity : getList()) {
                                nextSequence = Math.max(nextSequence, entity.getSequence() + 1);
                            }
                            final CustomSmileEntity data = new CustomSmileEntity(iconId.get(), iconDetail.getWidth(), iconDetail.getHigh(), iconDetail.getUrl(), nextSequence, iconDetail.getIsGif(), path);
                            // Appended at the end of the cache; its sequence already places it
                            // last once getList sorts.
                            mCache.add(data);
                            // The database insert is asynchronous, so the cache, event and
                            // callback can get ahead of the stored row.
                            DatabaseManager.getInstance().getDbCustomSmileManager().asyninsert(data);
                            // Listeners receive the single new entity, whereas delete and reorder
                            // post the same event type with a list.
                            EventBus.getDefault().post(new EventAddSmile(data));
                            if (null != callback) {
                                callback.onDataReceived(data);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void delEmotIcon(final ArrayList<Long> iconIds, final ApiCallback<Void> callback) {
        // Runs once the service answers; handleLoginCode checks the error code and is given the
        // caller's callback.
        DelEmotIconCallback delCallback = new DelEmotIconCallback() {
            @Override
            protected void process(int errorCode) {
                if (FrameworkUtils.handleLoginCode(errorCode, callback)) {
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The database delete starts before the cache is trimmed, and both use
                            // the same id list.
                            DatabaseManager.getInstance().getDbCustomSmileManager().asyndelete(iconIds);

                            for (Long iconId : iconIds) {
                                for (CustomSmileEntity data : mCache) {
                                    if (data.getIconId() == iconId) {
                                        // Removes the first cache entry with this id. The break is
                                        // required because continuing a for-each over mCache after
                                        // removing from it would throw
                                        // ConcurrentModificationException. Ids that are not cached
                                        // are skipped.
                                        mCache.remove(data);
                                        break;
                                    }
                                }
                            }

                            // Listeners receive the list of deleted ids.
                            EventBus.getDefault().post(new EventAddSmile(iconIds));
                            if (null != callback) {
                                callback.onDataReceived(null);
                            }
                        }
                    });

                }
            }
        };
        EmotIconSrvClient.get().async_delEmotIcon(iconIds, delCallback);
    }

    @Override
    public void move2Front(final List<CustomSmileEntity> selectpics, final ApiCallback<Void> callback) {
        // Sorts the caller's list in place by current sequence, so the selection keeps its
        // relative order when it is renumbered.
        Collections.sort(selectpics, new Comparator<CustomSmileEntity>() {
            @Override
            public int compare(CustomSmileEntity data1, CustomSmileEntity data2) {
                return data1.getSequence() - data2.getSequence();
            }
        });
        ArrayList<Long> iconIds = new ArrayList<>();
        int selectSize = selectpics.size();
        for (int i = 0; i < selectSize; i++) {
            // Selected entries get sequences 0 to n-1; for example, two selected entries at
            // sequences 4 and 7 become 0 and 1.
            selectpics.get(i).setSequence(i);
            iconIds.add(selectpics.get(i).getIconId());
        }

        // Every other cached entry gets selectSize plus its cache index, which is always at least
        // selectSize and so after the selection. With five cached entries and two selected, an
        // unselected entry at index 4 becomes 6. The gaps are harmless because only the order
        // counts. Membership is tested with contains, so it depends on CustomSmileEntity equality.
        for (int i = 0; i < mCache.size(); i++) {
            //在列表中并且不在选择列表中
            if (!selectpics.contains(mCache.get(i))) {
                // These sequence changes, like those of the selection, are made in memory before
                // the service is called, whatever its result.
                mCache.get(i).setSequence(selectSize + i);
            }
        }

        Move2FrontCallback frontCallback = new Move2FrontCallback() {
            @Override
            protected void process(int errorCode) {
                if (FrameworkUtils.handleLoginCode(errorCode, callback)) {
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The database update gets a new list holding the cache's current
                            // entries, not the cache object itself.
                            List<CustomSmileEntity> list = new ArrayList<>();
                            list.addAll(mCache);
                            DatabaseManager.getInstance().getDbCustomSmileManager().update(list);
                            // Listeners receive the reordered selection.
                            EventBus.getDefault().post(new EventAddSmile(selectpics));
                            if (null != callback) {
                                callback.onDataReceived(null);
                            }
                        }
                    });

                }
            }
        };
        // The service receives only the selected ids, in their new front-to-back order.
        EmotIconSrvClient.get().async_move2Front(iconIds, frontCallback);
    }


    @Override
    public void asynGetAllEmotIcon() {
        // Runs inside Observable.create on the threads chosen by TransformUtils.taskSchedule().
        // Nothing is fetched without an internet connection, and the stream always completes.
        Observable.create((ObservableEmitter<ArrayList<IconDetail>> emitter) -> {
            if (isThereInternetConnection()) {
                int oldVersion = SharePrefsManager.getInstance().getInt(CUSTOM_SMILE_VERSION, 0);
                MutableInteger version = new MutableInteger();
                ArrayList<IconDetail> lists = new ArrayList<>();
                // Sends the stored version; the service fills version and lists, and a return code
                // of 0 is treated as success.
                int code = EmotIconSrvClient.get().getAllEmotIcon(oldVersion, version, lists);
                if (code == 0) {
                    // The returned version is saved after every successful call, even when it is
                    // not newer.
                    SharePrefsManager.getInstance().putInt(CUSTOM_SMILE_VERSION, version.get());
                    // Only a strictly newer version emits the list: a stored 3 and a returned 4
                    // emits, while a stored 4 and a returned 4 emits nothing and leaves the cache
                    // and database unchanged.
                    if (version.get() > oldVersion) {
                        emitter.onNext(lists);
                    }
                }
            }
            emitter.onComplete();
        })
                .compose(TransformUtils.taskSchedule())
                .subscribe(new DisposableObserver<ArrayList<IconDetail>>() {
                    @Override
                    public void onNext(ArrayList<IconDetail> value) {
                        List<CustomSmileEntity> list = new ArrayList<>();
                        CustomSmileEntity customSmileVo;
                        IconDetail iconDetail;
                        int size = value.size();
                        // The cache is cleared before it is rebuilt, so an emitted empty list
                        // empties the cache and, below, the database.
                        mCache.clear();
                        for (int i = 0; i < size; i++) {
                            iconDetail = value.get(i);
                            customSmileVo = new CustomSmileEntity();
                            customSmileVo.setIconId(iconDetail.getIconId());
                            customSmileVo.setWidth(iconDetail.getWidth());
                            customSmileVo.setHeight(iconDetail.getHigh());
                            customSmileVo.setUrl(iconDetail.getUrl());
                            // Sequence follows the server's order, with index 0 first; the local
                            // file path is not set for these entries.
                            customSmileVo.setSequence(i);
                            customSmileVo.setIsGif(iconDetail.getIsGif());
                            list.add(customSmileVo);
                            mCache.add(customSmileVo);
                        }
                        // Replaces every stored row with the rebuilt list in one call.
                        DatabaseManager.getInstance().getDbCustomSmileManager().asyndeleteAllAndInsert(list);
                    }

                    // Errors are swallowed, so nothing is reported to any caller.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
