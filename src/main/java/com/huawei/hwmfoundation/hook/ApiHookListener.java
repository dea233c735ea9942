package com.huawei.hwmfoundation.hook;

import com.huawei.hwmfoundation.hook.model.Api;

/**
 * Told when a hooked API call starts and how it ends.
 */
public interface ApiHookListener {
    void onStart(Api apiName);

    void onSuccess(Api apiName, long retCode, Object successDescription);

    void onFailed(Api apiName, long retCode, Object failDescription);
}
