/*
 * Supplies the participant menu entry that hangs up another attendee, shown only when the local
 * user may control that attendee and the attendee is in the conference or being called. It is
 * never checked, and its label and action key are fixed.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "HangupMenu")
public class HangupMenu implements IConfMenuWithState {

    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_hang_up;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_hangup;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_hang_up;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_hang_up;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_hang_up;
    }

    @Override
    public boolean isVisible(AttendeeInfo model) {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHost = (confRole == ConfRole.ROLE_HOST);
        boolean isCohost = (confRole == ConfRole.ROLE_COHOST);
        // A host may control anyone; a cohost may control only attendees who are neither host nor
        // cohost, so a cohost viewing another cohost gets false.
        boolean isCanControlParticipant = isHost || (isCohost && (model.getRole() != ConfRole.ROLE_HOST && model.getRole() != ConfRole.ROLE_COHOST));
        // The local user's own row never gets this entry, and any other state, such as having
        // left, hides it. The model must be non-null since it is read without a check.
        return isCanControlParticipant && !model.getIsSelf()
                && (model.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF
                    || model.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING);
    }

    @Override
    public String getItemType(AttendeeInfo model) {
        return "CONF_CONTROL_HANG_UP";
    }

    @Override
    public boolean isChecked(AttendeeInfo model) {
        return false;
    }
}
