package com.huawei.hwmclink.webview.view;

import android.app.Activity;
import android.view.View;

import com.huawei.hwmclink.webview.model.GHConfigModel;

/**
 * What the page-load handling of a web container needs from its screen: the activity, the
 * container's configuration and the loading indicator.
 */
public class GalaxyHybridViewController {
    private final Activity curActivity;

    private final GHConfigModel ghConfigModel;

    private final View loadingView;

    public GalaxyHybridViewController(Activity curActivity, GHConfigModel ghConfigModel, View loadingView) {
        this.curActivity = curActivity;
        this.ghConfigModel = ghConfigModel;
        this.loadingView = loadingView;
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    public GHConfigModel getGHConfigModel() {
        return ghConfigModel;
    }

    /**
     * Shown only when the configuration asks for a progress indicator.
     */
    public void showLoading() {
        if (loadingView != null && ghConfigModel != null && ghConfigModel.isShowProgressBar()) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
