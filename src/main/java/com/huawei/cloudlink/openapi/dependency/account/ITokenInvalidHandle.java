/*
 * Deprecated single-method callback for an invalid token, with the same signature as the combined
 * interface's token method.
 */
package com.huawei.cloudlink.openapi.dependency.account;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.TokenInvalidState;

@Deprecated
public interface ITokenInvalidHandle {
    /**
     * token失效回调
     *
     * @param tokenInvalidState tokenInvalidState
     */
    void onTokenInvalid(@Nullable TokenInvalidState tokenInvalidState);
}
