/*
 * A plain holder with one decision per layer; it computes nothing itself. The first layer is a
 * single value. Layers two to four each pair a large-window choice and a small-window choice
 * through SubDisplayMode.
 */
package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.ContentDisplayMode;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.FirstLayerMode;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.FourthLayerMode;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.SecondLayerMode;

/**
 * The large view's display decided in four layers: whether a small window is shown, video or
 * avatar, whose content, and whether the content changed.
 */
public class LargeViewDisplayMode {
    /**
     * Null until set, and every setter accepts null, so readers of any layer must allow for it.
     */
    private FirstLayerMode firstLayerMode;

    /**
     * Each of these three layers keeps its large and small choices apart, typed by its own mode
     * enum.
     */
    private SubDisplayMode<SecondLayerMode> secondLayerMode;

    private SubDisplayMode<ContentDisplayMode> thirdLayerMode;

    private SubDisplayMode<FourthLayerMode> fourthLayerMode;

    public FirstLayerMode getFirstLayerMode() {
        return firstLayerMode;
    }

    public void setFirstLayerMode(FirstLayerMode firstLayerMode) {
        this.firstLayerMode = firstLayerMode;
    }

    public SubDisplayMode<SecondLayerMode> getSecondLayerMode() {
        return secondLayerMode;
    }

    public void setSecondLayerMode(SubDisplayMode<SecondLayerMode> secondLayerMode) {
        this.secondLayerMode = secondLayerMode;
    }

    public SubDisplayMode<ContentDisplayMode> getThirdLayerMode() {
        return thirdLayerMode;
    }

    public void setThirdLayerMode(SubDisplayMode<ContentDisplayMode> thirdLayerMode) {
        this.thirdLayerMode = thirdLayerMode;
    }

    public SubDisplayMode<FourthLayerMode> getFourthLayerMode() {
        return fourthLayerMode;
    }

    public void setFourthLayerMode(SubDisplayMode<FourthLayerMode> fourthLayerMode) {
        this.fourthLayerMode = fourthLayerMode;
    }

    @Override
    public String toString() {
        // Used for logging. SubDisplayMode prints as "large=..., small=...", and an unset layer
        // prints "null", e.g. "first=null, second=large=A, small=B, third=null, fourth=null".
        return "first=" + firstLayerMode + ", second=" + secondLayerMode + ", third=" + thirdLayerMode
                + ", fourth=" + fourthLayerMode;
    }
}
