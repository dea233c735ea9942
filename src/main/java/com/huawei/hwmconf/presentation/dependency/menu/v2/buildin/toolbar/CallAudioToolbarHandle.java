/*
 * Supplies the toolbar menus for an audio call through the IToolbarMenuStrategy interface. Only
 * the main toolbar list is built, with new menu objects on each call. The more-menu and settings
 * lists are not provided.
 */
package com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.InviteMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.MicMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ShareMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.SpeakerMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.TransVideoMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IToolbarMenuStrategy;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.enums.LoginConfServerType;

import java.util.ArrayList;
import java.util.List;

public class CallAudioToolbarHandle implements IToolbarMenuStrategy {

    @Override
    public List<IConfMenu> buildMenuItems() {
        List<IConfMenu> confMenus = new ArrayList<>();
        confMenus.add(new MicMenu());
        confMenus.add(new SpeakerMenu());
        // Screen-share support and the server-type check below are read from global state on every
        // call, so the same handle can return different lists. With sharing on and a non-RTC
        // server, the list is Mic, Speaker, Share, Invite, TransVideo (five entries). With sharing
        // off on an RTC server, it has three.
        if (TupConfig.isNeedScreenShare()) {
            confMenus.add(new ShareMenu());
        }
        if (PrivateNativeSDK.getPrivateLoginApi().getLoginPrivateStateInfo().getConfServerType()
                != LoginConfServerType.LOGIN_CONF_SERVER_TYPE_RTC) {
            confMenus.add(new InviteMenu());
        }
        confMenus.add(new TransVideoMenu());
        return confMenus;
    }

    @Override
    public List<IConfMenu> buildMoreMenuItems() {
        // Returns null rather than an empty list, so callers must null-check before iterating. The
        // settings list below behaves the same way.
        return null;
    }

    @Override
    public List<IConfMenu> buildSettingMenuItems() {
        return null;
    }
}
