package com.huawei.hwmcommonui.ui.popup.popupwindows;

public class PopupWindowBuilder {
    private java.util.List itemList;

    private boolean outsideCancel;

    private com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack popupWindowItemCallBack;

    private int xLandOff;

    private int xPortOff;

    private boolean show;

    public PopupWindowBuilder(Object obj) {
    }

    public void dismissPop() {
    }

    public void setItemList(java.util.List itemList) {
        this.itemList = itemList;
    }

    public boolean isShow() {
        return show;
    }

    public void setmWidth(Object obj) {
    }

    public void setmGravity(Object obj) {
    }

    public void setOutsideCancel(boolean outsideCancel) {
        this.outsideCancel = outsideCancel;
    }

    public void setPopupWindowItemCallBack(com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack popupWindowItemCallBack) {
        this.popupWindowItemCallBack = popupWindowItemCallBack;
    }

    public void setXLandOff(int xLandOff) {
        this.xLandOff = xLandOff;
    }

    public void setXPortOff(int xPortOff) {
        this.xPortOff = xPortOff;
    }

    public void showAsDropDown(android.view.View view, int value, int value2, Object obj) {
    }

}
