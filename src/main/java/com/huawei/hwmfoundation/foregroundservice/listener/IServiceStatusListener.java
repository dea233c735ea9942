package com.huawei.hwmfoundation.foregroundservice.listener;

/**
 * Told when the foreground service is created and destroyed.
 */
public interface IServiceStatusListener {
    void onCreate();

    void onDestroy();
}
