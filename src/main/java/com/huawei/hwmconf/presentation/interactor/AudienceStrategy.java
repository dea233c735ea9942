/*
 * Drives the in-meeting screen for a webinar audience member, keeping no state between calls.
 * Several role events are funneled into switchVideoView, which reads the conference state from the
 * native SDK on every call. In the waiting room it shows page 5 and hides the bullet screen.
 * Otherwise it shows only the large video. Events that do not change the audience view are only
 * logged.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.view.View;

import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

/**
 * 观众角色的会中界面策略：观众只看主讲人画面或共享，不允许观众入会或会议暂停时处于等候室。
 */
public class AudienceStrategy implements ConfRoleStrategy {
    private static final String TAG = "AudienceStrategy";

    public AudienceStrategy() {
    }

    @Override
    public void initView(InMeetingView inMeetingView, boolean isWatchModel) {
        HCLog.i(TAG, " initView isWatch: " + isWatchModel);
        // The watch-mode flag is only logged; the audience view is the same in both modes.
        switchVideoView(inMeetingView);
    }

    @Override
    public void startData(InMeetingView inMeetingView) {
        // Returning early in the waiting room means a share that starts while the audience waits
        // leaves page 5 in place instead of switching to page 4.
        if (inMeetingView == null || isInWaitingRoom()) {
            return;
        }
        // 4：仅共享页面
        inMeetingView.switchViewPage(4);
        // Each page switch in this class is followed by resetting the page index to 0.
        inMeetingView.refreshPageIndex(0);
    }

    @Override
    public void stopData(InMeetingView inMeetingView) {
        // When a share ends, the audience goes back to whichever page the waiting room check picks
        // now, not to the page it had before the share.
        switchVideoView(inMeetingView);
    }

    @Override
    public void switchVideoView(InMeetingView inMeetingView) {
        if (inMeetingView == null) {
            HCLog.e(TAG, " switchVideoView inMeetingView is null ");
            return;
        }
        // The check is redone on every call rather than cached, so the page follows the SDK's
        // latest join-allowed and paused flags.
        if (isInWaitingRoom()) {
            // 5：观众等候室页面
            inMeetingView.switchViewPage(5);
            inMeetingView.setBulletScreenLayoutVisibility(View.GONE);
        } else {
            // Outside the waiting room there is no gallery for the audience, which matches
            // isNeedSwitchToGalleryLayout returning false.
            inMeetingView.switchOnlyLargeVideo();
        }
        inMeetingView.refreshPageIndex(0);
    }

    @Override
    public void processOnlineAttendee(InMeetingView inMeetingView, AttendeeList attendeeList) {
        HCLog.i(TAG, " processOnlineAttendee audience do nothing ");
    }

    @Override
    public void updateBeforeConfAudienceSize(InMeetingView inMeetingView, ShowAudienceSizeInfo audienceSize) {
        HCLog.i(TAG, " updateBeforeConfAudienceSize audience do nothing ");
    }

    @Override
    public void createVideoFloatWindow(int viewType) {
        HCLog.i(TAG, " createVideoFloatWindow viewType: " + viewType);
        // Uses the application object instead of the in-meeting view, so creating the float window
        // does not depend on an activity.
        FloatWindowsManager.getInstance().createVideoFloatWindow(Utils.getApp(), true, true, viewType);
    }

    @Override
    public void handleRollCallChanged(InMeetingView inMeetingView, boolean isBeingRolled) {
        HCLog.i(TAG, " handleRollCallChanged " + isBeingRolled + " audience do nothing ");
    }

    @Override
    public boolean isNeedSwitchToGalleryLayout() {
        return false;
    }

    @Override
    public void restoreView(InMeetingView inMeetingView) {
        switchVideoView(inMeetingView);
    }

    @Override
    public void handleLayoutTypeChanged(InMeetingView inMeetingView, AudienceLayoutType layoutType) {
        HCLog.i(TAG, " handleLayoutTypeChanged " + layoutType);
        // The layout type is only logged. Every value leads to the same switchVideoView result for
        // the audience.
        switchVideoView(inMeetingView);
    }

    @Override
    public void handleBroadcastChanged(InMeetingView inMeetingView, boolean isBroadcast) {
        HCLog.i(TAG, " handleBroadcastChanged " + isBroadcast + " audience do nothing ");
    }

    @Override
    public void handleAllowAudienceJoinStateChanged(InMeetingView inMeetingView, boolean isAllowAudienceIn) {
        HCLog.i(TAG, " handleAllowAudienceJoinStateChanged isAllow: " + isAllowAudienceIn);
        // The passed flag is only logged; the page is chosen from the SDK's own flags, which
        // isInWaitingRoom reads.
        switchVideoView(inMeetingView);
    }

    @Override
    public void handleWebinarStateChanged(InMeetingView inMeetingView, boolean isPause) {
        HCLog.i(TAG, " handleWebinarStateChanged isPaused: " + isPause);
        // Like the join-allowed change, the paused flag passed in is not used directly;
        // isInWaitingRoom re-reads it from the SDK.
        switchVideoView(inMeetingView);
    }

    /**
     * 观众在不被允许加入会议或者会议暂停时处于等候室
     */
    @Override
    public boolean isInWaitingRoom() {
        // Example: join allowed and not paused gives false, so the audience is in the meeting.
        // Join allowed and paused gives true. Join not allowed gives true whatever the pause flag.
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        return !isAllowAudienceJoin || isPaused;
    }

    @Override
    public void handleSelfSpeakStateChanged(InMeetingView inMeetingView, boolean canSelfUnMute) {
        // Only logged; a change in self-unmute permission changes no view for the audience.
        HCLog.i(TAG, " handleSelfSpeakStateChanged " + canSelfUnMute);
    }
}
