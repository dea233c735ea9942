package com.belrebex.qoffice.biz.work;

import android.content.Context;

/**
 * Entry to the list of all tools, which CommonToolActivity shows in its normal mode.
 */
public final class MoreToolsActivity {

    private MoreToolsActivity() {
    }

    public static void startActivity(Context context) {
        CommonToolActivity.startActivity(context, CommonToolActivity.MODE_NORMAL);
    }
}
