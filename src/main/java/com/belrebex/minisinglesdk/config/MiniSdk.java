/*
 * Static entry point for the mini-program SDK. init must run first: it stores the context that
 * getContext returns, optionally replaces BelrebexApi.HOST, starts MyFloatView and extracts four
 * bundled asset zips into the internal card cache. The int-id unZipFile overloads put one app
 * version into its own folder, taken from a downloaded encrypted file or from an asset zip. Each
 * extraction records the folder and version in MiniSharePrefsManager under "app_cache_path_" and
 * "app_version_" plus the app id, and those keys decide whether a later call extracts again. The
 * open, handler and float-view methods hand their arguments on to MiniAppStartManager,
 * CallbackManager and the float helpers.
 */
package com.belrebex.minisinglesdk.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.belrebex.minisinglesdk.BuildConfig;
import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.coreinterface.ApiCallback;
import com.belrebex.minisinglesdk.coreinterface.BridgeHandler;
import com.belrebex.minisinglesdk.coreinterface.ShareHandler;
import com.belrebex.minisinglesdk.minifloat.widget.MyFloatView;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniCallbackHelper;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniCardHelper;
import com.belrebex.minisinglesdk.myminipopfunction.FloatViewShowHelperUtils;
import com.belrebex.minisinglesdk.utils.AESUtils;
import com.belrebex.minisinglesdk.utils.CallbackManager;
import com.belrebex.minisinglesdk.utils.FileUtils;
import com.belrebex.minisinglesdk.utils.MiniAppDownloadManager;
import com.belrebex.minisinglesdk.utils.MiniSharePrefsManager;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.MyLogPrintUtils;
import com.belrebex.minisinglesdk.utils.SpUtils;
import com.belrebex.minisinglesdk.utils.ZipUtils;

import java.io.File;
import java.nio.charset.Charset;

public class MiniSdk {
    /**
     * Starts as the build's debug flag and can be changed at runtime by setDebug; init passes
     * BuildConfig.DEBUG to MyFloatView, not this field.
     */
    public static boolean DEBUG = BuildConfig.DEBUG;
    /**
     * Null until init runs; getContext returns it as it was passed in.
     */
    protected static Context mContext;

    /**
     * 调用时初始化sdk内参数
     * @param context application context
     */
    public static void init(Context context,String hostUrl){
        // The same context is cast to Application when MyFloatView is started, so init needs the
        // Application object, not an Activity.
        MiniSdk.mContext = context;
        //基本参数设置
        if (!TextUtils.isEmpty(hostUrl)){
            // An empty or null hostUrl leaves BelrebexApi.HOST at its current value.
            BelrebexApi.HOST = hostUrl;
        }
        //控制悬浮展示方法
        //init MyFloatview
        MyFloatView.init((Application) context,BuildConfig.DEBUG);
        //解压核心SDK包
        for(int i = 0;i<4;i++){
            String appId = "";
            String zipApiName = "";
            // Maps each loop index to one bundled app id and its asset zip; for example i = 2
            // gives app id "25001" and "resources/xmbase.zip".
            switch (i){
                case 0:
                    appId = "20000";
                    zipApiName = "resources/lib.zip";
                    break;
                case 1:
                    appId = "25000";
                    zipApiName = "resources/index.zip";
                    break;
                case 2:
                    appId = "25001";
                    zipApiName = "resources/xmbase.zip";
                    break;
                case 3:
                    appId = "25002";
                    zipApiName = "resources/xmcard.zip";
                    break;
                default:
                    break;
            }
            // The index goes in as the flag, so each of the four bundles takes the branch that
            // marks its version "0.0.0".
            unZipFile(context, appId,zipApiName,i);
        }
    }

    /**
     * @param size 设置任务队列的任务个数，默认6个
     */
    public static void initQuestThreadPool(int size) {
        // Zero or a negative size falls back to 6 tasks, so a pool size below 1 is never stored.
        if (size <= 0) {
            MiniStackManager.threadPoolSize = 6;
        } else {
            MiniStackManager.threadPoolSize = size;
        }
    }

    /**
     * @param size 任务栈缓存打开小程序的个数，默认5个
     */
    public static void setAppStackCacheSize(int size) {
        // Zero or a negative size falls back to caching 5 opened mini-programs.
        if (size <= 0) {
            MiniStackManager.appStackCacheSize = 5;
        } else {
            MiniStackManager.appStackCacheSize = size;
        }
    }

    /**
     * Extracts one bundled asset zip for init into <card cache dir>/<appId>; for example app id
     * "20000" goes to that cache dir followed by "/20000".
     */
    private static void unZipFile(Context context, String appId,String zipApiName,int flag){
        try {
            String sDir = FileUtils.getInternalShortCardAppCacheDir(context).concat(File.separator).concat(appId);
            String sPath = MiniSharePrefsManager.getInstance().getFloatString("app_cache_path_" + appId);
            File mSourceFile = new File(sPath);
            String mVersionCome = MiniSharePrefsManager.getInstance().getFloatString("app_version_" + appId);
            // Extraction is skipped only when the recorded folder still exists and the recorded
            // version is something other than "0.0.0". Bundles that init marked "0.0.0" are
            // therefore extracted again on every init.
            if (mSourceFile.exists() && !mVersionCome.equals("0.0.0")) return;
            //解压主文件
            String sourceh5Path = "";
            try {
                // A first failure is retried with the GBK charset, which lets entry names that are
                // not valid UTF-8 be read.
                sourceh5Path = ZipUtils.unZipAssetsHasNameFolder(context, zipApiName, sDir);
            } catch (Exception e) {
                sourceh5Path = ZipUtils.unZipAssetsHasNameFolder(context, zipApiName, sDir, Charset.forName("GBK"));
            }
            // Flags 0 to 3 mark the bundle as version "0.0.0". Other flags skip that but still
            // record the folder.
            switch (flag){
                case 0:
                case 1:
                case 2:
                case 3:
                    MiniSharePrefsManager.getInstance().setFloatString("app_version_" + appId, "0.0.0");
                    MyLogPrintUtils.releasePrint("zipfile===>",sourceh5Path+"===>v:"+MiniSharePrefsManager.getInstance().getFloatString("app_version_" + appId));
                    break;
                default:
                    break;
            }
            MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + appId, sourceh5Path);
        } catch (Exception e) {
            // Any failure is only printed, so init goes on with the next bundle and the prefs for
            // this one stay as they were.
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Takes the asset path: isDownLoad is false, so the version argument is the name of the asset
     * zip to extract.
     */
    public static void unZipFile(Context context,int appId,String version,String hVersion) {
        unZipFile(context, appId, version, false, hVersion);
    }

    /**
     *
     * @param context
     * @param appId
     * @param version
     * @param isDownLoad
     */
    public static void unZipFile(Context context,int appId,String version,boolean isDownLoad,String hVersion) {
        try {
            String mAAppId = "" + appId;
            // Version recorded by the last successful extraction of this app id, used below to
            // decide whether to extract again.
            String mAVersionCome = MiniSharePrefsManager.getInstance().getFloatString("app_version_" + mAAppId);
            Log.e("versionCom",""+ZipUtils.compare2VersionName(hVersion,mAVersionCome));
            // Dots become underscores so each version gets its own folder; "1.2.3" becomes <short
            // app cache dir>/<appId>/1_2_3.
            String versionDir = hVersion.replaceAll("\\.", "_");
            String sourcePath = "";
            String sSDir = FileUtils.getInternalShortAppCacheDir(context).concat(File.separator).concat(mAAppId).concat(File.separator).concat(versionDir);
            File mDestFile = new File(sSDir);
            File mSourceFile = new File(sSDir.concat(File.separator).concat("index.html"));
            //判断当前需要解压情况
            if (ZipUtils.compare2VersionName(hVersion, mAVersionCome) || !mSourceFile.exists() || !mSourceFile.exists()) {
                String sourceh5Path = "";
                //是否来自下载文件区域
                if (isDownLoad) {
                    // The file named by version is written into the version folder, then decrypted
                    // with the app id as the key argument. The decrypted result is the zip that
                    // gets extracted.
                    FileUtils.copyAssetAndWrite(context, mDestFile, version);
                    sourcePath = AESUtils.decryptResultFile(new File(sSDir, version), "" + appId);
                    try {
                        ZipUtils.unZipFiles(sourcePath, sSDir);
                        MyLogPrintUtils.releasePrint("download","zipfirst" + "---->解压成功");
                    } catch (Exception e) {
                        try {
                            // Partly extracted files are removed before the GBK retry so the two
                            // attempts do not mix. If the retry fails too, the outer catch only
                            // prints it and neither pref is updated, so the next call tries again.
                            FileUtils.deleteAll(new File(sSDir));
                            ZipUtils.unZipFiles(sourcePath, sSDir, Charset.forName("GBK"));
                            MyLogPrintUtils.releasePrint("download","zipSecoend" + "---->含有中文的解压");
                        } catch (Exception e1) {
                            throw e1;
                        }
                    }
                }else{
                    //从assets中加载
                    try {
                        // Here version is the asset zip name, with the same GBK retry as the
                        // bundled zips.
                        sourceh5Path = ZipUtils.unZipAssetsHasNameFolder(context, version, sSDir);
                    } catch (Exception e) {
                        sourceh5Path = ZipUtils.unZipAssetsHasNameFolder(context, version, sSDir, Charset.forName("GBK"));
                    }
                }
                // Runs only once extraction succeeded. In the download case sourceh5Path stays
                // empty, so an empty cache path is stored.
                MiniSharePrefsManager.getInstance().setFloatString("app_version_" + mAAppId, hVersion);
                MiniSharePrefsManager.getInstance().setFloatString("app_cache_path_" + mAAppId, sourceh5Path);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void openMiniApp(Context context,final int appId,final String appName){
        // Opens with an empty email string.
        openMiniApp(context,appId,appName,"");
    }

    public static void openMiniApp(Context context,final int appId,final String appName,View menuView){
        // Fills in no app info, empty email and path, night mode 0 and loading not dismissed, and
        // goes to the nine-argument overload with menuView.
        openMiniApp(context,appId,appName,null,"","",0,false,menuView);
    }
    /**
     * app webview入口
     * @param tencentWemail 邮箱账户，无需时传入 ""
     * @param appName app名称
     * @param appId appKey
     */
    public static void openMiniApp(Context context,final int appId,final String appName,final String tencentWemail){
        MiniAppStartManager.openMiniApp(context,appId,appName,tencentWemail);
    }

    /**
     * app webview入口
     * @param tencentWemail 邮箱账户，无需时传入 ""
     * @param appName app名称
     * @param appId appKey
     * @param isHideLoading 是否隐藏loading条
     */
    public static void openMiniApp(Context context,final int appId,final String appName,final String tencentWemail,final boolean isHideLoading){
        MiniAppStartManager.openMiniApp(context,appId,appName,tencentWemail,isHideLoading);
    }

    public static void openMiniApp(Context context,final int appId,final String appName,final int nightModel){
        // This and the overloads below add a fixed true flag before handing on to
        // MiniAppStartManager.
        MiniAppStartManager.openMiniApp(context,appId,appName,"",nightModel,true);
    }
    
    public static void openMiniApp(Context context,final int appId,final String appName,final String tencentWemail,final int nightModel){
        MiniAppStartManager.openMiniApp(context,appId,appName,tencentWemail,nightModel,true);
    }

    public static void openMiniApp(Context context,final SmallAppInfo appInfo,final String tencentWemail,final String path){
        MiniAppStartManager.openMiniApp(context,appInfo,tencentWemail,path,true);
    }

    public static void openMiniApp(Context context,final int appId,final String appName,final SmallAppInfo appInfo,final String tencentWemail,final String path ,final boolean isDissLoading){
        MiniAppStartManager.openMiniApp(context,appId,appName,appInfo,tencentWemail,path,true,isDissLoading);
    }
    public static void openMiniApp(Context context,final int appId,final String appName,final SmallAppInfo appInfo,final String tencentWemail,final String path ,final int nightModel, final boolean isDissLoading){
        MiniAppStartManager.openMiniApp(context,appId,appName,appInfo,tencentWemail,path,true,nightModel,isDissLoading);
    }

    public static void openMiniApp(Context context,final int appId,final String appName,final SmallAppInfo appInfo,final String tencentWemail,final String path ,final int nightModel, final boolean isDissLoading,View menuView){
        MiniAppStartManager.openMiniApp(context,appId,appName,appInfo,tencentWemail,path,true,nightModel,isDissLoading,menuView);
    }
    /**
     * Starts a mini-program from the given activity using the data carried in the intent.
     */
    public static void openIndeskMiniApp(final Activity context, Intent intent){
        MiniAppStartManager.openInDeskMiniApp(context,intent);
    }

    public static void setDebug(boolean isDebug){
        // Changes only this static flag, which is shared by every reader of MiniSdk.DEBUG.
        DEBUG = isDebug;
    }

    //体验区打开小程序
    public static void openCeShiExperienceMiniApp(Context context, final int topViewId, final String name){
        MiniAppStartManager.openCeShiExperienceMiniApp(context,topViewId,name);
    }

    public static void openExperienceMiniApp(Context context, final boolean isDev, final String path, final String miniAppId){
        // Opens with no menu view.
        openExperienceMiniApp(context, isDev, path, miniAppId,null);
    }

    public static void openExperienceMiniApp(Context context, final boolean isDev, final String path, final String miniAppId,View menuView){
        MiniAppStartManager.openExperienceMiniApp(context, isDev, path, miniAppId,menuView);
    }

    /**
     * 是否需要保持打开的小程序
     * @param isLiver
     */
    public static void killLivedMiniPrograms(boolean isLiver){
        MiniAppStartManager.killLivedMiniPrograms(isLiver);
    }

    public static void registerHandler(String functionName,BridgeHandler bridgeHandler){
        // The function name is the key that BridgeHandler is stored under in CallbackManager.
        CallbackManager.getInstance().put(functionName, bridgeHandler);
    }

    public static void registerTokenHandler(BridgeHandler showHwTokenHandler, BridgeHandler showTokenHandler){
        // The two token handlers go under the fixed names "gethwssostring" and "gettoken", the
        // same store that registerHandler uses.
        CallbackManager.getInstance().put("gethwssostring", showHwTokenHandler);
        CallbackManager.getInstance().put("gettoken", showTokenHandler);
    }

    public static void registerShareHandler(ShareHandler shareHandler){
        // The share handler is stored without a name, through a separate put overload.
        CallbackManager.getInstance().put(shareHandler);
    }

    public static void initFloatView(Activity activity){
        FloatViewShowHelperUtils.getInstance().initFloat(activity);
    }

    public static void ClearFloatView() {
        // The saved float-view state is cleared before the float helper is destroyed.
        SpUtils.ClearFloatView();
        FloatViewShowHelperUtils.getInstance().destroy();
    }

    public static void downloadCallBackCacheMini(Context mContext, int pageId, String spId, DownloadMiniCallbackHelper.DownLoadMiniCallBack mCallback){
        // A new helper is made on each call, so no download state is kept between calls here.
        new DownloadMiniCallbackHelper().downloadCallBackCacheMini(mContext, pageId, spId,mCallback);
    }

    public static void upDateJsSdk(Context mContext, final DownloadMiniCardHelper.DownLoadMiniCallBack callback){
        // Hands the JS SDK update request and its callback on to MiniAppDownloadManager.
        MiniAppDownloadManager.questMiniSDK(mContext, callback);
    }

    /**
     * 获取所有小程序信息
     */
    public static void getMiniAppList(ApiCallback<String> call) {
        // The list comes back through the callback as a String.
        MiniAppDownloadManager.getMiniAppList(call);
    }

}
