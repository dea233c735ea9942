package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.Size;
import android.support.annotation.StyleRes;
import android.text.TextUtils;

/**
 * 弹窗构造器
 */

public class BaseDialogBuilder {
    BaseDialog dialog;

    /**
     * construct
     *
     * @param context context
     */
    public BaseDialogBuilder(Context context) {
        // Always uses the constructor that calls init(), so every view the builder touches exists.
        dialog = new BaseDialog(context);
    }

    /**
     * 添加标题
     *
     * @param title 标题
     * @return builder
     */
    public BaseDialogBuilder setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    /**
     * 添加提示信息
     *
     * @param message 提示
     * @return builder
     */
    public BaseDialogBuilder setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    /**
     * 设置标题字体颜色
     *
     * @param color 颜色
     * @return builder
     */
    public BaseDialogBuilder setTitleColor(@ColorRes int color) {
        dialog.setTitleColor(color);
        return this;
    }

    /**
     * 设置提示字体颜色
     *
     * @param color 颜色
     * @return builder
     */
    public BaseDialogBuilder setMessageColor(@ColorRes int color) {
        dialog.setMessageColor(color);
        return this;
    }

    /**
     * 设置提示字体大小，单位为sp
     *
     * @param size 大小
     * @return builder
     */
    public BaseDialogBuilder setMessageSize(@Size int size) {
        dialog.setMessageSize(size);
        return this;
    }

    /**
     * 设置弹窗是否可取消
     *
     * @param cancelable 是否
     * @return builder
     */
    public BaseDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * 设置弹窗以外区域是否可取消
     *
     * @param canceledOnTouchOutside 是否
     * @return builder
     */
    public BaseDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * 设置标题字体对齐方式
     *
     * @param alignment 对齐方式
     * @return builder
     */
    public BaseDialogBuilder setTitlePosition(int alignment) {
        dialog.setTitleLayoutGravity(alignment);
        return this;
    }

    /**
     * 设置提示字体对齐方式
     *
     * @param alignment 对齐方式
     * @return builder
     */
    public BaseDialogBuilder setMessagePosition(int alignment) {
        dialog.setMessagePosition(alignment);
        return this;
    }

    /**
     * 用于自定义用户操作弹窗情况回传前端标识
     *
     * @param id 标识
     * @return builder
     */
    public BaseDialogBuilder setIdFromJS(String id) {
        dialog.setIdFromJS(id);
        return this;
    }

    /**
     * 添加操作按钮
     *
     * @param title    按钮文字
     * @param listener 按钮点击事件
     * @return builder
     */
    public BaseDialogBuilder addAction(String title, ButtonParams.OnDialogButtonClick listener) {
        return addAction(title, -1, -1, listener);
    }

    /**
     * 添加操作按钮
     *
     * @param title    按钮文字
     * @param style    样式 {@link StyleRes}
     * @param listener 按钮点击事件
     * @return builder
     */
    public BaseDialogBuilder addAction(String title, @StyleRes int style, ButtonParams.OnDialogButtonClick
            listener) {
        return addAction(title, style, -1, listener);
    }

    /**
     * 添加操作按钮
     *
     * @param title    按钮文字
     * @param style    样式 {@link StyleRes}
     * @param btnId    按钮id
     * @param listener 按钮点击事件
     * @return builder
     */
    public BaseDialogBuilder addAction(String title, @StyleRes int style, @IdRes int btnId,
                                       ButtonParams.OnDialogButtonClick listener) {
        dialog.addAction(title, style, btnId, listener);
        return this;
    }

    /**
     * 显示弹窗
     *
     * @return dialog
     */
    public BaseDialog show() {
        if (dialog != null) {
            // Assumes the dialog context is a ContextWrapper, which the dialog's themed context
            // is.
            ContextWrapper contextWrapper = (ContextWrapper) dialog.getContext();
            Context baseContext = contextWrapper.getBaseContext();
            if (baseContext instanceof Activity) {
                Activity baseActivity = (Activity) baseContext;
                // A finishing or destroyed activity skips showing and still returns the dialog.
                if (baseActivity.isFinishing() || baseActivity.isDestroyed()) {
                    return dialog;
                }
            }
            // The check runs at show time, so a dialog with neither title nor message fails here
            // rather than at build time.
            if (TextUtils.isEmpty(dialog.toString()) && TextUtils.isEmpty(dialog.getTitle())) {
                throw new IllegalArgumentException("normal dialog must has title or message");
            } else {
                // On API 26 only, showing is deferred 100 ms through the activity's decor view.
                // The dialog is therefore not yet showing when this method returns.
                if (baseContext instanceof Activity && ((Activity) baseContext).getWindow() != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    ((Activity) baseContext).getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.show();
                        }
                    }, 100);
                } else {
                    dialog.show();
                }
            }
        }
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
