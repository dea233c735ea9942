/*
 * Joins a conference by ID for the open SDK, choosing one of three join routes and reporting the
 * outcome through a single cancelable callback. onEnterClick starts the chain: it checks that the
 * ID is all digits, runs a network check, secures microphone permission (and camera permission if
 * wanted), then branches on login state. A logged-in user, or one with cached account info, passes
 * a SIP check and then joinConfById2. Otherwise a non-null nonce selects the nonce join and a null
 * one the anonymous join; both resolve a nickname, save it, load login settings, set server and
 * TLS options, then call the native SDK. Results return through the callback fields, which pass
 * success or a mapped error to callBack and, on success, route to the conference screen.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLEasyPermission;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.impl.ConfAction;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.PermissionCancel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.AnonymousJoinConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.NonceJoinConfParam;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one join attempt. The request, the optional nonce and the caller's callback are fixed at
 * construction. The instance stays an EventBus subscriber until a permission outcome or a
 * PermissionCancel event unregisters it.
 */
@OpenSdkClass(name = "JoinConfAction")
public class JoinConfAction implements ConfAction {
    private static final String TAG = "c";
    /**
     * The caller's callback. Each finished path ends in its onSuccess, onFailed or onCancel, and
     * success only ever carries null.
     */
    private HwmCancelableCallBack<Void> callBack;
    /**
     * Result handler for the logged-in join. Failure codes are sorted three ways: a password
     * requirement goes to notifyPasswordRequired, the two not-found codes become one
     * ID-or-password error, and any other code is passed on with an empty message. On success the
     * caller is told before ConfRouter opens the conference; neither happens when callBack is
     * null.
     */
    private SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> joinConfByIdCallback
            = new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
        @Override
        public void onFailed(SDKERR retCode, JoinConfFailedInfo JoinConfFailedInfo) {
            HCLog.i(TAG, " enterConfById onFailed retCode: " + retCode);
            if (retCode == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD) {
                notifyPasswordRequired();
            } else if (retCode == SDKERR.CMS_CONF_DATA_NOT_FOUND
                    || retCode == SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED) {
                handleIdOrPasswordError();
            } else {
                if (callBack != null) {
                    callBack.onFailed(retCode.getValue(), "");
                }
            }
        }

        @Override
        public void onSuccess(JoinConfResultInfo JoinConfResultInfo) {
            HCLog.i(TAG, " enterConfById onSuccess  ");
            if (callBack != null) {
                callBack.onSuccess(null);
                ConfRouter.actionJoinConfById(JoinConfResultInfo);
            }
        }
    };
    /**
     * The caller's request, held as its password-carrying subtype. The nonce and anonymous paths
     * write a resolved nickname back into it.
     */
    private PasswordJoinConfParam param;
    /**
     * Result handler for the anonymous path. Failures, including the -1 reports from nickname
     * lookup and login-setting errors, go to handleAnonymousJoinFailed for mapping.
     */
    private HwmCallback<JoinConfResultInfo> anonymousJoinCallback = new HwmCallback<JoinConfResultInfo>() {
        @Override
        public void onSuccess(JoinConfResultInfo JoinConfResultInfo) {
            HCLog.i(TAG, " anonymousJoinConf onSuccess ");
            if (callBack != null) {
                callBack.onSuccess(null);
                ConfRouter.actionAnonymousJoinConf(JoinConfResultInfo);
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            handleAnonymousJoinFailed(errorCode, errorMsg);
        }
    };

    /**
     * Works like anonymousJoinCallback but for the nonce path. Success routes through ConfRouter's
     * nonce action, and failures are mapped by the same handleAnonymousJoinFailed.
     */
    private HwmCallback<JoinConfResultInfo> nonceJoinCallback = new HwmCallback<JoinConfResultInfo>() {
        @Override
        public void onSuccess(JoinConfResultInfo JoinConfResultInfo) {
            HCLog.i(TAG, "nonceJoinConf onSuccess ");
            if (callBack != null) {
                callBack.onSuccess(null);
                ConfRouter.actionNonceJoinConf(JoinConfResultInfo);
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            handleAnonymousJoinFailed(errorCode, errorMsg);
        }
    };
    /**
     * When this is non-null and the user is not authenticated, checkLoginAndJoin takes the nonce
     * path instead of the anonymous one.
     */
    private String nonce;

    /**
     * Passes a null nonce, so a user who is not authenticated falls through to the anonymous join.
     */
    public JoinConfAction(JoinConfParam param, HwmCancelableCallBack<Void> callBack) {
        this(param, null, callBack);
    }

    public JoinConfAction(JoinConfParam param, String nonce, HwmCancelableCallBack<Void> callBack) {
        // The cast requires the runtime type to be PasswordJoinConfParam; any other JoinConfParam
        // throws ClassCastException here. A null param passes the cast but fails at the toString
        // call below.
        this.param = (PasswordJoinConfParam) param;
        this.callBack = callBack;
        this.nonce = nonce;
        HCLog.i(TAG, "on init with param : " + param.toString());
        // Registration lets a PermissionCancel event reach this instance; it is unregistered again
        // by subscriberPermissionCancel or once the permission request is answered.
        EventBus.getDefault().register(this);
    }


    /**
     * Reports one code for both an unknown conference and wrong credentials, so the caller cannot
     * tell them apart. It is also used when the ID contains non-digits.
     */
    private void handleIdOrPasswordError() {
        HCLog.i(TAG, " handleJoinConfPwdErrorNotify ");
        if (callBack != null) {
            callBack.onFailed(SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue(), "会议ID或密码错误");
        }
    }

    /**
     * Runs on the main thread when a PermissionCancel event is posted. It ends the attempt with
     * onCancel whatever the event's flag says, then stops listening.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberPermissionCancel(PermissionCancel cancel) {
        HCLog.i(TAG, "subscriberPermissionCancel ：" + cancel.isCancelPermission());
        if (callBack != null) {
            callBack.onCancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the nonce request around a by-ID parameter that carries the caller's ID, password,
     * camera and microphone choices, then initialises the login API. If the caller gave a nickname
     * it goes straight to prepareNonceJoin; otherwise it first looks up the stored nickname, with
     * the result handled on the main thread.
     */
    private void joinConfByNonce2() {
        HCLog.i(TAG, " nonceJoinConf id: " + param.getConfId());

        final NonceJoinConfParam nonceParam = new NonceJoinConfParam();

        final JoinConfByIdParam joinByIdParam = new JoinConfByIdParam();
        joinByIdParam.setNickname(param.getNickname());
        joinByIdParam.setConfId(param.getConfId());
        joinByIdParam.setConfPassword(param.getPassword());
        joinByIdParam.setIsCamOn(param.isCameraOn());
        joinByIdParam.setIsMicOn(param.isMicOn());

        nonceParam.setClientType(LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE);
        nonceParam.setNonce(nonce);
        nonceParam.setBaseJoinConfParam(joinByIdParam);

        HWMBizSdk.getLoginApiV2().init();

        if (StringUtil.isEmpty(param.getNickname())) {
            ConfSysDaoImpl.getInstance(Utils.getApp())
                    .getNickName()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            nickName -> setNicknameAndJoinByNonce(joinByIdParam, nonceParam, nickName),
                            throwable -> handleNonceNickNameError(throwable));
        } else {
            prepareNonceJoin(nonceParam, nonceJoinCallback);
        }
    }

    /**
     * A failed nickname lookup is reported through nonceJoinCallback as code -1, so it reaches the
     * caller only after handleAnonymousJoinFailed maps it.
     */
    private void handleNonceNickNameError(final Throwable throwable) throws Exception {
        HCLog.e(TAG, throwable.toString());
        if (nonceJoinCallback != null) {
            nonceJoinCallback.onFailed(-1, "getNickName failed");
        }
    }

    /**
     * Has no null check of its own; its only caller, notifyFailedOnMainThread, checks callBack
     * before posting.
     */
    private void notifyFailed(int errorCode, String errorMsg) {
        callBack.onFailed(errorCode, errorMsg);
    }

    /**
     * Follows the same shape as joinConfByNonce2 for a guest join. It copies the caller's choices,
     * asks the anonymous-join handler whether SMS verification is needed, and resolves the
     * nickname when none was given.
     */
    private void anonymousJoinConf() {
        HCLog.i(TAG, " anonymousJoinConf id: " + param.getConfId());

        final AnonymousJoinConfParam anonymousParam = new AnonymousJoinConfParam();
        //游客模式入会使用的昵称
        anonymousParam.setNickname(param.getNickname());
        //是否需要短信验证
        anonymousParam.setIsNeedSmsVerify(ConfUI.getAnonymousJoinConfDifferenceHandle().isNeedPhoneVerfication());
        anonymousParam.setConfId(param.getConfId());
        anonymousParam.setConfPassword(param.getPassword());
        anonymousParam.setIsCamOn(param.isCameraOn());
        anonymousParam.setIsMicOn(param.isMicOn());

        HWMBizSdk.getLoginApiV2().init();
        if (StringUtil.isEmpty(param.getNickname())) {
            ConfSysDaoImpl.getInstance(Utils.getApp())
                    .getNickName()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            nickName -> setNicknameAndJoinAnonymously(anonymousParam, nickName),
                            throwable -> handleAnonymousNickNameError(throwable));

        } else {
            prepareAnonymousJoin(anonymousParam, anonymousJoinCallback);
        }
    }

    /**
     * Like the nonce variant, a failed nickname lookup becomes code -1 on anonymousJoinCallback
     * and is then mapped by handleAnonymousJoinFailed.
     */
    private void handleAnonymousNickNameError(Throwable throwable) throws Exception {
        HCLog.e(TAG, throwable.toString());
        if (anonymousJoinCallback != null) {
            anonymousJoinCallback.onFailed(-1, "getNickName failed");
        }
    }

    /**
     * Chooses between two answers when the by-ID join says a password is needed. Example: with an
     * empty password the caller gets onFailed(35, ...); with "1234" supplied, the password was
     * wrong and the not-found-or-auth-failed code is returned.
     */
    private void notifyPasswordRequired() {
        HCLog.i(TAG, " handleJoinConfNeedPwdNotify ");
        // 提示用户输入密码进行会议身份认证
        if (TextUtils.isEmpty(param.getPassword())) {
            if (callBack != null) {
                callBack.onFailed(35, "请输入密码");
            }
        } else {
            // 密码错误，提示用户重新输入密码
            if (callBack != null) {
                callBack.onFailed(SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue(), "会议id或者密码错误");
            }
        }
    }

    /**
     * Entry point of the join. Example: "12345" moves on to the network check while "12a45" stops
     * at once. The network result is observed on the main thread, so the permission and login
     * steps that follow start there.
     */
    public void onEnterClick() {
        HCLog.i(TAG, " userClick enter conf by id confId: " + StringUtil.formatString(param.getConfId()));
        // Only all-digit conference IDs go on to the network check. Any other ID is reported to
        // the caller as an ID-or-password error.
        if (!StringUtil.onlyContainNum(param.getConfId())) {
            HCLog.i(TAG, "confId contain other character");
            handleIdOrPasswordError();
            return;
        }

        Activity activity = HCActivityManager.getInstance().getCurrentActivity();
        PreMeetingCheck.getInstance().checkNetworkTypeV1(activity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netWorkCheckResultCheckStatus -> handleNetworkCheck(netWorkCheckResultCheckStatus),
                        throwable -> onNetworkCheckError(throwable));
    }

    /**
     * A null or false result ends the attempt with onCancel rather than onFailed. On true, whether
     * the nickname is empty becomes the flag that the logged-in path hands to checkSip.
     */
    private void handleNetworkCheck(Boolean netWorkCheckResultCheckStatus) throws Exception {
        if (netWorkCheckResultCheckStatus != null && netWorkCheckResultCheckStatus) {
            checkPermissionAndJoin(StringUtil.isEmpty(param.getNickname()));
        } else {
            callBack.onCancel();
        }
    }

    /**
     * A failing network check is also reported as a cancellation, not as an error code.
     */
    private void onNetworkCheckError(final Throwable throwable) throws Exception {
        callBack.onCancel();
        HCLog.e(TAG, "join conf failed: " + throwable.toString());
    }

    /**
     * Posts the failure through HwmContext so that callBack.onFailed runs on the main thread,
     * whatever thread reported it. Nothing is posted when callBack is null.
     */
    private void notifyFailedOnMainThread(final int retCode, final String desc) {
        if (callBack != null) {
            HwmContext.getInstance().runOnMainThread(() -> {
                notifyFailed(retCode, desc);
            });
        }
    }

    /**
     * Picks the join route. Being logged in or merely having cached account info both count as
     * authenticated. checkSip must succeed before joinConfById2 runs, and its failure code and
     * message go to the caller unchanged.
     */
    private void checkLoginAndJoin(boolean isNeedShowEnterPwd) {
        if (LoginStatusCache.isLogin() || LoginStatusCache.hasAccountInfo()) {
            // 已经登录需要检测SIP信息
            PreMeetingCheck.getInstance()
                    .checkSip(HWMBizSdk.getApplication(), ConfServerType.MCU, isNeedShowEnterPwd, new HwmCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer status) {
                            joinConfById2();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            HCLog.i(TAG, " checkSip onFailed retCode: " + errorCode + ", desc: " + errorMsg);
                            notifyFailedOnMainThread(errorCode, errorMsg);
                        }
                    });
        } else {
            if (nonce != null) {
                joinConfByNonce2();
            } else {
                anonymousJoinConf();
            }
        }
    }

    /**
     * Authenticated join. It sends the caller's settings straight to the native conference
     * manager, skipping the nickname lookup and the server and TLS setup used on the other two
     * paths. The outcome arrives in joinConfByIdCallback.
     */
    private void joinConfById2() {
        HCLog.i(TAG, "enter joinConfById " + StringUtil.formatConfId(param.getConfId()));

        JoinConfByIdParam idParam = new JoinConfByIdParam().setConfId(param.getConfId())
                .setConfPassword(param.getPassword())
                // 没有摄像头权限时关闭摄像头入会
                .setIsCamOn(param.isCameraOn() && PermissionUtil.hasCamPermission())
                .setIsMicOn(param.isMicOn())
                .setNickname(param.getNickname());
        NativeSDK.getConfMgrApi().joinConfById(idParam, joinConfByIdCallback);
    }

    /**
     * Maps failures from both the anonymous and the nonce join. An invalid UUID closes the
     * foreground activity and opens the phone-verification route without calling callBack. A
     * password requirement is reported with a fixed resource message. Any other code takes its
     * text from ErrorMessageFactory, or the generic join-failure string when that is empty.
     */
    @SuppressLint("IfLackElseCheck")
    private void handleAnonymousJoinFailed(int errorCode, String errorMsg) {
        HCLog.i(TAG, " handleAnonymousJoinConfFailed retCode: " + errorCode + ", desc:" + errorMsg);
        if (errorCode == SDKERR.CMS_AUTH_INVALID_UUID.getValue()) {
            Activity activity = HCActivityManager.getInstance().getCurrentActivity();
            activity.finish();
            Router.openUrl("cloudlink://hwmeeting/conf?action=phoneverification");
        } else if (errorCode == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD.getValue()) {
            if (callBack != null) {
                callBack.onFailed(SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD.getValue(), Utils.getResContext().getString(R.string.hwmconf_id_psd_not_exist));
            }
        } else {
            String errorDesc = ErrorMessageFactory.create(errorCode);
            if (TextUtils.isEmpty(errorDesc)) {
                errorDesc = Utils.getResContext().getString(R.string.hwmconf_join_fail_tip);
            }
            if (callBack != null) {
                callBack.onFailed(errorCode, errorDesc);
            }
        }
    }

    /**
     * Requests only audio when the caller wants the camera off, and audio plus camera otherwise.
     * Example: isCameraOn false gives AUDIO_PERMISSION; if that is already held the join goes
     * ahead at once, otherwise a permission request is shown.
     */
    private void checkPermissionAndJoin(boolean isNeedShowEnterPwd) {
        String permission = "AUDIO_AND_CAMERA_PERMISSION";
        if (param != null && !param.isCameraOn()) {
            permission = "AUDIO_PERMISSION";
        }
        if (PermissionUtil.hasPermission(permission)) {
            checkLoginAndJoin(isNeedShowEnterPwd);
        } else {
            Activity currentActivity = HCActivityManager.getInstance().getCurrentActivity();
            PermissionUtil.requestPermission(currentActivity, permission, 0, false, new CLPPermissionGrentListener() {
                @Override
                public void onGrant() {
                    checkLoginAndJoin(isNeedShowEnterPwd);
                    // Unregistering after the join has started means a later PermissionCancel
                    // event can no longer cancel this attempt.
                    EventBus.getDefault().unregister(JoinConfAction.this);
                }

                // Goes ahead if microphone access alone is held, even though the camera was
                // refused. If the microphone was refused but a rationale can still be shown, the
                // attempt is cancelled. When neither holds, nothing is reported and the instance
                // stays registered, so a later PermissionCancel event is what ends the attempt.
                @Override
                public void onDeny() {
                    HCLog.w(TAG, "deny permission: AUDIO_AND_CAMERA_PERMISSION");
                    boolean showCamRationale = CLEasyPermission.shouldShowRationalDialog(currentActivity, "android.permission.RECORD_AUDIO");
                    boolean hasApplyMicPermission = PermissionUtil.hasPermission("AUDIO_PERMISSION");
                    if (showCamRationale || hasApplyMicPermission) {
                        if (hasApplyMicPermission) {
                            checkLoginAndJoin(isNeedShowEnterPwd);
                        } else {
                            callBack.onCancel();
                            HCLog.i(TAG, "reject mic permission");
                        }
                        EventBus.getDefault().unregister(JoinConfAction.this);
                    } else {
                        HCLog.i(TAG, "mic cam permission not notify");
                    }
                }
            });
        }
    }

    /**
     * Runs before each native anonymous or nonce join. It points the native network layer at the
     * configured server address and port. Server certificate checking is turned on only when the
     * CA handle reports verified, and a null CA path is sent as an empty string. Inside this
     * method the local VerifyParam named param hides the field of the same name.
     */
    private void configureServerAndTls() {
        /**
         * 调用C接口前需设置http和tls配置
         */
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr(HWMSdk.getSdkConfig().getServerAddress());
        serverInfo.setServerPort(HWMSdk.getSdkConfig().getServerPortIntValue());
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);

        VerifyParam param = new VerifyParam();
        param.setVerifyMode(Login.getServerCaHandle().isVerified() ?
                VerifyMode.VERIFY_MODE_SERVER : VerifyMode.VERIFY_MODE_NONE);
        param.setCertPath(Login.getServerCaHandle().getCaPath() == null ? "" : Login.getServerCaHandle().getCaPath());
        PrivateNativeSDK.getPrivateNetworkApi().setTlsVerify(param);
    }

    /**
     * Uses the Bluetooth adapter's device name when the stored nickname is empty. The result goes
     * into both the request and the field param before the join is prepared.
     */
    private void setNicknameAndJoinByNonce(JoinConfByIdParam idParam, NonceJoinConfParam nonceParam, String nickName) throws Exception {
        if (TextUtils.isEmpty(nickName)) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            nickName = defaultAdapter.getName();
        }
        idParam.setNickname(nickName);
        param.setNickname(nickName);

        prepareNonceJoin(nonceParam, nonceJoinCallback);
    }

    /**
     * Starts the nickname save and does not wait for it or act on its result. Login settings are
     * then read asynchronously and the nonce join is made on the main thread. The callback
     * parameter hides the field of the same name; its caller passes the field.
     */
    private void prepareNonceJoin(NonceJoinConfParam nonceParam, HwmCallback<JoinConfResultInfo> nonceJoinCallback) {
        ConfSysDaoImpl.getInstance(Utils.getApp())
                .saveNickName(nonceParam.getBaseJoinConfParam().getNickname())
                .subscribe(isSuccess -> logNonceNickNameSaved(isSuccess),
                        throwable -> logNonceSaveNickNameError(throwable));

        LoginSettingCache.getInstance(Utils.getApp())
                .getCacheDataAsyncBlock()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(setting -> doJoinByNonce(nonceParam, nonceJoinCallback, setting),
                        throwable -> handleNonceConfError(nonceJoinCallback, throwable));
    }

    /**
     * Configures server and TLS first, then joins with the nonce. SDK errors are forwarded as
     * their integer value with an empty message, so handleAnonymousJoinFailed supplies the text.
     */
    private void doJoinByNonce(NonceJoinConfParam nonceParam, HwmCallback nonceJoinCallback, LoginSetting setting) throws Exception {
        configureServerAndTls();
        PrivateNativeSDK.getPrivateConfMgrApi().joinConfByNonce(nonceParam, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onFailed(SDKERR sdkerr, JoinConfFailedInfo error) {
                HCLog.i(TAG, " NonceEnterConfWithConfId failed");
                nonceJoinCallback.onFailed(sdkerr.getValue(), "");
            }

            @Override
            public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
                HCLog.i(TAG, " nonceEnterConfWithConfId success");
                nonceJoinCallback.onSuccess(joinConfResultInfo);
            }
        });
    }

    /**
     * A failed login-settings read reaches the caller as code -1 through the callback it is given.
     */
    private static void handleNonceConfError(HwmCallback nonceJoinCallback, Throwable throwable) throws Exception {
        HCLog.i(TAG, " doEnterNonceConf error " + throwable.toString());
        if (nonceJoinCallback != null) {
            nonceJoinCallback.onFailed(-1, "getLoginState failed");
        }
    }

    /**
     * Only logs; the save outcome never affects the join.
     */
    private static void logNonceNickNameSaved(Boolean isSuccess) throws Exception {
        HCLog.i(TAG, "saveNickName");
    }

    /**
     * A failed save is only logged, so the join still continues.
     */
    private static void logNonceSaveNickNameError(Throwable throwable) throws Exception {
        HCLog.e(TAG, throwable.toString());
    }

    /**
     * Mirrors setNicknameAndJoinByNonce. The Bluetooth device name is used when the stored
     * nickname is empty, and the result is written into both the anonymous request and the field
     * param.
     */
    private void setNicknameAndJoinAnonymously(AnonymousJoinConfParam anonymousParam, String nickName) throws Exception {
        if (TextUtils.isEmpty(nickName)) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            nickName = defaultAdapter.getName();
        }
        anonymousParam.setNickname(nickName);
        param.setNickname(nickName);

        prepareAnonymousJoin(anonymousParam, anonymousJoinCallback);
    }

    /**
     * Same order as prepareNonceJoin: an unawaited nickname save, then an asynchronous
     * login-settings read, then the anonymous join on the main thread.
     */
    private void prepareAnonymousJoin(AnonymousJoinConfParam anonymousParam, HwmCallback<JoinConfResultInfo> anonymousJoinCallback) {
        ConfSysDaoImpl.getInstance(Utils.getApp())
                .saveNickName(anonymousParam.getNickname())
                .subscribe(isSuccess -> logAnonymousNickNameSaved(isSuccess),
                        throwable -> logAnonymousSaveNickNameError(throwable));

        LoginSettingCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(setting -> doJoinAnonymously(anonymousParam, anonymousJoinCallback, setting),
                        throwable -> handleAnonymousConfError(anonymousJoinCallback, throwable));
    }

    /**
     * Configures server and TLS, then makes the guest join by ID. Errors are forwarded as bare
     * integer codes for handleAnonymousJoinFailed to describe.
     */
    private void doJoinAnonymously(AnonymousJoinConfParam anonymousParam, HwmCallback anonymousJoinCallback, LoginSetting setting) throws Exception {
        configureServerAndTls();
        NativeSDK.getConfMgrApi().joinConfAnonymouslyById(anonymousParam, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onFailed(SDKERR sdkerr, JoinConfFailedInfo error) {
                HCLog.i(TAG, " anonymousEnterConfWithConfId failed");
                anonymousJoinCallback.onFailed(sdkerr.getValue(), "");
            }

            @Override
            public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
                HCLog.i(TAG, " anonymousEnterConfWithConfId success");
                anonymousJoinCallback.onSuccess(joinConfResultInfo);
            }
        });
    }

    /**
     * A failed login-settings read on the anonymous path becomes code -1 on the given callback.
     */
    private static void handleAnonymousConfError(HwmCallback anonymousJoinCallback, Throwable throwable) throws Exception {
        HCLog.i(TAG, " doEnterAnonymousConf error " + throwable.toString());
        if (anonymousJoinCallback != null) {
            anonymousJoinCallback.onFailed(-1, "getLoginState failed");
        }
    }

    /**
     * Only logs; the anonymous join does not depend on the save succeeding.
     */
    private static void logAnonymousNickNameSaved(Boolean isSuccess) throws Exception {
        HCLog.i(TAG, "saveNickName");
    }

    /**
     * Save errors on the anonymous path are only logged and do not stop the join.
     */
    private static void logAnonymousSaveNickNameError(Throwable throwable) throws Exception {
        HCLog.e(TAG, throwable.toString());
    }
}
