package com.huawei.hwmcommonui.ui.view;

import android.view.View;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

/**
 * Switches the page components of one activity: the shown component takes over the host's title,
 * right image and menu; a hidden one lets go of the host.
 */
public class ComponentUtil {
    public static void setComponentVisibility(BaseActivity activity, ComponentHelper helper, int visibility) {
        if (helper == null) {
            return;
        }
        helper.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            helper.setHost(activity);
            helper.updateTitle();
            helper.updateRightImg();
            helper.updateMenuList();
        } else {
            helper.clearMenuList();
            helper.setHost(null);
        }
    }
}
