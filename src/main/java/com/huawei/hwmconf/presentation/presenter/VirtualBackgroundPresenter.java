package com.huawei.hwmconf.presentation.presenter;

public class VirtualBackgroundPresenter {
    private com.huawei.hwmconf.presentation.model.VirtualBackgroundItem virtualBackground;

    private com.huawei.hwmconf.presentation.model.VirtualBackgroundItem virtualStatus;

    private boolean backgrounds;

    public VirtualBackgroundPresenter(Object obj) {
    }

    public android.graphics.Bitmap getBitmapFromItem(com.huawei.hwmconf.presentation.model.VirtualBackgroundItem virtualBackgroundItem) {
        return null;
    }

    public com.huawei.hwmconf.presentation.model.VirtualBackgroundItem getVirtualStatus() {
        return virtualStatus;
    }

    public com.huawei.hwmconf.presentation.model.VirtualBackgroundItem checkImage(com.huawei.hwmconf.presentation.model.VirtualBackgroundItem virtualBackgroundItem) {
        return null;
    }

    public java.util.List checkBackgrounds() {
        return null;
    }

    public Object getIndex(com.huawei.hwmconf.presentation.model.VirtualBackgroundItem virtualBackgroundItem) {
        return null;
    }

    public boolean getBackgrounds() {
        return backgrounds;
    }

    public void setVirtualBackground(com.huawei.hwmconf.presentation.model.VirtualBackgroundItem virtualBackground) {
        this.virtualBackground = virtualBackground;
    }

    public com.huawei.hwmconf.presentation.model.VirtualBackgroundItem resetVirtualBackground() {
        return null;
    }

    public java.util.List addItem(com.huawei.hwmconf.presentation.model.VirtualBackgroundItem virtualBackgroundItem) {
        return null;
    }

    public java.util.List removeItem(Object obj) {
        return null;
    }

}
