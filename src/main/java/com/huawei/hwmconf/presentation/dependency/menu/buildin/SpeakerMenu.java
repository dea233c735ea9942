/*
 * Describes the speaker toolbar entry as constant resource ids for its view, icon and texts, with
 * no state of its own.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 扬声器按钮菜单项
 */
@OpenSdkClass(name = "SpeakerMenu")
public class SpeakerMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_speaker_btn;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_speaker;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_speaker;
    }

    /**
     * Both state texts return the speaker title string, so the label is fixed whether checked or
     * not.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_speaker;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_speaker;
    }
}
