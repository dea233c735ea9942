package com.huawei.hwmfoundation.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 helpers.
 */
public final class Base64Utils {
    private Base64Utils() {
    }

    /**
     * Decodes Base64 text to a UTF-8 string; "" when the text is not Base64.
     */
    public static String decodeString(String data) {
        if (data == null) {
            return "";
        }
        try {
            return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
