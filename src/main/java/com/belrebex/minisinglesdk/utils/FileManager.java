/*
 * Runs HTTP uploads and downloads through the shared OkHttp client from BelrebexApi and reports
 * results to callbacks on the main thread via Handlers.postMain. Upload entry points choose
 * between a multipart form post, used when the headers carry a multipart Content-Type, and a
 * raw-body post. Each runs on the caller's thread or on AsyncTask and ends in realUpload or
 * realFormUpload, which return the response text. Download overloads funnel into two worker
 * methods that stream the body into a file, post progress percentages, and then post the file's
 * absolute path. downloadMiIniApp also hands the Call to its callback so the download can be
 * cancelled.
 */
package com.belrebex.minisinglesdk.utils;

import android.text.TextUtils;

import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.minisinglesdk.BuildConfig;
import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.coreinterface.ApiCallback;
import com.belrebex.minisinglesdk.coreinterface.ApiDownloadCallback;
import com.belrebex.minisinglesdk.coreinterface.DownloadProgressListener;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static FileManager singleton;

    private FileManager() {}
    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static FileManager getInstance() {
        if (singleton == null) {
            synchronized (FileManager.class) {
                if (singleton == null) {
                    singleton = new FileManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Posts the whole file as the request body, typed by FileUtils.getMimeType. It blocks the
     * calling thread until the exchange finishes. On a 2xx status it returns the body decoded as
     * UTF-8. On any other status or any exception it returns "", which callers treat as failure.
     */
    public String realUpload(final Map<String, String> headers, final String filePath, String url) {
        //创建requestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse(FileUtils.getMimeType(filePath)), new File(filePath));
        //创建request
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(requestBody);
        // Every map entry becomes a request header, added after the body is set.
        if (com.belrebex.component.util.CollectionsUtil.isNotEmpty(headers)) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                String value = headers.get(key);
                builder.addHeader(key, value);
            }
        }
        Request request = builder.build();
        //创建call
        Call call = BelrebexApi.getInstance().getOkhttpClient().newCall(request);
        try {
            //执行，获得响应
            Response response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                // The response body is read whole into memory. A non-2xx response is closed below.
                return new String(responseBody.bytes(), "utf-8");
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string is also what a 2xx response with an empty body yields, so callers cannot
        // tell that case from a failure.
        return "";
    }

    /**
     * With sync true, the upload runs on the calling thread and only the callback is posted to the
     * main thread. With sync false, the whole upload runs on AsyncTask. An empty result always
     * reaches onException with code 1. callback is dereferenced without a null check, so it must
     * be non-null.
     */
    public void uploadFileFullRes(final Map<String, String> headers, final String url, final String filePath, boolean sync, final ApiCallback<String> callback) {
        if (sync) {
            final String finalResponseStr = realUpload(headers, filePath, url);
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(finalResponseStr)) {
                        callback.onDataReceived(finalResponseStr);
                    } else {
                        callback.onException(1, "上传失败");
                    }
                }
            });
        } else {
            AsyncTask.start(new Runnable() {
                @Override
                public void run() {
                    final String responseStr = realUpload(headers, filePath, url);
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(responseStr)) {
                                callback.onDataReceived(responseStr);
                            } else {
                                callback.onException(1, "上传失败");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Treats filePath as the full target file path and reports no progress.
     */
    public void download(Map<String, String> headers, final String url, final String filePath,final ApiCallback<String> callback) {
        download(headers, url, filePath, true, null, callback);
    }

    /**
     * Sends no headers and treats filePath as a directory. The saved file is named by the MD5 of
     * the URL.
     */
    public void download(final String url, final String filePath, final ApiCallback<String> callback) {
        download(url, filePath, null, callback);
    }

    /**
     * Like the overload above, but reports progress to listener.
     */
    public void download(final String url, final String filePath,  final DownloadProgressListener listener, final ApiCallback<String> callback) {
        download(null, url, filePath, false, listener, callback);
    }

    /**
     * Runs entirely on an AsyncTask worker. callback and listener may be null. With fullPath,
     * filePath names the target file. Otherwise it names a directory, and the file inside it is
     * named by Md5Util.getStringMD5(url).
     */
    public void download(final Map<String, String> headers, final String url, final String filePath,final boolean fullPath,
                         final DownloadProgressListener listener, final ApiCallback<String> callback) {
        AsyncTask.start(()->{
            LogUtils.log("task:"+Thread.currentThread().getName());
            LogUtils.log("downloadtime===task:"+System.currentTimeMillis());
            Request.Builder builder = new Request.Builder();
            if (com.belrebex.component.util.CollectionsUtil.isNotEmpty(headers)) {
                Set<String> keys = headers.keySet();
                for (String key : keys) {
                    String value = headers.get(key);
                    builder.addHeader(key, value);
                }
            }
            final Request request = builder.url(url).build();
            final Call call = BelrebexApi.getInstance().getOkhttpClient().newCall(request);
            InputStream is = null;
            byte[] buf = new byte[2048];
            int len = 0;
            RandomAccessFile raf = null;
            try {
                LogUtils.log("downloadtime===response:"+System.currentTimeMillis());
                // Blocks this worker thread until the response headers arrive.
                Response response = call.execute();
                LogUtils.log("downloadtime===responsecall:"+System.currentTimeMillis());
                if (response == null) {
                    // Returns with no callback at all.
                    return;
                }
                if (response.isSuccessful()) {
                    // contentLength is -1 when the server sends no length. Progress is then not
                    // reported.
                    long total = response.body().contentLength();
                    File file = null;
                    if (fullPath) {
                        // Example: "/sdcard/dl/a.zip" has its last slash at index 10, so
                        // "/sdcard/dl" is created and the full path is used. A name with no slash,
                        // or with its only slash at index 0, leaves file null and falls through to
                        // the directory branch below.
                        int index = filePath.lastIndexOf("/");
                        if (index > 0) {
                            String dirPath = filePath.substring(0, index);
                            File dir = new File(dirPath);
                            if (!dir.exists()) {
                                //noinspection ResultOfMethodCallIgnored
                                dir.mkdirs();
                            }
                            file = new File(filePath);
                        }
                    }
                    if (file == null) {
                        String fileName = Md5Util.getStringMD5(url);
                        File dir = new File(filePath);
                        if (!dir.exists()) {
                            //noinspection ResultOfMethodCallIgnored
                            dir.mkdirs();
                        }
                        file = new File(filePath, fileName);
                        // Only the MD5-named file is deleted first. A full-path target is instead
                        // emptied by setLength(0) below.
                        if (file.exists()) {
                            //noinspection ResultOfMethodCallIgnored
                            file.delete();
                        }
                    }
                    long sum = 0;
                    //noinspection IOStreamConstructor
                    raf = new RandomAccessFile(file,"rwd");
                    // Truncates any existing file so bytes from a longer earlier copy cannot
                    // remain after the new content.
                    raf.setLength(0);
                    is = response.body().byteStream();
                    LogUtils.log("downloadtime===responsebuffer:"+System.currentTimeMillis());
                    while ((len = is.read(buf)) != -1) {
                        // Cancellation is checked only between chunks. The thrown exception takes
                        // the catch path, and the partly written file is left on disk.
                        if(call.isCanceled()){
                            throw new Exception("canceled");
                        }
                        raf.write(buf, 0, len);
                        sum += len;
                        LogUtils.log("task:"+Thread.currentThread().getName()+",listener:"+listener);
                        // Example: total 10000 and sum 2048 give 2048/10000*100 = 20.48, truncated
                        // to 20. A runnable is posted for every chunk read, and a read may return
                        // fewer than 2048 bytes.
                        if (listener != null && total > 0) {
                            // The running sum is copied into a final local so the posted lambda
                            // captures this chunk's value rather than a later one.
                            final long finalSum = sum;
                            Handlers.postMain(()->{
                                listener.onProgress((int)(((float)finalSum / (float)total) * 100));
                            });
                        }
                    }
                    LogUtils.log("task:"+Thread.currentThread().getName()+",callback:"+callback);
                    // A non-2xx status is reported through the else branch below.
                    if (callback != null) {
                        final File finalFile = file;
                        // Posted only after the loop reaches end of stream, so the path is
                        // reported once the whole body has been written.
                        Handlers.postMain(()->{
                            callback.onDataReceived(finalFile.getAbsolutePath());
                        });
                    }
                } else {
                    // Closing the unsuccessful response releases its connection. Failure is
                    // reported with code 0.
                    response.close();
                    if (callback != null) {
                        Handlers.postMain(()->{
                            callback.onException(0, "文件下载失败");
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failures for URLs ending in ".png" are swallowed: no callback runs for them.
                if (!url.endsWith(".png")) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onException(0, "文件下载失败");
                            }
                        }
                    });
                }
            } finally {
                // Both closes run on every path, including the early return, and errors while
                // closing are ignored.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                    }
                }
                try {
                    if (raf != null) {
                        raf.close();
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Sends no headers and treats filePath as a directory named by the MD5 of the URL. Progress
     * goes to listener.
     */
    public void downloadMiIniApp(final String url, final String filePath,  final DownloadProgressListener listener, final ApiDownloadCallback<String> callback) {
        downloadMiIniApp(null, url, filePath, false, listener, callback);
    }

    /**
     * Follows the same steps as download, with two differences. The Call is handed to
     * callback.okHttpCall on the worker thread before it executes, so the holder can cancel it.
     * Progress is posted without checking total: when contentLength is -1, 2048 bytes read give
     * 2048/-1*100 = -204800.
     */
    public void downloadMiIniApp(final Map<String, String> headers, final String url, final String filePath,final boolean fullPath,
                                 final DownloadProgressListener listener, final ApiDownloadCallback<String> callback) {
        AsyncTask.start(()->{
            LogUtils.log("task:"+Thread.currentThread().getName());
            LogUtils.log("downloadtime===task:"+System.currentTimeMillis());
            Request.Builder builder = new Request.Builder();
            if (com.belrebex.component.util.CollectionsUtil.isNotEmpty(headers)) {
                Set<String> keys = headers.keySet();
                for (String key : keys) {
                    String value = headers.get(key);
                    builder.addHeader(key, value);
                }
            }
            final Request request = builder.url(url).build();
            final Call call = BelrebexApi.getInstance().getOkhttpClient().newCall(request);
            if(callback!=null){
                // Called before execute, so a cancel issued right away makes execute or the read
                // loop throw, and the catch below reports failure.
                callback.okHttpCall(call);
            }
            InputStream is = null;
            byte[] buf = new byte[2048];
            int len = 0;
            RandomAccessFile raf = null;
            try {
                LogUtils.log("downloadtime===response:"+System.currentTimeMillis());
                Response response = call.execute();
                LogUtils.log("downloadtime===responsecall:"+System.currentTimeMillis());
                if (response == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    long total = response.body().contentLength();
                    File file = null;
                    if (fullPath) {
                        int index = filePath.lastIndexOf("/");
                        if (index > 0) {
                            String dirPath = filePath.substring(0, index);
                            File dir = new File(dirPath);
                            if (!dir.exists()) {
                                //noinspection ResultOfMethodCallIgnored
                                dir.mkdirs();
                            }
                            file = new File(filePath);
                        }
                    }
                    if (file == null) {
                        String fileName = Md5Util.getStringMD5(url);
                        File dir = new File(filePath);
                        if (!dir.exists()) {
                            //noinspection ResultOfMethodCallIgnored
                            dir.mkdirs();
                        }
                        file = new File(filePath, fileName);
                        if (file.exists()) {
                            //noinspection ResultOfMethodCallIgnored
                            file.delete();
                        }
                    }
                    long sum = 0;
                    //noinspection IOStreamConstructor
                    raf = new RandomAccessFile(file,"rwd");
                    raf.setLength(0);
                    is = response.body().byteStream();
                    LogUtils.log("downloadtime===responsebuffer:"+System.currentTimeMillis());
                    while ((len = is.read(buf)) != -1) {
                        if(call.isCanceled()){
                            // Reached when the holder of the Call passed to okHttpCall cancels it
                            // mid-transfer.
                            throw new Exception("canceled");
                        }
                        raf.write(buf, 0, len);
                        sum += len;
                        LogUtils.log("task:"+Thread.currentThread().getName()+",listener:"+listener);
                        if (listener != null) {
                            final long finalSum = sum;
                            Handlers.postMain(()->{
                                listener.onProgress((int)(((float)finalSum / (float)total) * 100));
                            });
                        }
                    }
                    LogUtils.log("task:"+Thread.currentThread().getName()+",callback:"+callback);
                    if (callback != null) {
                        final File finalFile = file;
                        Handlers.postMain(()->{
                            callback.onDataReceived(finalFile.getAbsolutePath());
                        });
                    }
                } else {
                    response.close();
                    if (callback != null) {
                        Handlers.postMain(()->{
                            callback.onException(0, "文件下载失败");
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // As in download, a ".png" URL gets no failure callback, even after a
                // cancellation.
                if (!url.endsWith(".png")) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onException(0, "文件下载失败");
                            }
                        }
                    });
                }
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                    }
                }
                try {
                    if (raf != null) {
                        raf.close();
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Defaults sync to false, so a raw-body upload also runs on AsyncTask.
     */
    public void uploadUrlFile(final Map<String, String> headers, final String name, final String uploadUrl, final String filePath, final ApiCallback<String> callback) {
        uploadUrlFile(headers, name, uploadUrl, filePath, false, callback);
    }

    /**
     * The multipart path is taken only when the headers map has the exact key "Content-Type" with
     * a value containing "multipart/form-data". That path always runs on AsyncTask, whatever sync
     * says. Every other case goes to uploadStreamFile.
     */
    public void uploadUrlFile(final Map<String, String> headers, final String name, final String uploadUrl, final String filePath, boolean sync, final ApiCallback<String> callback) {
        if (CollectionsUtil.isNotEmpty(headers) && headers.containsKey("Content-Type")) {
            String contentType = headers.get("Content-Type");
            if (!TextUtils.isEmpty(contentType) && contentType.contains("multipart/form-data")) {
                final String finalFileName;
                // The form part gets the file's own name only when uploadUrl is non-empty and
                // contains a slash. Otherwise the part's file name is empty.
                if(!TextUtils.isEmpty(uploadUrl) && uploadUrl.contains("/")){
                    File file = new File(filePath);
                    finalFileName = file.getName();
                } else {
                    finalFileName = "";
                }
                AsyncTask.start(new Runnable() {
                    @Override
                    public void run() {
                        final String finalResponseStr = realFormUpload(name, headers, filePath, finalFileName, uploadUrl);
                        Handlers.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // realFormUpload returns null on failure, and TextUtils.isEmpty
                                // treats null like "", so failures reach onException with code 1.
                                if (!TextUtils.isEmpty(finalResponseStr)) {
                                    callback.onDataReceived(finalResponseStr);
                                } else {
                                    callback.onException(1, "上传失败");
                                }
                            }
                        });
                    }
                });
                return;
            }
        }
        uploadStreamFile(headers, uploadUrl, filePath, sync, callback);
    }

    /**
     * Repeats the threading rules of uploadFileFullRes: the caller's thread when sync is true,
     * otherwise AsyncTask, with the callback always on the main thread.
     */
    private void uploadStreamFile(final Map<String, String> headers, final String url, final String filePath, boolean sync, final ApiCallback<String> callback) {
        if (sync) {
            final String finalResponseStr = realUpload(headers, filePath, url);
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(finalResponseStr)) {
                        callback.onDataReceived(finalResponseStr);
                    } else {
                        callback.onException(1, "上传失败");
                    }
                }
            });
        } else {
            AsyncTask.start(new Runnable() {
                @Override
                public void run() {
                    final String responseStr = realUpload(headers, filePath, url);
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(responseStr)) {
                                callback.onDataReceived(responseStr);
                            } else {
                                callback.onException(1, "上传失败");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds a form with one part named by name that carries the file, typed
     * "multipart/form-data". It blocks until the response arrives. In debug builds it logs the
     * text. It returns the UTF-8 body on a 2xx status and null on any other status or exception.
     */
    private String realFormUpload(final String name, final Map<String, String> headers, final String filePath, final String fileName, final String url) {
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(name, fileName, RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath)))
                .build();
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(requestBody);
        if (com.belrebex.component.util.CollectionsUtil.isNotEmpty(headers)) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                String value = headers.get(key);
                builder.addHeader(key, value);
            }
        }
        Request request = builder.build();
        Call call = BelrebexApi.getInstance().getOkhttpClient().newCall(request);
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                String responseStr = new String(responseBody.bytes(), "utf-8");
                if (BuildConfig.DEBUG) {
                    LogUtils.log(responseStr);
                }
                return responseStr;
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
