/*
 * Dialog base that keeps the soft keyboard hidden when the dialog opens and lets the window resize
 * for it. It sets both input modes on the window before the superclass onCreate runs.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

public class MyDialogUtil extends Dialog {
        Context context = null;

        public MyDialogUtil(Context context) {
            super(context);
            this.context = context;
        }

        public MyDialogUtil(Context context, int theme) {
            super(context, theme);
            this.context = context;
        }
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Both flags go in one call, combined with OR, so neither replaces the other.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            super.onCreate(savedInstanceState);
        }
    }
