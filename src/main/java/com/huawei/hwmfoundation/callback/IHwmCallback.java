package com.huawei.hwmfoundation.callback;

/**
 * Result of an asynchronous check of the meeting UI.
 */
public interface IHwmCallback<T> {
    void onSuccess(T result);
}
