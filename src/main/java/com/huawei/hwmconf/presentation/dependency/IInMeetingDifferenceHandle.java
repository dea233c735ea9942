package com.huawei.hwmconf.presentation.dependency;

public interface IInMeetingDifferenceHandle {
    boolean defaultFirstUse();

    void beforeTransToConf(java.util.List hwmAttendeeInfoList, com.huawei.hwmfoundation.callback.HwmCallback callback);

    void doLeaveFromAnonymouse();

    void dealAnonymouseErrorInfo(boolean isoAnonymous);

    void setCurrentCallState(Boolean state);

    void prepareForConf(android.os.Bundle confInfo, android.content.Intent confIntent);

    void prepareForCall(android.app.Activity activity);

    io.reactivex.Observable queryUserDetailByNumber(String phoneNumber);

    void beforeIncomingCall(String attendeeName, Boolean isSiteCall);

    void afterCallEnded(com.huawei.hwmconf.sdk.model.call.entity.CallInfo callInfo);
}
