package com.belrebex.qoffice.biz.function;

import android.content.Context;

/**
 * Entry to the app edit screen: the apps of the portal without a component are edited in
 * EditCustomAppActivity.
 */
public final class EditToolsActivity {

    private EditToolsActivity() {
    }

    public static void startActivity(Context context) {
        EditCustomAppActivity.startActivity(context, null);
    }
}
