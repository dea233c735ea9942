/*
 * Provides a webinar entry that promotes an audience member to panelist. It is visible only for
 * attendees whose role is audience, and only while the conference is not paused; the local user's
 * own role is not consulted. The label and action key are fixed, and the entry is never checked.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "SetPaneListMenu")
public class SetPaneListMenu implements IConfMenuWithState {
    @Override
    public int getId() {
        return R.id.hwmconf_menu_set_panelist;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_panelist;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_webinar_set_as_panelist;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_webinar_set_as_panelist;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_webinar_set_as_panelist;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        // The pause flag is read before the attendee is touched. A null attendee still throws at
        // the role check, so callers must pass one.
        boolean confIsPause = NativeSDK.getConfStateApi().getConfIsPaused();
        return (attendeeInfo.getRole() == ConfRole.ROLE_AUDIENCE) && !confIsPause;
    }

    @Override
    public String getItemType(AttendeeInfo info) {
        return "CONF_CONTROL_SET_PANELIST";
    }

    @Override
    public boolean isChecked(AttendeeInfo attendeeInfo) {
        return false;
    }
}
