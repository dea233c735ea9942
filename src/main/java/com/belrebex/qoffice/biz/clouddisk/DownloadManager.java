/*
 * Process-wide singleton that tracks in-flight cloud-disk transfers. It holds OkHttp download
 * calls keyed by URL, personal upload tasks keyed by upload URL and run through one TaskQueue, and
 * group-file upload tasks held in a second queue. The upload overloads first have
 * CloudDiskManagerImpl prepare a DiskFileInfoVo, then register an UploadAsyncTask under its
 * uploadUrl only if none is registered, which keeps one task per URL. check and checkGroupTask run
 * a database status update only when the matching queue is empty.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.clouddisk.data.CloudDiskManagerImpl;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.CallbackBasedTaskQueue;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.GroupFileUploadAsyncTask;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.TaskQueue;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.UploadAsyncTask;
import com.belrebex.qoffice.biz.clouddisk.taskqueue.UploadListener;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

public class DownloadManager {
    /**
     * Download calls by URL, filled by putDownCalls and aborted and removed by cancel.
     */
    private HashMap<String, Call> downCalls;
    /**
     * Personal upload tasks by uploadUrl. An entry here stops a second task for the same URL and
     * leaves only through cancelUpload.
     */
    private HashMap<String, UploadAsyncTask> upLoadCalls;

    /**
     * Group upload tasks stored by the id given to addGroupTask but looked up and cancelled by
     * upload URL, so callers must use the upload URL as that id to find them again.
     */
    private HashMap<String, GroupFileUploadAsyncTask> groupUpLoadCalls;

    private TaskQueue taskQueue;
    private TaskQueue groupTaskQueue;
    /**
     * Holds the lazily created singleton without locking.
     */
    private static final AtomicReference<DownloadManager> INSTANCE = new AtomicReference<DownloadManager>();

    /**
     * If two threads race, both may construct an instance, but compareAndSet stores only the
     * first. The other thread loops and returns the stored instance, and its own copy is dropped.
     */
    public static DownloadManager getInstance() {
        for (; ; ) {
            DownloadManager instance = INSTANCE.get();
            if (instance != null)
                return instance;
            instance = new DownloadManager();
            if (INSTANCE.compareAndSet(null, instance))
                return instance;
        }
    }

    public void check() {
        // The queue is set in the constructor, so in practice this tests only isEmpty. The status
        // update runs only while no personal upload is queued, and its result and errors are
        // ignored.
        if (taskQueue == null || taskQueue.isEmpty()) {
            DatabaseManager.getInstance().getDbDiskManager().updateFileStatus().compose(TransformUtils.completablesSchedule())
                    .subscribe(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }

    }

    public void checkGroupTask() {
        // Same rule for the group queue and the group-file table.
        if (groupTaskQueue == null || groupTaskQueue.isEmpty()) {
            DatabaseManager.getInstance().getDBGroupFileManager().checkFileStatus()
                    .compose(TransformUtils.completablesSchedule())
                    .subscribe(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    private DownloadManager() {
        downCalls = new HashMap<>();
        upLoadCalls = new HashMap<>();
        groupUpLoadCalls = new HashMap<>();
        taskQueue = new CallbackBasedTaskQueue();

        groupTaskQueue = new CallbackBasedTaskQueue();
    }

    /**
     * Unlike the personal upload path, there is no duplicate check: an existing entry under the
     * same id is replaced in the map while the new task is still queued.
     */
    public void addGroupTask(String id, GroupFileUploadAsyncTask task) {
        groupUpLoadCalls.put(id, task);
        groupTaskQueue.addTask(task);
    }

    /**
     * Cancels the tracked OkHttp call if there is one and forgets it. An unknown URL does nothing.
     */
    public void cancel(String downUrl) {
        Call call = downCalls.get(downUrl);
        if (call != null) {
            call.cancel();
        }
        downCalls.remove(downUrl);
    }

    /**
     * Replaces any earlier call under the same URL without cancelling it.
     */
    public void putDownCalls(String downUrl, Call call) {
        downCalls.put(downUrl, call);
    }

    public void rmDownCalls(String downUrl) {
        downCalls.remove(downUrl);
    }

    public Call getDownCalls(String downUrl) {
        return downCalls.get(downUrl);
    }

    /**
     * The task is removed from the queue and map only when the queue is non-empty and a task is
     * registered for the URL. With delData the stored record is deleted anyway, and errors are
     * ignored.
     */
    public void cancelUpload(DiskFileInfoVo fileVo, boolean delData) {
        if (!taskQueue.isEmpty() && upLoadCalls.get(fileVo.uploadUrl) != null) {
            taskQueue.rmTask(upLoadCalls.get(fileVo.uploadUrl));
            upLoadCalls.remove(fileVo.uploadUrl);
        }

        if (delData) {
            DatabaseManager.getInstance().getDbDiskManager().delData(fileVo).compose(TransformUtils.completablesSchedule())
                    .subscribe(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    /**
     * Skips items with an empty uploadUrl or an already registered task, so calling again with the
     * same list adds nothing new.
     */
    public void upload(List<DiskFileInfoVo> fileList) {
        for (DiskFileInfoVo fileVo : fileList) {
            if (!TextUtils.isEmpty(fileVo.uploadUrl) && upLoadCalls.get(fileVo.uploadUrl) == null) {
                UploadAsyncTask task = new UploadAsyncTask(fileVo);
                upLoadCalls.put(fileVo.uploadUrl, task);
                taskQueue.addTask(task);
            }
        }
    }

    /**
     * Returns the new task, or null when the URL is empty or already registered.
     */
    public UploadAsyncTask upload(DiskFileInfoVo fileVo) {
        if (!TextUtils.isEmpty(fileVo.uploadUrl) && upLoadCalls.get(fileVo.uploadUrl) == null) {
            UploadAsyncTask task = new UploadAsyncTask(fileVo);
            upLoadCalls.put(fileVo.uploadUrl, task);
            taskQueue.addTask(task);
            return task;
        }
        return null;
    }

    /** Writes a fetched picture to a new image cache file, which the upload into the folder takes. */
    public void upload(Context context, DiskFileInfoVo folder, byte[] data) {
        File file = FileUtils.newImageCacheFile(context);
        FileUtils.writeFile(data, file);
        // folder.id becomes the target dirId and the name is left empty.
        upload(folder.orgId, folder.shareType, folder.shareId, folder.id, "", file.getAbsolutePath(), folder.isSafe);
    }

    /**
     * The prepared record emitted by CloudDiskManagerImpl.upload goes through the list overload,
     * which applies the duplicate check. Preparation errors are dropped without notice.
     */
    public void upload(long orgId, int shareType, long shareId, long dirId, String name, String localPath, boolean isClip) {
        DiskFileInfoVo fileVo = new DiskFileInfoVo();
        fileVo.orgId = orgId;
        fileVo.shareType = shareType;
        fileVo.shareId = shareId;
        fileVo.localPath = localPath;
        fileVo.name = name;
        fileVo.dirId = dirId;
        new CloudDiskManagerImpl().upload(fileVo).compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<DiskFileInfoVo>() {
                    @Override
                    public void onNext(DiskFileInfoVo value) {
                        List<DiskFileInfoVo> t = new ArrayList<>();
                        t.add(value);
                        upload(t);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The callback receives false with the record when preparation fails, when the prepared record
     * has no uploadUrl or already has a task, or when the task is cancelled or fails. It receives
     * true when the upload completes, and progress is not reported.
     */
    public void upload(long orgId, int shareType, long shareId, long dirId, String name, String localPath,
                       CallbackT<TwoContainer<Boolean, DiskFileInfoVo>> callback) {
        DiskFileInfoVo fileVo = new DiskFileInfoVo();
        fileVo.orgId = orgId;
        fileVo.shareType = shareType;
        fileVo.shareId = shareId;
        fileVo.localPath = localPath;
        fileVo.name = name;
        fileVo.dirId = dirId;
        new CloudDiskManagerImpl().upload(fileVo).compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<DiskFileInfoVo>() {
                    @Override
                    public void onNext(DiskFileInfoVo value) {
                        if (!TextUtils.isEmpty(value.uploadUrl) && upLoadCalls.get(value.uploadUrl) == null) {
                            UploadAsyncTask task = new UploadAsyncTask(value);

                            UploadListener listener = new UploadListener() {
                                @Override
                                public void onCancel() {
                                    callback.call(TwoContainer.zip(false, value));
                                }

                                @Override
                                public void onProgress(long progress) {

                                }

                                @Override
                                public void onFailed(Throwable throwable) {
                                    callback.call(TwoContainer.zip(false, value));
                                }

                                @Override
                                public void onComplete() {
                                    callback.call(TwoContainer.zip(true, value));
                                }
                            };
                            // The listener is attached before the task is queued, so it is in
                            // place for every event the task reports once running.
                            task.mListener = listener;
                            upLoadCalls.put(value.uploadUrl, task);
                            taskQueue.addTask(task);
                        } else {
                            callback.call(TwoContainer.zip(false, value));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a preparation error the callback gets the original record, which has
                        // no uploadUrl.
                        callback.call(TwoContainer.zip(false, fileVo));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the registered task or null, including for a URL that was never uploaded.
     */
    public UploadAsyncTask getTask(String uploadUrl) {
        if (upLoadCalls.get(uploadUrl) != null) {
            return upLoadCalls.get(uploadUrl);
        }
        return null;
    }

    public void cancelGroupFileUpload(String uploadUrl) {
        // Same guard as cancelUpload, but no stored record is touched.
        if (!groupTaskQueue.isEmpty() && groupUpLoadCalls.get(uploadUrl) != null) {
            groupTaskQueue.rmTask(groupUpLoadCalls.get(uploadUrl));
            groupUpLoadCalls.remove(uploadUrl);
        }
    }

    public GroupFileUploadAsyncTask getGroupTask(String uploadUrl) {
        return groupUpLoadCalls.get(uploadUrl);
    }
}
