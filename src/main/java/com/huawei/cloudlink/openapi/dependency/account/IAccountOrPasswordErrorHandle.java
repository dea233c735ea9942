/*
 * Deprecated single-method callback for a wrong account or password event, matching the method of
 * the same name in the combined interface.
 */
package com.huawei.cloudlink.openapi.dependency.account;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.AccountOrPasswordErrorState;

@Deprecated
public interface IAccountOrPasswordErrorHandle {

    /**
     * 输入账号密码错误回调
     *
     * @param errorState errorState
     */
    void onAccountOrPasswordError(@Nullable AccountOrPasswordErrorState errorState);
}
