/*
 * SDK callback for a chairman request made by ConfHelperImpl: failures go to its
 * handleRequestChairmanFailed, and success shows a confirmation toast.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class RequestChairmanCallback
        implements SdkCallback<Void> {

    final ConfHelperImpl impl;

    @Override
    public void onFailed(SDKERR sdkerr) {
        impl.handleRequestChairmanFailed(sdkerr);
    }

    @Override
    public void onSuccess(Void void1) {
        if (impl.mInMeetingView != null) {
            // Shown for 2000 ms and centred (17 is Gravity.CENTER), and only while the view still
            // exists.
            impl.mInMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_request_chairman_success), 2000, 17);
        }
    }

    RequestChairmanCallback(final ConfHelperImpl impl) {
        this.impl = impl;
    }
}
