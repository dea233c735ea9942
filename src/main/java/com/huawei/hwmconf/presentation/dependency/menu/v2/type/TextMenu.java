/*
 * Menu entry holding an id, a title string resource and a right-hand text resource, all fixed at
 * construction; getImage, getCheckedText and getUnCheckedText return 0, so it supplies no icon or
 * toggle labels.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

public class TextMenu implements IConfMenu {
    @IdRes
    int id;

    @StringRes
    int titleRes;

    @StringRes
    int rightTextRes;

    public TextMenu(int id, int titleRes, int rightTextRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.rightTextRes = rightTextRes;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public int getTextRes() {
        return this.titleRes;
    }

    /**
     * Not part of IConfMenu, so a caller needs a TextMenu reference to read it.
     */
    public int getRightTextRes() {
        return this.rightTextRes;
    }

    @Override
    public int getImage() {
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
