/*
 * Supplies the participant menu entry that moves an attendee into the waiting room. isVisible runs
 * a chain of early-return checks, each logging its reason under TAG before hiding the entry: a
 * null attendee, a host or cohost target, a local user who is neither host nor cohost, a
 * conference without waiting-room support, an attendee who has left, and a client device typed as
 * other. Only an attendee passing all six checks sees the entry, which is never checked and has a
 * fixed label and action key.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

@OpenSdkClass(name = "MoveToWaitingRoomMenu")
public class MoveToWaitingRoomMenu implements IConfMenuWithState {

    /**
     * Log tag used by every visibility check in this class.
     */
    private static final String TAG = "MoveToWaitingRoomMenu";

    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_move_to_waiting_room;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_move_to_waitingroom;
    }

    @Override
    public int getTextRes() {
        // The label comes from this module's R, not the permission module's R that the other
        // entries use.
        return R.string.hwmconf_waiting_room_move_to_waiting_room;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_waiting_room_move_to_waiting_room;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_waiting_room_move_to_waiting_room;
    }

    @Override
    public boolean isVisible(AttendeeInfo participantModel) {
        if (participantModel == null) {
            HCLog.i(TAG, "isVisible participantModel is null!");
            return false;
        }
        // Host and cohost targets are rejected before any conference state is read from NativeSDK.
        if (participantModel.getRole() == ConfRole.ROLE_HOST || participantModel.getRole() == ConfRole.ROLE_COHOST) {
            HCLog.i(TAG, "isVisible getRole is ROLE_HOST or ROLE_COHOST.");
            return false;
        }
        ConfRole selfConfRole = NativeSDK.getConfStateApi().getSelfRole();
        if (selfConfRole != ConfRole.ROLE_HOST && selfConfRole != ConfRole.ROLE_COHOST) {
            HCLog.i(TAG, "isVisible selfConfRole is not ROLE_HOST and ROLE_COHOST.");
            return false;
        }

        if (!NativeSDK.getConfStateApi().getConfSupportWaitingRoom()) {
            HCLog.i(TAG, "isVisible getConfSupportWaitingRoom is false.");
            return false;
        }
        if (participantModel.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED) {
            HCLog.i(TAG, "isVisible participant is leave.");
            return false;
        }

        // Other-type clients are hidden; the log line names board and PSTN as examples and
        // includes the actual device type.
        if (participantModel.getClientDeviceType() == ClientDeviceType.CLIENT_DEVICE_OTHER) {
            HCLog.i(TAG, "isVisible participant is board or pstn, clientDeviceType: "
                    + participantModel.getClientDeviceType());
            return false;
        }
        // Reaching here means every earlier check passed.
        return true;
    }

    @Override
    public boolean isChecked(AttendeeInfo model) {
        return false;
    }

    @Override
    public String getItemType(AttendeeInfo model) {
        return "CONF_CONTROL_MOVE_TO_WAITING_ROOM";
    }
}
