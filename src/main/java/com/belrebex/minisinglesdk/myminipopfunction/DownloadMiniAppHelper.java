/*
 * Resolves where a mini app's web package lives on local storage, then decides from the stored
 * version and the update mode whether to open the cached copy, download first, download in the
 * background or ask the user. Packages sit under the internal short-app cache dir as
 * appId/version, with the dots in the version replaced by underscores. The installed version and
 * package path are kept in MiniSharePrefsManager under the app_version_ and app_cache_path_ keys.
 * Downloads go through FileManager and are optionally decrypted, bspatched for diff packages and
 * unzipped; the entry URL is then taken from plugin.json or index.html. loadCacheFragment pushes
 * WebView fragments onto the hosting MiniAppInterface, reusing any stack kept in MiniStackManager,
 * while DownLoadMiniAppCallBack carries progress and outcome and the shared appDownloadQueue stops
 * a second download of an app already marked as downloading.
 */
package com.belrebex.minisinglesdk.myminipopfunction;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.coreinterface.ApiDownloadCallback;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.utils.AESUtils;
import com.belrebex.minisinglesdk.utils.FileManager;
import com.belrebex.minisinglesdk.utils.FileUtils;
import com.belrebex.minisinglesdk.utils.LogTimeDataManager;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.MiniSharePrefsManager;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.MyLogPrintUtils;
import com.belrebex.minisinglesdk.utils.NetworkUtils;
import com.belrebex.minisinglesdk.utils.SpUtils;
import com.belrebex.minisinglesdk.utils.ZipUtils;
import com.belrebex.minisinglesdk.widget.dialog.DialogUtils;
import com.belrebex.utils.BsPatch;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Stack;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Holds the state of one load: loadMiniTypeApp overwrites the fields on each call, and the
 * download callbacks and loadCacheFragment read them later, so a call made while a download is
 * running changes what that download's completion handling sees.
 */
public class DownloadMiniAppHelper {

    private Context mContext;
    /**
     * Directory handed to loadSuccess as the cache path; loadMiniTypeApp sets it to the new
     * version's dir, and loadCacheFile replaces it with the dir it actually checked, which in
     * modes 1 and 2 is the older local version.
     */
    private String cachePath;
    /**
     * Entry URL built as file: plus an absolute path, possibly followed by navibar query
     * parameters; empty until a package is resolved.
     */
    private String homeUrl = "";
    /**
     * Navigation color from the color field of plugin.json; it is appended without '#' to
     * index.html URLs and reset to null before the download of an update the user accepted.
     */
    private String pluginColor;
    private SmallAppInfo mSmallApp;
    private String mDownloadUrl;
    private boolean disableCache; //true 表示禁用缓存
    private String relativePath;
    private boolean fromFragment;//true表示从小程序内部打开其他的小程序
    private String param;
    /**
     * Update policy: 0 and 3 download with a loading dialog, 1 opens the cache and downloads in
     * the background, and 2 opens the cache and asks; it is taken from the app config only when
     * the stored version differs.
     */
    private int updateMode = 1;//更新模式
    private boolean onlyDownload = false;//只是预加载
    /**
     * Set true when a download starts and false in removeTask; appDownloadQueue entries are
     * checked for it so that a duplicate download is skipped.
     */
    public boolean isDownload;//是否正在下载
    private int appId;
    /**
     * Navigation style read from the naviStyle field of plugin.json and passed to the home page
     * fragment.
     */
    private int naviStyle = 0;//导航栏样式
    /**
     * Start time of the download; the elapsed millis since then are saved as
     * down_load_time_mini_app plus the appId and later subtracted in the startup timing in
     * loadCacheFragment.
     */
    private long currentTime;
    private DownLoadMiniAppCallBack callBack;
    /**
     * An existing cached directory of an experience build is deleted before it could be loaded, so
     * such builds are always fetched again.
     */
    private boolean isExperience;//是否是体验版
    public Call mCall;//下载对象

    public SmallAppInfo getmSmallApp() {
        return mSmallApp;
    }

    /**
     * Receiver of load events; for progress, hideLoad, loadFailed and unZipFailed, downLoadMiniApp
     * prefers the callback stored on the appDownloadQueue entry for the same app id over the one
     * passed in.
     */
    public interface DownLoadMiniAppCallBack {
        /**
         * 显示loading
         */
        void showloadPrepare();

        void hideLoad();

        /**
         * @param downloadProgress 下载进度
         * @param downLoadUrl
         * @param appId
         */
        void loadProgress(int downloadProgress, String downLoadUrl, int appId);

        /**
         * 加载成功
         *
         * @param isDownload
         * @param url        地址
         * @param cachePath  文件缓存地址
         */
        void loadSuccess(boolean isDownload, String url, String cachePath);

        /**
         * Sent when unzipping succeeded but the dialog-driven load found no index.html.
         */
        void loadFailed();

        /**
         * Sent from onException right after hideLoad; the download URL is appended to the reason.
         */
        void downloadFailed(int code, String reason);

        /**
         * Sent with true after a background download in update mode 1 has installed the new
         * version.
         */
        void shouldUpdate(boolean kill);

        /**
         * Sent instead of showloadPrepare when a foreground download is needed but no network is
         * available; nothing is downloaded then.
         */
        void netError();

        /**
         * Sent when unzipping fails or any step after the download throws, but only when
         * updateMode is neither 1 nor 2.
         */
        void unZipFailed();

        /**
         * Sent when the user accepts the update dialog in mode 2, before the foreground download
         * starts.
         */
        void upDataTitle();
    }


    /**
     * Full load, which opens the app once it is resolved.
     */
    public void loadMiniTypeApp(Context mContext, SmallAppInfo mSmallApp, DownLoadMiniAppCallBack callBack) {
        loadMiniTypeApp(mContext, mSmallApp, false, callBack);
    }

    /**
     * Copies the load settings out of mSmallApp, then chooses between the cache, a foreground
     * download, a background download and an update prompt by comparing the stored app_version_
     * value with the version in mSmallApp.
     */
    public void loadMiniTypeApp(Context mContext, SmallAppInfo mSmallApp, boolean onlyDownload, DownLoadMiniAppCallBack callBack) {
        isExperience = mSmallApp.isExperience;
        this.mSmallApp = mSmallApp;
        this.mContext = mContext;
        this.disableCache = mSmallApp.disableCache;
        this.relativePath = mSmallApp.relativePath;
        this.onlyDownload = onlyDownload;
        this.fromFragment = mSmallApp.fromFragment;
        this.callBack = callBack;
        this.param = mSmallApp.param;
        this.appId = mSmallApp.getAppId();
        String parentFilePath;
        String childFilePath;
        // Example: app id 42 gives the cache dir plus /42, and version 1.2.3 gives the child dir
        // 1_2_3, so the package unpacks into the cache dir plus /42/1_2_3.
        parentFilePath = FileUtils.getInternalShortAppCacheDir(mContext) + File.separator + "" + mSmallApp.getAppId();
        childFilePath = mSmallApp.getVersion();
        if (childFilePath.contains(".")) {
            childFilePath = childFilePath.replaceAll("\\.", "_");
        }
        File file = new File(parentFilePath);
        // mkdir creates only this last level, so the cache dir above it must already exist.
        if (!file.exists()) {
            file.mkdir();
        }
        cachePath = getCurrentFileDir(parentFilePath,childFilePath);
        // Stored when a download finishes installing; empty means this app was never installed
        // here.
        String local_version = MiniSharePrefsManager.getInstance().getFloatString("app_version_" + mSmallApp.getAppId());//获取本地版本
        if (!TextUtils.isEmpty(local_version)) {
            // Same version: loadCacheFile opens its directory, or downloads when that directory
            // has neither index.html nor a usable plugin.json.
            if (local_version.equals(mSmallApp.getVersion())) {//如果有缓存
                Log.e("startmini===", "equals_version——有缓存加载缓存" + local_version);
                loadCacheFile(parentFilePath, local_version, childFilePath, callBack);
            } else {//本地版本与新版本不一致
                // Without a config, updateMode keeps its previous value, which is 1 at first.
                if (mSmallApp.getConfig() != null) {
                    updateMode = mSmallApp.getConfig().getUpdateMode();
                }
                String filePath = getCurrentFileDir(parentFilePath,childFilePath);
                File zipFile = new File(filePath);
                // Experience builds skip the update policy and always download in the foreground.
                if (isExperience) {
                    if (zipFile.exists()) {
                        FileUtils.deleteAll(zipFile);
                    }
                    downLoadMiniApp(parentFilePath, filePath, true, callBack);
                } else {
                    switch (updateMode) {
                        // Modes 0 and 3 block on a foreground download of the new version.
                        case 0:
                        case 3:
                            Log.e("startmini===", "downLoadMiniApp_更新下载" + local_version);
                            downLoadMiniApp(parentFilePath, filePath, true, callBack);
                            break;
                        case 1:
                            // loadCacheFile returns false once it has opened the old version, and
                            // the new one then downloads quietly; true means it has already
                            // started a foreground download instead.
                            if (!loadCacheFile(parentFilePath, local_version, childFilePath, callBack)) {//已加载缓存，后台下载新版本
                                downLoadMiniApp(parentFilePath, filePath, false, callBack);
                            }
                            break;
                        case 2:
                            // Mode 2 also opens the old version first and then asks; declining
                            // leaves the old version open and downloads nothing.
                            if (!loadCacheFile(parentFilePath, local_version, childFilePath, callBack)) {
                                DialogUtils.showDialog(mContext, "小程序有新版本，是否更新", new Runnable() {
                                    @Override
                                    public void run() {
                                        pluginColor = null;
                                        // Switching to mode 3 makes later failure handling send
                                        // unZipFailed, as in the foreground modes.
                                        updateMode = 3;
                                        if (callBack != null) {
                                            callBack.upDataTitle();
                                        }
                                        downLoadMiniApp(parentFilePath, filePath, true, callBack);
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            }
                            break;
                    }
                }
            }
        } else {//没有本地版本，直接下载
            Log.e("startmini===", "downLoadMiniApp_第一次直接下载" + local_version);
            // A first install goes straight to a foreground download into the new version's dir.
            downLoadMiniApp(parentFilePath, getCurrentFileDir(parentFilePath,childFilePath), true, callBack);
        }

    }

    @NotNull
    private String getCurrentFileDir(String parentFilePath, String childFilePath) {
        return parentFilePath + File.separator + childFilePath;
    }

    //如果有缓存执行直接加载缓存，如果没有缓存下载文件
    private boolean loadCacheFile(String parentFilePath,
                                  String local_version,
                                  String childFilePath,
                                  DownLoadMiniAppCallBack callBack) {
        // Returns false when cached content was opened and true when it fell back to a foreground
        // download. In modes 1 and 2 it looks in the stored version's dir (local 1.0.0 gives
        // appId/1_0_0), otherwise in the new version's dir; cachePath is set to whichever dir was
        // checked.
        String zipUnpackPath;
        if (updateMode == 1 || updateMode == 2) {//更新模式为1和2时用本地版本路径
            if (!TextUtils.isEmpty(local_version) && local_version.contains(".")) {
                local_version = local_version.replaceAll("\\.", "_");
            }
            zipUnpackPath = getCurrentFileDir(parentFilePath,local_version);
        } else {//其他模式用新版本路径
            zipUnpackPath = getCurrentFileDir(parentFilePath,childFilePath);
        }
        this.cachePath = zipUnpackPath;
        LogTimeDataManager.saveLogTime("startZip", System.currentTimeMillis());
        File zipFile = new File(zipUnpackPath);
        if (isExperience) {
            if (zipFile.exists()) {
                FileUtils.deleteAll(zipFile);
            }
        }
        File indexHtml = new File(zipUnpackPath + File.separator + "index.html");
        // A dir with index.html goes through loadMiniCacheSource, which still prefers plugin.json
        // when that file is present.
        if (zipFile != null && zipFile.exists() && indexHtml != null && indexHtml.exists()) {
            Log.e("startmini===", "indexHtml.exists()=文件存在");
            loadMiniCacheSource(zipUnpackPath, callBack);
            return false;
        }
        // Without index.html, a plugin.json whose indexURL resolves also counts as cached content.
        File pluginFile = new File(zipUnpackPath + File.separator + "plugin.json");
        if (pluginFile != null && pluginFile.exists()) {
            Log.e("startmini===", "plugin.json=文件存在");
            if (loadHwPluginJson(pluginFile, zipUnpackPath, callBack)) return false;
        }
        String filePath = getCurrentFileDir(parentFilePath,childFilePath);
        Log.e("startmini===", "not_plugin.json&index.html=文件不存在=====todownLoadMiniApp");
        // Nothing loadable was found: the new version is downloaded into its own dir, not into the
        // dir just checked.
        downLoadMiniApp(parentFilePath, filePath, true, callBack);
        return true;
    }

    /**
     * 加载缓存的加载文件
     *
     * @param dirPath
     */
    private void loadMiniCacheSource(String dirPath, DownLoadMiniAppCallBack callBack) {
        // plugin.json takes precedence over index.html when both exist.
        File pluginFile = new File(dirPath + File.separator + "plugin.json");
        if (pluginFile.exists()) {
            if (loadHwPluginJson(pluginFile, dirPath, callBack)) return;
        }
        File indexHtml = new File(dirPath + File.separator + "index.html");
        homeUrl = "file:" + indexHtml.getAbsolutePath();
        if (!TextUtils.isEmpty(pluginColor)) {
            // Example: color #1A2B3C yields file:/.../index.html?navibar=h5&navibarColor=1A2B3C.
            homeUrl = homeUrl + "?navibar=h5&navibarColor=" + pluginColor.replaceAll("#", "");
        }
        // false marks the page as coming from the cache, so a saved page stack is not cleared for
        // being stale.
        loadCacheFragment(false, homeUrl);
    }

    /**
     * Reads indexURL, appId, color and naviStyle from plugin.json and opens the page they point
     * to, returning true only when a page was opened; malformed JSON or an unreadable file returns
     * false. color and naviStyle are stored even when it returns false.
     */
    private boolean loadHwPluginJson(File pluginFile, String dirPath, DownLoadMiniAppCallBack callBack) {
        try {
            String string = org.apache.commons.io.FileUtils.readFileToString(pluginFile, "utf-8");
            JSONObject jsonObject = new JSONObject(string);
            String filePath = jsonObject.optString("indexURL");
            String appId = jsonObject.optString("appId");
            pluginColor = jsonObject.optString("color");
            naviStyle = jsonObject.optInt("naviStyle");
            Log.e("Start_downloadtime===", "hw_=====" + string);
            if (!TextUtils.isEmpty(filePath)) {
                // Without an appId, indexURL is taken as relative to the package dir: dir /d and
                // indexURL a/index.html give file:/d/a/index.html.
                if (TextUtils.isEmpty(appId)) {
                    if (!dirPath.endsWith("/")) {
                        dirPath = dirPath + "/";
                    }
                    homeUrl = "file:" + dirPath + filePath;
                    Log.d("tag", "@@@@ homeUrl:" + homeUrl);
                    loadCacheFragment(false, homeUrl);
                    return true;
                }
                // With an appId, whatever follows its first occurrence in indexURL is appended to
                // the dir: indexURL pkg/42/pages/index.html and appId 42 give file: plus the dir
                // plus /pages/index.html. If appId is absent from indexURL or ends it, false is
                // returned.
                int index = filePath.indexOf(appId);
                if (index != -1) {
                    String substring = filePath.substring(index + appId.length());
                    System.out.println(substring);
                    if (!TextUtils.isEmpty(substring)) {
                        homeUrl = "file:" + dirPath + substring;
                        Log.d("tag", "@@@@ homeUrl:" + homeUrl);
                        loadCacheFragment(false, homeUrl);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param parentFilePath
     * @param zipUnpackPath
     * @param isShowLoadingDialog 是否显示loading
     * @param callBack
     */
    private void downLoadMiniApp(String parentFilePath,
                                 String zipUnpackPath,
                                 boolean isShowLoadingDialog,
                                 DownLoadMiniAppCallBack callBack) {
        // Downloads into parentFilePath and unpacks into zipUnpackPath; with isShowLoadingDialog
        // it opens the app when done, without it it only installs the new version. mCurrentStack
        // is reset before any early return.
        MiniStackManager.mCurrentStack = new Stack<>();//重置当前的stack为新的
        String mDownloadUrl = mSmallApp.getAppUrl();
        // Diff releases download only the diff package, which is patched against the previously
        // installed package after the download.
        if (mSmallApp.isDiff() && !TextUtils.isEmpty(mSmallApp.getDiffPkgUrl())) {
            mDownloadUrl = mSmallApp.getDiffPkgUrl();
        }
        LogUtils.log("Key===:" + appId);
        if (isShowLoadingDialog) {
            // The network check applies only to foreground downloads; background ones go ahead and
            // hide the loader.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {      //判断网络连接
                callBack.netError();
                return;
            }
            callBack.showloadPrepare();
        } else {
            callBack.hideLoad();
        }
        LogTimeDataManager.saveLogTime("StartDownload", System.currentTimeMillis());
        // When this app already has a queue entry marked as downloading, the call returns after
        // the loader was shown and leaves the reporting to that download.
        if (CollectionsUtil.isNotEmpty(MiniStackManager.appDownloadQueue)) {
            if (MiniStackManager.appDownloadQueue.containsKey(appId)) {
                Log.e("Start_downloadtime===", "appDownloadQueue.appId==" + appId + "appDownloadQueue.value===" + MiniStackManager.appDownloadQueue.get(appId) + "====isDownload===" + MiniStackManager.appDownloadQueue.get(appId).isDownload + System.currentTimeMillis());
                if (null != MiniStackManager.appDownloadQueue.get(appId) && MiniStackManager.appDownloadQueue.get(appId).isDownload) {
                    Log.e("Start_downloadtime===", "containsKey--&isDownload==return==" + System.currentTimeMillis());
                    return;
                }
            }
        }
        isDownload = true;
        currentTime = System.currentTimeMillis();
        Log.e("Start_downloadtime===", "" + System.currentTimeMillis());
        // Captured for the lambda, which reads appId and mSmallApp through the helper whenever
        // progress arrives.
        DownloadMiniAppHelper helper = DownloadMiniAppHelper.this;
        String finalDownloadUrl = mDownloadUrl;
        FileManager.getInstance().downloadMiIniApp(mDownloadUrl, parentFilePath,
                progress -> {
                    // Progress is reported only for foreground downloads.
                    if (isShowLoadingDialog) {
                        if (null != MiniStackManager.appDownloadQueue.get(helper.appId)
                                && null != MiniStackManager.appDownloadQueue.get(helper.appId).callBack) {
                            DownLoadMiniAppCallBack callBack1 = MiniStackManager.appDownloadQueue.get(helper.appId).callBack;
                            if (null != callBack1) {
                                callBack1.loadProgress(progress, finalDownloadUrl, helper.mSmallApp.getAppId());
                            } else {
                                callBack.loadProgress(progress, finalDownloadUrl, helper.mSmallApp.getAppId());
                            }
                        } else {
                            callBack.loadProgress(progress, finalDownloadUrl, helper.mSmallApp.getAppId());
                        }
                    }
                }, new ApiDownloadCallback<String>() {

                    @Override
                    public void okHttpCall(Call call) {
                        Log.e("startmini===:", "call====" + call);
                    }

                    @Override
                    public void onDataReceived(String downloadPath) {
                        LogTimeDataManager.saveLogTime("endDownload", System.currentTimeMillis());
                        // Elapsed download time in millis: a start of 10000 and a finish at 12500
                        // store "2500".
                        MiniSharePrefsManager.getInstance().setString("down_load_time_mini_app" + appId, System.currentTimeMillis() - currentTime + "");
                        if (null != MiniStackManager.appDownloadQueue.get(appId)
                                && null != MiniStackManager.appDownloadQueue.get(appId).callBack) {
                            DownLoadMiniAppCallBack callBack1 = MiniStackManager.appDownloadQueue.get(appId).callBack;
                            if (callBack1 != null) {
                                callBack1.hideLoad();
                            } else {
                                callBack.hideLoad();
                            }
                        } else {
                            callBack.hideLoad();
                        }
                        // An empty path or a missing file ends the handler without a further
                        // callback.
                        if (!TextUtils.isEmpty(downloadPath)) {
                            File zipFile = new File(downloadPath);
                            if (zipFile != null && zipFile.exists()) {
                                LogTimeDataManager.saveLogTime("startZip", System.currentTimeMillis());
                                LogTimeDataManager.saveLogTime("zipSize", zipFile.length());
                                boolean isDecrypt = false;
                                String patchedPath = downloadPath;
                                try {
                                    // Diff path: bspatch is called with the file saved under
                                    // app_cache_path_ and the downloaded file, which is decrypted
                                    // first when needed and passed twice; the new version and path
                                    // are recorded right away.
                                    if (mSmallApp.isDiff() && !TextUtils.isEmpty(mSmallApp.getDiffPkgUrl())) {
                                        try {
                                            String lastCachePath = MiniSharePrefsManager.getInstance().getFloatString("app_cache_path_" + mSmallApp.getAppId());
                                            if (mSmallApp.isDecrypt()) {
                                                String decrypt = AESUtils.decryptResultFile(
                                                        zipFile, mSmallApp.getAppId() + "");
                                                // Marks the file as already decrypted so that the
                                                // unzip step does not decrypt it again.
                                                isDecrypt = true;
                                                patchedPath = decrypt;
                                                BsPatch.bspatch(lastCachePath, decrypt, decrypt);
                                            } else {
                                                BsPatch.bspatch(lastCachePath, downloadPath, downloadPath);
                                            }
                                            MiniSharePrefsManager.getInstance().setFloatString("app_version_" + mSmallApp.getAppId(), mSmallApp.getVersion());
                                            MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + mSmallApp.getAppId(), patchedPath);
                                            SpUtils.putCurrentSmallInfo(mSmallApp);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            removeTask();
                                            // Rethrown so the outer catch reports through
                                            // zipFileCatch, after the queue entry was removed.
                                            throw e;
                                        }
                                    }
                                    String unCompressionPath = patchedPath;
                                    // A full encrypted package is decrypted here;
                                    // decryptResultFile returns the path of the decrypted file,
                                    // and that file is unzipped.
                                    if (mSmallApp.isDecrypt() && !isDecrypt) {
                                        unCompressionPath = AESUtils.decryptResultFile(zipFile, mSmallApp.getAppId() + "");
                                    }
                                    try {
                                        // Unzips with the default charset first and, if that
                                        // throws, again with GBK for archives with Chinese entry
                                        // names; if both fail, the first error is reported.
                                        ZipUtils.unZipFiles(unCompressionPath, zipUnpackPath);
                                        MyLogPrintUtils.releasePrint("download", "zipfirst---->解压成功");
                                    } catch (Exception e) {
                                        try {
                                            ZipUtils.unZipFiles(unCompressionPath, zipUnpackPath, Charset.forName("GBK"));
                                            MyLogPrintUtils.releasePrint("download", "zipSecoend---->含有中文的解压");
                                        } catch (Exception exception) {
                                            zipFileCatch(e, zipUnpackPath, callBack);
                                            return;
                                        }
                                    }
                                    //是否打开小程序
                                    if (isShowLoadingDialog) {
                                        // Foreground: the package is opened at once, and the
                                        // version and path are saved only once an entry page is
                                        // found.
                                        File file = new File(zipUnpackPath + File.separator + "plugin.json");
                                        // When plugin.json resolves, loadHwPluginJson has already
                                        // opened the page.
                                        if (file.exists() && loadHwPluginJson(file, zipUnpackPath, callBack)) {
                                            //更新缓存的版本号和路径
                                            MiniSharePrefsManager.getInstance().setFloatString("app_version_" + mSmallApp.getAppId(), mSmallApp.getVersion());
                                            MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + mSmallApp.getAppId(), patchedPath);
                                            return;
                                        }
                                        File indexHtml = new File(zipUnpackPath + File.separator + "index.html");
                                        Log.d("tag", "@@@@ indexHtml path:" + indexHtml.getAbsolutePath());
                                        if (indexHtml != null && indexHtml.exists()) {
                                            homeUrl = "file:" + indexHtml.getAbsolutePath();
                                            if (!TextUtils.isEmpty(pluginColor)) {
                                                homeUrl = homeUrl + "?navibar=h5&navibarColor=" + pluginColor.replaceAll("#", "");
                                            }
                                            Log.e("startmini===", "pluginColor" + pluginColor);
                                            MiniSharePrefsManager.getInstance().setFloatString("app_version_" + mSmallApp.getAppId(), mSmallApp.getVersion());
                                            MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + mSmallApp.getAppId(), patchedPath);
                                            // true tells loadCacheFragment that this is a fresh
                                            // download, so any saved page stack of the app is
                                            // cleared.
                                            loadCacheFragment(true, homeUrl);
                                        } else {
                                            //index文件不存在，通知加载失败
                                            LogUtils.log("download load failed indexHtml not exists");
                                            Log.e("startmini===", "indexHtml.exists()_loadFailed");
                                            // loadFailed is skipped when the host Activity is
                                            // already gone.
                                            removeTask();
                                            if (hasFinished()) {
                                                return;
                                            }
                                            MiniSharePrefsManager.getInstance().setString("down_load_time_mini_app" + appId, System.currentTimeMillis() - currentTime + "");
                                            if (null != MiniStackManager.appDownloadQueue.get(appId)
                                                    && null != MiniStackManager.appDownloadQueue.get(appId).callBack) {
                                                DownLoadMiniAppCallBack callBack1 = MiniStackManager.appDownloadQueue.get(appId).callBack;
                                                if (callBack1 != null) {
                                                    callBack1.loadFailed();
                                                } else {
                                                    callBack.loadFailed();
                                                }
                                            } else {
                                                callBack.loadFailed();
                                            }
                                            removeTask();
                                            if (hasFinished()) {
                                                return;
                                            }
                                        }
                                    } else {//更新版本
                                        // Background download: the new version is recorded for the
                                        // next launch and nothing is opened; callers in mode 1
                                        // learn of it through shouldUpdate.
                                        removeTask();
                                        MiniSharePrefsManager.getInstance().setFloatString("app_version_" + mSmallApp.getAppId(), mSmallApp.getVersion());
                                        MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + mSmallApp.getAppId(), patchedPath);
                                        SpUtils.putCurrentSmallInfo(mSmallApp);
                                        if (updateMode == 1) {//模式为1时通知需要更新
                                            if (callBack != null) {
                                                callBack.shouldUpdate(true);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Decrypt, patch and other failures here end the same way as
                                    // an unzip failure.
                                    zipFileCatch(e, zipUnpackPath, callBack);
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(int code, String string) {
                        // A download error calls hideLoad and downloadFailed on the callback
                        // passed in, whatever the update mode.
                        LogTimeDataManager.saveLogTime("downloadError", System.currentTimeMillis());
                        removeTask();
                        Log.e("ministart===", "Exception:reason:" + string);
                        callBack.hideLoad();
                        callBack.downloadFailed(code, string + finalDownloadUrl);
                    }

                    @Override
                    public void onProgress(Object o, int i) {

                    }
                });
    }

    /**
     * Common failure path: logs the stack trace and removes the queue entry. If the host is still
     * alive, it saves the elapsed time and sends unZipFailed for any mode other than 1 and 2;
     * those two modes get no callback here.
     */
    private void zipFileCatch(Exception e, String zipUnpackPath, DownLoadMiniAppCallBack callBack) {
        LogTimeDataManager.saveLogTime("zipError", System.currentTimeMillis());
        Log.e("startmini===", "Exception" + MiniSingleUtils.getStackTrace(e));
        MyLogPrintUtils.releasePrint("download", "zipError---->Exception:" + MiniSingleUtils.getStackTrace(e));
        LogUtils.log("download load failed exception:" + MiniSingleUtils.getStackTrace(e));
        removeTask();
        if (hasFinished()) {
            return;
        }
        MiniSharePrefsManager.getInstance().setString("down_load_time_mini_app" + appId,
                System.currentTimeMillis() - currentTime + "");
        if (updateMode != 1 && updateMode != 2) {//通知解压失败
            if (null != MiniStackManager.appDownloadQueue.get(appId)
                    && null != MiniStackManager.appDownloadQueue.get(appId).callBack) {
                DownLoadMiniAppCallBack callBack1 = MiniStackManager.appDownloadQueue.get(appId).callBack;
                if (callBack1 != null) {
                    callBack1.unZipFailed();
                } else {
                    callBack.unZipFailed();
                }
            } else {
                callBack.unZipFailed();
            }
        }
    }

    /**
     * 删除正在下载的流程
     */
    private void removeTask() {
        // Clears the flag and removes the entry for appId from appDownloadQueue, but only when
        // this helper is among the map's values; when it is not queued, the map is left alone.
        isDownload = false;
        synchronized (this) {
            if (MiniStackManager.appDownloadQueue.containsValue(this)) {
                MiniStackManager.appDownloadQueue.remove(appId);
            }
        }
        Log.e("startmini===:", "remove--appDownloadQueue===" + MiniStackManager.appDownloadQueue.size());
    }

    /**
     * 加载zip包成功
     *
     * @param isDown
     * @param finalDownloadPath
     */
    private void loadCacheFragment(boolean isDown, String finalDownloadPath) {
        // Entry point once a package is resolved: drops the queue entry, then runs the public
        // overload with a null context and app so that the current fields are kept.
        removeTask();
        loadCacheFragment(null, null, isDown, finalDownloadPath);
    }

    /**
     * Can also be called directly with a new context or app info, which replace the stored ones,
     * while null keeps them. It reports success, stops there for download-only loads, and
     * otherwise builds or restores the page stack on mContext.
     */
    public void loadCacheFragment(Context context, SmallAppInfo smallApp, boolean isDown, String finalDownloadPath) {
        if (null != context) {
            this.mContext = context;
        }
        if (null != smallApp) {
            this.mSmallApp = smallApp;
            isExperience = mSmallApp.isExperience;
        }
        if (!isExperience) {
            SpUtils.putCurrentSmallInfo(mSmallApp);
        }
        GetTokenHelper.putUpload(mContext, mSmallApp.getAppId() + "", "openApplication");
        if (callBack != null) {
            // loadSuccess gets the entry URL and cachePath, the directory the content was read
            // from.
            callBack.loadSuccess(true, finalDownloadPath, cachePath);
        }
        Log.e("aaaaaaa", "create,context:" + mContext + "helper:" + this);
        // Preloads end here: the package is in place and success was reported, but no page is
        // created.
        if (onlyDownload) {
            return;
        }
        //md5变化、指定了相对路径、禁用缓存或体验版时清除缓存
        String md5 = MiniStackManager.miniAppsMd5.get(mSmallApp.getAppId());
        // The saved fragments of this app are cleared when its md5 changed, a relative path is
        // requested, the cache is disabled or it is an experience build.
        if ((md5 != null && !md5.equals(mSmallApp.getMd5())) || !TextUtils.isEmpty(relativePath) || disableCache || isExperience) {
            MiniStackManager.getInstance().clearCache(mSmallApp.getAppId());
        }

        Stack<BaseMiniWebviewFragment> stack = MiniStackManager.miniApps.get(mSmallApp.getAppId());

        // A fresh download also drops saved pages so that they cannot show the old package.
        if (isDown && null != stack && stack.size() > 0) {
            stack.clear();
        }

        if (mContext instanceof MiniAppInterface) {
            MiniStackManager.sRunningAppIds.put(mSmallApp.getAppId(), (MiniAppInterface) mContext);
        }
        LogTimeDataManager.saveLogTime("zipSuccess", System.currentTimeMillis());
        // Saved download time, or 0 when none is stored. Example: iconStartTime 1000, now 9000 and
        // a download time of 3000 leave 5000 as the startup time without the download.
        long no = Long.parseLong(TextUtils.isEmpty(MiniSharePrefsManager.getInstance().getString(
                "down_load_time_mini_app" + appId)) ? "0" : MiniSharePrefsManager.getInstance().getString("down_load_time_mini_app" + appId));
        Log.e("performance", "iconStartTime_create:" + MiniStackManager.getInstance().iconStartTime + ",downLoadTime:" + no);
        MiniStackManager.getInstance().iconStartTime = System.currentTimeMillis() - MiniStackManager.getInstance().iconStartTime - no;
        Log.e("performance", "currentTimeMillis" + System.currentTimeMillis() + "iconStartTime_end:" + MiniStackManager.getInstance().iconStartTime + ",downLoadTime:" + no);
        // No saved pages: a new stack is built, starting from the home page or from relativePath.
        if (CollectionsUtil.isEmpty(stack)) {
            if (mContext instanceof MiniAppInterface) {
                ((MiniAppInterface) mContext).setCurrentStack(new Stack<BaseMiniWebviewFragment>());
                Log.e("loadUrl", "relativePath_before==" + relativePath);
                if (!TextUtils.isEmpty(relativePath)) {
                    if (relativePath.startsWith("/")) {
                        // A leading slash is removed before the path is resolved against the base.
                        relativePath = relativePath.replaceFirst("/", "");
                    }
                    Log.e("loadUrl", "relativePath==" + relativePath);
                    Log.e("loadUrl", "cachePath==" + cachePath);
                    String absoluteUrl = "";
                    // When opened from inside another mini app, the base is the entry URL's
                    // directory up to its last '/'; otherwise it is the package dir cachePath.
                    if (fromFragment) {
                        absoluteUrl = MiniSingleUtils.getAbsoluteURL(finalDownloadPath.substring(0, finalDownloadPath.lastIndexOf("/")) + "/", relativePath);
                    } else {
                        absoluteUrl = MiniSingleUtils.getAbsoluteURL("file:" + cachePath + "/", relativePath);
                    }
                    if (!absoluteUrl.equals(finalDownloadPath) && !TextUtils.isEmpty(finalDownloadPath)) {
                        Uri absoluteUri = Uri.parse(absoluteUrl);
                        Uri homeUri = Uri.parse(finalDownloadPath);
                        String absoluteFragment = getFragmentStr(absoluteUri);
                        String homeFragment = getFragmentStr(homeUri);
                        // Compares path plus fragment, with the query dropped:
                        // file:/d/index.html#/home?id=1 and file:/d/index.html#/home match, so
                        // relativePath then just opens the home page with its parameters.
                        if ((absoluteUri.getPath() + absoluteFragment).equals(homeUri.getPath() + homeFragment)) {//相对路径是否跟home页地址一致，可能会带有参数，所以地址之后的都需要去掉
                            creatHomePage(absoluteUrl);
                            Log.e("loadUrl", "absoluteUrl==" + absoluteUrl);
                        } else {
                            // Otherwise the home page is created below the second page only when
                            // the host asks for it through isShowHome.
                            if (((MiniAppInterface) mContext).isShowHome()) {
                                creatHomePage(finalDownloadPath);
                            }
                            createSecondePage(absoluteUrl);
                            Log.e("loadUrl", "homeUrl==" + finalDownloadPath);
                            Log.e("loadUrl", "absoluteUrl==" + absoluteUrl);
                        }
                    } else {
                        creatHomePage(finalDownloadPath);
                        Log.e("loadUrl", "homeUrl==" + finalDownloadPath);
                    }
                } else {
                    creatHomePage(finalDownloadPath);
                    Log.e("loadUrl", "homeUrl==" + finalDownloadPath);
                }
            }
        } else {
            // Saved pages exist: the host takes over that stack, each fragment is rebound to the
            // host and added again, and onPageShow is pushed.
            if (mContext instanceof MiniAppInterface) {
                ((MiniAppInterface) mContext).setCurrentStack(stack);
            }
            for (BaseMiniWebviewFragment fragment : stack) {
                if (mContext instanceof MiniAppInterface) {
                    fragment.setMiniAppInterface((MiniAppInterface) mContext);
                    ((MiniAppInterface) mContext).add(fragment, false);
                }
            }
            if (mContext instanceof MiniAppInterface) {
                ((MiniAppInterface) mContext).pushEvent("onPageShow");
            }
        }
        if (mContext instanceof MiniAppInterface) {
            // Publishes the host's stack as the current one.
            MiniStackManager.mCurrentStack = ((MiniAppInterface) mContext).getCurrentStack();
        }
    }

    /**
     * Returns the URL fragment without its query part: #/home?id=1 gives /home and #/home gives
     * /home, while no fragment gives an empty string.
     */
    private String getFragmentStr(Uri absoluteUri) {
        String absoluteFragment = "";
        if (!TextUtils.isEmpty(absoluteUri.getFragment())) {
            if (!absoluteUri.getFragment().contains("?")) {
                absoluteFragment = absoluteUri.getFragment();
            } else {
                String[] split = absoluteUri.getFragment().split("\\?");
                if (split != null && split.length >= 2) {
                    absoluteFragment = split[0];
                }
            }
        }
        return absoluteFragment;
    }

    //创建二级页面（传进来的相对地址不是主页)
    private void createSecondePage(String absoluteUrl) {
        // param is appended as query parameters when present; this page uses mSmallApp.naviStyle,
        // while the home page uses the naviStyle read from plugin.json.
        if (!TextUtils.isEmpty(param)) {
            absoluteUrl = MiniSingleUtils.addHttpParameter(absoluteUrl, "", param);
        }
        Log.d("tag", "@@@@ absoluteUrl:" + absoluteUrl + " relativePath:" + relativePath);
        BaseMiniWebviewFragment fragment = ((MiniAppInterface) mContext).
                createHomeUrlFragment(absoluteUrl, mSmallApp.naviStyle, (MiniAppInterface) mContext);
        fragment.setSmallAppInfo(mSmallApp.getAppId(), mSmallApp.getAppName(), mSmallApp.getIconUrl());
        ((MiniAppInterface) mContext).add(fragment, true);
    }

    //创建主页
    private void creatHomePage(String finalDownloadPath) {
        // param is appended as for the second page; the home fragment is created with onLaunch
        // passed to createHomeUrlFragment and with the naviStyle read from plugin.json.
        if (!TextUtils.isEmpty(param)) {
            finalDownloadPath = MiniSingleUtils.addHttpParameter(finalDownloadPath, "", param);
        }
        BaseMiniWebviewFragment fragment = ((MiniAppInterface) mContext).
                createHomeUrlFragment(finalDownloadPath, "onLaunch", "",
                        "", naviStyle, (MiniAppInterface) mContext);
        fragment.setSmallAppInfo(mSmallApp.getAppId(),
                mSmallApp.getAppName(),
                mSmallApp.getIconUrl());
        ((MiniAppInterface) mContext).add(fragment, true);
    }

    /**
     * 判断页面是否已经退出
     */
    private boolean hasFinished() {
        // A context that is not an Activity counts as alive; from API 17 a destroyed Activity
        // counts as finished, and below that a finishing one.
        if (mContext != null && mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return true;
                }
            } else {
                if (activity.isFinishing()) {
                    return true;
                }
            }
        }
        return false;
    }
}
