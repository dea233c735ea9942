/*
 * Declares the app's upload, download, avatar and mail-sharing operations without implementing
 * them. Callers receive results either through an ApiCallback passed as the last argument, in
 * which case the method returns void, or as an RxJava Observable they subscribe to. Several
 * overloads differ only in extra request params, an md5 and file name, or a progress listener.
 */
package com.belrebex.qoffice.file;

import android.graphics.Bitmap;
import android.util.Pair;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.protocol.emailshare.EmailInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.Response;

public interface IFileManager {
    void uploadAvatar(String file, ApiCallback<Void> callback);

    void checkAvatar(String uid, String avatarCheckSum, ApiCallback<Boolean> callback);

    void deleteAvatar(ApiCallback<Void> callback);

    void uploadFile(String file, String path, boolean compressImg, ApiCallback<String> callback);
    void uploadFileFullRes(String file, String path, boolean compressImg, ApiCallback<String> callback);

    void uploadFileFullRes(Map<String, String> params,String file, String path, boolean compressImg, ApiCallback<String> callback);

    /**
     * The only operation whose callback receives the raw OkHttp Response instead of a String,
     * Boolean or Void result.
     */
    void uploadUrlFile(Map<String, String> header, Map<String, String> params,
                       String preUrl, String postUrl, String file,
                       ApiCallback<Response> callback);

    void download(String path, String localPath, ApiCallback<String> callback);

    void download(Map<String, String> params, String path, String localPath, ApiCallback<String> callback);

    void download(Map<String, String> params,String md5,String fileName, String path, ApiCallback<String> callback);
    void download(String path, String localPath, DownloadProgressListener downloadListener, ApiCallback<String> callback);
    void downloadPath(String path, String downloadPath, ApiCallback<String> callback);

    Observable<String> upload(Bitmap bitmap, boolean isOriginal);

    Observable<String> upload(String file, boolean isOriginal);

    void upload(String file, boolean isOriginal, ApiCallback<String> callback);

    /**
     * Unlike the other upload overloads, this one emits a pair of strings instead of a single one.
     */
    Observable<Pair<String,String>> upload(String file);

    Observable<String> shareMail(EmailInfo emailInfo);

    Observable<String> uploadAvatar(Bitmap bitmap);

}
