package com.huawei.hwmconf.presentation.presenter;

public class PhoneVerificationPresenter {
    public PhoneVerificationPresenter(Object obj) {
    }

    public void initDataWithIntent(Object obj) {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

}
