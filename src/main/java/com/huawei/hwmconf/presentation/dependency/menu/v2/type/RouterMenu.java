/*
 * Holds a settings entry that leads to another page: an id, a title string resource and a route
 * string, all fixed at construction.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

/**
 * Setting entry that opens another page: a title and the route it goes to.
 */
public class RouterMenu implements IConfMenu {
    @IdRes
    int id;

    @StringRes
    int titleRes;

    /**
     * Stored exactly as passed; nothing here checks it, so a null route reaches whoever calls
     * getRoute.
     */
    String route;

    public RouterMenu(int id, int titleRes, String route) {
        this.id = id;
        this.titleRes = titleRes;
        this.route = route;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public int getTextRes() {
        return this.titleRes;
    }

    public String getRoute() {
        return this.route;
    }

    @Override
    public int getImage() {
        // No icon or toggle captions, so it returns 0, which is never a valid resource id.
        return 0;
    }

    @Override
    public int getCheckedText() {
        return 0;
    }

    @Override
    public int getUnCheckedText() {
        return 0;
    }
}
