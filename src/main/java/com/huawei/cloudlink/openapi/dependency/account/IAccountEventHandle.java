/*
 * Declares one callback contract for four account events: account lock, wrong account or password,
 * invalid token and being kicked out. Each method receives a state object that may be null. The
 * four signatures match the separate single-event handler interfaces one for one.
 */
package com.huawei.cloudlink.openapi.dependency.account;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.AccountLockedState;
import com.huawei.hwmbiz.eventbus.AccountOrPasswordErrorState;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmbiz.eventbus.TokenInvalidState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

@OpenSdkClass(name = "IAccountEventHandle")
public interface IAccountEventHandle {
    void onAccountLocked(@Nullable AccountLockedState accountLockedState);      // 账号被锁回调

    void onAccountOrPasswordError(@Nullable AccountOrPasswordErrorState errorState);   // 账号或密码错误回调

    void onTokenInvalid(@Nullable TokenInvalidState tokenInvalidState);         // token失效回调

    void onKickedOut(@Nullable KickOutState kickOutState);                      // 踢出登录回调
}
