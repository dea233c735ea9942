package com.huawei.hwmcommonui.ui.popup.dialog.slider;

import android.content.Context;

import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;

/**
 * Makes a slider captcha dialog whose slides go to the given listener.
 */
public class SliderDialogBuilder {
    private final SliderDialog sliderDialog;

    public SliderDialogBuilder(Context context) {
        sliderDialog = new SliderDialog(context);
    }

    public SliderDialogBuilder setListener(SliderCaptcha.Listener listener) {
        sliderDialog.getSliderCaptcha().setListener(listener);
        return this;
    }

    public SliderDialog build() {
        return sliderDialog;
    }
}
