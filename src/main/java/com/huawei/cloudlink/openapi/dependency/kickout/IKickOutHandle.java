/*
 * Callback for being kicked out of the login session; its one method matches the kick-out method
 * of the combined account interface.
 */
package com.huawei.cloudlink.openapi.dependency.kickout;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

@OpenSdkClass(name = "IKickOutHandle")
public interface IKickOutHandle {
    void onKickedOut(@Nullable KickOutState kickOutState);                  // 踢出登录回调
}
