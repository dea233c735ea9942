package com.huawei.hwmcommonui.ui.popup.popupwindows;

public interface PopupWindowViewCallBack {
}
