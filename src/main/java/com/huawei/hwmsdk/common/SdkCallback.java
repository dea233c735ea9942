package com.huawei.hwmsdk.common;

import com.huawei.hwmfoundation.callback.ICallback;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Result of an asynchronous SDK call: the parsed data on success, the error code otherwise.
 */
public interface SdkCallback<T> extends ICallback {
    void onSuccess(T result);

    void onFailed(SDKERR retCode);
}
