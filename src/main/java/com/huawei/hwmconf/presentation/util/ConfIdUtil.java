package com.huawei.hwmconf.presentation.util;

import android.widget.EditText;

/**
 * conf id util
 *
 */

public class ConfIdUtil {
    /**
     * The last text this method wrote. It is static, so it is shared by every field that uses it.
     */
    private static String lastInputConfId = "";

    /**
     * insert space in confId
     *
     * @param charSequence charSequence
     * @param etConfId etConfId
     * @param before before
     * @param start start
     * @param count count
     */
    public static void insertSpaceInConfId(CharSequence charSequence, EditText etConfId,
        int before, int start, int count) {
        // setText fires the text watcher again; matching the last written text stops that
        // recursion.
        if (lastInputConfId.equals(charSequence.toString())) {
            return;
        }

        String str = charSequence.toString().replace(" ", "");
        char[] array = str.toCharArray();
        StringBuilder formatStr = new StringBuilder();

        for (int i = 0; i < array.length; ++i) {
            // Digits are grouped in threes: "123456789" becomes "123 456 789".
            if (i != 0 && i % 3 == 0) {
                formatStr.append(" ");
            }

            formatStr.append(array[i]);
        }

        lastInputConfId = formatStr.toString();
        etConfId.setText(formatStr.toString());
        int cursor = start;
        // The cursor moves only on pure insertion, to just after the inserted digits. Typing a
        // fourth digit puts it at 5, just after "123 4".
        if (before == 0) {
            int end = Math.min(start + count, charSequence.length());
            int digits = charSequence.subSequence(0, end).toString().replace(" ", "").length();
            cursor = digits + (digits > 0 ? (digits - 1) / 3 : 0);
        }

        // Clamped so setSelection never gets a position outside the text.
        if (cursor < 0) {
            cursor = 0;
        }

        if (cursor > formatStr.length()) {
            cursor = formatStr.length();
        }

        etConfId.setSelection(cursor);
    }
}
