package com.huawei.cloudlink.openapi.dependency.kickout;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmlogger.HCLog;

/**
 * Used when the host app sets no kick-out handler: leaves and logs out silently, then only logs.
 */
public class KickOutDefaultHandle extends KickOutSilentHandle {
    private static final String TAG = "KickOutDefaultHandle";

    @Override
    public void doAfterKickOut(@Nullable KickOutState kickOutState) {
        HCLog.i(TAG, "kicked out, logged out");
    }
}
