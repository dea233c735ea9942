/*
 * Sends local files and bitmaps to a file server over HTTP, saves downloaded files to local
 * storage, and handles avatar upload, deletion and checking, plus mail sharing. Each network call
 * is a blocking OkHttp execute, so public methods either wrap it in an RxJava Observable that runs
 * on subscription after an internet check, or start it on AsyncTask and post the outcome to the
 * main thread through Handlers.postMain. The realUpload overloads share one request path: they
 * post the file body, decode the reply as UTF-8, and either return it raw or pull out its
 * "fileUrl" field. An empty string is their failure signal, which callers test with
 * TextUtils.isEmpty. Downloads stream the body into a RandomAccessFile in 2048-byte chunks and
 * report either the saved absolute path or an error code and message.
 */
package com.belrebex.qoffice.file.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.OkHttpUtil;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Md5Util;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.protocol.emailshare.EmailInfo;
import com.belrebex.protocol.emailshare.EmailShareClient;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.file.DownloadProgressListener;
import com.belrebex.qoffice.file.IFileManager;
import com.belrebex.uban.Constants;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

import org.json.JSONObject;

/**
 * Holds no fields, so calls share no state in this class beyond the AccountManager, OkHttpUtil and
 * application singletons they read.
 */
public class FileManager extends BaseManager implements IFileManager {


    @Override
    public void upload(final String path, boolean zip, final ApiCallback<String> callback) {
        String zipStr = "";
        if (zip) {
            // With zip set, the URL gains "&imageSizeType=2"; without it, the plain upload URL is
            // used.
            zipStr = "&imageSizeType=2";
        }

        // The size flag is placed after the token text and joined with '&', so it has to come last
        // in the concatenation.
        final String url = Constants.URL_FILE + "sfs/upload/file" + AccountManager.getInstance().getHttpParamToken() + zipStr;

        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // realUpload blocks until the server answers, which is why it runs here on the
                // background task rather than on the caller's thread.
                final String finalResponseStr = realUpload(path, url);
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // An empty string covers every failure realUpload swallows: a non-2xx
                        // status, an IO error, or a reply without "fileUrl".
                        if (!TextUtils.isEmpty(finalResponseStr)) {
                            callback.onDataReceived(finalResponseStr);
                        } else {
                            callback.onException(1, YbApplication.getInstance().getString(R.string.disk_upload_error));
                        }
                    }
                });
            }
        });
    }

    /***
     * 上传文件
     *
     * @param path 文件地址
     * @param url  请求地址
     */
    private String realUpload(String path, String url) {
        // Delegates with isChat false, so the reply is parsed for "fileUrl" rather than returned
        // raw.
        return realUpload(path, url, false);
    }

    private String realUpload(String path, String url, boolean isChat) {
        // Delegates with no extra headers.
        return realUpload(null, path, url, isChat);
    }

    /**
     * 上传文件
     *
     * @param path    文件地址
     * @param url     请求url
     * @param isChat  是否直接返回响应内容
     */
    private String realUpload(final Map<String, String> headerMap, final String path, final String url, final boolean isChat) {

        // Stays empty unless a successful reply is parsed, so callers can treat an empty result as
        // an error.
        String fileUrl = "";
        RequestBody body;

        // The media type comes from the file path, and the body is read from disk when OkHttp
        // writes the request.
        body = RequestBody.create(MediaType.parse(FileUtils.getMimeType(path)), new File(path));
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(body);
        // Custom headers are added only when the map has entries; the upload methods without
        // headers pass null here.
        if (CollectionsUtil.isNotEmpty(headerMap)) {
            for (String s : headerMap.keySet()) {
                builder.addHeader(s, headerMap.get(s));
            }
        }

        Request request = builder.build();

        Call call = OkHttpUtil.getFileClient().newCall(request);

        try {
            Response response = call.execute();
            if (response.isSuccessful()) {

                ResponseBody responseBody = response.body();
                // The whole reply is loaded into memory and decoded as UTF-8 before any parsing.
                String responseStr = new String(responseBody.bytes(), "utf-8");

                // Chat-style callers get the reply text as is, with no JSON parsing, so a non-JSON
                // body still counts as success here.
                if (isChat) {
                    return responseStr;
                }
                JSONObject jsonObject = new JSONObject(responseStr);
                // getString throws when the key is missing; the catch below swallows that, and the
                // empty fileUrl is returned.
                fileUrl = jsonObject.getString("fileUrl");
            } else {
                // A non-2xx response is closed here to release its connection, because its body is
                // never read.
                response.close();
            }
        } catch (Exception e) {
            // Network, IO and JSON errors all end here, are printed, and leave fileUrl empty.
            e.printStackTrace();
        }

        return fileUrl;
    }

    /**
     * Bitmap version of the upload: the image is encoded to PNG in memory and posted as image/png.
     * There is no header or raw-reply option, so the result is the "fileUrl" value or empty.
     */
    private String realUpload(Bitmap bmp, String url) {

        String fileUrl = "";
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 100 for this format.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, blob);
        byte[] bytes = blob.toByteArray();
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), bytes);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        Call call = OkHttpUtil.getFileClient().newCall(request);

        try {
            Response response = call.execute();
            if (response.isSuccessful()) {

                ResponseBody responseBody = response.body();
                String responseStr = new String(responseBody.bytes(), "utf-8");

                JSONObject jsonObject = new JSONObject(responseStr);
                fileUrl = jsonObject.getString("fileUrl");

            } else {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileUrl;
    }

    @Override
    public Observable<String> upload(String path, boolean zip) {
        return Observable.create(e -> {
            // The internet check receives the emitter; when it fails, this body emits nothing
            // itself.
            if (isThereInternetConnection(e)) {
                String zipStr = "";
                if (zip) {
                    zipStr = "&imageSizeType=2";
                }
                String response = realUpload(path, Constants.URL_FILE + "sfs/upload/file" + AccountManager.getInstance().getHttpParamToken() + zipStr);
                if (!TextUtils.isEmpty(response)) {
                    // Exactly one value, the fileUrl, is emitted before completion.
                    e.onNext(response);
                    e.onComplete();
                } else {
                    // An empty result, from any cause, becomes a single AceException carrying the
                    // disk_upload_error text.
                    e.onError(new AceException(YbApplication.getInstance().getString(R.string.disk_upload_error)));
                }
            }
        });
    }

    @Override
    public Observable<String> uploadAvatar(Bitmap bitmap) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                String response = realUpload(bitmap, Constants.URL_FILE + "sfs/upload/avatar" + AccountManager.getInstance().getHttpParamToken());
                if (!TextUtils.isEmpty(response)) {
                    e.onNext(response);
                    e.onComplete();
                } else {
                    e.onError(new AceException(YbApplication.getInstance().getString(R.string.disk_upload_error)));
                }
            }
        });
    }

    @Override
    public Observable<String> upload(Bitmap bitmap, boolean zip) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                String zipStr = "";
                if (zip) {
                    zipStr = "&imageSizeType=2";
                }
                String response = realUpload(bitmap, Constants.URL_FILE + "sfs/upload/file" + AccountManager.getInstance().getHttpParamToken() + zipStr);
                if (!TextUtils.isEmpty(response)) {
                    e.onNext(response);
                    e.onComplete();
                } else {
                    e.onError(new AceException(YbApplication.getInstance().getString(R.string.disk_upload_error)));
                }
            }
        });
    }

    @Override
    public Observable<Pair<String, String>> upload(String path) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                String response = realUpload(path, Constants.URL_FILE + "sfs/upload/file" + AccountManager.getInstance().getHttpParamToken());
                if (!TextUtils.isEmpty(response)) {
                    e.onNext(new Pair<>(response, path));
                    e.onComplete();
                } else {
                    e.onError(new AceException(YbApplication.getInstance().getString(R.string.disk_upload_error)));
                }
            }
        });
    }

    @Override
    public void download(Map<String, String> headMap, String host, String saveDirPath, ApiCallback<String> callback) {
        // Delegates with no progress listener and an empty file name, so the saved name becomes
        // the MD5 of host.
        download(headMap, host, saveDirPath, (DownloadProgressListener) null, "", callback);
    }

    @Override
    public void download(Map<String, String> headMap, String host, String saveDirPath, String fileName, ApiCallback<String> callback) {
        // Delegates with no progress listener. A non-empty fileName replaces the MD5-derived name.
        download(headMap, host, saveDirPath, (DownloadProgressListener) null, fileName, callback);
    }

    @Override
    public void uploadFile(final String url, final String path, boolean isChat, final ApiCallback<String> callback) {

        String uploadUrl = url;
        if (!url.contains("?")) {
            uploadUrl = uploadUrl + AccountManager.getInstance().getHttpParamToken();
        }

        if (isChat) {
            // In this branch the blocking upload runs on the caller's thread, and only the
            // callback is posted to the main thread.
            final String finalResponseStr = realUpload(path, uploadUrl);
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(finalResponseStr)) {
                        callback.onDataReceived(finalResponseStr);
                    } else {
                        callback.onException(1, YbApplication.getInstance().getString(R.string.disk_upload_error));
                    }
                }
            });
        } else {

            // Copies the possibly-reassigned URL into a final local so the anonymous Runnable can
            // capture it.
            final String uU = uploadUrl;
            AsyncTask.start(new Runnable() {
                @Override
                public void run() {
                    final String responseStr = realUpload(path, uU, false);
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(responseStr)) {
                                callback.onDataReceived(responseStr);
                            } else {
                                callback.onException(1, YbApplication.getInstance().getString(R.string.disk_upload_error));
                            }
                        }
                    });
                }
            });

        }
    }

    @Override
    public void uploadFileFullRes(String url, String path, boolean isChat, final ApiCallback<String> callback) {
        uploadFileFullRes(null, url, path, isChat, callback);
    }

    @Override
    public void uploadFileFullRes(Map<String, String> headMap, String url, String path, boolean isChat, final ApiCallback<String> callback) {
        String uploadUrl = url;
        if (!url.contains("?")) {
            uploadUrl = uploadUrl + AccountManager.getInstance().getHttpParamToken();
        }

        if (isChat) {
            // This branch blocks the calling thread for the whole upload.
            final String finalResponseStr = realUpload(headMap, path, uploadUrl, true);
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(finalResponseStr)) {
                        callback.onDataReceived(finalResponseStr);
                    } else {
                        callback.onException(1, YbApplication.getInstance().getString(R.string.disk_upload_error));
                    }
                }
            });
        } else {

            final String uU = uploadUrl;
            AsyncTask.start(new Runnable() {
                @Override
                public void run() {
                    final String responseStr = realUpload(headMap, path, uU, true);
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(responseStr)) {
                                callback.onDataReceived(responseStr);
                            } else {
                                callback.onException(1, YbApplication.getInstance().getString(R.string.disk_upload_error));
                            }
                        }
                    });
                }
            });

        }
    }

    @Override
    public void download(String host, String saveDirPath, ApiCallback<String> callback) {
        // Delegates with no progress listener.
        download(host, saveDirPath, null, callback);
    }

    @Override
    public void download(String host, String saveDirPath, DownloadProgressListener downloadProgressListener, ApiCallback<String> callback) {
        // Delegates with no headers and an empty file name, so the file is named by the MD5 of
        // host.
        download(null, host, saveDirPath, downloadProgressListener, "", callback);
    }

    /**
     * General download. It fetches the URL built from host, saves the body under saveDirPath, and
     * reports the absolute path or an error code and message. All network and file work runs on
     * AsyncTask; progress and results are posted to the main thread.
     */
    public void download(Map<String, String> headMap, String host, String saveDirPath, DownloadProgressListener downloadProgressListener, String fileName, ApiCallback<String> callback) {
        String url = AppCommonUtils.getHttpUrl(host);

        AsyncTask.start(() -> {
            // These stay 0 and empty unless a non-2xx response or an exception fills them.
            int errorCode = 0;
            String msg = "";
            InputStream is = null;
            byte[] buf = new byte[2048];
            int len;
            RandomAccessFile savedFile = null;
            Request.Builder builder = new Request.Builder();
            if (CollectionsUtil.isNotEmpty(headMap)) {
                for (String s : headMap.keySet()) {
                    builder.addHeader(s, headMap.get(s));
                }
            }
            Request request = builder.url(url).build();
            Call call = OkHttpUtil.getFileClient().newCall(request);

            // Default name is the MD5 of the host string, so repeated downloads of the same host
            // overwrite one file. For example, fileName "a.pdf" saves to saveDirPath/a.pdf
            // instead.
            String md5Str = Md5Util.getStringMD5(host);
            if(!TextUtils.isEmpty(fileName)){
                md5Str = fileName;
            }

            File wifiFilePath = new File(saveDirPath);
            // Creates missing parent directories. The mkdirs result is not checked, so a failure
            // shows up only when the file is opened.
            if (!wifiFilePath.exists())
                wifiFilePath.mkdirs();

            try {
                Response response = call.execute();
                if (response != null && response.isSuccessful()) {
                    // contentLength is -1 when the length is unknown; the total > 0 test below
                    // then skips progress reports.
                    long total = response.body().contentLength();

                    File file = new File(saveDirPath, md5Str);
                    // RandomAccessFile writes from offset 0 without truncating, so the old file is
                    // deleted first to keep no stale bytes past the new content.
                    if (file.exists()) {
                        file.delete();
                    }
                    // "rwd" mode writes file content through to storage on each write call.
                    savedFile = new RandomAccessFile(file, "rwd");

                    is = response.body().byteStream();
                    long sum = 0;

                    while ((len = is.read(buf)) != -1) {
                        // Cancellation is checked once per chunk. The thrown exception is caught
                        // below, giving error code 0 and the exception's message.
                        if (call.isCanceled()) {
                            throw new StreamResetException(ErrorCode.CANCEL);
                        } else {
                            savedFile.write(buf, 0, len);
                            sum += len;
                            final long finalSum = sum;
                            {
                                if (downloadProgressListener != null && total > 0) {
                                    Handlers.postMain(() -> {
                                        // Percent is truncated to an int. For example, 512 of 2048
                                        // bytes gives 0.25 * 100 = 25. One main-thread post is
                                        // made per chunk read.
                                        downloadProgressListener.onProgress((int) (finalSum * 1.0f / total * 100));
                                    });
                                }
                            }
                        }
                    }

                    final File file1 = file;
                    if (callback != null) {
                        Handlers.postMain(() -> {
                            // The callback receives the absolute path of the saved file.
                            callback.onDataReceived(file1.getAbsolutePath());
                        });
                    }
                    // Returning here skips the failure post at the end, while finally still closes
                    // both streams.
                    return;

                } else if (response != null) {
                    // For these status codes the body text becomes the message. For other codes,
                    // or an unreadable body, the message stays empty and falls back to the HTTP
                    // reason phrase below.
                    if (response.code() == 200 || response.code() == 400 || response.code() == 401 || response.code() == 500)
                        try {
                            ResponseBody responseBody = response.body();
                            String errs = new String(responseBody.bytes(), "utf-8");
                            msg = errs;
                        } catch (IOException e) {
                        }
                    // The HTTP status becomes the error code reported to the callback.
                    errorCode = response.code();
                    if (TextUtils.isEmpty(msg)) {
                        msg = response.message();
                    }
                }

            } catch (Exception e) {
                // On an exception the error code stays 0 and the message is the exception's
                // message, which may be null.
                msg = e.getMessage();
            } finally {
                try {
                    // Runs on every path, including the early success return. Close errors are
                    // ignored.
                    if (is != null)
                        is.close();
                    if (savedFile != null)
                        savedFile.close();
                } catch (Exception e) {
                }
            }

            final int finalErrorCode = errorCode;
            final String finalMsg = msg;
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    // Reached only when the download did not succeed. The callback gets the status
                    // code, or 0 after an exception, plus the message gathered above.
                    callback.onException(finalErrorCode, finalMsg);
                }
            });
        });
    }

    @Override
    public void uploadAvatar(final String path, final ApiCallback<Void> callback) {

        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                Response response = null;

                RequestBody body = RequestBody.create(MediaType.parse(FileUtils.getMimeType(path)), new File(path));
                Request request = new Request.Builder()
                        .url(Constants.URL_FILE + "sfs/upload/avatar" + AccountManager.getInstance().getHttpParamToken())
                        .post(body)
                        .build();

                Call call = OkHttpUtil.getFileClient().newCall(request);
                try {
                    response = call.execute();
                    if (response.isSuccessful()) {
                        // If handleSuccess throws, for example on a non-JSON body, the catch runs
                        // and handleFail then reports this response's status.
                        handleSuccess(response, callback);
                        return;
                    }
                    response.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                handleFail(response, callback);
            }
        });
    }

    /**
     * Posts a failure to the main thread. The default is code 0 with the server_error text; if a
     * response exists, its status code and reason phrase are used instead. A null callback is
     * skipped.
     */
    private void handleFail(final Response fresponse, final ApiCallback callback) {

        String msg = YbApplication.getInstance().getString(R.string.server_error);
        int code = 0;
        if (fresponse != null) {
            code = fresponse.code();
            msg = fresponse.message();
        }
        final int finalCode = code;
        final String finalMsg = msg;
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onException(finalCode, finalMsg);
                }
            }
        });
    }

    /**
     * Reads the body as a string and treats it as success when it contains "200" anywhere. For
     * example, {"code":200} yields onDataReceived(null). Otherwise the body is parsed as JSON, and
     * its "msg" is reported with code 0: {"code":500,"msg":"x"} yields onException(0, "x"). A
     * missing "msg" gives an empty string. A non-JSON body throws to the caller.
     */
    private void handleSuccess(final Response fresponse, final ApiCallback callback) throws Throwable {

        String ret = fresponse.body().string();
        if (ret.contains("200")) {
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onDataReceived(null);
                    }
                }
            });
        } else {
            JSONObject json = new JSONObject(ret);
            final String msg = json.optString("msg");
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onException(0, msg);
                    }
                }
            });
        }
    }

    @Override
    public void deleteAvatar(final ApiCallback<Void> callback) {

        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                Response response = null;
                try {
                    Request.Builder builder = new Request.Builder();
                    Request request = builder
                            .url(Constants.URL_FILE + "sfs/delete/avatar" + AccountManager.getInstance().getHttpParamToken())
                            .delete()
                            .build();

                    response = OkHttpUtil.getSimpleClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        handleSuccess(response, callback);
                        return;
                    }
                    response.close();
                } catch (Throwable e) {
                }
                handleFail(response, callback);
            }
        });
    }

    @Override
    public void checkAvatar(final String url, final String digest, final ApiCallback<Boolean> callback) {

        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                Response response = null;

                try {
                    Request.Builder builder = new Request.Builder()
                            .url(url + "&digest=" + digest)
                            .get();
                    Request request = builder.build();

                    response = OkHttpUtil.getSimpleClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        byte[] bytes = response.body().bytes();

                        if (bytes != null && bytes.length > 0) {
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onDataReceived(true);
                                    }
                                }
                            });
                        } else {
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onDataReceived(false);
                                    }
                                }
                            });
                        }
                        // Returning skips handleFail once a boolean result has been posted.
                        return;
                    }
                } catch (Throwable e) {

                }
                handleFail(response, callback);
            }
        });

    }

    @Override
    public Observable shareMail(final EmailInfo emailInfo) {

        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableString emialUrl = new MutableString();
                int code = EmailShareClient.get().shareMailV613(emailInfo, emialUrl);
                // Code 0 emits the filled URL with no completion signal. Any other code becomes an
                // AceException built from that code.
                if (code == 0) {
                    e.onNext(emialUrl.get());
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }


    @Override
    public void downloadPath(String host, String path, ApiCallback<String> callback) {

        String url = AppCommonUtils.getHttpUrl(host);

        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                RandomAccessFile savedFile = null;

                Request request = new Request.Builder()
                        .url(url)
                        .build();

                Call call = OkHttpUtil.getFileClient().newCall(request);

                try {

                    Response response = call.execute();
                    if (response != null && response.isSuccessful()) {
                        final File file = new File(path);
                        // Deleted first because RandomAccessFile would otherwise keep old bytes
                        // beyond the new length.
                        if (file.exists()) {
                            file.delete();

                        }
                        savedFile = new RandomAccessFile(file, "rwd");

                        is = response.body().byteStream();

                        while ((len = is.read(buf)) != -1) {
                            // Checked between chunks. The thrown exception is swallowed below, and
                            // the fixed failure message is posted.
                            if (call.isCanceled()) {
                                throw new StreamResetException(ErrorCode.CANCEL);
                            } else {
                                savedFile.write(buf, 0, len);
                            }
                        }
                        if (callback != null) {
                            Handlers.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onDataReceived(file.getAbsolutePath());
                                }
                            });
                        }
                        // Skips the failure post; finally still closes the streams.
                        return;
                    }
                } catch (Exception e) {
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (savedFile != null)
                            savedFile.close();
                    } catch (Exception e) {
                    }
                }

                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onException(0, "文件下载失败");
                    }
                });

            }
        });
    }

    @Override
    public void uploadUrlFile(Map<String, String> headerMap, final Map<String, String> data,
                              final String name, final String url, final String filePath,
                              final ApiCallback<Response> apiCallback) {

        AsyncTask.start(() -> {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // data is iterated directly, so it must not be null, or the background task throws
            // before any request is made.
            for (String key : data.keySet()) {
                builder.addFormDataPart(key, data.get(key));
            }
            // The file part is labelled with media type multipart/form-data, not a type derived
            // from the file.
            builder.addFormDataPart(name, name, RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath)));
            Request.Builder builder1 = new Request.Builder();
            if (CollectionsUtil.isNotEmpty(headerMap)) {
                for (String s : headerMap.keySet()) {
                    builder1.addHeader(s, headerMap.get(s));
                }
            }
            Request request = builder1.url(url).post(builder.build()).build();
            Call call = BelrebexApi.getInstance().getOkhttpClient().newCall(request);
            Response response = null;
            try {
                // An exception leaves response null, which the main-thread post below reports as a
                // failure.
                response = call.execute();
            } catch (Exception e) {
            }
            final Response res = response;
            Handlers.postMain(new Runnable() {
                @Override
                public void run() {
                    if (res != null) {
                        apiCallback.onDataReceived(res);
                    } else {
                        apiCallback.onException(1, "上传失败");
                    }
                }
            });
        });
    }
}
