package com.huawei.hwmconf.presentation.view;


public interface PhoneVerificationBaseView {
    void showLoadingDialog();

    void hideLoadingDialog();

    void dismissSliderDialog();

    void showAlertDialog(String message, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick listener);

    void goRouteAnonymousJoinConfActivity(String str);

    void showSliderDialog(com.huawei.hwmsdk.model.result.GetSliderResultInfo getSliderResultInfo, Object obj);

    void setSliderCheckResult(boolean sliderCheckResult);

    boolean isSliderDialogShowing();
}
