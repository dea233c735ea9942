/*
 * Assembles an EditDialog, a dialog with a text input, through chained calls. The constructor
 * creates the dialog at once, and each setter forwards its value to that single instance and
 * returns the builder, so settings apply in call order. Whether the app is debuggable is read once
 * at construction and decides whether setAntiScreenshot may set FLAG_SECURE. addAction checks the
 * input as it stands when it runs, so the nullable rule and default value set before it shape the
 * confirm button's first state. show displays the same dialog and returns it.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.edit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.WindowManager;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.interfacees.DialogEditListItemClick;
import com.huawei.hwmlogger.HCLog;

import java.util.List;

public class EditDialogBuilder {
    private static final String TAG = EditDialogBuilder.class.getSimpleName();

    /**
     * The one dialog every setter writes into; it is created in the constructor, so repeated show
     * calls return the same instance.
     */
    private EditDialog mDialog;

    /**
     * Captured once from the application flags; when true, setAntiScreenshot always clears
     * FLAG_SECURE whatever its argument.
     */
    private boolean isApkDebugAble;

    public EditDialogBuilder(Context context, boolean showWaterMark) {
        mDialog = new EditDialog(context, showWaterMark);
        this.isApkDebugAble = isApkDebugAble(context);
    }

    public EditDialogBuilder(Context context) {
        // Delegates with showWaterMark set to false.
        this(context, false);
    }

    private boolean isApkDebugAble(Context context) {
        // Tests only the FLAG_DEBUGGABLE bit of the application's flags; all other bits are
        // ignored.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public EditDialogBuilder setTitle(String title) {
        mDialog.setTitle(title);
        return this;
    }

    public EditDialogBuilder setAlter(String alter) {
        mDialog.setAlter(alter);
        return this;
    }

    public EditDialogBuilder setTitleColor(@ColorRes int color) {
        mDialog.setTitleColor(color);
        return this;
    }

    public EditDialogBuilder setAlterColor(@ColorRes int color) {
        mDialog.setAlterColor(color);
        return this;
    }

    public EditDialogBuilder setTitleSize(@DimenRes int size) {
        mDialog.setTitleSize(size);
        return this;
    }

    public EditDialogBuilder setTitleMargin(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        mDialog.setTitleMargin(marginLeft, marginTop, marginRight, marginBottom);
        return this;
    }

    public EditDialogBuilder setAlterSize(@DimenRes int size) {
        mDialog.setAlterSize(size);
        return this;
    }

    public EditDialogBuilder setAlterRelativeLayoutVisibility(int visibility) {
        mDialog.setAlterRelativeLayoutVisibility(visibility);
        return this;
    }

    public EditDialogBuilder setInputColor(@ColorRes int color) {
        mDialog.setInputColor(color);
        return this;
    }

    public EditDialogBuilder setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public EditDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public EditDialogBuilder setTitlePosition(int gravity) {
        mDialog.setTitleGravity(gravity);
        return this;
    }

    public EditDialogBuilder setAlterPosition(int gravity) {
        mDialog.setAlterGravity(gravity);
        return this;
    }

    public EditDialogBuilder setAlterImageVisibility(int visibility) {
        mDialog.setAlterImageVisibility(visibility);
        return this;
    }

    /**
     * 设置editText的gravity
     *
     * @param gravity gravity
     * @return EditDialogBuilder
     */
    public EditDialogBuilder setInputPosition(int gravity) {
        mDialog.setInputPosition(gravity);
        return this;
    }

    public EditDialogBuilder setInputSize(@DimenRes int size) {
        mDialog.setInputSize(size);
        return this;
    }

    public EditDialogBuilder setHint(String hint) {
        mDialog.setHint(hint);
        return this;
    }

    public EditDialogBuilder setIdFromJS(String idFromJS) {
        mDialog.setIdFromJS(idFromJS);
        return this;
    }

    public EditDialogBuilder setAntiScreenshot(boolean isAntiScreenshot) {
        // Debuggable builds force the value to false so screenshots stay possible; in other builds
        // the argument is used as given and only a log line is written.
        if (isApkDebugAble) {
            isAntiScreenshot = false;
        } else {
            HCLog.i(TAG, "not debug");
        }
        // Without a window nothing changes, but the builder is still returned; with one,
        // FLAG_SECURE is either set or cleared, so a later call can undo an earlier one.
        if (mDialog.getWindow() != null) {
            if (isAntiScreenshot) {
                mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        return this;
    }

    public EditDialogBuilder addAction(String text, ButtonParams.OnDialogButtonClick listener) {
        // Passes -1 as the style, and the next overload passes -1 as the id, so both short forms
        // end in the four-argument version.
        return addAction(text, -1, listener);
    }

    public EditDialogBuilder addAction(String text, @StyleRes int style, ButtonParams.OnDialogButtonClick listener) {
        return addAction(text, style, -1, listener);
    }

    public EditDialogBuilder addAction(String text, int style, int id,
                                       ButtonParams.OnDialogButtonClick listener) {
        // The action is added before the empty-input check below, so the check runs once per added
        // action, each time against the input as it is at that moment.
        mDialog.addAction(text, style, id, listener);
        // The check uses the state at the moment the button is added; EditDialog.show checks the
        // input again against the later settings.
        if (!mDialog.ifAllowInputNullable() && TextUtils.isEmpty(mDialog.getInput())) { // input不可为空时输入内容为空
            mDialog.unableConfirmButton();
        }
        return this;
    }

    public EditDialogBuilder setInputTypePassword() {
        mDialog.setInputPassword();
        return this;
    }

    public EditDialogBuilder setInputType(int inputType) {
        mDialog.setInputType(inputType);
        return this;
    }

    /**
     * 设置输入框默认值
     *
     * @param defaultValue 默认值
     * @return EditDialogBuilder
     */
    public EditDialogBuilder setDefaultValue(String defaultValue) {
        // Null or empty values are skipped, so a default set by an earlier call is kept rather
        // than cleared.
        if (!TextUtils.isEmpty(defaultValue)) {
            mDialog.setDefaultValue(defaultValue);
        }
        return this;
    }

    public EditDialogBuilder setMaxLength(int maxLength) {
        mDialog.setMaxLength(maxLength);
        return this;
    }

    public EditDialogBuilder setMinLength(int minLength) {
        mDialog.setMinLength(minLength);
        return this;
    }

    public EditDialogBuilder setAllowInputNullable(boolean nullable) {
        mDialog.setAllowInputNullable(nullable);
        return this;
    }

    /**
     * 添加勾选框，设置勾选框下的文字
     *
     * @param checkBoxDescription 勾选框文字描述
     * @param defaultChecked      勾选框是否默认选中
     * @return EditDialogBuilder
     */
    public EditDialogBuilder addCheckboxBelow(String checkBoxDescription, boolean defaultChecked) {
        mDialog.addCheckboxBelow(checkBoxDescription, defaultChecked);
        return this;
    }

    /**
     * 设置是否支持显示与隐藏切换
     *
     * @param support 是否支持
     * @return EditDialogBuilder
     */
    public EditDialogBuilder supportShowAndHideToggle(boolean support) {
        mDialog.supportShowAndHideToggle(support);
        return this;
    }

    /**
     * 设置showSoftInputOnFocus
     *
     * @param isShow 是否显示软键盘
     * @return EditDialogBuilder
     */
    public EditDialogBuilder setShowInput(boolean isShow) {
        mDialog.setShowSoftInput(isShow);
        return this;
    }

    /**
     * 设置输入框历史记录,设置后可通过点击按钮实现历史记录选择
     *
     * @param historyItems 历史记录列表
     * @param listener     选中回调
     * @return EditDialogBuilder
     */
    public EditDialogBuilder setEditHistory(List<String> historyItems, DialogEditListItemClick listener) {
        mDialog.setEditHistory(historyItems, listener);
        return this;
    }

    public EditDialogBuilder setForbidCopy() {
        mDialog.setForbidCopy();
        return this;
    }

    public EditDialog show() {
        // Returns the shown instance so callers can keep it to read its input or dismiss it later.
        if (mDialog != null) {
            mDialog.show();
        }
        return mDialog;
    }

    public void dismiss() {
        // Forwards to the dialog built here, so it closes the same instance that show returned.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * 设置HeadMessage
     *
     * @param message message
     * @return EditDialogBuilder
     */
    public EditDialogBuilder setHeadMessage(String message) {
        mDialog.setHeadMessage(message);
        return this;
    }


    /**
     * 设置HeadMessage的gravity
     *
     * @param gravity gravity
     * @return EditDialogBuilder
     */
    public EditDialogBuilder setHeadMessagePosition(int gravity) {
        mDialog.setHeadMessageGravity(gravity);
        return this;
    }
}
