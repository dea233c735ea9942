/*
 * Drives the in-meeting screen. Conference SDK notifications, EventBus events and ConfMsgHandler
 * messages become calls on an InMeetingView, and user actions (accept, reject, leave, end, mute,
 * hands up, recording, audience viewing) become conference SDK requests. addListener registers
 * five SDK callbacks, the ConfMsgHandler observer and the EventBus subscriber, and removeListener
 * undoes each one. destroy then drops the view reference, so every handler that checks the view
 * does nothing afterwards. The incoming, join, start, return and anonymous-join entry paths each
 * set up the toolbar through shared init helpers that read live state from NativeSDK, and
 * cross-screen state is read and written through the ConfUIConfig singleton.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.clpermission.CLEasyPermission;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmchat.model.ChatMessageRemindType;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.LanguageManager;
import com.huawei.hwmconf.presentation.dependency.IBaseDailogHandle;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.DataShareState;
import com.huawei.hwmconf.presentation.eventbus.GoRouteOtherActivityNotify;
import com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState;
import com.huawei.hwmconf.presentation.eventbus.LeaveOrEndConfActivelyState;
import com.huawei.hwmconf.presentation.eventbus.PermissionCancel;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.model.LanguageModel;
import com.huawei.hwmconf.presentation.model.WatchInfoModel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.util.MediaUtil;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment;
import com.huawei.hwmconf.presentation.view.fragment.WaitingRoomFragment;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.utils.AntiHijackingUtil;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.DeviceOrient;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;
import com.huawei.hwmsdk.model.param.AcceptConfParam;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;
import com.huawei.hwmsdk.model.result.UploadKeyLogInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会议助手Impl
 */
public class ConfHelperImpl implements ConfHelper, IViewDataObserver {
    static final String TAG = "ConfHelperImpl";

    /**
     * 主界面View
     */
    InMeetingView mInMeetingView;

    /**
     * 会议句柄
     */
    private int mConfHandle;

    /**
     * 是否还原视图
     */
    private boolean isNeedRestoreView = false;

    /**
     * 是否需要创建浮框
     */
    private boolean isNeedCreateFloat = false;

    /**
     * 累计Activity销毁的次数
     */
    private int countDestory = 0;

    /**
     * 是否是视频会议
     */
    boolean mIsVideoConf = true;

    /**
     * Single-thread scheduler created lazily by startConfTimer to refresh the shown conference
     * duration once a second; stopConfTimer shuts it down and sets it to null so the next start
     * builds a fresh one.
     */
    private ScheduledExecutorService service;

    /**
     * One-shot timer for the role-switch overlay; startTimer creates it and cancelTimer cancels
     * and discards it, so at most one pending overlay task exists at a time.
     */
    private Timer mTimer;

    /**
     * True while the last role-switch status handled was SWITCH_ROLE_START; the timer task hides
     * the overlay and shows the result toast only once this has turned false again.
     */
    private boolean mIsSwitchStart = false;

    /**
     * Set by startTimer and cleared by cancelTimer; while it is true, handleSwitchRoleNotify
     * leaves the result toast to the timer task, and returnConfInitData does not replay a stored
     * switch status.
     */
    private boolean mIsStartTimer = false;

    /**
     * Result message picked by handleSwitchRoleNotify from the switch statuses kept in
     * ConfUIConfig; an empty string means no toast is shown for the switch.
     */
    private String mSwitchToast = "";

    /**
     * Taken from the is_auto_answer extra of an incoming-call intent; when true, handleAutoAccept
     * accepts at once without reading the stored auto-accept setting.
     */
    private boolean mAutoAccept = false;


    /**
     * 等候室唯一实例
     */
    private final WaitingRoomHelperImpl waitingRoomHelper;

    /**
     * 会议内流程差异化方法
     */
    private ConfHelperStrategy confHelperStrategy;

    /**
     * The leave flow is fixed here once per helper: a HiCarInMeetingActivity view gets
     * HiCarConfHelperStrategy, and every other view gets the inline lambda below, which
     * leaveOrEndConf later runs through showWhenLeaveConf.
     */
    public ConfHelperImpl(InMeetingView view) {
        this.mInMeetingView = view;

        // Waiting-room work is delegated to a helper bound to the same view; waiting-list changes
        // and waiting-count refreshes from this class are forwarded to it.
        waitingRoomHelper = new WaitingRoomHelperImpl(view);

        //差异化定制
        if (this.mInMeetingView instanceof HiCarInMeetingActivity) {
            // HiCar 版本特殊处理
            confHelperStrategy = new HiCarConfHelperStrategy();
        } else {
            //普通版本处理逻辑
            confHelperStrategy = (view1, confHelper) -> {
                // The title defaults to the text for non-hosts and is replaced below when the user
                // holds the host role.
                String title1 = Utils.getResContext().getString(R.string.hwmconf_pop_title_leave_conf_other);
                List<PopWindowItem> mPopWindowItems = new ArrayList<>();
                    /*
                        如果是开始会议的与会者 点击挂断显示"离开"
                     */
                mPopWindowItems.add(new PopWindowItem(Utils.getApp(),
                    Utils.getResContext().getString(R.string.hwmconf_pop_item_leave_conf)));
                // Only ROLE_HOST adds the second, end-meeting item and has it drawn in red;
                // co-hosts and attendees see the leave item alone, so item 0 is always leave.
                boolean isHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
                if (isHost) {
                    title1 = Utils.getResContext().getString(R.string.hwmconf_pop_title_leave_conf_chairman);
                    mPopWindowItems.add(new PopWindowItem(Utils.getApp(),
                        Utils.getResContext().getString(R.string.hwmconf_pop_item_end_conf)));
                    mPopWindowItems.get(1).setTextColor(R.color.hwmconf_popupwindow_item_text_red);
                }
                // The host flag is passed along so the popup can lay out the one- or two-item
                // variant.
                mInMeetingView.showLeavePopupWindow(mPopWindowItems, title1, isHost,
                    (item, position) -> {
                        // The position maps onto the list built above: 0 leaves, and any other
                        // position can only be the host's end item, which ends the meeting for
                        // everyone.
                        if (position == 0) {
                            leaveConf();
                        } else {
                            endConf();
                        }
                    });
            };
        }
    }

    /**
     * 处理同声传译状态改变
     *
     * @param isOpened 是否开始同声传译
     */
    private void handleLanguageInterpretationStatusChanged(boolean isOpened) {
        // Notifications can still arrive after destroy has cleared the view, so the handler drops
        // them in that case.
        if (mInMeetingView == null) {
            return;
        }
        if (isOpened) {
            // The red dot is set on every opening, but the bubble tip appears only the first time;
            // the reminded flag in ConfUIConfig keeps later reopenings silent.
            ConfUIConfig.getInstance().setShowInterpretRedDot(true);
            if (!ConfUIConfig.getInstance().isLanguageInterpretationReminded()) {
                ConfUIConfig.getInstance().setLanguageInterpretationReminded(true);
                mInMeetingView.showBubbleTips(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_simultaneous_interpretation_in_multiple_language));
            }
        } else {
            // Closing interpretation clears the dot, hides the channel badge and dismisses any
            // bubble still showing.
            ConfUIConfig.getInstance().setShowInterpretRedDot(false);
            mInMeetingView.setInterpretingTipVisibility(View.GONE);
            mInMeetingView.hideBubbleTips();
        }
    }

    /**
     * Shows the badge for the channel the user listens to; a null interpreter info is treated like
     * the original channel, which means no badge.
     */
    private void processInterpretBar() {
        ConfSupportLanguageType selfChannel = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
        // 获取自己的同传通道号, 设置同传角标
        InterpreterInfo interpreterInfo = NativeSDK.getConfStateApi().getSelfInterpreter();
        if (interpreterInfo != null) {
            selfChannel = interpreterInfo.getListenChannel();
        }
        HCLog.i(TAG, "self listen channel: " + selfChannel);
        boolean hasChannel = selfChannel != ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
        if (hasChannel) {
            // An unknown language code gives a null model, and then the badge is left exactly as
            // it was rather than hidden.
            LanguageModel model = LanguageManager.findLanguageByCode(selfChannel);
            if (model != null) {
                // A custom language shows its abbreviation as text next to the image; built-in
                // languages pass null text and rely on the image alone.
                mInMeetingView.setInterpretingTip(model.isCustom() ? model.getAbbreviation() : null, model.getInMeetingImageId());
                mInMeetingView.setInterpretingTipVisibility(View.VISIBLE);
            }
        } else {
            mInMeetingView.setInterpretingTipVisibility(View.GONE);
        }
    }

    private void handleShareLockStateChanged(boolean isLock) {
        HCLog.i(TAG, " handleShareLockStateChanged isLock: " + isLock);
        if (mInMeetingView != null) {
            // Locking only updates the lock indicator; unlocking also resyncs the share button
            // with the current sharing flag and re-enables it, but only when the share channel
            // reports a successful connection.
            mInMeetingView.setShareLockStatus(isLock);
            //解锁了更新共享按钮
            if (!isLock && ShareConnectStatus.SHARE_CONNECTED_SUCCESS == NativeSDK.getConfShareApi().getShareConnectStatus()) {
                mInMeetingView.updateShareBtn(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing());
                mInMeetingView.setShareBtnEnable(true);
            }
        }
    }

    /**
     * The lock icon mirrors the conference lock: visible when locked, gone otherwise.
     */
    private void handleConfLockStateChanged(boolean isLock) {
        HCLog.i(TAG, " handleConfLockStateChanged " + isLock);
        if (mInMeetingView != null) {
            mInMeetingView.updateLockImageVisibility(isLock ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The anonymous-join logout notification is only logged here; no UI is changed.
     */
    private void handleAnonymousJoinConfLogoutNotify() {
        HCLog.i(TAG, " handleAnonymousJoinConfLogoutNotify ");
    }

    /**
     * During a rejoin the toolbar and share button are disabled; handleConfConnected turns the
     * toolbar back on once the meeting reconnects.
     */
    private void handleRecallNotify(int type) {
        HCLog.i(TAG, " handleRecallNotify  type: " + type);
        if (mInMeetingView != null) {
            mInMeetingView.setConfToolbarEnable(false);
            // 重连的时候，共享按钮需要灰化
            mInMeetingView.updateShareBtn(false);
            mInMeetingView.setShareBtnEnable(false);
        }

        // Only a leave mode whose value is 0 shows the rejoin bottom tip, written with type code
        // 4; handleConfConnected clears that same code.
        if ((mInMeetingView != null) && (type == 0)) {
            mInMeetingView.setBottomTipsParams(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_start_recall), 4);
        }
    }

    /**
     * Keeps the hands button in step with the SDK's view of the user's own raised hand.
     */
    private void handleSelfHandsStatusChanged(boolean isHandsUp) {
        HCLog.i(TAG, " handleSelfHandsStatusChanged " + isHandsUp);
        if (mInMeetingView != null) {
            mInMeetingView.updateHandsBtn(isHandsUp);
        }
    }

    /**
     * Non-audience users get a width-capped bottom tip: the broadcast name while a broadcast runs,
     * a cancel text otherwise. The role strategy is then called for every role, audience included,
     * so audience handling lives entirely in the strategy.
     */
    private void handleBroadcastChangeNotify(boolean isBroadcast,
                                             int broadcastUserId,
                                             String broadcastName,
                                             int watchUserId) {
        HCLog.i(TAG, " handleBroadcastChangeNotify isBroadcast: " + isBroadcast
            + " broadcastUserId: " + broadcastUserId + " broadcastName: " + StringUtil.formatName(broadcastName)
            + " watchUserId: " + watchUserId);

        if (mInMeetingView == null) {
            HCLog.e(TAG, " handleBroadcastChangeNotify mInMeetingView is null ");
            return;
        }

        // The bottom tips below use type codes 5 and 6 and are skipped for the audience role.
        boolean isAudience = (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE);
        if (!isAudience) {
            if (isBroadcast) {
                mInMeetingView.setBottomTipsParams(broadcastName, 5,
                    getMaxWidthOfBottomTips());
            } else {
                String bottomDesc = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_broadcast_cancel_tips);
                mInMeetingView.setBottomTipsParams(bottomDesc, 6,
                    getMaxWidthOfBottomTips());
            }
        }

        //差异化处理广播变更通知在会中ui处的显示
        ConfRoleStrategyFactory.getStrategy().handleBroadcastChanged(mInMeetingView, isBroadcast);

    }

    /**
     * Same shape as the broadcast handler: non-audience users get a tip or toast, and the role
     * strategy is called for every role afterwards.
     */
    private void handleRollCallChangeNotify(boolean isRollCalling,
                                            int rollCalledUserId,
                                            String rollCalledName,
                                            int watchUserId) {
        HCLog.i(TAG, " handleRollCallChangeNotify isRollCalling: " + isRollCalling
            + " rollCalledUserId: " + rollCalledUserId + " rollCalledName: " + StringUtil.formatName(rollCalledName)
            + " watchUserId: " + watchUserId);

        if (mInMeetingView == null) {
            HCLog.e(TAG, " handleRollCallChangeNotify mInMeetingView is null ");
            return;
        }

        SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        boolean isSelf = false;
        // A null self info means the call is treated as someone else's, even if the ids would have
        // matched.
        if ((selfInfo != null) && (selfInfo.getUserId() == rollCalledUserId)) {
            isSelf = true;
        }

        boolean isAudience = (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE);
        if (!isAudience) {
            if (isRollCalling) {
                if (isSelf) {
                    // When the user is the one called, the 3000 ms centered toast appears only
                    // while the mic is on; a muted user gets no message here.
                    boolean isAudio = NativeSDK.getDeviceMgrApi().getMicState();
                    if (isAudio) {
                        mInMeetingView.showToast(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_call_inform), 3000, Gravity.CENTER);
                    }
                } else {
                    // For another attendee, the formatted name goes into a host-call message shown
                    // as a bottom tip with type code 7.
                    String rollCallContent = String.format(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_call_by_host),
                        StringUtil.formatContent(rollCalledName));
                    mInMeetingView.setBottomTipsParams(rollCallContent, 7,
                        getMaxWidthOfBottomTips());
                }
            } else {
                // Ending a roll call shows a cancel text with type code 8, whoever was called.
                mInMeetingView.setBottomTipsParams(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_call_cancel), 8,
                    getMaxWidthOfBottomTips());
            }
        }

        //差异化处理点名变更在会中ui处的显示
        ConfRoleStrategyFactory.getStrategy().handleRollCallChanged(mInMeetingView, isRollCalling);

    }

    /**
     * 会议信息发生变化
     *
     * @param confInfo 会议信息
     */
    private void handleConfDetailNotify(MeetingInfo confInfo) {
        // Pushes the new meeting info to the view; for audio-only meetings the audio page title is
        // also refreshed from the subject.
        HCLog.i(TAG, " handleConfDetailNotify ");
        if (mInMeetingView == null) {
            return;
        }

        mInMeetingView.updateConfInfo(confInfo);

        // 如果为语音会议则需要改变界面
        if (confInfo.getMediaType() == ConfMediaType.CONF_MEDIA_AUDIO) {
            mInMeetingView.setAudioConfTitle(confInfo.getConfSubject());
        }
    }

    /**
     * 显示与会者头像
     *
     * @param attendeeList 所有与会者列表
     */
    private void processOnlineAttendee(AttendeeList attendeeList) {
        // The role strategy decides how video attendees are shown. After a rejoin (recall flag
        // set), the first list also triggers one multi-stream scan for the current page, and the
        // flag is cleared so later lists do not rescan.
        ConfRoleStrategyFactory.getStrategy().processOnlineAttendee(mInMeetingView, attendeeList);
        if (ConfUIConfig.getInstance().isRecall() && mInMeetingView != null) {
            HCLog.i(TAG, " processOnlineAttendee now is Recall ");
            mInMeetingView.startMultiStreamScanRequest(mInMeetingView.getViewPageCurrentItem());
            ConfUIConfig.getInstance().setRecall(false);
        }
    }

    private void processAttendee(AttendeeList attendeeList) {
        // The invite bubble appears at most once while the ConfUIConfig flag stays set: when the
        // host is alone in the meeting. Example: host joins with a list of size 1, so the bubble
        // shows; a later list of size 3 is skipped by the flag.
        if ((mInMeetingView != null) && (attendeeList != null)
            && !ConfUIConfig.getInstance().isHasInviteBubbleShowed()) {
            int attendeeSize = attendeeList.getAttendeeSize();
            boolean isHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
            if ((attendeeSize == 1) && isHost) {
                HCLog.i(TAG, " processAttendee isHost and attendeeSize is 1");
                mInMeetingView.showParticipantInviteBubble();
                ConfUIConfig.getInstance().setHasInviteBubbleShowed(true);
            }
        }
    }

    /**
     * 会议管理通知监听
     */
    private ConfMgrNotifyCallback mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            // The call-transfer flag lets handleConfConnected decide whether the toolbar has to be
            // rebuilt.
            handleConfConnected(confConnectedInfo.getIsCallTransConf());
        }

        @Override
        public void onAnonyJoinConfLogoutNotify(SDKERR retCode, String message) {
            handleAnonymousJoinConfLogoutNotify();
        }

        @Override
        public void onStartReJoinConfNotify(LeaveConfMode type) {
            HCLog.i(TAG, "onStartReJoinConfNotify LeaveConfMode : " + type);
            // A null mode is logged above but otherwise ignored, so no rejoin UI is shown for it.
            if (type != null) {
                handleRecallNotify(type.getValue());
            }
        }

        @Override
        public void onWaitingRoomInfoNotify(WaitingRoomInfo waitingRoomInfo) {
            // Waiting-room details are passed straight to the view while it exists.
            if (mInMeetingView != null) {
                mInMeetingView.updateWaitingRoomInfo(waitingRoomInfo);
            }
        }

        @Override
        public void onIsEnterWaitingRoomNotify(boolean isEnterWaitingRoom) {
            // Entering the waiting room strips the meeting UI down to the waiting-room page at
            // index 0 with its own toolbar, and hides tips, QoS and bullet-screen layers. Leaving
            // restores only the toolbars; those hidden layers are not reshown here.
            HCLog.i(TAG, "onIsEnterWaitingRoomNotify isEnterWaitingRoom : " + isEnterWaitingRoom);
            if (mInMeetingView != null) {
                if (isEnterWaitingRoom) {
                    mInMeetingView.switchOnlyAttendeeWaitingRoom();
                    mInMeetingView.refreshPageIndex(0);
                    mInMeetingView.switchAttendeeWaitingRoomToolbar(true);
                    mInMeetingView.setToolbarVisibility(View.GONE);
                    mInMeetingView.setBottomTipsParams("", 0);
                    mInMeetingView.setQosVisibility(View.GONE);
                    mInMeetingView.setBulletScreenLayoutVisibility(View.GONE);
                } else {
                    //退出等候室通知
                    mInMeetingView.switchAttendeeWaitingRoomToolbar(false);
                    mInMeetingView.setToolbarVisibility(View.VISIBLE);
                }
            }
        }
    };


    /**
     * Sdk扩展监听
     */
    private PrivateConfMgrNotifyCallback privateConfMgrNotifyCallback = new PrivateConfMgrNotifyCallback() {
        @Override
        public void onUploadKeyLogNotify(UploadKeyLogInfo keyLogInfo) {
            // Both a folder name and a file name are needed before submitting; the upload runs on
            // the sub-thread scheduler, and its outcome is only logged.
            if (keyLogInfo == null || TextUtils.isEmpty(keyLogInfo.getFolderName()) || TextUtils.isEmpty(keyLogInfo.getFileName())) {
                HCLog.e(TAG, "keyLogInfo or fileName or folderName  is null");
                return;
            }
            HWMBizSdk.getFeedbackApi().submitConfKeyLog(keyLogInfo.getFileName(), keyLogInfo.getFolderName())
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .subscribe(success -> HCLog.i(TAG, "[submitConfKeyLog]: " + success),
                    exception -> HCLog.e(TAG, "[submitConfKeyLog]: " + exception.toString()));
        }
    };
    /**
     * 监听角色是否切换
     */
    private ConfCtrlNotifyCallback mConfCtrlNotifyCallback = new ConfCtrlNotifyCallback() {
        @Override
        public void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo) {
            // A null info is ignored; otherwise only its status is used by the switch-role flow.
            if (switchRoleInfo != null) {
                handleSwitchRoleNotify(switchRoleInfo.getStatus());
            }
        }

        @Override
        public void onSpecifiedAttendeeLeaveNotify(int id) {
            HCLog.i(TAG, "Specified Attendee Leave");
            // In video float mode the float window deals with the departure, so no scan request is
            // sent from here.
            if (FloatWindowsManager.getInstance().isVideoFloatMode()) {
                HCLog.i(TAG, "now isVideoFloatMode, do not send ScanRequest, let float window deal with it");
                return;
            }

            // 如果与会者离开会，且正在看身份被看者，这时候需要发多流请求来订阅码流、刷新内部缓存多流信息使其不会卡住。
            if ((mInMeetingView != null) && (mInMeetingView.getCurrentFragment() instanceof LargeVideoFragment)) {
                // Clears the watch lock (0 stands for no locked user, as handleCancelWatch also
                // treats it) before rescanning the current page, so the large view does not stay
                // on a departed attendee's stream.
                ConfUIConfig.getInstance().setWatchLockUserId(0);
                mInMeetingView.startMultiStreamScanRequest(mInMeetingView.getViewPageCurrentItem());
            }
        }
    };

    /**
     * 会议状态监听
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSpeakerListChanged(SpeakerList speakerList) {
            // A null list is turned into an empty one inside handleSpeakersListNotify, which
            // clears the speaker tip.
            handleSpeakersListNotify(speakerList);
        }

        @Override
        public void onSelfHandupChanged(boolean isHandsUp) {
            handleSelfHandsStatusChanged(isHandsUp);
        }

        @Override
        public void onSelfRoleChanged(ConfRole role) {
            // 此接口在移动全开、全关音频下也会调用，需要注意！
            handleSelfRoleChanged(role);
            // Both handlers run on every role change. The first updates hands-up tips, the
            // share-lock toast and the chairman flag; the second acts only in webinars.
            handleConfRoleChanged(role);
        }

        @Override
        public void onConfIsForbiddenChatChanged(boolean isForbiddenChat) {
            HCLog.i(TAG, "onConfIsForbiddenChatChanged: " + isForbiddenChat);
            if (mInMeetingView != null) {
                // The chat menu state is updated first, then a 2000 ms toast says whether only the
                // chairman can now send or chat is open again.
                mInMeetingView.updateChatMenuStatus(isForbiddenChat);

                int stringRes = isForbiddenChat ? R.string.hwmconf_chat_only_chairman_can_send_msg
                    : R.string.hwmconf_chat_is_unmute;
                mInMeetingView.showToast(Utils.getResContext().getString(stringRes), 2000, Gravity.CENTER);
            }
        }

        @Override
        public void onSelfAllowSpeakChanged(boolean isAllowSpeak) {
            // Speaking permission changes are left wholly to the role strategy.
            ConfRoleStrategyFactory.getStrategy().handleSelfSpeakStateChanged(mInMeetingView, isAllowSpeak);
        }

        @Override
        public void onConfIsLockedChanged(boolean isLocked) {
            // The lock icon is updated through handleConfLockStateChanged.
            handleConfLockStateChanged(isLocked);
        }

        @Override
        public void onConfIsShareLockedChanged(boolean isShareLocked) {
            // handleShareLockStateChanged also re-enables the share button on unlock when the
            // share channel is connected.
            handleShareLockStateChanged(isShareLocked);
        }

        @Override
        public void onConfHandupInfoChanged(ConfHandupInfo confHandUpInfo) {
            // Hands-up changes reach the bottom tip only for host and co-host roles.
            handleHandsUpChanged(confHandUpInfo);
        }

        @Override
        public void onConfIsPausedChanged(boolean b) {
            // The pause flag is passed to the role strategy, which owns the webinar paused UI.
            ConfRoleStrategyFactory.getStrategy().
                handleWebinarStateChanged(mInMeetingView, b);
        }

        @Override
        public void onConfAudienceVideoLayoutChanged(AudienceLayoutType audienceLayoutType) {
            // The audience video layout change is passed to the role strategy.
            ConfRoleStrategyFactory.getStrategy().
                handleLayoutTypeChanged(mInMeetingView, audienceLayoutType);
        }

        @Override
        public void onSelfInterpreterChanged(InterpreterInfo interpreterInfo) {
            // 自己的同传通道改变, 更新自己同传角标
            if (!NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened()) {
                // 只有在同传开启下，同传角标可显示
            } else if (interpreterInfo != null) { // 自己的同传通道改变, 更新自己同传角标
                // Reached only when interpretation is open and the info is non-null; a channel
                // change while interpretation is closed is dropped by the empty branch above.
                HCLog.i(TAG, "onSelfListenChannelChanged: " + interpreterInfo.getListenChannel());
                processInterpretBar();
            }
        }

        @Override
        public void onConfLocalRecordChanged(LocalRecordInfo localRecordInfo) {
            // Local and cloud record changes both just redraw the recording indicator through
            // setRecordingView; the info object is only logged.
            HCLog.i(TAG, " onConfLocalRecordChanged LocalRecordState: " + localRecordInfo.getLocalRecordState());
            if (mInMeetingView != null) {
                mInMeetingView.setRecordingView();
            }
        }

        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {
            HCLog.i(TAG, " onConfCloudRecordChanged CloudRecordState: " + cloudRecordInfo.getCloudRecordState());
            // Same redraw as for local recording.
            if (mInMeetingView != null) {
                mInMeetingView.setRecordingView();
            }
        }

        @Override
        public void onConfIsAllowAudienceJoinChanged(boolean isAllowAudienceJoin) {
            // Audience-join permission changes are passed to the role strategy.
            ConfRoleStrategyFactory.getStrategy().handleAllowAudienceJoinStateChanged(mInMeetingView, isAllowAudienceJoin);
        }

        @Override
        public void onConfBroadcastInfoChanged(BroadcastInfo broadcastInfo) {
            // The broadcast info is unpacked so handleBroadcastChangeNotify gets plain values; a
            // null info is skipped.
            if (broadcastInfo != null) {
                handleBroadcastChangeNotify(broadcastInfo.getIsBroadcasting(),
                    broadcastInfo.getBroadcastedUserId(), broadcastInfo.getBroadcastedName(),
                    broadcastInfo.getWatchUserId());
            }
        }

        @Override
        public void onConfRollCallInfoChanged(RollCallInfo rollCallInfo) {
            // Same unpacking for roll-call info; a null info is skipped.
            if (rollCallInfo != null) {
                handleRollCallChangeNotify(rollCallInfo.getIsRollCalling(),
                    rollCallInfo.getRollCalledUserId(), rollCallInfo.getRollCalledName(),
                    rollCallInfo.getWatchUserId());
            }
        }

        @Override
        public void onConfIsSimuInterpretOpenedChanged(boolean isOpenedSimuInterpret) {
            HCLog.i(TAG, "onConfIsSimuInterpretOpenedChanged: " + isOpenedSimuInterpret);
            // Turns the interpretation red dot, bubble and badge on or off.
            handleLanguageInterpretationStatusChanged(isOpenedSimuInterpret);
        }

        @Override
        public void onMeetingInfoChanged(MeetingInfo confInfo) {
            // initChatBtn and initChatMessageLayout both read the IM group id from the live
            // meeting info, so they are re-run before the view receives the new info.
            initChatBtn();
            initChatMessageLayout();
            handleConfDetailNotify(confInfo);
        }

        @Override
        public void onAttendeeListChanged(AttendeeList attendeeList) {
            // The full attendee list only feeds the one-time invite bubble check.
            processAttendee(attendeeList);
        }

        @Override
        public void onVideoAttendeeListChanged(AttendeeList attendeeLists) {
            // The video attendee list drives the attendee view and the post-rejoin rescan.
            processOnlineAttendee(attendeeLists);
        }

        @Override
        public void onSelfIsInviteShareChanged(boolean isInviteShare) {
            // 如果不在共享中
            if (!NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
                // Only refreshed while nothing is being shared. Example: share locked and user
                // invited gives false; locked and not invited gives true; not locked gives false
                // whatever the invite flag.
                HCLog.i(TAG, "onSelfInviteShareStateChanged refresh shareLockStatus, isInviteShare: " + isInviteShare);
                // 如果SDK处于锁定状态并且允许共享时===》false,锁定状态并且不允许共享时===》true,未锁定时===》false
                boolean shareLockStatus = NativeSDK.getConfStateApi().getConfIsShareLocked() ? !isInviteShare : false;
                if (mInMeetingView != null) {
                    mInMeetingView.setShareLockStatus(shareLockStatus);
                }
            }
        }

        @Override
        public void onWaitingListChanged(AttendeeList attendeeList) {
            // The waiting list is handled entirely by the waiting-room helper.
            waitingRoomHelper.handleWaitingListChanged(attendeeList);
        }

        @Override
        public void onCommercialStatusChanged(CommercialStatusType type) {
            HCLog.i(TAG, "onCommercialStatusChanged: " + type);
            // Only a webinar host sees the inactive-resource prompt; its status is true exactly
            // when the commercial status is ACTIVATE.
            if (mInMeetingView != null && ConfUIConfig.getInstance().isWebinarHost()) {
                mInMeetingView.updateResourceInactivePromptStatus(CommercialStatusType.COMMERCIAL_STATUS_ACTIVATE == type);
            }
        }

        @Override
        public void onAudienceInfoSizeChanged(ShowAudienceSizeInfo audienceSizeInfo) {
            if (audienceSizeInfo != null) {
                // A null size info is skipped; otherwise the role strategy updates the audience
                // count.
                handleAudienceInfoSizeChanged(audienceSizeInfo);
            }
        }
    };

    /**
     * 会议过程中设备管理相关监听
     * 如音频输入源改变、输入设备数发生变化等操作监听
     */
    private ConfDeviceNotifyCallback mConfDeviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onMicStateChanged(boolean isMicOn) {
            // The SDK reports whether the mic is on, while the view takes a mute flag, hence the
            // inversion.
            handleSelfMuteChanged(!isMicOn);
        }
    };

    /**
     * Only the mic button is updated; the device itself is not touched here.
     */
    private void handleSelfMuteChanged(boolean isMute) {
        HCLog.i(TAG, " handleSelfMuteChanged isMute: " + isMute);
        if (mInMeetingView != null) {
            mInMeetingView.updateMicBtn(isMute);
        }
    }

    /**
     * A null speaker list is normalized to an empty one, which handleSpeakersListNotify turns into
     * an empty, cleared speaker tip.
     */
    private void handleSpeakersListNotify(SpeakerList speakerList) {
        if (speakerList != null) {
            setSpeakerBottomTips(speakerList.getSpeakers());
        } else {
            setSpeakerBottomTips(Collections.emptyList());
        }
    }

    /**
     * Only host and co-host see hands-up tips; other roles return without touching the tip.
     */
    private void handleHandsUpChanged(ConfHandupInfo handupInfo) {
        // 只有主持人和联席主持人显示举手提示
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isChairMan = (confRole == ConfRole.ROLE_COHOST) || (confRole == ConfRole.ROLE_HOST);
        if (!isChairMan) {
            return;
        }
        setHandsUpBottomTips(handupInfo);
    }

    /**
     * Must be paired with removeListener: every registration here has a matching removal there,
     * and registering the same EventBus subscriber twice makes EventBus throw.
     */
    @Override
    public void addListener() {
        HCLog.i(TAG, " addListener " + this);

        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);
        PrivateNativeSDK.getPrivateConfMgrApi().addPrivateConfMgrNotifyCallback(privateConfMgrNotifyCallback);
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(mConfCtrlNotifyCallback);
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(mConfDeviceNotifyCallback);

        /*
         * 1、会议中View监听ConfMsgHandler发送的相关回调
         * 2、注册EventBus
         */
        registerListenerService();
        // EventBus registration comes last, after the SDK callbacks and the ConfMsgHandler
        // observer are in place.
        EventBus.getDefault().register(this);
    }

    /**
     * 删除监听
     */
    @Override
    public void removeListener() {
        // Removes the same five SDK callbacks, the ConfMsgHandler observer and the EventBus
        // subscription that addListener set up.
        HCLog.i(TAG, " removeListener " + this);

        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(mConfMgrNotifyCallback);
        PrivateNativeSDK.getPrivateConfMgrApi().removePrivateConfMgrNotifyCallback(privateConfMgrNotifyCallback);
        NativeSDK.getConfCtrlApi().removeConfCtrlNotifyCallback(mConfCtrlNotifyCallback);
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(mConfDeviceNotifyCallback);

        /*
         * 1、取消监听
         * 2、取消EventBus注册
         */
        unRegisterListenService();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The SDK result is only logged: the view is finished and the media player stopped at once,
     * without waiting for the reject to complete.
     */
    @Override
    public void rejectConf() {
        NativeSDK.getConfMgrApi().rejectConf(mConfHandle, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.i(TAG, " rejectConf onSuccess ");
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.i(TAG, " rejectConf onFailed retCode: " + retCode);
            }
        });

        if (mInMeetingView != null) {
            mInMeetingView.justFinish();
        }

        MediaUtil.getInstance().stopPlayer();
    }

    /**
     * Audio permission is checked first. On grant, or on deny while the permission is in fact
     * already held, the call is accepted. Otherwise the call is rejected only if the activity is
     * alive and the system would show a rationale, and the join failure is recorded for statistics
     * in every deny case.
     */
    @Override
    public void acceptConf(boolean isVideo) {
        if (mInMeetingView != null) {
            PermissionUtil.checkAndRequestPermission(mInMeetingView.getActivity(), "AUDIO_PERMISSION",
                false, new CLPPermissionGrentListener() {
                    @Override
                    public void onGrant() {
                        doAcceptConf(isVideo);
                    }

                    @Override
                    public void onDeny() {
                        // A deny callback can come while the audio permission is held, so it is
                        // checked again before treating this as a refusal.
                        if (PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
                            doAcceptConf(isVideo);
                        } else {
                            // 如果返回权限拒绝提示，就拒绝来电
                            if ((mInMeetingView != null) && !mInMeetingView.getActivity().isDestroyed()
                                && CLEasyPermission.shouldShowRationalDialog(mInMeetingView.getActivity(),
                                "android.permission.RECORD_AUDIO")) {
                                rejectConf();
                            }
                            // 入会失败打点
                            Foundation.getUTHandle().addUTCommonJoinConf("", 4, "", "权限被用户拒绝");
                        }
                    }
                });
        } else {
            HCLog.e(TAG, " acceptConf mInMeetingView is null ");
        }
    }

    /**
     * Acts only during an incoming call, which here means a conference exists but is not yet
     * connected; a cancelled permission prompt then rejects the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberPermissionCancel(PermissionCancel permissionCancel) {
        if (NativeSDK.getConfMgrApi().isInConf() && !NativeSDK.getConfStateApi().getConfIsConnected()) {
            // 来电过程中返回了权限拒绝提示
            if (permissionCancel.isCancelPermission()) {
                rejectConf();
            }
        }
    }

    /**
     * Zips the two stored device preferences; a registered accept strategy overrides both values.
     * The SDK call and stopPlayer run inside the zip function, and the returned true only feeds
     * the success log.
     */
    private void doAcceptConf(boolean isVideo) {
        Observable.zip(HWMBizSdk.getConfSysDaoApi().isTurnOnCamera(), HWMBizSdk.getConfSysDaoApi().isTurnOnMic(),
            (turnOnCamera, turnOnMic) -> {
                if (ConfUI.getDeviceStrategyWhenConfAccept() != null) {
                    turnOnCamera = ConfUI.getDeviceStrategyWhenConfAccept().isTurnOnCameraWhenConfAccept();
                    turnOnMic = ConfUI.getDeviceStrategyWhenConfAccept().isTurnOnMicWhenConfAccept();
                }
                // The camera is turned on only when it is both wanted and permitted. Example:
                // preference camera on, mic off, no strategy, no camera permission gives isCamOn
                // false and isMicOn false.
                Boolean isCamOn = turnOnCamera && PermissionUtil.hasCamPermission();
                AcceptConfParam param = new AcceptConfParam().setConfHandle(mConfHandle)
                    .setIsCamOn(isCamOn).setIsMicOn(turnOnMic).setIsVideo(isVideo);
                NativeSDK.getConfMgrApi().acceptConf(param, new SdkCallback<AcceptConfResultInfo>() {
                    @Override
                    public void onSuccess(AcceptConfResultInfo result) {
                        HCLog.i(TAG, " acceptConf onSuccess ");
                    }

                    @Override
                    public void onFailed(SDKERR errorCode) {
                        if (mInMeetingView != null) {
                            // On failure the error text is shown and the media player is
                            // initialized again with the activity; stopPlayer below has already
                            // run by then.
                            mInMeetingView.showToast(ErrorMessageFactory.create(errorCode), 2000, Gravity.CENTER);
                            MediaUtil.getInstance().initPlayer(mInMeetingView.getActivity());
                        }
                    }
                });
                MediaUtil.getInstance().stopPlayer();
                return true;
            }).subscribe(success -> HCLog.i(TAG, "doAcceptConf"),
            error -> HCLog.e(TAG, error.toString()));

    }

    private void leaveOrEndConf(LeaveConfMode mode) {

        // Nothing is shown once the view has been released.
        if (mInMeetingView == null) {
            HCLog.e(TAG, " leaveOrEndConf mInMeetingView is null ");
            return;
        }

        // Delegates to the strategy chosen in the constructor; the default strategy shows the
        // leave popup and calls leaveConf or endConf from its selection.
        confHelperStrategy.showWhenLeaveConf(mInMeetingView, this);


    }

    @Override
    public void leaveOrEndConf() {
        //不在会议里并且不在等候室才输出errorCode；
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        // A user counted by isInWaitingRoom may still leave even when isInConf reports false, so
        // either condition lets the flow continue.
        boolean isInWaitingRoom = isInWaitingRoom();
        if (!isInConf && !isInWaitingRoom) {
            HCLog.i(TAG, "failed to leave, not in conf.");
            return;
        }
        leaveOrEndConf(LeaveConfMode.MODE_NORMAL);
    }

    /**
     * 离开会议
     */
    void leaveConf() {
        HCLog.i(TAG, " leaveConf ");
        // Success and failure run the same cleanup: stop the foreground service, route away, clear
        // ConfUIConfig resources and notify the CLM handler. Only success passes the exit message
        // to the router.
        NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.i(TAG, " leaveConf onSuccess joinConfType: " + ConfRouter.getJoinConfType());
                ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                goRouteOtherActivity(0, Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_exit));
                ConfUIConfig.getInstance().clearConfUIResource();
                if (HWMBizSdk.getBizSdkConfig() != null && HWMBizSdk.getBizSdkConfig().getClmNotifyHandler() != null) {
                    HWMBizSdk.getBizSdkConfig().getClmNotifyHandler().onLeaveConf(0);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.i(TAG, " leaveConf on failed retCode: " + retCode);
                ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                goRouteOtherActivity(0, null);
                ConfUIConfig.getInstance().clearConfUIResource();
                if (HWMBizSdk.getBizSdkConfig() != null && HWMBizSdk.getBizSdkConfig().getClmNotifyHandler() != null) {
                    HWMBizSdk.getBizSdkConfig().getClmNotifyHandler().onLeaveConf(0);
                }
            }
        });

        // Posted right after the request is issued, before the SDK answers, so subscribers learn
        // at once that the user left on purpose.
        EventBus.getDefault().post(new LeaveOrEndConfActivelyState());
    }

    /**
     * Ends the meeting for everyone; reached from the host's second popup item in the default
     * strategy.
     */
    private void endConf() {
        HCLog.i(TAG, " endConf ");
        NativeSDK.getConfCtrlApi().endConf(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                Observable.fromCallable(() -> true).subscribeOn(Schedulers.computation()).subscribe(
                    success -> HCLog.i(TAG, "setInCall: " + success),
                    error -> HCLog.e(TAG, error.toString())
                );
                goRouteOtherActivity(0, Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_is_ended));
                ConfUIConfig.getInstance().clearConfUIResource();
            }

            @Override
            public void onFailed(SDKERR retCode) {
                // A timeout keeps the user in the meeting with a retry toast, if the view still
                // exists; any other failure routes away like success but with no message.
                if (retCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    String timeOutMsg = String.format(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_operation_time_out_try_again),
                        Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_exit));
                    // The view may already be gone if the screen was destroyed before the timeout.
                    if (mInMeetingView != null) {
                        mInMeetingView.showToast(timeOutMsg, 2000, Gravity.CENTER);
                    }
                } else {
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                    goRouteOtherActivity(0, null);
                    ConfUIConfig.getInstance().clearConfUIResource();
                }
            }
        });

        EventBus.getDefault().post(new LeaveOrEndConfActivelyState());
    }

    /**
     * Routing is entirely up to the registered difference handle; with none registered, nothing
     * happens and the screen stays.
     */
    private void goRouteOtherActivity(int result, String desc) {
        if (ConfUI.getConfDifferenceHandle() != null) {
            ConfUI.getConfDifferenceHandle().goRouteAfterConfEndedOrLeaveConf(mInMeetingView, result, desc);
        }
    }

    /**
     * Prepares the incoming-call page. A call that is already gone closes the screen; otherwise
     * the intent fills the page, then a network check and a permission check run before any
     * auto-accept.
     */
    @Override
    public void incomingConfInitData(Intent intent) {
        //UT 打点 会议界面开始展示，表示入会完成
        PrivateNativeSDK.getPrivateUtilsApi().startEvent("ut_index_common_join_conf");

        // 来电前台服务
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), true);

        if (mInMeetingView == null) {
            return;
        }

        // The call can end before this screen opens, so the screen is finished and the player
        // stopped right away.
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        if (!isInConf) {
            mInMeetingView.justFinish();
            // 停止播放音频文件
            MediaUtil.getInstance().stopPlayer();
            return;
        }

        if (intent == null) {
            return;
        }

        // Defaults: video true, RTC false, handle 0, subject empty, auto-answer false; mConfHandle
        // is later used by both rejectConf and doAcceptConf.
        boolean isVideo = intent.getBooleanExtra("isVideo", true);
        boolean isRtcConf = intent.getBooleanExtra("isRtcConf", false);
        mIsVideoConf = isVideo;

        String subject = intent.getStringExtra("subject");
        mConfHandle = intent.getIntExtra("confHandle", 0);
        if (subject == null) {
            subject = "";
        }
        mAutoAccept = intent.getBooleanExtra("is_auto_answer", false);
        // The incoming page replaces the toolbar until the call is accepted.
        mInMeetingView.setIncomingPageVisibility(View.VISIBLE);
        mInMeetingView.setToolbarVisibility(View.GONE);

        String desc = isVideo ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_incoming_video_conf_desc)
            : Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_incoming_audio_conf_desc);
        mInMeetingView.setIncomingPage(subject, desc, isVideo, false, isRtcConf);

        // The network check result comes back on the main thread; an unsupported network rejects
        // the call and records the failure, otherwise permission handling follows.
        PreMeetingCheck.getInstance().checkNetworkTypeV1(mInMeetingView.getActivity())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(networkValid -> {
            // 若网络类型不支持，则拒绝来电会议
            if (!networkValid) {
                rejectConf();
                // 检查网络连接失败
                Foundation.getUTHandle().addUTCommonJoinConf("", 4, "", "检查网络连接失败");
                return;
            }
            handleRequirePermissions(isVideo);
        }, error -> HCLog.e(TAG, error.toString()));
    }

    /**
     * When AntiHijackingUtil.isReflectScreen returns false, the flow goes straight to auto-accept.
     * Otherwise the activity must be alive, and missing permissions bring up a dialog whose cancel
     * button rejects the call and whose other button opens the app's system settings.
     */
    private void handleRequirePermissions(boolean isVideo) {
        if (mInMeetingView == null) {
            HCLog.e(TAG, "request permission meetingview is null");
            return;
        }

        if (!AntiHijackingUtil.isReflectScreen(Utils.getApp())) {
            handleAutoAccept(isVideo);
            return;
        }

        Activity activityRef = mInMeetingView.getActivity();
        if (activityRef == null || activityRef.isDestroyed()) {
            HCLog.e(TAG, "request permission activity not running");
            return;
        }

        // Video calls need the audio, camera and phone-state group; audio calls need only audio
        // and phone state.
        if (!PermissionUtil.hasPermission(isVideo ? "AUDIO_CAMERA_PHONE_STATE_PERMISSION"
            : "AUDIO_PHONE_STATE_PERMISSION")) {
            ConfUI.getInstance();
            IBaseDailogHandle dialogHandle = ConfUI.getiBaseDailogHandle();
            dialogHandle.twoButtonAlertDialog(null,
                Utils.getResContext().getString(isVideo
                    ? com.huawei.cloudlink.permission.R.string.hwmconf_permission_call_camera
                    : com.huawei.cloudlink.permission.R.string.hwmconf_permission_call_audio),
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_cancel_text),
                (dialog, button, newState) -> {
                    dialog.dismiss();
                    rejectConf();
                }, Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_permission_go_setting2),
                (dialog, button, newState) -> {
                    dialog.dismiss();
                    // Opens the installed-app details for this package so the user can grant
                    // permissions there; the call is neither accepted nor rejected by this button.
                    DeviceUtil.showInstalledAppDetails(activityRef, activityRef.getPackageName());
                },
                activityRef);
        }
    }

    /**
     * The intent flag accepts at once via the global handler; otherwise the stored auto-accept
     * setting is read, and if on, acceptance is posted 500 ms later. In both cases acceptConf
     * still runs the audio permission check.
     */
    private void handleAutoAccept(boolean isVideo) {
        if (mAutoAccept) {
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> acceptConf(isVideo));
        } else {
            HWMBizSdk.getPrivateConfigApi().isAutoAccept()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(autoAccept -> {
                    if (autoAccept) {
                        ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> acceptConf(isVideo), 500);
                    }
                }, error -> HCLog.e(TAG, error.toString()));
        }
    }

    /**
     * Sets up the screen for a join that is still connecting; the toolbar stays disabled until
     * handleConfConnected turns it on.
     */
    @Override
    public void joinConfInitData(Intent intent) {
        if (mInMeetingView == null) {
            HCLog.e(TAG, " joinConfInitData mInMeetingView is null ");
            return;
        }

        HCLog.i(TAG, "joinConfInitData");

        // Defaults used when no intent is given: empty subject, video meeting, camera and mic on.
        String subject = "";
        boolean isVideo = true;
        boolean isOpenCamera = true;
        boolean isOpenMic = true;
        if (intent != null) {
            subject = intent.getStringExtra("subject");
            isVideo = intent.getBooleanExtra("isVideo", true);
            isOpenCamera = intent.getBooleanExtra("isOpenCamera", true);
            isOpenMic = intent.getBooleanExtra("isOpenMic", true);
        }
        mIsVideoConf = isVideo;

        // The mic button takes the inverted open-mic flag, so a join with the mic off shows the
        // button as muted.
        mInMeetingView.updateMicBtn(!isOpenMic);
        mInMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        mInMeetingView.setConfToolbarEnable(false);

        // 首次进入会场时，初始化相关按钮
        initChatBtn();
        initAudienceJoinBtn();

        initWaitingRoomView();
        initChatMessageLayout();
        waitingRoomHelper.updateWaitingCountView();
        // Video meetings hand view setup to the role strategy and show the requested camera state;
        // audio meetings lock orientation and show the audio page.
        if (isVideo) {
            ConfRoleStrategyFactory.getStrategy().switchVideoView(mInMeetingView);
            mInMeetingView.updateCameraBtn(isOpenCamera);
        } else {
            // A null or empty subject keeps whatever audio title the view already has.
            if (!TextUtils.isEmpty(subject)) {
                mInMeetingView.setAudioConfTitle(subject);
            }
            mInMeetingView.enableOrientationListener(false);
            mInMeetingView.setAudioConfPageVisibility(View.VISIBLE);
        }
        mInMeetingView.setToolbarVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the whole screen from live SDK state when going back to a running meeting. Unlike
     * the join path, the media type comes from the meeting info, defaulting to video when that is
     * null.
     */
    @Override
    public void returnConfInitData(Intent intent) {
        HCLog.i(TAG, " returnConfInitData ");
        if (mInMeetingView == null) {
            return;
        }

        MeetingInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        mInMeetingView.updateConfInfo(confInfo);

        boolean isVideo = true;
        if (confInfo != null) {
            isVideo = confInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        }
        mIsVideoConf = isVideo;
        if (isVideo) {
            handleVideoConf(intent, confInfo);
        } else {
            handleOtherConf(confInfo);
        }

        initBottomTips();
        mInMeetingView.setToolbarVisibility(View.VISIBLE);

        // The mic button is inverted from the live mic state, as in the other paths.
        mInMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());

        AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
        mInMeetingView.updateSpeakerBtn(audioRouteType);

        // 退出按钮
        initExitBtn();
        // 扬声器切换按钮
        initSpeakerBtn();
        // 摄像头按钮
        initCameraBtn();
        // 分享按钮
        initShareBtn();
        // 聊天按钮
        initChatBtn();
        // 切换旁观者按钮
        initAudienceJoinBtn();
        initWaitingRoomView();
        initTipsLayout();
        //消息广播
        initChatMessageLayout();

        waitingRoomHelper.updateWaitingCountView();

        boolean isHandsUp = NativeSDK.getConfStateApi().getSelfHandup();
        mInMeetingView.updateHandsBtn(isHandsUp);

        List<AttendeeInfo> infoList = NativeSDK.getConfStateApi().getWaitingList();
        boolean needShowWaitingDialog = ConfUIConfig.getInstance().isNeedShowWaitingDialog();
        // A waiting list deferred in ConfUIConfig is replayed once through the waiting-room
        // helper, after which the flag is cleared.
        if (needShowWaitingDialog && (infoList != null)) {
            HCLog.i(TAG, "returnConfInitData show waiting dialog");
            AttendeeList attendeeList = new AttendeeList().setAttendeeInfos(infoList).setAttendeeSize(infoList.size());
            waitingRoomHelper.handleWaitingListChanged(attendeeList);
            ConfUIConfig.getInstance().setNeedShowWaitingDialog(false);
        }
        // 从入会流程进入会中时，提示旁观者当前能否观看
        String action = (intent != null) ? intent.getAction() : null;
        // Only the join actions listed here (VMR, ID, one-key, anonymous) show the webinar viewing
        // tip; returns from elsewhere stay silent.
        if (ConfRouter.ACTION_JOIN_BY_VMR.equals(action)
            || ConfRouter.ACTION_JOIN_BY_ID.equals(action)
            || ConfRouter.ACTION_JOIN_CONF_ONE_KEY.equals(action)
            || ConfRouter.ACTION_ANONYMOUS_JOIN_CONF.equals(action)) {

            showAllowAudienceJoinTip();
        }
        // If no switch or timer is running, a switch status stored in ConfUIConfig (anything but
        // SWITCH_ROLE_BUTT) is replayed, audience status first; handleSwitchRoleNotify then resets
        // both to SWITCH_ROLE_BUTT so it is not replayed again.
        if (!mIsSwitchStart && !mIsStartTimer) {
            if (ConfUIConfig.getInstance().getSwitchAudienceStatus() != SwitchRoleStatusType.SWITCH_ROLE_BUTT) {
                handleSwitchRoleNotify(ConfUIConfig.getInstance().getSwitchAudienceStatus());
            } else if (ConfUIConfig.getInstance().getSwitchAttendeeStatus() != SwitchRoleStatusType.SWITCH_ROLE_BUTT) {
                handleSwitchRoleNotify(ConfUIConfig.getInstance().getSwitchAttendeeStatus());
            }
        }
    }

    /**
     * Chairmen get the hands-up tip first, then the speaker tip is written; the two use different
     * tip type codes (3 and 1).
     */
    private void initBottomTips() {
        if (mInMeetingView == null) {
            HCLog.e(TAG, " initBottomTips mInMeetingView is null ");
            return;
        }

        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isChairMan = (confRole == ConfRole.ROLE_HOST) || (confRole == ConfRole.ROLE_COHOST);
        if (isChairMan) {
            ConfHandupInfo handupInfo = NativeSDK.getConfStateApi().getConfHandupInfo();
            setHandsUpBottomTips(handupInfo);
        }

        List<ConfSpeaker> speakerList = NativeSDK.getConfStateApi().getSpeakerList();
        setSpeakerBottomTips(speakerList);
    }

    /**
     * Shows only the first speaker's name. A null or empty list, or someone else sharing, yields
     * an empty name that clears the tip. Example: speakers [A, B] and nobody sharing gives "A".
     */
    private void setSpeakerBottomTips(List<ConfSpeaker> confSpeakerList) {
        String name = "";
        if ((confSpeakerList != null) && !confSpeakerList.isEmpty()) {
            name = confSpeakerList.get(0).getName();
        }
        boolean isOtherSharing = ConfShareUtil.isOtherSharing();
        // 如果存在其他人分享，则不显示任何信息
        if (isOtherSharing) {
            name = "";
        }

        if (mInMeetingView != null) {
            mInMeetingView.setBottomTipsParams(name, 1,
                getMaxWidthOfBottomTips());
        }
    }

    /**
     * Only a webinar user in ROLE_ATTENDEE who is not in the waiting room gets the 5000 ms toast;
     * it says viewing is possible only when audience join is allowed and the meeting is not
     * paused.
     */
    private void showAllowAudienceJoinTip() {
        boolean isWebinarConf = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isConfPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isEnterWaitingRoom = NativeSDK.getConfStateApi().getConfIsEnterWaitingRoom();
        if (isWebinarConf && NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_ATTENDEE && !isEnterWaitingRoom) {
            String tips = (isAllowAudienceJoin && !isConfPaused)
                ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_attendee_view_start)
                : Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_attendee_unable_view);
            ToastBuilder.getInstance().setmContextReference(Utils.getApp()).setmText(tips).setmDuration(5000).showToast();
        }
    }

    /**
     * A null info or a zero count clears the tip. A count of one shows that person's name capped
     * at the max tip width; a count above one shows a counted message and passes -2 instead of the
     * cap. Example: count 3 formats the count 3 into the template; count 1 for X shows X.
     */
    private void setHandsUpBottomTips(ConfHandupInfo handupInfo) {
        if ((handupInfo == null) || (handupInfo.getHandupCount() == 0)) {
            if (mInMeetingView != null) {
                mInMeetingView.setBottomTipsParams("", 3);
            }
        } else {
            int handsUpNum = handupInfo.getHandupCount();
            String txt = handupInfo.getHandupName();

            HCLog.i(TAG, " setHandsUpBottomTips num: " + handsUpNum + " name: " + StringUtil.formatName(txt));

            if (mInMeetingView != null) {
                if (handsUpNum > 0) {
                    if (handsUpNum > 1) {
                        txt = String.format(Locale.ROOT, Utils.getResContext().getString(R.string.hwmconf_hand_up_tips_two), handsUpNum);
                    }
                } else {
                    // A negative count, should one arrive, also yields an empty tip.
                    txt = "";
                }
                mInMeetingView.setBottomTipsParams(txt, 3,
                    handsUpNum > 1 ? -2 : getMaxWidthOfBottomTips());
            }
        }
    }

    /**
     * 角色切换
     *
     * @param status 角色切换状态
     */
    private void handleSwitchRoleNotify(SwitchRoleStatusType status) {
        // The toast text depends on the statuses stored in ConfUIConfig, checked in order:
        // audience END, attendee END, audience TIMEOUT, attendee TIMEOUT. The status argument only
        // decides whether a switch is starting.
        if (mInMeetingView == null) {
            HCLog.e(TAG, " handleSwitchRoleNotify mInMeetingView is null ");
            return;
        }
        if (SwitchRoleStatusType.SWITCH_ROLE_END == ConfUIConfig.getInstance().getSwitchAudienceStatus()) {
            mSwitchToast = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_degrade_attendee_self);
        } else if (SwitchRoleStatusType.SWITCH_ROLE_END == ConfUIConfig.getInstance().getSwitchAttendeeStatus()) {
            mSwitchToast = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_upgrade_panelist_self);
        } else if (SwitchRoleStatusType.SWITCH_ROLE_TIMEOUT == ConfUIConfig.getInstance().getSwitchAudienceStatus()) {
            mSwitchToast = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_system_exception_set_attendee_failed);
        } else if (SwitchRoleStatusType.SWITCH_ROLE_TIMEOUT == ConfUIConfig.getInstance().getSwitchAttendeeStatus()) {
            mSwitchToast = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_system_exception_set_panelist_failed);
        } else {
            mSwitchToast = "";
        }
        // On START the overlay shows and a 2-second timer begins. On any other status with a
        // message, the overlay hides and the toast appears now, unless a timer is pending, in
        // which case the timer task shows mSwitchToast when it fires.
        mIsSwitchStart = status == SwitchRoleStatusType.SWITCH_ROLE_START;
        if (mIsSwitchStart) {
            startTimer();
            mInMeetingView.setSwitchRoleOverlayViewVisibility(View.VISIBLE);
        } else if (!mIsStartTimer && !TextUtils.isEmpty(mSwitchToast)) {
            mInMeetingView.setSwitchRoleOverlayViewVisibility(View.GONE);
            mInMeetingView.showToast(mSwitchToast, 3000, Gravity.CENTER);
        }
        // Both stored statuses are reset so the same status is not replayed later by
        // returnConfInitData.
        ConfUIConfig.getInstance().setSwitchAttendeeStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
        ConfUIConfig.getInstance().setSwitchAudienceStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
    }


    /**
     * The audience count display is left to the role strategy.
     */
    private void handleAudienceInfoSizeChanged(ShowAudienceSizeInfo info) {
        // 更新旁观者数量
        if (mInMeetingView != null) {
            //差异化处理旁观者数量
            ConfRoleStrategyFactory.getStrategy().updateBeforeConfAudienceSize(mInMeetingView, info);
        }
    }

    /**
     * Non-webinar meetings return early. In a webinar a role change reloads the toolbar menu and
     * refreshes mic, camera, audience-join, share and chat controls, since the allowed actions
     * depend on the role.
     */
    private void handleConfRoleChanged(ConfRole confRole) {
        if (mInMeetingView == null) {
            HCLog.e(TAG, " handleConfRoleChanged mInMeetingView is null ");
            return;
        }

        HCLog.i(TAG, " handleConfRoleChanged confRole: " + confRole);
        boolean isWebinarConf = (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR);
        if (!isWebinarConf) {
            return;
        }

        mInMeetingView.reloadToolbarMenu();

        boolean isAudio = NativeSDK.getDeviceMgrApi().getMicState();
        mInMeetingView.updateMicBtn(!isAudio);

        initCameraBtn();
        initAudienceJoinBtn();
        initShareBtn();
        initChatBtn();

        // Meeting info is pushed to the view again only when the SDK says the user can switch to
        // audience.
        boolean isSwitchOk = NativeSDK.getConfStateApi().getSelfCanSwitchToAudience();
        if (isSwitchOk) {
            mInMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        }

        // The role strategy rebuilds the views only when ConfUIConfig says a view switch is
        // needed, and never in watch mode here.
        if (ConfUIConfig.getInstance().isNeedSwitchView()) {
            ConfRoleStrategyFactory.getStrategy().initView(mInMeetingView, false);
        }
        ShowAudienceSizeInfo showAudienceSizeInfo = NativeSDK.getConfStateApi().getAudienceSizeInfo();
        //差异化处理 普通会议不会修改AudienceSize
        ConfRoleStrategyFactory.getStrategy().updateBeforeConfAudienceSize(mInMeetingView, showAudienceSizeInfo);
    }

    /**
     * Handles the parts of a role change that apply to every meeting type: hands-up tips, the
     * share-lock toast, the webinar resource prompt and the stored chairman flag.
     */
    private void handleSelfRoleChanged(ConfRole confRole) {
        if (mInMeetingView == null) {
            return;
        }

        HCLog.i(TAG, " handleSelfRoleChanged confRole: " + confRole);

        // Chairmen see the current hands-up tip; any other role has the hands-up tip (type code 3)
        // cleared.
        if ((confRole == ConfRole.ROLE_HOST) || (confRole == ConfRole.ROLE_COHOST)) {
            ConfHandupInfo handupInfo = NativeSDK.getConfStateApi().getConfHandupInfo();
            handleHandsUpChanged(handupInfo);
        } else {
            mInMeetingView.setBottomTipsParams("", 3);
        }

        // 如果主持人失去主持人角色且共享已锁定，显示toast提示
        CommercialStatusType commercialStatus = NativeSDK.getConfStateApi().getCommercialStatus();
        boolean isWebinarConf = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        // isChairMan still holds the previous value here because it is updated only at the end, so
        // the toast fires only when a former host loses the host role while sharing is locked; its
        // text depends on invite-share support.
        if (confRole != ConfRole.ROLE_HOST) {
            if (ConfUIConfig.getInstance().isChairMan() && ConfUIConfig.getInstance().isShareLocked()) {
                boolean isInviteShare = NativeSDK.getConfStateApi().getConfSupportInviteShare();
                String toastTip = isInviteShare ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_unallow_share_success)
                    : Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_unallow_share_success_nosupprot_inviteshare);
                mInMeetingView.showToast(toastTip, 2000, Gravity.CENTER);
            }
            // A webinar user who is no longer host loses the inactive-resource dialog; a webinar
            // host gets its status refreshed instead.
            if (isWebinarConf && commercialStatus == CommercialStatusType.COMMERCIAL_STATUS_INACTIVE) {
                mInMeetingView.dismissResourceInactivePromptDialog();
            }
        } else if (isWebinarConf) {
            mInMeetingView.updateResourceInactivePromptStatus(commercialStatus
                == CommercialStatusType.COMMERCIAL_STATUS_ACTIVATE);
        }
        // Stored after the checks above so that they compare against the previous role.
        ConfUIConfig.getInstance().setChairMan(confRole == ConfRole.ROLE_HOST);
        initTipsLayout();
        initShareBtn();
    }

    /**
     * Muting always goes through. Unmuting by a non-chairman while unmute is disallowed shows a
     * dialog instead and leaves the mic untouched.
     */
    private void handleMuteSelf(boolean isMute) {
        if (mInMeetingView == null) {
            HCLog.e(TAG, " handleMuteSelf mInMeetingView is null ");
            return;
        }

        if (!isMute) {
            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            boolean isChair = (confRole == ConfRole.ROLE_COHOST) || (confRole == ConfRole.ROLE_HOST);
            if (!isChair) {
                boolean isAllowUnmute = NativeSDK.getConfStateApi().getConfIsAllowUnmute();
                if (!isAllowUnmute) {
                    String title2 = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_handup);
                    boolean isHandup = NativeSDK.getConfStateApi().getSelfHandup();
                    if (isHandup) {
                        title2 = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_confirm);
                    }
                    // The button reads hands up, or confirm if the hand is already raised;
                    // pressing it raises the hand only when it is still down, using user id 0 if
                    // self info is missing.
                    mInMeetingView.showBaseDialog(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_not_allow_unmute_tip), title2,
                        (dialog, button, newState) -> {
                            if (!NativeSDK.getConfStateApi().getSelfHandup()) {
                                SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
                                handleRaiseHandsUp((selfInfo != null) ? selfInfo.getUserId() : 0, true);
                            }
                            dialog.dismiss();
                        });
                    return;
                }
            }
        }

        // The button is updated before the SDK call, so it shows the new state even before the
        // device reacts.
        mInMeetingView.updateMicBtn(isMute);
        NativeSDK.getDeviceMgrApi().muteMicrophone(isMute);
    }

    @Override
    public void muteSelf(boolean isMute) {
        handleMuteSelf(isMute);
    }

    /**
     * Minimizes the meeting into a float window. It needs a connected meeting or the waiting room,
     * and float permission; without permission a dialog asks for it with request code 117 and the
     * screen stays open.
     */
    @Override
    public void exit() {
        if (mInMeetingView == null) {
            HCLog.i(TAG, " exit mInMeetingView is null ");
            return;
        }
        boolean isInConf = NativeSDK.getConfStateApi().getConfIsConnected();
        boolean isInWaitingRoom = isInWaitingRoom();
        if (!isInConf && !isInWaitingRoom) {
            HCLog.i(TAG, " conf is not connected ");
            return;
        }
        //创建浮框
        if (!FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            mInMeetingView.showBaseDialog(
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_apply_folat_win_permission_tip),
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str),
                (dialog, button, newState) -> {
                    FloatWindowsManager.getInstance().applyPermission(
                        mInMeetingView.getActivity(), 117);
                    dialog.dismiss();
                });
            return;
        }
        // The flag makes destroy show the float window once this screen is gone.
        isNeedCreateFloat = true;
        mInMeetingView.finishOrGoHome();
    }

    /**
     * Only the audience can be in the waiting room: true when audience join is not allowed or the
     * meeting is paused. Example: audience, allowed, not paused gives false; audience, paused
     * gives true; any other role gives false.
     */
    private boolean isInWaitingRoom() {
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isAudience = ConfUIConfig.getInstance().isAudience();
        /* 旁观者在不被允许加入会议或者会议暂停时处于等候室
         */
        if (!isAudience) {
            return false;
        }
        if (!isAllowAudienceJoin || isPaused) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        HCLog.i(TAG, " onBackPressed ");

        // Back is ignored until the meeting is connected; once connected it behaves as exit,
        // including the float window.
        boolean isInConf = NativeSDK.getConfStateApi().getConfIsConnected();
        if (!isInConf) {
            HCLog.e(TAG, " onBackPressed conf is not connected ");
            return;
        }

        exit();
    }

    /**
     * Stops both timers, resets camera orientation on magic-window layouts, drops any deferred
     * waiting dialog and shows the float window if exit asked for it. Clearing the view last makes
     * every later notification a no-op.
     */
    @Override
    public void destroy() {
        cancelTimer();
        stopConfTimer();
        if (LayoutUtil.isUseMagicWindow(Utils.getApp())) {
            NativeSDK.getDeviceMgrApi().modifyCameraOrient(DeviceOrient.enumOf(0));
        }
        ConfUIConfig.getInstance().setNeedShowWaitingDialog(false);
        if (isNeedCreateFloat) {
            // While the participant list is open, the current activity is polled ten times at 100
            // ms intervals (first after 100 ms); the float window appears on the first tick where
            // neither meeting nor participant screen is in front.
            if (ParticipantActivity.isInParticipantActivity) {
                // 在参会者列表页面时，延迟多次判断是否需要创建浮窗
                countDestory = 0;
                Observable.intervalRange(0, 10, 100, 100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Activity activity = HCActivityManager.getInstance().getCurActivity();
                            countDestory++;
                            if (!(activity instanceof InMeetingView) && !(activity instanceof ParticipantActivity)
                                && !ParticipantActivity.isInParticipantActivity && isNeedCreateFloat) {
                                FloatWindowsManager.getInstance().showFloatWindow();
                                isNeedCreateFloat = false;
                            }

                            // countDestory用于应对当ParticipantActivity出现
                            // 但是isInParticipantActivity的属性还没有更新的情况。
                            // 第10次将其变成false。
                            if (isNeedCreateFloat && countDestory == 10) {
                                // The tenth tick drops the request, so a participant screen that
                                // never leaves does not get a float window later.
                                isNeedCreateFloat = false;
                            }
                        }
                    }, e -> HCLog.e(TAG, e.toString()));
            } else {
                // Otherwise the decision is made once: skip when the front activity is still a
                // meeting screen, show otherwise; the request is cleared in both cases.
                HCActivityManager.getInstance().setMarkedWaitingForFinished(false);
                Activity mActivity = HCActivityManager.getInstance().getCurActivity();
                if (mActivity instanceof InMeetingView) {
                    HCLog.i(TAG, "destroy, do not show float window when curActivity " +
                        "(" + mActivity + ") is InMeetingView");
                } else {
                    FloatWindowsManager.getInstance().showFloatWindow();
                }
                isNeedCreateFloat = false;
            }
        }
        mInMeetingView = null;
    }

    /**
     * Opens the password dialog. The typed text goes to requestHostRole and the dialog is
     * dismissed without waiting for the answer.
     */
    private void handleRequestChairman() {
        if (mInMeetingView == null) {
            return;
        }
        mInMeetingView.showPwdEditDialog(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_request_chairman_pwd_title),
            Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_request_chairman_pwd_hint),
            (dialog, button, newState) -> {
                EditDialog editDialog = (EditDialog) dialog;
                String pwd = editDialog.getInput();
                SdkCallback<Void> callback = new SdkCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        if (mInMeetingView != null) {
                            mInMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_request_chairman_ok), 2000, Gravity.CENTER);
                        }
                    }

                    @Override
                    public void onFailed(SDKERR retCode) {
                        HCLog.e(TAG, " handleRequestChairman onFailed retCode: " + retCode);
                        handleRequestChairmanFailed(retCode);
                    }
                };
                NativeSDK.getConfCtrlApi().requestHostRole(pwd, callback);
                dialog.dismiss();
            });
    }

    /**
     * Timeout gives a retry toast. A guest-permission error, or a meeting that already has a host,
     * gives the already-has-host toast. Any other error opens a dialog whose button reopens the
     * password dialog, so the user can retry as often as wanted.
     */
    final void handleRequestChairmanFailed(SDKERR resultCode) {
        if (mInMeetingView != null) {
            if (resultCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                String timeOutMsg = String.format(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_operation_time_out_try_again),
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_request_chairman));
                mInMeetingView.showToast(timeOutMsg, 2000, Gravity.CENTER);
            } else if ((resultCode == SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION)
                || NativeSDK.getConfStateApi().getConfHasHost()) {
                mInMeetingView.showToast(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_request_chairman_fail_already_has_one),
                    2000, Gravity.CENTER);
            } else {
                mInMeetingView.showBaseDialog(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_request_chairman_fail_tip),
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, button, newState) -> {
                        handleRequestChairman();
                        dialog.dismiss();
                    });
            }
        }
    }

    /**
     * 点击举手的回调
     *
     * @param userId 与会者id
     * @param isRaise 是否举手
     */
    @Override
    public void handleRaiseHandsUp(int userId, boolean isRaise) {
        // An audience member cannot raise a hand while the webinar is paused; a 5000 ms toast says
        // so and no request is sent.
        boolean isPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isAudience = ConfUIConfig.getInstance().isAudience();
        if (isAudience && isPaused) {
            ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                .setmText(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_pause_and_unable_hand))
                .setmDuration(5000).showToast();
            return;
        }
        SdkCallback<Boolean> callback = new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (mInMeetingView != null) {
                    if (isRaise) {
                        mInMeetingView.showToast(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_hands_up_tips),
                            2000, Gravity.CENTER);
                    } else {
                        mInMeetingView.showToast(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_hands_down_tips),
                            2000, Gravity.CENTER);
                    }
                    mInMeetingView.updateHandsBtn(isRaise);
                }
            }

            @Override
            public void onFailed(SDKERR errorCode) {
                String errorMsg = ErrorMessageFactory.create(errorCode);
                // A timeout message names the attempted action, raise or lower; other errors use
                // the error factory text.
                if (errorCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    errorMsg = String.format(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_operation_time_out_try_again),
                        isRaise ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_handup)
                            : Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_put_hands_down));
                }
                // An empty message falls back to the generic raise or lower failure text.
                if (TextUtils.isEmpty(errorMsg)) {
                    if (isRaise) {
                        errorMsg = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_hands_up_fail);
                    } else {
                        errorMsg = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_hands_down_fail);
                    }
                }
                if ((mInMeetingView != null)) {
                    mInMeetingView.showToast(errorMsg, 2000, Gravity.CENTER);
                }
            }
        };
        NativeSDK.getConfCtrlApi().attendeeHandsup(userId, isRaise, callback);
    }

    /**
     * Derives the cloud record command. Start becomes START when recording is stopped and CONTINUE
     * otherwise; stop becomes PAUSE on MCU servers and STOP on others. Missing record info counts
     * as stopped, and missing meeting info counts as MCU.
     */
    @Override
    public void onClickStartRecord(boolean isStart) {
        HCLog.i(TAG, " onClickStartRecord, isStart: " + isStart);
        CloudRecordState recordState = CloudRecordState.CLOUD_RECORD_STOPPED;
        CloudRecordInfo cloudRecordInfo = NativeSDK.getConfStateApi().getConfCloudRecord();
        if (cloudRecordInfo != null) {
            recordState = cloudRecordInfo.getCloudRecordState();
        }
        ConfServerType serverType = ConfServerType.MCU;
        MeetingInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confInfo != null) {
            serverType = confInfo.getConfServerType();
        }
        boolean isMcu = (serverType == ConfServerType.MCU);
        CloudRecordType cloudRecordType;
        if (isStart) {
            if (recordState == CloudRecordState.CLOUD_RECORD_STOPPED) {
                cloudRecordType = CloudRecordType.CLOUD_RECORD_START;
            } else {
                cloudRecordType = CloudRecordType.CLOUD_RECORD_CONTINUE;
            }
        } else {
            cloudRecordType = isMcu ? CloudRecordType.CLOUD_RECORD_PAUSE : CloudRecordType.CLOUD_RECORD_STOP;
        }

        // Only STOP asks for confirmation. Example: stop requested on a non-MCU server gives STOP,
        // so the dialog appears, and the command is sent only from its end button.
        if (cloudRecordType == CloudRecordType.CLOUD_RECORD_STOP) {
            Foundation.getUTHandle().addUTUiUserClick("RemoveRecord", "toolbar_record_end", null);
            if (mInMeetingView != null) {
                String selfConfirmTips = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_tips_self_end_record);
                String confirmTips = selfConfirmTips;
                // A user who did not create the meeting sees a message naming the scheduler
                // instead of the self-end text.
                if ((confInfo != null) && !confInfo.getIsCreator()) {
                    confirmTips = String.format(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_tips_other_end_record), confInfo.getScheduserName());
                }
                mInMeetingView.showTitleDialog(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_title_end_record), confirmTips,
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_cancle_btn_str),
                    (dialog, button, newState) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }, Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_end),
                    (dialog, button, newState) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        handleOperateCloudRecord(CloudRecordType.CLOUD_RECORD_STOP);
                        Foundation.getUTHandle().addUTUiUserClick("RemoveRecord", "dialog_record_end", null);
                    });
            }
        } else {
            handleOperateCloudRecord(cloudRecordType);
        }
    }

    /**
     * Sends the record command. Success shows a toast only for START; failure shows the error
     * factory text or, when that is empty, a generic record failure text.
     */
    private void handleOperateCloudRecord(CloudRecordType cloudRecordType) {
        SdkCallback<Boolean> callback = new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if ((mInMeetingView != null) && cloudRecordType == CloudRecordType.CLOUD_RECORD_START) {
                    mInMeetingView.showToast(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_tips_start_record), 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR errorCode) {
                if (mInMeetingView != null) {
                    String errString = ErrorMessageFactory.create(errorCode);
                    if (TextUtils.isEmpty(errString)) {
                        // 如果为空，返回默认提示文字
                        errString = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_failed_common_tips);
                    }
                    mInMeetingView.showToast(errString, 2000, Gravity.CENTER);
                }
            }
        };
        NativeSDK.getConfCtrlApi().operateCloudRecord(cloudRecordType, callback);
    }

    /**
     * The dialog wording depends on whether the audience can watch now, meaning join allowed and
     * not paused; confirming calls handleAudienceJoinBtnClicked.
     */
    @Override
    public void onClickAudienceJoin() {
        HCLog.i(TAG, " onClickAudienceJoin ");
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isConfPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        String title = (!isConfPaused && isAllowAudienceJoin) ?
            Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_or_pause) :
            Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_or_not);
        String message = (!isConfPaused && isAllowAudienceJoin) ?
            Utils.getResContext().getString(R.string.hwmconf_webinar_unable_view_and_chat) :
            Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_after_start);
        if (mInMeetingView != null) {
            mInMeetingView.showTitleDialog(title, message,
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_cancle_btn_str),
                (dialog, button, newState) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }, Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str),
                (dialog, button, newState) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    handleAudienceJoinBtnClicked();
                });
        }
    }

    /**
     * When audience join is off, the click only turns it on and returns. Otherwise it toggles
     * pause, so repeated confirms go enable, pause, resume. Success needs no UI here because the
     * state-change callbacks refresh it; only timeouts show a toast.
     */
    private void handleAudienceJoinBtnClicked() {
        HCLog.i(TAG, " handleAudienceJoinBtnClicked ");
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isConfPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        if (!isAllowAudienceJoin) {
            NativeSDK.getConfCtrlApi().allowAudienceJoin(true, new SdkCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                }

                @Override
                public void onFailed(SDKERR errorCode) {
                    if (errorCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                        String timeOutMsg = String.format(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_operation_time_out_try_again),
                            Utils.getResContext().getString(R.string.hwmconf_webinar_enable_attendee_view));
                        if (mInMeetingView != null) {
                            mInMeetingView.showToast(timeOutMsg, 2000, Gravity.CENTER);
                        }
                    }
                }
            });
            return;
        }

        NativeSDK.getConfCtrlApi().pauseConf(!isConfPaused, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
            }

            @Override
            public void onFailed(SDKERR errorCode) {
                if (errorCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    String timeOutMsg = String.format(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_operation_time_out_try_again),
                        isConfPaused ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_enable_attendee_view)
                            : Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_disable_attendee_view));
                    if (mInMeetingView != null) {
                        mInMeetingView.showToast(timeOutMsg, 2000, Gravity.CENTER);
                    }
                }
            }
        });
    }

    /**
     * The large video sits on page 1 when a data fragment occupies page 0, and on page 0
     * otherwise.
     */
    private void jumpToLargeVideoFragment() {
        if (mInMeetingView != null) {
            // 判断文档分享和主视图切换
            if (mInMeetingView.getFragmentItem(0) instanceof DataFragment) {
                mInMeetingView.setViewPageCurrentItem(1);
            } else {
                mInMeetingView.setViewPageCurrentItem(0);
            }

        }
    }

    /**
     * Mode 1 locks the watched user, mode 0 cancels, and any other mode is only logged.
     */
    private void handleWatch(WatchInfoModel watchInfoModel) {
        if (watchInfoModel == null) {
            HCLog.e(TAG, " handleWatch watchInfoModel is null ");
            return;
        }

        int mode = watchInfoModel.getMode();
        int userId = watchInfoModel.getUserId();

        HCLog.i(TAG, " handleWatch mode: " + mode);

        if (mode == 1) {
            // 锁定请求
            handleWatchModeLock(userId);
        } else if (mode == 0) {
            // 取消请求
            handleCancelWatch();
        } else {
            HCLog.i(TAG, " handleWatch run else");
        }
    }

    /**
     * Stores the locked user, then re-requests a high-resolution stream when the large view is
     * already visible, or moves to that view otherwise.
     */
    private void handleWatchModeLock(int userId) {
        ConfUIConfig.getInstance().setWatchLockUserId(userId);
        if (mInMeetingView != null) {
            mInMeetingView.showToast(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_watch_tip), 2000, Gravity.CENTER);
            if (mInMeetingView.getCurrentFragment() instanceof LargeVideoFragment) {
                // 更新身份被看选看码流
                RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            } else {
                jumpToLargeVideoFragment();
            }
        }
    }

    /**
     * The cancel toast shows only when a user was locked, but the watch request is sent again in
     * every case.
     */
    private void handleCancelWatch() {
        if (ConfUIConfig.getInstance().getWatchLockUserId() != 0) {
            ConfUIConfig.getInstance().setWatchLockUserId(0);
            if (mInMeetingView != null) {
                mInMeetingView.showToast(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_cancel_watch_tip), 2000, Gravity.CENTER);
            }
        }
        // 更新身份被看选看码流
        RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
    }

    /**
     * Finishes the screen once the meeting connects. The toolbar menu is rebuilt when the call
     * turned into a conference or the media type differs from what the entry intent assumed.
     * Example: joined expecting video, meeting is audio, so it is rebuilt.
     */
    private void handleConfConnected(boolean isTransToConf) {
        HCLog.i(TAG, " handleConfConnected isTransferToConf: " + isTransToConf);

        if (mInMeetingView == null) {
            return;
        }

        // 判断是会议模式还是音频模式
        MeetingInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideo = true;
        if (confInfo != null) {
            isVideo = confInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        }
        AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();

        // 依据当前通话的音频或视频形式重构工具栏
        if (isTransToConf || (mIsVideoConf != isVideo)) {
            mInMeetingView.reloadToolbarMenu();
            mInMeetingView.updateSpeakerBtn(audioRouteType);
        }

        boolean isAudio = NativeSDK.getDeviceMgrApi().getMicState();
        mInMeetingView.updateMicBtn(!isAudio);

        mInMeetingView.updateConfInfo(confInfo);

        // 初始化按钮，后台隐藏、前台重建时，按钮刷新
        initSpeakerBtn();
        initCameraBtn();
        initShareBtn();
        initChatMessageLayout();

        // Re-enables the toolbar that the join paths and rejoin handling disabled.
        mInMeetingView.setConfToolbarEnable(true);
        // Video meetings leave the waiting-room fragment for the role strategy's video view and
        // follow the sensor orientation.
        if (isVideo) {
            if (mInMeetingView.getCurrentFragment() instanceof WaitingRoomFragment) {
                ConfRoleStrategyFactory.getStrategy().switchVideoView(mInMeetingView);
            }
            mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            mInMeetingView.enableOrientationListener(true);
        } else if (!mInMeetingView.getActivity().isFinishing() && !mInMeetingView.getActivity().isDestroyed()) {
            // 音频界面依旧有计时信息
            startConfTimer();
            // Audio path, taken only while the activity is alive: the duration timer starts and
            // the video page is cleared.
            mInMeetingView.setTransVideoBtnVisibility(View.GONE);
            if (confInfo != null) {
                mInMeetingView.setAudioConfTitle(confInfo.getConfSubject());
            }
            //入会后 需要开启接近传感器
            if (audioRouteType != AudioRouteType.AUDIO_ROUTE_SPEAK) {
                // The proximity monitor is started only when audio is not routed to the
                // loudspeaker.
                mInMeetingView.configProximityMonitoring();
            }
            mInMeetingView.enableOrientationListener(false);
            mInMeetingView.setAudioConfPageVisibility(View.VISIBLE);
            mInMeetingView.setAudioCallPageVisibility(View.GONE);
            mInMeetingView.setToolbarVisibility(View.VISIBLE);
            mInMeetingView.clearVideoPage();
        }
        // Clears the bottom tip with type code 4, the code the rejoin notice used.
        mInMeetingView.setBottomTipsParams("", 4);
    }

    /**
     * Return path for audio meetings. When someone else is sharing, the audio page hides and view
     * page 4 is shown in sensor orientation; the duration timer starts in both cases.
     */
    private void handleOtherConf(MeetingInfo confInfo) {
        if (mInMeetingView == null) {
            return;
        }
        if (confInfo != null) {
            mInMeetingView.setAudioConfTitle(confInfo.getConfSubject());
        }
        mInMeetingView.enableOrientationListener(false);
        // 获取其它人共享状态
        boolean isOtherSharing = ConfShareUtil.isOtherSharing();
        if (isOtherSharing) {
            mInMeetingView.setAudioConfPageVisibility(View.GONE);
            mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            mInMeetingView.switchViewPage(4);
            mInMeetingView.setConfToolbarEnable(true);
        } else {
            mInMeetingView.setAudioConfPageVisibility(View.VISIBLE);
        }
        // 刷新会议时长
        startConfTimer();
    }

    /**
     * The isWatch extra, default false, tells the role strategy how to build the video view when
     * going back to a video meeting.
     */
    private void handleVideoConf(Intent intent, MeetingInfo confInfo) {
        if (mInMeetingView == null) {
            HCLog.e(TAG, " handleVideoConf mInMeetingView is null ");
            return;
        }

        boolean isWatch = false;
        if (intent != null) {
            isWatch = intent.getBooleanExtra("isWatch", false);
        }
        ConfRoleStrategyFactory.getStrategy().initView(mInMeetingView, isWatch);
        mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        mInMeetingView.updateConfInfo(confInfo);
        mInMeetingView.enableOrientationListener(true);
        mInMeetingView.setConfToolbarEnable(true);
    }

    /**
     * 回到会议
     */
    @Override
    public void floatWindowReturnConf() {
        // On magic-window layouts the camera orientation follows the display rotation: 90 degrees
        // uses enumOf(1), 270 uses enumOf(3), and other rotations leave it; destroy resets it with
        // enumOf(0).
        if (mInMeetingView == null) {
            HCLog.e(TAG, "mInMeetingView is null");
            return;
        }

        if (LayoutUtil.isUseMagicWindow(Utils.getApp())) {
            int rotation = LayoutUtil.getCurrDispalyRotation(mInMeetingView.getActivity());
            if (rotation == Surface.ROTATION_90) {
                NativeSDK.getDeviceMgrApi().modifyCameraOrient(DeviceOrient.enumOf(1));
            } else if (rotation == Surface.ROTATION_270) {
                NativeSDK.getDeviceMgrApi().modifyCameraOrient(DeviceOrient.enumOf(3));
            } else {
                HCLog.i(TAG, "floatWindowReturnConf run else");
            }
        }
    }

    private void initExitBtn() {
        HCLog.i(TAG, " initExitBtn ");

        if (mInMeetingView != null) {
            // Anonymous joins get no exit button; every other join type shows it.
            if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
                //匿名入会中没有退出按钮
                mInMeetingView.setExitBtnVisibility(View.GONE);
            } else {
                mInMeetingView.setExitBtnVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The camera button appears only in video meetings, showing the live camera state, and is
     * disabled while ConfUIConfig flags low video bandwidth.
     */
    private void initCameraBtn() {
        HCLog.i(TAG, " initCameraBtn ");

        if (mInMeetingView != null) {
            MeetingInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            boolean isVideo = true;
            if (confInfo != null) {
                isVideo = (confInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
            }
            if (isVideo) {
                mInMeetingView.setCameraBtnVisibility(View.VISIBLE);
                // 更新摄像头按钮状态
                boolean isCameraOpen = NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON;
                mInMeetingView.updateCameraBtn(isCameraOpen);
                // 低带宽时摄像头按钮不可操作，置灰
                if (ConfUIConfig.getInstance().isLowVideoBw()) {
                    mInMeetingView.setCameraBtnEnable(false);
                } else {
                    mInMeetingView.setCameraBtnEnable(true);
                }
            } else {
                mInMeetingView.setCameraBtnVisibility(View.GONE);
            }
        }
    }

    /**
     * The two arguments set the visibility of two speaker controls: audio meetings show the first
     * and hide the second, video meetings the reverse.
     */
    private void initSpeakerBtn() {
        HCLog.i(TAG, " initSpeakerBtn ");

        if (mInMeetingView != null) {
            MeetingInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            boolean isVideo = true;
            if (confInfo != null) {
                isVideo = (confInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
            }
            if (!isVideo) {
                mInMeetingView.setSpeakerBtnVisibility(View.VISIBLE, View.GONE);
            } else {
                mInMeetingView.setSpeakerBtnVisibility(View.GONE, View.VISIBLE);
            }
        }
    }

    /**
     * Set-up for a meeting the user starts; with no conference present it routes away with result
     * -1 instead.
     */
    @Override
    public void startConfInitData(Intent intent) {
        if (mInMeetingView == null) {
            return;
        }

        if (!NativeSDK.getConfMgrApi().isInConf()) {
            goRouteOtherActivity(-1, null);
            HCLog.i(TAG, "leave InMeetingActivity for no conf exist");
            return;
        }

        waitingRoomHelper.updateWaitingCountView();

        String subject = "";
        boolean isVideo = true;
        boolean isOpenCamera = true;
        boolean isOpenMic = true;
        if (intent != null) {
            isVideo = intent.getBooleanExtra("isVideo", true);
            isOpenCamera = intent.getBooleanExtra("isOpenCamera", true);
            isOpenMic = intent.getBooleanExtra("isOpenMic", true);
            subject = intent.getStringExtra("subject");
        }
        mIsVideoConf = isVideo;
        mInMeetingView.setConfToolbarEnable(false);

        mInMeetingView.updateMicBtn(!isOpenMic);
        mInMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());

        if (isVideo) {
            ConfRoleStrategyFactory.getStrategy().switchVideoView(mInMeetingView);
            mInMeetingView.updateCameraBtn(isOpenCamera);
        } else {
            // A null subject keeps the existing audio title; an empty one is still applied here.
            if (subject != null) {
                mInMeetingView.setAudioConfTitle(subject);
            }
            mInMeetingView.enableOrientationListener(false);
            mInMeetingView.setAudioConfPageVisibility(View.VISIBLE);
            mInMeetingView.setSpeakerBtnVisibility(View.VISIBLE, View.GONE);
        }
        mInMeetingView.setToolbarVisibility(View.VISIBLE);

        // 聊天消息区域
        initChatMessageLayout();
    }

    @Override
    public void anonymousJoinConfInitData(Intent intent) {
        // A null intent returns before any UI is touched, toolbar included.
        if (intent == null) {
            return;
        }
        boolean isOpenMic = intent.getBooleanExtra("isOpenMic", true);
        boolean isOpenCamera = intent.getBooleanExtra("isOpenCamera", true);

        if (mInMeetingView != null) {
            // The exit button is hidden, matching initExitBtn for anonymous joins, and the toolbar
            // stays disabled until the meeting connects.
            mInMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            mInMeetingView.updateMicBtn(!isOpenMic);
            mInMeetingView.updateCameraBtn(isOpenCamera);
            mInMeetingView.setToolbarVisibility(View.VISIBLE);
            ConfRoleStrategyFactory.getStrategy().switchVideoView(mInMeetingView);
            mInMeetingView.setConfToolbarEnable(false);
            mInMeetingView.setExitBtnVisibility(View.GONE);
            initChatBtn();
            initAudienceJoinBtn();
            initWaitingRoomView();
            initChatMessageLayout();
        }
    }

    /**
     * In the waiting room the orientation follows the sensor and the toolbar is usable, with hands
     * and mic buttons taken from live SDK state.
     */
    private void initWaitingRoomView() {
        boolean isInWaitingRoom = isInWaitingRoom();
        if (isInWaitingRoom && (mInMeetingView != null)) {
            mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            mInMeetingView.enableOrientationListener(true);
            mInMeetingView.setConfToolbarEnable(true);
            mInMeetingView.updateHandsBtn(NativeSDK.getConfStateApi().getSelfHandup());
            mInMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
        }
    }

    /**
     * Only a meeting closed by another host shows a dialog here, and routing then happens from its
     * button with the SDK result value. Other end reasons only stop the foreground service in this
     * method.
     */
    @Override
    public void handleConfEnded(SDKERR result, ConfEndInfo confEndInfo) {
        HCLog.i(TAG, " handleConfEnded result: " + result);

        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);

        if ((mInMeetingView != null) && (confEndInfo != null) && confEndInfo.getIsClosedByOtherHost()) {
            mInMeetingView.showAlertDialog(String.format(Utils.getResContext().getString(R.string.hwmconf_host_ended_meeting), confEndInfo.getOtherHost()),
                Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                false, Gravity.CENTER,
                (dialog, button, newState) -> goRouteOtherActivity(result.getValue(),
                        Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_is_ended)));
        }
    }

    // 开启角色切换定时器
    private void startTimer() {
        // Cancelling first means a repeated START restarts the full 2-second window. The task runs
        // on the Timer's own thread after 2000 ms and shows the toast only if no new START has
        // arrived meanwhile.
        cancelTimer();

        if (mInMeetingView == null) {
            return;
        }

        mIsStartTimer = true;
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!mIsSwitchStart && mInMeetingView != null) {
                    mInMeetingView.setSwitchRoleOverlayViewVisibility(View.GONE);
                    mInMeetingView.showToast(mSwitchToast, 3000, Gravity.CENTER);
                }
                cancelTimer();
            }
        }, 2000);
    }

    private void cancelTimer() {
        // Clearing the flag first lets handleSwitchRoleNotify show later toasts directly again.
        mIsStartTimer = false;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void restoreAvcView() {

    }

    @Override
    public void showFloatWindow() {

    }

    /**
     * Observes only message key 400011, whose object viewDataChanged expects to be a
     * WatchInfoModel.
     */
    @Override
    public void registerListenerService() {
        HCLog.i(TAG, " registerListenerService " + this);

        /*
         * action = 400011 (选看), obj = WatchInfoModel
         */
        ConfMsgHandler.getInstance().registerObserver(400011, this);
    }

    @Override
    public void unRegisterListenService() {
        // Removes this observer from every key it was registered for.
        HCLog.i(TAG, " unRegisterListenService " + this);
        ConfMsgHandler.getInstance().unregistDataChangeListenerObj(this);
    }

    /**
     * viewdatachanged回调函数（被观察者通知观察者的方法）
     *
     * @param indKey Object
     * @param obj Object
     */
    @Override
    public void viewDataChanged(int indKey, Object obj) {
        // Only key 400011 is handled; it goes to handleWatch, and any other key or object type is
        // just logged.
        switch (indKey) {
            case 400011:
                if (obj instanceof WatchInfoModel) {
                    WatchInfoModel watchInfoModel = (WatchInfoModel) obj;
                    handleWatch(watchInfoModel);
                } else {
                    HCLog.e(TAG, "receive CONF_HANDLE_WATCH, obj is not WatchInfoModel:" + obj);
                }
                break;

            default :
                HCLog.e(TAG, "viewDataChanged, may miss handle this msg, indKey is " + indKey);
                break;
        }
    }

    /***
     * 进入后台时执行的函数回调
     *
     * @param appState 进入时的状态是前台还是后台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(ApplicationState appState) {
        // Foreground and background changes are ignored until the meeting is connected.
        if (!NativeSDK.getConfStateApi().getConfIsConnected()) {
            return;
        }

        if (appState.getState() == ApplicationState.State.BACKGROUND) {
            // 进入后台
            handleEnterBackground();
        } else {
            // 进入前台
            handleEnterForeground();
        }
    }

    /**
     * Marks the view for restoring when the app returns, unless something is being shared or float
     * permission is missing.
     */
    private void handleEnterBackground() {
        HCLog.i(TAG, " handleEnterBackground ");

        boolean isShare = NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
        if (isShare) {
            return;
        }

        if (!FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            return;
        }

        isNeedRestoreView = true;
    }

    /**
     * Restores only for video meetings that were marked on backgrounding, clearing the mark first.
     * Rendering is switched off around the restore; SVC meetings use the role strategy and others
     * use restoreAvcView.
     */
    private void handleEnterForeground() {
        HCLog.i(TAG, " handleEnterForeground ");

        MeetingInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideo = true;
        boolean isSVC = true;
        if (confInfo != null) {
            isVideo = confInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
            isSVC = confInfo.getIsSvc();
        }
        if (!isVideo) {
            return;
        }

        if (!isNeedRestoreView) {
            return;
        }
        isNeedRestoreView = false;

        RenderManager.getIns().controlRender(3, false);
        if (isSVC) {
            ConfRoleStrategyFactory.getStrategy().restoreView(mInMeetingView);
        } else {
            restoreAvcView();
        }
        RenderManager.getIns().controlRender(3, true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeJoinConfFailedNotify(JoinConfFailedState joinConfFailedState) {
        // The sticky event is removed at once, so each failure is handled a single time even by
        // later subscribers.
        EventBus.getDefault().removeStickyEvent(joinConfFailedState);
        boolean isConfExist = NativeSDK.getConfMgrApi().isInConf();
        boolean isCallExist = PrivateNativeSDK.getPrivateCallApi().isInCall();
        HCLog.i(TAG, " subscribeJoinConfFailedNotify isConfExist: " + isConfExist + " isCallExist: " + isCallExist);
        // A conference or call that still exists means the failure no longer applies.
        if (isConfExist || isCallExist) {
            return;
        }

        String err = ErrorMessageFactory.create(joinConfFailedState.getResult());
        // A timeout shows the quick-feedback dialog when the strategy enables it, and otherwise
        // routes away with the timeout code.
        if (joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_TIMEOUT) {
            ConfUI.getInstance();
            if (ConfUI.getQuickFeedbackDialogStrategy().isShowQuickFeedbackDialog()) {
                //开启快速反馈场景
                showQuickFeedbackDialog(err);
            } else {
                goRouteOtherActivity(SDKERR.SDK_CONFCTRL_TIMEOUT.getValue(),
                    joinConfFailedState.getDesc());
            }
            return;
        }

        // A known error text clears the stored anonymous meeting data and shows a dialog; an empty
        // text routes away with the result code directly.
        if (!TextUtils.isEmpty(err)) {
            HCLog.i(TAG, " subscribeJoinConfFailedNotify err " + err);
            // 会清除匿名的会议信息(例如camera)
            ConfUI.getInstance()
                .getInMeetingDifferenceHandle()
                .dealAnonymouseErrorInfo(true);

            showJoinConfFailedDialog(joinConfFailedState, err);
        } else {
            goRouteOtherActivity(joinConfFailedState.getResult().getValue(), joinConfFailedState.getDesc());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(DataShareState dataShareState) {
        HCLog.i(TAG, " subscribeDataShareState dataShareState " + dataShareState.getState().name());
        // Starting a share clears the speaker tip; stopping rebuilds it from the live speaker
        // list.
        if (dataShareState.getState() == DataShareState.State.START) {
            // 共享
            setSpeakerBottomTips(null);
        } else if (dataShareState.getState() == DataShareState.State.STOP) {
            // 停止共享
            List<ConfSpeaker> speakerList = NativeSDK.getConfStateApi().getSpeakerList();
            setSpeakerBottomTips(speakerList);
        }
    }

    private void showJoinConfFailedDialog(JoinConfFailedState joinConfFailedState, String err) {
        if (mInMeetingView != null) {
            // A communal-conference error routes away at once. Anonymous joins refused by the
            // three access errors get a dialog offering login, but only when the package name
            // matches a fixed value. Every other error gets an acknowledge dialog.
            if (joinConfFailedState.getResult() == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
                goRouteOtherActivity(0, null);
            } else if (ConfRouter.ACTION_ANONYMOUS_JOIN_CONF.equals(ConfRouter.getJoinConfType())
                && (joinConfFailedState.getResult() == SDKERR.CMS_CONF_NOT_ALLOW_ANONYMOUS
                || joinConfFailedState.getResult() == SDKERR.CMS_CONF_ONLY_ALLOW_USER_IN_ORG
                || joinConfFailedState.getResult() == SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED)
                && Utils.getApp().getPackageName().equals("com.huawei.CloudLink")) {
                mInMeetingView.showBaseDialog(err, Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str),
                    (dialog, button, newState) -> doLeaveConf(dialog),
                    Utils.getResContext().getString(R.string.hwmconf_goto_login),
                    (dialog, which, text) -> mInMeetingView.goRouteLoginActivity());
            } else {
                mInMeetingView.showAlertDialog(err,
                    Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                    false, 3,
                    (dialog, button, newState) -> doLeaveConf(dialog));
            }
        }
    }

    /**
     * Routes with the notified result and no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeGoRouteOtherActivityNotify(GoRouteOtherActivityNotify notify) {
        goRouteOtherActivity(notify.getResult(), null);
    }

    /**
     * The share button is always shown. An unsupported share mode locks it; a connected share
     * channel shows sharing as active or applies the lock state and enables the button; an
     * unconnected channel leaves the state as it was.
     */
    private void initShareBtn() {
        HCLog.i(TAG, " initShareBtn ");
        if (mInMeetingView == null) {
            return;
        }
        // 显示共享按钮
        mInMeetingView.setShareBtnVisibility(View.VISIBLE);
        ConfShareMode shareMode = NativeSDK.getConfStateApi().getSelfShareMode();
        if (shareMode == ConfShareMode.MODE_NOT_SUPPORT_SHARE) {
            HCLog.i(TAG, "initShareBtn set share menu locked");
            mInMeetingView.setShareLockStatus(true);
        } else {
            // 刷新共享按钮状态
            ShareConnectStatus shareConnectStatus = NativeSDK.getConfShareApi().getShareConnectStatus();
            if (ShareConnectStatus.SHARE_CONNECTED_SUCCESS == shareConnectStatus) {
                boolean isSharing = NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
                if (isSharing) {
                    // 如果分享中，一直为开启状态
                    mInMeetingView.updateShareBtn(true);
                } else {
                    mInMeetingView.updateShareBtn(false);
                    boolean isLock = NativeSDK.getConfStateApi().getConfIsShareLocked();
                    mInMeetingView.setShareLockStatus(isLock);
                }
                mInMeetingView.setShareBtnEnable(true);
            } else {
                HCLog.i(TAG, " initShareBtn run else");
            }
        }
    }

    private void initAudienceJoinBtn() {
        HCLog.i(TAG, " initAudienceJoinBtn ");
        if (mInMeetingView != null) {
            boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
            boolean isConfPaused = NativeSDK.getConfStateApi().getConfIsPaused();
            // The button is active only when the audience can watch, meaning join allowed and not
            // paused.
            mInMeetingView.updateAudienceJoinBtn(!isConfPaused && isAllowAudienceJoin);
        }
    }

    /**
     * 打开启或不启聊天按钮，同时更新全员开启或禁用聊天
     */
    private void initChatBtn() {
        // Chat is enabled only when the IM group id parses to a positive number; a missing or
        // unparsable id becomes 0, which disables it.
        HCLog.i(TAG, " initChatBtn ");
        if (mInMeetingView != null) {
            MeetingInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            long confImGroup = 0;
            if (confInfo != null) {
                confImGroup = StringUtil.string2Long(confInfo.getImGroupId(), 0);
            }
            mInMeetingView.setChatBtnEnable(confImGroup > 0);
            mInMeetingView.updateChatMenuStatus(NativeSDK.getConfStateApi().getConfIsForbiddenChat());
        }
    }

    /**
     * 隐藏或显示底部消息广播区域
     */
    final void initChatMessageLayout() {

        // Chat message layers are hidden for a webinar audience that may not join while not
        // paused, for the waiting room, or without an IM group. Otherwise they are hidden when
        // TupConfig does not need chat, or set from the saved reminder preference, whose default
        // is the bullet screen.
        boolean isConfPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isEnterWaitingRoom = NativeSDK.getConfStateApi().getConfIsEnterWaitingRoom();
        boolean isWebinarConf = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        long imGroupId = 0;
        if (meetingInfo != null) {
            imGroupId = StringUtil.string2Long(meetingInfo.getImGroupId(), 0);
        }

        HCLog.i(TAG, "isConfPaused: " + isConfPaused
            + " isAudience: " + isAudience
            + " isAllowAudienceJoin: " + isAllowAudienceJoin
            + " isConfPaused: " + isConfPaused
            + " isEnterWaitingRoom: " + isEnterWaitingRoom
            + " imGroupId: " + imGroupId);
        // 没有聊天群ID，不提供聊天
        // 或者旁观者且不允许旁观者进入且未暂停
        // 或者旁观者在等候室
        if ((isWebinarConf && isAudience && !isAllowAudienceJoin && !isConfPaused)
            || isEnterWaitingRoom || imGroupId == 0) {
            mInMeetingView.setBulletScreenLayoutVisibility(View.GONE);
            mInMeetingView.setBottomChatShow(false);
            return;
        }

        if (!TupConfig.isNeedConfChat()) {
            mInMeetingView.setBulletScreenLayoutVisibility(View.GONE);
            mInMeetingView.setBottomChatShow(false);
        } else {
            if (null != mInMeetingView) {
                int remindId = PreferenceUtils.read("mjet_preferences",
                    "chat_message_remind", ChatMessageRemindType.BULLET_SCREEN.getId(),
                    mInMeetingView.getActivity());
                HCLog.i(TAG, "chatMessageRemindId: " + remindId);
                setChatRemindMethod(remindId);
            }
        }
    }

    /**
     * The bullet screen and bottom chat are mutually exclusive: bullet screen, chat bubble, or
     * neither for any other id.
     */
    private void setChatRemindMethod(int remindId) {
        if (remindId == ChatMessageRemindType.BULLET_SCREEN.getId()) {
            mInMeetingView.setBulletScreenLayoutVisibility(View.VISIBLE);
            mInMeetingView.setBottomChatShow(false);
        } else if (remindId == ChatMessageRemindType.CHAT_BUBBLE.getId()) {
            mInMeetingView.setBulletScreenLayoutVisibility(View.GONE);
            mInMeetingView.setBottomChatShow(true);
        } else {
            mInMeetingView.setBulletScreenLayoutVisibility(View.GONE);
            mInMeetingView.setBottomChatShow(false);
        }
    }

    /**
     * Redraws the recording indicator, then shows the interpretation badge only while
     * interpretation is open.
     */
    private void initTipsLayout() {
        if (mInMeetingView == null) {
            return;
        }
        mInMeetingView.setRecordingView();
        if (!NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened()) {
            mInMeetingView.setInterpretingTipVisibility(View.GONE);
        } else {
            processInterpretBar();
        }
    }

    /**
     * 底部操作tips的显示的最大宽度
     */
    private int getMaxWidthOfBottomTips() {
        // The short screen edge minus 236 dp. Example: a 1080 px short edge at density 3 gives
        // 1080 - 708 = 372 px.
        int screenWidth = LayoutUtil.getScreenShortEdge(Utils.getResContext());
        return screenWidth - DensityUtil.dp2px(236.0F);
    }

    /**
     * 定时更新会议时长
     */
    private void startConfTimer() {
        // Ticks start at once and repeat every second; each tick posts to the global handler,
        // which reads the duration and updates the view only while it exists.
        if (service == null) {
            service = Executors.newScheduledThreadPool(1);
        }
        service.scheduleAtFixedRate(() -> ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
            if (mInMeetingView != null) {
                int time = NativeSDK.getConfStateApi().getConfDuration();
                mInMeetingView.updateConfDuration(time);
            }
        }), 0, 1, TimeUnit.SECONDS);
    }

    private void stopConfTimer() {
        if (service != null) {
            // The tick is posted to the handler, so one already posted may still run after
            // shutdown; it is harmless once the view is null.
            service.shutdown();
            service = null;
        }
    }

    /**
     * An empty error text shows nothing. Otherwise the text plus feedback tips goes into a dialog
     * where both buttons leave the meeting, and the confirm button also opens the feedback screen
     * if the strategy still allows it.
     */
    private void showQuickFeedbackDialog(String err) {
        if (TextUtils.isEmpty(err)) {
            return;
        }
        String feedbackMsg = err + Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_app_feedback_message_tips);
        HCLog.i(TAG, " showQuickFeedbackDialog err " + feedbackMsg);
        // 会清除匿名的会议信息(例如camera)
        ConfUI.getInstance().getInMeetingDifferenceHandle().dealAnonymouseErrorInfo(true);
        if (mInMeetingView != null) {
            mInMeetingView.showBaseDialog(feedbackMsg,
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_app_cancel),
                (dialog, button, newState) -> doLeaveConf(dialog),
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str),
                (dialog, button, newState) -> {
                    doLeaveConf(dialog);
                    // 跳转到应用扩展层的快速反馈界面
                    if (ConfUI.getQuickFeedbackDialogStrategy().isShowQuickFeedbackDialog()) {
                        ConfUI.getQuickFeedbackDialogStrategy().gotoFeedbackActivity("", feedbackMsg);
                    }
                });
        }
    }

    /**
     * Clears the stored anonymous data with false, unlike the true passed when the error dialogs
     * open, then dismisses the dialog and routes away with result 0 and the exit message.
     */
    final void doLeaveConf(Dialog dialog) {
        // 会清除匿名的会议信息(例如camera)
        ConfUI.getInstance().getInMeetingDifferenceHandle().dealAnonymouseErrorInfo(false);
        dialog.dismiss();
        //出错弹框中关闭会议界面就是用户主动退出了本次会议
        goRouteOtherActivity(0, Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_exit));
    }
}
