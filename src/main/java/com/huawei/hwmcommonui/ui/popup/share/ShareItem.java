/*
 * Data holder for one share target: an icon resource, a label, a click listener and an optional
 * view id, all read by SharePopup when it inflates each cell.
 */
package com.huawei.hwmcommonui.ui.popup.share;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.view.View;

public class ShareItem {
    @DrawableRes
    private int iconRes;

    private String desc;

    private View.OnClickListener listener;

    /**
     * An id of 0 means none was given, and SharePopup.loadItems then keeps the inflated cell's own
     * id.
     */
    @IdRes
    private int id;

    public ShareItem(@IdRes int id, @DrawableRes int iconRes, String desc, View.OnClickListener listener) {
        this.id = id;
        this.iconRes = iconRes;
        this.desc = desc;
        this.listener = listener;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getDesc() {
        return desc;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public int getId() {
        return id;
    }

    public void setId(@IdRes int id) {
        this.id = id;
    }
}
