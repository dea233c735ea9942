/*
 * Supplies the participant menu entry that mutes or unmutes an attendee. isVisible combines the
 * local user's role with the attendee's identity, role, state and speaking permission. isChecked
 * and getItemType both follow the attendee's mute flag, so a muted attendee shows the unmute text
 * and gets the unmute key. Every method reads the attendee without a null check, so callers must
 * pass a non-null model.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "MuteOrUnmuteMenu")
public class MuteOrUnmuteMenu implements IConfMenuWithState {

    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_mute_unmute;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_mute;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_unmute;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_mic_str;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_unmute;
    }

    @Override
    public boolean isVisible(AttendeeInfo model) {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isCohost = (confRole == ConfRole.ROLE_COHOST);
        boolean isHost = (confRole == ConfRole.ROLE_HOST);
        // The local user's own row always qualifies; otherwise a host, or a cohost viewing a
        // non-host, may act on an in-conference attendee.
        boolean canUnmute = model.getIsSelf() || ((isHost || (isCohost && model.getRole() != ConfRole.ROLE_HOST))
                        && model.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF);
        // An audience member without speaking permission is hidden even on the local user's own
        // row; for example, self as audience with getAllowSpeaking false gives false although
        // canUnmute is true.
        if (model.getRole() == ConfRole.ROLE_AUDIENCE && !model.getAllowSpeaking()) {
            return false;
        } else {
            return canUnmute;
        }
    }

    @Override
    public boolean isChecked(AttendeeInfo model) {
        return model.getIsMute();
    }

    @Override
    public String getItemType(AttendeeInfo model) {
        return model.getIsMute() ? "CONF_CONTROL_UNMUTE" : "CONF_CONTROL_MUTE";
    }
}
