/*
 * Forwards each page start, page close and view click from the UI hook to the user-track reporter
 * given at construction.
 */
package com.huawei.cloudlink.listener;

import com.huawei.hwmfoundation.constant.UTConstants;
import com.huawei.hwmfoundation.hook.UiHookListener;

/**
 * Reports the pages and clicks the UI hook catches to user tracking.
 */
public class UtUiHookListener implements UiHookListener {
    private final UserTrackReporter utReporter;

    public UtUiHookListener(UserTrackReporter reporter) {
        this.utReporter = reporter;
    }

    @Override
    public void onPageStart(String pageName) {
        // Both page events pass an empty string and null for the reporter's last two arguments, so
        // only the page name and the event kind vary.
        utReporter.addUTUiPageStatus(UTConstants.Arg1.PAGE_START, pageName, "", null);
    }

    @Override
    public void onPageClose(String pageName) {
        utReporter.addUTUiPageStatus(UTConstants.Arg1.PAGE_CLOSE, pageName, "", null);
    }

    @Override
    public void onViewClick(String path, String viewName) {
        utReporter.addUTUiUserClick(path, viewName, null);
    }
}
