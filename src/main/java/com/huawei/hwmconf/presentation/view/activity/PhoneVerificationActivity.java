/*
 * Runs the phone verification step before joining a conference, on one layout that holds a
 * phone-number component and a country-code picker. Both components report to a single
 * PhoneVerificationPresenter, which switches between them with the two visibility setters and
 * reads or writes the code and number through this view. setPresenter attaches the listeners only
 * to components that initView found, and initNavigation then shows the phone page. The presenter
 * ends the step by finishing this screen and opening either the anonymous-join screen or the
 * code-input screen by router URL.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.view.View;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.hwmcommonui.ui.popup.navigation.NavigationBar;
import com.huawei.hwmcommonui.ui.view.ComponentUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.presenter.PhoneVerificationPresenter;
import com.huawei.hwmconf.presentation.view.PhoneVerificationView;
import com.huawei.hwmconf.presentation.view.component.CountryCode;
import com.huawei.hwmconf.presentation.view.component.PhoneVerification;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

/**
 * 电话校验页面
 * 
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=phoneverification")
public class PhoneVerificationActivity extends BasePhoneVerificationActivity
        implements PhoneVerificationView {
    private static final String TAG = "PhoneVerificationActivity";

    private PhoneVerificationPresenter mPhoneVerificationPresenter;

    private PhoneVerification mPhoneVerificationPage;

    private CountryCode mCountryCodePage;

    @Override
    public void initView() {
        HCLog.i(TAG, " enter initView ");
        mPhoneVerificationPage = (PhoneVerification) findViewById(R.id.conf_vertify_phone_page);
        mCountryCodePage = (CountryCode) findViewById(R.id.conf_country_code_page);
    }

    @Override
    public void setPresenter() {
        mPhoneVerificationPresenter = new PhoneVerificationPresenter(this);
        // A component that initView did not find is left without a listener.
        if (mPhoneVerificationPage != null) {
            mPhoneVerificationPage.setListener(mPhoneVerificationPresenter);
        }
        if (mCountryCodePage != null) {
            mCountryCodePage.setListener(mPhoneVerificationPresenter);
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_vertify_phone_layout;
    }

    @Override
    public void initNavigation() {
        if (mPhoneVerificationPage != null) {
            // Empty title; the navigation bar only serves for the back control here.
            NavigationBar navigationBar = initNavigationBar("", null);
            ConfUI.getInstance().getiThmeHandle().setThemeFont(navigationBar.getBackTextView());
            // Only the phone page is shown at start; the country-code page's visibility is left to
            // the presenter.
            ComponentUtil.setComponentVisibility(this,
                    mPhoneVerificationPage.getComponentHelper(), View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        if (mPhoneVerificationPresenter != null) {
            // The presenter takes its start values from this activity's intent.
            mPhoneVerificationPresenter.initDataWithIntent(getIntent());
        }
    }

    @Override
    protected void onResume() {
        HCLog.i(TAG, " start onResume  task no: " + this.getTaskId());
        super.onResume();
        if (mPhoneVerificationPresenter != null) {
            mPhoneVerificationPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        HCLog.i(TAG, " start onPause  task no: " + this.getTaskId());
        // Unlike resume and stop, pause is not forwarded to the presenter.
        super.onPause();
    }

    @Override
    protected void onStop() {
        HCLog.i(TAG, " start onStop  task no: " + this.getTaskId());
        super.onStop();
        if (mPhoneVerificationPresenter != null) {
            mPhoneVerificationPresenter.onStop();
        }
    }

    @Override
    public void destroy() {
        HCLog.i(TAG, " start onDestroy  task no: " + this.getTaskId());
        if (mPhoneVerificationPresenter != null) {
            mPhoneVerificationPresenter.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        if (mPhoneVerificationPresenter != null) {
            mPhoneVerificationPresenter.onBackPressed();
        }
    }

    @Override
    public void setPhoneNumberUnderlineBackground(boolean isError) {
        if (mPhoneVerificationPage != null) {
            mPhoneVerificationPage.setPhoneNumberUnderlineBackground(isError);
        }
    }

    @Override
    public void setNextBtnEnable(boolean enable) {
        if (mPhoneVerificationPage != null) {
            mPhoneVerificationPage.setNextBtnEnable(enable);
        }
    }

    @Override
    public void setCountryCodePageVisibility(int visibility) {
        // Requires initView to have found the country-code page, as there is no null guard here.
        ComponentUtil.setComponentVisibility(this, mCountryCodePage.getComponentHelper(),
                visibility);
    }

    @Override
    public void setPhoneVerificationPageVisibility(int visibility) {
        ComponentUtil.setComponentVisibility(this,
                mPhoneVerificationPage.getComponentHelper(), visibility);
    }

    @Override
    public void goRouteAnonymousJoinConfActivity(String confId) {
        HCLog.i(TAG, " goRouteAnonymousJoinConfActivity ");
        // Finish and navigation run on the UI thread so the presenter may call this from a
        // background thread.
        runOnUiThread(() -> {
            finish();
            Router.openUrl("cloudlink://hwmeeting/" + "conf?action="
                    + "anonymousjoinconf&confId=" + confId);
        });
    }

    @Override
    public void getCountryList() {
        if (mCountryCodePage != null) {
            mCountryCodePage.getCountryList();
        }
    }

    @Override
    public String getCountryCode() {
        // An empty string, not null, is returned when the phone page is missing.
        String countryCode = "";
        if (mPhoneVerificationPage != null) {
            countryCode = mPhoneVerificationPage.getCountryCode();
        }
        return countryCode;
    }

    @Override
    public void setCountryCode(String countryCode) {
        if (mPhoneVerificationPage != null) {
            mPhoneVerificationPage.setCountryCode(countryCode);
        }
    }

    @Override
    public String getPhoneNumber() {
        String phoneNumber = "";
        if (mPhoneVerificationPage != null) {
            phoneNumber = mPhoneVerificationPage.getPhoneNumber();
        }
        return phoneNumber;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        if (mPhoneVerificationPage != null) {
            mPhoneVerificationPage.setPhoneNumber(phoneNumber);
        }
    }

    @Override
    public void goRoutePhoneVerifyInputActivity(String confId, String countryCode, String phoneNumber, boolean isOpenCamera, boolean isOpenMic) {
        HCLog.i(TAG, " goRoutePhoneVerifyInputActivity ");
        runOnUiThread(() -> {
            finish();
            // Booleans travel in the URL as "1" or "0": camera on and mic off give
            // isOpenCamera=1&isOpenMic=0.
            String isOpenCameraStr = isOpenCamera ? "1" : "0";
            String isOpenMicStr = isOpenMic ? "1" : "0";
            // The values are joined into the query as they are, with no encoding.
            String param = "&confId=" + confId + "&countryCode=" + countryCode + "&phoneNumber=" + phoneNumber
                    + "&isOpenCamera=" + isOpenCameraStr + "&isOpenMic=" + isOpenMicStr;
            Router.openUrl("cloudlink://hwmeeting/conf?action="
                    + "phoneverifyinput" + param);
            // Applied after finish so the next screen slides in with the conference enter and exit
            // animations.
            overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
        });
    }
}
