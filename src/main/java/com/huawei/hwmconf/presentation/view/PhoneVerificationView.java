/*
 * Adds to the verification base the phone number entry and country code page. It provides getters
 * and setters for both values, the form's error and enable states, and the hand-off of conference
 * id, country code, number and camera and mic flags to the code input screen.
 */
package com.huawei.hwmconf.presentation.view;

/**
 * The phone number page of an anonymous join, with its country code picker.
 */
public interface PhoneVerificationView extends PhoneVerificationBaseView {
    void setPhoneNumberUnderlineBackground(boolean isError);

    void setNextBtnEnable(boolean enable);

    void setCountryCodePageVisibility(int visibility);

    void setPhoneVerificationPageVisibility(int visibility);

    void getCountryList();

    String getCountryCode();

    void setCountryCode(String countryCode);

    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);

    void goRoutePhoneVerifyInputActivity(String confId, String countryCode, String phoneNumber, boolean isOpenCamera,
            boolean isOpenMic);
}
