package com.huawei.hwmcommonui.ui.popup.navigation;

import android.view.View;

/**
 * An icon on the right of the navigation bar: its view id, icon, click listener and tag.
 */
public class NavigationMenu {
    private int menuId;

    private int iconResId;

    private MenuClickListener clickListener;

    private Object tag;

    public NavigationMenu(int menuId, int iconResId, MenuClickListener clickListener) {
        this.menuId = menuId;
        this.iconResId = iconResId;
        this.clickListener = clickListener;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public MenuClickListener getClickListener() {
        return clickListener;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Click on a navigation bar icon: the icon's view and its menu id.
     */
    public interface MenuClickListener {
        void onClick(View view, int menuId);
    }
}
