package com.belrebex.qoffice.biz.work;

import android.content.Context;

/**
 * Entry to editing the common tools, which CommonToolActivity does in its edit mode. That screen
 * sets no result, so the request code is not used to wait for one.
 */
public final class EditToolActivity {

    private EditToolActivity() {
    }

    public static void startActivity(Context context, int requestCode) {
        CommonToolActivity.startActivity(context, CommonToolActivity.MODE_EDIT);
    }
}
