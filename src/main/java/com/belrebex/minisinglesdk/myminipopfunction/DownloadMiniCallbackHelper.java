package com.belrebex.minisinglesdk.myminipopfunction;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.api.model.DetailBySecret;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.coreinterface.ApiCallback;
import com.belrebex.minisinglesdk.coreinterface.DefaultCallback;
import com.belrebex.minisinglesdk.utils.AESUtils;
import com.belrebex.minisinglesdk.utils.FileManager;
import com.belrebex.minisinglesdk.utils.FileUtils;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.MiniSharePrefsManager;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;
import com.belrebex.minisinglesdk.utils.ZipUtils;
import com.belrebex.utils.BsPatch;

import java.io.File;
import java.nio.charset.Charset;

import org.json.JSONObject;

/**
 * 功能描述 加载小程序缓存页面的功能
 */
public class DownloadMiniCallbackHelper {
    /**
     * Set to the downloaded package path after each unzip and passed on to loadHwPluginJson.
     */
    private String dataUrl = "";
    /**
     * Filled from the color key in plugin.json and appended to index.html URLs, and it keeps its
     * last value across loads on the same instance.
     */
    private String pluginColor = "";
    /**
     * The value 1 means show the cached old version now and update in the background; init reads
     * it from the server config, and the download callback checks it again.
     */
    private int upDateMode = 1;
    /**
     * Copies loadFromCache from the latest init call so the download callback can read it later.
     */
    private boolean hasCache = false;


    public interface DownLoadMiniCallBack {
        void onPrepare(SmallAppInfo smallAppInfo);
        void onProgress(int progress);
        void onSuccess(String url);
        void onFail(String message);
    }
    /**
     * 通过轻应用和关联资源下载相关文件到指定文件夹
     */
    public void downloadCallBackCacheMini(Context context, int app_id, String secret, DownLoadMiniCallBack callBack){
        // Same as the five-argument form with loadFromCache false, so a version mismatch always
        // waits for the download before anything loads.
        downloadCallBackCacheMini(context, app_id, secret,false, callBack);
    }


    public void downloadCallBackCacheMini(Context context, int app_id, String secret, boolean loadFromCache, DownLoadMiniCallBack callBack){
        // app_id is sent as text, and the secret is passed along unchanged.
        BelrebexApi.getInstance().detailBySecret(app_id + "", secret, new DefaultCallback<DetailBySecret>(context) {
            @Override
            protected void onDataSuccess(DetailBySecret t) {
                // onPrepare runs even when getData() is null, and only non-null data moves on to
                // init.
                if (t != null && t.isSuccess()) {
                    if (callBack != null) {
                        callBack.onPrepare(t.getData());
                    }
                    if (t.getData() != null) {
                        init(context, t.getData(),loadFromCache,callBack);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFail(t.getMsg());
                    }
                }
            }

            @Override
            public void onException(int code, String reason) {
                if (callBack != null) {
                    callBack.onFail(reason);
                }
            }

        });
    }

    private void init(Context context,SmallAppInfo smallApp,boolean loadFromCache,DownLoadMiniCallBack callBack) {
        // Builds the per-app root, so appId 42 gives <short-app cache>/42, and each version
        // unpacks into a subfolder of it.
        String filePath = FileUtils.getInternalShortAppCacheDir(context).concat(File.separator).concat(smallApp.getAppId() + "");
        hasCache = loadFromCache;
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdir();
        }
        //需要缓存的版本文件
        String mkVersion = smallApp.getVersion().replaceAll("\\.", "_");

        String versionFilePath = filePath.concat(File.separator).concat(mkVersion);
        File versionFile = new File(versionFilePath);
        //本地缓存的版本
        String versionString = MiniSharePrefsManager.getInstance().getFloatString("app_version_" + smallApp.getAppId());
        //缓存的文件路径
        String cachedPath = MiniSharePrefsManager.getInstance().getFloatString("app_cache_path_" + smallApp.getAppId());

        boolean isHasCache = false;
        if (!TextUtils.isEmpty(cachedPath)) {
            isHasCache = new File(cachedPath).exists();
        }
        //如果有缓存
        if (versionString.equals(smallApp.getVersion()) && isHasCache && versionFile.exists()) {
            loadMiniCacheSource(versionFile.getAbsolutePath(),smallApp,callBack);
        } else {
            //和服务器的版本不同
            //先直接加载显示，再更新
            if (hasCache){
                //是否是静默更新
                if (smallApp.getConfig() != null) {
                    // upDateMode keeps its default of 1 when the server sends no config.
                    upDateMode = smallApp.getConfig().getUpdateMode();
                }
                if (upDateMode == 1 && isHasCache){
                    String localVersion = versionString;
                    if (versionString.contains(".")){
                        localVersion = versionString.replaceAll("\\.", "_");
                    }
                    loadMiniCacheSource(filePath.concat(File.separator).concat(localVersion),smallApp,callBack);
                }

            }
            //进行下载更新
            toDownLoadMiniApp(context, smallApp, filePath, versionFilePath,callBack);
        }
    }

    /**
     * 下载更新小程序包
     * @param context 上下文
     * @param miniApp 小程序信息
     * @param filePath 小程序跟目录路径
     * @param versionFilePath 小程序版本号文件夹路径
     * @param callBack:回调
     */
    private void toDownLoadMiniApp(final Context context, final SmallAppInfo miniApp, String filePath, final String versionFilePath, DownLoadMiniCallBack callBack) {
        // Uses the diff package only when the server sets isDiff and sends a non-empty diff URL,
        // and the same test later decides whether to patch.
        String url = miniApp.getAppUrl();
            if (miniApp.isDiff() && !TextUtils.isEmpty(miniApp.getDiffPkgUrl())) {
                url = miniApp.getDiffPkgUrl();
            }

        // Progress reaches the caller through this lambda, while ApiCallback.onProgress below
        // stays empty.
        FileManager.getInstance().download(url, filePath, progress -> {
            if (callBack != null) {
                callBack.onProgress(progress);
            }
        }, new ApiCallback<String>() {
            @Override
            public void onDataReceived(String mimi_app_url) {
                // An empty path or a missing file ends the callback with neither onSuccess nor
                // onFail.
                if (!TextUtils.isEmpty(mimi_app_url)) {
                    final File srcFile = new File(mimi_app_url);
                    if (srcFile.exists()) {
                        try {
                            boolean isSucessDecrpt = false;
                            //缓存的文件路径
                            String cachePath = MiniSharePrefsManager.getInstance().getFloatString("app_cache_path_" + miniApp.getAppId());
                            String patchedPath = mimi_app_url;

                            if (miniApp.isDiff() && !TextUtils.isEmpty(miniApp.getDiffPkgUrl())) {
                                try {
                                    // Encrypted diffs are decrypted first, the decrypted file
                                    // becomes patchedPath, and isSucessDecrpt prevents a second
                                    // decryption further down.
                                    if (miniApp.isDecrypt()) {
                                        String decryptFilePath = AESUtils.decryptResultFile(srcFile, miniApp.getAppId() + "");
                                        isSucessDecrpt = true;
                                        patchedPath = decryptFilePath;
                                        BsPatch.bspatch(cachePath, decryptFilePath, decryptFilePath);
                                    } else {
                                        BsPatch.bspatch(cachePath, mimi_app_url, mimi_app_url);
                                    }
                                    //保存版本以及路径
                                    MiniSharePrefsManager.getInstance().setFloatString("app_version_" + miniApp.getAppId(), miniApp.getVersion());
                                    MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + miniApp.getAppId(), patchedPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Rethrown so the outer catch deletes the version folder and
                                    // reports onFail.
                                    throw e;
                                }
                            }
                            String decryFilePath = patchedPath;
                            // Encrypted full packages are decrypted here, because the diff branch
                            // above has already handled its own decryption.
                            if (miniApp.isDecrypt() && !isSucessDecrpt) {
                                decryFilePath = AESUtils.decryptResultFile(srcFile, miniApp.getAppId() + "");
                            }
                            try {
                                // Tries the default charset first, and on failure clears the
                                // half-written folder and retries with GBK for the zip entry
                                // names.
                                ZipUtils.unZipFiles(decryFilePath, versionFilePath);
                            } catch (Exception e) {
                                FileUtils.deleteAll(new File(versionFilePath));
                                ZipUtils.unZipFiles(decryFilePath, versionFilePath, Charset.forName("GBK"));
                            }

                            dataUrl = mimi_app_url;

                            // When update mode 1 showed the old version from an existing cache,
                            // the new version is only recorded for the next launch and no callback
                            // runs. Otherwise the fresh folder is loaded and reported.
                            if (hasCache && upDateMode == 1 && new File(cachePath).exists()){
                                //保存版本以及路径
                                MiniSharePrefsManager.getInstance().setFloatString("app_version_" + miniApp.getAppId(), miniApp.getVersion());
                                MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + miniApp.getAppId(), patchedPath);
                            }else{
                                loadMiniCacheSource(versionFilePath,miniApp,callBack);
                            }


                        } catch (Exception e1) {
                            // A failure in patching, decryption or unzipping removes the version
                            // folder, so init's fast path won't find a partial one.
                            LogUtils.log("downloadCards failed unzip:" + e1.getMessage());
                            FileUtils.deleteAll(new File(versionFilePath));
                            if (callBack != null) {
                                callBack.onFail("文件解压失败");
                            }
                        }
                    }
                }
            }

            @Override
            public void onProgress(Object obj, int rate) {
            }

            @Override
            public void onException(int errno, String message) {
                // Network or download errors pass their message straight to onFail.
                LogUtils.log("downloadCards failed code:" + errno + " reason:" + message);
                if (callBack != null) {
                    callBack.onFail(message);
                }
            }
        });
    }
    /**
     * 加载更新小程序缓存包内的小程序
     * @param filePath 小程序跟目录路径
     * @param miniApp 小程序信息
     * @param callBack:回调
     */
    private void loadMiniCacheSource(String filePath, SmallAppInfo miniApp, DownLoadMiniCallBack callBack){
        String url;
        // plugin.json is used when it exists and yields a URL, and otherwise the method falls back
        // to index.html in the same folder.
        File plugInJson = new File(filePath.concat(File.separator).concat("plugin.json"));
        if (plugInJson.exists() && loadHwPluginJson(plugInJson,filePath,miniApp,dataUrl,callBack)) {
            return;
        }
        //本地缓存
        final File localSrcFile = new File(filePath.concat(File.separator).concat("index.html"));
        LogUtils.log("onCreate load success");
        if (localSrcFile.exists()) {
            // For example, folder /x/42/1_2_3 gives file:/x/42/1_2_3/index.html, and a pluginColor
            // of "#3366FF" adds ?navibar=h5&navibarColor=3366FF.
            url = "file:" + localSrcFile.getAbsolutePath();
            // Saving the version and folder here is what lets init take the fast path next time.
            MiniSharePrefsManager.getInstance().setFloatString("app_version_" + miniApp.getAppId(), miniApp.getVersion());
            MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + miniApp.getAppId(), filePath);
            if (!TextUtils.isEmpty(pluginColor)){
                url += "?navibar=h5&navibarColor="+ pluginColor.replaceAll("#","");
            }
            if (callBack != null) {
                callBack.onSuccess(url);
            }
        } else {
            if (callBack != null) {
                callBack.onFail("文件不存在,请检查小程序");
            }
        }
    }



    /**
     * 加载华为json 特殊处理
     */
    private boolean loadHwPluginJson(File plugInJson,String filePath, SmallAppInfo miniApp, String mm_dataUrl, DownLoadMiniCallBack callBack) {
        // Returns true only after it has called onSuccess, and a false return sends the caller on
        // to index.html.
        try {
            String str = org.apache.commons.io.FileUtils.readFileToString(plugInJson, "utf-8");
            JSONObject comp_plugin_object = new JSONObject(str);
            //计算好url，其实只是appid后面的字段
            String indexUrl = comp_plugin_object.optString("indexURL");
            String appId = comp_plugin_object.optString("appId");

            // The color is stored before the URL checks, so it also applies to the index.html
            // fallback when this method returns false.
            pluginColor = comp_plugin_object.optString("color");
            if (!TextUtils.isEmpty(indexUrl) && !TextUtils.isEmpty(appId)) {
                // The part of indexURL after the appId becomes a path under the local folder. For
                // example, indexURL "a/b/42/pages/index.html" with appId "42" gives
                // "/pages/index.html", which produces file:<folder>/pages/index.html.
                int appIdIndex = indexUrl.indexOf(appId);
                if(appIdIndex != -1) {
                    String appIdFixUrl = indexUrl.substring(appIdIndex + appId.length());
                    System.out.println(appIdFixUrl);

                    if (!TextUtils.isEmpty(appIdFixUrl)) {
                        String url = "file:" + filePath + appIdFixUrl;
                        //保存版本以及路径
                        MiniSharePrefsManager.getInstance().setFloatString("app_version_" + miniApp.getAppId(), miniApp.getVersion());
                        MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + miniApp.getAppId(), filePath);
                        if (callBack != null) {
                            callBack.onSuccess(url);
                        }
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // On a read or JSON error, onFail receives the stack trace, and the method still
            // returns false.
            e.printStackTrace();
            //解析失败需要，重新加载旧的小程序模式
            LogUtils.log("load PluginJson failed :" + MiniSingleUtils.getStackTrace(e));
            if (callBack != null) {
                callBack.onFail(MiniSingleUtils.getStackTrace(e));
            }
        }
        return false;
    }
}
