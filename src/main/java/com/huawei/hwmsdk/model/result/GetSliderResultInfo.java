/*
 * Holds two image names, one for a shadow and one for a slider, with chainable setters and plain
 * getters; both stay null until set.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Get slider result info, as the native engine reports it in JSON.
 */
public class GetSliderResultInfo {
    private String shadowImageName;
    private String sliderImageName;

    public GetSliderResultInfo setShadowImageName(String shadowImageName) {
        this.shadowImageName = shadowImageName;
        return this;
    }

    public String getShadowImageName() {
        return shadowImageName;
    }

    public GetSliderResultInfo setSliderImageName(String sliderImageName) {
        this.sliderImageName = sliderImageName;
        return this;
    }

    public String getSliderImageName() {
        return sliderImageName;
    }
}
