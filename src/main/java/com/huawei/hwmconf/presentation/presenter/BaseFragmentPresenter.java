package com.huawei.hwmconf.presentation.presenter;

import android.os.Bundle;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.interactor.DisplayModeChangeCallBack;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategy;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.ShareView;

/**
 * Base of the presenters behind the meeting's page fragments: keeps whether the page is visible and
 * whether its view is built, and the strategy that decides what the large view shows.
 */
public abstract class BaseFragmentPresenter implements DisplayModeChangeCallBack {
    protected boolean mUserVisibleHint;

    protected boolean isViewInitFinished;

    protected boolean isCreateViewFinished;

    protected LargeViewDisplayStrategy mDisplayStrategy;

    protected BaseFragmentPresenter() {
        mDisplayStrategy = new LargeViewDisplayStrategyImpl();
        mDisplayStrategy.setDisplayModeChangeCallback(this);
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onCreateView();

    public void onResume() {
    }

    public void onStop() {
    }

    /**
     * The page is shown to the user and the app is in front.
     */
    protected boolean isRealVisibleToUser() {
        return mUserVisibleHint && ConfUIConfig.getInstance().isForeground();
    }

    /**
     * The zoomable content of the meeting pages is the shared screen: while it is zoomed a swipe
     * pans it, and only at its left or right edge does the swipe turn the page.
     */
    public boolean notZoom() {
        ShareView shareView = NativeSDK.getConfShareApi().getShareView();
        return shareView == null || !shareView.isZoom();
    }

    public boolean leftEdge() {
        ShareView shareView = NativeSDK.getConfShareApi().getShareView();
        return shareView == null || shareView.isLeftEdge();
    }

    public boolean rightEdge() {
        ShareView shareView = NativeSDK.getConfShareApi().getShareView();
        return shareView == null || shareView.isRightEdge();
    }

    public void onDestroy() {
        if (mDisplayStrategy != null) {
            mDisplayStrategy.setDisplayModeChangeCallback(null);
            mDisplayStrategy = null;
        }
    }

    public abstract void showOrHideToolbar();

    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }
}
