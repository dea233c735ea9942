package com.belrebex.qoffice.biz.function;

import android.content.Context;

/**
 * Entry to the list of all function groups, shown by CustomGroupActivity without a component.
 */
public final class MoreFunctionActivity {

    private MoreFunctionActivity() {
    }

    public static void startActivity(Context context) {
        CustomGroupActivity.startActivity(context, null, null, null);
    }

    /** fromBanner: opened from the banner's more entry; the same screen opens. */
    public static void startActivity(Context context, boolean fromBanner) {
        startActivity(context);
    }
}
