/*
 * Drives the phone-number step of an anonymous join and hands off to the code-input screen. The
 * constructor subscribes to EventBus, and a sticky event fills the inherited conference id and
 * camera and mic flags. The isCountryCodePageShow flag switches between the number page and the
 * country list. On Next, the number and country code are saved, a loading dialog opens and the
 * inherited slider check starts. The two success handlers then route on, and every view-touching
 * method returns early once onDestroy has cleared the view.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.huawei.hwmbiz.eventbus.AnonymousJoinConfInfoState;
import com.huawei.hwmconf.presentation.view.PhoneVerificationView;
import com.huawei.hwmconf.presentation.view.component.CountryCode;
import com.huawei.hwmconf.presentation.view.component.PhoneVerification;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Phone number step of an anonymous join: the user picks a country code and types the number;
 * after the slider check (when the server asks for one) the SMS code is requested and the code
 * input step opens.
 */
public class PhoneVerificationPresenter extends BasePhoneVerificationPresenter
        implements Presenter, PhoneVerification.Listener, CountryCode.Listener {
    private static final String TAG = PhoneVerificationPresenter.class.getSimpleName();

    private PhoneVerificationView mPhoneVerificationView;

    /**
     * True only while the country list is shown; onBackPressed reads it to decide whether back
     * returns to the number page or leaves the screen, and showPhoneVerificationPage is the only
     * place that clears it.
     */
    private boolean isCountryCodePageShow = false;

    public PhoneVerificationPresenter(PhoneVerificationView phoneVerificationView) {
        super(phoneVerificationView);
        mPhoneVerificationView = phoneVerificationView;
        // The sticky AnonymousJoinConfInfoState carries the conference being joined.
        EventBus.getDefault().register(this);
    }

    /**
     * The intent is not read; the screen always opens on the number page and then asks the view to
     * load the country list.
     */
    public void initDataWithIntent(Intent intent) {
        if (mPhoneVerificationView == null) {
            return;
        }
        showPhoneVerificationPage();
        mPhoneVerificationView.getCountryList();
    }

    /**
     * Because the subscription is sticky, an event posted before register still arrives at
     * registration, on the main thread; the values it sets are the ones goRouteInput passes on.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeAnonymousJoinConfInfoState(AnonymousJoinConfInfoState anonymousJoinConfInfoState) {
        HCLog.i(TAG, " get AnonymousJoinConfInfo");
        mConfId = anonymousJoinConfInfoState.getConfId();
        mIsCameraOn = anonymousJoinConfInfoState.isOpenCam();
        mIsMicOn = anonymousJoinConfInfoState.isOpenMic();
    }

    @Override
    public void onClickSelectCountryCode() {
        if (mPhoneVerificationView == null) {
            return;
        }
        isCountryCodePageShow = true;
        mPhoneVerificationView.setPhoneVerificationPageVisibility(View.GONE);
        mPhoneVerificationView.setCountryCodePageVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectCountryCode(String code) {
        if (mPhoneVerificationView == null) {
            return;
        }
        mPhoneVerificationView.setCountryCode(code);
        showPhoneVerificationPage();
    }

    /**
     * The number and country code are remembered for next time, then the server is asked whether a
     * slider check comes first.
     */
    @Override
    public void onClickNextBtn() {
        if (mPhoneVerificationView == null) {
            return;
        }
        mCountryCode = mPhoneVerificationView.getCountryCode();
        mPhoneNumber = mPhoneVerificationView.getPhoneNumber();
        HCLog.i(TAG, " userClick next phoneNumber: " + StringUtil.formatString(mPhoneNumber));
        // An empty number stops here with no save, dialog or request, although mCountryCode and
        // mPhoneNumber have already been overwritten above.
        if (TextUtils.isEmpty(mPhoneNumber)) {
            return;
        }
        Foundation.getUTHandle().addUTUiUserClick("AnonymousJoinConf", "phone_number_next", null);
        // Both saves run independently of the slider check below; their results and errors are
        // only logged and never block the flow.
        ConfSysDaoImpl.getInstance(Utils.getApp()).savePhoneNumber(mPhoneNumber).subscribe(
                response -> HCLog.i(TAG, "savePhoneNumber result: " + response),
                throwable -> HCLog.e(TAG, throwable.toString()));
        ConfSysDaoImpl.getInstance(Utils.getApp()).saveCountryCode(mCountryCode).subscribe(
                response -> HCLog.i(TAG, "saveCountryCode result: " + response),
                throwable -> HCLog.e(TAG, throwable.toString()));
        // The loading dialog opened here is hidden by whichever success handler the check leads
        // to.
        mPhoneVerificationView.showLoadingDialog();
        checkNeedSliderAuth();
    }

    @Override
    public void onPhoneNumberTextFocusChangeListener(EditText editText, boolean hasFocus) {
        if (mPhoneVerificationView != null) {
            mPhoneVerificationView.setPhoneNumberUnderlineBackground(hasFocus);
        }
    }

    /**
     * With both slider images the user slides first; without them the code was sent already and
     * the input step opens.
     */
    @Override
    public void handleCheckNeedSliderSuccess(GetSliderResultInfo getSliderResultInfo) {
        HCLog.i(TAG, " checkNeedSliderAuth success");
        if (mPhoneVerificationView == null) {
            return;
        }
        mPhoneVerificationView.hideLoadingDialog();
        // The slider is shown only when both image names are present; a null result or either name
        // empty goes straight to code input.
        if (getSliderResultInfo != null && !TextUtils.isEmpty(getSliderResultInfo.getShadowImageName())
                && !TextUtils.isEmpty(getSliderResultInfo.getSliderImageName())) {
            showSliderDialog(getSliderResultInfo);
        } else {
            goRouteInput();
        }
    }

    @Override
    public void handleRequestVerifyCodeSuccess() {
        if (mPhoneVerificationView == null) {
            return;
        }
        mPhoneVerificationView.hideLoadingDialog();
        // Reports the slider as passed and closes its dialog before leaving, so the dialog does
        // not stay over the next screen.
        mPhoneVerificationView.setSliderCheckResult(true);
        mPhoneVerificationView.dismissSliderDialog();
        goRouteInput();
    }

    /**
     * Callers have already checked the view for null; the values passed are those captured in
     * onClickNextBtn and from the sticky event.
     */
    private void goRouteInput() {
        mPhoneVerificationView.goRoutePhoneVerifyInputActivity(mConfId, mCountryCode, mPhoneNumber, mIsCameraOn,
                mIsMicOn);
    }

    /**
     * Back from the country list returns to the number page; back from the number page goes back
     * to the anonymous join page of the same meeting.
     */
    public void onBackPressed() {
        if (mPhoneVerificationView == null) {
            return;
        }
        if (isCountryCodePageShow) {
            showPhoneVerificationPage();
            return;
        }
        mPhoneVerificationView.goRouteAnonymousJoinConfActivity(mConfId);
    }

    /**
     * Used by initial setup, country selection and back; it always clears the flag, so the next
     * back leaves the screen.
     */
    private void showPhoneVerificationPage() {
        isCountryCodePageShow = false;
        mPhoneVerificationView.setCountryCodePageVisibility(View.GONE);
        mPhoneVerificationView.setPhoneVerificationPageVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // The view is cleared before unregistering, so any late callback hits the null checks and
        // returns instead of touching a dead view.
        finishSliderImageAutoRefresh();
        mPhoneVerificationView = null;
        EventBus.getDefault().unregister(this);
    }
}
