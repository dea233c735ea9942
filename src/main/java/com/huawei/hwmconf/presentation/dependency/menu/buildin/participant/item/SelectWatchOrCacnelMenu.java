/*
 * Builds a toggle entry for the participant popup that locks or unlocks watching one attendee's
 * video. isChecked and getItemType both compare the attendee's user id with the watch-lock id kept
 * in ConfUIConfig. This makes the label and the action key flip together between select and
 * cancel. Visibility also depends on meeting-wide media type and head count, read live from the
 * native conference state.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

@OpenSdkClass(name = "SelectWatchOrCacnelMenu")
public class SelectWatchOrCacnelMenu implements IConfMenuWithState {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_item_watch;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_requestwatch;
    }

    @Override
    public int getTextRes() {
        // Returns the cancel wording, the same as the checked label, rather than the select
        // wording.
        return com.huawei.cloudlink.permission.R.string.hwmconf_cancel_select_watch;
    }

    @Override
    public int getUnCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_select_watch;
    }

    @Override
    public int getCheckedText() {
        return com.huawei.cloudlink.permission.R.string.hwmconf_cancel_select_watch;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        boolean isVideo = false;
        if (attendeeInfo != null) {
            isVideo = attendeeInfo.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        } else {
            // A null attendee hides the entry before any field is read.
            return false;
        }
        // The target must be on video, and it must be either the local user or present in the
        // conference. The meeting-wide check is also required.
        return isAddWatchItem() && isVideo && (attendeeInfo.getIsSelf() ||
                (attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF));
    }

    @Override
    public boolean isChecked(AttendeeInfo info) {
        return ConfUIConfig.getInstance().getWatchLockUserId() == info.getUserId();
    }

    @Override
    public String getItemType(AttendeeInfo info) {
        return (ConfUIConfig.getInstance().getWatchLockUserId() == info.getUserId())
                ? "CONF_CONTROL_CANCEL_WATCH" : "CONF_CONTROL_WATCH";
    }

    /**
     * Shows the entry only in a video conference with more than two attendees. For example, 2
     * video + 1 audio = 3 passes, while 1 + 1 = 2 fails. If meeting info is missing, the
     * conference counts as video. If size info is missing, the count stays 0, which hides the
     * entry.
     */
    private boolean isAddWatchItem() {
        int confAttendeeNum = 0;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideoConf = true;
        if (meetingInfo != null && meetingInfo.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            isVideoConf = false;
        }
        final AttendeeSizeInfo sizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        if (sizeInfo != null) {
            confAttendeeNum = sizeInfo.getVideoAttendeeSize() + sizeInfo.getAudioAttendeeSize();
        }
        return confAttendeeNum > 2 && isVideoConf;
    }
}
