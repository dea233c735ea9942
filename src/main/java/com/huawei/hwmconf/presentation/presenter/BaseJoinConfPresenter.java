/*
 * Drives joining a meeting by numeric ID from a join screen and keeps that screen's history list.
 * A click stores the ID and nickname, then runs a chain of gates: network type check,
 * audio/phone-state (plus camera) permission request, a model-download check and SIP registration.
 * Only after all of these pass does it ask the native SDK to join. SDK failures are routed by
 * error code to a password prompt, an alert, an upgrade prompt or a toast, and most outcomes are
 * reported through the UT handle. Mutable state is shared across these async callbacks: the stored
 * ID for password retries, the mic and camera switches loaded from config, and a single tracked
 * dialog.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.CallState;
import com.huawei.hwmbiz.eventbus.FeedbackType;
import com.huawei.hwmbiz.eventbus.QuickFeedbackState;
import com.huawei.hwmbiz.login.api.impl.UpgradeImpl;
import com.huawei.hwmbiz.login.model.UpgradeInfoModel;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.presentation.view.BaseJoinConfView;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.dao.impl.ConfUserDaoImpl;
import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;
import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.network.NetworkType;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract presenter bound to one view given at construction; most callbacks null-check the view,
 * but permission, dialog and network steps dereference it directly.
 */
public abstract class BaseJoinConfPresenter implements Presenter {
    private static final String TAG = "BaseJoinConfPresenter";

    /**
     * Starts false, is overwritten by initDataWithIntent, and is forced to false by checkSip when
     * camera permission is missing, so a later password retry also joins without the camera.
     */
    boolean mCameraSwitch = false;

    /**
     * Defaults to on until the configured value arrives in initDataWithIntent.
     */
    boolean mMicSwitch = true;

    /**
     * Single slot shared by the password and alert dialogs; each show method dismisses the
     * previous dialog first, so only one tracked dialog is open at a time.
     */
    private Dialog mDialog;

    /**
     * Merged history passed to the view; when it is non-empty it ends with an empty placeholder
     * entry.
     */
    protected List<ConfInfoDaoModel> mConfInfoDaoModels;

    private BaseJoinConfView baseJoinConfView;

    /**
     * Set only by startJoinconfById and reused by the password retry in onClickConfirm; while
     * empty, updateHistoryConfList may reveal the history button.
     */
    String mConfId = "";

    /**
     * Applied to the join request only when non-empty.
     */
    String mNickName = "";

    /**
     * 构造函数
     *
     * @param confGuestJoinConfView 界面对象
     */
    public BaseJoinConfPresenter(BaseJoinConfView confGuestJoinConfView) {
        baseJoinConfView = confGuestJoinConfView;
        mConfInfoDaoModels = new ArrayList<>();
    }

    /**
     * 开始通过会议ID入会
     *
     * @param param 通过ID入会参数
     */
    private void doJoinConfById(JoinConfByIdParam param) {
        HCLog.i(TAG, " doJoinConfById confId: " + param.getConfId());
        // Both the first attempt and password retries go through here, so every SDK result funnels
        // into handleJoinConfFailed or handleJoinConfSuccess.
        NativeSDK.getConfMgrApi().joinConfById(param,
            new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                @Override
                public void onFailed(SDKERR error, JoinConfFailedInfo errorData) {
                    handleJoinConfFailed(error, errorData);
                }

                @Override
                public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
                    handleJoinConfSuccess(joinConfResultInfo);
                }
            });
    }

    /**
     * 通过id入会
     *
     * @param confId 会议ID
     * @param isMicOn 是否打开麦克风
     * @param isCamOn 是否打开摄像头
     */
    private void enterConfById(String confId, boolean isMicOn, boolean isCamOn) {
        HCLog.i(TAG, "enter joinConfById ");
        // The first attempt always sends an empty password; a protected meeting answers with
        // CMS_CONF_AUTHEN_NEED_PASSWORD, which opens the password prompt.
        JoinConfByIdParam param = new JoinConfByIdParam();
        param.setConfId(confId)
            .setConfPassword("")
            .setIsMicOn(isMicOn)
            .setIsCamOn(isCamOn);
        // An empty nickname leaves the parameter at its default rather than sending an empty
        // string.
        if (!TextUtils.isEmpty(mNickName)) {
            param.setNickname(mNickName);
        }
        doJoinConfById(param);
    }

    /**
     * Last gate before the SDK call: it shows loading and disables the join button, so repeated
     * clicks cannot start parallel joins while registration is checked; only the failure path here
     * re-enables the button.
     */
    private void checkSip() {
        if (baseJoinConfView != null) {
            baseJoinConfView.showLoadingDialog();
            baseJoinConfView.setJoinConfBtnEnable(false);
        }

        PreMeetingCheck.getInstance().checkSip(HWMBizSdk.getApplication(), ConfServerType.MCU,
            new HwmCallback<Integer>() {
                @Override
                public void onSuccess(Integer obj) {
                    // 没有摄像头权限时，替换为不开摄像头入会
                    mCameraSwitch = mCameraSwitch && PermissionUtil.hasCamPermission();
                    // The same stored ID and switches are reused on retry, so the camera downgrade
                    // above persists for this presenter.
                    enterConfById(mConfId, mMicSwitch, mCameraSwitch);
                }

                @Override
                public void onFailed(int lastError, String errorMsg) {
                    if (baseJoinConfView != null) {
                        baseJoinConfView.setJoinConfBtnEnable(true);
                        baseJoinConfView.hideLoadingDialog();
                        showAlertDialog(Utils.getResContext().getString(R.string.hwmconf_poor_network_join_conf_timeout),
                                Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                                Gravity.CENTER, null);
                    }
                    // The failure is reported with code 0 and an empty error code even when the
                    // view is already gone.
                    Foundation.getUTHandle().addUTCommonJoinConf(mConfId, 0, "",
                            "检查sip注册失败");
                }
            });
    }

    /**
     * Picks the permission group: with the camera switch on, camera is requested together with
     * audio and phone state. Loading is not shown yet, so a denial needs no UI reset.
     */
    private void preCheck() {
        String permissionType = "AUDIO_PHONE_STATE_PERMISSION";
        if (mCameraSwitch) {
            permissionType = "AUDIO_CAMERA_PHONE_STATE_PERMISSION";
        }
        if (!PermissionUtil.hasPermission(permissionType)) {
            String finalType = permissionType;
            PermissionUtil.requestPermission(baseJoinConfView.getActivity(), permissionType, 0, false,
                    new CLPPermissionGrentListener() {
                        @Override
                        public void onGrant() {
                            checkModelDynamicDownload();
                        }

                        @Override
                        public void onDeny() {
                            HCLog.w(TAG, "deny permission: " + finalType);
                            // A denial of the wider group still proceeds when audio alone is
                            // granted; the missing camera permission is then handled in checkSip
                            // by joining with the camera off.
                            if (PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
                                checkModelDynamicDownload();
                            } else {
                                Foundation.getUTHandle().addUTCommonJoinConf(mConfId, 0, "",
                                        "权限被用户拒绝");
                            }
                        }
                    });
        } else {
            checkModelDynamicDownload();
        }
    }

    private void checkModelDynamicDownload() {
        // checkSip runs only if the download check calls the listener; when it does not, the flow
        // stops here without a report.
        PreMeetingCheck.getInstance().checkModelDynamicDownload(
            baseJoinConfView.getActivity(), v -> checkSip());
    }

    /**
     * 处理入会失败回调
     *
     * @param error    错误码
     * @param errorData 错误信息
     */
    private void handleJoinConfFailed(SDKERR error, JoinConfFailedInfo errorData) {
        HCLog.i(TAG, " handleJoinConfFailed retCode: " + error);
        // A null errorData is reported with an empty conference ID.
        String reportConfId = errorData != null ? errorData.getConfId() : "";
        Foundation.getUTHandle().addUTCommonJoinConf(reportConfId, 0, String.valueOf(error.getValue()),
            error.getDescription());
        // Both password cases reopen the prompt and skip the CallState post and error-message path
        // below. The not-found/auth-failed case adds the "ID or password does not exist" line.
        if (SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD == error) {
            handleJoinConfNeedPwdNotify();
        } else if (SDKERR.CMS_CONF_DATA_NOT_FOUND == error || SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED == error) {
            handleJoinConfPwdErrorNotify();
        } else {
            // Every other failure publishes a sticky CallState(true) before the message is
            // resolved.
            EventBus.getDefault().postSticky(new CallState(true));
            String errStr = ErrorMessageFactory.create(error);
            // These two codes replace whatever text the factory produced with specific resource
            // strings.
            if (error == SDKERR.CMS_CONF_LINK_LOGIN_LOCKED) {
                errStr = Utils.getResContext().getString(R.string.hwmconf_conf_frequent_operations);
            } else if (error == SDKERR.SDK_ACCESS_ERROR) {
                errStr = Utils.getResContext().getString(R.string.hwmconf_sip_disconnect_join_error);
            }

            // When no message is known, a common-prompt UT event is logged, the generic
            // join-failure tip is used, and a sticky quick-feedback event carries the same text.
            if (TextUtils.isEmpty(errStr)) {
                ErrorMessageFactory.addCommonErrorUTAction("ut_event_join_conf_fail_common_prompt",
                        error.getValue());
                errStr = Utils.getResContext().getString(R.string.hwmconf_join_fail_tip);
                EventBus.getDefault().postSticky(
                    new QuickFeedbackState(
                        errStr, FeedbackType.QUICK_FEEDBACK_JOIN_CONF_FAIL, errStr));
            }
            handleErrorMsg(error, errStr, errorData);
        }
    }

    private void handleErrorMsg(SDKERR retCode, String errStr, JoinConfFailedInfo errData) {
        HCLog.i(TAG, " handleErrorMsg err: " + errStr);
        if (baseJoinConfView != null) {
            // A conflict is delegated to JoinConfHelper; access-restriction codes get a
            // left-aligned alert; CMS_CLIENT_NOT_SUPPORT gets the upgrade prompt; anything else is
            // a 3-second toast. In every branch the loading dialog is then hidden and the join
            // button re-enabled.
            if (retCode == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
                JoinConfHelper.joinConfConflict(errData);
            } else if (retCode == SDKERR.CMS_CONF_NOT_ALLOW_ANONYMOUS
                || retCode == SDKERR.CMS_CONF_ONLY_ALLOW_USER_IN_ORG
                || retCode == SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED
                || retCode == SDKERR.CMS_WAITING_USER_LIMIT) {
                showAlertDialog(errStr, Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                        Gravity.LEFT, null);
            } else if (retCode == SDKERR.CMS_CLIENT_NOT_SUPPORT) {
                showVersionTooEarlyDialog();
            } else {
                baseJoinConfView.showToast(errStr, 3000, Gravity.CENTER);
            }
            baseJoinConfView.hideLoadingDialog();
            baseJoinConfView.setJoinConfBtnEnable(true);
        }
    }

    /**
     * Two-button prompt: "no" only dismisses, while "yes" dismisses and subscribes to an upgrade
     * check whose result and error are only logged.
     */
    private void showVersionTooEarlyDialog() {
        if (baseJoinConfView != null) {
            baseJoinConfView.showBaseDialog(
                Utils.getResContext().getString(R.string.hwmconf_waiting_room_the_version_is_too_early),
                Utils.getResContext().getString(R.string.hwmconf_waiting_room_no),
                (dialog, which, action) -> {
                    dialog.dismiss();
                },
                Utils.getResContext().getString(R.string.hwmconf_waiting_room_version_dialog_yes),
                (dialog, which, action) -> {
                    dialog.dismiss();
                    Observable<UpgradeInfoModel> checkUpgradeObservable =
                        UpgradeImpl.getInstance(Utils.getApp()).checkUpgrade();
                    checkUpgradeObservable.subscribe(upgradeInfoModel -> {
                        HCLog.i(TAG, "checkUpgrade");
                    }, e -> {
                        HCLog.e(TAG, e.toString());
                    });
                });
        }
    }

    /**
     * 处理入会需要密码的通知
     */
    private void handleJoinConfNeedPwdNotify() {
        HCLog.i(TAG, " handleJoinConfNeedPwdNotify ");
        if (baseJoinConfView != null) {
            String title = Utils.getResContext().getString(R.string.hwmconf_join_input_pwd_title);
            String hint = Utils.getResContext().getString(R.string.hwmconf_join_input_pwd_hint);
            baseJoinConfView.hideLoadingDialog();
            // Cancelling re-enables the button and posts CallState(true); confirming hands the
            // typed password to onClickConfirm.
            showPwdEditDialog(title, hint, "", (dialog, which, action) -> {
                baseJoinConfView.setJoinConfBtnEnable(true);
                EventBus.getDefault().postSticky(new CallState(true));
                dialog.dismiss();
            }, (dialog1, which1, action1) -> onClickConfirm((EditDialog) dialog1));
        }
    }

    private void handleJoinConfPwdErrorNotify() {
        if (baseJoinConfView != null) {
            String title = Utils.getResContext().getString(R.string.hwmconf_join_input_pwd_title);
            String hint = Utils.getResContext().getString(R.string.hwmconf_join_input_pwd_hint);
            String alter = Utils.getResContext().getString(R.string.hwmconf_id_psd_not_exist);
            baseJoinConfView.hideLoadingDialog();
            // Unlike the need-password prompt, cancelling here only re-enables the button and does
            // not post a CallState.
            showPwdEditDialog(title, hint, alter, (dialog, which, action) -> {
                baseJoinConfView.setJoinConfBtnEnable(true);
                dialog.dismiss();
            }, (dialog1, which1, action1) -> onClickConfirm((EditDialog) dialog1));
        }
    }

    /**
     * Retries the join with the typed password and the stored ID and switches; the retry request
     * sets no nickname. With no network it shows a toast and re-enables the button instead,
     * skipping the SDK call.
     */
    private void onClickConfirm(EditDialog dialog) {
        if (baseJoinConfView == null) {
            HCLog.e(TAG, "baseJoinConfView is null");
            return;
        }
        if (NetworkUtils.getNetworkType(Utils.getApp()) == NetworkType.NETWORK_NO) {
            baseJoinConfView.showToast(Utils.getResContext().getString(R.string.hwmconf_network_error),
                3000, Gravity.CENTER);
            baseJoinConfView.setJoinConfBtnEnable(true);
        } else {
            baseJoinConfView.showLoadingDialog();
            PrivateNativeSDK.getPrivateUtilsApi().startEvent("ut_index_common_join_conf");
            doJoinConfById(new JoinConfByIdParam()
                .setConfId(mConfId)
                .setConfPassword(dialog.getInput())
                .setIsMicOn(mMicSwitch)
                .setIsCamOn(mCameraSwitch));
        }
        // The prompt closes in both branches; after a failed retry a new prompt is built by the
        // failure handlers.
        dialog.dismiss();
    }

    /**
     * 处理入会成功回调
     *
     * @param joinConfResultInfo 入会成功信息体
     */
    private void handleJoinConfSuccess(JoinConfResultInfo joinConfResultInfo) {
        HCLog.i(TAG, " handleJoinConfSuccess ");
        // A null result is reported with an empty ID and success code "0"; the result is still
        // handed to the router.
        String confId = joinConfResultInfo != null ? joinConfResultInfo.getConfId() : "";
        Foundation.getUTHandle().addUTCommonJoinConf(confId, 0, "0", "");
        if (baseJoinConfView != null) {
            baseJoinConfView.hideLoadingDialog();
        }
        // Navigation follows a success; the join button is not re-enabled on this path.
        ConfRouter.actionJoinConfById(joinConfResultInfo);
    }

    /**
     * 用户点击通过会议ID入会
     *
     * @param confId 会议ID
     * @param nickName 昵称
     */
    public void startJoinconfById(String confId, String nickName) {
        HCLog.i(TAG, " userClick enter conf by id confId: " + StringUtil.formatString(confId));
        // Input with any non-digit character, for example "123-456", returns silently without
        // stored state changes or a report.
        if (!StringUtil.onlyContainNum(confId)) {
            HCLog.i(TAG, "confId contain other character or activity is null");
            return;
        }

        mConfId = confId;
        mNickName = nickName;
        // The network check result is observed on the main thread. A true value continues to
        // preCheck, while false or null is reported as a network failure. An error is only logged,
        // and the button stays as it was.
        PreMeetingCheck.getInstance().checkNetworkTypeV1(baseJoinConfView.getActivity())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(doJoinConf -> {
                if (doJoinConf != null && doJoinConf) {
                    preCheck();
                } else {
                    Foundation.getUTHandle().addUTCommonJoinConf(confId, 0, "", "检查网络连接失败");
                }
            }, e -> {
                HCLog.e(TAG, "join conf failed: " + e.toString());
            });
    }

    /**
     * Loads the configured camera and mic defaults asynchronously; a join started before these
     * emit uses the field defaults.
     */
    public void initDataWithIntent(Intent intent) {
        //获取配置的摄像头开关
        HWMBizSdk.getConfSysDaoApi().isTurnOnCamera()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mCameraSwitch -> this.mCameraSwitch = mCameraSwitch, e -> {
                HCLog.e(TAG, "initDataWithIntent getCameraSwitch" + e.toString());
                //不需要处理后续事件
            });

        //获取配置的麦克风开关
        HWMBizSdk.getConfSysDaoApi().isTurnOnMic()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mMicSwitch -> this.mMicSwitch = mMicSwitch, e -> {
                //不需要处理后续事件
                HCLog.e(TAG, "initDataWithIntent getMicSwitch " + e.toString());
            });
    }

    /*
    传true则密码框显示小眼睛
     */
    private void showPwdEditDialog(String title, String hint, @NonNull String alter,
        ButtonParams.OnDialogButtonClick left,
        ButtonParams.OnDialogButtonClick right) {
        if (null != mDialog) {
            mDialog.dismiss();
            mDialog = null;
        }
        mDialog = new EditDialogBuilder(baseJoinConfView.getActivity())
            .setTitle(title)
            .setHint(hint)
            .setTitleColor(com.huawei.hwmmobileconfui.R.color.hwmconf_dialog_title_gray)
            .setTitleSize(com.huawei.hwmmobileconfui.R.dimen.hwmconf_sp_20)
            .setTitlePosition(1)
            .setTitleMargin(0, 0, 0, 0)
            .setAlter(alter)
            .setAlterSize(com.huawei.hwmmobileconfui.R.dimen.hwmconf_sp_12)
            .setMaxLength(16)
            .setMinLength(4)
            .setInputType(EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD |
                EditorInfo.TYPE_CLASS_NUMBER)
            .addAction(Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str),
                com.huawei.hwmmobileconfui.R.style.hwmconf_ClBtnTransBgGrayTxt, left)
            .addAction(Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), right)
            .setAlterRelativeLayoutVisibility(TextUtils.isEmpty(alter) ? View.GONE : View.VISIBLE)
            .supportShowAndHideToggle(true)
            .show();
    }

    /**
     * show alartDialog window
     *
     * @param errStr 内容
     * @param title 按钮文字
     * @param gravity 位置
     * @param click 点击触发事件
     */
    public void showAlertDialog(String errStr, String title, int gravity,
        ButtonParams.OnDialogButtonClick click) {
        if (null != mDialog) {
            mDialog.dismiss();
            mDialog = null;
        }
        // The returned dialog is kept so the next show call can dismiss it.
        mDialog = ConfUI.getiBaseDailogHandle().confirmAlertDialog(errStr, title, gravity, click,
                baseJoinConfView.getActivity());
    }

    /**
     * 更新历史数据
     */
    public void updateHistoryConfList() {
        Observable<ConfListDaoModel> confUserDaoImplObs =
            ConfUserDaoImpl.getInstance(Utils.getApp()).queryConfList();
        Observable<ConfListDaoModel> confSysDaoImplObs =
            ConfSysDaoImpl.getInstance(Utils.getApp()).queryConfList();

        // zip pairs one emission from each store before merging; the merge runs upstream, and only
        // the subscriber runs on the main thread.
        Observable.zip(confUserDaoImplObs, confSysDaoImplObs,
            (model1, model2) -> getListDataModels(model1, model2)).observeOn(AndroidSchedulers.mainThread())
            .subscribe(confListDaoModel -> {
                if (confListDaoModel == null) {
                    HCLog.e(TAG, "confListDaoModel is null");
                    return;
                }
                // The list is cleared before refilling, so an empty merged result leaves the view
                // with an empty list.
                mConfInfoDaoModels.clear();
                if (confListDaoModel.getConfInfoDaoModels() != null && !confListDaoModel.getConfInfoDaoModels()
                    .isEmpty()) {
                    mConfInfoDaoModels.addAll(confListDaoModel.getConfInfoDaoModels());
                    // 未输入会议ID时显示历史会议按钮
                    if (TextUtils.isEmpty(mConfId) && null != baseJoinConfView) {
                        baseJoinConfView.setConfHistoryBtnVisibility(View.VISIBLE);
                    }
                }
                if (!mConfInfoDaoModels.isEmpty()) {
                    // Placeholder row added after real entries; for example, 3 history items reach
                    // the view as 4 rows, the last with empty ID and name.
                    mConfInfoDaoModels.add(new ConfInfoDaoModel("", ""));
                }
                //刷新
                if (null != baseJoinConfView) {
                    baseJoinConfView.updateHistoryConfList(mConfInfoDaoModels);
                }
            }, e -> {
                HCLog.e(TAG, "onResume Observable.zip " + e.toString());
            });
    }

    /**
     * Merges the two stores into at most five entries, taking user entries first. Example: 3 user
     * entries plus system [duplicate, B, C, D] yields the 3 user entries, then B and C. Seven user
     * entries are cut to the first five, and the system list is ignored whenever the user list
     * already has five or more.
     */
    private ConfListDaoModel getListDataModels(ConfListDaoModel model1, ConfListDaoModel model2) {
        ConfListDaoModel tempConfListDaoModels = new ConfListDaoModel();
        tempConfListDaoModels.setConfInfoDaoModels(new ArrayList<>());
        // 先添加第一个列表的数据
        if (model1.getConfInfoDaoModels() != null && model1.getConfInfoDaoModels().size() > 0) {
            tempConfListDaoModels.getConfInfoDaoModels().addAll(model1.getConfInfoDaoModels());
        }

        // 小于5条，再补充第二个列表中不重复的数据
        if (tempConfListDaoModels.getConfInfoDaoModels().size() < 5) {
            if (model2.getConfInfoDaoModels() != null && model2.getConfInfoDaoModels().size() > 0) {
                for (int i = 0; i < model2.getConfInfoDaoModels().size(); i++) {
                    if (tempConfListDaoModels.getConfInfoDaoModels().size() >= 5) {
                        break;
                    }
                    ConfInfoDaoModel confInfoDaoModelNew = model2.getConfInfoDaoModels().get(i);
                    boolean isNeedAdd = true;
                    for (ConfInfoDaoModel confInfoDaoModel : tempConfListDaoModels.getConfInfoDaoModels()) {
                        // An entry counts as a duplicate only when both ID and name match; the
                        // same ID with a different name is added.
                        if (confInfoDaoModelNew.getConfId().equals(confInfoDaoModel.getConfId()) && confInfoDaoModelNew
                            .getConfName().equals(
                                confInfoDaoModel.getConfName())) {
                            isNeedAdd = false;
                            break;
                        }
                    }
                    if (isNeedAdd) {
                        tempConfListDaoModels.getConfInfoDaoModels().add(confInfoDaoModelNew);
                    }
                }
            }
        } else if (tempConfListDaoModels.getConfInfoDaoModels().size() > 5) {
            // subList returns a view backed by the merged list rather than a separate copy.
            tempConfListDaoModels.setConfInfoDaoModels(
                tempConfListDaoModels.getConfInfoDaoModels().subList(0, 5));
        }
        return tempConfListDaoModels;
    }

    /**
     * 清空会议号按钮
     */
    protected void clearConfId() {
        if (null == baseJoinConfView) {
            HCLog.e(TAG, "onClickClearConfId mJoinConfView empty");
        } else {
            //有历史记录，才显示历史会议按钮
            if (mConfInfoDaoModels != null && mConfInfoDaoModels.size() > 0) {
                baseJoinConfView.setConfHistoryBtnVisibility(View.VISIBLE);
            }
            //会议id
            baseJoinConfView.setClearConfIdBtnVisibility(View.GONE);
            baseJoinConfView.clearConfIdText();
        }
    }

    /**
     * 清空历史会议号记录
     */
    protected void clearConfHistory() {
        // 合并删除
        Observable<Boolean> userClearConfListObser = ConfUserDaoImpl.getInstance(Utils.getApp()).deleteConfList();
        // Both stores are deleted concurrently through merge.
        Observable<Boolean> sysClearConfListObser = ConfSysDaoImpl.getInstance(Utils.getApp()).deleteConfList();
        // merge delivers one value per store, so the subscriber can run twice; it clears the list
        // and hides the history button each time, whatever Boolean each store returns.
        Observable.merge(userClearConfListObser, sysClearConfListObser)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(isSuccess -> {
                if (mConfInfoDaoModels != null) {
                    mConfInfoDaoModels.clear();
                }
                if (null != baseJoinConfView) {
                    baseJoinConfView.setConfHistoryBtnVisibility(View.GONE);
                    baseJoinConfView.updateHistoryConfList(mConfInfoDaoModels);
                }
            }, e -> {
                HCLog.e(TAG, "onClickClearConfHistory deleteConfList " + e.toString());
            });
    }
}
