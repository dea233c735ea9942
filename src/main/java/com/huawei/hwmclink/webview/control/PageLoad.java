package com.huawei.hwmclink.webview.control;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.huawei.hwmclink.webview.view.GalaxyHybridViewController;
import com.huawei.hwmclink.webview.view.webview.ILoadPage;
import com.huawei.hwmlogger.HCLog;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class PageLoad implements ILoadPage {
    private static final String TAG = PageLoad.class.getSimpleName();

    /**
     * Armed by setTimeKeeper and cleared by cancelTimeKeeper or by the task itself on the timer's
     * own thread; null when no timeout is pending.
     */
    Timer timer;

    /**
     * Compared against the lower-cased URL ending, so "A.PNG" matches but "a.png?x=1" does not.
     */
    private String[] imgeSuffix = {".bmp", ".dib", ".gif", ".jfif", ".jpe", ".jpeg", ".jpg", ".png", ".tif", ".tiff"};

    private List<String> historyUrl = new ArrayList<>(); // 存入所有加载过的url， 作为历史记录

    GalaxyHybridViewController viewController;

    private boolean isConfig = false;

    /**
     * Milliseconds the loading indicator may stay up after a page starts before the timer hides
     * it.
     */
    private static final int TIME_OUT = 10000;

    PageLoad(GalaxyHybridViewController viewController) {
        this.viewController = viewController;
    }

    @Override
    public GalaxyHybridViewController getViewController() {
        return viewController;
    }

    @Override
    public boolean isLoadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String imgage : imgeSuffix) {
            if (url.toLowerCase(Locale.US).endsWith(imgage)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        WebResourceResponse response = null;
        // 拦截http://localhost/下的图片资源，并重新创建WebResourceResponse对象
        if (isLoadImage(url) && url.startsWith("http://localhost/")) {
            try (PipedOutputStream pipedOutputStream = new PipedOutputStream();
                 PipedInputStream pipedInputStream = new PipedInputStream(pipedOutputStream)) {
                response = new WebResourceResponse("image/png", "UTF-8", pipedInputStream);
            } catch (Exception e) {
                HCLog.e(TAG, "[shouldInterceptRequest]: " + e.toString());
            }
        }
        return response;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        HCLog.i(TAG, "onPageFinished");
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // 取消定时器
        cancelTimeKeeper();
        if (viewController != null) {
            viewController.hideLoading();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        HCLog.i(TAG, "onPageStarted");
        // The blank page that WebLoaderControl.onDestroy loads is skipped, so it adds no history
        // entry, arms no timer and shows no indicator.
        if ("about:blank".equals(url)) {
            return;
        }
        // 添加历史链接
        addHistoryUrl(url);
        // 页面开始加载一个定时器
        setTimeKeeper(view);
        if (viewController != null) {
            viewController.showLoading();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(String title, String url) {
        HCLog.i(TAG, "[onReceivedTitle]: should set title");
    }

    @Override
    public void forwardUrl(WebView view, String forwardurl) {
        if (TextUtils.isEmpty(forwardurl)) {
            return;
        }
        // Only a URL containing the close marker acts, and the activity then handles it as a back
        // press.
        if (forwardurl.contains("inappbrowserref_close_url")) {
            if (viewController != null) {
                viewController.getCurActivity().onBackPressed();
                return;
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, String url, int responseCode, String message) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A 404 for favicon.ico leaves the loading state untouched.
        if (url.endsWith("favicon.ico") && responseCode == 404) {
            return;
        }
        if (viewController == null || viewController.getGHConfigModel() == null) {
            HCLog.e(TAG, "viewController or viewController.getGHConfigModel is null");
            return;
        }
        viewController.hideLoading();
        // Matches the configured URL with or without a trailing slash, e.g. "x/page" and
        // "x/page/". Any other failed URL still hides the indicator and cancels the timer.
        if (url.equals(viewController.getGHConfigModel().getRequestURL())
                || url.equals(viewController.getGHConfigModel().getRequestURL() + "/")) {
            HCLog.e(TAG, "[onReceivedError]: STATUS_PAGE_ERROR");
        }
        // 取消定时器
        cancelTimeKeeper();
    }

    @Override
    public List<String> getHistoryUrl() {
        return historyUrl;
    }

    private void addHistoryUrl(String url) {
        // Skips only consecutive repeats: visits A, A, B, A leave [A, B, A].
        if (!historyUrl.isEmpty() && historyUrl.get(historyUrl.size() - 1).equals(url)) {
            return;
        }
        historyUrl.add(url);
    }

    private void setTimeKeeper(final View view) {
        // Cancelling first keeps at most one timeout armed, so a new page start restarts the
        // 10-second wait.
        cancelTimeKeeper();
        if (timer == null) {
            timer = new Timer();
        }
        final Timer keeper = timer;
        keeper.schedule(new TimerTask() {
            @Override
            public void run() {
                // The period is 1 ms, but the task cancels its own timer on its first run, so it
                // fires once.
                keeper.cancel();
                keeper.purge();
                // A newer timer may have replaced this one while it waited; only clear the field
                // if it still points here.
                if (timer == keeper) {
                    timer = null;
                }
                // TimerTask runs off the UI thread, so hiding the indicator is posted to the view.
                view.post(() -> viewController.hideLoading());
            }
        }, TIME_OUT, 1);
    }

    private void cancelTimeKeeper() {
        final Timer keeper = timer;
        if (keeper != null) {
            keeper.cancel();
            keeper.purge();
            timer = null;
        }
    }

    @Override
    public boolean hasConfig() {
        return isConfig;
    }

    @Override
    public void setHasConfig(boolean isUseView) {
        isConfig = isUseView;
    }
}
