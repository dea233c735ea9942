/*
 * Shows a slider captcha in a dialog by inflating a slider layout and passing image, position,
 * result and visibility settings to the SliderCaptcha inside it. Every setter delegates to
 * mSliderCaptcha, which is looked up only in init, so the setters work only on dialogs built
 * through a constructor chain that runs init.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.slider;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ShowInterceptDialog;
import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;
import com.mapp.hccommonui.R;

/**
 * 滑块验证dialog
 */
public class SliderDialog extends ShowInterceptDialog {
    private View mRootView;

    private SliderCaptcha mSliderCaptcha;

    /**
     * Builds a cancelable dialog with no cancel listener through the private constructor, which
     * also runs init.
     */
    SliderDialog(@NonNull Context context) {
        this(context, true, null);
    }

    public SliderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private SliderDialog(@NonNull Context context, boolean cancelable,
        @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        // getWindow can return null, so the transparent background is applied only when a window
        // exists; it replaces the default dialog frame so only the inflated layout is seen.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        init();
    }

    /**
     * setContentView must come before findViewById, because the dialog searches only the content
     * it has been given.
     */
    private void init() {
        // The layout is inflated with no parent, so its root takes its size from the dialog window
        // once set as content.
        mRootView = getLayoutInflater().inflate(R.layout.hwmconf_commonui_dialog_slider, null);
        setContentView(mRootView);
        mSliderCaptcha = (SliderCaptcha) findViewById(R.id.dialog_slider_view);
    }

    SliderCaptcha getSliderCaptcha() {
        return mSliderCaptcha;
    }

    public void setShadowImage(Bitmap shadowImageBitmap) {
        mSliderCaptcha.setShadowImage(shadowImageBitmap);
    }

    public void setSliderImage(Bitmap sliderImageBitmap, float height) {
        mSliderCaptcha.setSliderImage(sliderImageBitmap, height);
    }

    /**
     * Returns the seek bar to its start state using the shared slider thumb drawable; the boolean
     * is passed through as SliderCaptcha defines it.
     */
    public void resetSeekbar() {
        mSliderCaptcha.resetSeekbar(R.drawable.hwmconf_commonui_slider, true);
    }

    /**
     * Passes the vertical position straight to the captcha, which uses it to place the slider
     * image.
     */
    public void setPointY(int y) {
        mSliderCaptcha.setPointY(y);
    }

    public void setSliderVerifyResultImage(Drawable drawable) {
        mSliderCaptcha.setSliderVerifyResultImage(drawable);
    }

    public void setSliderVerifyResultText(String text) {
        mSliderCaptcha.setSliderVerifyResultText(text);
    }

    public void setSliderVerifyResultTextColor(int colorId) {
        mSliderCaptcha.setSliderVerifyResultTextColor(colorId);
    }

    public void setSliderSeekbarResultVisibility(int visibility) {
        mSliderCaptcha.setSliderSeekbarResultVisibility(visibility);
    }

    public void setSeekbarThumbVisibility(int visibility) {
        mSliderCaptcha.setSeekbarThumbVisibility(visibility);
    }
}
