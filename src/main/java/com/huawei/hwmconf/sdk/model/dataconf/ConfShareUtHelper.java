package com.huawei.hwmconf.sdk.model.dataconf;

import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * Tracks the outcome of starting and receiving a screen share as a data conference state of the
 * current conference: result 0 with error 0 for success, result 1 with the error code on failure.
 */
public class ConfShareUtHelper {
    public static void addStartShareScreenSuccessTrack() {
        addTrack(DataConfConstant.DataConfStateType.HWM_START_SCREEN_SHARE.getTypeCode(), 0, 0);
    }

    public static void addRecvShareDataSuccessTrack() {
        addTrack(DataConfConstant.DataConfStateType.HWM_RECEIVE_SCREEN_SHARE.getTypeCode(), 0, 0);
    }

    public static void addStartShareScreenFailedTrack(int errorCode) {
        addTrack(DataConfConstant.DataConfStateType.HWM_START_SCREEN_SHARE.getTypeCode(), 1, errorCode);
    }

    private static void addTrack(int typeCode, int result, int errorCode) {
        if (Foundation.getUTHandle() == null) {
            return;
        }
        String confId = "";
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            confId = meetingInfo.getConfId();
        }
        Foundation.getUTHandle().addUTDataConfState(confId, typeCode, result, errorCode);
    }
}
