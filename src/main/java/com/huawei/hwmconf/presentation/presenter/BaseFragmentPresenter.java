package com.huawei.hwmconf.presentation.presenter;

import android.os.Bundle;

import com.huawei.hwmconf.presentation.interactor.DisplayModeChangeCallBack;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategy;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl;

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
