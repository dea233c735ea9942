/*
 * Describes the request-host entry of the participant toolbar by fixed resource ids: a view id, an
 * icon and one string. All three text getters return that string, so the caption does not switch
 * with the checked state.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.toolbar;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 申请主持人菜单项
 */
@OpenSdkClass(name = "RequestChairmanMenu")
public class RequestChairmanMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_apply_chair;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_requestchair;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_request_chairman;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_request_chairman;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_request_chairman;
    }
}
