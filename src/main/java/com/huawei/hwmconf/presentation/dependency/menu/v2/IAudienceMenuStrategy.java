package com.huawei.hwmconf.presentation.dependency.menu.v2;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

import java.util.List;

/**
 * Builds the menu shown on an audience member in the webinar list.
 */
public interface IAudienceMenuStrategy {
    List<IConfMenu> buildAudienceItemMenuItems();
}
