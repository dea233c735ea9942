/*
 * Holds a settings group as an id, a title string resource and the child entries given at
 * construction.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

import java.util.List;

/**
 * A titled group of setting entries.
 */
public class MenuContainer implements IConfMenu {
    @IdRes
    int id;

    @StringRes
    int titleRes;

    /**
     * The list reference passed to the constructor is stored and returned by getChildMenus as is,
     * so changes made through either side are seen by the other.
     */
    List<IConfMenu> childMenus;

    public MenuContainer(int id, int titleRes, List<IConfMenu> childMenus) {
        this.id = id;
        this.titleRes = titleRes;
        this.childMenus = childMenus;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public int getTextRes() {
        return this.titleRes;
    }

    public List<IConfMenu> getChildMenus() {
        return this.childMenus;
    }

    @Override
    public int getImage() {
        // A group has no icon or toggle captions, so it returns 0, which Android never assigns as
        // a resource id.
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
