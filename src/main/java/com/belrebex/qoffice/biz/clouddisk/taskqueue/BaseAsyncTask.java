/*
 * Uploads one local file to a URL in fixed-size chunks on a background thread and reports the
 * outcome to two listeners on the main thread. start() hands upload(String) to an executor, which
 * posts multipart requests one chunk at a time, keeps byte and percent counts in shared fields,
 * and posts progress, completion or failure through mainHandler. cancel() sets isStop, which the
 * chunk loop, getStatus and both result paths read, so a stopped task reports onCancel rather than
 * onComplete or onFailed. The task listener hears each outcome first; the user listener, set by
 * subclasses, gets the finer-grained callbacks.
 */
package com.belrebex.qoffice.biz.clouddisk.taskqueue;

import android.os.Handler;
import android.os.Looper;

import com.belrebex.base.core.utils.OkHttpUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.biz.clouddisk.DiskUtils;
import com.belrebex.qoffice.biz.clouddisk.ProgressRequestBody;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseAsyncTask  implements Task{
    /**
     * Each task owns its own cached pool, so start() does not queue behind another task's upload
     * in this pool.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();
    private TaskListener taskListener;
    private UploadListener userListener;
    private String uploadUrl;
    private String localPath;
    private Call call;
    private long startSize;
    /**
     * Listener callbacks go through this handler so they run on the main thread, not the upload
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Running byte count across all chunks; on resume it is seeded with the start offset of the
     * first chunk sent again.
     */
    private long writtenBytesCount = 0;
    /**
     * Last whole percent that was reported; progress is posted only when the percent moves past
     * this.
     */
    private int lastProgress = 0;

    /**
     * Package-visible so subclasses' failure handlers can tell a cancel from an error.
     */
    boolean isStop = false;
    boolean isComplete = false;

    private String taskId;


    public BaseAsyncTask(String uploadUrl, String localPath, long startSize) {
        // The id is the URL as given, before the auth query is appended.
        this.taskId = uploadUrl;
        long time = AccountManager.getInstance().getNowTime();
        // Parameters are appended with '&', so the given URL must already carry a query string;
        // the token is computed once from the time read above, so uid, ts and token stay fixed for
        // every chunk of this task.
        this.uploadUrl = uploadUrl + "&uid=" + AccountManager.getInstance().getUserId()
                + "&ts=" + time + "&token=" + AccountManager.getInstance().getHttpToken(time);
        this.localPath = localPath;
        this.startSize = startSize;
    }


    public int getStatus() {
        // Checks run in priority order: a cancel wins over completion, a task with no chunk
        // request yet is WAITING, and an executed call reads as START.
        if (isStop) return DiskFileState.STOPPED.value();
        if (isComplete) return DiskFileState.FINISHED.value();
        if (call == null) return DiskFileState.WAITING.value();
        return call.isExecuted() ? DiskFileState.START.value() : DiskFileState.STOPPED.value();
    }

    protected  void setUserListener(UploadListener listener){
        userListener = listener;
    }


    public long getWrittenBytesCount() {
        return writtenBytesCount;
    }

    public int getLastProgress() {
        return lastProgress;
    }

    public String getTaskId() {
        return taskId;
    }


    @Override
    public void start() {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                   // Any throwable, including the IOException from a cancelled call, goes to
                   // onUploadError instead of escaping the pool thread.
                   upload(uploadUrl);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    onUploadError(throwable);
                }
            }
        });
    }


    /**
     * Runs the upload on the caller's thread; any error is reported to the listeners and thrown
     * to the caller.
     */
    public void upload() throws Throwable {
        try {
            upload(uploadUrl);
        } catch (Throwable throwable) {
            onUploadError(throwable);
            throw throwable;
        }
    }


    public void onUploadError(final Throwable e) {
        // isStop is read when this runnable runs on the main thread, so a cancel turns the failure
        // into onCancel for the user listener.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (taskListener != null) {
                    taskListener.taskFailed(BaseAsyncTask.this, e);
                }
                if(userListener != null){
                    if (isStop)
                        userListener.onCancel();
                    else
                        userListener.onFailed(e);
                }

            }
        });

    }


    @Override
    public void cancel() {
        // Cancelling the stored call aborts the chunk in flight; setting isStop also keeps the
        // loop from starting another chunk.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        isStop = true;
    }

    @Override
    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    @Override
    public TaskListener getListener() {
        return taskListener;
    }





    /**
     * Sends the file chunk by chunk, resuming from startSize, and posts completion afterwards;
     * a failed chunk response throws instead.
     */
    public void upload( String url) throws Throwable {

        File file = new File(localPath);
        if (!file.exists())
            throw new FileNotFoundException();
        final long fileSize = file.length();
        int start = 0;
        // Chunks are 1 MiB, or 10 MiB when the file exceeds 10 MiB; a 25 MiB file uses 10 MiB
        // chunks.
        int SIZE = 1 * 1024 * 1024;// 1M
        if (fileSize > 10 * 1024 * 1024) {
            SIZE = 10 * 1024 * 1024;
        }
        // A file smaller than one chunk, including an empty one, still sends one request;
        // otherwise the count rounds up, e.g. 25 MiB / 10 MiB = 2.5 gives 3 chunks.
        int total = file.length() < SIZE ? 1 : (int) Math.ceil(file.length() * 1.0 / SIZE);
        // Resumes only when startSize lies inside the file; e.g. startSize 15 MiB of 25 MiB gives
        // start 1 and writtenBytesCount 10 MiB.
        if (startSize > 0 && startSize < fileSize) {
            // Counting starts at the chunk start, since that whole chunk is sent again.
            start = (int) Math.floor(startSize * 1.0 / SIZE);
            writtenBytesCount = (long) start * SIZE;
        }

        // isStop is checked before each chunk, so a cancel between chunks ends the loop and falls
        // through to the completion post below.
        for (int i = start; i < total && !isStop; i++) {
            // Byte offset of this chunk in the file, also sent as the off header; chunk 2 of the
            // 25 MiB file has off 20 MiB.
            int off = i * SIZE;

            byte[] byt = DiskUtils.getBlock(off, file, SIZE);
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // 文件
            RequestBody body = RequestBody.create(MediaType.parse(FileUtils.getMimeType(localPath)), byt);
            multipartBodyBuilder
            .addPart(MultipartBody.Part.createFormData("file", file.getName(),
                    new ProgressRequestBody(body, new ProgressRequestBody.CallBack() {
                        @Override
                        public void onProgress(long progress, long b) {
                            // The first callback argument is added to the running total, which
                            // spans all chunks.
                            writtenBytesCount += progress;
                            int progressInt = (int) (writtenBytesCount * 100.0 / fileSize);
                            // Posts only when the whole percent has risen by at least one; e.g. 10
                            // MiB written of 25 MiB gives 40.
                            if (progressInt - lastProgress >= 1) {
                                lastProgress = progressInt;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(userListener !=null){
                                            // The listener receives the byte count, not the
                                            // percent, read when the runnable runs.
                                            userListener.onProgress(writtenBytesCount);
                                        }
                                    }
                                });

                            }
                        }
                    })));


            Request request = new Request.Builder().url(url).post(multipartBodyBuilder.build()).header("off", String.valueOf(off))
                    .build();

            // Stored before executing so cancel() can reach the chunk in flight.
            call = OkHttpUtil.getFileClient().newCall(request);
            Response response = call.execute();
            boolean successful = response.isSuccessful();
            // Only the status is used, so the body is closed right away; the code stays readable
            // after closing.
            response.close();
            if (!successful) {
                // A non-success response ends the upload and is reported as a failure.
                throw new IOException("upload failed: " + response.code());
            }
        }
        // Reached after the last chunk or after a cancel ended the loop; the task listener hears
        // completion either way, and only an uncancelled task is marked complete.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (taskListener != null) {
                    taskListener.taskComplete(BaseAsyncTask.this);
                }
                if (!isStop) {
                    isComplete = true;
                }
                if(userListener !=null ){
                    if (isStop)
                        userListener.onCancel();
                    else {
                        userListener.onComplete();
                    }

                }
            }
        });
    }
}
