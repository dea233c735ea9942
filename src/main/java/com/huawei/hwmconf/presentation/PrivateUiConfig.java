/*
 * Lazily created singleton that holds one webinar-toolbar customization flag, combined on read
 * with the handle type registered in ConfUI.
 */
package com.huawei.hwmconf.presentation;

import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ConfWebinarToolbarHandle;

/**
 * UI定制化内部类
 */

public class PrivateUiConfig {
    private static volatile PrivateUiConfig mInstance;

    // 有无自定义ConfWebinarToolbarHandle，默认是没有的
    private boolean isDefaultConfWebinarToolbar = false;

    private PrivateUiConfig() {
    }

    /**
     * Synchronizing on the class means concurrent first calls still create only one instance.
     */
    public synchronized static PrivateUiConfig getInstance() {
        if (mInstance == null) {
            mInstance = new PrivateUiConfig();
        }
        return mInstance;
    }

    public boolean isDefaultConfWebinarToolbar() {
        // True if the flag was set, or if the proxy's current handle is a ConfWebinarToolbarHandle
        // or a subclass of it; setting the flag to false cannot override that type check.
        return isDefaultConfWebinarToolbar ||
                ConfUI.getToolBarMenuProxy().getConfWebinarToolbarHandle() instanceof ConfWebinarToolbarHandle;
    }

    public void setDefaultConfWebinarToolbar(boolean isDefaultConfWebinarToolbar) {
        this.isDefaultConfWebinarToolbar = isDefaultConfWebinarToolbar;
    }
}
