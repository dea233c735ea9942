package com.huawei.hwmconf.presentation.presenter;

public interface Presenter {
    void onConfEndedNotify(com.huawei.hwmsdk.enums.SDKERR reason, String conferenceId, com.huawei.hwmsdk.model.result.ConfEndInfo info);

    void onEndCallNotify(com.huawei.hwmsdk.model.result.CallRecordInfo info);

    void onInviteOpenMicNotify(boolean isOpen, com.huawei.hwmsdk.enums.InviteOpenMicType openType, int inviterUserId);

    void onInviteOpenCameraNotify(boolean isOpen, int inviterUserId);

    void onInviteShareNotify(boolean isInviteShare);

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onSuccess(Void result);

    void onFailed(com.huawei.hwmsdk.enums.SDKERR reason);

    void onGrant();

    void onDeny();
}
