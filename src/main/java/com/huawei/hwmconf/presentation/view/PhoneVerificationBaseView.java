package com.huawei.hwmconf.presentation.view;


public interface PhoneVerificationBaseView {
    void showLoadingDialog();

    void hideLoadingDialog();

    void dismissSliderDialog();

    void showAlertDialog(String str, Object obj);

    void goRouteAnonymousJoinConfActivity(String str);

    void showSliderDialog(com.huawei.hwmsdk.model.result.GetSliderResultInfo getSliderResultInfo, Object obj);

    void setSliderCheckResult(boolean sliderCheckResult);

    boolean isSliderDialogShowing();
}
