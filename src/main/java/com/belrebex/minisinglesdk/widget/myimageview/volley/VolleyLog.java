/*
 * Debug logging helper that formats its message with Locale.US under a shared tag that callers can
 * reassign.
 */
package com.belrebex.minisinglesdk.widget.myimageview.volley;

import android.util.Log;

import java.util.Locale;

public class VolleyLog {
    public static String TAG = "Volley";

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }
}
