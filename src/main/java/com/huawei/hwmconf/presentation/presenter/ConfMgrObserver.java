/*
 * Turns conference-management notifications from the native SDK (connect, incoming call, incoming
 * error, end, rejoin, anonymous logout and waiting room) into UI, ringing, foreground-service and
 * history changes. Like the control observer, one instance is built lazily by a holder class and
 * registers itself with the SDK in its constructor. Connecting starts the foreground service and
 * saves the meeting into a history list; ending stops the service and media player, clears
 * ConfUIConfig meeting resources and posts JoinConfFailedState on EventBus for other screens.
 * History is read from and written to either the user-scoped or the system-scoped DAO, chosen by
 * the same ConfRouter join-type test for both steps.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.login.LogoutUtil;
import com.huawei.hwmchat.ImChatManager;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.board.BoardProjectionReceiver;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState;
import com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.util.MediaUtil;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.dao.impl.ConfUserDaoImpl;
import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;
import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfMgrObserver extends ConfMgrNotifyCallback {
    private static final String TAG = ConfMgrObserver.class.getSimpleName();

    /**
     * When non-null, it is unregistered from the application context at meeting end and then set
     * to null, so a second end notification does not unregister it twice.
     */
    private BoardProjectionReceiver projectionReceiver;

    private ConfMgrObserver() {
        init();
    }

    public static ConfMgrObserver getInstance() {
        return ConfMgrObserverHolder.INSTANCE;
    }

    private static class ConfMgrObserverHolder {
        /**
         * Holder idiom: the instance, and with it the SDK registration, is created once on the
         * first getInstance call.
         */
        private static final ConfMgrObserver INSTANCE = new ConfMgrObserver();
    }

    private void init() {
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(this);
    }

    @Override
    public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
        HCLog.i(TAG, " recv onConfConnectedNotify ");
        // The call is now connected, so stored incoming-call data is cleared and the meeting start
        // time is recorded.
        ConfUIConfig.getInstance().clearIncomingCall();
        ConfUIConfig.getInstance().setStartTime(System.currentTimeMillis());
        // The beauty preference is read asynchronously and applied to the device; a read error is
        // only logged, so beauty stays as the SDK left it.
        HWMBizSdk.getPrivateConfigApi().isOpenBeauty().subscribe(isOpenBeauty -> {
            NativeSDK.getDeviceMgrApi().enableBeauty(isOpenBeauty);
        }, t -> HCLog.e(TAG, "onConfConnectedNotify isOpenBeauty error " + t));
        // Marks a call as active; onConfEndedNotify sets this back to false.
        ConfUI.getInstance().getInMeetingDifferenceHandle().setCurrentCallState(true);
        ConfUIConfig.getInstance().refreshSharingLockEnable();
        ConfUIConfig.getInstance().refreshOutgoingShowNumber();
        ForegroundServiceUtil.startForegroundService(Utils.getApp());

        // The VMR id is preferred for history: VMR id "123" with conf id "456" saves "123", while
        // an empty VMR id saves "456".
        if (confConnectedInfo != null) {
            saveConfHistory(!TextUtils.isEmpty(confConnectedInfo.getVmrConfId()) ?
                    confConnectedInfo.getVmrConfId() : confConnectedInfo.getConfId(), confConnectedInfo.getConfSubject());
        }

        if (TupConfig.isNeedConfChat()) {
            // The returned instance is discarded; the call matters only for whatever obtaining the
            // chat manager does when conference chat is enabled.
            ImChatManager.getInstance();
        }
    }

    @Override
    public void onConfIncomingNotify(ConfIncommingInfo confIncommingInfo) {
        if (confIncommingInfo == null) {
            HCLog.i(TAG, "receive conf but confIncommingInfo is null");
            return;
        }

        HWMIncomingAnswerType incomingAnswerType = ConfUI.getInComingHandle().answerTypeOnConfIncoming();
        HCLog.i(TAG, "recv onConfIncommingNotify incomingAnswerType: " + incomingAnswerType +
                " confMediaType: " + confIncommingInfo.getConfMediaType());

        // Auto-decline rejects by the incoming handle and shows no UI; both results are only
        // logged.
        if (HWMIncomingAnswerType.HWM_IMCOMING_AUTO_DECLINE == incomingAnswerType) {
            NativeSDK.getConfMgrApi().rejectConf(confIncommingInfo.getConfHandle(), new SdkCallback<Void>() {
                @Override
                public void onFailed(SDKERR retCode) {
                    HCLog.i(TAG, " rejectConf onFailed retCode: " + retCode);
                }

                @Override
                public void onSuccess(Void aVoid) {
                    HCLog.i(TAG, " rejectConf onSuccess ");
                }
            });
            return;
        }

        Activity activity = HCActivityManager.getInstance().getResumeActivity();
        // A resumed meeting screen is finished before the incoming-call route is opened.
        if (activity instanceof InMeetingBaseActivity) {
            activity.finish();
        }

        ConfUIConfig.getInstance().setConfIncoming(true);
        boolean isAutoAnswer = HWMIncomingAnswerType.HWM_INCOMING_AUTO_ANSWER == incomingAnswerType;
        ConfRouter.actionNewIncomingConfEx(confIncommingInfo, isAutoAnswer);
        // Ringing is skipped only for auto-answer while some activity is resumed; auto-answer with
        // no resumed activity still rings.
        if (isAutoAnswer && HCActivityManager.getInstance().getResumeActivity() != null) {
            HCLog.i(TAG, " do not ring since  isAutoAnswer is true");
            return;
        }

        // Both the ring setting and the vibration setting must be read before the notice can be
        // played, hence the nested subscriptions; an error in either only logs and nothing plays.
        HWMBizSdk.getPrivateConfigApi().isCallCommingRing().subscribe(isCallCommingRing -> {
            HWMBizSdk.getPrivateConfigApi().isOpenShock().subscribe(isOpenShock -> {
                MediaUtil.getInstance().playCallRingNoticeBySystemAndAppSetting(isCallCommingRing, isOpenShock);
            }, e -> HCLog.e(TAG, " isCallCommingRing " + e.toString()));
        }, error -> HCLog.e(TAG, " isCallCommingRing " + error.toString()));
    }

    @Override
    public void onConfIncommingErrorNotify(SDKERR result, String reasonDesc) {
        HCLog.i(TAG, " onConfIncommingErrorNotify result: " + result + " reasonDesc: " + reasonDesc);
        // Only the port-detection failure is handled; any other result code is just logged above.
        if (result == SDKERR.SDK_SVN_DETECT_FAILED) {
            // A dialog needs an activity, so with no current activity the same text falls back to
            // a centered 5-second toast.
            if (HCActivityManager.getInstance().getCurActivity() != null) {
                ConfUI.getInstance().getiBaseDailogHandle().confirmAlertDialog(
                        Utils.getResContext().getString(R.string.hwmconf_incoming_call_detect_port_fail), Utils
                                .getResContext().getString(R.string.hwmconf_record_end_i_know), Gravity.CENTER,
                        (dialog, button, which) -> {
                            dialog.dismiss();
                        }, HCActivityManager.getInstance().getCurActivity());
            } else {
                HCLog.i(TAG, " onConfIncommingErrorNotify getCurActivity is null!");
                showToast(Utils.getResContext().getString(R.string.hwmconf_incoming_call_detect_port_fail), 5000, Gravity.CENTER);
            }
        }
    }

    /**
     * onConfEnded
     *
     * @param sdkerr SDKERR
     */
    @Override
    public void onConfEndedNotify(SDKERR sdkerr, String conID, ConfEndInfo confEndInfo) {
        HCLog.i(TAG, " onConfEndedNotify reason: " + sdkerr);
        // The call-state flag is cleared before the end handling, and the receiver is unregistered
        // after it.
        ConfUI.getInstance().getInMeetingDifferenceHandle().setCurrentCallState(false);
        handleConfEnded(sdkerr, confEndInfo);
        if (projectionReceiver != null) {
            Utils.getApp().unregisterReceiver(projectionReceiver);
            projectionReceiver = null;
        }
    }

    /**
     * onStartRejoinConf
     */
    @Override
    public void onStartReJoinConfNotify(LeaveConfMode reason) {
        handleRecallNotify(reason);
    }

    private void handleRecallNotify(LeaveConfMode reason) {
        HCLog.i(TAG, " onRecallNotify ");
        // Marks the meeting as rejoining, resets the watched lock user to 0 and removes all
        // screen-share float windows.
        ConfUIConfig.getInstance().setRecall(true);
        ConfUIConfig.getInstance().setWatchLockUserId(0);
        FloatWindowsManager.getInstance().removeAllScreenShareFloatWindow(Utils.getApp());
        // The rejoin toast appears only while the meeting is in video or audio float mode and the
        // rejoin was caused by MODE_NOSTREAM.
        if ((FloatWindowsManager.getInstance().isVideoFloatMode() || FloatWindowsManager.getInstance().isAudioFloatMode())
                && reason == LeaveConfMode.MODE_NOSTREAM) {
            showToast(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_start_recall),
                    5000, Gravity.CENTER);
        }
    }

    /**
     * 匿名入会logout通知
     * @param result SDKERR
     * @param reason String
     */
    @Override
    public void onAnonyJoinConfLogoutNotify(SDKERR result, String reason) {
        handleAnonymousJoinConfLogoutNotify();
    }

    private void handleAnonymousJoinConfLogoutNotify() {
        HCLog.i(TAG, " handleAnonymousJoinConfLogoutNotify ");
        clearCommonResource();
    }

    /**
     * Anonymous joins end with a full logout data clear.
     */
    private void clearCommonResource() {
        LogoutUtil.logoutClearData();
    }

    private void handleConfEnded(SDKERR reason, ConfEndInfo confEndInfo) {
        // Dispatch by end reason: host hang-up, meeting stopped, and a communal-conflict case
        // handed to JoinConfHelper; every other reason goes to the generic branch.
        if (reason == SDKERR.SDK_CONFCTRL_CONF_END_CHAIR_HANGUP) {
            hangupByHost(reason);
        } else if (reason == SDKERR.SDK_CONFCTRL_CONF_END_STOP_CONF) {
            confIsEnded(reason, confEndInfo);
        } else if (reason == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
            JoinConfHelper.joinConfConflict(confEndInfo);
        } else {
            // The generic branch toasts only in float mode, using the error text for the reason or
            // a generic exit text when that is empty.
            if (FloatWindowsManager.getInstance().isVideoFloatMode() || FloatWindowsManager.getInstance().isAudioFloatMode()) {
                String failMsg = ErrorMessageFactory.createErrorMsg(reason);
                showToast(TextUtils.isEmpty(failMsg)
                                ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_exit)
                                : failMsg,
                        2000, Gravity.CENTER);
            }
            //粘性事件，后注册的订阅者也能收到
            EventBus.getDefault().postSticky(new JoinConfFailedState(reason, Utils.getResContext().getString(
                    com.huawei.cloudlink.permission.R.string.hwmconf_is_ended)));
        }
        // Cleanup runs for every reason after the branch, including when confIsEnded returns early
        // for lack of an activity.
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
        MediaUtil.getInstance().stopPlayer();
        ConfUIConfig.getInstance().clearConfUIResource();
    }

    private void confIsEnded(SDKERR reason, ConfEndInfo confEndInfo) {
        // Stopped by this side: toast plus a non-sticky event; closed by another host: a
        // non-cancelable dialog naming that host, with no event posted.
        if (!confEndInfo.getIsClosedByOtherHost()) {
            showToast(Utils.getResContext().getString(R.string.hwmconf_reason_stop_conf_hangup), 2000,
                    Gravity.CENTER);
            EventBus.getDefault()
                    .post(new JoinConfFailedState(reason, Utils.getResContext().getString(R.string.hwmconf_is_ended)));
        } else {
            Activity activity = HCActivityManager.getInstance().getCurActivity();
            // Without an activity the dialog cannot be built, so nothing is shown in this branch.
            if (activity == null) {
                HCLog.e(TAG, "no activity exists now");
                return;
            }

            new BaseDialogBuilder(activity)
                    .setMessage(String.format(
                            Utils.getResContext().getString(R.string.hwmconf_host_ended_meeting), confEndInfo.getOtherHost()))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                            (dialog, button, which) -> dialog.dismiss())
                    .show();
        }
    }

    private void showToast(String content, int duration, int gravity) {
        ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                .setmText(content)
                .setmDuration(duration)
                .setmGravity(gravity)
                .showToast();
    }

    private void hangupByHost(SDKERR error) {
        // The removed-attendees flag stays true for 2500 ms and is then reset on the main thread.
        ConfUIConfig.getInstance().setRemoveAttendeesShow(true);
        HwmContext.getInstance().runOnMainThread(() -> ConfUIConfig.getInstance().setRemoveAttendeesShow(false), 2500L);
        showToast(Utils.getResContext().getString(R.string.hwmconf_reason_chair_hangup), 2000, Gravity.CENTER);
        // The event carries an empty message, unlike the other end reasons.
        EventBus.getDefault().post(new JoinConfFailedState(error, ""));
    }

    private void saveConfHistory(String confId, String subject) {
        if (TextUtils.isEmpty(confId)) {
            HCLog.e(TAG, " onConfInfoNotify confId is empty ");
            return;
        }

        // History is kept only for joins by VMR, by id or anonymously; other join types save
        // nothing.
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_JOIN_BY_VMR)
                || ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_JOIN_BY_ID)
                || ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            HCLog.i(TAG, " saveConfList confId: " + confId + " subject: " + StringUtil.formatName(subject));
            // The list is loaded and rebuilt on a worker thread, and the save result is logged on
            // the main thread.
            getConfListDaoModel().observeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .flatMap(confListDaoModel -> {
                        ConfListDaoModel saveConfListDaoModel = new ConfListDaoModel();
                        List<ConfInfoDaoModel> confInfoDaoModels = new ArrayList<>();
                        if (confListDaoModel != null && confListDaoModel.getConfInfoDaoModels() != null) {
                            Iterator<ConfInfoDaoModel> iterator = confListDaoModel.getConfInfoDaoModels().iterator();
                            // Entries with the same id are removed and the new entry is put first,
                            // so the newest meeting leads with no duplicate: [A, B, C] joining B
                            // gives [B with the new subject, A, C].
                            while (iterator.hasNext()) {
                                if (iterator.next().getConfId().equals(confId)) {
                                    iterator.remove();
                                }
                            }
                            confInfoDaoModels.addAll(confListDaoModel.getConfInfoDaoModels());
                        }
                        confInfoDaoModels.add(0, new ConfInfoDaoModel(subject, confId));
                        saveConfListDaoModel.setConfInfoDaoModels(confInfoDaoModels);

                        // The write goes to the same store as the read in getConfListDaoModel: VMR
                        // and id joins use the user DAO, and anonymous joins use the system DAO.
                        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_JOIN_BY_VMR)
                                || ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_JOIN_BY_ID)) {
                            return ConfUserDaoImpl.getInstance(Utils.getApp()).saveConfList(saveConfListDaoModel);
                        } else {
                            return ConfSysDaoImpl.getInstance(Utils.getApp()).saveConfList(saveConfListDaoModel);
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                HCLog.i(TAG, " saveConfList result: " + String.valueOf(result));
            }, error -> {
                HCLog.e(TAG, error.toString());
            });
        }
    }

    private Observable<ConfListDaoModel> getConfListDaoModel() {
        // Must keep the same join-type test as saveConfHistory, or the list would be read from one
        // store and written to the other.
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_JOIN_BY_VMR) || ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_JOIN_BY_ID)) {
            return ConfUserDaoImpl.getInstance(Utils.getApp()).queryConfList();
        } else {
            return ConfSysDaoImpl.getInstance(Utils.getApp()).queryConfList();
        }
    }

    @Override
    public void onIsEnterWaitingRoomNotify(boolean isEnterWaiting) {
        if (isEnterWaiting) {
            showToast(Utils.getResContext().getString(R.string.hwmconf_waiting_room_you_move_to_waiting_room_by_host), 2000, Gravity.CENTER);
            Activity activity = HCActivityManager.getInstance().getCurActivity();
            // Meeting sub-screens are closed, but the main meeting screen is kept, before
            // returning to the meeting view for the waiting room.
            if (activity != null && activity instanceof InMeetingBaseActivity && !(activity instanceof InMeetingActivity)) {
                HCLog.i(TAG, "onIsEnterWaitingRoomNotify getCurActivity : " + activity.getClass().getSimpleName());
                activity.finish();
            }
            FloatWindowsManager.getInstance().removeAllScreenShareFloatWindow(Utils.getApp());
            ConfRouter.returnToConf();
        } else {
            // Leaving the waiting room redraws the local video window in crop mode.
            RenderManager.getIns().updateVideoWindow(1, RenderManager.getIns()
                            .getLocalCallIndex(),
                    VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP);
        }
    }
}
