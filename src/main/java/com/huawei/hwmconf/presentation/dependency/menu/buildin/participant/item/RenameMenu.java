/*
 * Decides whether a rename entry appears in the participant popup for a given attendee, and
 * supplies its id, icon, label and action key. Visibility combines the local user's role, read
 * live from the native conference state, with the target's role and presence. The entry never has
 * a checked state, so all three label getters return the same string.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "RenameMenu")
public class RenameMenu implements IConfMenuWithState {
    @Override
    public int getId() {
        return R.id.hwmconf_menu_rename;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_rename;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_change_nick_name;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_change_nick_name;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_change_nick_name;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isCoHost = selfRole == ConfRole.ROLE_COHOST;
        boolean isHost = selfRole == ConfRole.ROLE_HOST;
        // Because && binds tighter than ||, this reads as self OR ((host OR
        // cohost-on-a-plain-attendee) AND target in conference). So your own row shows the entry
        // whatever its state. A host sees it for anyone in the conference. A cohost looking at the
        // host or another cohost does not see it.
        return attendeeInfo.getIsSelf() ||
                (isHost ||
                        (isCoHost &&
                                (attendeeInfo.getRole() != ConfRole.ROLE_HOST
                                        && attendeeInfo.getRole() != ConfRole.ROLE_COHOST))) &&
                        attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF;
    }

    @Override
    public String getItemType(AttendeeInfo info) {
        return "CONF_CONTROL_CHANGE_NICK_NAME";
    }

    @Override
    public boolean isChecked(AttendeeInfo info) {
        return false;
    }
}
