/*
 * Provides the entry that hands the host role to another participant. Only the current host sees
 * it, and only for someone else who is in the conference on a device type other than
 * CLIENT_DEVICE_OTHER. The label and action key are fixed, and the entry is never checked.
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

@OpenSdkClass(name = "SetChairmanMenu")
public class SetChairmanMenu implements IConfMenuWithState {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_set_chair;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_requestchair;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_set_chairman;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_set_chairman;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_set_chairman;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        // There is no null guard, so callers must pass a non-null attendee. The host-role check
        // comes first, so for non-hosts the attendee fields are never read.
        return (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST)
                && !attendeeInfo.getIsSelf()
                && attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF
                && attendeeInfo.getClientDeviceType() != ClientDeviceType.CLIENT_DEVICE_OTHER;
    }

    @Override
    public String getItemType(AttendeeInfo info) {
        return "CONF_CONTROL_TRANSFER_CHAIRMAN";
    }

    @Override
    public boolean isChecked(AttendeeInfo info) {
        return false;
    }
}
