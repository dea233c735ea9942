package com.huawei.hwmcommonui.ui.popup.dialog.interfacees;

/**
 * Called when an entry of an edit dialog's history list is cleared.
 */
public interface DialogEditListItemClick {
    void onClearClicked(String item);
}
