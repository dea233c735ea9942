/*
 * Declares the callback that receives the clicked PopWindowItem and its position.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

public interface PopupDialogItemCallBack {
    void onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem clickedItem, int position);
}
