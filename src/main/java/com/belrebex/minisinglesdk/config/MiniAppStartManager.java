/*
 * Builds and starts launch intents for mini apps. Each one uses APP_MINI_ACTION with the package
 * set to the host's own, so resolution stays inside this app, and extras such as app_id,
 * app_secret, relative_path, is_show_home and naviStyle carry the request. The shorter openMiniApp
 * overloads fill in defaults and delegate to fuller forms. The kill methods prune the shared
 * MiniStackManager registries for apps that are absent from the running map.
 */
package com.belrebex.minisinglesdk.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.utils.Jsons;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.SpUtils;
import com.belrebex.minisinglesdk.utils.ToastUtil;
import com.belrebex.utils.IntentWrapper;

import java.util.ArrayList;
import java.util.Stack;

public class MiniAppStartManager {

    /**
     * Defaults isIndex to true, which is sent as the is_show_home extra.
     */
    public static void openMiniApp(Context context, int appId, String appSecret, String url) {
        openMiniApp(context, appId, appSecret, url, true);
    }

    /**
     * naviStyle defaults to 0 in this overload and the next; fromFragment defaults to false
     * through the six-argument form.
     */
    public static void openMiniApp(Context context, int appId, String appSecret, String url, boolean isIndex) {
        openMiniApp(context, appId, appSecret, url, 0, isIndex);
    }

    public static void openMiniApp(Context context, int appId, String appSecret, String url, boolean isIndex, boolean fromFragment) {
        openMiniApp(context, appId, appSecret, url, 0, isIndex, fromFragment);
    }

    public static void openMiniApp(Context context, int appId, String appSecret, String url, int naviStyle, boolean isIndex) {
        openMiniApp(context, appId, appSecret, url, naviStyle, isIndex, false);
    }

    /**
     * Full id-based launch. context must be an Activity, because the open animation is applied
     * through a cast right after startActivity. No small_app, param or disableCache extras are
     * added here.
     */
    public static void openMiniApp(Context context, int appId, String appSecret, String url, int naviStyle, boolean isIndex, boolean fromFragment) {
        LogUtils.log("openMiniApp appId:" + appId);
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(Constants.APP_MINI_ACTION);
        intent.putExtra("app_id", appId);
        intent.putExtra("app_secret", appSecret);
        intent.putExtra("relative_path", url);
        intent.putExtra("is_show_home", isIndex);
        intent.putExtra("naviStyle", naviStyle);
        intent.putExtra("from_fragment", fromFragment);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.mini_app_open, 0);
    }

    /**
     * Takes appId and appSecret from the given info, which must therefore be non-null, and
     * launches with naviStyle 0 and disableCache false.
     */
    public static void openMiniApp(Context context, SmallAppInfo smallAppInfo, String url, String param, boolean isIndex) {
        openMiniApp(context, smallAppInfo.getAppId(), smallAppInfo.getAppSecret(), smallAppInfo, url, param, isIndex, false);
    }

    public static void openMiniApp(Context context, int appId, String appSecret, SmallAppInfo smallAppInfo, String url, String param, boolean isIndex, boolean disableCache) {
        openMiniApp(context, appId, appSecret, smallAppInfo, url, param, isIndex, 0, disableCache);
    }

    /**
     * Full launch that also carries the info object, param and disableCache; it needs an Activity
     * context for the transition cast and adds no from_fragment extra.
     */
    public static void openMiniApp(Context context, int appId, String appSecret, SmallAppInfo smallAppInfo, String url, String param, boolean isIndex, int naviStyle, boolean disableCache) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(Constants.APP_MINI_ACTION);
        intent.putExtra("app_id", appId);
        intent.putExtra("app_secret", appSecret);
        intent.putExtra("small_app", smallAppInfo);
        intent.putExtra("param", param);
        intent.putExtra("relative_path", url);
        intent.putExtra("is_show_home", isIndex);
        intent.putExtra("disableCache", disableCache);
        intent.putExtra("naviStyle", naviStyle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.mini_app_open, 0);
    }

    /**
     * 打开体验版的小程序
     * @param context 上下文
     * @param isDirectly true:直接以体验版打开 false：按appId打开
     * @param param 小程序参数
     * @param data 小程序信息
     * @param loadView 加载动画页
     */
    public static void openExperienceMiniApp(Context context, boolean isDirectly,String param, String data, View loadView) {

        try {
            SmallAppInfo smallAppInfo = Jsons.fromJson(data, SmallAppInfo.class);
            // true starts the app from the parsed info alone, with no app_id or app_secret extras
            // and no open animation; false passes the info's id and secret to the loadView
            // overload with a null info, an empty path and param, and isIndex true.
            if (isDirectly) {
                Intent intent = new Intent();
                intent.setAction(Constants.APP_MINI_ACTION);
                intent.setPackage(context.getPackageName());
                intent.putExtra("small_app", smallAppInfo);
                intent.putExtra("is_experience", true);
                intent.putExtra("param", param);
                context.startActivity(intent);
            } else {
                openMiniApp(context, smallAppInfo.getAppId(), smallAppInfo.getAppSecret(), null, "", "", true, 0, false, loadView);
            }
        } catch (Exception e) {
            LogUtils.log("openExperienceMiniApp failed data:" + data);
            ToastUtil.show(context, "打开小程序体验版失败");
        }
    }

    /**
     * Builds a SmallAppInfo here with the given appId and a fixed name, url, version and icon,
     * then launches it in experience mode with ceshiUrl as the ceshi_url extra. No app_secret or
     * animation is applied, and any exception is logged and shown as a toast.
     */
    public static void openCeShiExperienceMiniApp(Context context, int appId, String ceshiUrl) {
        try {
            SmallAppInfo smallAppInfo = new SmallAppInfo();
            smallAppInfo.setAppId(appId);
            smallAppInfo.setAppName("开发测试专用");
            smallAppInfo.setAppUrl("ceshi");
            smallAppInfo.setVersion("0.0.1");
            smallAppInfo.setIconUrl("http://203.0.113.10:41006/smallapp/fileManager/download?fileId=c8241595-1034-492d-88d9-7371b51897f3");
            Intent intent = new Intent();
            intent.setAction(Constants.APP_MINI_ACTION);
            intent.setPackage(context.getPackageName());
            intent.putExtra("small_app", smallAppInfo);
            intent.putExtra("is_experience", true);
            intent.putExtra("ceshi_url", ceshiUrl);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.log("openCeshiExperienceMiniApp failed ");
            com.belrebex.component.util.ToastUtil.show(context, "请求服务端错误，无法打开小程序体验版");
        }
    }

    /**
     * 从桌面进入的都是新建页面
     */
    public static void openInDeskMiniApp(Activity activity, Intent newIntent) {
        Intent intent;
        if (newIntent == null) {
            LogUtils.log("first");
            intent = activity.getIntent();
        } else {
            LogUtils.log("newIntent");
            intent = newIntent;
        }
        // -1 is the default when app_id is missing, so such an intent returns without launching
        // anything.
        int appId = intent.getIntExtra("app_id", -1);
        String appSecret = intent.getStringExtra("app_secret");
        if (appId == -1) {
            return;
        }
        //如果已经存在stack，则先kill之
        if (MiniStackManager.sRunningAppIds.size() > 0 && MiniStackManager.sRunningAppIds.containsKey(appId)) {
            // instanceof also excludes a null value, so finishActivity runs only on a registered
            // MiniAppInterface.
            if (MiniStackManager.sRunningAppIds.get(appId) instanceof MiniAppInterface) {
                MiniStackManager.sRunningAppIds.get(appId).finishActivity();
            }
        }
        LogUtils.log("openMiniApp appId:" + appId);
        Intent inDeskIntent = new Intent();
        inDeskIntent.setPackage(activity.getPackageName());
        inDeskIntent.setAction(Constants.APP_MINI_ACTION);
        // putExtras copies every extra of the source intent, so app_secret and any other keys
        // reach the new launch unchanged.
        inDeskIntent.putExtras(intent);
        activity.startActivity(inDeskIntent);
        activity.overridePendingTransition(R.anim.mini_app_open, 0);
    }

    /**
     * Same as the nine-argument form plus an optional loading view, attached through IntentWrapper
     * only when it is non-null.
     */
    public static void openMiniApp(Context context, int appId, String appSecret, SmallAppInfo smallAppInfo, String url, String param, boolean isIndex, int naviStyle, boolean disableCache, View loadView) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(Constants.APP_MINI_ACTION);
        intent.putExtra("app_id", appId);
        intent.putExtra("app_secret", appSecret);
        intent.putExtra("small_app", smallAppInfo);
        intent.putExtra("param", param);
        intent.putExtra("relative_path", url);
        intent.putExtra("is_show_home", isIndex);
        intent.putExtra("disableCache", disableCache);
        intent.putExtra("naviStyle", naviStyle);
        if (loadView != null) {
            IntentWrapper.putExtra(intent, "loadingView", loadView);
        }
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.mini_app_open, 0);
    }

    /**
     * Finishes the registered running instance of one app, if there is one, and drops its id from
     * appIdQueue.
     */
    private static void killMySingleAppCache(int appId) {
        if (MiniStackManager.sRunningAppIds != null && MiniStackManager.sRunningAppIds.size() > 0 && MiniStackManager.sRunningAppIds.containsKey(appId)) {
            if (MiniStackManager.sRunningAppIds.get(appId) instanceof MiniAppInterface) {
                MiniStackManager.sRunningAppIds.get(appId).finishActivity();
            }
        }
        if (MiniStackManager.appIdQueue != null && MiniStackManager.appIdQueue.size() > 0 && MiniStackManager.appIdQueue.contains(appId)) {
            // Integer.valueOf makes remove match the element rather than an index; remove(3) with
            // an int would drop the fourth entry instead of the id 3.
            MiniStackManager.appIdQueue.remove(Integer.valueOf(appId));
        }
    }

    /**
     * Clears the stored token, then prunes every registry entry whose id is absent from
     * sRunningAppIds: fragment stacks are recycled and removed, and queue and md5 entries are
     * dropped. With isKillAll true the running map is cleared first, so every app is treated as
     * not running.
     */
    public static void killLivedMiniPrograms(boolean isKillAll) {
        SpUtils.clearToken();
        if (MiniStackManager.miniApps != null && MiniStackManager.miniApps.size() > 0) {
            if (isKillAll) {
                // The running map is cleared only when miniApps has entries; with none, running
                // ids stay and only the queue and md5 pruning follow.
                MiniStackManager.sRunningAppIds.clear();
            }
            for (int i = 0; i < MiniStackManager.miniApps.size(); i++) {
                // keyAt walks the map by position, and a removal shifts the next entry into slot
                // i, so i-- re-reads that slot; removing the key at index 2 moves the former index
                // 3 to 2, which is then checked.
                int id = MiniStackManager.miniApps.keyAt(i);
                if (!MiniStackManager.sRunningAppIds.containsKey(id)) {
                    Stack<BaseMiniWebviewFragment> stack = MiniStackManager.miniApps.get(id);
                    // An id whose stack CollectionsUtil reports as empty is left in miniApps.
                    if (!CollectionsUtil.isEmpty(stack)) {
                        for (BaseMiniWebviewFragment miniWebviewFragment : stack) {
                            miniWebviewFragment.recycle();
                        }
                        MiniStackManager.miniApps.remove(id);
                        i--;
                    }
                }
            }
        }

        // Looping over a copy lets entries be removed from appIdQueue without disturbing the
        // iteration.
        for (int id : new ArrayList<>(MiniStackManager.appIdQueue)) {
            // Every queued id is checked against a snapshot; ids of running apps stay queued.
            if (!MiniStackManager.sRunningAppIds.containsKey(id)) {
                MiniStackManager.appIdQueue.remove(Integer.valueOf(id));
            }
        }
        // Same positional walk as the miniApps loop, with i-- after each removal; md5 entries of
        // running apps are kept.
        for (int i = 0; i < MiniStackManager.miniAppsMd5.size(); i++) {
            int id = MiniStackManager.miniAppsMd5.keyAt(i);
            if (!MiniStackManager.sRunningAppIds.containsKey(id)) {
                MiniStackManager.miniAppsMd5.remove(id);
                i--;
            }
        }
    }
}
