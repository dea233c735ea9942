/*
 * Handles a conference join that is blocked by a conflicting conference. Either public entry point
 * copies the join details from a failed-join or conference-end result into a new join request
 * flagged to stop the conflicting conference. The shared private path then shows a dialog on the
 * current activity. The owner of the conflicting conference may confirm, which retries the join
 * directly through the private SDK; its callback sends success to the router and failure to a
 * dialog or toast. Anyone else can only acknowledge, which reports the join as failed.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.vmrdialog.VmrConflictDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.ConfInviteMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinConfParam;
import com.huawei.hwmsdk.model.result.ConfConflictInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import org.greenrobot.eventbus.EventBus;

public class JoinConfHelper {
    private static final String TAG = JoinConfHelper.class.getSimpleName();

    /**
     * Entry point for a failed join result. When the result or its conflict info is null, it logs
     * and returns, so no dialog is shown and no failure event is posted.
     */
    public static void joinConfConflict(JoinConfFailedInfo param) {
        if (param == null || param.getConflictInfo() == null) {
            HCLog.e(TAG, " joinConfConflict param or conflictInfo is null");
            return;
        }

        // The rebuilt request copies the original access number, ID, password, server type and
        // media flags. It forces the normal invite mode and sets the stop-conflict flag that the
        // confirm path sends when it retries the join.
        JoinConfParam joinConfParam = new JoinConfParam()
                .setConfAccessNum(param.getAccessNumber())
                .setConfId(param.getConfId())
                .setConfPassword(param.getConfPwd())
                .setIsVideoConf(param.getIsVideoConf())
                .setIsMicOn(param.getIsMicOn())
                .setIsCamOn(param.getIsCamOn())
                .setInviteMode(ConfInviteMode.CONF_INVITE_NORMAL)
                .setConfServerType(param.getConfServerType())
                .setIsStopConflictConf(true);

        ConfConflictInfo confConflictInfo = param.getConflictInfo();
        // The usage counter is tagged with the name of the conflicting conference's owner.
        Foundation.getUTHandle().addUTActionCounter("ut_event_vmr_conf_conflict", null,
                confConflictInfo.getConflictConfOwnerName());
        joinConfConflict(joinConfParam, confConflictInfo);
    }

    /**
     * Same as the failed-join overload but fed from a conference-end result; the field mapping is
     * identical, so a change to one usually belongs in both.
     */
    public static void joinConfConflict(ConfEndInfo param) {
        if (param == null || param.getConflictInfo() == null) {
            HCLog.e(TAG, " joinConfConflict param or conflictInfo is null");
            return;
        }

        JoinConfParam joinConfParam = new JoinConfParam()
                .setConfAccessNum(param.getAccessNumber())
                .setConfId(param.getConfId())
                .setConfPassword(param.getConfPwd())
                .setIsVideoConf(param.getIsVideoConf())
                .setIsMicOn(param.getIsMicOn())
                .setIsCamOn(param.getIsCamOn())
                .setInviteMode(ConfInviteMode.CONF_INVITE_NORMAL)
                .setConfServerType(param.getConfServerType())
                .setIsStopConflictConf(true);

        ConfConflictInfo confConflictInfo = param.getConflictInfo();
        Foundation.getUTHandle().addUTActionCounter("ut_event_vmr_conf_conflict", null,
                confConflictInfo.getConflictConfOwnerName());
        joinConfConflict(joinConfParam, confConflictInfo);
    }

    private static void joinConfConflict(JoinConfParam param, ConfConflictInfo confConflictInfo) {
        Foundation.getUTHandle().addUTActionCounter("ut_event_vmr_conf_conflict", null,
                confConflictInfo.getConflictConfOwnerName());
        // Only the owner of the conflicting conference is offered the force-end choice; anyone
        // else is just told who is holding the meeting.
        if (confConflictInfo.getIsConflictConfOwner()) {
            new VmrConflictDialogBuilder(HCActivityManager.getInstance().getCurActivity())
                    .setConfTheme(confConflictInfo.getConflictConfSubject())
                    .setConfId(StringUtil.formatConfId(param.getConfId()))
                    .setCanceledOnTouchOutside(false)
                    .setCancelButtonParams((dialog, button, index) -> {
                        // Declining clears the conference UI resources and posts a join failure
                        // event with CMS_ONLINE_CONF_IN_COMMUNAL, so event subscribers learn that
                        // the join did not happen.
                        ConfUIConfig.getInstance().clearConfUIResource();
                        EventBus.getDefault().post(new JoinConfFailedState(SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL, ""));
                        dialog.dismiss();
                    })
                    .setConfirmButtonParams((dialog, button, index) -> {
                        // Confirming starts the retry before dismissing; its outcome comes back
                        // through the SDK callback rather than being returned here.
                        joinConfWithForceEndConflictConf(param);
                        dialog.dismiss();
                    })
                    .show();
        } else {
            // The resource string is a format pattern filled with the owner's name, so the message
            // names whose conference is in progress.
            String vmrIsCalling = String.format(Utils.getResContext().getString(R.string.hwmconf_vmr_meeting_is_progress), confConflictInfo.getConflictConfOwnerName());
            new BaseDialogBuilder(HCActivityManager.getInstance().getCurActivity())
                    .setMessage(vmrIsCalling)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessagePosition(Gravity.CENTER)
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_conflict_i_know), (dialog, button, index) -> {
                        // The only button reports the same failure as the owner's cancel path. The
                        // dialog cannot be cancelled or closed by touching outside it, so this
                        // action is the single way out.
                        ConfUIConfig.getInstance().clearConfUIResource();
                        EventBus.getDefault().post(new JoinConfFailedState(SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL, ""));
                        dialog.dismiss();
                    }).show();
        }
    }

    private static void joinConfWithForceEndConflictConf(JoinConfParam param) {
        HCLog.i(TAG, "joinConfWithEndConflictConf ");
        // Uses the private SDK's direct join with the prepared request; the failure data object is
        // ignored and only the error code drives the message.
        PrivateNativeSDK.getPrivateConfMgrApi().joinConfDirect(param, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onFailed(SDKERR sdkerror, JoinConfFailedInfo data) {
                HCLog.i(TAG, " joinConfWithEndConflictConf failed");
                handleJoinConfWithForceEndConflictConfFailed(sdkerror);
            }

            @Override
            public void onSuccess(JoinConfResultInfo result) {
                HCLog.i(TAG, " joinConfWithEndConflictConf success ");
                handleJoinConfWithForceEndConflictConfSuccess(result);
            }
        });
    }

    private static void handleJoinConfWithForceEndConflictConfSuccess(JoinConfResultInfo result) {
        // On success the join result is handed to the router's one-key join action.
        ConfRouter.actionJoinConfOneKey(result);
    }

    private static void handleJoinConfWithForceEndConflictConfFailed(SDKERR errorCode) {
        // Falls back to the generic join-failure text whenever the factory yields null or an empty
        // string for the code.
        String errorMsg = ErrorMessageFactory.create(errorCode);
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = Utils.getResContext().getString(R.string.hwmconf_join_fail_tip);
        }
        // An SVN detection failure gets a dismissible dialog with a confirm button; every other
        // code shows a two-second toast on the application context.
        if (errorCode == SDKERR.SDK_SVN_DETECT_FAILED) {
            new BaseDialogBuilder(HCActivityManager.getInstance().getCurActivity())
                    .setMessage(errorMsg)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_foundation_permission_dialog_confirm_string),
                            (dialog, button, index) -> {
                                dialog.dismiss();
                            }).show();
        } else {
            ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                    .setmText(errorMsg)
                    .setmDuration(2000)
                    .showToast();
        }
    }
}
