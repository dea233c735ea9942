/*
 * Adapts the SDK logout result to a kick-out handle: the handle and kick-out state captured at
 * construction are passed to doAfterKickOut on either outcome.
 */
package com.huawei.cloudlink.openapi.dependency.kickout;

import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Finishes a kick-out once the logout is done, whether or not the logout succeeded.
 */
public class LogoutCallback implements SdkCallback<Void> {
    private static final String TAG = "LogoutCallback";

    private final KickOutSilentHandle handle;

    private final KickOutState kickOutState;

    public LogoutCallback(KickOutSilentHandle handle, KickOutState kickOutState) {
        this.handle = handle;
        this.kickOutState = kickOutState;
    }

    @Override
    public void onSuccess(Void result) {
        handle.doAfterKickOut(kickOutState);
    }

    @Override
    public void onFailed(SDKERR retCode) {
        HCLog.e(TAG, "logout after kick out failed: " + retCode);
        // Failure is only logged; the kick-out is still completed, so a failed logout does not
        // leave it unfinished.
        handle.doAfterKickOut(kickOutState);
    }
}
