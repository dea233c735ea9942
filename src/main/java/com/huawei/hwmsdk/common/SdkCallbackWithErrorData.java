package com.huawei.hwmsdk.common;

import com.huawei.hwmfoundation.callback.ICallback;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Like SdkCallback, but a failure also carries the parsed error payload.
 */
public interface SdkCallbackWithErrorData<T, E> extends ICallback {
    void onSuccess(T result);

    void onFailed(SDKERR retCode, E errorData);
}
