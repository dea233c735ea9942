package com.huawei.hwmconf.presentation.model;

public class SubDisplayMode<T> {
    private int largeViewMode;

    private int smallViewMode;

    private Object firstLayerMode;

    private com.huawei.hwmconf.presentation.model.SubDisplayMode secondLayerMode;

    private com.huawei.hwmconf.presentation.model.SubDisplayMode thirdLayerMode;

    private com.huawei.hwmconf.presentation.model.SubDisplayMode fourthLayerMode;

    public SubDisplayMode() {
    }

    public void setLargeViewMode(int largeViewMode) {
        this.largeViewMode = largeViewMode;
    }

    public void setSmallViewMode(int smallViewMode) {
        this.smallViewMode = smallViewMode;
    }

    public int getLargeViewMode() {
        return largeViewMode;
    }

    public int getSmallViewMode() {
        return smallViewMode;
    }

    public void setFirstLayerMode(Object firstLayerMode) {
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

}
