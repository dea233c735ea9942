/*
 * Reads the KEY_NEW_SHARE_TAB boolean from SharePrefsManager.getInstance(), giving false when it
 * was never stored.
 */
package com.belrebex.base.core.utils;

public class AppCenterUtils {

    public static final String KEY_NEW_SHARE_TAB = "have_new_disk_share_tab";

    /**
     * 是否可以显示沃盘红点
     */
    public static boolean isShowAppDotForDiskTab() {
        return SharePrefsManager.getInstance().getBoolean(KEY_NEW_SHARE_TAB, false);
    }
}
