/*
 * Downloads one URL into a local file as an RxJava source, resuming from a partial temp file and
 * reporting whole-percent progress. subscribe first checks for a finished file and takes the
 * resume offset from the temp file's length. It then sends a ranged request, registers the call
 * with DownloadManager under the rewritten URL, and streams the body into the temp file at that
 * offset. Finally it moves the temp file to the final path or hands it to FileStorageInterface.
 * The emitter gets zero or more progress items, then onComplete or onError. The fields hold
 * per-download state shared by every step of subscribe.
 */
package com.belrebex.qoffice.biz.clouddisk;

import com.belrebex.base.core.utils.IpReplaceUtils;
import com.belrebex.base.core.utils.OkHttpUtil;
import com.belrebex.core.common.jsbridge.CookieUtils;
import com.belrebex.filestorage.FileStorageInterface;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

public class DownloadSubscribe implements ObservableOnSubscribe<DownLoadFileInfo> {
    private String downloadUrl;
    private String downloadPath;
    /**
     * Bytes already in the temp file; it is both the write offset and the numerator of the
     * progress percentage.
     */
    private long downloadLength = 0;
    /**
     * Last emitted percentage, so each whole percent is emitted at most once; subscribe never
     * resets it, so it carries over if the same instance is subscribed again.
     */
    private int lastProgress = 0;
    private boolean needFileStorage = true;
    /**
     * The single object handed to every onNext; it is changed in place, so a subscriber that keeps
     * it sees later values.
     */
    private DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo();

    /**
     * Defaults needFileStorage to true, so a finished file goes to FileStorageInterface whenever
     * that storage is open.
     */
    public DownloadSubscribe(String downloadUrl, String downloadPath) {
        this(downloadUrl, downloadPath, true);
    }

    public DownloadSubscribe(String downloadUrl, String downloadPath, boolean needFileStorage) {
        this.downloadUrl = downloadUrl;
        this.downloadPath = downloadPath;
        downLoadFileInfo.url = downloadUrl;
        this.needFileStorage = needFileStorage;
    }

    @Override
    public void subscribe(ObservableEmitter<DownLoadFileInfo> emitter) throws Exception {
        File file = new File(downloadPath);
        // An existing final file counts as done: the stream completes with no progress items and
        // no request is made.
        if (file.exists()) {
            emitter.onComplete();
            return;
        }
        // The temp file's length is the resume point, e.g. 1000 bytes already written gives the
        // header bytes=1000-.
        File tempFile = new File(downloadPath + ".yb");//临时文件
        if (tempFile.exists()) {
            //从断点下载
            downloadLength = tempFile.length();
        } else {
            downloadLength = 0;
        }

        Request.Builder builder = new Request.Builder();
        //确定下载的范围，添加此头，则服务端就可以按照我们指定的范围发送数据
        builder.addHeader("RANGE", "bytes=" + downloadLength + "-");
        downloadUrl = IpReplaceUtils.replaceUrls(downloadUrl);
        //确定下载范围后，构建真正的下载请求
        Request request = builder.url(downloadUrl)
                .addHeader("Cookie", CookieUtils.getDownloadCookie())
                .build();
        Call call = OkHttpUtil.getFileClient().newCall(request);
        // Registering the call lets other code find it by URL; the read loop stops when the call
        // is canceled and reports progress only while it is still registered.
        DownloadManager.getInstance().putDownCalls(downloadUrl, call);
        Response response = null;
        String msg = "下载失败";
        // Only SSLException is caught here, and it changes the error text; any other exception
        // from execute leaves subscribe, and RxJava delivers it as onError.
        try {
            //同步请求
            response = call.execute();
        } catch (SSLException e) {
            e.printStackTrace();
            msg = "请检查代理设置";
        }
        // A missing response and a failure status are handled alike: close what exists, unregister
        // the call and end with the chosen message.
        if (response == null || !response.isSuccessful()) {
            if (response != null) {
                response.close();
            }
            DownloadManager.getInstance().rmDownCalls(downloadUrl);
            emitter.onError(new Throwable(msg));
            return;
        }
        if (response.code() == 206) {//若要断点续传，返回必须是206
            try {
                String s1 = response.header("Content-Range");
                // Content-Range looks like "bytes 1000-4999/5000"; the part after "/" is the full
                // size, 5000. If it cannot be parsed, the size stays unknown and writing still
                // continues at the resume offset.
                downLoadFileInfo.fileSize = Long.valueOf(s1.split("\\/")[1]);
            } catch (Exception e) {
                downLoadFileInfo.fileSize = 0L;
            }
        } else if (response.code() == 200) {
            downLoadFileInfo.fileSize = response.body().contentLength();
            downloadLength = 0;
        }
        InputStream is = null;  //将下载的数据把更新到文件中
        RandomAccessFile randomAccessFile = null;
        try {
            // Mode "rwd" makes each write reach storage before it returns, so the temp file's
            // length matches the bytes counted for a later resume.
            randomAccessFile = new RandomAccessFile(tempFile, "rwd");
            randomAccessFile.seek(downloadLength);  //跳过已经下载的字节
            is = response.body().byteStream();
            //调用流的read方法读取
            byte[] buf = new byte[2048];
            int len;
            while ((len = is.read(buf)) != -1) {
                //下载暂停后把请求移去，　这里就抛出异常，避免继续往本地文件里写数据
                if (call.isCanceled()) {
                    // Throwing sends control to the catch below, which reports the error and
                    // returns, leaving the temp file in place so a later subscribe resumes from
                    // its length.
                    throw new StreamResetException(ErrorCode.CANCEL);
                }
                randomAccessFile.write(buf, 0, len);
                downloadLength += len;
                if (DownloadManager.getInstance().getDownCalls(downloadUrl) != null && downLoadFileInfo.fileSize > 0) {
                    //计算当前下载进度
                    int progress = (int) (downloadLength * 100.0 / downLoadFileInfo.fileSize);
                    if (lastProgress != progress) {
                        lastProgress = progress;
                        downLoadFileInfo.currentSize = downloadLength;
                        downLoadFileInfo.currentProgress = progress;

                        emitter.onNext(downLoadFileInfo);
                    }
                }
            }
            randomAccessFile.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
            return;
        } finally {
            if (is != null) {
                is.close();
            }
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }

        }

        //文件下载完成后，写入分区存储
        if (FileStorageInterface.isOpen() && needFileStorage) {
            // With storage open and wanted, the finished temp file is written to the final path
            // through FileStorageInterface instead of being renamed.
            FileStorageInterface.writeFile(tempFile, downloadPath);
        } else {
            //文件下载成功后，移除文件标记
            tempFile.renameTo(new File(downloadPath));
        }

        // The call is unregistered here on success and on the failed-response path.
        DownloadManager.getInstance().rmDownCalls(downloadUrl);
        emitter.onComplete();
    }
}
