package com.huawei.hwmconf.sdk.common;

/**
 * Observer of the conference data kinds that ConfMsgHandler dispatches.
 */
public interface IViewDataObserver {

    void viewDataChanged(int kind, Object object);

    void registerListenerService();

    void unRegisterListenService();
}
