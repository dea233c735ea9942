package com.huawei.hwmconf.presentation.view;

public interface AudienceView {
    void updateAudienceList(java.util.List list);

    void updateAudienceListVisible(boolean show);

    void updateBeforeMeetingViewVisible(boolean show);

    void showBaseTitleDialog(String title, String content, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick leftClick, String entity, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick rightClick);

    void showParticipantBottomSheet(com.huawei.hwmsdk.model.result.AttendeeInfo attendeeInfo, java.util.List list, Object obj, Object obj2, boolean value);

    void showToast(String pMsg, int pDuration, int pGravity);

    void showChangeNickNameDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick onDialogButtonClick, boolean mNameSaveHint, String mObjName);

    void showBaseDialog(String title, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick leftClick, String entity, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick rightClick);

    void updateWaitingAudienceSize(int size);

    void updateAudienceSpeaker(java.util.List pSpeaker);
}
