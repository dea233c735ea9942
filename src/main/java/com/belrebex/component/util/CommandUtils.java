package com.belrebex.component.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.belrebex.component.ApplicationContext;

/**
 * Clipboard, device maker and phone number helpers.
 */
public class CommandUtils {

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) ApplicationContext.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /** Whether the device's maker or brand is the given one, case ignored. */
    public static boolean isPhone(String maker) {
        return maker != null && (maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND));
    }

    /** An 11-digit mobile number with its middle four digits masked, e.g. 138****8000. */
    public static String hideMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
