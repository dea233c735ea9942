/*
 * Deprecated single-method callback for an account-locked event, with the same signature as the
 * combined account event interface.
 */
package com.huawei.cloudlink.openapi.dependency.account;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.AccountLockedState;

@Deprecated
public interface IAccountLockedHandle {
    /**
     * 账号被锁回调
     *
     * @param accountLockedState accountLockedState
     */
    void onAccountLocked(@Nullable AccountLockedState accountLockedState);
}
