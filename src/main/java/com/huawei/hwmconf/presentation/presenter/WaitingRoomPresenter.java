package com.huawei.hwmconf.presentation.presenter;

public class WaitingRoomPresenter {
    public WaitingRoomPresenter(Object obj) {
    }

    public void onCreate(android.os.Bundle bundle) {
    }

    public void onCreateView() {
    }

    public void onDestroy() {
    }

    public void showOrHideToolbar() {
    }

}
