package com.huawei.hwmconf.presentation.dependency.menu.v2;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

import java.util.List;

public interface IParticipantMenuStrategy {
    java.util.List buildParticipantMoreMenuItems();

    java.util.List buildParticipantItemMenuItems();

    java.util.List buildParticipantToolbarMenuItems();

    java.util.List buildParticipantToolbarMoreMenuItems();
}
