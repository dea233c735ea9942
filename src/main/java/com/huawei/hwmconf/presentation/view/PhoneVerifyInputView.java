/*
 * Adds to the verification base the code entry page. It covers a listener for completed input,
 * reading and clearing the code, the resend text's wording, color and clickability, and a route
 * back to the number page.
 */
package com.huawei.hwmconf.presentation.view;

import android.app.Activity;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmcommonui.ui.view.verifycode.VerifyCodeView;

/**
 * The code input page of an anonymous join.
 */
public interface PhoneVerifyInputView extends PhoneVerificationBaseView {
    void setInputCompleteListener(VerifyCodeView.InputCompleteListener inputCompleteListener);

    String getInputCode();

    void setVerifySendPhoneText(String countryCode, String phoneNumber);

    void goRoutePhoneVerificationActivity();

    void justFinish();

    Activity getActivity();

    /**
     * A four-argument overload of the base showAlertDialog that adds button text and a gravity
     * value.
     */
    void showAlertDialog(String message, String buttonText, int gravity, OnDialogButtonClick listener);

    /**
     * Has the same signature as InMeetingBaseView.showToast, though this interface does not extend
     * it.
     */
    void showToast(String message, int duration, int gravity);

    void clearVerifyCode();

    void showBaseDialog(String message, String cancelText, OnDialogButtonClick cancelListener, String confirmText,
            OnDialogButtonClick confirmListener);

    void setTextClickable(boolean textClickable);

    void setSendVerifyText(String sendVerifyText);

    void setSendVerifyTextColor(int sendVerifyTextColor);
}
