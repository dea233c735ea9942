/*
 * Checks that a view sits at least two levels deep in a hierarchy before a loading bar is shown or
 * hidden on it. The view, its parent and its grandparent must all be non-null. Each failing level
 * logs its own message and returns false, and only a full chain returns true.
 */
package com.huawei.hwmconf.presentation.util;

import android.view.View;
import android.view.ViewParent;

import com.huawei.hwmlogger.HCLog;

/**
 * conf view utils
 *
 */

public class ConfViewUtils {
    public static final String TAG = ConfViewUtils.class.getSimpleName();

    /**
     * 判断View 及其 父视图 祖视图 是否为空
     *
     * @param v view
     * @return boolean
     */
    public static boolean validateViewForShowOrHideLoadingBar(View v) {
        HCLog.i(TAG, "validateViewForShowOrHideLoadingBar start. ");
        if (v == null) {
            HCLog.i(TAG, "validateViewForShowOrHideLoadingBar error: view is null, so return. ");
            return false;
        }

        ViewParent parent = v.getParent();
        if (parent == null) {
            HCLog.i(TAG, "validateViewForShowOrHideLoadingBar error: view.getParent() is null, so return. ");
            return false;
        }

        ViewParent viewParent = parent.getParent();
        if (viewParent == null) {
            HCLog.i(TAG,
                    "validateViewForShowOrHideLoadingBar error: view.getParent().getParent() is null, so return. ");
            return false;
        }

        return true;
    }
}
