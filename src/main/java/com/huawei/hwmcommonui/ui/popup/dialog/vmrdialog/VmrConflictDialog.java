/*
 * Asks the user to resolve a conference conflict by showing a conference theme and ID with a
 * cancel and a confirm button. The constructor inflates the layout and caches the text views and
 * buttons, so the setters can be called right after construction. Each button passes this dialog,
 * itself and an index to the caller's callback, or dismisses the dialog when no callback was
 * given.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.vmrdialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ShowInterceptDialog;
import com.mapp.hccommonui.R;

public class VmrConflictDialog extends ShowInterceptDialog {
    private TextView mConfTheme;
    private TextView mConfId;
    private Button cancelView;
    private Button confirmView;

    VmrConflictDialog(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Inflating and setting the content must happen before initView, since initView looks up the
     * fields in this root view.
     */
    private void init() {
        View rootView = getLayoutInflater().inflate(R.layout.hwmconf_vmr_conflict_dialog, null);
        setContentView(rootView);
        initView(rootView);
    }

    private void initView(View view) {
        mConfTheme = view.findViewById(R.id.conflict_conf_theme);
        mConfId = view.findViewById(R.id.conflict_conf_id);
        cancelView = view.findViewById(R.id.conflict_host_click_cancel);
        confirmView = view.findViewById(R.id.dialog_button_right);
    }

    public void setConfTheme(String confTheme)    {
        mConfTheme.setText(confTheme);
    }
    public void setConfId(String confId)    {
        mConfId.setText(confId);
    }

    /**
     * The listener keeps the given callback; if it is null a click just dismisses, otherwise the
     * callback decides whether to dismiss. Calling this again replaces the earlier listener, and
     * the cancel button always reports index 0.
     */
    public void setCancelButtonParams(ButtonParams.OnDialogButtonClick cancelButtonParams) {
        cancelView.setOnClickListener(v -> {
            if (cancelButtonParams != null) {
                cancelButtonParams.onClick(VmrConflictDialog.this, cancelView, 0);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Works like the cancel setter, but reports the confirm button with index 1.
     */
    public void setConfirmButtonParams(ButtonParams.OnDialogButtonClick confirmButtonParams) {
        confirmView.setOnClickListener(v -> {
            if (confirmButtonParams != null) {
                confirmButtonParams.onClick(VmrConflictDialog.this, confirmView, 1);
            } else {
                dismiss();
            }
        });
    }
}
