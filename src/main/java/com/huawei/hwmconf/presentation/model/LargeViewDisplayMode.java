package com.huawei.hwmconf.presentation.model;

public class LargeViewDisplayMode {
    private com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.FirstLayerMode firstLayerMode;

    private com.huawei.hwmconf.presentation.model.SubDisplayMode secondLayerMode;

    private com.huawei.hwmconf.presentation.model.SubDisplayMode thirdLayerMode;

    private com.huawei.hwmconf.presentation.model.SubDisplayMode fourthLayerMode;

    private Object largeViewMode;

    private Object smallViewMode;

    public LargeViewDisplayMode() {
    }

    public com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.FirstLayerMode getFirstLayerMode() {
        return firstLayerMode;
    }

    public com.huawei.hwmconf.presentation.model.SubDisplayMode getSecondLayerMode() {
        return secondLayerMode;
    }

    public com.huawei.hwmconf.presentation.model.SubDisplayMode getThirdLayerMode() {
        return thirdLayerMode;
    }

    public com.huawei.hwmconf.presentation.model.SubDisplayMode getFourthLayerMode() {
        return fourthLayerMode;
    }

    public void setFirstLayerMode(com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.FirstLayerMode firstLayerMode) {
        this.firstLayerMode = firstLayerMode;
    }

    public void setSecondLayerMode(com.huawei.hwmconf.presentation.model.SubDisplayMode secondLayerMode) {
        this.secondLayerMode = secondLayerMode;
    }

    public void setThirdLayerMode(com.huawei.hwmconf.presentation.model.SubDisplayMode thirdLayerMode) {
        this.thirdLayerMode = thirdLayerMode;
    }

    public void setFourthLayerMode(com.huawei.hwmconf.presentation.model.SubDisplayMode fourthLayerMode) {
        this.fourthLayerMode = fourthLayerMode;
    }

    public void setLargeViewMode(Object largeViewMode) {
        this.largeViewMode = largeViewMode;
    }

    public void setSmallViewMode(Object smallViewMode) {
        this.smallViewMode = smallViewMode;
    }

}
