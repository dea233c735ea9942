package com.huawei.hwmcommonui.ui.popup.popupwindows;

public interface PopupWindowItemCallBack {
    void onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem popWindowItem, int i);
}
