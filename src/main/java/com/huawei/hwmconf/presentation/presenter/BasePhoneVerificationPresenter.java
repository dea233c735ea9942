/*
 * Runs a slider-captcha check before a phone verification code is sent. A slider image is fetched
 * from the private conference SDK and shown through the view. The user's drag offset and duration
 * are then sent to request the code. After a failed request, the code asks again whether slider
 * auth is needed. Each shown slider arms a one-shot 60-second timer, which starts a shared
 * countdown of one tick per minute for up to ten minutes. Each tick refreshes the image while the
 * dialog is still showing. Subclasses supply the success handling for the code request and for the
 * slider-need check.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.text.TextUtils;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.util.TimerUtil;
import com.huawei.hwmconf.presentation.view.PhoneVerificationBaseView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.TimeCountDownUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;

import java.util.TimerTask;

/**
 * Implements TimeCountDownAction so that the TimeCountDownUtil singleton, started in
 * startSliderImageAutoRefresh, can call back countDownTick and countDownFinish on this presenter.
 */
public abstract class BasePhoneVerificationPresenter implements TimeCountDownUtil.TimeCountDownAction {
    static final String TAG = BasePhoneVerificationPresenter.class.getSimpleName();

    /**
     * The phone number and country code are concatenated into one account string in
     * checkNeedSliderAuth; both default to empty rather than null.
     */
    protected String mPhoneNumber = "";
    protected String mCountryCode = "";
    /**
     * Used to route back to the anonymous join screen when the slider or its random value is
     * rejected.
     */
    protected String mConfId = "";
    protected boolean mIsCameraOn = false;
    protected boolean mIsMicOn = false;

    PhoneVerificationBaseView mPhoneVerificationBaseView;
    /**
     * Holds the pending one-shot delay timer, or null when none is armed; it is only replaced or
     * cleared inside the synchronized start and stop methods.
     */
    private volatile TimerUtil mAutoRefreshTimer = null;

    BasePhoneVerificationPresenter(PhoneVerificationBaseView phoneVerificationBaseView) {
        this.mPhoneVerificationBaseView = phoneVerificationBaseView;
    }

    /**
     * Asks the SDK for a new slider while a loading dialog shows. Any failure closes the slider
     * and offers a way back to anonymous join. Success restarts the refresh cycle through
     * showSliderDialog.
     */
    protected void refreshSliderImage() {
        if (mPhoneVerificationBaseView == null) {
            HCLog.e(TAG, " refreshSliderImage phoneVerificationBaseView is null ");
            return;
        }

        mPhoneVerificationBaseView.showLoadingDialog();
        Foundation.getUTHandle().addUTUiUserClick("AnonymousJoinConf", "verify_picture_renew", null);
        PrivateNativeSDK.getPrivateConfMgrApi().refreshSlider(new SdkCallback<GetSliderResultInfo>() {
            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.i(TAG, " refreshSlider fail retCode: " + retCode);
                if (mPhoneVerificationBaseView != null) {
                    mPhoneVerificationBaseView.hideLoadingDialog();

                    // Every failure code is reported with the invalid-random message, whatever
                    // retCode actually was.
                    String msg = ErrorMessageFactory.create(SDKERR.CMS_AUTH_INVALID_RANDOM);
                    mPhoneVerificationBaseView.dismissSliderDialog();
                    mPhoneVerificationBaseView.showAlertDialog(msg, (dialog, which, scroll) -> {
                        dialog.dismiss();
                        if (mPhoneVerificationBaseView != null) {
                            mPhoneVerificationBaseView.goRouteAnonymousJoinConfActivity(mConfId);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(GetSliderResultInfo getSliderResultInfo) {
                HCLog.i(TAG, " refreshSlider success ");
                // Stopping the countdown here and rearming it in showSliderDialog chains the
                // cycle: tick, refresh, success, finish, show, 60 s delay, then a new countdown.
                finishSliderImageAutoRefresh();
                // Both the shadow and slider image names must be non-empty; otherwise only the
                // loading dialog is hidden and no slider is shown.
                if (getSliderResultInfo != null && !TextUtils.isEmpty(getSliderResultInfo.getShadowImageName())
                        && !TextUtils.isEmpty(getSliderResultInfo.getSliderImageName())) {
                    showSliderDialog(getSliderResultInfo);
                } else if (mPhoneVerificationBaseView != null) {
                    mPhoneVerificationBaseView.hideLoadingDialog();
                }
            }
        });
    }

    protected void showSliderDialog(GetSliderResultInfo getSliderResultInfo) {
        HCLog.i(TAG, " enter showSliderDialog ");
        if (mPhoneVerificationBaseView != null) {
            mPhoneVerificationBaseView.hideLoadingDialog();

            mPhoneVerificationBaseView.showSliderDialog(getSliderResultInfo, new SliderCaptcha.Listener() {
                @Override
                public void onClickRefreshImage() {
                    refreshSliderImage();
                }

                @Override
                public void onCheckSliderImage(int offset, int duration) {
                    checkSliderImage(offset, duration);
                }
            });

            // Delays the start of the per-minute countdown by 60 seconds after each slider is
            // displayed.
            startAutoRefreshTimer(60);
        }
    }

    /**
     * Receives the drag offset and its duration from the slider listener and passes them unchanged
     * to requestVerifycode.
     */
    private void checkSliderImage(int offset, int duration) {
        Foundation.getUTHandle().addUTUiUserClick("AnonymousJoinConf", "verify_picture_drag", null);
        HCLog.i(TAG, "onCheckSliderImage: pointX: " + offset + " slideTime: " + duration);
        PrivateNativeSDK.getPrivateConfMgrApi().requestVerifycode(offset, duration, new SdkCallback<Void>() {
            @Override
            public void onFailed(SDKERR retCode) {
                handleRequestVerifyCodeFailed(retCode);
            }

            @Override
            public void onSuccess(Void result) {
                HCLog.i(TAG, " request verify code success");
                handleRequestVerifyCodeSuccess();
                Foundation.getUTHandle().addUTUiUserClick("AnonymousJoinConf", "verify_code_send", null);
            }
        });
    }

    /**
     * Hides loading and stops auto-refresh first. A send failure gets an alert, with a default
     * text when the factory returns empty. Any other code marks the slider check as failed in the
     * view. Both paths then re-run checkNeedSliderAuth.
     */
    private void handleRequestVerifyCodeFailed(SDKERR retCode) {
        HCLog.i(TAG, " handleRequestVerifyCodeFailed retCode: " + retCode);
        if (mPhoneVerificationBaseView == null) {
            HCLog.e(TAG, " dealSendFailed mPhoneVerifyInputView is null ");
            return;
        }
        mPhoneVerificationBaseView.hideLoadingDialog();
        finishSliderImageAutoRefresh();
        String msg = ErrorMessageFactory.create(retCode);
        if (retCode == SDKERR.CMS_SEND_VERIFY_CODE_FAIL) {
            if (TextUtils.isEmpty(msg)) {
                msg = Utils.getResContext().getString(R.string.hwmconf_send_verification_code_failed);
            }
            mPhoneVerificationBaseView.showAlertDialog(msg, (dialog, which, scroll) -> dialog.dismiss());
        } else {
            mPhoneVerificationBaseView.setSliderCheckResult(false);
        }
        checkNeedSliderAuth();
    }

    protected void checkNeedSliderAuth() {
        HCLog.i(TAG, "phoneNumber: " + StringUtil.formatPhoneNum(mPhoneNumber));
        // The account key is the plain concatenation, e.g. country code "86" and number "12345"
        // give "8612345"; the country code is also passed on its own.
        PrivateNativeSDK.getPrivateConfMgrApi().checkNeedSliderAuth(mCountryCode + mPhoneNumber,
                mCountryCode, new SdkCallback<GetSliderResultInfo>() {
                    @Override
                    public void onFailed(SDKERR retCode) {
                        handleCheckNeedSliderFailed(retCode);
                    }

                    @Override
                    public void onSuccess(GetSliderResultInfo result) {
                        handleCheckNeedSliderSuccess(result);
                    }
                });
    }

    /**
     * An invalid random value ends with a route back to anonymous join after the alert is
     * dismissed. Other codes show their message, falling back to the network-abnormal text when it
     * is empty.
     */
    private void handleCheckNeedSliderFailed(SDKERR retCode) {
        HCLog.i(TAG, " handleCheckNeedSliderFailed retCode: " + retCode);
        if (mPhoneVerificationBaseView == null) {
            HCLog.e(TAG, " handleCheckNeedSliderFailed mPhoneVerificationBaseView is null ");
            return;
        }
        mPhoneVerificationBaseView.hideLoadingDialog();
        if (retCode == SDKERR.CMS_AUTH_INVALID_RANDOM) {
            String msg = ErrorMessageFactory.create(retCode);
            mPhoneVerificationBaseView.showAlertDialog(msg, (dialog, which, scroll) -> {
                dialog.dismiss();
                if (mPhoneVerificationBaseView != null) {
                    mPhoneVerificationBaseView.goRouteAnonymousJoinConfActivity(mConfId);
                }
            });
        } else {
            String msg = ErrorMessageFactory.create(retCode);
            if (TextUtils.isEmpty(msg)) {
                msg = Utils.getResContext().getString(R.string.hwmconf_network_abnormal);
            }
            mPhoneVerificationBaseView.showAlertDialog(msg, (dialog, which, scroll) -> dialog.dismiss());
        }
    }

    @Override
    public void countDownTick(long millisUntilFinished) { //tick 1 min
        HCLog.i(TAG, " countDownTick millisUntilFinished: " + millisUntilFinished);
        // Refreshes only while the slider dialog is visible; once it is closed or the view is
        // gone, the whole auto-refresh cycle is stopped.
        if (mPhoneVerificationBaseView != null && mPhoneVerificationBaseView.isSliderDialogShowing()) {
            refreshSliderImage();
        } else {
            finishSliderImageAutoRefresh();
        }
    }

    @Override
    public void countDownFinish() { //max 10min
        HCLog.i(TAG, " countDownFinish ");
        finishSliderImageAutoRefresh();
    }

    /**
     * Stops both stages of auto-refresh: it cancels the pending delay timer and posts
     * finishCountDown to the main thread.
     */
    public void finishSliderImageAutoRefresh() {
        HCLog.i(TAG, "auto refresh slider image finish");
        stopAutoRefreshTimer();
        HwmContext.getInstance().runOnMainThread(() -> TimeCountDownUtil.getInstance().finishCountDown());
    }

    final void startSliderImageAutoRefresh() {
        HCLog.i(TAG, "auto refresh slider image start");
        // 60 * 10 * 1000 = 600000 ms total with a 60000 ms interval, giving per-minute ticks for
        // at most ten minutes.
        TimeCountDownUtil.getInstance().startCountDown(this, 60 * 10 * 1000L, 60 * 1000L);
    }

    private synchronized void stopAutoRefreshTimer() {
        HCLog.i(TAG, " enter stopAutoRefreshTimer ");
        if (mAutoRefreshTimer != null) {
            // The Timer is purged and cancelled, then cleared, so the next start creates a new
            // one; a cancelled Timer cannot schedule again.
            mAutoRefreshTimer.purge();
            mAutoRefreshTimer.cancel();
            mAutoRefreshTimer = null;
        }
    }

    /**
     * Cancels any armed timer first, so repeated slider displays leave at most one pending delay.
     * The task posts startSliderImageAutoRefresh to the main thread.
     */
    private synchronized void startAutoRefreshTimer(int delaySecond) {
        HCLog.i(TAG, " startAutoRefreshTimer ");
        stopAutoRefreshTimer();
        mAutoRefreshTimer = new TimerUtil("start_auto_refresh_timer");
        TimerTask autoRefreshTask = new TimerTask() {
            @Override
            public void run() {
                HwmContext.getInstance().runOnMainThread(() -> {
                    HCLog.i(TAG, " Refresh delayed ");
                    startSliderImageAutoRefresh();
                });
            }
        };
        final int millisecond = 1000;
        // The delay is converted to milliseconds, e.g. 60 seconds becomes 60000 ms.
        mAutoRefreshTimer.schedule(autoRefreshTask, delaySecond * millisecond);
    }

    /**
     * Called after the SDK accepts the slider result and sends the code.
     */
    public abstract void handleRequestVerifyCodeSuccess();

    /**
     * Called with the SDK's answer to checkNeedSliderAuth, including after a failed code request.
     */
    public abstract void handleCheckNeedSliderSuccess(final GetSliderResultInfo getSliderResultInfo);
}
