/*
 * Hosts a mini app's web page inside a portal list item. setSmallApp hands the app info to
 * MiniAppDownloadManager. On success, loadMiniApp builds homeUrl from the unpacked folder, creates
 * a new PortalMiniFragment and shows it in a one-page pager that cannot scroll. showProgress
 * starts a 7-second timer that shows an error if the spinner is still visible. onContentLoad sets
 * loadSuccess, which stops the timer and makes later showLoadError calls do nothing. Subclasses
 * fill in setPortalComponent, initParam and addHomeUrlParam, and the reload button calls
 * setPortalComponent again.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.NestedScrollViewPager;
import com.belrebex.core.eventbus.EventLoadMiniCard;
import com.belrebex.miniapp.MiniWebviewFragment;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniAppHelper;
import com.belrebex.minisinglesdk.utils.LogUtils;
import com.belrebex.minisinglesdk.utils.MiniAppDownloadManager;
import com.belrebex.qoffice.biz.homepage.adapter.MiniAppPagerAdapter;
import com.belrebex.qoffice.biz.homepage.adapter.PortalComponentAdapter;
import com.belrebex.qoffice.biz.homepage.fragment.PortalMiniFragment;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

public class MiniBaseViewHolder extends BasePortalViewHolder {
    @BindView(R.id.fl_miniapp)
    FrameLayout flMiniApp;
    @BindView(com.belrebex.hwm.R.id.progress)
    View           progressBar;
    @BindView(R.id.reload_layout)
    View           reloadLayout;
    @BindView(R.id.tv_error)
    TextView       tvError;

    /**
     * Set by subclasses; used in logs and passed to the fragment through setSmallAppInfo.
     */
    protected int appId;

    /**
     * Replaced on every accepted loadMiniApp; onActivityResult forwards results to whichever
     * instance is current.
     */
    protected PortalMiniFragment miniFragment;
    /**
     * Time of the last loadMiniApp call that got past the 3000 ms guard; zero lets the next call
     * through.
     */
    private long   loadTime;
    private long   downloadTime;
    /**
     * False from setSmallApp until onContentLoad; while true, showLoadError does nothing, so a
     * late timeout or failure callback cannot cover content that has already loaded.
     */
    private boolean loadSuccess;

    /**
     * A file: URL built by loadMiniCacheSource or loadHwPluginJson; hasContent reports true once
     * it is non-empty.
     */
    protected String homeUrl;
    /**
     * Filled from the "color" key of plugin.json even when that file yields no URL;
     * loadMiniCacheSource then adds it to the index.html URL without its '#'.
     */
    protected String pluginColor = "";

    protected Context  mContext;
    protected Fragment mFragment;

    private Handler  handler  = new Handler();
    /**
     * Posted by showProgress 7000 ms ahead; it shows the error only if the spinner is still
     * visible at that moment, so hideProgress or onContentLoad called earlier quietly cancels its
     * effect.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                showLoadError("小程序加载失败");
            }
        }
    };

    /**
     * Runs at the start of each loadMiniApp, before homeUrl is built, so subclasses can prepare
     * values that addHomeUrlParam later appends; the base version does nothing.
     */
    protected void initParam() {

    }

    public MiniBaseViewHolder(Fragment fragment, View itemView, PortalComponentAdapter mAdapter) {
        super(itemView);
        this.mFragment = fragment;
        mContext = fragment.getActivity();
        // Fills flMiniApp, progressBar, reloadLayout and tvError, and wires the reload click,
        // through MiniBaseViewHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
        LogUtil.releasePrint("minisdk===", this + " 00000 MiniAppViewHolder construct");

    }

    /**
     * Subclasses start loading here; the reload click calls it too, so it must cope with being
     * called again.
     */
    @Override
    protected void setPortalComponent(boolean needOrder) {

    }

    @Override
    public boolean hasContent() {
        return !TextUtils.isEmpty(homeUrl);
    }

    /**
     * Clears loadSuccess so failures can show again, then starts the download or update. The
     * callbacks either load the unpacked folder or show an error text in the reload layout.
     */
    protected void setSmallApp(SmallAppInfo info) {
        loadSuccess = false;
        MiniAppDownloadManager.updateMiniApp(mContext, info, new DownloadMiniAppHelper.DownLoadMiniAppCallBack() {
            @Override
            public void loadProgress(int percent, String url, int exceptionCode) {

            }

            @Override
            public void loadSuccess(boolean showVerison, String homeUrl, String appVersionPath) {
                // Drops the result if the host fragment is detached or its activity is finishing,
                // so no fragment is added to a dead host.
                if (mFragment.isDetached() || (mFragment.getActivity() != null && mFragment.getActivity().isFinishing())) {
                    return;
                }
                try {
                    LogUtil.releasePrint("minisdk===","viewHolder_download_success notifyItemChanged appId:"+appId+" position:"+getAdapterPosition());
                    // Zeroing loadTime makes sure the 3000 ms guard in loadMiniApp never rejects a
                    // load that comes from a finished download.
                    loadTime = 0;
                    loadMiniApp(appVersionPath);
                    // Posts the component's element id once the card has been set up; any
                    // exception in this block is swallowed.
                    EventBus.getDefault().post(new EventLoadMiniCard(mComponent.getElementId()));
                } catch (Exception e) {

                }
            }

            @Override
            public void shouldUpdate(boolean versionLowerAfterLocalVersion) {

            }

            @Override
            public void loadFailed() {
                // Cancels the pending timeout, since the error is shown right away.
                handler.removeCallbacks(runnable);
                showLoadError("小程序下载失败");
            }

            @Override
            public void unZipFailed() {
                handler.removeCallbacks(runnable);
                showLoadError("小程序解压失败");
            }

            @Override
            public void netError() {
                handler.removeCallbacks(runnable);
                showLoadError("网络加载失败");
            }

            @Override
            public void downloadFailed(int errType, String downLoadMsg) {
                showLoadError(downLoadMsg);
            }

            @Override
            public void upDataTitle() {

            }

            @Override
            public void hideLoad() {

            }

            @Override
            public void showloadPrepare() {

            }
        });
    }

    /**
     * Ignores calls within 3000 ms of the last accepted one: with loadTime 10000, a call at 12500
     * returns, while one at 13000 goes on. If index.html is missing it returns after setting
     * homeUrl, leaving the frame and spinner untouched so the timeout can report the failure.
     */
    private void loadMiniApp(String loadPluginPath) {

        long curTime = System.currentTimeMillis();
        if (curTime - loadTime < 3000) {
            return;
        }
        loadTime = curTime;

        initParam();
        File indexFile = new File(loadPluginPath.concat(File.separator).concat("index.html"));
        loadMiniCacheSource(loadPluginPath, indexFile.getAbsolutePath());
        if (indexFile.exists() == false) {
            return;
        }
        // Uses the host fragment's child manager, so the mini fragment's lifecycle follows the
        // host fragment.
        FragmentManager fragmentManager = this.mFragment.getChildFragmentManager();
        flMiniApp.removeAllViews();
        //保证每次都生成新的fragment
        LogUtil.releasePrint("minisdk===",this + " viewHolder_newInstance appid:" + appId);
        miniFragment = PortalMiniFragment.newInstance(homeUrl);
        miniFragment.setViewHolder(this);
        miniFragment.setSmallAppInfo(appId, mComponent.getElementName(), "");
        List<MiniWebviewFragment> miniFragments = new ArrayList<>();
        miniFragments.add(miniFragment);
        final MiniAppPagerAdapter adapter = new MiniAppPagerAdapter(fragmentManager, miniFragments);
        final NestedScrollViewPager viewPager = new NestedScrollViewPager(mContext);
        viewPager.setNoScroll(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setId(View.generateViewId());
        viewPager.setLayoutParams(params);
        // The limit equals the page count (one), so the only page is kept alive.
        viewPager.setOffscreenPageLimit(miniFragments.size());
        viewPager.setAdapter(adapter);
        flMiniApp.addView(viewPager);
        // Page selection and relayout are posted so they run after the pager has been attached to
        // the frame.
        flMiniApp.post(() -> {
            viewPager.setCurrentItem(0, false);
            viewPager.requestLayout();
        });

        LogUtil.releasePrint("minisdk===", "viewHolder_loadFinished appid:" + appId);
        // Marks the content loaded as soon as the fragment is in place, not when the page finishes
        // rendering.
        onContentLoad();
    }

    /**
     * Runs after homeUrl is set on every path that sets it; the base version adds nothing.
     */
    protected void addHomeUrlParam() {

    }

    /**
     * plugin.json wins when it gives a URL. Otherwise the URL points at index.html, with the
     * navbar color and relativeUrl added. For example, path /data/x and color "#1A2B3C" give
     * "file:/data/x/index.html?navibar=h5&navibarColor=1A2B3C".
     */
    private void loadMiniCacheSource(String loadPluginPath, String pathFile) {
        File pluginFile = new File(loadPluginPath.concat(File.separator).concat("plugin.json"));
        if (pluginFile.exists() && loadHwPluginJson(pluginFile, loadPluginPath)) {
            return;
        }
        LogUtils.log("onCreate load success");
        homeUrl = "file:" + pathFile;
        if (TextUtils.isEmpty(pluginColor) == false) {
            homeUrl += "?navibar=h5&navibarColor=" + pluginColor.replaceAll("#", "");
        }
        if (mComponent.getConfigVo() != null && !TextUtils.isEmpty(mComponent.getConfigVo().getRelativeUrl())) {
            homeUrl = CommonUtils.addHttpParameter(homeUrl,"relativeUrl",mComponent.getConfigVo().getRelativeUrl());
        }
        addHomeUrlParam();
    }

    /**
     * Returns true only after setting homeUrl. With an appId, it appends the part of indexURL that
     * follows the appId to localPath: "/data/x", appId "3001" and indexURL "/3001/ui.html" give
     * "file:/data/x/ui.html". Read or parse errors are printed and give false.
     */
    private boolean loadHwPluginJson(File pluginFile, String localPath) {
        boolean loadPlugin = false;
        try {
            String jsonContent = FileUtils.readFileToString(pluginFile, "utf-8");
            JSONObject jMessage = new JSONObject(jsonContent);
            String indexURL = jMessage.optString("indexURL");// indexURL:/appId/index.html
            String appId = jMessage.optString("appId");
            pluginColor = jMessage.optString("color");
            if (!TextUtils.isEmpty(indexURL)) {
                if (TextUtils.isEmpty(appId)) {
                    // With no appId, indexURL is appended to localPath, adding a '/' after
                    // localPath if it lacks one.
                    homeUrl = "file:" + (!localPath.endsWith("/") ? localPath + "/" : localPath) + indexURL;
                    Log.d("tag", "@@@@ homeUrl:" + homeUrl);
                    addHomeUrlParam();
                    return true;
                } else if (indexURL != null) {
                    int index = indexURL.indexOf(appId);
                    if (index != -1) {
                        // 3001/ui.html
                        String url = indexURL.substring(index + appId.length());
                        System.out.println(url);
                        if (TextUtils.isEmpty(url) == false) {
                            homeUrl = "file:" + localPath + url;
                            addHomeUrlParam();
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadPlugin;
    }

    /**
     * The host must call this so that results reach the mini fragment; if no fragment has been
     * loaded yet, the result is dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (miniFragment != null) {
            miniFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hides the error layout and restarts loading through the subclass's setPortalComponent.
     */
    @OnClick(R.id.tv_reload)
    public void onViewClicked() {
        reloadLayout.setVisibility(View.GONE);
        setPortalComponent(false);
    }

    /**
     * Does nothing once loadSuccess is true.
     */
    private void showLoadError(String err) {
        if(loadSuccess == false){
            progressBar.setVisibility(View.GONE);
            reloadLayout.setVisibility(View.VISIBLE);
            tvError.setText(err);
        }
    }

    /**
     * Each call restarts the 7000 ms timeout, so repeated calls push the error check back.
     */
    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 7000);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
    /**
     * Cancels the timeout and hides both the spinner and the error layout, in addition to setting
     * loadSuccess.
     */
    @Override
    public void onContentLoad() {
        loadSuccess = true;
        handler.removeCallbacks(runnable);
        progressBar.setVisibility(View.GONE);
        reloadLayout.setVisibility(View.GONE);
    }
}
