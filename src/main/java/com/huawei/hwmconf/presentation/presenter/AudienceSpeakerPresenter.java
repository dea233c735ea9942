/*
 * Drives the audience-side speaker screen. It fills a large container and a floating small window
 * with the remote major video surface and, while another participant shares, with the share view.
 * It also manages name labels, avatars, a loading bar and the zero-attendee placeholder.
 * Conference-state, major-video and rejoin callbacks from NativeSDK, together with EventBus share,
 * share-name and toolbar events, all lead into private handlers that re-read SDK state and update
 * the view. The shared mAttendCount lets those handlers tell when the video goes from empty to
 * occupied. Listeners live from onCreateView to onDestroyView, and the layout is built only once
 * the fragment is both visible and has its view created.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.DataShareState;
import com.huawei.hwmconf.presentation.eventbus.ShareNameState;
import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.presentation.interactor.ConfRoleStrategyFactory;
import com.huawei.hwmconf.presentation.interactor.RemoteViewWatchStrategy;
import com.huawei.hwmconf.presentation.model.LargeViewDisplayMode;
import com.huawei.hwmconf.presentation.util.ConfViewUtils;
import com.huawei.hwmconf.presentation.util.WaterMarkStrategy;
import com.huawei.hwmconf.presentation.view.AudienceSpeakerView;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudienceSpeakerPresenter extends BaseFragmentPresenter {
    private static final String TAG = AudienceSpeakerPresenter.class.getSimpleName();

    /**
     * Serialises addRenderToContain, so pausing rendering, clearing both containers, re-attaching
     * both surfaces and resuming rendering all happen as one unit.
     */
    private final Object mRenderLock = new Object();

    private AudienceSpeakerView mAudienceSpeakerView;

    /**
     * Label for the share owner. While it is non-empty, updateLargeVideoInfo does not write the
     * speaker name, so the share label is not overwritten.
     */
    private String mScreenShareName = "";

    /**
     * Last known number of video attendees. initViews sets it from getVideoAttendeeSize,
     * processOnlineAttendee sets it from the list size, and a rejoin resets it to 0. The value 0
     * means nobody is in the video, and delayShowZeroAttendeeLayout checks it again before showing
     * the placeholder.
     */
    private int mAttendCount = 0;


    /**
     * Each callback ignores a null payload. The size callback adds audio and video counts, so 2
     * audio and 0 video attendees give 2 and keep the name shown; only 0 and 0 reach the
     * placeholder branch.
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onVideoAttendeeListChanged(AttendeeList attendeeList) {
            if (attendeeList != null) {
                processOnlineAttendee(attendeeList.getAttendeeInfos());
            }
        }

        @Override
        public void onConfAttendeeSizeChanged(AttendeeSizeInfo info) {
            if (info != null) {
                processAttendeeCountChanged(info.getAudioAttendeeSize() + info.getVideoAttendeeSize());
            }
        }

        @Override
        public void onAudienceListChanged(AttendeeList attendeeList) {
            if (attendeeList != null) {
                processAudienceListChanged(attendeeList.getAttendeeInfos());
            }
        }

        @Override
        public void onBigVideoUserIdChanged(int userId) {
            updateVideoAvatarInfo();
        }
    };

    /**
     * A rejoin zeroes the counter, so the next attendee list is treated as people arriving after
     * an empty meeting, which resubscribes the stream and re-attaches the surface. A leave caused
     * by having no stream is ignored here.
     */
    private ConfMgrNotifyCallback mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onStartReJoinConfNotify(LeaveConfMode leaveConfMode) {
            handleRecallNotify();
        }

        @Override
        public void onNoStreamLeaveConfNotify() {

        }
    };

    /**
     * These callbacks ignore the userId they receive and re-query the current major video user. A
     * name change refreshes the label, a loading change toggles the progress bar, and a
     * stream-type change shows or hides the avatar.
     */
    private VideoInfoNotifyCallback mMajorVideoInfoNotifyCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoNameChanged(int userId, String name) {
            updateLargeVideoInfo();
        }

        @Override
        public void onVideoIsLoadingChanged(int userId, boolean isLoading) {
            updateCircleStatus();
        }

        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType streamType) {
            updateVideoAvatarInfo();
        }
    };

    /**
     * Only keeps the view; no listener or layout work happens until onCreateView.
     */
    public AudienceSpeakerPresenter(AudienceSpeakerView view) {
        HCLog.i(TAG, " new AudienceSpeakerPresenter: " + this);
        mAudienceSpeakerView = view;
    }

    /**
     * 由容器来控制调用下面的回调
     * @param savedInstanceState Fragment的savedInstanceState
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " enter onActivityCreated ");
        // setUserVisibleHint needs this flag, as well as isCreateViewFinished, before it resets
        // the small window position.
        isViewInitFinished = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        HCLog.i(TAG, " enter onCreate: " + this);
    }

    @Override
    public void onCreateView() {
        HCLog.i(TAG, " enter onCreateView mUserVisibleHint: " + mUserVisibleHint);
        // Paired with removeListener in onDestroyView, so each created view registers once and
        // unregisters once.
        addListener();

        if (mUserVisibleHint) {
            // When the fragment is not yet visible, the layout is built later by
            // setUserVisibleHint. The stream request is sent only when initViews has just counted
            // at least one video attendee.
            initViews();
            if (mAttendCount >= 1) {
                startMultiStreamScanRequest();
            }
        }

        // Set last, so that setUserVisibleHint calls arriving from now on know that the view
        // exists.
        isCreateViewFinished = true;
    }

    private void addListener() {
        HCLog.i(TAG, " addListener ");

        EventBus.getDefault().register(this);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getConfStateApi().addMajorVideoInfoNotifyCallback(mMajorVideoInfoNotifyCallback);

        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);
    }

    private void removeListener() {
        HCLog.i(TAG, " removeListener ");

        EventBus.getDefault().unregister(this);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getConfStateApi().removeMajorVideoInfoNotifyCallback(mMajorVideoInfoNotifyCallback);

        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(mConfMgrNotifyCallback);
    }

    /**
     * 处理横竖屏切换
     * @param newConfig 配置切换
     */
    public void onConfigurationChanged(Configuration newConfig) {
        HCLog.i(TAG, " onConfigurationChanged orientation: " + newConfig.orientation);
        onOrientationChange();
    }

    public void onOrientationChange() {
        // Unlike the visibility and toolbar paths, a rotation resets the small window even when
        // the user has dragged it.
        resetSmallViewLayout();
    }

    @Override
    public void onDestroy() {
        HCLog.i(TAG, "enter onDestroy: " + this);
        // Clearing this flag stops later setUserVisibleHint calls from repositioning the small
        // window.
        isViewInitFinished = false;
    }

    public void onDestroyView() {
        HCLog.i(TAG, "enter onDestroyView: " + this);
        // Clearing isCreateViewFinished after unregistering stops setUserVisibleHint from calling
        // initViews on a destroyed view.
        removeListener();
        isCreateViewFinished = false;
    }

    @Override
    public void onDisplayModeChanged(LargeViewDisplayMode mode, LargeViewDisplayMode oldMode) {

    }

    @Override
    public void showOrHideToolbar() {
        // Asks for the toolbar to be toggled by posting the fixed notice code through
        // ConfMsgHandler with no payload. Both share-view click listeners land here.
        ConfMsgHandler.getInstance().noticeDataChange(900002, null);
    }

    /**
     * Picks the watch request from the sharing state. With nobody else sharing it asks for the
     * major video at high resolution. When another participant shares and isOpenPip is true, it
     * asks for smooth resolution. When another participant shares and isOpenPip is false, it calls
     * generalWatch with an empty list.
     */
    public void startMultiStreamScanRequest() {
        boolean isOtherSharing = ConfShareUtil.isOtherSharing();
        HCLog.i(TAG, "GeneralWatch AudienceSpeakerPresenter isOpenPip: " + ConfUIConfig.getInstance().isOpenPip()
                + " isOtherSharing: " + isOtherSharing);
        if (isOtherSharing) {
            if (ConfUIConfig.getInstance().isOpenPip()) {
                RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH);
            } else {
                NativeSDK.getConfCtrlApi().generalWatch(new ArrayList<>());
            }
        } else {
            RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
        }
    }

    /**
     * mUserVisibleHint 和 isCreateViewFinished 表示是否能初始化布局的条件
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
        HCLog.i(TAG, " setUserVisibleHint isViewInitFinished : " + isViewInitFinished
                + " isVisibleToUser: " + mUserVisibleHint
                + " isCreateViewFinished = " + isCreateViewFinished);

        // 只在onCreateView之后，可见的时候，初始化界面
        if (isCreateViewFinished && mUserVisibleHint) {
            initViews();
        }

        // onActivityCreated之后，并且可见，并且拖动界面之后不恢复界面
        if (mUserVisibleHint && isViewInitFinished && isCreateViewFinished) {
            // A small window that the user has dragged keeps its position.
            if (mAudienceSpeakerView != null && !mAudienceSpeakerView.isSmallWindowDragged()) {
                resetSmallViewLayout();
            }
        }
    }

    /**
     * Re-attaches the surfaces without a full initViews. While another participant shares, the
     * share view is reloaded into the large container. Otherwise the major video goes back into
     * the large container with square corners and the avatar is refreshed.
     */
    public void restoreView() {
        boolean isOtherSharing = ConfShareUtil.isOtherSharing();
        if (isOtherSharing) {
            reloadConfGLView();
        } else {
            if (mAudienceSpeakerView != null) {
                SurfaceView majorVideoView = NativeSDK.getRenderApi().getRemoteMajorView();
                LayoutUtil.addViewToContain(majorVideoView, mAudienceSpeakerView.getLargeView());
                LayoutUtil.setSurfaceOutlineRound(majorVideoView, false);
                updateVideoAvatarInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(DataShareState data) {
        // Any state, even an unsupported one, falls through to a new watch request, because the
        // resolution choice depends on the sharing state.
        if (data.getState() == DataShareState.State.START) {
            // 开启共享时修改布局
            handleStartData();
        } else if (data.getState() == DataShareState.State.STOP) {
            // 结束共享时修改布局
            handleStopData();
        } else {
            HCLog.i(TAG, " subscribeDataShareState unSupport type ");
        }

        startMultiStreamScanRequest();
    }

    /**
     * As a sticky subscriber it gets the current name as soon as it registers. The raw name is
     * stored even when nobody shares; the generic device label replaces an empty name only while
     * another participant is sharing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberShareNameChanged(ShareNameState data) {
        HCLog.i(TAG, " subscriberShareNameChanged name: " + StringUtil.formatName(data.getName()));
        mScreenShareName = data.getName();

        boolean isOtherSharing = ConfShareUtil.isOtherSharing();
        if (isOtherSharing) {
            if (TextUtils.isEmpty(mScreenShareName)) {
                mScreenShareName = Utils.getResContext().getString(R.string.hwmconf_device);
            }
            showShareName();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(ToolbarState data) {
        // Sticky, so the current toolbar visibility is applied as soon as the presenter registers.
        onToolbarVisibilityChanged(data.isShow());
    }

    /**
     * 界面通知状态改变
     * @param isShow true显示Toolbar
     */
    private void onToolbarVisibilityChanged(boolean isShow) {
        if (mAudienceSpeakerView == null) {
            return;
        }

        // Moves the name label to follow the toolbar before the small window is repositioned.
        mAudienceSpeakerView.updateNamePosition(isShow);

        // 拖动界面之后不恢复界面
        if (!mAudienceSpeakerView.isSmallWindowDragged()) {
            resetSmallViewLayout();
        }
    }

    /**
     * Builds the layout from a snapshot of SDK state. While another participant shares, the share
     * view fills the large container, and the major video goes into the small window with rounded
     * corners and its avatar. Otherwise the large container shows either the major video or, when
     * there are no video attendees, a hidden name.
     */
    private void initViews() {
        HCLog.i(TAG, " enter initViews ");
        if (mAudienceSpeakerView == null) {
            HCLog.e(TAG, " initViews mAudienceSpeakerView is null ");
            return;
        }

        AttendeeSizeInfo confAttendeeSize = NativeSDK.getConfStateApi().getConfAttendeeSize();
        // Counts only video attendees, unlike the size callback, which also counts audio
        // attendees.
        mAttendCount = confAttendeeSize == null ? 0 : confAttendeeSize.getVideoAttendeeSize();
        mScreenShareName = ConfUIConfig.getInstance().getShareName();

        SurfaceView majorVideoView = NativeSDK.getRenderApi().getRemoteMajorView();
        boolean isOtherSharing = ConfShareUtil.isOtherSharing();
        if (isOtherSharing) {
            if (TextUtils.isEmpty(mScreenShareName)) {
                mScreenShareName = Utils.getResContext().getString(R.string.hwmconf_device);
            }

            reloadConfGLView();
            // The small window is repositioned before the major video surface is put into it.
            resetSmallViewLayout();

            // Rounded corners are used for the floating small window only; the large container
            // always gets square corners.
            LayoutUtil.addViewToContain(majorVideoView, mAudienceSpeakerView.getSmallView());
            LayoutUtil.setSurfaceOutlineRound(majorVideoView, true);

            mAudienceSpeakerView.setSmallViewLayoutVisibility(View.VISIBLE);
            // The large avatar is hidden because the share view occupies the large container.
            mAudienceSpeakerView.setLargeViewImgLayoutVisibility(View.GONE);

            updateVideoAvatarInfo();
            showShareName();
        } else {
            // 没人
            if (mAttendCount == 0) {
                mAudienceSpeakerView.setNameVisibility(View.GONE);
                // 但有围观者
                if (NativeSDK.getConfStateApi().getConfAudienceSize() != 0) {
                    mAudienceSpeakerView.setZeroAttendeesLayoutVisibility(View.VISIBLE);
                    mAudienceSpeakerView.setNameVisibility(View.GONE);
                }
            } else { // 有人
                // 显示真正的监控
                LayoutUtil.addViewToContain(majorVideoView, mAudienceSpeakerView.getLargeView());
                LayoutUtil.setSurfaceOutlineRound(majorVideoView, false);

                updateVideoAvatarInfo();
                updateLargeVideoInfo();
                // The placeholder is hidden and the name forced visible only when there is an
                // audience. Otherwise the name stays as updateLargeVideoInfo left it.
                if (NativeSDK.getConfStateApi().getConfAudienceSize() != 0) {
                    mAudienceSpeakerView.setZeroAttendeesLayoutVisibility(View.GONE);
                    mAudienceSpeakerView.setNameVisibility(View.VISIBLE);
                }
            }

            // In both non-sharing cases the loading bar is refreshed and the small window stays
            // hidden.
            updateCircleStatus();
            mAudienceSpeakerView.setSmallViewLayoutVisibility(View.GONE);
        }
    }

    private void handleRecallNotify() {
        mAttendCount = 0;
    }

    /**
     * Compares the new video list size with mAttendCount. Going from 0 to 3 resubscribes the
     * stream and re-attaches the surface. Going from 3 to 0 refreshes the name. Going from 2 to 5
     * only updates the count and the loading bar. A null list zeroes the count without touching
     * the view. Under the gallery-layout strategy the event is skipped and the count is left
     * unchanged.
     */
    private void processOnlineAttendee(List<AttendeeInfo> list) {
        if (list == null) {
            HCLog.i(TAG, " processOnlineAttendee attendeeInfoList is null");
            mAttendCount = 0;
            return;
        }

        boolean isNeedSwitchToGalleryLayout = ConfRoleStrategyFactory.getStrategy().isNeedSwitchToGalleryLayout();
        if (isNeedSwitchToGalleryLayout) {
            HCLog.i(TAG, " isNeedSwitchToGalleryLayout not process online attendee ");
            return;
        }

        int count = list.size();
        HCLog.i(TAG, "processOnlineAttendee count: " + count + " mAttendCount: " + mAttendCount);
        // An unchanged non-zero count returns early. An unchanged count of 0 still falls through
        // to the 0 branch, so the name is refreshed again.
        if (mAttendCount == count ) {
            if (count != 0) {
                return;
            }
        }

        if (mAudienceSpeakerView == null) {
            HCLog.e(TAG, " processOnlineAttendee mAudienceSpeakerView is null ");
            return;
        }

        // The surface is fetched once and reused by whichever branch attaches it.
        SurfaceView majorVideoView = NativeSDK.getRenderApi().getRemoteMajorView();
        // 没人之后新人加入
        if (mAttendCount == 0 && count != 0) {
            // 重新订阅主流
            startMultiStreamScanRequest();

            // 恢复监控
            boolean isOtherSharing = ConfShareUtil.isOtherSharing();
            if (isOtherSharing) {
                // While another participant shares, the returning video goes into the repositioned
                // small window; otherwise it goes into the large container and the large avatar is
                // hidden.
                resetSmallViewLayout();
                LayoutUtil.addViewToContain(majorVideoView, mAudienceSpeakerView.getSmallView());
                LayoutUtil.setSurfaceOutlineRound(majorVideoView, true);
                mAudienceSpeakerView.setSmallViewLayoutVisibility(View.VISIBLE);
            } else {
                LayoutUtil.addViewToContain(majorVideoView, mAudienceSpeakerView.getLargeView());
                LayoutUtil.setSurfaceOutlineRound(majorVideoView, false);
                setAvatarLayoutVisibility(View.GONE);
            }
        } else if (count == 0) { // 有人之后没人了
            updateLargeVideoInfo();
        } else {
            HCLog.d(TAG, " processOnlineAttendee do nothing");
        }

        // Updated only after the branches above have compared the new size against the old value.
        mAttendCount = count;
        updateCircleStatus();
    }

    /**
     * Receives the audio plus video total, so the placeholder appears only when the meeting has no
     * attendees of either kind.
     */
    private void processAttendeeCountChanged(int count) {
        if (mAudienceSpeakerView == null) {
            HCLog.e(TAG, " processAttendeeCountChanged mAudienceSpeakerView is null ");
            return;
        }

        if (count == 0) { // 所有与会者离开
            HCLog.i(TAG, "processAttendeeCountChanged count: " + count);
            mAudienceSpeakerView.setZeroAttendeesLayoutVisibility(View.VISIBLE);
            mAudienceSpeakerView.setNameVisibility(View.GONE);
        } else { // 有与会者
            mAudienceSpeakerView.setZeroAttendeesLayoutVisibility(View.GONE);
            mAudienceSpeakerView.setNameVisibility(View.VISIBLE);
        }
    }

    private void processAudienceListChanged(List<AttendeeInfo> list) {
        if (mAudienceSpeakerView == null) {
            HCLog.e(TAG, " processAudienceListChanged mAudienceSpeakerView is null ");
            return;
        }

        // Null or empty audience lists are ignored. A non-empty list with no video attendees shows
        // the placeholder after a delay; otherwise the placeholder is hidden and the name shown.
        if (list != null && !list.isEmpty()) {
            if (mAttendCount == 0) {
                delayShowZeroAttendeeLayout();
            } else {
                mAudienceSpeakerView.setZeroAttendeesLayoutVisibility(View.GONE);
                mAudienceSpeakerView.setNameVisibility(View.VISIBLE);
            }
        }
    }

    private void delayShowZeroAttendeeLayout() {
        // Checks mAttendCount again inside the posted task with delay argument 500. If
        // processOnlineAttendee has counted a video attendee by then, the placeholder stays
        // hidden.
        HwmContext.getInstance().runOnMainThread(() -> {
            if (mAttendCount == 0) {
                if (mAudienceSpeakerView != null) {
                    mAudienceSpeakerView.setZeroAttendeesLayoutVisibility(View.VISIBLE);
                    mAudienceSpeakerView.setNameVisibility(View.GONE);
                }
            }
        }, 500);
    }

    /**
     * Switches to the sharing layout. addRenderToContain puts the major video in the small window
     * and the share view in the large container. Taps on the share view toggle the toolbar, the
     * watermark is applied, screenshots may be blocked, and the share name and the small avatar
     * are shown.
     */
    private void handleStartData() {
        HCLog.i(TAG, " enter handleStartData ");
        if (mAudienceSpeakerView == null) {
            HCLog.e(TAG, " handleStartData mAudienceSpeakerView is null ");
            return;
        }

        mAudienceSpeakerView.setLargeViewImgLayoutVisibility(View.GONE);
        resetSmallViewLayout();
        mAudienceSpeakerView.setSmallViewLayoutVisibility(View.VISIBLE);

        ShareView shareView = NativeSDK.getConfShareApi().getShareView();
        SurfaceView remoteMajorView = NativeSDK.getRenderApi().getRemoteMajorView();

        addRenderToContain(mAudienceSpeakerView.getSmallView(), remoteMajorView, mAudienceSpeakerView.getLargeView(),
                shareView.getView());

        shareView.setOnClickListener(new StartShareClickListener(this));

        WaterMarkStrategy.setWaterMark(mAudienceSpeakerView.getActivity(), mAudienceSpeakerView.getWatermarkImg());

        // Blocks screenshots only when the conference reports watermark support.
        enableScreenShot(false);
        showShareName();
        updateVideoAvatarInfo();
    }

    /**
     * Returns to the speaker layout. The large container is cleared and the small window hidden.
     * The share name is emptied so updateLargeVideoInfo can write speaker names again. The major
     * video then goes back into the large container and screenshots are allowed again.
     */
    private void handleStopData() {
        HCLog.i(TAG, " enter handleStopData ");
        SurfaceView remoteMajorView = NativeSDK.getRenderApi().getRemoteMajorView();

        if (mAudienceSpeakerView != null) {
            mAudienceSpeakerView.removeAllLargeViews();

            mAudienceSpeakerView.setSmallViewLayoutVisibility(View.GONE);
            mScreenShareName = "";
            mAudienceSpeakerView.setWatermarkImgVisibility(View.GONE);

            // The name comes from the current major video user. An empty result hides the label
            // rather than showing blank text.
            String videoName = getLargeVideoName();
            if (!TextUtils.isEmpty(videoName)) {
                mAudienceSpeakerView.setVideoName(videoName);
                mAudienceSpeakerView.setNameVisibility(View.VISIBLE);
            } else {
                mAudienceSpeakerView.setNameVisibility(View.GONE);
            }

            LayoutUtil.addViewToContain(remoteMajorView, mAudienceSpeakerView.getLargeView());
            LayoutUtil.setSurfaceOutlineRound(remoteMajorView, false);
            updateVideoAvatarInfo();
            enableScreenShot(true);
        }
    }

    /**
     * Looks up the major video user. An unknown user gives an empty string. For the user's own
     * entry, the name is followed by a space and the localized self label, so a self attendee
     * named A reads as A, a space, then that label.
     */
    private String getLargeVideoName() {
        String name;
        int userId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        HCLog.i(TAG, " getLargeVideoName userId: " + userId);

        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
        if (attendeeInfo != null) {
            name = attendeeInfo.getIsSelf() ? (attendeeInfo.getName()
                + " " + Utils.getResContext().getString(
                        com.huawei.cloudlink.permission.R.string.hwmconf_me_fixed)) : attendeeInfo.getName();
        } else {
            name = "";
        }

        return name;
    }

    /**
     * True re-enables screenshots. False blocks them only when the conference supports a
     * watermark. Hosts that are not BaseActivity are left unchanged.
     */
    private void enableScreenShot(boolean isEnableScreenShot) {
        Activity activity = mAudienceSpeakerView.getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            if (isEnableScreenShot) {
                baseActivity.enableScreenShot();
            } else {
                boolean supportWaterMask = NativeSDK.getConfStateApi().getConfSupportWatermark();
                if (supportWaterMask) {
                    baseActivity.preventScreenShot();
                }
            }
        }
    }

    private void reloadConfGLView() {
        if (mAudienceSpeakerView != null) {
            // The large container is emptied so that the share view is its only child.
            mAudienceSpeakerView.removeAllLargeViews();
            LayoutUtil.addViewToContain(NativeSDK.getConfShareApi().getShareView().getView(),
                mAudienceSpeakerView.getLargeView());
            // A fresh listener is attached on each reload, and taps toggle the toolbar. The
            // watermark is applied again along with it.
            NativeSDK.getConfShareApi().getShareView().setOnClickListener(new ReloadShareClickListener(this));
            WaterMarkStrategy.setWaterMark(mAudienceSpeakerView.getActivity(), mAudienceSpeakerView.getWatermarkImg());
        }
    }

    private void updateLargeVideoInfo() {
        HCLog.i(TAG, " updateLargeVideoInfo ");
        boolean isOtherSharing = ConfShareUtil.isOtherSharing();
        // Writes the speaker name only when nobody else shares and no share name is held. An empty
        // name hides the label.
        if (!isOtherSharing && TextUtils.isEmpty(mScreenShareName)) {
            if (mAudienceSpeakerView != null) {
                int userId = NativeSDK.getConfStateApi().getMajorVideoUserId();
                HCLog.i(TAG, " setLargeVideoInfo userId: " + userId);

                String name = getLargeVideoName();
                mAudienceSpeakerView.setVideoName(name);
                mAudienceSpeakerView.setNameVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void showShareName() {
        HCLog.i(TAG, " showShareName mScreenShareName: " + StringUtil.formatName(mScreenShareName));
        if (mAudienceSpeakerView != null) {
            // An empty name leaves the label as it was instead of hiding it.
            if (!TextUtils.isEmpty(mScreenShareName)) {
                mAudienceSpeakerView.setShareName(mScreenShareName);
                mAudienceSpeakerView.setNameVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the avatar from the account id, third account and number. While another participant
     * shares it goes into the small window, because the major video sits there; otherwise it goes
     * into the large container.
     */
    private void setAvatarLayout(String id, String thirdAccount, String resource) {
        setAvatarLayoutVisibility(View.VISIBLE);
        // 共享状态下显示小窗禁用液晶图标
        if (ConfShareUtil.isOtherSharing()) {
            mAudienceSpeakerView.setSmallViewImg(id, thirdAccount, resource);
        } else {
            mAudienceSpeakerView.setLargeViewImg(id, thirdAccount, resource);
        }
    }

    private void setAvatarLayoutVisibility(int visibility) {
        // 共享状态下显示小窗禁用液晶图标
        if (ConfShareUtil.isOtherSharing()) {
            mAudienceSpeakerView.setSmallViewImgLayoutVisibility(visibility);
        } else {
            mAudienceSpeakerView.setLargeViewImgLayoutVisibility(visibility);
        }
    }

    /**
     * With no video attendees it returns without changing avatar visibility. The avatar is hidden
     * when the major user sends video or no stream, and shown for any other stream type. Unknown
     * or anonymous users get empty identifiers.
     */
    private void updateVideoAvatarInfo() {
        AttendeeSizeInfo confAttendeeSize = NativeSDK.getConfStateApi().getConfAttendeeSize();
        if (confAttendeeSize == null || confAttendeeSize.getVideoAttendeeSize() < 1) {
            HCLog.e(TAG, "updateVideoAvatarInfo participants is empty ");
            return;
        }

        int mainUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        StreamType streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(mainUserId, true);
        HCLog.i(TAG, "updateVideoAvatarInfo steam type is:" + streamType.getValue());
        if (streamType == StreamType.STREAM_TYPE_VIDEO || streamType == StreamType.STREAM_TYPE_NONE) {
            setAvatarLayoutVisibility(View.GONE);
        } else {
            AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(mainUserId);
            if (attendeeInfo == null || attendeeInfo.getIsAnonymous()) {
                setAvatarLayout("", "", "");
            } else {
                setAvatarLayout(attendeeInfo.getAccountId(), attendeeInfo.getThirdAccount(), attendeeInfo.getNumber());
            }
        }
    }

    private void resetSmallViewLayout() {
        if (mAudienceSpeakerView != null) {
            mAudienceSpeakerView.resetSmallViewLayoutPosition();
        }
    }

    /**
     * Callers pass the major video as smallVV and the share view as remoteVV. Rendering is paused
     * through RenderManager, and both containers are emptied. If either surface is null the method
     * returns with both containers empty. Otherwise both surfaces are attached and rendering is
     * resumed.
     */
    private void addRenderToContain(ViewGroup smallVG, SurfaceView smallVV, ViewGroup remoteVG, SurfaceView remoteVV) {
        synchronized (mRenderLock) {
            RenderManager renderManager = RenderManager.getIns();
            renderManager.controlRender(3, false);

            if (smallVG != null) {
                smallVG.removeAllViews();
            }

            if (remoteVG != null) {
                remoteVG.removeAllViews();
            }

            if (smallVV == null || remoteVV == null) {
                HCLog.e(TAG, "smallVV is null or remoteVV is null ");
                HCLog.i(TAG, "smallVV : " + smallVV + ", largeVV : " + remoteVV);
                return;
            }

            // The small surface is marked as a media overlay so the floating window draws above
            // the large share surface.
            remoteVV.setZOrderMediaOverlay(false);
            smallVV.setZOrderMediaOverlay(true);

            LayoutUtil.addViewToContain(remoteVV, remoteVG);
            LayoutUtil.addViewToContain(smallVV, smallVG);
            LayoutUtil.setSurfaceOutlineRound(smallVV, true);
            LayoutUtil.setSurfaceOutlineRound(remoteVV, false);
            renderManager.controlRender(3, true);
        }
    }

    /**
     * Reads the loading flag of the current major video user and applies it to the bar next to the
     * major video surface.
     */
    public synchronized void updateCircleStatus() {
        HCLog.i(TAG, " updateCircleStatus start.");
        int mainVideoId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        boolean isVideoLoading = NativeSDK.getConfStateApi().getVideoIsLoadingByUserId(mainVideoId, true);
        SurfaceView majorVideoView = NativeSDK.getRenderApi().getRemoteMajorView();
        showOrHideLoadingBar(majorVideoView, isVideoLoading);
    }

    private void showOrHideLoadingBar(SurfaceView surfaceView, boolean isLoading) {
        HCLog.i(TAG, " showOrHideLoadingBar start. ");
        if (!ConfViewUtils.validateViewForShowOrHideLoadingBar(surfaceView)) {
            return;
        }

        // Depends on the layout nesting: the surface sits in a container whose parent also holds
        // the ProgressBar. Only the first ProgressBar found is toggled.
        ViewGroup superParent = (ViewGroup) surfaceView.getParent().getParent();
        for (int i = 0; i < superParent.getChildCount(); i++) {
            View view = superParent.getChildAt(i);
            if (view instanceof ProgressBar) {
                view.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    /**
     * On resume, the small window is shown only when another participant shares and isOpenPip is
     * true; in every other case it is hidden.
     */
    public void fragmentOnResume() {
        if (mAudienceSpeakerView != null) {
            boolean isOtherSharing = ConfShareUtil.isOtherSharing();
            boolean isOpenPip = ConfUIConfig.getInstance().isOpenPip();
            int visibility = isOtherSharing && isOpenPip ? View.VISIBLE : View.GONE;
            mAudienceSpeakerView.setSmallViewLayoutVisibility(visibility);
        }
    }
}
