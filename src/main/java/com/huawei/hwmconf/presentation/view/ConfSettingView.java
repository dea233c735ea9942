package com.huawei.hwmconf.presentation.view;


public interface ConfSettingView extends InMeetingBaseView {
    void setAllowJoinConfAreaVisibility(Object allowJoinConfAreaVisibility);

    void setConfLocked(boolean confLocked);

    void setEnableWaitingRoomAreaVisibility(boolean enableWaitingRoomAreaVisibility);

    void setEnableWaitingRoomSwitchChecked(boolean enableWaitingRoomSwitchChecked);

    void finishUi();

    void leaveConfSettingActivity();

    void setAllowChatAreaVisibility(Object allowChatAreaVisibility);

    void setAllowChatSwitchChecked(Object allowChatSwitchChecked);

    void setSelfRoleChanged();

    void showBottomSheet(java.util.List list, Object obj, Object obj2);

    void showToast(String str, int value, Object obj);

    void confirmAlertDialog(String str, Object obj, Object obj2, Object obj3);

    void setTextMenuRightText(int value, Object obj);

    void showBaseDialog(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);

    void goRouteFeedBackActivity(String str);

    void goRouteNetworkDetectionActivity(String str);

    void goRouteCameraDirectionActivity(String str);
}
