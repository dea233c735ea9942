/*
 * Resolves a contact's head portrait to a local file path: first a lookup of the per-account file
 * under the app's files directory, then, if that fails, a download from the contact server into
 * that same file. getAvatarPath chains the two, so once a download succeeds, later calls for the
 * account find the kept file. Downloads wait for the contact request dependency, which supplies
 * the host, port and access token. One shared instance holds the Application that gives the files
 * directory.
 */
package com.huawei.hwmbiz.contact.api.impl;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.contact.cache.model.HeadPortraitInfoModel;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

import java.io.File;
import java.util.Locale;

import rxhttp.wrapper.RxHttp;

/**
 * Contacts' head portraits: kept as files under the app's files dir, one per account, and
 * downloaded from the contact server when not kept yet.
 */
public class HeadPortraitInfoImpl {
    private static final String TAG = "HeadPortraitInfoImpl";

    private static HeadPortraitInfoImpl instance;

    private final Application application;

    private HeadPortraitInfoImpl(Application application) {
        this.application = application;
    }

    /**
     * The first caller's application is kept, and the argument of any later call is ignored.
     */
    public static synchronized HeadPortraitInfoImpl getInstance(android.app.Application application) {
        if (instance == null) {
            instance = new HeadPortraitInfoImpl(application);
        }
        return instance;
    }

    /**
     * The kept file's path, or "" when the account has none kept.
     */
    public Observable<String> getAvatarPathLocal(String account) {
        return Observable.fromCallable(() -> {
            File file = avatarFile(account);
            // A missing file gives an empty string rather than an error, and getAvatarPath reads
            // that as the signal to download. An empty account also gives an empty string.
            return file != null && file.exists() ? file.getPath() : "";
        });
    }

    /**
     * The kept file's path, else the downloaded one; nothing is emitted when neither is had.
     */
    public Observable<String> getAvatarPath(String account) {
        return getAvatarPathLocal(account).flatMap(path -> {
            if (!TextUtils.isEmpty(path)) {
                return Observable.just(path);
            }
            // A failed download completes without emitting, so subscribers see neither a path nor
            // an error.
            return downloadHeadPortrait(account).map(HeadPortraitInfoModel::getPath)
                .onErrorResumeNext(Observable.empty());
        });
    }

    public Observable<HeadPortraitInfoModel> downloadHeadPortrait(String account) {
        File file = avatarFile(account);
        if (file == null) {
            // An empty account fails here, before any dependency wait or request.
            return Observable.error(new IllegalArgumentException("empty account"));
        }
        return ContactRequestDepency.waitContactRequestDepency(application).take(1).flatMap(depency -> {
            String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/users/%s/avatar",
                depency.getHost(), depency.getPort(), account);
            HCLog.d(TAG, "[downloadHeadPortrait] url " + url);
            return RxHttp.get(url)
                .addHeader("X-Access-Token", depency.getToken())
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .asDownload(file.getPath(), progress -> { });
        }).map(path -> new HeadPortraitInfoModel(account, path));
    }

    private File avatarFile(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        // Any character other than a letter, digit, underscore or hyphen becomes an underscore, so
        // the account a.b@c is kept as a_b_c.png in the headportrait folder.
        return new File(new File(application.getFilesDir(), "headportrait"), account.replaceAll("[^A-Za-z0-9_-]", "_") + ".png");
    }
}
