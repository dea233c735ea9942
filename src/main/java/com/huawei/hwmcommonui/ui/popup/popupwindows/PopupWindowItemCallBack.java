package com.huawei.hwmcommonui.ui.popup.popupwindows;

/**
 * Click on an item of a popup window: the item and its position in the list.
 */
public interface PopupWindowItemCallBack {
    void onItemClicked(PopWindowItem popWindowItem, int position);
}
