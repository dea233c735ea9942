package com.huawei.hwmsdk.common;

import com.huawei.hwmfoundation.callback.ICallback;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * A success that hands over two values, such as the personal VMR and the cloud VMR list.
 */
public interface SdkCallbackWithTwoSuccessData<T, U> extends ICallback {
    void onSuccess(T first, U second);

    void onFailed(SDKERR retCode);
}
