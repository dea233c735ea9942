package com.huawei.hwmconf.presentation.view;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;

/**
 * What the phone verification screens of an anonymous join offer their presenter: the loading
 * dialog, alerts and the slider captcha.
 */
public interface PhoneVerificationBaseView {
    void showLoadingDialog();

    void hideLoadingDialog();

    void dismissSliderDialog();

    void showAlertDialog(String message, OnDialogButtonClick listener);

    void goRouteAnonymousJoinConfActivity(String confId);

    void showSliderDialog(GetSliderResultInfo getSliderResultInfo, SliderCaptcha.Listener listener);

    void setSliderCheckResult(boolean sliderCheckResult);

    boolean isSliderDialogShowing();
}
