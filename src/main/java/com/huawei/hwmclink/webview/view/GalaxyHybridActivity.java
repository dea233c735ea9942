/*
 * Screen hosting a single web page. onCreate reads an optional configuration from the intent and
 * builds a web view with a hidden progress indicator in a frame. It then hands them to a view
 * controller and a WebLoaderControl, which starts loading. The lifecycle methods forward resume,
 * pause and destroy to that loader, and Back goes through the web history first.
 */
package com.huawei.hwmclink.webview.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.huawei.hwmclink.webview.control.WebLoaderControl;
import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmclink.webview.view.webview.GHWebView;

/**
 * Web container screen: loads the page its configuration names ("config_model" extra) in a web
 * view, with a loading indicator on top.
 */
public class GalaxyHybridActivity extends Activity {
    private WebLoaderControl webLoaderControl;

    private GHWebView ghWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The configuration may be missing; each use here checks for null, but the controller and
        // loader receive it as it is.
        GHConfigModel ghConfigModel = (GHConfigModel) getIntent().getSerializableExtra("config_model");
        if (ghConfigModel != null && ghConfigModel.isPreventScreenShot()) {
            // Set before the content view exists; FLAG_SECURE keeps the window out of screenshots
            // and non-secure displays.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        FrameLayout root = new FrameLayout(this);
        ghWebView = new GHWebView(this);
        root.addView(ghWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar loadingView = new ProgressBar(this);
        // Starts hidden; the view controller shows it only when the configuration asks for a
        // progress bar.
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        if (ghConfigModel != null && ghConfigModel.getPageTitle() != null) {
            setTitle(ghConfigModel.getPageTitle());
        }
        // Built after setContentView, so both views already exist when loadPage starts loading.
        GalaxyHybridViewController viewController = new GalaxyHybridViewController(this, ghConfigModel, loadingView);
        webLoaderControl = new WebLoaderControl(viewController, ghConfigModel, ghWebView);
        webLoaderControl.loadPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webLoaderControl.onResume();
    }

    @Override
    protected void onPause() {
        // The loader pauses before the activity does, the reverse of onResume's order.
        webLoaderControl.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page's history first and leaves the screen only when there is
        // none.
        if (ghWebView != null && ghWebView.canGoBack()) {
            ghWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webLoaderControl.onDestroy();
        super.onDestroy();
    }
}
