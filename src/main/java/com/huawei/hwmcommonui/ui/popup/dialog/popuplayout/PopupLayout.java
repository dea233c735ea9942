package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

public class PopupLayout {
    private com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack popupDialogItemCallBack;

    private boolean enableTouchEvent;

    public PopupLayout(android.app.Activity activity, int value, java.util.List list) {
    }

    public void dismiss() {
    }

    public void setPopupDialogItemCallBack(com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack popupDialogItemCallBack) {
        this.popupDialogItemCallBack = popupDialogItemCallBack;
    }

    public void setmHeight(Object obj) {
    }

    public void setEnableTouchEvent(boolean enableTouchEvent) {
        this.enableTouchEvent = enableTouchEvent;
    }

    public void show(Object obj) {
    }

}
