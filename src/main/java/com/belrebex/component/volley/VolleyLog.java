/*
 * Formats each message with US locale rules and writes it to the Android log under one fixed tag,
 * at debug or error level.
 */
package com.belrebex.component.volley;

import android.util.Log;

import java.util.Locale;

/**
 * Debug log of the image cache.
 */
public class VolleyLog {

    public static final String TAG = "Volley";

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args));
    }
}
