/*
 * Defines the item that a host or cohost uses to grant or withdraw local-recording permission for
 * another attendee. isVisible combines three checks: your own role, whether the conference
 * supports client recording, and constraints on the target attendee. isChecked and getItemType
 * both read getHasLocalRecordPermission, so the displayed state and the requested action match. A
 * null attendee yields false or an empty string.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "GrantOrCancelLocalRecordMenu")
public class GrantOrCancelLocalRecordMenu implements IConfMenuWithState {

    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_local_record;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_record_grant_permission;
    }

    @Override
    public int getTextRes() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_record_grant_permission;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_record_grant_permission;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_record_cancel_permission;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return false;
        }
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        // Only your own role counts here. A cohost has the same access as the host.
        boolean isHostor =
                confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        // A null local-record configuration is treated as unsupported. The configuration is
        // fetched a second time only after the null check passes.
        boolean isSupportLocalRecord =
                NativeSDK.getConfStateApi().getConfLocalRecord() == null ? false :
                        NativeSDK.getConfStateApi().getConfLocalRecord().getIsSupportClientRecord();
        // The target must not be a host or cohost, must use a desktop client, must be in the
        // conference and must not be yourself. For example, a mobile attendee or the cohost never
        // gets this item.
        boolean isValidHwmAttendee = attendeeInfo.getRole() != ConfRole.ROLE_HOST
                && attendeeInfo.getRole() != ConfRole.ROLE_COHOST
                && attendeeInfo.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_DESKTOP
                && attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF
                && !attendeeInfo.getIsSelf();
        return isHostor
                && isValidHwmAttendee
                && isSupportLocalRecord;
    }

    @Override
    public boolean isChecked(AttendeeInfo attendeeInfo) {
        boolean hasLocalPermission = false;
        if (attendeeInfo != null) {
            hasLocalPermission = attendeeInfo.getHasLocalRecordPermission();
        }
        return hasLocalPermission;
    }

    @Override
    public String getItemType(AttendeeInfo attendeeInfo) {
        String allowLocalCancelType = "";
        if (attendeeInfo == null) {
            return allowLocalCancelType;
        }
        // An attendee who already holds permission gets the CANCEL action, and all others get
        // GRANT.
        if (attendeeInfo.getHasLocalRecordPermission()) {
            allowLocalCancelType = "CONF_CONTROL_LOCAL_RECORD_CANCEL";
        } else {
            allowLocalCancelType = "CONF_CONTROL_LOCAL_RECORD_GRANT";
        }
        return allowLocalCancelType;
    }
}
