package com.huawei.hwmconf.presentation.view;


public interface PhoneVerificationView extends PhoneVerificationBaseView {
    void initView();

    void setPresenter();

    int bindLayout();

    void initNavigation();

    void initData();

    void onResume();

    void onPause();

    void onStop();

    void destroy();

    void onBackPressed();

    void setPhoneNumberUnderlineBackground(boolean isError);

    void setNextBtnEnable(boolean enable);

    void setCountryCodePageVisibility(int visibility);

    void setPhoneVerificationPageVisibility(int visibility);

    void goRouteAnonymousJoinConfActivity(String confId);

    void getCountryList();

    String getCountryCode();

    void setCountryCode(String countryCode);

    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);

    void goRoutePhoneVerifyInputActivity(String confId, String countryCode, String phoneNumber, boolean isOpenCamera, boolean isOpenMic);
}
