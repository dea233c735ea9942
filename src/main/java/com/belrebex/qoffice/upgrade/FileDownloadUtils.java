/*
 * Downloads an APK into the public Downloads directory, shows its progress in a notification and
 * then installs it. downloadApk uses the shared DOWNLOADING_IDS set to block a second run for the
 * same URL. Progress from DownloadSubscribe goes to both the notification and the static callback.
 * On completion the file is either installed directly or, for upgrade types, its MD5 is first
 * checked against the UpgradeVerDetail saved by UpgradeManager.checkUpdate; incremental downloads
 * are then rebuilt into a full APK with BsPatch. On both success and error the URL leaves the set
 * and the notification is cancelled.
 */
package com.belrebex.qoffice.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.baasappupgrade.UpgradeVerDetail;
import com.belrebex.qoffice.biz.clouddisk.DownloadSubscribe;
import com.belrebex.qoffice.biz.clouddisk.model.DownLoadFileInfo;
import com.belrebex.utils.BsPatch;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class FileDownloadUtils {
    /**
     * Base for notification ids; each download adds its URL hash to it, so different URLs normally
     * get separate notifications.
     */
    private static final int DOWNLOAD_ID = 11110000;
    /**
     * Values for the type argument of downloadApk: third-party files are installed without a
     * checksum, full upgrades are checked against getPkgMd5, and incremental upgrades are checked
     * against getDiffPkgMd5 and then patched.
     */
    public static final int TYPE_THIRD_DOWNLOAD = 3;
    public static final int TYPE_UPGRADE_FULL = 1;
    public static final int TYPE_UPGRADE_INCREAMENT = 2;
    /**
     * URLs whose download is running; shared with UpgradeManager.checkUpdate, which skips the
     * version check while this set is non-empty. Entries are removed in onError and at the end of
     * a successful onComplete.
     */
    public static final Set<String> DOWNLOADING_IDS = new HashSet<>();
    /**
     * One listener for every download: it receives progress per URL, onException(1, "") on failure
     * and onDataReceived(null) on success.
     */
    public static ApiCallback callback;
    /**
     * When false, no notification is posted or updated, but the callback still receives progress.
     */
    public static boolean isNotify = true;


    /**
     * 下载接口
     *
     * @param downloadUrl
     * @param fileName
     */
    public static void downloadApk(final Context context, String downloadUrl, String fileName,
                                   String title, final int type) {
        // A repeated request for a URL already in progress only shows a toast; the URL itself is
        // the duplicate key.
        if (DOWNLOADING_IDS.contains(downloadUrl)) {
            ToastUtil.show(context, context.getString(R.string.being_processed));
            return;
        }
        DOWNLOADING_IDS.add(downloadUrl);
        // The sum can overflow and wrap, which still gives an int id; URLs with equal hash codes
        // map to the same notification.
        final int NotiId = DOWNLOAD_ID + downloadUrl.hashCode();
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "download");
        // API levels 21 to 23 inclusive get a separate small icon; every other level uses the app
        // logo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setSmallIcon(R.drawable.mipush_small_notification);
        } else {
            builder.setSmallIcon(R.mipmap.logo);
        }
        builder.setContentTitle(title);
        builder.setAutoCancel(false);
        // Determinate bar on a 0 to 100 scale, matching the percent that
        // DownLoadFileInfo.currentProgress reports.
        builder.setProgress(100, 0, false);
        if (isNotify) {
            manager.notify(NotiId, builder.build());
        }
        // The same path is read again later for the MD5 check and for installing, so fileName
        // decides what gets verified.
        final String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileName;
        Observable.create(new DownloadSubscribe(downloadUrl, filePath, false))
                .compose(TransformUtils.schedule())
                .subscribe(new DisposableObserver<DownLoadFileInfo>() {
                    @Override
                    public void onNext(DownLoadFileInfo value) {
                        int currentProgress = value.currentProgress;
                        if (isNotify) {
                            builder.setContentText("下载进度：" + currentProgress + "%");
                            builder.setProgress(100, currentProgress, false);
                            Notification notification = builder.build();
                            // Set after build() on every update, so the notification cannot be
                            // cleared while the download is running.
                            notification.flags = Notification.FLAG_NO_CLEAR;
                            manager.notify(NotiId, notification);
                        }
                        if (callback != null) {
                            callback.onProgress(downloadUrl, currentProgress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(context, context.getString(R.string.disk_download_error));
                        if (callback != null) {
                            callback.onException(1, "");
                        }

                        // Freeing the URL lets the same download be started again; onComplete also
                        // calls this method for checksum and patch failures, so those paths clean
                        // up here too.
                        DOWNLOADING_IDS.remove(downloadUrl);
                        manager.cancel(NotiId);
                    }

                    @Override
                    public void onComplete() {
                        // Third-party downloads are installed as they are, with no checksum check.
                        if (type == TYPE_THIRD_DOWNLOAD) {
                            File file = new File(filePath);
                            AppCommonUtils.startInstallApk(context, file);
                        } else {
                            // Reads the detail that UpgradeManager.checkUpdate stored under the
                            // same key; its checksums describe the package that was offered.
                            UpgradeVerDetail upgradeVerDetail = SharePrefsManager.getInstance().getBean("newversionupgradeinfo", UpgradeVerDetail.class);
                            String diskMd5 = Md5Util.getFileMD5(filePath);
                            String serverMd5 = upgradeVerDetail.getPkgMd5();

                            // An incremental download is a patch file, so it is compared with the
                            // diff checksum instead of the full package checksum.
                            if (type == TYPE_UPGRADE_INCREAMENT) {
                                serverMd5 = upgradeVerDetail.getDiffPkgMd5();
                            }
                            // An empty disk MD5 counts as a mismatch, even when the server value
                            // is empty too.
                            if (!TextUtils.isEmpty(diskMd5) && diskMd5.equals(serverMd5)) {
                                if (type == TYPE_UPGRADE_FULL) {
                                    File file = new File(filePath);
                                    AppCommonUtils.startInstallApk(context, file);
                                } else {
                                    // The installed APK is the patch base; the patched result is
                                    // written to Downloads as the version name plus .apk, e.g.
                                    // 2.0.1.apk, and that file is installed rather than the
                                    // downloaded patch.
                                    String oldApkFilePath = context.getPackageResourcePath();
                                    String newApkFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + upgradeVerDetail.getAppVersion() + ".apk";
                                    String diffFilePath = filePath;
                                    try {
                                        BsPatch.bspatch(oldApkFilePath, newApkFilePath, diffFilePath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Returning right after onError keeps the success callback
                                        // and a second cleanup from running.
                                        onError(e);
                                        return;
                                    }
                                    File file = new File(newApkFilePath);
                                    AppCommonUtils.startInstallApk(context, file);
                                }
                            } else {
                                // A checksum mismatch takes the same failure path, so nothing is
                                // installed and the callback gets onException.
                                onError(new Exception("md5 mismatch"));
                                return;
                            }
                        }
                        // Reached only after an install has been started.
                        if (callback != null) {
                            callback.onDataReceived(null);
                        }
                        DOWNLOADING_IDS.remove(downloadUrl);
                        manager.cancel(NotiId);
                    }
                });
    }
}
