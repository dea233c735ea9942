/*
 * AlertDialog that turns stored settings into buttons when it is shown. The positive button calls
 * the confirm listener, and the negative button, unless disabled, calls the cancel listener.
 * Texts, colors and the no-cancel flag are kept in fields and only take effect in show(), so they
 * must be set before it.
 */
package com.belrebex.minisinglesdk.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

/**
 * 通用确认框：标题、内容、确定和取消
 */
public class CommonDialog extends AlertDialog {

    public interface onConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private onConfirmListener mConfirmListener;
    private OnCancelListener mCancelListener;
    /**
     * These default button texts stay unless setConfirmText or setCancelText replaces them before
     * show().
     */
    private CharSequence mConfirmText = "确定";
    private CharSequence mCancelText = "取消";
    /**
     * When true, show() adds no negative button, so only confirm is offered.
     */
    private boolean mNoCancel;
    private int mConfirmColor;
    private int mCancelColor;

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, onConfirmListener listener) {
        super(context);
        mConfirmListener = listener;
    }

    public void setTitle(String title, String content) {
        // An empty or null title leaves the title unset. The message is always set, even when it
        // is null.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMessage(content);
    }

    public void setNoCancel() {
        mNoCancel = true;
    }

    public void setCancelListener(OnCancelListener listener) {
        mCancelListener = listener;
    }

    public void setConfirmText(CharSequence text) {
        mConfirmText = text;
    }

    public void setCancelText(CharSequence text) {
        mCancelText = text;
    }

    /**
     * 按钮文字颜色，0 为默认
     */
    public void setButtonColor(int confirmColor, int cancelColor) {
        mConfirmColor = confirmColor;
        mCancelColor = cancelColor;
    }

    public void setBgClickAble(boolean clickAble) {
        // Controls whether a touch outside the dialog cancels it.
        setCanceledOnTouchOutside(clickAble);
    }

    @Override
    public void show() {
        // Buttons are attached here rather than in the setters, so settings changed before each
        // show() are picked up. Both click handlers allow a null listener.
        setButton(BUTTON_POSITIVE, mConfirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm();
                }
            }
        });
        if (!mNoCancel) {
            setButton(BUTTON_NEGATIVE, mCancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mCancelListener != null) {
                        mCancelListener.onCancel();
                    }
                }
            });
        }
        // Colors are applied after super.show() because AlertDialog creates its buttons only then,
        // and getButton returns null before that. A color of 0 keeps the theme color.
        super.show();
        Button confirm = getButton(BUTTON_POSITIVE);
        if (confirm != null && mConfirmColor != 0) {
            confirm.setTextColor(mConfirmColor);
        }
        // After setNoCancel there is no negative button, and the null check skips coloring it.
        Button cancel = getButton(BUTTON_NEGATIVE);
        if (cancel != null && mCancelColor != 0) {
            cancel.setTextColor(mCancelColor);
        }
    }
}
