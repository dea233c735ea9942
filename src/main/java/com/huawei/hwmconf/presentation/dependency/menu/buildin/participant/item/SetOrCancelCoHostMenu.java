/*
 * Provides a two-state entry for granting or revoking cohost. isChecked is true when the target
 * already is a cohost, which selects the rescind label over the set label. getItemType returns one
 * key for both directions, so the handler has to tell them apart by the attendee's role.
 * Visibility requires the local user to be host and the conference to support cohosts.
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

@OpenSdkClass(name = "SetOrCancelCoHostMenu")
public class SetOrCancelCoHostMenu implements IConfMenuWithState {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_set_cohost;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_setcohost;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_rescinded_co_host;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_set_co_host;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_rescinded_co_host;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return false;
        }
        boolean isHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
        // Only desktop, mobile and pad clients qualify. The target must be a plain attendee or an
        // existing cohost. Any state except LEAVED is accepted, so someone not yet joined can
        // still qualify.
        boolean canSetAsCoHost = ((attendeeInfo.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_DESKTOP)
                || (attendeeInfo.getClientDeviceType() ==  ClientDeviceType.CLIENT_DEVICE_MOBILE)
                || (attendeeInfo.getClientDeviceType() ==  ClientDeviceType.CLIENT_DEVICE_PAD))
                && NativeSDK.getConfStateApi().getConfSupportCohost()
                && (attendeeInfo.getRole() == ConfRole.ROLE_ATTENDEE || attendeeInfo.getRole() == ConfRole.ROLE_COHOST)
                && attendeeInfo.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED;
        return isHost && canSetAsCoHost;
    }

    @Override
    public boolean isChecked(AttendeeInfo info) {
        // info must be non-null. The checked state comes only from the target's role, not from the
        // watch lock or any other stored setting.
        return info.getRole() == ConfRole.ROLE_COHOST;
    }

    @Override
    public String getItemType(AttendeeInfo info) {
        return "CONF_CONTROL_SET_OR_CANCLE_COHOST";
    }
}
