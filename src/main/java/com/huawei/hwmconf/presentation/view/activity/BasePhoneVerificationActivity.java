/*
 * Implements the shared phone verification calls for concrete screens, which still supply
 * goRouteAnonymousJoinConfActivity. Each UI change goes through runOnUiThread, which runs at once
 * on the main thread and posts otherwise, so a presenter may call from a worker thread. A single
 * SliderDialog is built on the first showSliderDialog, refreshed in place later, marked by
 * setSliderCheckResult and dropped by dismissSliderDialog. A result sent before any show or after
 * a dismiss is ignored.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmcommonui.ui.popup.dialog.slider.SliderDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.slider.SliderDialogBuilder;
import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;
import com.huawei.hwmconf.presentation.view.PhoneVerificationBaseView;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;

/**
 * Base of the phone verification screens of an anonymous join: loading, alerts and the slider
 * captcha whose images the server names.
 */
public abstract class BasePhoneVerificationActivity extends ConfBaseActivity implements PhoneVerificationBaseView {
    /**
     * Null until the first showSliderDialog and again after dismissSliderDialog; only the listener
     * given when it is built is used.
     */
    private SliderDialog mSliderDialog;

    @Override
    public void showLoadingDialog() {
        runOnUiThread(() -> showLoading(false));
    }

    @Override
    public void hideLoadingDialog() {
        runOnUiThread(this::hideLoading);
    }

    @Override
    public void showAlertDialog(String message, OnDialogButtonClick listener) {
        runOnUiThread(() -> confirmAlertDialog(message, listener));
    }

    /**
     * A refreshed image replaces the one in the open dialog.
     */
    @Override
    public void showSliderDialog(GetSliderResultInfo getSliderResultInfo, SliderCaptcha.Listener listener) {
        runOnUiThread(() -> {
            // The posted block can run after the activity starts finishing, so in that case no
            // dialog is built or shown.
            if (isFinishing()) {
                return;
            }
            if (mSliderDialog == null) {
                mSliderDialog = new SliderDialogBuilder(this).setListener(listener).build();
            }
            // BitmapFactory.decodeFile returns null when a file cannot be decoded.
            Bitmap shadowImage = BitmapFactory.decodeFile(getSliderResultInfo.getShadowImageName());
            Bitmap sliderImage = BitmapFactory.decodeFile(getSliderResultInfo.getSliderImageName());
            mSliderDialog.setShadowImage(shadowImage);
            // A null slider image gives height 0 instead of a NullPointerException.
            mSliderDialog.setSliderImage(sliderImage, sliderImage == null ? 0 : sliderImage.getHeight());
            // Resetting the seekbar, hiding any earlier result and showing the thumb makes a
            // refreshed image start from a fresh slider.
            mSliderDialog.resetSeekbar();
            mSliderDialog.setSliderSeekbarResultVisibility(View.GONE);
            mSliderDialog.setSeekbarThumbVisibility(View.VISIBLE);
            // A refresh updates the open dialog without a second show.
            if (!mSliderDialog.isShowing()) {
                mSliderDialog.show();
            }
        });
    }

    /**
     * Shows whether the slide was accepted; after a refused one the slider starts again.
     */
    @Override
    public void setSliderCheckResult(boolean sliderCheckResult) {
        runOnUiThread(() -> {
            if (mSliderDialog == null) {
                return;
            }
            mSliderDialog.setSliderVerifyResultText(getString(sliderCheckResult
                    ? R.string.hwmconf_slider_check_success_confview : R.string.hwmconf_slider_check_fail_confview));
            mSliderDialog.setSliderVerifyResultTextColor(sliderCheckResult ? Color.GREEN : Color.RED);
            mSliderDialog.setSliderSeekbarResultVisibility(View.VISIBLE);
            // On success the seekbar stays where the user left it.
            if (!sliderCheckResult) {
                mSliderDialog.resetSeekbar();
            }
        });
    }

    @Override
    public void dismissSliderDialog() {
        runOnUiThread(() -> {
            if (mSliderDialog != null && mSliderDialog.isShowing()) {
                mSliderDialog.dismiss();
            }
            // Cleared even when not showing, so the next show builds a new dialog with the new
            // listener.
            mSliderDialog = null;
        });
    }

    @Override
    public boolean isSliderDialogShowing() {
        // Not posted: it reads the field on the caller's thread, so a dismiss that is queued but
        // not yet run still reports true.
        return mSliderDialog != null && mSliderDialog.isShowing();
    }
}
