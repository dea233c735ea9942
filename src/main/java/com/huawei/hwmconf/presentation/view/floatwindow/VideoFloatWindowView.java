/*
 * Runs a draggable floating window that shows one surface in a remote container: the main remote
 * video, the local preview, the shared-content view, or audience placeholders (waiting room, zero
 * attendees). A hidden local render view sits in a second container. The constructor inflates the
 * layout, records its fixed size, and then takes the multi-stream path (addSvcView) or the
 * single-stream path (addAvcOrP2pView), chosen by currentShowType. After addListener, SDK
 * callbacks and EventBus events move surfaces through addViewToContain and refresh the avatar
 * through prepareAvatar, while isShowDataInFloatWindow blocks video and avatar swaps during
 * sharing. Touch events drag the window through WindowManager using the params from setParams, and
 * a tap returns to the conference.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hwmcommonui.ui.view.CircleImageView;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.DataShareState;
import com.huawei.hwmconf.presentation.eventbus.LocalViewState;
import com.huawei.hwmconf.presentation.interactor.RemoteViewWatchStrategy;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.rom.MiuiUtils;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @brief 悬浮窗显示页面
 */

public class VideoFloatWindowView extends LinearLayout implements FloatWindowInterface {
    private static final String TAG = VideoFloatWindowView.class.getSimpleName();

    /**
     * True while the shared-content surface fills the remote container. It is set by addDataView
     * and by the share branch of addAvcOrP2pView, and cleared by handleStopData and onRelease.
     * Several callbacks check it and skip video or avatar changes while it is set.
     */
    private boolean isShowDataInFloatWindow = false;

    /**
     * Static, so all instances share it, and each constructor overwrites it. Touch handling
     * subtracts it from raw screen Y, so stored Y values are measured from below the status bar.
     */
    private static int mStatusBarHeight;

    private WindowManager mWindowManager;

    /**
     * Must be supplied through setParams before the first ACTION_MOVE, because updateViewPosition
     * writes the drag position into it.
     */
    private WindowManager.LayoutParams mParams;

    private View inviteOperateImage;

    private FrameLayout remoteVideoLayout;
    private FrameLayout remoteHalfConfLayout;
    private FrameLayout zeroAttendeesViewLayout;
    private FrameLayout localVideoLayout;
    private CircleImageView defaultCameraAvatar;
    private RelativeLayout defaultCameraContainer;

    /**
     * Finger offset inside the view at ACTION_DOWN. Subtracting it while dragging keeps the
     * grabbed point under the finger instead of snapping the window's corner to it.
     */
    private float xInView;

    private float yInView;

    /**
     * Screen position at ACTION_DOWN. ACTION_UP compares it with the latest position to tell a tap
     * from a drag.
     */
    private float xDownInScreen;

    private float yDownInScreen;

    /**
     * Latest finger position. It is reset on ACTION_DOWN and updated only on ACTION_MOVE, so at
     * ACTION_UP it holds the last move position.
     */
    private float xInScreen;

    private float yInScreen;
    /**
     * Taken from the declared layout params of the root layout, not from measured sizes. Every
     * surface added to a container is laid out to these bounds.
     */
    private int mViewWidth;
    private int mViewHeight;

    // 保存当前与会人员数量 防止回调重复刷新
    private int onlineAttendeeAmount;


    /**
     * Main-video stream type changes only re-evaluate the avatar, and only when the share view is
     * not shown.
     */
    private VideoInfoNotifyCallback mVideoInfoNotifyCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType streamType) {
            HCLog.i(TAG, " onVideoHasCameraStreamChanged userId: " + userId + " streamType: " + streamType);
            if (isShowDataInFloatWindow) {
                HCLog.i(TAG, "now isShowDataInFloatWindow, do not prepareAvatar");
                return;
            }
            prepareAvatar();
        }
    };

    /**
     * For audience members, pause and allow-join changes switch between the waiting room and
     * audience video. Broadcast and roll-call changes re-request smooth remote video.
     * Attendee-list changes go to the audience or participant handler.
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfIsPausedChanged(boolean isPaused) {
            HCLog.i(TAG, " onWebinarStateChanged isPaused: " + isPaused);
            if (!ConfUIConfig.getInstance().isAudience()) {
                HCLog.i(TAG, " only audience need process ");
                return;
            }
            // Example: a paused webinar shows the waiting-room layout; resuming puts the remote
            // main video back.
            if (isPaused) {
                addWaitRoomView();
            } else {
                addAudienceVideoView();
            }
        }

        @Override
        public void onConfIsAllowAudienceJoinChanged(boolean isAllow) {
            if (!ConfUIConfig.getInstance().isAudience()) {
                HCLog.i(TAG, " only audience need process ");
                return;
            }
            // Only a change to allowed acts here. Revoking audience entry leaves the current view
            // as it is.
            if (isAllow) {
                addAudienceVideoView();
            }
        }

        @Override
        public void onConfBroadcastInfoChanged(BroadcastInfo broadcastInfo) {
            // A null info object is ignored. While sharing is shown, no video watch request is
            // sent.
            if (!isShowDataInFloatWindow && broadcastInfo != null) {
                RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH);
            }
        }

        @Override
        public void onConfRollCallInfoChanged(RollCallInfo rollCallInfo) {
            if (!isShowDataInFloatWindow && rollCallInfo != null) {
                RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH);
            }
        }

        @Override
        public void onVideoAttendeeListChanged(AttendeeList vedioAttendeeList) {
            // A null list object is ignored here. A null attendee list inside it still reaches the
            // handlers, which treat it differently: the audience handler shows the zero view, the
            // participant handler only logs.
            if(vedioAttendeeList != null) {
                List<AttendeeInfo> attendeeInfos = vedioAttendeeList.getAttendeeInfos();
                if (ConfUIConfig.getInstance().isAudience()) {
                    audienceProcessOnlineAttendee(attendeeInfos);
                } else {
                    processOnlineAttendee(attendeeInfos);
                }
            }
        }

        @Override
        public void onBigVideoUserIdChanged(int userId) {
            if (isShowDataInFloatWindow) {
                return;
            }
            prepareAvatar();
        }
    };

    // 多流相关回调
    private ConfCtrlNotifyCallback mConfCtrlNotifyCallback = new ConfCtrlNotifyCallback() {
        @Override
        public void onSpecifiedAttendeeLeaveNotify(int leaveUserId) {
            HCLog.i(TAG, "Specified Attendee Leave in float window mode");
            // Resets the watch-lock user id to 0 before re-requesting remote video.
            // startMultiStreamScanRequest then skips the request when the only remaining attendee
            // is this user.
            ConfUIConfig.getInstance().setWatchLockUserId(0);
            startMultiStreamScanRequest();
        }
    };

    /**
     * The horizontal layout is used only for landscape single-stream windows; multi-stream always
     * uses the portrait layout. currentShowType 0 means video, 1 means share, and 3 means the
     * waiting room (multi-stream only).
     */
    public VideoFloatWindowView(Context context, boolean isLandscape, boolean isMultiStreamVideo, int currentShowType) {
        super(context);

        // 获取WindowManager
        mWindowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        HCLog.i(TAG, "create VideoFloatWindowView " + this);
        // 初始化布局
        if (isLandscape && !isMultiStreamVideo) {
            LayoutInflater.from(context).inflate(R.layout.hwmconf_video_float_layout_h, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.hwmconf_video_float_layout, this);
        }
        inviteOperateImage = findViewById(R.id.hwmconf_video_invite_operate_image);
        localVideoLayout = findViewById(R.id.video_small_hide_float_win);
        remoteVideoLayout = findViewById(R.id.remote_video_view);
        remoteHalfConfLayout = findViewById(R.id.remote_half_time_view);
        zeroAttendeesViewLayout = findViewById(R.id.audience_zero_view);
        View videoFlowLayout = findViewById(R.id.video_flow_window_layout);
        // These are the declared width and height from the XML params. They are read before any
        // layout pass, so no measurement is involved.
        mViewWidth = videoFlowLayout.getLayoutParams().width;
        mViewHeight = videoFlowLayout.getLayoutParams().height;

        defaultCameraContainer = findViewById(R.id.float_default_camera_container);
        defaultCameraAvatar = findViewById(R.id.float_default_camera_avatar);

        mStatusBarHeight = LayoutUtil.getStatusBarHeight(Utils.getApp());
        // Seeds the attendee count from the SDK, so the first attendee-list callback can detect a
        // rise from at most one to two or more. Without attendee-size info it starts at 0.
        AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        if (attendeeSizeInfo != null) {
            onlineAttendeeAmount = attendeeSizeInfo.getVideoAttendeeSize();
        } else {
            onlineAttendeeAmount = 0;
        }
        // The local hidden view goes into the small local container first. The remote surface is
        // then added between the two render-control calls, whose arguments are kept as they stand.
        addViewToContain(RenderManager.getIns().getLocalHideView(), localVideoLayout);
        RenderManager.getIns().controlRenderVideo(1, false);

        if (isMultiStreamVideo) {//多流方案
            addSvcView(currentShowType);
        } else {//单流方案
            addAvcOrP2pView(currentShowType);
        }
        RenderManager.getIns().controlRender(1, true);

    }

    /**
     * Unlike addVideoView, this has no local-view fallback. If the SDK returns no remote major
     * view, addViewToContain returns early and the remote container keeps its previous child, but
     * the avatar is still refreshed.
     */
    private void addAudienceVideoView() {
        if (remoteHalfConfLayout != null) {
            remoteHalfConfLayout.setVisibility(GONE);
        }
        if (zeroAttendeesViewLayout != null){
            zeroAttendeesViewLayout.setVisibility(GONE);
        }

        SurfaceView remoteBigVideoView = NativeSDK.getRenderApi().getRemoteMajorView();
        addViewToContain(remoteBigVideoView, remoteVideoLayout);
        prepareAvatar();
    }

    /**
     * Acts only on transitions. Example: the stored count is 1 and the list now has 2, so a watch
     * request is sent and, unless sharing, the multi-stream video view is rebuilt. Going from 3 to
     * 2 does nothing. A list of 1 or 0 puts the local view into the remote container, and this
     * branch does not check the share flag. The stored count is updated at the end in every
     * non-null case.
     */
    private void processOnlineAttendee(List<AttendeeInfo> attendeeInfos) {
        if (attendeeInfos == null) {
            HCLog.i(TAG, " processOnlineAttendee: attendeeInfos is null");
            return;
        }
        HCLog.i(TAG, " processOnlineAttendee: " + attendeeInfos.size());
        if (attendeeInfos.size() >= 2) { // 与会人数不少于2时切回远端视频
            if (onlineAttendeeAmount <= 1) {
                startMultiStreamScanRequest();
                //不在共享界面
                if (!isShowDataInFloatWindow) {
                    addSvcView(0);
                }
            }
        } else { // 只剩一人时显示本地画面
            SurfaceView localView = NativeSDK.getRenderApi().getLocalView();
            if (localView != null) {
                addViewToContain(localView, remoteVideoLayout);
            }
        }

        // 更新与会人数
        onlineAttendeeAmount = attendeeInfos.size();
    }

    /**
     * The count is stored before the live and paused check, so setAvatar sees the new value even
     * when the view does not change. An empty list while live gives count 0, and the avatar
     * refresh then lands in setAvatar's zero-view branch.
     */
    private void audienceProcessOnlineAttendee(List<AttendeeInfo> videoAttendeeList) {
        if (videoAttendeeList == null) {
            onlineAttendeeAmount = 0;
            addZeroView();
            HCLog.i(TAG, " audienceProcessOnlineAttendee: attendeeInfos is null");
            return;
        }
        HCLog.i(TAG, " audienceProcessOnlineAttendee: " + videoAttendeeList.toString());
        boolean isLiving = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        onlineAttendeeAmount = videoAttendeeList.size();
        // When audience entry is closed or the webinar is paused, only the count changes; the
        // waiting-room view set by the pause callback stays.
        if (!isLiving || isPaused) {
            return;
        }
        if (!isShowDataInFloatWindow) {
            addAudienceVideoView();
        }
    }

    /**
     * Type 2 and any other value outside 0, 1 and 3 only log an error, and the containers stay
     * empty apart from the local hidden view.
     */
    private void addSvcView(int currentShowType) {
        HCLog.i(TAG, "enter addSvcView viewType: " + currentShowType);
        if (currentShowType == 0) { // 视频视图
            if (ConfUIConfig.getInstance().isAudience()) {
                addAudienceVideoView();
            } else {
                addVideoView();
            }
        } else if (currentShowType == 1) { // 共享视图
            addDataView();
        }else if (currentShowType == 3) { // 直播等候室视图
            HCLog.i(TAG, "addSvcView view type: WAIT_ROOM ");
            addWaitRoomView();
        } else {
            HCLog.e(TAG, "addSvcView unknown view type ");
        }
    }

    /**
     * @note svc方案业务逻辑添加视频
     */
    private void addVideoView() {
        if (remoteHalfConfLayout != null) {
            remoteHalfConfLayout.setVisibility(GONE);
        }
        if (zeroAttendeesViewLayout != null){
            zeroAttendeesViewLayout.setVisibility(GONE);
        }

        // Falls back to the local preview when no remote surface exists or when at most one video
        // attendee is counted. Example: size info reports 1, so the local view fills the remote
        // container.
        SurfaceView remoteSurfaceView = NativeSDK.getRenderApi().getRemoteMajorView();
        AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        int videoAttendeeSize = 0;
        if (attendeeSizeInfo != null) {
            videoAttendeeSize = attendeeSizeInfo.getVideoAttendeeSize();
        }
        if (remoteSurfaceView == null || videoAttendeeSize <= 1) {
            remoteSurfaceView = NativeSDK.getRenderApi().getLocalView();
        }

        addViewToContain(remoteSurfaceView, remoteVideoLayout);
        prepareAvatar();
    }

    /**
     * @note svc方案业务逻辑添加共享界面
     */
    private void addDataView() {
        // Posts event code 200006 to ConfMsgHandler and raises the share flag before the surface
        // is swapped. After attaching, it disables the share view.
        ConfMsgHandler.getInstance().noticeDataChange(200006, null);
        isShowDataInFloatWindow = true;
        // Clearing first detaches the share surface if it was already in this container.
        // addViewToContain then sees no parent and re-adds it, instead of taking its same-parent
        // branch.
        remoteVideoLayout.removeAllViews();
        SurfaceView dataViewFloat = NativeSDK.getConfShareApi().getShareView().getView();
        addViewToContain(dataViewFloat, remoteVideoLayout);
        NativeSDK.getConfShareApi().getShareView().setEnabled(false);
    }

    /**
     * 直播等候室界面显示
     */
    private void addWaitRoomView() {
        // Views are set INVISIBLE rather than GONE, so they keep their layout space.
        // addViewToContain makes the remote container visible again the next time a surface is
        // added.
        HCLog.i(TAG, " addWaitRoomView ");
        if (remoteHalfConfLayout != null) {
            remoteHalfConfLayout.setVisibility(VISIBLE);
        }
        if (zeroAttendeesViewLayout != null){
            zeroAttendeesViewLayout.setVisibility(GONE);
        }
        if (defaultCameraContainer != null) {
            defaultCameraContainer.setVisibility(INVISIBLE);
        }
        if (remoteVideoLayout != null) {
            remoteVideoLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * 与会人数为0
     */
    private void addZeroView() {
        // Same visibility pattern as the waiting room, with the zero-attendee layout shown instead
        // of the half-time layout.
        HCLog.i(TAG, " addZeroView ");
        if (zeroAttendeesViewLayout != null){
            zeroAttendeesViewLayout.setVisibility(VISIBLE);
        }
        if (remoteHalfConfLayout != null) {
            remoteHalfConfLayout.setVisibility(GONE);
        }
        if (defaultCameraContainer != null) {
            defaultCameraContainer.setVisibility(INVISIBLE);
        }
        if (remoteVideoLayout != null) {
            remoteVideoLayout.setVisibility(INVISIBLE);
        }
    }


    /**
     * @note avc/p2p方案添加显示界面
     * @param currentShowType 显示界面（视频图像或者共享界面）
     *
     */
    private void addAvcOrP2pView(int currentShowType) {
        // The single-stream path has no attendee or avatar logic. For an unknown type the surface
        // stays null, addViewToContain returns early, and the remote container is left as
        // inflated.
        HCLog.i(TAG, "enter addAvcOrP2pView viewType: " + currentShowType);
        SurfaceView remoteSurfaceView = null;
        if (currentShowType == 1) {
            ConfMsgHandler.getInstance().noticeDataChange(200006, null);
            isShowDataInFloatWindow = true;
            remoteSurfaceView = NativeSDK.getConfShareApi().getShareView().getView();
            NativeSDK.getConfShareApi().getShareView().setEnabled(false);
        } else if (currentShowType == 0) {
            remoteSurfaceView = NativeSDK.getRenderApi().getRemoteMajorView();
        } else {
            HCLog.e(TAG, "addAvcOrP2pView unknown view type ");
        }

        addViewToContain(remoteSurfaceView, remoteVideoLayout);
    }

    public boolean isShowDataInFloatWindow() {
        return isShowDataInFloatWindow;
    }

    /**
     * Acts only when the local preview currently sits in the remote container, which happens after
     * the single-attendee fallback, and swaps in the remote main view. If the SDK has no remote
     * main view, the local preview stays.
     */
    public void refreshView() {
        SurfaceView localSurfaceView = NativeSDK.getRenderApi().getLocalView();
        if (localSurfaceView != null && localSurfaceView.getParent() != null
                && remoteVideoLayout.equals(localSurfaceView.getParent())) {
            addViewToContain(NativeSDK.getRenderApi().getRemoteMajorView(), remoteVideoLayout);
        }
    }

    /**
     * Central move routine. With no parent, the target is cleared and the view added. With a
     * different parent, the target is cleared, the view detached from its old parent, and then
     * added. With the same parent, nothing moves. Callers must pass a SurfaceView, because of the
     * cast for the rounded outline. The container ID checks only choose a log line.
     */
    private void addViewToContain(View videoView, ViewGroup videoContain) {
        HCLog.i(TAG, "enter addViewToContain videoView: " + videoView + " videoContain: " + videoContain);
        if (videoView == null || videoContain == null) {
            HCLog.i(TAG, "Some Is Null");
            return;
        }
        if (videoContain.getId() == remoteVideoLayout.getId()) {
            HCLog.i(TAG, "do addViewToContain container is remoteVideoLayout");
        } else if (videoContain.getId() == localVideoLayout.getId()) {
            HCLog.i(TAG, "do addViewToContain container is localVideoLayout");
        } else {
            HCLog.i(TAG, "do addViewToContain container is unknown.");
        }

        // 找父节点
        ViewGroup container = (ViewGroup) videoView.getParent();

        // The view is hidden while it is reparented and made visible again after the container is
        // shown.
        videoView.setVisibility(GONE);

        // 如果要插入的子控件无父控件，直接插入容器
        if (null == container) {
            HCLog.d(TAG, "null == container ");
            // Clearing keeps at most one child in the target container. handleStartData and
            // handleStopData rely on this when they read child 0.
            videoContain.removeAllViews();
            videoContain.addView(videoView);
        } else if (!container.equals(videoContain)) {
            // 容器不一致，需要移除子控件再加入新容器
            HCLog.d(TAG, "container is not equal videoContain ");
            videoContain.removeAllViews();
            container.removeView(videoView);
            videoContain.addView(videoView);
        } else {
            HCLog.d(TAG, "addViewToContain container else");
        }
        LayoutUtil.setSurfaceOutlineRound((SurfaceView)videoView, true);
        videoContain.setVisibility(VISIBLE);
        videoView.setVisibility(VISIBLE);
        HCLog.i(TAG, "leave addViewToContain ");
        // Lays the surface out at the fixed window size immediately, so it has bounds before the
        // next layout pass; then a redraw is posted.
        videoView.layout(0, 0, mViewWidth, mViewHeight);
        postInvalidate();
    }

    /**
     * A nonzero main user whose stream is video or none hides the avatar, and any other stream
     * type shows that user's avatar. With no main user, a video list holding only this user shows
     * the own avatar when the local video is a cover image and hides it otherwise. A zero count
     * hides it; in all other cases nothing changes.
     */
    private void prepareAvatar() {

        int remoteBigVideoUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        HCLog.i(TAG, "[prepareAvatar]: remoteBigVideoUserId: " + remoteBigVideoUserId);
        if (remoteBigVideoUserId != 0) {
            StreamType streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(remoteBigVideoUserId, true);
            HCLog.i(TAG, "prepareAvatar streamType:" + streamType.getValue());
            if (streamType == StreamType.STREAM_TYPE_VIDEO || streamType == StreamType.STREAM_TYPE_NONE) {
                hideAvatar();
            } else {
                showAvatar(remoteBigVideoUserId);
            }
        } else {
            List<AttendeeInfo> attendeeInfos = NativeSDK.getConfStateApi().getVideoAttendeeList();
            if (onlyHasSelf(attendeeInfos)) {
                HCLog.i(TAG, "[prepareAvatar]: attendee list only has one person.");
                if (NativeSDK.getConfStateApi().getLocalVideoIsCoverImage()) {
                    showAvatar(attendeeInfos.get(0).getUserId());
                } else {
                    hideAvatar();
                }
            } else if (onlineAttendeeAmount == 0) {
                hideAvatar();
            }
        }
    }

    private void hideAvatar() {
        HCLog.i(TAG, " hideAvatar ");
        setAvatar(false, "", "", "");
    }

    /**
     * Missing or anonymous attendee info leaves all three identifiers empty, which makes setAvatar
     * use the default head image.
     */
    private void showAvatar(int remoteBigVideoUserId) {
        HCLog.i(TAG, " setAvatar userId: " + remoteBigVideoUserId);
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(remoteBigVideoUserId);

        String accountId = "";
        String thirdAccount = "";
        String number = "";
        if (attendeeInfo != null && !attendeeInfo.getIsAnonymous()) {
            accountId = attendeeInfo.getAccountId();
            thirdAccount = attendeeInfo.getThirdAccount();
            number = attendeeInfo.getNumber();
        }
        setAvatar(true, accountId, thirdAccount, number);
    }

    /**
     * True only for a list of exactly one non-null entry that is flagged as this user. Null and
     * empty lists give false.
     */
    private boolean onlyHasSelf(List<AttendeeInfo> attendeeInfos) {
        if (attendeeInfos != null && attendeeInfos.size() == 1) {
            AttendeeInfo attendeeInfo = attendeeInfos.get(0);
            if (attendeeInfo != null) {
                return attendeeInfo.getIsSelf();
            }
        }
        return false;
    }

    /**
     * For an audience member with zero counted attendees, the zero view wins over both show and
     * hide. When showing, an anonymous join or three empty identifiers give the default image.
     * Otherwise the contact avatar is queried on the sub-thread scheduler and applied on the main
     * thread, and errors are only logged. requestLayout runs in every case.
     */
    private void setAvatar(boolean show, String accountId, String thirdAccount, String number) {
        if (onlineAttendeeAmount == 0 && ConfUIConfig.getInstance().isAudience()) {
            addZeroView();
        } else if (show) {
            defaultCameraContainer.setVisibility(VISIBLE);

            // 匿名入会或无账号信息时显示默认头像
            if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)
                    || (StringUtil.isEmpty(accountId) && StringUtil.isEmpty(thirdAccount) && StringUtil.isEmpty(number))) {
                defaultCameraAvatar.setImageResource(R.drawable.hwmconf_default_headportrait);
            } else {
                // The query result arrives later and is applied as long as the avatar view exists.
                // A hideAvatar in between only changes the container's visibility.
                Observable.fromCallable(() -> ConfUI.getQueryContactInfoStrategy().queryContactAvatar(accountId, thirdAccount, number))
                        .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(bitmap -> {
                    if (defaultCameraAvatar != null) {
                        defaultCameraAvatar.setImageBitmap(bitmap);
                    }
                }, (throwable) -> HCLog.e(TAG, throwable.toString()));
            }
        } else {
            defaultCameraContainer.setVisibility(INVISIBLE);
        }
        requestLayout();
    }

    /**
     * Returns true on every path, so the window consumes all touches, including those that end in
     * a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // 手指按下时
            case MotionEvent.ACTION_DOWN:
                // 相对于控件view的实际x坐标
                xInView = event.getX();
                // 相对于控件view的实际y坐标
                yInView = event.getY();

                // 相对于屏幕的实际x坐标
                xDownInScreen = event.getRawX();
                // 相对于屏幕的实际y坐标
                yDownInScreen = event.getRawY() - mStatusBarHeight;
                // 相对于屏幕的实际x坐标
                xInScreen = event.getRawX();
                // 相对于屏幕的实际y坐标
                yInScreen = event.getRawY() - mStatusBarHeight;
                break;
            // 手指抬起时
            case MotionEvent.ACTION_UP:
                // A tap means both axes moved less than 10 px. Example: down at (100, 200) and
                // last move at (105, 207) is a tap; a last move at (115, 200) is a drag, and
                // releasing does nothing.
                if (Math.abs(xDownInScreen - xInScreen) < 10
                    && Math.abs(yDownInScreen - yInScreen) < 10) {
                    HCLog.i(TAG, "userClick video float win ");
                    // On ROMs matched by RomUtils.checkIsMiuiRom, when background pop-ups are not
                    // permitted and the app is not alive, one of two things happens. A short
                    // background time on version 12 or later aborts the tap through break, so the
                    // window is not removed and the conference is not reopened. Otherwise the task
                    // is first moved to the front.
                    if (RomUtils.checkIsMiuiRom()) {
                        boolean allow = MiuiUtils.checkBackgroundPopUpWinPermission(Utils.getApp());
                        // 组件退后台时, 点击悬浮窗进行页面跳转前，提前调用相关拉前台接口
                        if (!allow && !DeviceUtil.isAppAlive(Utils.getApp())) {
                            if (FloatWindowsManager.getInstance().isBackgroundTimeShort()
                                    && MiuiUtils.getMiuiVersion() >= 12) {
                                break;
                            }
                            // 拉前台
                            DeviceUtil.moveTaskToFront(this.getContext());
                        }
                    }
                    // Order: restore video handling, remove every floating window including this
                    // one, and then route back only if a conference or call is still active.
                    ConfUI.getInstance().getConfDifferenceHandle().doBackToVideo();
                    FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
                    if (!NativeSDK.getConfMgrApi().isInConf() && !PrivateNativeSDK.getPrivateCallApi().isInCall()) {
                        HCLog.i(TAG, "current conf already end. do nothing");
                        return true;
                    }

                    ConfRouter.returnToConf();
                }
                break;
            // 手指移动时
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - mStatusBarHeight;
                // 手指移动的时候更新小悬浮窗的位置
                updateViewPosition();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * @param params the params to set
     */
    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    /**
     * Example: a grab offset of xInView = 30 with the finger at xInScreen = 500 gives a window x
     * of 470. Y uses the status-bar-adjusted values in the same way.
     */
    private void updateViewPosition() {
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView);
        // 手指移动时，更新小悬浮窗的位置
        mWindowManager.updateViewLayout(this, mParams);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Detaches the surfaces from both containers and clears the share flag. The callbacks stay
     * registered until removeListener is called.
     */
    @Override
    public void onRelease() {
        if (remoteVideoLayout.getChildCount() > 0) {
            remoteVideoLayout.removeAllViews();
        } else {
            HCLog.i(TAG, "no need clearData");
        }
        localVideoLayout.removeAllViews();
        isShowDataInFloatWindow = false;
    }

    /**
     * Pair each call with removeListener. EventBus throws if this object is registered twice, and
     * the three SDK callbacks are added alongside it.
     */
    @Override
    public void addListener() {
        HCLog.i(TAG, " addListener " + this);
        EventBus.getDefault().register(this);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getConfStateApi().addMajorVideoInfoNotifyCallback(mVideoInfoNotifyCallback);
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(mConfCtrlNotifyCallback);
    }

    @Override
    public void removeListener() {
        HCLog.i(TAG, " removeListener " + this);
        EventBus.getDefault().unregister(this);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getConfStateApi().removeMajorVideoInfoNotifyCallback(mVideoInfoNotifyCallback);
        NativeSDK.getConfCtrlApi().removeConfCtrlNotifyCallback(mConfCtrlNotifyCallback);
    }

    /**
     * Only isAdd true moves the local hidden view into its container; false is only logged.
     */
    private void handleRefreshLocalView(boolean isAdd) {
        HCLog.i(TAG, " call handleRefreshLocalView isAdd: " + isAdd);
        SurfaceView localHideVV = RenderManager.getIns().getLocalHideView();
        if (localHideVV == null) {
            HCLog.e(TAG, " localHideVV is null ");
            return;
        }
        if (isAdd) {
            addViewToContain(localHideVV, localVideoLayout);
        }
    }

    /**
     * Sticky, so a state posted before registration is delivered when addListener registers.
     * Removing it after handling stops later subscribers from receiving it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscribeLocalVideoState(LocalViewState state) {
        HCLog.i(TAG, " subscribeLocalVideoState isAdd: " + state.isAdd());
        handleRefreshLocalView(state.isAdd());
        EventBus.getDefault().removeStickyEvent(state);
    }

    /**
     * subscribe DataShare State
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(DataShareState state) {
        // START swaps in the share view and hides the avatar, though for an audience member with
        // zero counted attendees, hideAvatar shows the zero view. STOP restores the remote video
        // and recomputes the avatar.
        if (state.getState() == DataShareState.State.START) {
            handleStartData();
            hideAvatar();
        } else if (state.getState() == DataShareState.State.STOP) {
            handleStopData();
            prepareAvatar();
        } else {
            HCLog.i(TAG, " subscribeDataShareState else");
        }
    }

    /**
     * Repeats the fixed-size layout on the container's first child after addDataView, then posts a
     * redraw.
     */
    private void handleStartData() {
        addDataView();
        View view = remoteVideoLayout.getChildAt(0);
        if (view instanceof SurfaceView) {
            view.layout(0, 0, mViewWidth, mViewHeight);
        }
        postInvalidate();
    }

    private void handleStopData() {
        HCLog.i(TAG, "handleStopData startSpeakerModeScanRequest");
        // The watch request goes out before the share flag is cleared and the remote main view is
        // put back.
        RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH);

        isShowDataInFloatWindow = false;

        SurfaceView remoteVV = NativeSDK.getRenderApi().getRemoteMajorView();
        addViewToContain(remoteVV, remoteVideoLayout);

        View view = remoteVideoLayout.getChildAt(0);
        if (view instanceof SurfaceView) {
            view.layout(0, 0, mViewWidth, mViewHeight);
        }
        postInvalidate();
    }

    public int getmViewWidth() {
        return mViewWidth;
    }

    public int getmViewHeight() {
        return mViewHeight;
    }

    /**
     * Skips the watch request only when the video list is exactly one entry flagged as this user.
     * Null, empty, or multi-entry lists all send a smooth-resolution request.
     */
    public void startMultiStreamScanRequest() {
        boolean isSelfPresent = false;
        List<AttendeeInfo> videoAttendeeList = NativeSDK.getConfStateApi().getVideoAttendeeList();
        if (videoAttendeeList != null && videoAttendeeList.size() == 1) {
            AttendeeInfo attendeeInfo = videoAttendeeList.get(0);
            if (attendeeInfo != null && attendeeInfo.getIsSelf()) {
                HCLog.i(TAG, "only myself online, do not startMultiStreamScanRequest");
                isSelfPresent = true;
            }
        }

        if (!isSelfPresent) {
            RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH);
        }
    }

    /**
     * 设置邀请按钮的可见性
     * @param visibility 可见性
     */
    public void setInviteOperateImageVisibility(int visibility) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE. If the layout has
        // no invite image, the call has no effect.
        if (inviteOperateImage != null) {
            inviteOperateImage.setVisibility(visibility);
        }
    }
}
