/*
 * Receives conference-control events: share answers and invitations, asynchronous attendee
 * additions, recording prompts at conference end, a given attendee leaving and role switches.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.RecordNotifyWhenConfEndInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

/**
 * Listener for the native layer's notifications, registered through the SDK's add...Callback methods.
 */
public interface IHwmConfCtrlNotifyCallback {
    /**
     * isShareEnable arrives as an int rather than a boolean, next to an SDKERR result.
     */
    void onAnswerShareNotify(int isShareEnable, SDKERR sdkerr);

    void onAsynAddAttendeeNotify(SDKERR sdkerr, String uuid);

    void onInviteShareNotify(boolean inviteShareEnabled);

    void onRecordWhenEndConfNotify(RecordNotifyWhenConfEndInfo recordNotifyWhenConfEndInfo);

    void onSpecifiedAttendeeLeaveNotify(int attendeeId);

    void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo);
}
