package com.huawei.hwmsdk.model.result;

/**
 * Get slider result info, as the native engine reports it in JSON.
 */
public class GetSliderResultInfo {
    private boolean shadowImageName;
    private boolean sliderImageName;

    public GetSliderResultInfo setShadowImageName(boolean shadowImageName) {
        this.shadowImageName = shadowImageName;
        return this;
    }

    public boolean getShadowImageName() {
        return shadowImageName;
    }

    public GetSliderResultInfo setSliderImageName(boolean sliderImageName) {
        this.sliderImageName = sliderImageName;
        return this;
    }

    public boolean getSliderImageName() {
        return sliderImageName;
    }
}
