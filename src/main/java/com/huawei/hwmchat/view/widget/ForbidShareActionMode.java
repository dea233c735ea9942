/*
 * Text-selection action mode callback. It lets the mode open, has CustomViewUtils edit the mode
 * each time it is prepared, and handles no menu item itself.
 */
package com.huawei.hwmchat.view.widget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.huawei.hwmchat.util.CustomViewUtils;

/**
 * 输入框的文本选择菜单：去掉分享项，其余菜单照常
 */
public class ForbidShareActionMode implements ActionMode.Callback {
    public ForbidShareActionMode() {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        CustomViewUtils.resolveEditTextActionMode(mode);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returning false leaves every item click to the text view's default handling.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
