/*
 * Holds in static fields the in-memory state of open mini apps: per-app fragment stacks and their
 * md5 values, the order apps were saved in, the running apps, source maps, and the download queue
 * used by MiniAppDownloadManager. The singleton keeps the app id, context and md5 passed to
 * create. clearCache and the lifecycle callbacks rely on those values, so create must come first.
 * saveStack keeps at most appStackCacheSize apps; it evicts the first-saved id and marks that
 * app's fragments destroyable through recycle.
 */
package com.belrebex.minisinglesdk.utils;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebView;

import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.coreinterface.MiniApplifeCallBack;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniAppHelper;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Stack;

/**
 * 小程序内存缓存的管理类
 */
public class MiniStackManager implements MiniApplifeCallBack {

    /**
     * Fragment stacks keyed by app id; saveStack stores the mCurrentStack reference itself, not a
     * copy.
     */
    public static SparseArray<Stack<BaseMiniWebviewFragment>> miniApps = new SparseArray<Stack<BaseMiniWebviewFragment>>();
    /**
     * Ids in first-save order; saving an id again does not move it, so eviction removes the
     * earliest-added id, not the least recently used one.
     */
    public static Queue<Integer> appIdQueue = new LinkedList<Integer>();
    public static SparseArray<String> miniAppsMd5 = new SparseArray<String>();
    public static Stack<BaseMiniWebviewFragment> mCurrentStack = new Stack<>();
    public static LinkedHashMap<Integer, MiniAppInterface> sRunningAppIds = new LinkedHashMap<>();

    public static LinkedHashMap<String, String> sourceMap = new LinkedHashMap<>();
    public static LinkedHashMap<String, String> onlineSourceMap = new LinkedHashMap<>();
    /**
     * 正在下载的小程序清单
     */
    public static LinkedHashMap<Integer, DownloadMiniAppHelper> appDownloadQueue = new LinkedHashMap<>();
    /**
     * 小程序内存最大值
     */
    public static int appStackCacheSize = 5;
    public static int threadPoolSize = 6;

    private int appId;
    private Context context;
    private String md5;
    /**
     * Set to the wall-clock time in onCreate.
     */
    public long iconStartTime = 0;
    private static volatile MiniStackManager singleton = null;

    private MiniStackManager() {
    }

    /**
     * 创建单例管理类
     *
     * @return
     */
    public static MiniStackManager getInstance() {
        if (singleton == null) {
            synchronized (MiniStackManager.class) {
                if (singleton == null) {
                    singleton = new MiniStackManager();
                }
            }
        }
        return singleton;
    }

    public void create(Context context, int appId, String miniMd5) {
        this.appId = appId;
        this.context = context;
        this.md5 = miniMd5;
    }

    /**
     * 清除小程序原有的缓存
     *
     * @param appId
     */
    public void clearCache(int appId) {
        // Marks the stack's fragments destroyable before its map entries are removed.
        recycle(appId);
        miniApps.remove(appId);
        miniAppsMd5.remove(appId);
        // appIdQueue is declared as a Queue, so this is remove(Object) with the boxed id, removing
        // that value rather than an index.
        appIdQueue.remove(appId);

        try {

            // A throwaway WebView is built only to call clearCache(true), which clears the app's
            // shared WebView cache including disk files; it uses the context from create.
            WebView webView = new WebView(context);
            webView.clearCache(true);
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存当前小程序的fragment
     *
     * @param appId
     * @param miniMd5
     */
    public void saveStack(int appId, String miniMd5) {
        miniApps.put(appId, mCurrentStack);
        miniAppsMd5.put(appId, miniMd5);
        if (!appIdQueue.contains(appId)) {
            appIdQueue.offer(appId);
        }

        //超出小程序缓存设置的数量,删除最先使用的
        if (appIdQueue.size() > appStackCacheSize) {
            // With a cache size of 5, saving a sixth distinct id polls the first id, recycles its
            // fragments and drops its stack and md5.
            Integer firstUseAppId = appIdQueue.poll();
            if (firstUseAppId != null) {
                recycle(firstUseAppId.intValue());
                miniApps.remove(firstUseAppId.intValue());
                miniAppsMd5.remove(firstUseAppId.intValue());
            }

        }
    }

    /**
     * 回收fragment,告诉其可以销毁
     *
     * @param appId
     */
    private void recycle(int appId) {
        Stack<BaseMiniWebviewFragment> stack = miniApps.get(appId);
        if (stack == null) {
            return;
        }
        Iterator<BaseMiniWebviewFragment> fragmentIterator = stack.iterator();
        while (fragmentIterator.hasNext()) {
            // Fragments are only flagged here; this method does not remove or destroy them.
            fragmentIterator.next().setCanDestroy(true);
        }
    }


    @Override
    public void onCreate() {
        iconStartTime = System.currentTimeMillis();
        Log.e("performance", "iconStartTime_create:" + System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        // Points the per-id preference file at custom_<appId> for the app set by create.
        MiniSharePrefsManager.getInstance().setOrgIdAndMiniAppId(appId);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Drops the running entry for the app id set by create.
        sRunningAppIds.remove(appId);
    }

}
