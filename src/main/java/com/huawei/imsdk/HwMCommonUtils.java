package com.huawei.imsdk;

import android.text.Html;

/**
 * Helpers for IM message content.
 */
public final class HwMCommonUtils {
    private HwMCommonUtils() {
    }

    /**
     * Message content arrives as simple HTML; this gives the plain text.
     */
    public static String transChatInfoContentToNormalString(String content) {
        if (content == null) {
            return "";
        }
        return Html.fromHtml(content).toString();
    }
}
