/*
 * Implements IHwmConfMgrNotifyCallback with empty bodies, so conference-management events are
 * received and discarded. These include incoming conferences and their errors, the end and
 * connection of a conference, list changes, waiting-room entry and info, no-stream leave, rejoin
 * start and success, and anonymous-join logout. No fields exist, so no conference state builds up
 * across calls; a subclass adds whatever tracking it needs.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;
import com.huawei.hwmsdk.model.result.ConfListInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

/**
 * 会议管理回调
 */
public class ConfMgrNotifyCallback implements IHwmConfMgrNotifyCallback {
    @Override
    public void onConfIncomingNotify(ConfIncommingInfo confIncommingInfo) {
    }

    @Override
    public void onConfIncommingErrorNotify(SDKERR sdkerr, String uri) {
    }

    @Override
    public void onConfEndedNotify(SDKERR sdkerr, String uri, ConfEndInfo confEndInfo) {
    }

    @Override
    public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
    }

    @Override
    public void onConfListInfoChanged(ConfListInfo confListInfo) {
    }

    @Override
    public void onIsEnterWaitingRoomNotify(boolean isEnter) {
    }

    @Override
    public void onNoStreamLeaveConfNotify() {

    }

    @Override
    public void onStartReJoinConfNotify(LeaveConfMode leaveConfMode) {

    }

    @Override
    public void onReJoinConfSuccessNotify(LeaveConfMode leaveConfMode) {

    }

    @Override
    public void onWaitingRoomInfoNotify(WaitingRoomInfo waitingRoomInfo) {

    }

    @Override
    public void onAnonyJoinConfLogoutNotify(SDKERR sdkerr, String reason) {

    }
}
