/*
 * Drives the in-meeting large and small video windows. SDK video, conference-state and
 * conference-manager callbacks, EventBus toolbar and speaker events, and ConfMsgHandler data codes
 * arrive here, and most become factor events on the inherited mDisplayStrategy. The strategy
 * answers through onDisplayModeChanged, and updateUI compares the previous and current layered
 * modes. It then moves the SDK's local and remote SurfaceViews between the two containers, toggles
 * avatars and the small window, and refreshes the name and mute badge. Listeners are added in
 * onCreate and removed in onDestroyView, so those two calls must stay paired.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.SpeakerState;
import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.presentation.interactor.DisplayModeChangeCallBack;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl;
import com.huawei.hwmconf.presentation.interactor.RemoteViewWatchStrategy;
import com.huawei.hwmconf.presentation.model.LargeViewDisplayMode;
import com.huawei.hwmconf.presentation.model.WatchInfoModel;
import com.huawei.hwmconf.presentation.util.ConfViewUtils;
import com.huawei.hwmconf.presentation.util.TimerUtil;
import com.huawei.hwmconf.presentation.view.LargeVideoView;
import com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.NameInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IViewDataObserver to receive ConfMsgHandler data codes and DisplayModeChangeCallBack
 * to receive layout decisions; mDisplayStrategy, mUserVisibleHint, isViewInitFinished and
 * isCreateViewFinished are inherited from BaseFragmentPresenter, not declared here.
 */
public class LargeVideoPresenter extends BaseFragmentPresenter implements IViewDataObserver, DisplayModeChangeCallBack {

    private static final String TAG = LargeVideoPresenter.class.getSimpleName();

    private LargeVideoView mLargeVideoView;

    /**
     * Pixel size of the hwmconf_dp_80 resource, read in onCreate; it is the local window's width
     * in portrait and its height in landscape.
     */
    private int defaultViewWidth;

    /**
     * Pixel size of the hwmconf_dp_140 resource; the local window's height in portrait and its
     * width in landscape.
     */
    private int defaultViewHeight;

    /**
     * True while the meeting is treated as single-attendee; handleOnlineAttendeeUpdate sends a
     * watch request only when this is true and the count reaches two, then clears it. Reset to
     * true on a count of one, on rejoin, and on leaving the speaker-audience role with one video
     * attendee.
     */
    private boolean isAttendeeCountOnlyOne = true;

    /**
     * Pending delayed loading check for the local video; null when nothing is scheduled.
     */
    private TimerUtil mLocalProcessCircleTimer = null;

    /**
     * Pending delayed loading check for the remote major video; null when nothing is scheduled.
     */
    private TimerUtil mRemoteProcessCircleTimer = null;

    /**
     * One rotation animator per SurfaceView, keyed by the surface rather than the spinner image;
     * it is restarted on a repeat show and cancelled and removed on hide, so the next show builds
     * a fresh one.
     */
    private Map<SurfaceView, ObjectAnimator> mAnimatorMap = new HashMap<>();

    public LargeVideoPresenter(LargeVideoView largeVideoView) {
        HCLog.i(TAG, " new " + this);
        mLargeVideoView = largeVideoView;
    }

    /**
     * Purge and cancel drop the queued task, and nulling the field makes the next start build a
     * new TimerUtil instead of reusing a cancelled one.
     */
    private void stopLocalProcessCircleTimer() {
        HCLog.i(TAG, " enter stopLocalProcessCircleTimer ");
        if (mLocalProcessCircleTimer != null) {
            mLocalProcessCircleTimer.purge();
            mLocalProcessCircleTimer.cancel();
            mLocalProcessCircleTimer = null;
        }
    }

    /**
     * Cancels any queued check first so at most one local check is pending, then re-reads the SDK
     * state after 10000 ms rather than trusting the flag that started it; loading that ends within
     * ten seconds therefore never shows the spinner.
     */
    private void startLocalProcessCircleTimer() {
        HCLog.i(TAG, " enter startLocalProcessCircleTimer ");
        stopLocalProcessCircleTimer();
        mLocalProcessCircleTimer = new TimerUtil("process_circle");
        mLocalProcessCircleTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer task runs off the UI thread, so the view work is posted to the main
                // thread.
                HwmContext.getInstance().runOnMainThread(() -> {
                    boolean isProcess = NativeSDK.getConfStateApi().getLocalVideoIsProcessCircle();
                    showOrHideLoadingBar(NativeSDK.getRenderApi().getLocalView(), isProcess);
                });
            }
        }, 10000L);
    }

    private void stopRemoteProcessCircleTimer() {
        HCLog.i(TAG, " enter stopRemoteProcessCircleTimer ");
        if (mRemoteProcessCircleTimer != null) {
            mRemoteProcessCircleTimer.purge();
            mRemoteProcessCircleTimer.cancel();
            mRemoteProcessCircleTimer = null;
        }
    }

    /**
     * Same delayed pattern as the local timer, but the major video user id is looked up when the
     * timer fires, so a speaker change during the wait is checked against the new user.
     */
    private void startRemoteProcessCircleTimer() {
        HCLog.i(TAG, " enter startRemoteProcessCircleTimer ");
        stopRemoteProcessCircleTimer();
        mRemoteProcessCircleTimer = new TimerUtil("process_circle");
        mRemoteProcessCircleTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                HwmContext.getInstance().runOnMainThread(() -> {
                    int remoteUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
                    boolean isProcess = NativeSDK.getConfStateApi().getVideoIsLoadingByUserId(remoteUserId, true);
                    showOrHideLoadingBar(NativeSDK.getRenderApi().getRemoteMajorView(), isProcess);
                });
            }
        }, 10000L);
    }

    /**
     * True only schedules the delayed check; false cancels it and hides the spinner at once, so
     * hiding is never delayed.
     */
    public void updateLocalProcessCircleLayout(boolean isProcess) {
        HCLog.i(TAG, " updateLocalProcessCircleLayout isProcess: " + isProcess);
        if (isProcess) {
            startLocalProcessCircleTimer();
        } else {
            stopLocalProcessCircleTimer();
            showOrHideLoadingBar(NativeSDK.getRenderApi().getLocalView(), false);
        }
    }

    /**
     * Remote counterpart of updateLocalProcessCircleLayout, acting on the SDK's remote major
     * SurfaceView.
     */
    public void updateRemoteProcessCircleLayout(boolean isProcess) {
        HCLog.i(TAG, " updateRemoteProcessCircleLayout isProcess: " + isProcess);
        if (isProcess) {
            startRemoteProcessCircleTimer();
        } else {
            stopRemoteProcessCircleTimer();
            showOrHideLoadingBar(NativeSDK.getRenderApi().getRemoteMajorView(), false);
        }
    }

    /**
     * Moves the name label for the new toolbar state and puts the small window back at its default
     * spot, unless the user has dragged it.
     */
    private void onToolbarVisibilityChanged(boolean isVisible) {
        if (null == mLargeVideoView) {
            return;
        }
        mLargeVideoView.updateNamePosition(isVisible);
        if (!mLargeVideoView.isSmallWindowDragged()) {
            mLargeVideoView.resetLocalViewLayoutPosition();
        }
    }

    /**
     * 加载动画控制
     *
     * @param surfaceView 视频视图
     * @param isProcess 加载动画是否显示
     */
    final void showOrHideLoadingBar(SurfaceView surfaceView, boolean isProcess) {
        // Expects the spinner to be an ImageView child of the surface's grandparent container; the
        // validation call must pass before the double getParent cast below is attempted.
        HCLog.i(TAG, " showOrHideLoadingBar start: surfaceView = " + surfaceView + ", show = " + isProcess);
        if (!ConfViewUtils.validateViewForShowOrHideLoadingBar(surfaceView)) {
            return;
        }

        ViewGroup renderContainer = (ViewGroup) surfaceView.getParent().getParent();
        // Walks the container's children and acts only on the first ImageView found, ending at the
        // break; other child types are skipped.
        for (int i = 0; i < renderContainer.getChildCount(); i++) {
            View childAt = renderContainer.getChildAt(i);
            if (!(childAt instanceof ImageView)) {
                // loadingBar 是 renderContainer的Child
                continue;
            }
            childAt.setVisibility(isProcess ? View.VISIBLE : View.GONE);
            if (isProcess) {
                // A second show for the same surface restarts the stored animator instead of
                // stacking a new one on the same image.
                if (mAnimatorMap.containsKey(surfaceView)) {
                    mAnimatorMap.get(surfaceView).start();
                } else {
                    // A linear 0 to 360 degree rotation over 2000 ms, repeated forever, gives one
                    // full turn every two seconds.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(childAt, "rotation", new float[]{
                        0F, 360F
                    });
                    animator.setRepeatCount(ObjectAnimator.INFINITE);
                    animator.setInterpolator(new LinearInterpolator());

                    animator.setDuration(2000L);
                    animator.start();

                    mAnimatorMap.put(surfaceView, animator);
                }
            } else if (mAnimatorMap.containsKey(surfaceView)) {
                mAnimatorMap.get(surfaceView).cancel();
                mAnimatorMap.remove(surfaceView);
            }
            break;
        }
    }

    /**
     * Returns false without side effects when video rendering is not initialised or the view is
     * gone; otherwise notifies the strategy, posts code 900003, refreshes both spinners and
     * returns true when two or more attendees are counted. onCreateView uses that result to decide
     * whether to send a watch request.
     */
    private boolean initViews() {
        HCLog.i(TAG, " enter initViews ");
        if (!RenderManager.getIns().isVideoInit()) {
            HCLog.e(TAG, "video is not init");
            return false;
        }
        if (null == mLargeVideoView) {
            return false;
        }
        int attendCount = getAttendCount();
        boolean isLessThanTwoUser = false;
        HCLog.i(TAG, "initViews attendCount : " + attendCount + " mDisplayStrategy : " + mDisplayStrategy);
        // With two or more attendees the single-attendee flag is cleared here, so a later online
        // count update does not send the first watch request a second time.
        if (attendCount >= 2) {
            isAttendeeCountOnlyOne = false;
            isLessThanTwoUser = true;
        }
        if (mDisplayStrategy != null) {
            mDisplayStrategy.updateFactorEvent(LargeViewDisplayStrategyImpl.FactorEventType.MODE_VIEW_INIT, null);
        }

        ConfMsgHandler.getInstance().noticeDataChange(900003, true);
        updateCircleStatus();

        return isLessThanTwoUser;
    }

    /**
     * A null size result counts as one attendee; a speaker audience adds one. Example: 3 video
     * attendees while in the audience role gives 4.
     */
    private int getAttendCount() {
        AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        int attendCount = attendeeSizeInfo == null ? 1 : attendeeSizeInfo.getVideoAttendeeSize();
        // 出席者观众时在线人数加1
        if (ConfUIConfig.getInstance().isSpeakerAudience()) {
            attendCount = attendCount + 1;
        }
        return attendCount;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the fragment stops being really visible, both pending checks are cancelled and both
        // spinners hidden, so no spinner is left running off screen.
        if (!isRealVisibleToUser()) {
            updateLocalProcessCircleLayout(false);
            updateRemoteProcessCircleLayout(false);
        }

        HCLog.i(TAG, " setUserVisibleHint isViewInitFinished : " + isViewInitFinished + " isVisibleToUser: " + isVisibleToUser
                + " isCreateViewFinished = " + isCreateViewFinished + " foreground : " + ConfUIConfig.getInstance().isForeground());
        // Equivalent to mUserVisibleHint && (isViewInitFinished || isCreateViewFinished): views
        // are initialised as soon as the page is shown after either lifecycle step has finished.
        if ((isViewInitFinished && mUserVisibleHint) || (isCreateViewFinished && mUserVisibleHint)) {
            initViews();
        }

        // The small window position is reset only once both lifecycle steps are done.
        if (mUserVisibleHint && isViewInitFinished && isCreateViewFinished) {
            if (mLargeVideoView != null && !mLargeVideoView.isSmallWindowDragged()) {
                mLargeVideoView.resetLocalViewLayoutPosition();
            }
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " enter onActivityCreated ");
        // Read by setUserVisibleHint to decide whether views can be initialised.
        isViewInitFinished = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        defaultViewWidth = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_80);
        defaultViewHeight = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_140);
        // Registration here is undone only by removeListener in onDestroyView.
        addListener();
    }

    @Override
    public void onCreateView() {
        HCLog.i(TAG, " enter onCreateView mUserVisibleHint: " + mUserVisibleHint);
        // Views are built now only if the page is already shown; otherwise setUserVisibleHint
        // builds them later, since isCreateViewFinished is set true below.
        if (mUserVisibleHint) {
            boolean isMultiAttendee = initViews();
            if (isMultiAttendee) {
                startMultiStreamScanRequest();
            }
        }
        isCreateViewFinished = true;
    }

    public void onConfigurationChanged(Configuration configuration) {
        HCLog.i(TAG, " onConfigurationChanged orientation: " + configuration.orientation);
        resetLocalViewSizeByOrientation(configuration.orientation);
        if (null != mLargeVideoView) {
            mLargeVideoView.resetLocalViewLayoutPosition();
        }
    }

    /**
     * Swaps the default dimensions with orientation. Example: portrait gives width 80dp and height
     * 140dp, landscape gives width 140dp and height 80dp. Nothing changes when the view or its
     * layout params are null.
     */
    public void resetLocalViewSizeByOrientation(int orientation) {
        if (null == mLargeVideoView) {
            return;
        }
        RelativeLayout.LayoutParams layPara = (RelativeLayout.LayoutParams) mLargeVideoView.getLocalVideoLayoutParams();
        if (layPara != null) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layPara.height = defaultViewWidth;
                layPara.width = defaultViewHeight;
            } else {
                layPara.height = defaultViewHeight;
                layPara.width = defaultViewWidth;
            }
            mLargeVideoView.setLocalVideoLayoutParams(layPara);
        }
    }

    @Override
    public void onResume() {
        // super.onResume is skipped entirely when the view is already null.
        if (null == mLargeVideoView) {
            return;
        }
        super.onResume();
    }

    public void onDestroyView() {
        // Timers are cancelled and spinners hidden before the listeners go, so no queued task
        // touches views after teardown.
        updateLocalProcessCircleLayout(false);
        updateRemoteProcessCircleLayout(false);
        removeListener();
    }

    @Override
    public void showOrHideToolbar() {
        // Only posts code 900002 with a null body; whatever listens to that code acts on it.
        ConfMsgHandler.getInstance().noticeDataChange(900002, null);
    }

    @Override
    public void viewDataChanged(int dataType, Object body) {
        // Handles the three codes registered in registerListenerService; any other code is
        // ignored.
        switch (dataType) {
            case 400001:
                // Cancels both loading checks and hides the spinners before the surface view is
                // removed.
                updateLocalProcessCircleLayout(false);
                updateRemoteProcessCircleLayout(false);
                if (mLargeVideoView != null) {
                    mLargeVideoView.removeSurfaceView();
                }
                break;
            case 400009:
                // Acts only on an Integer body and only while the current fragment is a
                // LargeVideoFragment; the body is the raw online count, adjusted later.
                if (body instanceof Integer && mLargeVideoView != null) {
                    if (mLargeVideoView.getCurrentFragment() instanceof LargeVideoFragment) {
                        handleOnlineAttendeeUpdate((int) body);
                    }
                }
                break;
            case 400012:
                HCLog.i(TAG, "call connected or switched to video, showVideoFrame");
                if (mDisplayStrategy != null) {
                    mDisplayStrategy.updateFactorEvent(LargeViewDisplayStrategyImpl.FactorEventType.MODE_P2P_OR_VIDEO_SWITCHED, null);
                }
                break;
            default:
                // 不关心的消息
                break;
        }
    }

    private void addListener() {
        HCLog.i(TAG, " addListener ");
        // Because subscriberToolbarState is a sticky subscriber, EventBus delivers the last sticky
        // ToolbarState right at registration, so the name position is set even if the toolbar
        // changed earlier.
        EventBus.getDefault().register(this);
        registerListenerService();
        NativeSDK.getConfStateApi().addLocalVideoInfoNotifyCallback(mLocalVideoInfoNotifyCallback);
        NativeSDK.getConfStateApi().addMajorVideoInfoNotifyCallback(mMajorVideoInfoNotifyCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);
    }

    private void removeListener() {
        HCLog.i(TAG, " removeListener ");
        // Undoes each registration made in addListener, on the same callback objects, so the SDK
        // stops calling back into this presenter.
        EventBus.getDefault().unregister(this);
        unRegisterListenService();
        NativeSDK.getConfStateApi().removeLocalVideoInfoNotifyCallback(mLocalVideoInfoNotifyCallback);
        NativeSDK.getConfStateApi().removeMajorVideoInfoNotifyCallback(mMajorVideoInfoNotifyCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(mConfMgrNotifyCallback);
    }

    @Override
    public void unRegisterListenService() {
        HCLog.i(TAG, " unRegisterListenService " + this);
        ConfMsgHandler.getInstance().unregistDataChangeListenerObj(this);
    }

    @Override
    public void registerListenerService() {
        HCLog.i(TAG, " registerListenerService " + this);
        // The three codes registered here are the ones viewDataChanged handles.
        ConfMsgHandler.getInstance().registerObserver(400001, this);
        ConfMsgHandler.getInstance().registerObserver(400009, this);
        ConfMsgHandler.getInstance().registerObserver(400012, this);
    }

    public void onDoubleTap() {
        // Does nothing unless a watch-lock user id is set; otherwise posts code 400011 with a
        // WatchInfoModel whose mode is 0.
        if (ConfUIConfig.getInstance().getWatchLockUserId() != 0) {
            WatchInfoModel watchInfoModel = new WatchInfoModel();
            watchInfoModel.setMode(0);
            ConfMsgHandler.getInstance().noticeDataChange(400011, watchInfoModel);
        }
    }

    public void onLocalVideoClick() {
        // Window swapping applies only in a point-to-point call or when exactly two attendees are
        // counted; any other count ignores the click.
        boolean isCallExist = PrivateNativeSDK.getPrivateCallApi().isInCall();
        boolean isConfExist = NativeSDK.getConfMgrApi().isInConf();
        HCLog.i(TAG, "onLocalVideoClick, isCallExist:" + isCallExist + ",isConfExist:" + isConfExist);
        int attendCount = getAttendCount();
        if (isCallExist || attendCount == 2) {
            // 切换大小窗
            ConfUIConfig.getInstance().setWindowSwitched(!ConfUIConfig.getInstance().isWindowSwitched());
            if (mDisplayStrategy != null) {
                mDisplayStrategy.updateFactorEvent(LargeViewDisplayStrategyImpl.FactorEventType.MODE_WINDOW_SWITCH, null);
            }
            // In a call the reported participant count is fixed at 2 whatever the attendee count.
            switchVideoViewTrack(isCallExist ? 2 : attendCount);
            startMultiStreamScanRequest();
        }
    }

    /**
     * Sticky, so the latest toolbar state is applied on registration as well as on later changes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(ToolbarState state) {
        onToolbarVisibilityChanged(state.isShow());
    }

    /**
     * 出席者观众身份切换之后的处理，且只有一个人入会
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeSpeakerState(SpeakerState state) {
        // Acts only when the user has left the audience role and the raw video attendee size is
        // exactly 1; the audience adjustment is not applied here.
        HCLog.i(TAG, " receive speaker state: " + state.isSpeakerAudience());
        AttendeeSizeInfo info = NativeSDK.getConfStateApi().getConfAttendeeSize();
        if (!state.isSpeakerAudience() && info != null && info.getVideoAttendeeSize() == 1) {
            HCLog.i(TAG, "speaker is not audience, online participants is only 1");
            isAttendeeCountOnlyOne = true;
            if (mDisplayStrategy != null) {
                mDisplayStrategy.updateFactorEvent(LargeViewDisplayStrategyImpl.FactorEventType.MODE_RTC_SPEAK_AUDIENCE_STATUS_CHANGED, null);
            }
        }
    }

    /**
     * 根据大小窗切换状态和画中画状态发起选看请求
     */
    public void startMultiStreamScanRequest() {
        HCLog.i(TAG, "GeneralWatch LargeVideoFragment isWindowSwitched: " + ConfUIConfig.getInstance().isWindowSwitched()
                + " isOpenPip: " + ConfUIConfig.getInstance().isOpenPip());
        // Not switched: high-resolution watch. Switched with picture-in-picture: smooth watch.
        // Switched without picture-in-picture: generalWatch with an empty list.
        if (ConfUIConfig.getInstance().isWindowSwitched()) {
            if (ConfUIConfig.getInstance().isOpenPip()) {
                // 仅画中画的时候需要发送
                RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH);
            } else {
                // 主动关闭流
                NativeSDK.getConfCtrlApi().generalWatch(new ArrayList<>());
            }
        } else {
            // 默认视频高清
            RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
        }
    }

    /**
     * Sends the first watch request when the count goes from one to two or more. Example: flag
     * true, body 1 while in the audience role gives 2, so the request is sent and the flag
     * cleared; a later 3 sends nothing; a drop to 1 sets the flag again. A count of 0 leaves the
     * flag unchanged.
     */
    private void handleOnlineAttendeeUpdate(int attendCountOrigin) {
        HCLog.i(TAG, " handleOnlineAttendeeUpdate attendCount : " + attendCountOrigin + " isAttendeeCountOnlyOne: " + isAttendeeCountOnlyOne);
        int attendCount = attendCountOrigin;
        // Returns before the count is adjusted or the strategy is notified when the view is gone.
        if (null == mLargeVideoView) {
            return;
        }
        // 出席者观众时在线人数加1
        if (ConfUIConfig.getInstance().isSpeakerAudience()) {
            attendCount = attendCount + 1;
        }

        if (isAttendeeCountOnlyOne && attendCount >= 2) {
            HCLog.i(TAG, " firstly attendCount >= 2, sendLargeVideoScanRequest is called");
            startMultiStreamScanRequest();
            isAttendeeCountOnlyOne = false;
        }

        if (attendCount == 1) {
            isAttendeeCountOnlyOne = true;
        }

        // The strategy is told about every online count change, whether or not a watch request was
        // sent.
        if (mDisplayStrategy != null) {
            mDisplayStrategy.updateFactorEvent(LargeViewDisplayStrategyImpl.FactorEventType.MODE_ONLINE_ATTENDEE_UPDATE, null);
        }
    }

    /**
     * 只有一人或点对点通话时隐藏姓名；
     * 否则按大小窗切换状态显示姓名和静音标识
     */
    private void setLargeVideoInfoWhenDisplayModeUpdate() {
        // Counts as the adjusted attendee count, so an audience speaker alone with one video
        // attendee counts as 2 and still shows the label.
        int attendCount = getAttendCount();
        if (attendCount == 1 || PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            HCLog.i(TAG, "setLargeVideoInfoWhenDisplayModeUpdate return when attendCount is only 1 or isInCall");
            if (null != mLargeVideoView) {
                mLargeVideoView.setNameVisibility(View.GONE);
            }
            return;
        }
        setLargeVideoInfoBySwitchStatus();
    }

    /**
     * Switched: the badge follows the local mic (the negated getMicState) and the name is the self
     * name plus the "me" string, or a leading space plus that string when the SDK returns no name.
     * Not switched: the major video attendee is used, with getIsMute stored as isOpenMic.
     */
    private void setLargeVideoInfoBySwitchStatus() {
        boolean isOpenMic = true;
        String confName = "";
        boolean isWindow = ConfUIConfig.getInstance().isWindowSwitched();
        if (isWindow) {
            // 大小窗已切换，显示本人信息
            isOpenMic = !NativeSDK.getDeviceMgrApi().getMicState();
            NameInfo selfInfo = NativeSDK.getConfStateApi().getSelfName();
            if (selfInfo != null) {
                confName = selfInfo.getName() + " "
                        + Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_me_fixed);
            } else {
                confName = " " + Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_me_fixed);
            }
        } else {
            // 显示主屏
            int mainUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
            AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(mainUserId);
            // If the major attendee is not found, the name stays empty and the flag stays true, so
            // the label is hidden and the mute badge shown.
            if (attendeeInfo != null) {
                isOpenMic = attendeeInfo.getIsMute();
                confName = attendeeInfo.getName() + (attendeeInfo.getIsSelf() ? " "
                        + Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_me_fixed) : "");
            }
        }
        setLeftBottomLargeVideoInfo(confName, isOpenMic);
    }

    private void setLeftBottomLargeVideoInfo(String confName, boolean isOpenMic) {
        if (null != mLargeVideoView) {
            HCLog.i(TAG, " setLeftBottomLargeVideoInfo confName: " + StringUtil.formatName(confName));
            // An empty name hides the label instead of showing blank text; the mute badge is set
            // on its own from the flag.
            if (TextUtils.isEmpty(confName)) {
                mLargeVideoView.setNameVisibility(View.GONE);
            } else {
                mLargeVideoView.setConfName(confName);
                mLargeVideoView.setNameVisibility(View.VISIBLE);
            }
            mLargeVideoView.setMuteVisibility(isOpenMic ? View.VISIBLE : View.GONE);
        }
    }

    private void switchVideoViewTrack(int userAccount) {
        try {
            // Reports a window_switch click with participant_count and status, 1 when windows are
            // switched and 0 otherwise; it is called after the flag flip, so status is the new
            // state. A JSON failure is only logged and the event is skipped.
            JSONObject jsonObject = new JSONObject().put("participant_count", userAccount);
            jsonObject.put("status", ConfUIConfig.getInstance().isWindowSwitched() ? 1 : 0);
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "window_switch", jsonObject);
        } catch (JSONException e) {
            HCLog.e(TAG, "[switchVideoViewTrack]: " + e.toString());
        }
    }

    private void confirmVideoAndAvatar(boolean isLarge, LargeViewDisplayStrategyImpl.SecondLayerMode secondLayerModeInLargeWindow, boolean isSmall, LargeViewDisplayStrategyImpl.SecondLayerMode secondLayerModeInSmallWindow) {
        // Each window is updated only when its flag is set, letting updateUI refresh just the
        // window whose mode changed.
        if (isLarge) {
            // 大画面显示视频/头像
            confirmVideoOrAvatarInLargeWindow(secondLayerModeInLargeWindow);
        }
        if (isSmall) {
            // 小画面显示视频/头像
            confirmVideoOrAvatarInSmallWindow(secondLayerModeInSmallWindow);
        }
    }

    private void confirmSmallWindowVisibility(LargeViewDisplayStrategyImpl.FirstLayerMode firstLayerMode) {
        HCLog.i(TAG, "updateUIByFirstLayerMode : " + firstLayerMode);
        if (mLargeVideoView != null) {
            // Only MODE_ONLY_LARGE hides the small window; every other first-layer mode shows it.
            if (firstLayerMode == LargeViewDisplayStrategyImpl.FirstLayerMode.MODE_ONLY_LARGE) {
                mLargeVideoView.setSmallWindowVisibility(View.GONE);
            } else {
                mLargeVideoView.setSmallWindowVisibility(View.VISIBLE);
            }
        }
    }

    private void confirmVideoOrAvatarInLargeWindow(LargeViewDisplayStrategyImpl.SecondLayerMode secondLayerModeInLargeWindow) {
        if (mLargeVideoView != null) {
            HCLog.i(TAG, "confirmVideoOrAvatarInLargeWindow secondLayerMode : " + secondLayerModeInLargeWindow);
            // Any large-window mode other than MODE_DISPLAY_VIDEO shows the avatar.
            if (secondLayerModeInLargeWindow == LargeViewDisplayStrategyImpl.SecondLayerMode.MODE_DISPLAY_VIDEO) {
                mLargeVideoView.setAvatarVisibilityInLargeWindow(View.GONE);
            } else {
                mLargeVideoView.setAvatarVisibilityInLargeWindow(View.VISIBLE);
            }
        }
    }

    private void confirmVideoOrAvatarInSmallWindow(LargeViewDisplayStrategyImpl.SecondLayerMode secondLayerModeInSmallWindow) {
        if (mLargeVideoView != null) {
            HCLog.i(TAG, "confirmVideoOrAvatarInSmallWindow secondLayerMode : " + secondLayerModeInSmallWindow);
            // Unlike the large window, only the two explicit modes act here; any other value
            // leaves the small avatar as it is.
            if (secondLayerModeInSmallWindow == LargeViewDisplayStrategyImpl.SecondLayerMode.MODE_DISPLAY_VIDEO) {
                mLargeVideoView.setAvatarVisibilityInSmallWindow(View.GONE);
            } else if (secondLayerModeInSmallWindow == LargeViewDisplayStrategyImpl.SecondLayerMode.MODE_DISPLAY_AVATAR) {
                mLargeVideoView.setAvatarVisibilityInSmallWindow(View.VISIBLE);
            }
        }
    }

    private void confirmContentInLargeWindow(LargeViewDisplayMode mode) {
        // The second and third layer values are cast from the large-view slot of each layer; each
        // window uses its own slot of the same mode object.
        LargeViewDisplayStrategyImpl.FirstLayerMode firstLayerMode = mode.getFirstLayerMode();
        LargeViewDisplayStrategyImpl.SecondLayerMode secondLayerModeInLargeWindow = (LargeViewDisplayStrategyImpl.SecondLayerMode) (mode.getSecondLayerMode().getLargeViewMode());
        LargeViewDisplayStrategyImpl.ContentDisplayMode thirdLayerModeInLargeWindow = (LargeViewDisplayStrategyImpl.ContentDisplayMode) (mode.getThirdLayerMode().getLargeViewMode());

        HCLog.i(TAG, "confirmContentInLargeWindow secondLayerMode : " + secondLayerModeInLargeWindow + " ,thirdLayerMode : " + thirdLayerModeInLargeWindow);

        // Remote content calls the remote helpers with true for the large window; local content
        // calls the local helpers with false for not-small, so both land in the large container. A
        // null content mode only logs.
        if (thirdLayerModeInLargeWindow == LargeViewDisplayStrategyImpl.ContentDisplayMode.MODE_REMOTE) {
            // 大画面显示对端视频
            addRemoteVideo(firstLayerMode, secondLayerModeInLargeWindow, true);
            // 大画面显示对端头像
            addRemoteAvatar(true);
        } else if (thirdLayerModeInLargeWindow == LargeViewDisplayStrategyImpl.ContentDisplayMode.MODE_LOCAL) {
            // 大画面显示本端视频
            addLocalVideo(firstLayerMode, secondLayerModeInLargeWindow, false);
            // 大画面显示本端头像
            addLocalAvatar(false);
        } else {
            HCLog.i(TAG, "confirmContentInLargeWindow thirdLayerMode : MODE_DISPLAY_NULL");
        }
    }

    private void confirmContentInSmallWindow(LargeViewDisplayMode mode) {
        LargeViewDisplayStrategyImpl.FirstLayerMode firstLayerMode = mode.getFirstLayerMode();
        LargeViewDisplayStrategyImpl.SecondLayerMode secondLayerModeInSmallWindow = (LargeViewDisplayStrategyImpl.SecondLayerMode) (mode.getSecondLayerMode().getSmallViewMode());
        LargeViewDisplayStrategyImpl.ContentDisplayMode thirdLayerModeInSmallWindow = (LargeViewDisplayStrategyImpl.ContentDisplayMode) (mode.getThirdLayerMode().getSmallViewMode());

        HCLog.i(TAG, "confirmContentInSmallWindow secondLayerMode : " + secondLayerModeInSmallWindow + " thirdLayerMode : " + thirdLayerModeInSmallWindow);
        // Mirrors the large window with the flags flipped; here a null content mode also hides the
        // surface left in the small container.
        if (thirdLayerModeInSmallWindow == LargeViewDisplayStrategyImpl.ContentDisplayMode.MODE_REMOTE) {
            // 小画面显示对端视频
            addRemoteVideo(firstLayerMode, secondLayerModeInSmallWindow, false);
            // 小画面显示对端头像
            addRemoteAvatar(false);
        } else if (thirdLayerModeInSmallWindow == LargeViewDisplayStrategyImpl.ContentDisplayMode.MODE_LOCAL) {
            // 小画面显示本端视频
            addLocalVideo(firstLayerMode, secondLayerModeInSmallWindow, true);
            // 小画面显示本端头像
            addLocalAvatar(true);
        } else {
            HCLog.i(TAG, "confirmContentInSmallWindow thirdLayerMode : MODE_DISPLAY_NULL");
            hideSurfaceInSmallWindow();
        }
    }

    /**
     * Assumes the surface sits at child index 0 of the local container; only its visibility is
     * changed, it is not removed.
     */
    private void hideSurfaceInSmallWindow() {
        if (mLargeVideoView == null) {
            return;
        }
        ViewGroup localVideoContainer = mLargeVideoView.getLocalVideoContainer();
        if (localVideoContainer == null) {
            return;
        }
        View localSurface = localVideoContainer.getChildAt(0);
        if (localSurface != null) {
            HCLog.i(TAG, "hideSurfaceInSmallWindow success");
            localSurface.setVisibility(View.GONE);
        }
    }

    /**
     * The container is chosen by isLarge. Nothing moves when the remote surface is missing or
     * already parented to that container, so repeated calls do not re-add it.
     */
    private void addRemoteVideo(LargeViewDisplayStrategyImpl.FirstLayerMode firstLayerMode, LargeViewDisplayStrategyImpl.SecondLayerMode secondLayerModeInLargeWindow, boolean isLarge) {
        HCLog.i(TAG, "showRemoteVideo in largeWindow: " + isLarge);
        SurfaceView remoteVV = NativeSDK.getRenderApi().getRemoteMajorView();
        ViewGroup remoteVideoContainer;
        if (isLarge) {
            remoteVideoContainer = mLargeVideoView.getRemoteVideoContainer();
        } else {
            remoteVideoContainer = mLargeVideoView.getLocalVideoContainer();
        }
        if (remoteVV == null) {
            HCLog.e(TAG, "remoteVV is null");
            return;
        }

        if (remoteVideoContainer != null && (!remoteVideoContainer.equals(remoteVV.getParent()))) {
            // In only-large mode the surface is never a media overlay; otherwise it overlays only
            // when placed in the small window, so the small surface draws above the large one.
            if (firstLayerMode == LargeViewDisplayStrategyImpl.FirstLayerMode.MODE_ONLY_LARGE) {
                remoteVV.setZOrderMediaOverlay(false);
            } else {
                remoteVV.setZOrderMediaOverlay(!isLarge);
            }
            LayoutUtil.addViewToContain(remoteVV, remoteVideoContainer);
            // Rounded corners are applied only when the surface goes into the small window.
            LayoutUtil.setSurfaceOutlineRound(remoteVV, !isLarge);
        }
    }

    private void addRemoteAvatar(boolean isLarge) {
        HCLog.i(TAG, "showRemoteAvatar in largeWindow: " + isLarge);
        if (mLargeVideoView == null) {
            HCLog.w(TAG, " addRemoteAvatar mLargeVideoView is null ");
            return;
        }

        String userId = "";
        String acountId = "";
        String number = "";
        int remoteUserId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        HCLog.i(TAG, "showRemoteAvatar userId: " + remoteUserId);
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(remoteUserId);
        // A missing or anonymous attendee leaves the account id, third account and number as empty
        // strings, so the avatar gets no identity.
        if (null != attendeeInfo && !attendeeInfo.getIsAnonymous()) {
            acountId = attendeeInfo.getAccountId();
            userId = attendeeInfo.getThirdAccount();
            number = attendeeInfo.getNumber();
        }

        mLargeVideoView.setRemoteAvatar(acountId, userId, number);

        if (isLarge) {
            mLargeVideoView.addRemoteAvatarInLargeWindow();
        } else {
            mLargeVideoView.addRemoteAvatarInSmallWindow();
        }
    }

    /**
     * Local counterpart of addRemoteVideo, keyed by isSmall: true uses the small local container
     * and false the large remote container, with the same overlay and rounding rules.
     */
    private void addLocalVideo(LargeViewDisplayStrategyImpl.FirstLayerMode firstLayerMode, LargeViewDisplayStrategyImpl.SecondLayerMode secondLayerModeInLargeWindow, boolean isSmall) {
        HCLog.i(TAG, "showLocalVideo in smallWindow: " + isSmall);
        SurfaceView localVV = NativeSDK.getRenderApi().getLocalView();
        ViewGroup localVideoContainer;
        if (isSmall) {
            localVideoContainer = mLargeVideoView.getLocalVideoContainer();
        } else {
            localVideoContainer = mLargeVideoView.getRemoteVideoContainer();
        }
        if (localVV == null) {
            HCLog.e(TAG, "localVV is null");
            return;
        }

        if (localVideoContainer != null && (!localVideoContainer.equals(localVV.getParent()))) {
            if (firstLayerMode == LargeViewDisplayStrategyImpl.FirstLayerMode.MODE_ONLY_LARGE) {
                localVV.setZOrderMediaOverlay(false);
            } else {
                localVV.setZOrderMediaOverlay(isSmall);
            }
            LayoutUtil.addViewToContain(localVV, localVideoContainer);
            LayoutUtil.setSurfaceOutlineRound(localVV, isSmall);
        }
    }

    private void addLocalAvatar(boolean isSmall) {
        HCLog.i(TAG, "showLocalAvatar in smallWindow: " + isSmall);
        // The local avatar is set before being placed, in either window.
        mLargeVideoView.setLocalAvatar();
        if (isSmall) {
            mLargeVideoView.addLocalAvatarInSmallWindow();
        } else {
            mLargeVideoView.addLocalAvatarInLargeWindow();
        }
    }

    /**
     * 显隐控制
     *
     * @param preContentDisplayMode 改变前模式
     * @param contentDisplayMode 改变后模式
     */
    private void confirmCirclesWhenDisplayModeChanged(LargeViewDisplayStrategyImpl.ContentDisplayMode preContentDisplayMode, LargeViewDisplayStrategyImpl.ContentDisplayMode contentDisplayMode) {
        // Switches the spinners only when the large window's content mode changed. Example: REMOTE
        // to LOCAL calls switchCircles; REMOTE to REMOTE returns early.
        if (mLargeVideoView == null) {
            HCLog.i(TAG, "confirmCirclesWhenDisplayModeChanged mLargeVideoView is null, so return");
            return;
        }

        if (preContentDisplayMode == contentDisplayMode) {
            HCLog.i(TAG, "confirmCirclesWhenDisplayModeChanged local and remote status is not changed, so return");
            return;
        }

        // 显隐控制
        HCLog.i(TAG, "confirmCirclesWhenDisplayModeChanged, execute switch");
        mLargeVideoView.switchCircles();
    }

    private VideoInfoNotifyCallback mLocalVideoInfoNotifyCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoNameChanged(int userId, String name) {
            HCLog.i(TAG, " LocalBigVideo onVideoNameChanged userId: " + userId + " name: " + StringUtil.formatName(name));
            setLargeVideoInfoWhenDisplayModeUpdate();
        }

        @Override
        public void onVideoIsMuteChanged(int userId, boolean isMute) {
            HCLog.i(TAG, " LocalBigVideo onVideoIsMuteChanged userId: " + userId + " isMute: " + isMute);
            setLargeVideoInfoWhenDisplayModeUpdate();
        }

        @Override
        public void onVideoIsLoadingChanged(int userId, boolean isLoading) {
            HCLog.i(TAG, " LocalVideo onVideoIsLoadingChanged userId: " + userId + " isProcess: " + isLoading);
            // Feeds the delayed local spinner logic; true waits ten seconds, false hides at once.
            updateLocalProcessCircleLayout(isLoading);
        }

        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType type) {
            HCLog.i(TAG, " LocalVideo onVideoHasCameraStreamChanged userId: " + userId + " streamType: " + type);

            if (mDisplayStrategy != null) {
                // The local stream type change is reported with a null body, unlike the
                // major-video callback, which passes the user id.
                mDisplayStrategy.updateFactorEvent(LargeViewDisplayStrategyImpl.FactorEventType.MODE_COVER_IMAGE_CHANGED, null);
            }
        }
    };

    private VideoInfoNotifyCallback mMajorVideoInfoNotifyCallback = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoNameChanged(int userId, String name) {
            // Major-video changes go through the strategy with the user id, so the label refresh
            // comes back through onDisplayModeChanged.
            HCLog.i(TAG, " RemoteBigVideo onVideoNameChanged userId: " + userId + " name: " + StringUtil.formatName(name));
            if (mDisplayStrategy != null) {
                mDisplayStrategy.updateFactorEvent(LargeViewDisplayStrategyImpl.FactorEventType.MODE_REMOTE_NAME_CHANGED, userId);
            }
        }

        @Override
        public void onVideoIsMuteChanged(int userId, boolean isMute) {
            HCLog.i(TAG, " RemoteBigVideo onVideoIsMuteChanged userId: " + userId + " isMute: " + isMute);
            if (mDisplayStrategy != null) {
                mDisplayStrategy.updateFactorEvent(LargeViewDisplayStrategyImpl.FactorEventType.MODE_REMOTE_MUTE_CHANGED, userId);
            }
        }

        @Override
        public void onVideoIsLoadingChanged(int userId, boolean isLoading) {
            HCLog.i(TAG, " RemoteBigVideo onVideoIsLoadingChanged userId: " + userId + " isProcess: " + isLoading);
            // Feeds the delayed remote spinner logic.
            updateRemoteProcessCircleLayout(isLoading);
        }

        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType type) {
            HCLog.i(TAG, " RemoteBigVideo onVideoHasCameraStreamChanged userId: " + userId + " streamType: " + type);
            if (mDisplayStrategy != null) {
                mDisplayStrategy.updateFactorEvent(LargeViewDisplayStrategyImpl.FactorEventType.MODE_COVER_IMAGE_CHANGED, userId);
            }
        }
    };

    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onBigVideoUserIdChanged(int newMajorVideoUserId) {
            HCLog.i(TAG, " onBigVideoUserIdChanged userId: " + newMajorVideoUserId);
            if (mDisplayStrategy != null) {
                // A new major video user is passed to the strategy as MODE_WATCH_NOTIFY with that
                // user's id.
                mDisplayStrategy.updateFactorEvent(LargeViewDisplayStrategyImpl.FactorEventType.MODE_WATCH_NOTIFY, newMajorVideoUserId);
            }
        }
    };

    private ConfMgrNotifyCallback mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onStartReJoinConfNotify(LeaveConfMode leaveConfMode) {
            // Treats a rejoin as single-attendee again, so the next count of two or more sends a
            // fresh watch request.
            isAttendeeCountOnlyOne = true;
        }

        @Override
        public void onNoStreamLeaveConfNotify() {
        }
    };

    /**
     * 根据本端和对端视频的加载状态刷新加载动画
     */
    public synchronized void updateCircleStatus() {
        // Synchronized so overlapping callers do not interleave the two queries and updates; each
        // true result schedules a delayed check and each false hides that spinner at once.
        int remoteAttendeeId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        boolean isRemoteProcessCircle = NativeSDK.getConfStateApi().getVideoIsLoadingByUserId(remoteAttendeeId, true);
        boolean isLocalProcessCircle = NativeSDK.getConfStateApi().getLocalVideoIsProcessCircle();
        HCLog.i(TAG, " updateCircleStatus remoteUserId: " + remoteAttendeeId
                + " isRemoteProcessCircle: " + isRemoteProcessCircle
                + " isLocalProcessCircle: " + isLocalProcessCircle);
        updateLocalProcessCircleLayout(isLocalProcessCircle);
        updateRemoteProcessCircleLayout(isRemoteProcessCircle);
    }

    @Override
    public void onDisplayModeChanged(LargeViewDisplayMode preLargeViewDisplayMode, LargeViewDisplayMode curLargeViewDisplayMode) {
        // The callback may arrive off the UI thread, so the update is posted to the main thread,
        // and the fragment check runs when the task executes, not when it was posted.
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            if (mLargeVideoView != null && mLargeVideoView.getCurrentFragment() instanceof LargeVideoFragment) {
                updateUI(preLargeViewDisplayMode, curLargeViewDisplayMode);
            }
        });
    }

    /**
     * A null previous mode means first render, and every layer is applied to both windows;
     * otherwise only what changed between the two modes is redrawn.
     */
    private void updateUI(LargeViewDisplayMode preLargeViewDisplayMode, LargeViewDisplayMode curLargeViewDisplayMode) {
        HCLog.i(TAG, "updateUI preMode : " + (preLargeViewDisplayMode == null ? "null" : preLargeViewDisplayMode.toString()));
        HCLog.i(TAG, "updateUI curMode : " + curLargeViewDisplayMode.toString());
        if (preLargeViewDisplayMode == null) {
            // 初始化画面
            confirmSmallWindowVisibility(curLargeViewDisplayMode.getFirstLayerMode());
            confirmContentInLargeWindow(curLargeViewDisplayMode);
            confirmContentInSmallWindow(curLargeViewDisplayMode);
            confirmVideoAndAvatar(true,
                    (LargeViewDisplayStrategyImpl.SecondLayerMode) (curLargeViewDisplayMode.getSecondLayerMode().getLargeViewMode()),
                    true,
                    (LargeViewDisplayStrategyImpl.SecondLayerMode) (curLargeViewDisplayMode.getSecondLayerMode().getSmallViewMode()));
        } else {
            boolean smallWindowUpdated = false;
            // A first-layer change (only-large versus both windows) toggles the small window and
            // forces its content and avatar to refresh even if its own modes are equal.
            if (preLargeViewDisplayMode.getFirstLayerMode() != curLargeViewDisplayMode.getFirstLayerMode()) {
                // 单大画面、大小窗之间切换
                confirmSmallWindowVisibility(curLargeViewDisplayMode.getFirstLayerMode());
                smallWindowUpdated = true;
            }
            // Compares the large-view slot of the second layer by reference.
            boolean isLargeVideoModeChanged = (preLargeViewDisplayMode.getSecondLayerMode().getLargeViewMode() != curLargeViewDisplayMode.getSecondLayerMode().getLargeViewMode());
            boolean isSmallVideoModeChanged = smallWindowUpdated || (preLargeViewDisplayMode.getSecondLayerMode().getSmallViewMode() != curLargeViewDisplayMode.getSecondLayerMode().getSmallViewMode());
            // The large window is redrawn when its video mode or content changed, or when the
            // current fourth layer asks for MODE_CHANGE even though nothing else differs.
            if (isLargeVideoModeChanged
                    || (preLargeViewDisplayMode.getThirdLayerMode().getLargeViewMode() != curLargeViewDisplayMode.getThirdLayerMode().getLargeViewMode())
                    || (curLargeViewDisplayMode.getFourthLayerMode().getLargeViewMode() == LargeViewDisplayStrategyImpl.FourthLayerMode.MODE_CHANGE)) {
                confirmContentInLargeWindow(curLargeViewDisplayMode);
            }
            if (isSmallVideoModeChanged
                    || (preLargeViewDisplayMode.getThirdLayerMode().getSmallViewMode() != curLargeViewDisplayMode.getThirdLayerMode().getSmallViewMode())
                    || (curLargeViewDisplayMode.getFourthLayerMode().getSmallViewMode() == LargeViewDisplayStrategyImpl.FourthLayerMode.MODE_CHANGE)) {
                confirmContentInSmallWindow(curLargeViewDisplayMode);
            }
            // Avatars are redone only for windows whose video mode changed; for the small window
            // this includes a first-layer change.
            confirmVideoAndAvatar(isLargeVideoModeChanged, (LargeViewDisplayStrategyImpl.SecondLayerMode) curLargeViewDisplayMode.getSecondLayerMode().getLargeViewMode(),
                    isSmallVideoModeChanged, (LargeViewDisplayStrategyImpl.SecondLayerMode) curLargeViewDisplayMode.getSecondLayerMode().getSmallViewMode());

            // The spinners are switched only on a change of large-window content, not of
            // small-window content.
            confirmCirclesWhenDisplayModeChanged((LargeViewDisplayStrategyImpl.ContentDisplayMode) (preLargeViewDisplayMode.getThirdLayerMode().getLargeViewMode()),
                    (LargeViewDisplayStrategyImpl.ContentDisplayMode) (curLargeViewDisplayMode.getThirdLayerMode().getLargeViewMode()));

        }
        // The position reset and the label refresh run after every mode change, on both the
        // first-render and the update path.
        resetSmallWindowWhenUpdateUI();
        // 更新左下角的姓名和静音标识
        setLargeVideoInfoWhenDisplayModeUpdate();
    }

    private void resetSmallWindowWhenUpdateUI() {
        // A small window the user has dragged keeps its place.
        if (mLargeVideoView != null && !mLargeVideoView.isSmallWindowDragged()) {
            mLargeVideoView.resetLocalViewLayoutPosition();
        }
    }
}
