/*
 * Confirm-only variant of CommonDialog: onCreate hides the cancel button and onClick forwards just
 * the confirm button's clicks to the base handler.
 */
package com.belrebex.core.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.mail.R;

public class LogoutDialog extends CommonDialog {
    public LogoutDialog(Context context, onConfirmListener listener) {
        super(context, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCancelBtn.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are dropped rather than passed to CommonDialog.
        int id = v.getId();
        if (id == R.id.dialog_confirm) {
            super.onClick(v);
        }
    }
}
