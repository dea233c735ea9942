/*
 * Records the outcome of removing one attendee. Both paths log and report a usage event tagged
 * with the attendee's formatted name and "success" or "fail". A timeout also shows a toast on the
 * guest view. The attendee is captured at construction so its name is available when the SDK
 * answers.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

class RemoveAttendeeCallback implements SdkCallback<Void> {
    final GuestPresenter guestPresenter;
    final AttendeeInfo attendeeInfo;

    RemoveAttendeeCallback(GuestPresenter presenter, AttendeeInfo attendeeInfo) {
        this.guestPresenter = presenter;
        this.attendeeInfo = attendeeInfo;
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        HCLog.i(GuestPresenter.TAG, "removeAttendee result " + sdkerr);
        // The failure event is sent for every error code, before the timeout check decides whether
        // to show a toast.
        Foundation.getUTHandle().addUTRemoveAttendees(StringUtil.formatName(this.attendeeInfo.getName()), "fail");
        if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
            // With an empty argument array, the timeout string is only passed through format
            // processing, not filled.
            String uuidString = String.format(Utils.getResContext().getString(R.string.hwmconf_remove_timeout), new Object[0]);
            if (this.guestPresenter.mGuestView != null) {
                this.guestPresenter.mGuestView.showToast(uuidString, 2000, 17);
            }
        }
    }

    @Override
    public void onSuccess(Void result) {
        HCLog.i(GuestPresenter.TAG, "removeAttendee onSuccess ");
        Foundation.getUTHandle().addUTRemoveAttendees(StringUtil.formatName(this.attendeeInfo.getName()), "success");
    }
}
