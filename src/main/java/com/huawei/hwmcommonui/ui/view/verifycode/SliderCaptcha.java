package com.huawei.hwmcommonui.ui.view.verifycode;

public class SliderCaptcha {
    private android.graphics.Bitmap shadowImage;

    private int pointY;

    private android.graphics.drawable.Drawable sliderVerifyResultImage;

    private String sliderVerifyResultText;

    private int sliderVerifyResultTextColor;

    private int sliderSeekbarResultVisibility;

    private int seekbarThumbVisibility;

    public void setShadowImage(android.graphics.Bitmap shadowImage) {
        this.shadowImage = shadowImage;
    }

    public void setSliderImage(android.graphics.Bitmap bitmap, float value) {
    }

    public void resetSeekbar(int value, boolean value2) {
    }

    public void setPointY(int pointY) {
        this.pointY = pointY;
    }

    public void setSliderVerifyResultImage(android.graphics.drawable.Drawable sliderVerifyResultImage) {
        this.sliderVerifyResultImage = sliderVerifyResultImage;
    }

    public void setSliderVerifyResultText(String sliderVerifyResultText) {
        this.sliderVerifyResultText = sliderVerifyResultText;
    }

    public void setSliderVerifyResultTextColor(int sliderVerifyResultTextColor) {
        this.sliderVerifyResultTextColor = sliderVerifyResultTextColor;
    }

    public void setSliderSeekbarResultVisibility(int sliderSeekbarResultVisibility) {
        this.sliderSeekbarResultVisibility = sliderSeekbarResultVisibility;
    }

    public void setSeekbarThumbVisibility(int seekbarThumbVisibility) {
        this.seekbarThumbVisibility = seekbarThumbVisibility;
    }

    public static Object Listener() {
        return null;
    }

}
