/*
 * Contract for role-specific in-meeting UI behaviour; ConfRoleStrategyFactory picks the audience
 * or attendee implementation from the current self role. Each method reacts to one conference
 * event, such as share start or stop, roll call, layout, broadcast or webinar pause, against the
 * given InMeetingView.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

public interface ConfRoleStrategy {
    void initView(InMeetingView inMeetingView, boolean isWatchModel);

    /**
     * DataConfHelperImpl calls startData and stopData only for video meetings and passes its view
     * field, which is null once that helper is destroyed.
     */
    void startData(InMeetingView inMeetingView);

    void stopData(InMeetingView inMeetingView);

    void switchVideoView(InMeetingView inMeetingView);

    void processOnlineAttendee(InMeetingView inMeetingView, AttendeeList attendeeList);

    void updateBeforeConfAudienceSize(InMeetingView inMeetingView, ShowAudienceSizeInfo audienceSize);

    void createVideoFloatWindow(int viewType);

    void handleRollCallChanged(InMeetingView inMeetingView, boolean isBeingRolled);

    boolean isNeedSwitchToGalleryLayout();

    void restoreView(InMeetingView inMeetingView);

    void handleLayoutTypeChanged(InMeetingView inMeetingView, AudienceLayoutType layoutType);

    void handleBroadcastChanged(InMeetingView inMeetingView, boolean isBroadcast);

    void handleAllowAudienceJoinStateChanged(InMeetingView inMeetingView, boolean isAllowAudienceIn);

    void handleWebinarStateChanged(InMeetingView inMeetingView, boolean isPause);

    boolean isInWaitingRoom();

    void handleSelfSpeakStateChanged(InMeetingView inMeetingView, boolean canSelfUnMute);
}
