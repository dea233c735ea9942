/*
 * Builds dialogs for the context it is given and returns each as an Android Dialog. Each button's
 * click goes to the listener passed in for that button.
 */
package com.huawei.hwmconf.presentation.dependency;

public interface IBaseDailogHandle {
    /**
     * Confirm dialog with a custom button text and a text gravity.
     */
    android.app.Dialog confirmAlertDialog(String message, String confirmStr, int gravity, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick confirmListener, android.content.Context context);

    /**
     * Titled one-button prompt with a custom button text.
     */
    android.app.Dialog promptDialog(String title, String message, String confirmStr, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick confirmListener, android.content.Context context);

    /**
     * Two buttons, each with its own text and its own listener.
     */
    android.app.Dialog twoButtonAlertDialog(String title, String message, String cancelStr, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick cancelListener, String sureStr, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick sureListener, android.content.Context context);

    /**
     * The two int style arguments style the cancel and sure buttons. The checked flag is handed
     * over for the check box.
     */
    android.app.Dialog showCheckBoxDialog(String title, String message, String checkBoxDesc, int checkBoxDescTextColor, boolean checked, int cancelTextStyle, int sureTextStyle, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick cancelListener, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick sureListener, android.content.Context context);

    /**
     * Confirm variant that takes a cancelable flag in place of a custom button text.
     */
    android.app.Dialog confirmAlertDialog(String message, boolean cancelable, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick confirmListener, android.content.Context context);

    /**
     * Fullest confirm variant, taking the button text, the cancelable flag and the gravity
     * together.
     */
    android.app.Dialog confirmAlertDialog(String message, String confirmStr, boolean cancelable, int gravity, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick confirmListener, android.content.Context context);

    /**
     * Shortest confirm variant: only a message, a listener and a context.
     */
    android.app.Dialog confirmAlertDialog(String message, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick confirmListener, android.content.Context context);

    /**
     * Check-box dialog without the two button text styles.
     */
    android.app.Dialog showCheckBoxDialog(String title, String message, String checkBoxDesc, int checkBoxDescTextColor, boolean checked, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick cancelListener, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick sureListener, android.content.Context context);

    /**
     * Confirm variant with a gravity but no custom button text.
     */
    android.app.Dialog confirmAlertDialog(String message, int gravity, com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick confirmListener, android.content.Context context);
}
