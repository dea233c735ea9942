/*
 * Shows one mini app inside a host screen. It reads an app id from the arguments, finds the
 * matching function in the local database for the current organisation and, when that function is
 * a small app, asks MiniAppDownloadManager to update it. A successful download stores the
 * resulting URL in homeUrl, and loadMiniApp embeds a MainMiniFragment for it in mini_layout. A
 * failure, a zero id or a missing record switches to the empty view instead. Later hide, show and
 * resume changes are forwarded to the embedded fragment as events.
 */
package com.belrebex.miniapp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.hwm.R;
import com.belrebex.minisinglesdk.api.model.SmallAppInfo;
import com.belrebex.minisinglesdk.myminipopfunction.DownloadMiniAppHelper;
import com.belrebex.minisinglesdk.utils.MiniAppDownloadManager;
import com.belrebex.qoffice.biz.function.model.FunctionDetail;
import com.belrebex.qoffice.biz.function.model.FunctionMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;

/**
 * 应用首页fragment
 */
public class HomeMiniFragment extends BaseFragment {
    private static final String app_id = "app_id";

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(com.belrebex.uban.R.id.loading_view)
    LinearLayout loadingView;
    @BindView(com.belrebex.uban.R.id.mini_layout)
    FrameLayout miniLayout;
    /**
     * This stays 0 when there are no arguments or no app_id entry, and init treats 0 as nothing to
     * show.
     */
    private int mAppId;
    private String pluginColor = "";
    private String homeUrl;
    /**
     * This optional path from the arguments is added to the downloaded URL as a "relativeUrl"
     * query parameter when it is present.
     */
    private String relativeUrl;
    private MainMiniFragment miniFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            mAppId = getArguments().getInt(app_id);
            relativeUrl = getArguments().getString("relativeUrl");
        }
        // init runs after the base view is created, because showEmptyView and loadMiniApp change
        // the views bound by @BindView.
        init();
        return view;
    }

    private void init() {
        if (mAppId == 0) {
            showEmptyView();
            return;
        }
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        // The lookup needs both the app id and the current organisation id, and a null mapped
        // detail is handled like a missing app.
        FunctionEntity entity = DatabaseManager.getInstance().getDbFunctionManager().getFunctionById(mAppId, orgId);
        FunctionDetail functionDetail = FunctionMapper.INSTANCE.dbToVo(entity);
        if (functionDetail == null) {
            showEmptyView();
            return;
        }
        // Only type 1 with small-app data is loaded; any other function type returns without
        // changing the views.
        if (functionDetail.getType() == 1 && functionDetail.getSmallApp() != null) {
            setSmallApp(functionDetail.getSmallAppInfo());
        }

    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.fragment_home_mini;
    }

    /**
     * Skips the view changes once the fragment is detached or its activity is missing or
     * finishing. loadingView stays visible with its spinner hidden while the empty view shows.
     */
    private void showEmptyView() {
        if (!isDetached() && getActivity() != null && !getActivity().isFinishing()) {
            loadingView.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            miniLayout.setVisibility(View.GONE);
        }
    }
    private void setSmallApp(SmallAppInfo smallAppInfo) {
        // Every failure callback below falls back to the empty view, while the progress, loading
        // and title hooks do nothing here.
        MiniAppDownloadManager.updateMiniApp(getActivity(), smallAppInfo, true, new DownloadMiniAppHelper.DownLoadMiniAppCallBack() {

            @Override
            public void loadProgress(int bytesWritten, String totalSize, int progress) {

            }

            @Override
            public void loadSuccess(boolean isHasNew, String url, String appId) {
                // Lifecycle guard like showEmptyView, but also bails out when the activity is gone,
                // since success may arrive after the user has left.
                if (isDetached() || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (!TextUtils.isEmpty(relativeUrl)) {
                    // homeUrl gets the downloaded URL with relativeUrl appended.
                    url = CommonUtils.addHttpParameter(url, "relativeUrl", relativeUrl);
                }
                // loadMiniApp reads homeUrl, so it must be set before either call below.
                homeUrl = url;
                try {
                    LogUtil.releasePrint("minisdk===", "HomeMiniFragment_download_success appId:" + mAppId);
                    loadMiniApp();
                } catch (Exception e) {
                    LogUtil.releasePrint("minisdk===", "HomeMiniFragment_unZipFiles_failed appId:" + mAppId);
                    loadMiniApp();
                }
            }

            @Override
            public void loadFailed() {
               showEmptyView();
            }

            @Override
            public void unZipFailed() {
                showEmptyView();
            }

            @Override
            public void netError() {
                showEmptyView();
            }

            @Override
            public void downloadFailed(int errorType, String msg) {
                showEmptyView();
            }

            @Override
            public void hideLoad() {

            }

            @Override
            public void showloadPrepare() {

            }

            @Override
            public void shouldUpdate(boolean shouldUpdate) {

            }

            @Override
            public void upDataTitle() {

            }
        });


    }
    /**
     * Hides the loading area, shows mini_layout and replaces any earlier child there, so a second
     * successful download swaps in a new MainMiniFragment instead of stacking one.
     * commitAllowingStateLoss lets the transaction go through after the activity has saved its
     * state, where commit would throw, but the change can then be lost on restore.
     */
    private void loadMiniApp() {
        progress.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        miniLayout.setVisibility(View.VISIBLE);

        miniFragment =  MainMiniFragment.newInstance(homeUrl);
        miniFragment.setAppId(mAppId);
        getChildFragmentManager().beginTransaction().replace(com.belrebex.uban.R.id.mini_layout,
                miniFragment).commitAllowingStateLoss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sends "onPageShow" only when the screen becomes visible again and a mini app has already
        // been embedded.
        if (!hidden && miniFragment != null) {
            miniFragment.onEvent("onPageShow");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This covers visibility reported through the user-visible hint instead of through hide
        // and show.
        if (isVisibleToUser && miniFragment != null) {
            miniFragment.onEvent("onPageShow");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (miniFragment != null) {
            miniFragment.onEvent("onPageResume");
        }
    }
}
