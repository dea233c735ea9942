package com.huawei.hwmconf.presentation.dependency.menu.v2;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

import java.util.List;

/**
 * Builds the participant list's menus: its more menu, the menu on one participant, the bottom
 * toolbar and the toolbar's more menu, in display order.
 */
public interface IParticipantMenuStrategy {
    List<IConfMenu> buildParticipantMoreMenuItems();

    List<IConfMenu> buildParticipantItemMenuItems();

    List<IConfMenu> buildParticipantToolbarMenuItems();

    List<IConfMenu> buildParticipantToolbarMoreMenuItems();
}
