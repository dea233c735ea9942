/*
 * Describes the mute-all entry of the participant toolbar by fixed resource ids: a view id, an
 * icon and one string returned by all three text getters.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.toolbar;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 全体静音菜单项
 */
@OpenSdkClass(name = "MuteAllMenu")
public class MuteAllMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_mute_all;
    }

    /**
     * CancelAllMuteMenu shares this drawable, so the id and the caption are what distinguish
     * mute-all from unmute-all.
     */
    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_mute;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_mute_all;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_mute_all;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_mute_all;
    }
}
