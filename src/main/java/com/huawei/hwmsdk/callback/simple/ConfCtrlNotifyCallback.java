/*
 * Implements IHwmConfCtrlNotifyCallback with an empty body for each method, so conference-control
 * notifications (recording prompt at conference end, share invitation and answer, attendee leave,
 * asynchronous add-attendee result, role switch) are received and dropped. The class has no
 * fields, so nothing is kept between calls, and a subclass can override only the handlers it
 * needs.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfCtrlNotifyCallback;
import com.huawei.hwmsdk.model.result.RecordNotifyWhenConfEndInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

/**
 * 会议控制回调
 */
public class ConfCtrlNotifyCallback implements IHwmConfCtrlNotifyCallback {
    @Override
    public void onRecordWhenEndConfNotify(RecordNotifyWhenConfEndInfo recordNotifyWhenConfEndInfo) {

    }

    @Override
    public void onInviteShareNotify(boolean inviteShareEnabled) {

    }

    @Override
    public void onAnswerShareNotify(int isShareEnable, SDKERR sdkerr) {

    }

    @Override
    public void onSpecifiedAttendeeLeaveNotify(int attendeeId) {

    }

    @Override
    public void onAsynAddAttendeeNotify(SDKERR sdkerr, String uuid) {

    }

    @Override
    public void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo) {

    }
}
