package com.huawei.hwmconf.presentation.presenter;

public class GalleryVideoPresenter {
    public GalleryVideoPresenter(Object obj) {
    }

    public void onCreate(android.os.Bundle bundle) {
    }

    public void onDestroy() {
    }

}
