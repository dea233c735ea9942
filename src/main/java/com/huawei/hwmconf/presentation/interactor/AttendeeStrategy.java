/*
 * Drives the in-meeting screen for a participant in the attendee role. It picks the pager page
 * when sharing starts or stops, when a broadcast or roll call begins or ends, and when the view is
 * built, restored or switched. Each callback takes the InMeetingView and returns early, or does
 * nothing, when it is null. Pager contents come from the video attendee list, which is split into
 * gallery pages only when three or more attendees have video. Conference state (waiting room,
 * pause, audience join, own role) is read from NativeSDK on each call instead of being kept in
 * fields, and the remembered page index comes from ConfUIConfig.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.presentation.view.fragment.GalleryVideoFragment;
import com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

import java.util.Collections;
import java.util.List;

public class AttendeeStrategy implements ConfRoleStrategy {

    private static final String TAG = "AttendeeStrategy";

    @Override
    public void startData(InMeetingView inMeetingView) {
        if (inMeetingView == null) {
            return;
        }
        // 2：共享页面
        inMeetingView.switchViewPage(2);
        // After switching to the share page set, jump to its first item and refresh the indicator
        // so the shared content is what shows; the sensor orientation lets it rotate.
        inMeetingView.setViewPageCurrentItem(0);
        inMeetingView.refreshPageIndex(0);
        inMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void stopData(InMeetingView inMeetingView) {
        if (inMeetingView == null) {
            return;
        }

        inMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // Read before switchViewPage(0) so the test reflects the page the user was on during the
        // share.
        boolean isLargeVideo = inMeetingView.getCurrentFragment() instanceof LargeVideoFragment;
        // 0：全部页面
        inMeetingView.switchViewPage(0);
        // 停止共享时，若当前为大画面界面，则切回第一页
        if (isLargeVideo) {
            inMeetingView.setViewPageCurrentItem(0);
        }
        // Refresh with whatever item is now current, so a user who was on a gallery page keeps
        // that position.
        inMeetingView.refreshPageIndex(inMeetingView.getViewPageCurrentItem());
    }

    @SuppressLint("WrongConstant")
    @Override
    public void handleBroadcastChanged(InMeetingView inMeetingView, boolean isBroadcast) {
        if (inMeetingView == null) {
            HCLog.w(TAG, " handleBroadcastChanged inMeetingView is null ");
            return;
        }
        /*
         * 观众到大视频页面，或者共享页面，需要设置WATCH_RESOLUTION_HIGH
         */
        if (isBroadcast) {
            // A large-video or share page asks for high resolution; any other page jumps to the
            // first video page, which is item 1 when item 0 is the share page (DataFragment) and
            // item 0 otherwise.
            if (inMeetingView.getCurrentFragment() instanceof LargeVideoFragment
                || inMeetingView.getCurrentFragment() instanceof DataFragment) {
                HCLog.i(TAG, " handleBroadcastChanged currLargeVideo watchMode= 2 number= ");
                RemoteViewWatchStrategy
                    .startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            } else {
                inMeetingView.setViewPageCurrentItem(
                    inMeetingView.getFragmentItem(0) instanceof DataFragment ? 1 : 0);
            }
        } else {
            // When the broadcast ends no page jump happens; only large-video and share pages renew
            // the high-resolution request.
            if (inMeetingView.getCurrentFragment() instanceof LargeVideoFragment
                || inMeetingView.getCurrentFragment() instanceof DataFragment) {
                RemoteViewWatchStrategy
                    .startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            }

        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void handleRollCallChanged(InMeetingView inMeetingView, boolean isBeingRolled) {
        if (inMeetingView == null) {
            HCLog.w(TAG, " handleRollCallChanged inMeetingView is null ");
            return;
        }
        /*
         * 观众到大视频页面，或者共享页面，需要设置WATCH_RESOLUTION_HIGH
         */
        if (isBeingRolled) {
            if (inMeetingView.getCurrentFragment() instanceof LargeVideoFragment
                || inMeetingView.getCurrentFragment() instanceof DataFragment) {
                HCLog.i(TAG, " handleRollCallChanged currLargeVideo watchMode= 2 number= ");
                RemoteViewWatchStrategy
                    .startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            } else {
                inMeetingView.setViewPageCurrentItem(
                    inMeetingView.getFragmentItem(0) instanceof DataFragment ? 1 : 0);
            }
        } else {
            if (inMeetingView.getCurrentFragment() instanceof LargeVideoFragment
                || inMeetingView.getCurrentFragment() instanceof DataFragment) {
                RemoteViewWatchStrategy
                    .startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            }

        }
    }

    @Override
    public void processOnlineAttendee(InMeetingView inMeetingView, AttendeeList attendeeList) {
        if (inMeetingView == null) {
            HCLog.w(TAG, " processOnlineAttendee inMeetingView is null ");
            return;
        }
        if (attendeeList == null) {
            HCLog.w(TAG, " processOnlineAttendee attendeeSet is empty ");
            return;
        }
        // A list whose attendee infos are null counts as zero attendees rather than failing.
        int videoAttendeeNum =
            attendeeList.getAttendeeInfos() == null ? 0 : attendeeList.getAttendeeInfos().size();
        // The count is sent to ConfMsgHandler under id 400009 for every non-null list, before the
        // layout decision, so the short path below reports it too.
        ConfMsgHandler.getInstance()
            .noticeDataChange(400009, videoAttendeeNum);

        // With zero, one or two video attendees no split is done; the pager gets an empty gallery
        // list, and the indicator is refreshed for the current item.
        if (videoAttendeeNum < 3) {
            HCLog.i(TAG, " processOnlineAttendee attendee num is < 3");
            inMeetingView.refreshViewPager(Collections.emptyList(), GalleryVideoMode.FOUR_VIDEO_CONTAINS_SELF);
            inMeetingView.refreshPageIndex(inMeetingView.getViewPageCurrentItem());
            return;
        }

        // Three or more attendees are split with the FOUR_VIDEO_CONTAINS_SELF strategy; a null
        // result is only guarded for the log and is still passed to refreshViewPager.
        List galleryVideoPagerEntities = GalleryVideoStrategyFactory
            .getStrategy(GalleryVideoMode.FOUR_VIDEO_CONTAINS_SELF)
            .getGalleryVideoPagerEntities(attendeeList.getAttendeeInfos());
        if (galleryVideoPagerEntities != null)
            HCLog.i(TAG, " processOnlineAttendee divide pagers mGalleryVideoPagerList number : "
                + galleryVideoPagerEntities.size());
        inMeetingView.refreshViewPager(galleryVideoPagerEntities, GalleryVideoMode.FOUR_VIDEO_CONTAINS_SELF);
        inMeetingView.refreshPageIndex(inMeetingView.getViewPageCurrentItem());
    }

    @Override
    public void handleWebinarStateChanged(InMeetingView inMeetingView, boolean isPause) {
        HCLog.i(TAG, " handleWebinarStateChanged isPaused: " + isPause);
        if (inMeetingView != null) {
            boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
            // The join button is enabled only when the audience may join and the webinar is not
            // paused, e.g. allowed with paused true gives false.
            inMeetingView.updateAudienceJoinBtn(isAllowAudienceJoin && !isPause);
            ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
            // Watch tips are updated for every role except audience.
            if (selfRole != ConfRole.ROLE_AUDIENCE) {
                inMeetingView.updateAudienceWatchTips(isAllowAudienceJoin, isPause);
            }
        }
    }

    @Override
    public void handleSelfSpeakStateChanged(InMeetingView inMeetingView, boolean canSelfUnMute) {
        // Attendees need no reaction to speak permission, so this only logs.
        HCLog.i(TAG, " handleSelfSpeakStateChanged " + canSelfUnMute + " attendee do nothing ");
    }

    @Override
    public void handleLayoutTypeChanged(InMeetingView inMeetingView,
        AudienceLayoutType audienceLayoutType) {
        // Audience layout changes do not affect the attendee view; only logged.
        HCLog.i(TAG, " handleLayoutTypeChanged " + audienceLayoutType + " attendee do nothing ");
    }

    @Override
    public void handleAllowAudienceJoinStateChanged(InMeetingView inMeetingView,
        boolean isAllowed) {
        HCLog.i(TAG, " handleAllowAudienceJoinStateChanged isAllow: " + isAllowed);
        if (inMeetingView != null) {
            // The callback carries only the allow flag, so the pause state is read from the SDK to
            // compute the button state; unlike handleWebinarStateChanged the tips are updated
            // regardless of role.
            boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();
            inMeetingView.updateAudienceJoinBtn(isAllowed && !isPause);
            inMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            inMeetingView.updateAudienceWatchTips(isAllowed, isPause);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView(InMeetingView inMeetingView, boolean isWatchModel) {
        HCLog.i(TAG, " initView isWatch: " + isWatchModel);
        if (inMeetingView == null) {
            HCLog.e(TAG, " initView mInMeetingView is null ");
            return;
        }

        // The waiting room takes precedence over everything else: it shows the waiting-room page
        // and toolbar, hides the bullet screen layout and builds no pager.
        if (isInWaitingRoom()) {
            HCLog.i(TAG, " initView isInWaitingRoom = true. ");
            // 更新入会提示文字
            inMeetingView.updateWaitingRoomInfo(NativeSDK.getConfStateApi().getWaitingRoomInfo());
            // 进入观众等待室界面
            inMeetingView.switchOnlyAttendeeWaitingRoom();
            inMeetingView.refreshPageIndex(0);
            inMeetingView.switchAttendeeWaitingRoomToolbar(true);
            inMeetingView.setBulletScreenLayoutVisibility(View.GONE);
            return;
        }
        // The list is used without a null check; its size picks between the short and the split
        // path.
        List<AttendeeInfo> videoAttendeeList = NativeSDK.getConfStateApi().getVideoAttendeeList();
        int currentAttendeeSize = videoAttendeeList.size();
        HCLog.i(TAG,
            " currentAttendeeSize = " + currentAttendeeSize);
        if (currentAttendeeSize < 3) {
            HCLog.i(TAG, " processOnlineAttendee attendee num is < 3");
            inMeetingView.initViewPager(null, GalleryVideoMode.FOUR_VIDEO_CONTAINS_SELF);
            int viewPageItemCount = inMeetingView.getViewPageItemCount();
            int restoreIndex = ConfUIConfig.getInstance().getRestorePageIndex();
            // Clamp the remembered index to the last item, e.g. restoreIndex 3 with 2 items gives
            // 1.
            int indexNumber = Math.min(restoreIndex, viewPageItemCount - 1);
            // With one or no item the clamp could be 0 or -1, so the current item is left
            // untouched and only the indicator is refreshed.
            if (viewPageItemCount > 1) {
                inMeetingView.setViewPageCurrentItem(indexNumber);
            }
            inMeetingView.refreshPageIndex(inMeetingView.getViewPageCurrentItem());
            return;
        }
        List galleryVideoPagerEntities =
            GalleryVideoStrategyFactory.getStrategy(GalleryVideoMode.FOUR_VIDEO_CONTAINS_SELF)
                .getGalleryVideoPagerEntities(videoAttendeeList);
        inMeetingView.initViewPager(galleryVideoPagerEntities, GalleryVideoMode.FOUR_VIDEO_CONTAINS_SELF);

        int viewPageItemCount = inMeetingView.getViewPageItemCount();
        int restoreIndex = ConfUIConfig.getInstance().getRestorePageIndex();
        // Same clamp as the short path; on a watch-model entry it is only logged, because the page
        // is then always the leading one.
        int indexNumber = Math.min(restoreIndex, viewPageItemCount - 1);
        HCLog.i(TAG, " initSvcView index: " + indexNumber);
        if (isWatchModel) {
            // 观看模式下，他人共享时显示共享页面
            // Page 0 is the share page while someone else shares, and the large video otherwise.
            inMeetingView.setViewPageCurrentItem(0);
            inMeetingView.refreshPageIndex(inMeetingView.getViewPageCurrentItem());
        } else {
            // Outside watch mode the remembered page, clamped to the last item, becomes current
            // again.
            inMeetingView.setViewPageCurrentItem(indexNumber);
            inMeetingView.refreshPageIndex(inMeetingView.getViewPageCurrentItem());
        }
    }

    @Override
    public void restoreView(InMeetingView inMeetingView) {
        // 需要恢复时恢复当前页面，否则切到要恢复的page
        HCLog.i(TAG, "enter restoreView ");
        if (inMeetingView == null) {
            HCLog.e(TAG, " restoreView mInMeetingView is null ");
            return;
        }

        // Without a current fragment there is nothing to restore in place or navigate from, so the
        // method stops.
        BaseFragment curFragment = inMeetingView.getCurrentFragment();
        if (curFragment == null) {
            HCLog.i(TAG, "restoreView curFragment == null ");
            return;
        }

        int viewPageItemCount = inMeetingView.getViewPageItemCount();
        int restoreIndex = ConfUIConfig.getInstance().getRestorePageIndex();
        // Same clamp as in initView, e.g. restoreIndex 4 with 3 items gives 2.
        int indexNumber = Math.min(restoreIndex, viewPageItemCount - 1);

        // When the current page already matches what should be restored, the fragment restores
        // itself in place; otherwise the pager is moved to the remembered page.
        if (isNeedRestore(inMeetingView, indexNumber)) {
            HCLog.i(TAG, " restoreSvcView ");
            curFragment.restoreView();
        } else {
            inMeetingView.setViewPageCurrentItem(Math.min(indexNumber, viewPageItemCount - 1));
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void switchVideoView(InMeetingView inMeetingView) {
        HCLog.i(TAG, " switchVideoView ");
        if (inMeetingView == null) {
            return;
        }
        // Repeats the waiting-room steps of initView; outside the waiting room the pager shows
        // only the large video.
        if (isInWaitingRoom()) {
            HCLog.i(TAG, " initView isInWaitingRoom = true. ");
            // 更新入会提示文字
            inMeetingView.updateWaitingRoomInfo(NativeSDK.getConfStateApi().getWaitingRoomInfo());
            // 进入观众等待室界面
            inMeetingView.switchOnlyAttendeeWaitingRoom();
            inMeetingView.refreshPageIndex(0);
            inMeetingView.switchAttendeeWaitingRoomToolbar(true);
            inMeetingView.setBulletScreenLayoutVisibility(View.GONE);
        } else {
            inMeetingView.switchOnlyLargeVideo();
        }
    }

    @Override
    public void createVideoFloatWindow(int viewType) {
        HCLog.i(TAG, " createVideoFloatWindow viewType: " + viewType);
        // Always uses the application context from Utils and passes true for both flags, varying
        // only the view type.
        FloatWindowsManager.getInstance()
            .createVideoFloatWindow(Utils.getApp(), true, true, viewType);
    }

    @Override
    public boolean isInWaitingRoom() {
        // The SDK is queried twice, so the logged value and the returned value come from separate
        // calls.
        HCLog.i(TAG, " isInWaitingRoom : " + NativeSDK.getConfStateApi().getConfIsEnterWaitingRoom());
        return NativeSDK.getConfStateApi().getConfIsEnterWaitingRoom();
    }

    @Override
    public boolean isNeedSwitchToGalleryLayout() {
        // Attendees answer true unconditionally.
        return true;
    }

    @Override
    public void updateBeforeConfAudienceSize(InMeetingView inMeetingView, ShowAudienceSizeInfo showAudienceSizeInfo) {
        if (inMeetingView != null) {
            // Only inMeetingView is null-checked; showAudienceSizeInfo is dereferenced directly.
            inMeetingView.updateWaitingAudienceSize(showAudienceSizeInfo.getActualAudienceSize());
            // Allow and pause flags are read fresh from the SDK so the tips match the current
            // webinar state.
            boolean isAllowed = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
            boolean isPaused = NativeSDK.getConfStateApi().getConfIsPaused();
            inMeetingView.updateAudienceWatchTips(isAllowed, isPaused);
        }
    }

    private boolean isNeedRestore(InMeetingView inMeetingView, int restoreIndex) {
        if (inMeetingView == null) {
            HCLog.i(TAG, " isNeedRestore inMeetingView is null ");
            return false;
        }
        BaseFragment curFragment = inMeetingView.getCurrentFragment();
        boolean isNeedRestore;
        // Restore in place when the current page is the share page or a gallery page, when the
        // target is item 0, or when the target is item 1 and item 0 is the share page; e.g.
        // current LargeVideo, item 0 a gallery page and target 2 gives false, so restoreView
        // navigates instead.
        if (curFragment instanceof DataFragment || (inMeetingView.getFragmentItem(0)
            instanceof DataFragment && restoreIndex == 1) || restoreIndex == 0
            || curFragment instanceof GalleryVideoFragment) {
            isNeedRestore = true;
        } else {
            isNeedRestore = false;
            HCLog.i(TAG, " isNeedRestore curFragment else");
        }
        return isNeedRestore;
    }
}
