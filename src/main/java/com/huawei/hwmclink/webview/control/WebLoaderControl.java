/*
 * Sets up a GHWebView for one container page and follows the host's lifecycle. Construction wires
 * one PageLoad into both the web view client and the chrome client, and turns off file and content
 * access. loadPage decodes and loads the configured URL. onResume and onPause pass through to the
 * view, and onDestroy either blanks it or destroys it.
 */
package com.huawei.hwmclink.webview.control;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmclink.webview.view.GalaxyHybridViewController;
import com.huawei.hwmclink.webview.view.webview.GHWebChromeClient;
import com.huawei.hwmclink.webview.view.webview.GHWebView;
import com.huawei.hwmclink.webview.view.webview.GHWebViewClient;
import com.huawei.hwmlogger.HCLog;

public class WebLoaderControl {
    private static final String TAG = WebLoaderControl.class.getSimpleName();

    public static final String BLANK = "about:blank";

    private GalaxyHybridViewController viewController;

    public GHWebView ghWebView;

    public GHConfigModel ghConfigModel;

    private PageLoad pageLoad;

    /**
     * initWebView runs here, so the clients and settings are in place before any loadPage call.
     */
    public WebLoaderControl(GalaxyHybridViewController viewController, GHConfigModel ghConfigModel,
                            GHWebView ghWebView) {
        this.viewController = viewController;
        this.ghConfigModel = ghConfigModel;
        this.ghWebView = ghWebView;
        this.initWebView();
    }

    private void initWebView() {
        this.pageLoad = new PageLoad(this.viewController);
        ghWebView.setWebViewClient(new GHWebViewClient(pageLoad));
        ghWebView.setWebChromeClient(new GHWebChromeClient(pageLoad));

        //  这些设置防止攻击者绕过同源策略读取受害者设备数据
        ghWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        ghWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        // 是否启用文件权限，关闭后，将不能通过file:URL加载资源
        ghWebView.getSettings().setAllowFileAccess(false);
        // 是否启用内容访问权限，关闭后，将不能通过content:// URL 访问权限
        ghWebView.getSettings().setAllowContentAccess(false);
    }

    public void loadPage() {
        // Without a config there is nothing to load, so the hosting activity is closed instead.
        if (ghConfigModel == null) {
            viewController.getCurActivity().finish();
            return;
        }
        // requestURL在启动容器时已被编码，这里解码后加载
        ghWebView.loadUrl(Uri.decode(ghConfigModel.getRequestURL()));
    }

    public void onResume() {
        ghWebView.onResume();
    }

    public void onPause() {
        ghWebView.onPause();
    }

    public void onDestroy() {
        if (null != ghWebView) {
            // Detached from its parent before clearing, so the layout no longer holds the view.
            ViewParent parent = ghWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(ghWebView);
            }
            ghWebView.clearCache(true);
            ghWebView.clearHistory();
            // 小程序页面不销毁webview，只加载空白页
            if (!TextUtils.isEmpty(viewController.getGHConfigModel().getSmartProgramID())) {
                ghWebView.loadUrl(BLANK);
                return;
            }
            ghWebView.stopLoading();
            ghWebView.removeAllViews();
            ghWebView.destroy();
            HCLog.i(TAG, "destroy webview");
        }
    }
}
