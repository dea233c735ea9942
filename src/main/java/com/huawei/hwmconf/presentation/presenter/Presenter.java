package com.huawei.hwmconf.presentation.presenter;

/**
 * Lifecycle calls a screen hands on to its presenter.
 */
public interface Presenter {
    void onPause();

    void onResume();

    void onStop();

    void onDestroy();
}
