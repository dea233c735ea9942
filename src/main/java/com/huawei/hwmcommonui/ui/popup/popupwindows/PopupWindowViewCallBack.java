package com.huawei.hwmcommonui.ui.popup.popupwindows;

/**
 * Click on a custom view row of a popup window: the row view's tag (a string key) and its position.
 */
public interface PopupWindowViewCallBack {
    void onItemClicked(String tag, int position);
}
