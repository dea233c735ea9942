package com.huawei.hwmconf.presentation.dependency.menu.v2;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

import java.util.List;

public interface IAudienceMenuStrategy {
    java.util.List buildAudienceItemMenuItems();
}
