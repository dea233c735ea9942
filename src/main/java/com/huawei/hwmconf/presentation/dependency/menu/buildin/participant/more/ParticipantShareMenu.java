/*
 * Describes the entry in the participant list's more menu that shares the meeting link. It uses
 * fixed resource ids: a view id, an icon and one string. All three text getters return that
 * string, so the caption stays the same in every state.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 分享会议菜单项
 */
@OpenSdkClass(name = "ParticipantShareMenu")
public class ParticipantShareMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_download_link_share;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_share;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_share_conf_link;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_share_conf_link;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_share_conf_link;
    }
}
