/*
 * Runnable that refreshes the audio-meeting description with the time elapsed since the start time
 * stored in ConfUIConfig. It reads meeting info from the SDK on each run. It does nothing for
 * video meetings, before a start time is set, or once the view is gone.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.MeetingInfo;

class AudioConfDurationUpdater implements Runnable {
    final ConfHelperImpl impl;

    @Override
    public void run() {
        boolean isVideoMeeting;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Missing meeting info counts as video, so no text is written.
        if (meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
            isVideoMeeting = true;
        } else {
            isVideoMeeting = false;
        }
        if (impl.mInMeetingView != null && !isVideoMeeting && ConfUIConfig.getInstance().getStartTime() != 0) {
            // Whole seconds since the start, e.g. a start 65,400 ms ago gives 65 for the
            // formatter.
            long hour = (System.currentTimeMillis() - ConfUIConfig.getInstance().getStartTime()) / 1000;
            impl.mInMeetingView.setAudioConfDesc(Utils.getResContext().getString(R.string.hwmconf_is_on_meeting) + " " + BaseDateUtil.formatTimeFString(hour));
        }
    }

    AudioConfDurationUpdater(final ConfHelperImpl impl) {
        this.impl = impl;
    }
}
