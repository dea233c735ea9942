/*
 * Describes the meeting entry that forbids chat for all, as constant resource ids for its view,
 * icon and texts.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

/**
 * 禁止聊天菜单项
 */
@OpenSdkClass(name = "NotAllowChatMenu")
public class NotAllowChatMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_menu_not_allow_chat;
    }

    /**
     * Uses the same icon resource as the allow-chat entry, so only the view id and the text tell
     * the two apart.
     */
    @Override
    public int getImage() {
        return R.drawable.hwmconf_menu_allow;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_chat_forbid_all;
    }

    /**
     * Both state texts repeat the forbid-all title.
     */
    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_chat_forbid_all;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_chat_forbid_all;
    }
}
