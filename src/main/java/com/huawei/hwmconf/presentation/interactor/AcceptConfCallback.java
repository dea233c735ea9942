/*
 * Handles the SDK result of accepting an incoming conference for the owning ConfHelperImpl, using
 * the isVideo flag fixed at construction. Both outcomes log a join event through the foundation UT
 * handle. Success also switches the in-meeting view from the incoming page to the video or audio
 * layout.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;

class AcceptConfCallback
        implements SdkCallback<AcceptConfResultInfo> {

    final ConfHelperImpl impl;

    final boolean isVideo;

    @Override
    public void onFailed(SDKERR sdkerr) {
        // Reports the failure as a join event carrying the SDK error code as text and its
        // description; the view is left unchanged.
        Foundation.getUTHandle().addUTCommonJoinConf("", 4, String.valueOf(sdkerr.getValue()), sdkerr.getDescription());
    }

    @Override
    public void onSuccess(AcceptConfResultInfo acceptConfResultInfo) {
        HCLog.i(ConfHelperImpl.TAG, " acceptConf Success ");
        Foundation.getUTHandle().addUTCommonJoinConf("", 4, "0", "");
        // If the view has already been released, only the success event is logged.
        if (impl.mInMeetingView != null) {
            // 8 is View.GONE, so the incoming-call page is hidden before either layout is shown.
            impl.mInMeetingView.setIncomingPageVisibility(8);
            impl.mIsVideoConf = isVideo;
            if (isVideo) {
                ConfRoleStrategyFactory.getStrategy().switchVideoView(impl.mInMeetingView);
            } else {
                impl.mInMeetingView.setAudioConfPageVisibility(0);
                impl.mInMeetingView.reloadToolbarMenu();
                impl.mInMeetingView.updateSpeakerBtn(NativeSDK.getDeviceMgrApi().getAudioRoute());
            }
            // Both branches end here: the toolbar is shown (0 is View.VISIBLE) but disabled, the
            // chat layout is prepared and the sensor decides orientation.
            impl.mInMeetingView.setToolbarVisibility(0);
            impl.mInMeetingView.setConfToolbarEnable(false);
            impl.initChatMessageLayout();
            impl.mInMeetingView.setScreenOrientation(4);
        }
    }

    AcceptConfCallback(final ConfHelperImpl impl, final boolean isVideo) {
        this.impl = impl;
        this.isVideo = isVideo;
    }
}
