/*
 * Tests whether a string is exactly one e-mail address.
 */
package com.belrebex.mail.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class MatchUtil {
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?)*$");

    /** Whether the text is one e-mail address. */
    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }
}
