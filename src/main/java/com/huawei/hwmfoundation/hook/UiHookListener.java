package com.huawei.hwmfoundation.hook;

/**
 * Told of the pages the user opens and closes and the views the user clicks.
 */
public interface UiHookListener {
    void onPageStart(String pageName);

    void onPageClose(String pageName);

    void onViewClick(String path, String viewName);
}
