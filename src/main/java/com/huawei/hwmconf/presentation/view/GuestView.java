package com.huawei.hwmconf.presentation.view;

public interface GuestView {
    void updateAttendeeInWaitingRoom(java.util.List attendeeInfoList);

    void updateAttendee(java.util.List attendeeList);

    void setBottomAreaVisibility(int visibility);

    void setParticipantOperAreaVisibility(int visibility);

    void showParticipantBottomSheet(com.huawei.hwmsdk.model.result.AttendeeInfo attendeeInfo, java.util.List list, Object obj, Object obj2, boolean value);

    void showToast(String str, int duration, int gravity);

    void showBaseDialog(String title, String content, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick firstBtnListener, String secondBtn, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick secondBtnListener);

    void showChangeNickNameDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick onDialogButtonClick, boolean needSave, String defaultNickname, boolean needHistory);

    void leaveParticipantActivity(boolean disMissConf);

    void showPwdEditDialog(String title, String hint, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick onDialogButtonClick);

    void showCheckboxDialog(String title, String content, String secondBtn, boolean checkBoxValue, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick onDialogButtonClick);

    void setRequestChairmanBtnVisibility(int visibility);

    void setMoreBtnVisibility(int visibility);

    void setAllMuteBtnVisibility(int visibility);

    void setCancelMuteBtnVisibility(int visibility);

    void setHandsUpBtnVisibility(int visibility);

    void setHandsDownBtnVisibility(int visibility);

    void updateParticipantSpeaker(java.util.List confspeakerList);
}
