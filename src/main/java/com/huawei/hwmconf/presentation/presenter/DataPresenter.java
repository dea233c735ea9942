/*
 * Presents the data-sharing screen. It keeps the SDK's share view in the view's data layout and
 * drives the annotation button and toolbar. It also shows the remote major video or its avatar in
 * a small window, and reacts to share-connection, rejoin and video notifications.
 * registerListenerService attaches the SDK callbacks, the EventBus subscriptions and the
 * ConfMsgHandler observers, and unRegisterListenService removes each of them again. onCreateView
 * rebuilds the screen from current SDK state and registers listeners only if EventBus does not
 * already hold this presenter. Annotation state is shared through ConfUIConfig's annotation-start
 * flag, which startAnnotation sets and the exit branch of handleAnnotSwitch clears.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.DataShareState;
import com.huawei.hwmconf.presentation.eventbus.ShareNameState;
import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.interactor.DisplayModeChangeCallBack;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.FactorEventType;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.SecondLayerMode;
import com.huawei.hwmconf.presentation.interactor.RemoteViewWatchStrategy;
import com.huawei.hwmconf.presentation.model.AnnotTypeModel;
import com.huawei.hwmconf.presentation.model.LargeViewDisplayMode;
import com.huawei.hwmconf.presentation.view.DataView;
import com.huawei.hwmconf.presentation.view.LargeVideoView;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.model.dataconf.entity.AnnotationToolType;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.VideoInfoNotifyCallback;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataPresenter extends BaseFragmentPresenter implements IViewDataObserver, DisplayModeChangeCallBack {

    private static final String TAG = DataPresenter.class.getSimpleName();

    /**
     * 标注共享按钮是否显示
     */
    private boolean isNeedShowAnnotBtn = false;

    /**
     * 标注工具栏是否重置点击状态
     */
    private boolean isNeedReset = true;

    /**
     * 共享标注画笔颜色
     */
    private int penColor = 0xF34B4BFF;

    /**
     * 当前共享人名字
     */
    private String mScreenShareName = "";

    /**
     * 是否是与会者界面只有自己，没有别的与会者
     */
    private boolean isAttendeeCountOnlyOne = true;

    private DataView mDataView;

    public DataPresenter(DataView presenter) {
        mDataView = presenter;
    }

    /**
     * A rejoin notification empties the data layout; the no-stream leave notification is ignored
     * here.
     */
    private ConfMgrNotifyCallback mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onStartReJoinConfNotify(LeaveConfMode reason) {
            handleRecallNotify();
        }

        @Override
        public void onNoStreamLeaveConfNotify() {
        }
    };

    /**
     * Maps share-channel connection state to the loading overlay: success hides it, failure shows
     * it only while ConfShareUtil reports another participant sharing. Other states are only
     * logged.
     */
    private ConfShareNotifyCallback mConfShareNotifyCallback = new ConfShareNotifyCallback() {
        @Override
        public void onShareConnectStatusChanged(ShareConnectStatus state) {
            HCLog.i(TAG, " onShareConnectStatusChanged state: " + state);
            if (mDataView == null) {
                HCLog.e(TAG, " onShareConnectStatusChanged mDataView is null ");
                return;
            }

            if (state == ShareConnectStatus.SHARE_CONNECTED_SUCCESS) {
                HCLog.i(TAG, "onReconnect");
                if (mDataView != null) {
                    HCLog.i(TAG, "onReconnect: hideLoadingOverlay");
                    mDataView.hideLoadingOverlay();
                }
            } else if (state == ShareConnectStatus.SHARE_CONNECTED_FAILED) {
                HCLog.i(TAG, "onDisconnect");
                if (ConfShareUtil.isOtherSharing() && mDataView != null) {
                    HCLog.i(TAG, "onDisconnect: showLoadingOverlay");
                    mDataView.showLoadingOverlay();
                }
            }
        }
    };

    /**
     * Forwards SDK annotation-permission changes to handleAnnotStateChange.
     */
    private final PrivateConfShareNotifyCallback mPrivateConfShareNotifyCallback = new PrivateConfShareNotifyCallback() {

        @Override
        public void onAnnotationAvailableChanged(boolean canDoAnnotation) {
            handleAnnotStateChange(canDoAnnotation);
        }
    };

    private void handleRecallNotify() {
        HCLog.i(TAG, " handleRecallNotify ");
        if (mDataView != null) {
            mDataView.dataLayoutRemoveView();
        }
    }
    /**
     * Repeated grants are ignored once the button is marked shown. A revocation always clears the
     * flag, ends the ConfUIConfig annotation state and hides both toolbar and button. Inside HiCar
     * the button stays hidden even when annotation is allowed.
     */
    private void handleAnnotStateChange(boolean canDoAnnotation) {
        HCLog.i(TAG, "enter handleAnnotStateChange canDoAnnotation: " + canDoAnnotation);
        if (canDoAnnotation) {
            if (isNeedShowAnnotBtn) {
                return;
            } else {
                isNeedShowAnnotBtn = true;
                if (mDataView != null) {
                    mDataView.setAnnotbtnVisibility(isInHiCar() ? View.GONE : View.VISIBLE);
                }
            }
        } else {
            isNeedShowAnnotBtn = false;
            ConfUIConfig.getInstance().setAnnotationStart(false);
            if (mDataView != null) {
                mDataView.setAnnoToolBarVisibility(View.GONE);
                mDataView.setAnnotbtnVisibility(View.GONE);
            }
        }
    }

    /**
     * The share view is hidden only when the data layout holds at least one child, as after
     * reloadConfGLView; it stays attached, just invisible, until shown or removed.
     */
    private void hideConfGLView() {
        if (mDataView == null) {
            HCLog.w(TAG, "hideConfGLView, but DataFragment is null");
            return;
        }
        FrameLayout dataLayout = mDataView.getDataLayout();
        if (dataLayout == null || dataLayout.getChildCount() < 1) {
            HCLog.w(TAG, "hideConfGLView, but surfaceContainer of DataFragment is null or has no child view");
            return;
        }
        NativeSDK.getConfShareApi().getShareView().setVisibility(View.INVISIBLE);
    }

    private void showConfGLView() {
        // In video float mode the float window handles the share view, so it is not reattached
        // here.
        if (FloatWindowsManager.getInstance().isVideoFloatMode()) {
            HCLog.i(TAG, "now isVideoFloatMode, not showConfGLView, let float window deal with it");
            return;
        }
        reloadConfGLView();
    }

    /**
     * Attaches the SDK's share view to the data layout and sets a click listener that toggles the
     * toolbar; used by onCreateView, showConfGLView and restoreView.
     */
    private void reloadConfGLView() {
        HCLog.i(TAG, " reloadConfGLView ");
        if (mDataView != null) {
            ShareView sharedView = NativeSDK.getConfShareApi().getShareView();
            LayoutUtil.addViewToContain(sharedView.getView(), mDataView.getDataLayout());
            sharedView.setOnClickListener(new ShareViewClickListener(DataPresenter.this));
        }
    }

    /**
     * Moves the share name with toolbar visibility and re-seats the local small window, unless the
     * user has dragged it, so a user-chosen position is kept.
     */
    private void onToolbarVisibilityChanged(boolean isShow) {
        if (mDataView != null) {
            mDataView.updateNamePosition(isShow);
            if (!mDataView.isSmallWindowDragged()) {
                mDataView.resetLocalViewLayoutPosition();
            }
        }
    }

    /**
     * Handles the four kinds registered in registerListenerService. Kind 400009 carries an Integer
     * attendee count and is acted on only while the current fragment is a DataFragment; other
     * payload types are ignored.
     */
    @Override
    public void viewDataChanged(int kind, Object object) {
        if (mDataView == null) {
            return;
        }

        switch (kind) {
            case 200004: // 显示GLSurfaceView
                showConfGLView();
                break;
            case 200005: // 隐藏GLSurfaceView
                hideConfGLView();
                break;
            case 200006: // 释放LayoutView
                mDataView.dataLayoutRemoveView();
                break;
            case 400009:
                if (object instanceof Integer && mDataView != null
                        && mDataView.getCurrentFragment() instanceof DataFragment) {
                    int attendeeCount = (Integer) object;
                    dealVideoAttendeeListUpdate(attendeeCount);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Example with PiP open and counts 1, 2, 3, 1: the update to 2 sends one scan request and
     * clears the flag, 3 only re-adds the remote video and shows the window, and 1 re-arms the
     * flag and hides the small window. With PiP closed the window is always hidden.
     */
    private void dealVideoAttendeeListUpdate(int attendeeCount) {
        if (mDataView == null) {
            return;
        }
        if (ConfUIConfig.getInstance().isOpenPip() && attendeeCount >= 2) {
            if (isAttendeeCountOnlyOne) {
                HCLog.i(TAG, " firstly attendCount >= 2, sendLargeVideoScanRequest is called");
                startMultiStreamScanRequest();
                isAttendeeCountOnlyOne = false;
            }
            addRemoteVideo();
            mDataView.setSmallViewLayoutVisibility(View.VISIBLE);
        } else {
            isAttendeeCountOnlyOne = true;
            mDataView.setSmallViewLayoutVisibility(View.GONE);
        }
    }

    /**
     * Once the share stream is being received, the reminder shown by onCreateView is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(DataShareState state) {
        if (state.getState() == DataShareState.State.RECV) {
            if (mDataView != null) {
                mDataView.setShareRemindVisibility(View.GONE);
            }
        }
    }

    /**
     * Sticky, so the last ToolbarState posted before registration is delivered right after
     * register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(ToolbarState state) {
        onToolbarVisibilityChanged(state.isShow());
    }

    /**
     * Removes each registration made in registerListenerService; called from onDestroy.
     */
    @Override
    public void unRegisterListenService() {
        HCLog.i(TAG, " unRegisterListenService " + this);
        EventBus.getDefault().unregister(this);
        NativeSDK.getConfShareApi().removeConfShareNotifyCallback(mConfShareNotifyCallback);
        PrivateNativeSDK.getPrivateConfShareApi().removePrivateConfShareNotifyCallback(mPrivateConfShareNotifyCallback);
        ConfMsgHandler.getInstance().unregistDataChangeListenerObj(this);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(mConfMgrNotifyCallback);
        NativeSDK.getConfStateApi().removeMajorVideoInfoNotifyCallback(mRemoteVideoInfoNotifyCallBack);
    }

    /**
     * EventBus rejects registering the same subscriber twice, which is why onCreateView checks
     * isRegistered before calling this.
     */
    @Override
    public void registerListenerService() {
        HCLog.i(TAG, " registerListenerService " + this);
        EventBus.getDefault().register(this);
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(mConfShareNotifyCallback);
        PrivateNativeSDK.getPrivateConfShareApi().addPrivateConfShareNotifyCallback(mPrivateConfShareNotifyCallback);
        ConfMsgHandler.getInstance().registerObserver(200004, this);
        ConfMsgHandler.getInstance().registerObserver(200005, this);
        ConfMsgHandler.getInstance().registerObserver(200006, this);
        ConfMsgHandler.getInstance().registerObserver(400009, this);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);
        NativeSDK.getConfStateApi().addMajorVideoInfoNotifyCallback(mRemoteVideoInfoNotifyCallBack);
    }

    @Override
    public void onCreate(Bundle dataBundle) {
        HCLog.i(TAG, " onCreate ");
    }

    /**
     * Rebuilds the screen from SDK queries rather than from earlier callbacks: share name,
     * annotation button, reminder, share view, loading overlay, then listeners and a scan request.
     * isCreateViewFinished is set last and gates the work in setUserVisibleHint.
     */
    @Override
    public void onCreateView() {
        HCLog.i(TAG, " DataPresenter onCreateView ");
        mScreenShareName = ConfUIConfig.getInstance().getShareName();
        if (TextUtils.isEmpty(mScreenShareName)) {
            mScreenShareName = Utils.getResContext().getString(R.string.hwmconf_device);
        }

        if (mDataView == null) {
            HCLog.e(TAG, "onCreateView mDataView is null");
            return;
        }
        mDataView.setShareName(mScreenShareName);

        // The annotation toolbar starts hidden in both branches; only the button depends on
        // permission and HiCar.
        if (DataConfManager.getIns().canDoAnnotation()) {
            isNeedShowAnnotBtn = true;
            mDataView.setAnnotbtnVisibility(isInHiCar() ? View.GONE : View.VISIBLE);
            mDataView.setAnnoToolBarVisibility(View.GONE);
        } else {
            isNeedShowAnnotBtn = false;
            mDataView.setAnnotbtnVisibility(View.GONE);
            mDataView.setAnnoToolBarVisibility(View.GONE);
        }

        // The reminder with the sharer's name stays until the share stream is received, at which
        // point subscribeDataShareState also hides it.
        if (NativeSDK.getConfShareApi().getWatchingShareStatus() == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
            mDataView.setShareRemindVisibility(View.GONE);
        } else {
            mDataView.setShareRemindName(mScreenShareName);
            mDataView.setShareRemindVisibility(View.VISIBLE);
        }

        // With a LargeVideoView current, the data layout is emptied instead of given the share
        // view; otherwise the share view is attached and notification 400001 is posted.
        if (mDataView.getCurrentFragment() instanceof LargeVideoView) {
            HCLog.i(TAG, " onCreateView dataLayout remove all view ");
            mDataView.dataLayoutRemoveView();
        } else {
            HCLog.i(TAG, " onCreateView . remove LargeVideo local and remote view ");
            reloadConfGLView();
            ConfMsgHandler.getInstance().noticeDataChange(400001, null);
        }

        // Restores the overlay that onShareConnectStatusChanged would have shown while no view
        // existed.
        if (DataConfManager.getIns().isDisconnected()) {
            HCLog.i(TAG, "onCreateView resume loading overlay");
            mDataView.showLoadingOverlay();
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            registerListenerService();
        }

        // A scan is requested only when the fragment is visible to the user and the meeting is a
        // video meeting.
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (mUserVisibleHint && meetingInfo != null && meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
            startMultiStreamScanRequest();
        }
        isCreateViewFinished = true;
    }

    /**
     * Clears the overlay and detaches the layout's views but keeps listeners registered; they are
     * removed only in onDestroy.
     */
    public void onDestroyView() {
        HCLog.i(TAG, " DataPresenter onDestroyView ");
        if (mDataView != null) {
            mDataView.hideLoadingOverlay();
            mDataView.dataLayoutRemoveView();
        }
    }

    /**
     * If annotation is still active, it is stopped through the same type-0 exit path the toolbar
     * uses, so the SDK stops annotating and the ConfUIConfig flag is cleared before the base class
     * tears down.
     */
    @Override
    public void onDestroy() {
        HCLog.i(TAG, " DataPresenter onDestroy ");
        unRegisterListenService();
        if (ConfUIConfig.getInstance().isAnnotationStart()) {
            AnnotTypeModel annotTypeModel = new AnnotTypeModel();
            annotTypeModel.setType(0);
            handleAnnotSwitch(annotTypeModel);
        }
        super.onDestroy();
    }

    @Override
    public void showOrHideToolbar() {
        // Toolbar toggling is suppressed while annotating, so share-view taps do not change the
        // toolbar.
        if (ConfUIConfig.getInstance().isAnnotationStart()) {
            return;
        }

        ConfMsgHandler.getInstance().noticeDataChange(900002, null);
    }

    /**
     * The main toolbar and button are hidden and the annotation toolbar shown before the
     * ConfUIConfig flag is set. Then the pen tool is selected (type 1), the default color is
     * re-sent only if no other color was picked, and finally the SDK starts annotating.
     */
    public void startAnnotation() {
        HCLog.i(TAG, " enter startAnnotation. ");
        if (mDataView == null) {
            HCLog.e(TAG, " mDataView is null ");
            return;
        }

        mDataView.hideToolBar();
        mDataView.setAnnotbtnVisibility(View.GONE);

        mDataView.resetAnnoToolBar(isNeedReset);
        mDataView.setAnnoToolBarVisibility(isInHiCar() ? View.GONE : View.VISIBLE);
        ConfUIConfig.getInstance().setAnnotationStart(true);

        AnnotTypeModel annotTypeModel = new AnnotTypeModel();
        annotTypeModel.setType(1);
        handleAnnotSwitch(annotTypeModel);
        if (isNeedReset) {
            penColor = 0xF34B4BFF;
            DataConfManager.getIns().setToolColor(penColor);
        }
        DataConfManager.getIns().startAnnotation();
    }

    /**
     * Type codes: 0 exit, 1 pen, 2 pen with the color in getValue, 3 eraser, 4 clear; other values
     * are only logged. SDK error codes are only logged, and UI state changes regardless of them.
     */
    public void handleAnnotSwitch(AnnotTypeModel annotTypeModel) {
        HCLog.i(TAG, " annot action type: " + annotTypeModel.getType()
                + " (0: exit 1: pen 2: color 3: erase 4: empty) value: " + annotTypeModel.getValue());

        if (mDataView == null) {
            HCLog.e(TAG, " mDataView is null ");
            return;
        }

        switch (annotTypeModel.getType()) {
            case 0:
                mDataView.setAnnoToolBarVisibility(View.GONE);
                SDKERR errorCode = DataConfManager.getIns().stopAnnotation();
                HCLog.i(TAG, " stopAnnotation sdkError: " + errorCode);
                // The button returns on exit only if annotation is still permitted.
                if (isNeedShowAnnotBtn) {
                    mDataView.setAnnotbtnVisibility(View.VISIBLE);
                }
                ConfUIConfig.getInstance().setAnnotationStart(false);
                break;
            case 1:
                SDKERR errorCode1 = DataConfManager.getIns().setToolType(AnnotationToolType.ANNO_TOOL_TYPE_PEN);
                HCLog.i(TAG, " setAnnotationToolType sdkError: " + errorCode1);
                break;
            // Example: picking a color equal to penColor re-selects the pen but sends no color; a
            // different color is stored, sent, and stops later startAnnotation calls from
            // resetting to the default.
            case 2:
                SDKERR errorCode2 = DataConfManager.getIns().setToolType(AnnotationToolType.ANNO_TOOL_TYPE_PEN);
                HCLog.i(TAG, " setAnnotationToolType sdkError: " + errorCode2);
                if (penColor != annotTypeModel.getValue()) {
                    penColor = annotTypeModel.getValue();
                    isNeedReset = false;
                    SDKERR errorCode3 = DataConfManager.getIns().setToolColor(penColor);
                    HCLog.i(TAG, " setAnnotationToolColor sdkError: " + errorCode3);
                }
                break;
            case 3:
                SDKERR errorCode4 = DataConfManager.getIns().setToolType(AnnotationToolType.ANNO_TOOL_TYPE_ERASER);
                HCLog.i(TAG, " setAnnotationToolType sdkError: " + errorCode4);
                break;
            case 4:
                SDKERR errorCode5 = DataConfManager.getIns().clearAnnotation();
                HCLog.i(TAG, " clearAnnotation sdkError: " + errorCode5);
                break;
            default:
                HCLog.w(TAG, "unsupport annot type ");
                break;
        }
    }

    /**
     * Only repositions the toolbar and the annotation button for the new configuration.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (mDataView != null) {
            mDataView.resetToolbarPosition();
            mDataView.resetAnnotBtnPosition();
        }
    }

    /**
     * Reattaches the share view without the float-mode check done in showConfGLView.
     */
    public void restoreView() {
        reloadConfGLView();
    }

    /**
     * The empty-name fallback applies only while the view exists; with a null view the raw name is
     * kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberShareNameChanged(ShareNameState state) {
        HCLog.i(TAG, " subscriberShareNameChanged name: " + StringUtil.formatName(state.getName()));

        mScreenShareName = state.getName();
        if (mDataView != null) {
            if (TextUtils.isEmpty(mScreenShareName)) {
                mScreenShareName = Utils.getResContext().getString(R.string.hwmconf_device);
            }
            mDataView.setShareName(mScreenShareName);
        }
    }

    /**
     * Non-video or unknown meetings send nothing. With PiP open, a smooth-resolution watch request
     * goes through RemoteViewWatchStrategy; otherwise generalWatch gets an empty list.
     */
    public void startMultiStreamScanRequest() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null || meetingInfo.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            return;
        } else {
            HCLog.i(TAG, "GeneralWatch DataFragment isOpenPip: " + ConfUIConfig.getInstance().isOpenPip());
            if (ConfUIConfig.getInstance().isOpenPip()) {
                RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH);
            } else {
                NativeSDK.getConfCtrlApi().generalWatch(new ArrayList<>());
            }
        }
    }

    /**
     * Places the remote major video in the small-window container, then sets the avatar and
     * whether it covers the video.
     */
    public void addRemoteVideo() {
        addRemoteVideo(false);
        addRemoteAvatar(false);
    }

    /**
     * The surface is moved only if it is not already a child of the container, so repeated
     * attendee updates do not re-add it. Media-overlay Z order places it above other surface views
     * in the window.
     */
    private void addRemoteVideo(boolean inLargeWindow) {
        HCLog.i(TAG, "showRemoteVideo in largeWindow: " + inLargeWindow);

        SurfaceView remoteVV = NativeSDK.getRenderApi().getRemoteMajorView();
        ViewGroup localVideoContainer = mDataView.getLocalVideoContainer();
        if (remoteVV == null) {
            HCLog.e(TAG, "remoteVV is null");
            return;
        }
        if (localVideoContainer != null && !localVideoContainer.equals(remoteVV.getParent())) {
            remoteVV.setZOrderMediaOverlay(true);
            LayoutUtil.addViewToContain(remoteVV, localVideoContainer);
            LayoutUtil.setSurfaceOutlineRound(remoteVV, false);
        }
    }

    /**
     * Unknown or anonymous attendees leave account, third-account and number empty, so the view
     * receives empty identity strings for them.
     */
    private void addRemoteAvatar(boolean inLargeWindow) {
        HCLog.i(TAG, "addRemoteAvatar in largeWindow: " + inLargeWindow);
        if (mDataView == null) {
            HCLog.w(TAG, " addRemoteAvatar mLargeVideoView is null ");
            return;
        }

        String accountId = "";
        String thirdAccount = "";
        String number = "";
        int userId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        HCLog.i(TAG, "addRemoteAvatar userId: " + userId);
        AttendeeInfo attendeeByUserId = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
        if (attendeeByUserId != null && !attendeeByUserId.getIsAnonymous()) {
            accountId = attendeeByUserId.getAccountId();
            thirdAccount = attendeeByUserId.getThirdAccount();
            number = attendeeByUserId.getNumber();
        }
        mDataView.setRemoteAvatar(accountId, thirdAccount, number);
        confirmVideoOrAvatarVisibility(getSecondLayerMode(userId));
    }

    /**
     * Only a picture stream type selects the avatar; any other stream type selects video.
     */
    private SecondLayerMode getSecondLayerMode(int userId) {
        StreamType streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(userId, true);
        HCLog.i(TAG, "getSecondLayerMode start. streamType: " + streamType.getValue() + " mRemoteUserId: " + userId);

        SecondLayerMode secondLayerMode = SecondLayerMode.MODE_DISPLAY_VIDEO;
        if (streamType == StreamType.STREAM_TYPE_PICTURE) {
            secondLayerMode = SecondLayerMode.MODE_DISPLAY_AVATAR;
        }
        return secondLayerMode;
    }

    /**
     * Any mode other than the two checked leaves avatar visibility unchanged.
     */
    private void confirmVideoOrAvatarVisibility(SecondLayerMode secondLayerMode) {
        if (mDataView != null) {
            HCLog.i(TAG, "confirmVideoOrAvatarVisibility secondLayerMode : " + secondLayerMode);
            if (secondLayerMode == SecondLayerMode.MODE_DISPLAY_VIDEO) {
                mDataView.setRemoteAvatarLayoutVisibility(View.GONE);
            } else if (secondLayerMode == SecondLayerMode.MODE_DISPLAY_AVATAR) {
                mDataView.setRemoteAvatarLayoutVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the main thread through ConfMsgHandler and refreshes the avatar only while the data
     * fragment is current.
     */
    @Override
    public void onDisplayModeChanged(LargeViewDisplayMode oldMode, LargeViewDisplayMode currentMode) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            // 非数据共享界面，忽略数据共享通知
            if (mDataView == null || !(mDataView.getCurrentFragment() instanceof DataFragment)) {
                return;
            }

            addRemoteAvatar(false);
        });
    }

    /**
     * The base onResume runs only when a view is attached.
     */
    @Override
    public void onResume() {
        if (mDataView == null) {
            return;
        }
        super.onResume();
    }

    /**
     * Either init flag together with visibility sends a MODE_VIEW_INIT factor event. Resetting the
     * small-window position needs both flags and visibility, and is skipped if the user dragged
     * the window.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        HCLog.i(TAG, " setUserVisibleHint isViewInitFinished :  isVisibleToUser: " + isVisibleToUser + " foreground : "
                + ConfUIConfig.getInstance().isForeground());
        if (((isViewInitFinished && mUserVisibleHint) || (isCreateViewFinished && mUserVisibleHint))
                && mDisplayStrategy != null) {
            mDisplayStrategy.updateFactorEvent(FactorEventType.MODE_VIEW_INIT, null);
        }

        if (mUserVisibleHint && isViewInitFinished && isCreateViewFinished) {
            if (mDataView != null && !mDataView.isSmallWindowDragged()) {
                mDataView.resetLocalViewLayoutPosition();
            }
        }
    }

    /**
     * 当前界面是否运行在HiCar会中页面
     */
    private boolean isInHiCar() {
        return mDataView != null && mDataView.getCurrentFragment() != null
                && mDataView.getCurrentFragment().getActivity() instanceof HiCarInMeetingActivity;
    }

    /**
     * Loading changes drive the progress circle. Stream-type changes go to the display strategy as
     * a cover-image event.
     */
    private final VideoInfoNotifyCallback mRemoteVideoInfoNotifyCallBack = new VideoInfoNotifyCallback() {
        @Override
        public void onVideoIsLoadingChanged(int userId, boolean isProcess) {
            HCLog.i(TAG, " RemoteSmallVideo onVideoIsLoadingChanged userId: " + userId + " isProcess: " + isProcess);
            if (mDataView != null) {
                mDataView.updateProcessCircleLayout(isProcess);
            }
        }

        @Override
        public void onVideoStreamTypeChanged(int userId, StreamType streamType) {
            HCLog.i(TAG, " RemoteSmallVideo onVideoHasCameraStreamChanged userId: " + userId + " streamType: " + streamType);
            if (mDisplayStrategy != null) {
                mDisplayStrategy.updateFactorEvent(FactorEventType.MODE_COVER_IMAGE_CHANGED, null);
            }
        }
    };
}
