package com.huawei.hwmcommonui.ui.popup.dialog.interfacees;

public class DialogEditListItemClick {
    public void onClearClicked(String str) {
    }

}
