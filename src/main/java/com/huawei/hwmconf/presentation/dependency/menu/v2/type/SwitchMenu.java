/*
 * Holds a switch entry in the settings page: an id, a title string resource and a checked flag,
 * all fixed at construction.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

/**
 * Setting entry shown as a switch: a title and the switch's initial state.
 */
public class SwitchMenu implements IConfMenu {
    @IdRes
    int id;

    @StringRes
    int titleRes;

    /**
     * No setter exists, so this is only the state the switch starts with. A later toggle is not
     * reflected here unless a new SwitchMenu is built.
     */
    boolean isChecked;

    public SwitchMenu(int id, int titleRes, boolean isChecked) {
        this.id = id;
        this.titleRes = titleRes;
        this.isChecked = isChecked;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public int getTextRes() {
        return this.titleRes;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public int getImage() {
        // Returns 0, which is never a resource id, because the switch shows its title instead of
        // an icon or toggle captions.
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
