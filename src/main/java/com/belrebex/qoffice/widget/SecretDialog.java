/*
 * Shows a non-cancelable dialog offering two choices and reports the picked one to a listener as 0
 * or 1. Clicks are wired by ButterKnife.bind in onCreate, which needs the content view to be set
 * first.
 */
package com.belrebex.qoffice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.hwm.R;

public class SecretDialog extends Dialog {
    OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public SecretDialog(Activity activity) {
        super(activity, R.style.share_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Back presses do not close it; only the close control or the background does.
        setCancelable(false);
        setContentView(com.belrebex.uban.R.layout.dialog_secret);
        ButterKnife.bind(this);
    }

    @OnClick(com.belrebex.uban.R.id.security1)
    void confirm() {
        // Dismisses before notifying; with no listener the choice is dropped and no event is
        // logged.
        dismiss();
        if (onConfirmListener != null) {
            DataClick.onEvent(EventConstant.realname_mode_click);
            onConfirmListener.onConfirm(0);
        }
    }

    @OnClick(com.belrebex.uban.R.id.security2)
    void confirm1() {
        dismiss();
        if (onConfirmListener != null) {
            DataClick.onEvent(EventConstant.anonymous_mode_click);
            // The second option reports 1 and logs its own event.
            onConfirmListener.onConfirm(1);
        }
    }

    /**
     * Both the close control and the background dismiss without calling the listener.
     */
    @OnClick({com.belrebex.uban.R.id.close, com.belrebex.uban.R.id.dialog_bg})
    void close() {
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(int position);
    }
}
