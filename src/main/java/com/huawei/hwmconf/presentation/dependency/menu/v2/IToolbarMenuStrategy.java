package com.huawei.hwmconf.presentation.dependency.menu.v2;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

import java.util.List;

public interface IToolbarMenuStrategy {
    java.util.List buildMenuItems();

    java.util.List buildMoreMenuItems();

    java.util.List buildSettingMenuItems();
}
