package com.huawei.hwmchat.view.widget;

public class PopupWindowList {
    private Object nativeBarHeight;

    private android.view.View anchorView;

    private Object popupWindowWidth;

    private java.util.List itemData;

    private boolean modal;

    private android.widget.AdapterView.OnItemClickListener onItemClickListener;

    public PopupWindowList(Object obj) {
    }

    public void setNativeBarHeight(Object nativeBarHeight) {
        this.nativeBarHeight = nativeBarHeight;
    }

    public void setAnchorView(android.view.View anchorView) {
        this.anchorView = anchorView;
    }

    public void setPopupWindowWidth(Object popupWindowWidth) {
        this.popupWindowWidth = popupWindowWidth;
    }

    public void setItemData(java.util.List itemData) {
        this.itemData = itemData;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public void show() {
    }

    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void hide() {
    }

}
