package com.huawei.hwmconf.presentation.view;


public interface PhoneVerifyInputView extends PhoneVerificationBaseView {
    void setInputCompleteListener(Object inputCompleteListener);

    String getInputCode();

    void showLoadingDialog();

    void setVerifySendPhoneText(Object obj, Object obj2);

    void goRoutePhoneVerificationActivity();

    void hideLoadingDialog();

    void justFinish();

    Object getActivity();

    void showAlertDialog(String str, Object obj, int value, Object obj2);

    void showToast(String str, int value, Object obj);

    void clearVerifyCode();

    void showBaseDialog(String message, String cancelText, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick cancelListener, String confirmText, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick confirmListener);

    void showAlertDialog(String message, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick listener);

    void goRouteAnonymousJoinConfActivity(Object obj);

    void setSliderCheckResult(boolean sliderCheckResult);

    void dismissSliderDialog();

    void setTextClickable(boolean textClickable);

    void setSendVerifyText(String sendVerifyText);

    void setSendVerifyTextColor(Object sendVerifyTextColor);
}
