package com.huawei.hwmfoundation.callback;

/**
 * An HwmCallback that is also told when the user cancels the operation.
 */
public interface HwmCancelableCallBack<T> extends HwmCallback<T> {
    void onCancel();
}
