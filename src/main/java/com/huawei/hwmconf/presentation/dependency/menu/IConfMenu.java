package com.huawei.hwmconf.presentation.dependency.menu;

/**
 * A meeting menu entry: its view id, title, icon and the texts of its checked and unchecked states
 * (0 where an entry has none).
 */
public interface IConfMenu {
    int getId();

    int getTextRes();

    int getImage();

    int getCheckedText();

    int getUnCheckedText();
}
