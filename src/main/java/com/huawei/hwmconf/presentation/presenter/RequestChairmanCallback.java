/*
 * Hands a failed request-chairman result to the presenter, which owns the error handling; success
 * is only logged.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class RequestChairmanCallback implements SdkCallback<Void> {
    final GuestPresenter guestPresenter;

    RequestChairmanCallback(GuestPresenter presenter) {
        this.guestPresenter = presenter;
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        // Every error code is passed on unfiltered, unlike the mute callbacks that react only to
        // timeouts.
        this.guestPresenter.handleRequestChairmanFailed(sdkerr);
    }

    @Override
    public void onSuccess(Void result) {
        HCLog.i(GuestPresenter.TAG, "handleRequestChairman onSuccess.");
    }
}
