/*
 * Runs the screen where a user types an SMS verification code to join a meeting anonymously. The
 * constructor subscribes to EventBus and hooks the code view's completion listener, which sends
 * the code to the private SDK join call; the SDK's success and failure callbacks lead into the
 * handlers below. One TimeCount field is shared by initDataWithIntent,
 * handleCheckNeedSliderSuccess and handleRequestVerifyCodeSuccess, and it locks the resend text
 * for 60 seconds. A resend goes through checkNeedSliderAuth in the base class, which can put a
 * slider dialog in front of the code request. onDestroy cancels the timer, nulls the view and
 * unregisters from EventBus, so callbacks that arrive later find no view and return.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmbiz.eventbus.AnonymousJoinConfInfoState;
import com.huawei.hwmbiz.eventbus.CallState;
import com.huawei.hwmbiz.eventbus.JoinConfResultInfoState;
import com.huawei.hwmbiz.login.api.impl.UpgradeImpl;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmcommonui.ui.view.verifycode.VerifyCodeView;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.PhoneVerifyInputView;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneVerifyInputPresenter extends BasePhoneVerificationPresenter implements Presenter {

    private static final String TAG = PhoneVerifyInputPresenter.class.getSimpleName();

    /**
     * Set to null in onDestroy, so every asynchronous path checks it before use.
     */
    private PhoneVerifyInputView mPhoneVerifyInputView;

    /**
     * Resend countdown. It is null until first started and is set back to null in onDestroy, which
     * lets a new timer be created on demand.
     */
    private TimeCount vertifyTime;

    public PhoneVerifyInputPresenter(PhoneVerifyInputView phoneVerifyInputView) {
        super(phoneVerifyInputView);
        mPhoneVerifyInputView = phoneVerifyInputView;
        // Registering here delivers a sticky AnonymousJoinConfInfoState that was posted before
        // this presenter existed, as well as any posted later.
        EventBus.getDefault().register(this);
        mPhoneVerifyInputView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (mPhoneVerifyInputView == null) {
                    HCLog.e(TAG, " inputComplete mPhoneVerifyInputView is null ");
                    return;
                }
                // The loading dialog stays up until the success or failure handler hides it. The
                // auto-register mode passed to the SDK comes from ConfUI's difference handle.
                String verifyCode = mPhoneVerifyInputView.getInputCode();
                mPhoneVerifyInputView.showLoadingDialog();
                Foundation.getUTHandle().addUTUiUserClick("AnonymousJoinConf", "verify_code_input", null);
                PrivateNativeSDK.getPrivateConfMgrApi().joinConfByVerifyCode(verifyCode,
                        ConfUI.getAnonymousJoinConfDifferenceHandle().getAutoRegisterMode(),
                        new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                            @Override
                            public void onFailed(SDKERR error, JoinConfFailedInfo errData) {
                                HCLog.i(TAG, "joinAnonymousConfByVerifyCode onFailed");
                                handleAnonymousJoinConfFailNotify(error, errData);
                            }

                            @Override
                            public void onSuccess(JoinConfResultInfo info) {
                                HCLog.i(TAG, "joinAnonymousConfByVerifyCode onSuccess");
                                handleAnonymousJoinConfSuccessNotify(info);
                            }
                        });
            }
        });
    }

    /**
     * A null intent leaves every field unchanged. The isOpenCamera and isOpenMic extras must be
     * present. Only the exact string "1" turns the camera or microphone on, so "true" or "0" both
     * mean off.
     */
    public void initDataWithIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        mConfId = intent.getStringExtra("confId");
        mCountryCode = intent.getStringExtra("countryCode");
        mPhoneNumber = intent.getStringExtra("phoneNumber");
        mIsCameraOn = intent.getStringExtra("isOpenCamera").equals("1");
        mIsMicOn = intent.getStringExtra("isOpenMic").equals("1");
        mPhoneVerifyInputView.setVerifySendPhoneText(mCountryCode, mPhoneNumber);

        // A timer is made only if none exists, so calling this again does not restart a countdown
        // that is already running.
        if (vertifyTime == null) {
            // 60000 ms in steps of 1000 ms gives one onTick about every second for a minute, then
            // onFinish.
            vertifyTime = new TimeCount(60000, 1000);
            vertifyTime.start();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the view is nulled so that no tick fires against a screen
        // being torn down. Unregistering last stops further sticky events from reaching this
        // presenter.
        if (vertifyTime != null) {
            vertifyTime.cancel();
        }
        finishSliderImageAutoRefresh();
        mPhoneVerifyInputView = null;
        vertifyTime = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {

    }

    /**
     * back pressed
     */
    public void onBackPressed() {
        HCLog.i(TAG, " onBackPressed ");
        // Back navigation returns to the phone-number entry screen instead of just closing this
        // one.
        if (mPhoneVerifyInputView != null) {
            mPhoneVerifyInputView.goRoutePhoneVerificationActivity();
        }
    }

    /**
     * user click send verification
     */
    public void onClickSendVerification() {
        HCLog.i(TAG, " userClick send phone verification: " + StringUtil.formatString(mPhoneNumber));

        // The phone number and country code are saved asynchronously, and their results are only
        // logged. The slider check below does not wait for either save.
        ConfSysDaoImpl.getInstance(Utils.getApp()).savePhoneNumber(mPhoneNumber).subscribe(
                response -> HCLog.i(TAG, "savePhoneNumber result: " + response),
                throwable -> HCLog.e(TAG, throwable.toString())
        );

        ConfSysDaoImpl.getInstance(Utils.getApp()).saveCountryCode(mCountryCode).subscribe(
                response -> HCLog.i(TAG, "saveCountryCode result: " + response),
                throwable -> HCLog.e(TAG, throwable.toString())
        );

        if (mPhoneVerifyInputView != null) {
            mPhoneVerifyInputView.showLoadingDialog();
        }
        // Implemented in the base class. A successful check comes back to
        // handleCheckNeedSliderSuccess, and a later code request comes back to
        // handleRequestVerifyCodeSuccess.
        checkNeedSliderAuth();
    }

    /**
     * 处理匿名入会成功
     *
     * @param info 加入会议回调的消息内容
     */
    private void handleAnonymousJoinConfSuccessNotify(JoinConfResultInfo info) {
        HCLog.i(TAG, "handleAnonymousJoinConfSuccessNotify ");
        if (mPhoneVerifyInputView == null) {
            HCLog.e(TAG, "mPhoneVerifyInputView is null");
            return;
        }
        mPhoneVerifyInputView.hideLoadingDialog();
        // The screen is closed before any routing. If the user is not logged in, this close and
        // the log line are the only effects.
        mPhoneVerifyInputView.justFinish();
        if (LoginStatusCache.isLogin()) {
            LoginPrivateStateInfo stateInfo = PrivateNativeSDK.getPrivateLoginApi().getLoginPrivateStateInfo();
            HCLog.i(TAG, "isAnonymousConfLogin: " + stateInfo.getIsAnonymousConfLogin());
            // For an anonymous-conference login, the app goes straight into the meeting. Otherwise
            // it opens the home page, turns on auto-login, sets the display name and posts the
            // join result for later pickup.
            if (stateInfo.getIsAnonymousConfLogin()) {
                ConfRouter.actionAnonymousJoinConf(info);
            } else {
                Router.openUrlClearTop("cloudlink://hwmeeting/homePage");
                PreferenceUtils.asyncSave("mjet_preferences", "is_auto_login", true, mPhoneVerifyInputView.getActivity());
                // When the number contains '+' and is longer than 3 characters, the first three
                // characters are dropped whatever they are: "+44123456" becomes "123456". A number
                // without '+' is kept whole.
                LoginInfoCache.getInstance(Utils.getApp()).setDisplayName(mPhoneNumber.contains("+") && mPhoneNumber.length() > 3
                        ? mPhoneNumber.substring(3)
                        : mPhoneNumber
                );
                // Posted as sticky, so a subscriber that registers after the home page opens still
                // receives the join result.
                EventBus.getDefault().postSticky(new JoinConfResultInfoState(info));
            }
        } else {
            HCLog.e(TAG, "not login state");
        }
    }

    /**
     * 处理匿名入会失败
     *
     * @param error SDKERR
     */
    private void handleAnonymousJoinConfFailNotify(SDKERR error, JoinConfFailedInfo errData) {
        HCLog.i(TAG, " handleAnonymousJoinConfFailNotify result: " + error);
        if (mPhoneVerifyInputView == null) {
            HCLog.e(TAG, " handleAnonymousJoinConfFailNotify mPhoneVerifyInputView is null ");
            return;
        }
        mPhoneVerifyInputView.hideLoadingDialog();

        // An invalid code and too many failed attempts each have their own flow and return early.
        // They never post CallState and never show the generic error.
        if (error == SDKERR.CMS_AUTH_INVALID_RANDOM) {
            handleRandomInvalid();
            return;
        }

        if (error == SDKERR.CMS_AUTH_VERIFY_CODE_FAIL_CNT_EXCEED) {
            handleSendSmsTooMuch();
            return;
        }

        // Every other error posts a sticky CallState(true) before the message is chosen.
        EventBus.getDefault().postSticky(new CallState(true));
        // The message comes from the factory, is replaced for the locked and port-detect errors,
        // and falls back to the generic join-failure tip if it is still empty. That fallback case
        // also records a UT action carrying the error value.
        String message = ErrorMessageFactory.create(error);
        if (error == SDKERR.CMS_CONF_ANONYMOUS_LOGIN_LOCKED) {
            message = ErrorMessageFactory.createPwdLockMsg();
        }
        if (error == SDKERR.SDK_SVN_DETECT_FAILED) {
            message = Utils.getResContext().getString(R.string.hwmconf_create_join_detect_port_fail);
        }
        if (TextUtils.isEmpty(message)) {
            ErrorMessageFactory.addCommonErrorUTAction("ut_event_join_conf_fail_common_prompt", error.getValue());
            message = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_join_fail_tip);
        }
        handleErrorMsg(error, message, errData);
    }

    /**
     * Has no null check of its own. Its only caller has already checked the view. The error picks
     * the presentation: conflict helper, alert, upgrade dialog or toast.
     */
    private void handleErrorMsg(SDKERR error, String errorMsg, JoinConfFailedInfo errData) {
        HCLog.i(TAG, " handleErrorMsg err: " + errorMsg);
        if (error == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
            JoinConfHelper.joinConfConflict(errData);
        } else if (error == SDKERR.CMS_CONF_NOT_ALLOW_ANONYMOUS ||
                error == SDKERR.CMS_CONF_ONLY_ALLOW_USER_IN_ORG ||
                error == SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED ||
                error == SDKERR.CMS_WAITING_USER_LIMIT) {
            mPhoneVerifyInputView.showAlertDialog(errorMsg, Utils.getResContext().getString(R.string.hwmconf_conflict_i_know), 3, null);
        } else if (error == SDKERR.CMS_CLIENT_NOT_SUPPORT) {
            showVersionTooEarlyDialog();
        } else {
            mPhoneVerifyInputView.showToast(errorMsg, 3000, Gravity.CENTER);
        }
        // Runs after every branch, so the user always starts again from an empty code field.
        mPhoneVerifyInputView.clearVerifyCode();
    }

    /**
     * 版本太低提示
     */
    private void showVersionTooEarlyDialog() {
        if (mPhoneVerifyInputView != null) {
            // "No" closes the screen. "Yes" dismisses the dialog and starts an upgrade check whose
            // result is only logged.
            mPhoneVerifyInputView.showBaseDialog(
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_waiting_room_the_version_is_too_early),
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_waiting_room_no), (dialog, button, which) -> {
                        mPhoneVerifyInputView.justFinish();
                    },
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_waiting_room_version_dialog_yes), (dialog, button, which) -> {
                        dialog.dismiss();
                        UpgradeImpl.getInstance(Utils.getApp()).checkUpgrade().subscribe(
                                model -> {
                                    HCLog.i(TAG, "checkUpgrade");
                                },
                                throwable -> {
                                    HCLog.e(TAG, throwable.toString());
                                }
                        );
                    });
        }
    }

    /**
     * 处理因为发送验证码次数过多时要出极验验证弹框
     */
    private void handleSendSmsTooMuch() {
        if (mPhoneVerifyInputView == null) {
            HCLog.e(TAG, " handleSendSmsTooMuch mPhoneVerifyInputView is null ");
            return;
        }

        // The toast shows for 2000 ms. The slider check that follows makes the user solve the
        // slider before another code can be requested.
        String message = ErrorMessageFactory.create(SDKERR.CMS_AUTH_VERIFY_CODE_FAIL_CNT_EXCEED);
        mPhoneVerifyInputView.showToast(message, 2000, Gravity.CENTER);
        checkNeedSliderAuth();
    }

    /**
     * 检查当前是否需要进行极验验证请求获取成功回调
     *
     * @param getSliderResultInfo 极验信息
     */
    @Override
    public void handleCheckNeedSliderSuccess(GetSliderResultInfo getSliderResultInfo) {
        HCLog.i(TAG, " checkNeedSliderAuth success");
        if (mPhoneVerifyInputView != null) {
            mPhoneVerifyInputView.hideLoadingDialog();
        }
        // The slider is shown only when both image names are non-empty. Otherwise no slider is
        // needed, and the countdown starts if none exists yet.
        if (getSliderResultInfo != null &&
                !TextUtils.isEmpty(getSliderResultInfo.getShadowImageName()) &&
                !TextUtils.isEmpty(getSliderResultInfo.getSliderImageName())) {
            showSliderDialog(getSliderResultInfo);
        } else {
            if (vertifyTime == null) {
                vertifyTime = new TimeCount(60000, 1000);
                vertifyTime.start();
            }
        }
    }

    /**
     * 处理验证码没有输入正确，需要重新发送验证码
     */
    private void handleRandomInvalid() {
        HCLog.e(TAG, " enter handleRandomInvalid ");
        if (mPhoneVerifyInputView == null) {
            HCLog.e(TAG, " handleRandomInvalid mPhoneVerifyInputView is null ");
            return;
        }

        // Closing the alert sends the user back to the anonymous join screen with the current
        // conference id so a fresh code can be requested.
        String message = ErrorMessageFactory.create(SDKERR.CMS_AUTH_INVALID_RANDOM);
        mPhoneVerifyInputView.showAlertDialog(message, (dialog, button, which) -> {
            dialog.dismiss();
            if (mPhoneVerifyInputView != null) {
                mPhoneVerifyInputView.goRouteAnonymousJoinConfActivity(mConfId);
            }
        });
    }

    /**
     * Delivered on the main thread. It overwrites the conference id and the camera and microphone
     * flags. If initDataWithIntent runs afterwards, its extras replace these values.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeAnonymousJoinConfInfoState(AnonymousJoinConfInfoState anonymousJoinConfInfoState) {
        HCLog.i(TAG, " get AnonymousJoinConfInfo");
        mConfId = anonymousJoinConfInfoState.getConfId();
        mIsCameraOn = anonymousJoinConfInfoState.isOpenCam();
        mIsMicOn = anonymousJoinConfInfoState.isOpenMic();
    }

    /**
     * 请求手机验证码成功
     */
    @Override
    public void handleRequestVerifyCodeSuccess() {
        // Unlike the other start sites, this one also calls start on an existing timer. That
        // restarts the full 60-second countdown after each successful code request.
        if (vertifyTime == null) {
            vertifyTime = new TimeCount(60000, 1000);
        }
        vertifyTime.start();
        if (mPhoneVerifyInputView != null) {
            mPhoneVerifyInputView.hideLoadingDialog();
            // Marks the slider as passed, closes it and empties the code field ready for the new
            // SMS.
            mPhoneVerifyInputView.setSliderCheckResult(true);
            mPhoneVerifyInputView.dismissSliderDialog();
            mPhoneVerifyInputView.clearVerifyCode();
        }

    }

    /**
     * Inner class, so each callback reads the presenter's current view field and does nothing once
     * onDestroy has nulled it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the resend text becomes clickable again and turns blue.
            if(mPhoneVerifyInputView != null){
                mPhoneVerifyInputView.setTextClickable(true);
                mPhoneVerifyInputView.setSendVerifyText(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_resend_code));
                mPhoneVerifyInputView.setSendVerifyTextColor(Utils.getApp().getResources().getColor(R.color.hwmconf_color_blue));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mPhoneVerifyInputView != null) {
                mPhoneVerifyInputView.setTextClickable(false);
                // The seconds shown come from integer division. For example, 59400 ms left shows
                // 59 and 999 ms left shows 0.
                mPhoneVerifyInputView.setSendVerifyText(String.format(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_resend_code_count_down), millisUntilFinished / 1000));
                mPhoneVerifyInputView.setSendVerifyTextColor(Utils.getApp().getResources().getColor(R.color.hwmconf_textThirdly));
            }
        }
    }
}
