/*
 * Callbacks a loading screen implements to animate, show the app name and logo, and report
 * progress.
 */
package com.belrebex.minisinglesdk.open;

public interface SHMMiniAppLoadingInterface {

    void startLoading();

    void stopLoading();

    void onLoadAppInfo(String appName, String appLogoUrl);

    /**
     * 加载进度
     */
    void onLoadingProgress(int progress);

}
