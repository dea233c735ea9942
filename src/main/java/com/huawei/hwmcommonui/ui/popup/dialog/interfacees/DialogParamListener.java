/*
 * Declares two callbacks for dialog parameter updates, one taking an int and one a boolean.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.interfacees;

public interface DialogParamListener {
    void updateDialogParamYByHeight(int value);

    void updateDialogCloseStatus(boolean value);
}
