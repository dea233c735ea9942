/*
 * Shows the guest view a toast for the outcome of a cancel-mute-all request. A timeout yields a
 * retry message naming the operation. Success yields one of two messages, chosen from the
 * conference's invite-to-open-mic settings.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class CancelMuteAllCallback implements SdkCallback<Integer> {
    final GuestPresenter guestPresenter;

    CancelMuteAllCallback(GuestPresenter presenter) {
        this.guestPresenter = presenter;
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        // Only the control timeout produces feedback; any other error is dropped without a toast.
        if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
            String uuidString = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again), new Object[]{Utils.getResContext().getString(R.string.hwmconf_cancel_mute_all)});
            // The view may be detached by the time the SDK answers, so the toast is skipped when
            // it is null.
            if (this.guestPresenter.mGuestView != null) {
                this.guestPresenter.mGuestView.showToast(uuidString, 2000, 17);
            }
        }
    }

    @Override
    public void onSuccess(Integer integer) {
        boolean cppApiInviteMicFlag;
        // The flag is true only when invite-to-open-mic is on and invite mic/camera is enabled; if
        // the first is false, the second is never queried.
        if (NativeSDK.getConfStateApi().getIsInviteOpenMic()) {
            cppApiInviteMicFlag = NativeSDK.getConfStateApi().getEnableInviteMicCamera();
        } else {
            cppApiInviteMicFlag = false;
        }
        HCLog.i(GuestPresenter.TAG, "muteAllAttendee onSuccess" + cppApiInviteMicFlag);
        if (this.guestPresenter.mGuestView != null) {
            String uuidString;
            // When the flag holds, participants must accept the unmute, so the toast says a
            // request was sent out instead of confirming that all are unmuted.
            if (cppApiInviteMicFlag) {
                uuidString = Utils.getResContext().getString(R.string.hwmconf_unmute_all_require_sendout);
            } else {
                uuidString = Utils.getResContext().getString(R.string.hwmconf_all_unmute_host_toast);
            }
            this.guestPresenter.mGuestView.showToast(uuidString, 2000, 17);
        }
    }
}
