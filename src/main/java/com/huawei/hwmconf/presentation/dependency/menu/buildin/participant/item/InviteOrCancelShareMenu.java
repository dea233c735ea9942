/*
 * Supplies the participant menu entry that invites an attendee to share their screen or cancels
 * that invitation. isVisible needs conference support for invite-share, a host or cohost local
 * user, and another in-conference attendee on a desktop, mobile or pad client. isChecked and
 * getItemType test the same pair of flags, so an attendee who is neither sharing nor invited gets
 * a checked entry with the invite key, and any other attendee gets the cancel key.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "InviteOrCancelShareMenu")
public class InviteOrCancelShareMenu implements IConfMenuWithState {

    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_invite_screen_share;
    }


    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_inviteshare;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_participant_invite_to_share;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_participant_stop_sharing;
    }

    @Override
    public int getCheckedText() {
        // Checked means neither sharing nor invited, so the checked label is the invite text and
        // the unchecked label the stop text.
        return com.huawei.cloudlink.permission.R.string.hwmconf_participant_invite_to_share;
    }

    @Override
    public boolean isVisible(AttendeeInfo model) {
        if (model == null) {
            return false;
        }

        boolean isVisible = false;
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHostOrCohost = selfRole == ConfRole.ROLE_COHOST || selfRole == ConfRole.ROLE_HOST;

        boolean isSupportIS = NativeSDK.getConfStateApi().getConfSupportInviteShare();

        // Any other device type fails the last clause and hides the entry.
        isVisible = isSupportIS && isHostOrCohost && !model.getIsSelf() &&
                (model.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) &&
                (model.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_DESKTOP
                || model.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_MOBILE
                || model.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_PAD);
        return isVisible;
    }

    @Override
    public boolean isChecked(AttendeeInfo model) {
        return model != null && !model.getIsSharing() && !model.getIsInviteShare();
    }

    @Override
    public String getItemType(AttendeeInfo model) {
        // A null attendee yields an empty action key instead of a lookup on null.
        if (model == null) {
            return "";
        }
        return (!model.getIsSharing() && !model.getIsInviteShare()) ? "CONF_CONTROL_INVITE_SHARE"
                : "CONF_CONTROL_CANCLE_INVITE_SHARE";
    }
}
