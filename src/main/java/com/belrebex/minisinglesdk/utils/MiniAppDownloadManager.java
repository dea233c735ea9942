/*
 * Static entry points for fetching mini-app packages, card lists, access tokens and app lists.
 * Most of them build or call a helper and pass the caller's callback through unchanged.
 * updateMiniApp is the one with its own logic: it keys DownloadMiniAppHelper instances by app id
 * in the shared MiniStackManager.appDownloadQueue and reuses a helper already queued for that id.
 * Before adding a new id it calls removeHelper, so the queue is trimmed first. The helper in use
 * is returned so the caller keeps a handle on the running download.
 */
package com.belrebex.minisinglesdk.utils;

import android.content.Context;
import android.util.Log;

import com.belrebex.minisinglesdk.api.BelrebexApi;
import com.belrebex.minisinglesdk.api.model.ResultCardBean;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.coreinterface.ApiCallback;
import com.belrebex.minisinglesdk.coreinterface.DefaultCallback;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniAppHelper;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniCallbackHelper;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniCardHelper;
import com.belrebex.minisinglesdk.myminipopfunction.GetTokenHelper;
import com.belrebex.minisinglesdk.myminipopfunction.OnTokenCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class MiniAppDownloadManager {
    /**
     * Each call builds a fresh DownloadMiniCallbackHelper and hands every argument to it
     * unchanged.
     */
    public static void downloadCallBackCacheMini(Context context, int appId, String isAppid, DownloadMiniCallbackHelper.DownLoadMiniCallBack callBack) {
        DownloadMiniCallbackHelper helper = new DownloadMiniCallbackHelper();
        helper.downloadCallBackCacheMini(context, appId, isAppid, callBack);
    }

    /**
     * Same as the overload above, but isRefresh is forwarded as well.
     */
    public static void downloadCallBackCacheMini(Context context, int appId, String isAppid, boolean isRefresh, DownloadMiniCallbackHelper.DownLoadMiniCallBack callBack) {
        DownloadMiniCallbackHelper helper = new DownloadMiniCallbackHelper();
        helper.downloadCallBackCacheMini(context, appId, isAppid, isRefresh, callBack);
    }

    public static void updateMiniApp(Context context, SmallAppInfo smallApp,
                                     DownloadMiniAppHelper.DownLoadMiniAppCallBack call) {
        // Keeps the downloaded zip, since isDelZip is passed as false.
        updateMiniApp(context, smallApp, false, call);
    }

    /**
     * 下载或重新下载小程序，复用下载队列中已有的下载任务
     *
     * @param context
     * @param smallApp
     * @param isDelZip
     * @param call
     */
    public static DownloadMiniAppHelper updateMiniApp(Context context, SmallAppInfo smallApp,
                                                      boolean isDelZip, DownloadMiniAppHelper.DownLoadMiniAppCallBack call) {
        DownloadMiniAppHelper helper;
        // Three cases are handled: a non-empty queue that already has this id, a non-empty queue
        // without it, and an empty queue.
        if (!CollectionsUtil.isEmpty(MiniStackManager.appDownloadQueue)) {
            Log.e("startmini===:", "MiniStackManager.downloadSet===" + MiniStackManager.appDownloadQueue);
            if (MiniStackManager.appDownloadQueue.containsKey(smallApp.getAppId())) {
                helper = MiniStackManager.appDownloadQueue.get(smallApp.getAppId());
                // A key can map to null; a new helper then starts the load, but this branch does
                // not put it into the queue.
                if (helper == null) {
                    helper = new DownloadMiniAppHelper();
                    Log.e("startmini===:", "helper=null,containsKey" + smallApp.getAppId());
                    helper.loadMiniTypeApp(context, smallApp, isDelZip, call);
                } else {
                    Log.e("downloadtime_startmini=", "helper!=null,showloadPreparehelper===" + helper);
                    Log.e("downloadtime_startmini=", "showloadPrepare,appId=" + helper.getmSmallApp().getAppId());
                    Log.e("Start_downloadtime===", "MiniAppDownloadManager==" + helper + "===appDownloadQueue.put==isDownload==" + helper.isDownload);
                    // When a queued helper is reused, the callback gets showloadPrepare first, and
                    // the load uses the helper's own stored SmallAppInfo rather than the smallApp
                    // argument.
                    call.showloadPrepare();
                    helper.loadMiniTypeApp(context, helper.getmSmallApp(), isDelZip, call);
                }
            } else {
                helper = new DownloadMiniAppHelper();
                Log.e("startmini===", "newSmallApp,appId=" + smallApp.getAppId());
                // The queue is trimmed before inserting, so the new entry is never the one
                // evicted.
                removeHelper();
                MiniStackManager.appDownloadQueue.put(smallApp.getAppId(), helper);
                helper.loadMiniTypeApp(context, smallApp, isDelZip, call);
            }
        } else {
            helper = new DownloadMiniAppHelper();
            Log.e("startmini===", "not_containsKey" + smallApp.getAppId() + ",helper===" + helper);
            // An empty queue needs no trimming, so the new helper is registered directly.
            MiniStackManager.appDownloadQueue.put(smallApp.getAppId(), helper);
            helper.loadMiniTypeApp(context, smallApp, isDelZip, call);
        }
        // Returns whichever helper does the work, which may be one that was already queued.
        return helper;
    }

    /**
     * 下载队列满5个时，取消并移除最早加入的下载任务
     */
    private static void removeHelper() {
        if (CollectionsUtil.isNotEmpty(MiniStackManager.appDownloadQueue)) {
            // Trims only when the size is exactly 5; together with the put that follows, a queue
            // at 5 stays at 5.
            if (MiniStackManager.appDownloadQueue.size() == 5) {
                // LinkedHashMap iterates in insertion order, so the first entry is the id that was
                // queued earliest.
                Iterator<Map.Entry<Integer, DownloadMiniAppHelper>> it = MiniStackManager.appDownloadQueue.entrySet().iterator();
                if (it.hasNext()) {
                    Map.Entry<Integer, DownloadMiniAppHelper> entry = it.next();
                    // The helper's mCall, if set, is cancelled before the entry is dropped.
                    if (entry.getValue() != null && entry.getValue().mCall != null) {
                        entry.getValue().mCall.cancel();
                    }
                    // Removal goes through the iterator, so the map changes during iteration
                    // without a ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }

    public static void questMiniSDK(Context context, DownloadMiniCardHelper.DownLoadMiniCallBack onCallBack) {
        DownloadMiniCardHelper.questSDK(context, onCallBack);
    }

    public static void getMiniAccesstoken(Context context, OnTokenCallBack onTokenCallBack) {
        GetTokenHelper.getAccessToken(context, onTokenCallBack);
    }

    public static void questDownloadCards(Context context, ArrayList<String> idList, final DownloadMiniCardHelper.DownLoadMiniCallBack callBack) {
        // Each request hands the helper a new, empty ResultCardBean.
        ResultCardBean resultCardBean = new ResultCardBean();
        DownloadMiniCardHelper.questDownloadCards(context, idList, resultCardBean, callBack);
    }

    @SuppressWarnings("static-access")
    public static void cardsDetailCardList(Context context, String corpId, String tag, ArrayList<String> appCodes, boolean onlyOpen, int type, String OrgType, DefaultCallback<ArrayList<SmallAppInfo>> callBack) {
        DownloadMiniCardHelper.cardsDetailCardList(context, corpId, tag, appCodes, onlyOpen, type, OrgType, callBack);
    }

    /**
     * 根据appid获取免密体验的详情
     *
     * @param callBack
     */
    public static void getExperienceByAppId(Context context, int appId, DefaultCallback<SmallAppInfo> callBack) {
        DownloadMiniCardHelper.getExperienceByAppId(context, appId, callBack);
    }

    public static void getMiniAppList(ApiCallback<String> callback) {
        BelrebexApi.getInstance().listOn("", 1, 100, callback);
    }
}
