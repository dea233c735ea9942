/*
 * Extends InMeetingBaseView with the settings screen's own calls. Each area is shown or hidden by
 * a visibility int, and its switch is set by a boolean. Choices come back through the bottom sheet
 * and dialog callbacks, while the goRoute methods move to another page with a string argument.
 */
package com.huawei.hwmconf.presentation.view;


/**
 * Meeting settings screen as its presenter drives it.
 */
public interface ConfSettingView extends InMeetingBaseView {
    void setAllowJoinConfAreaVisibility(int allowJoinConfAreaVisibility);

    /**
     * Sets the lock state shown; it does not lock the meeting itself.
     */
    void setConfLocked(boolean confLocked);

    void setEnableWaitingRoomAreaVisibility(int enableWaitingRoomAreaVisibility);

    void setEnableWaitingRoomSwitchChecked(boolean enableWaitingRoomSwitchChecked);

    void finishUi();

    void leaveConfSettingActivity();

    void setAllowChatAreaVisibility(int allowChatAreaVisibility);

    void setAllowChatSwitchChecked(boolean allowChatSwitchChecked);

    /**
     * Takes no arguments, so the screen must read the new role itself.
     */
    void setSelfRoleChanged();

    void showBottomSheet(java.util.List<com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem> items, String title, com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack callBack);

    void showToast(String msg, int duration, int gravity);

    /**
     * Carries a single button, unlike showBaseDialog, which has two.
     */
    void confirmAlertDialog(String message, String buttonText, int gravity, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick listener);

    /**
     * menuId chooses which menu row gets the text.
     */
    void setTextMenuRightText(int menuId, String text);

    void showBaseDialog(String message, String cancelText, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick cancelListener, String confirmText, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick confirmListener);

    void goRouteFeedBackActivity(String str);

    void goRouteNetworkDetectionActivity(String str);

    void goRouteCameraDirectionActivity(String str);
}
