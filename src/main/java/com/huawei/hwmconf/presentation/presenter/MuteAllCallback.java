/*
 * Shows the guest view a toast for a mute-all request: a retry message on timeout and a
 * confirmation on success, each skipped while the presenter has no view.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class MuteAllCallback implements SdkCallback<Integer> {
    final GuestPresenter guestPresenter;

    MuteAllCallback(GuestPresenter presenter) {
        this.guestPresenter = presenter;
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        // Errors other than the control timeout are ignored without feedback.
        if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
            // The localized operation name fills the timeout template's placeholder.
            String uuidString = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again), new Object[]{Utils.getResContext().getString(R.string.hwmconf_mute_all)});
            if (this.guestPresenter.mGuestView != null) {
                this.guestPresenter.mGuestView.showToast(uuidString, 2000, 17);
            }
        }
    }

    @Override
    public void onSuccess(Integer integer) {
        if (this.guestPresenter.mGuestView != null) {
            this.guestPresenter.mGuestView.showToast(Utils.getResContext().getString(R.string.hwmconf_all_mute_host_toast), 2000, 17);
        }
    }
}
