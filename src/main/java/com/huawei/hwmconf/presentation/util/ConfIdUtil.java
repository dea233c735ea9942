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
        int oldSpaceLength = charSequence.length() - str.length();
        char[] array = str.toCharArray();
        int newSpaceLength = 0;
        StringBuilder formatStr = new StringBuilder();

        for (int i = 0; i < array.length; ++i) {
            // Digits are grouped in threes: "123456789" becomes "123 456 789".
            if (i != 0 && i % 3 == 0) {
                newSpaceLength++;
                formatStr.append(" ");
            }

            formatStr.append(array[i]);
        }

        lastInputConfId = formatStr.toString();
        etConfId.setText(formatStr.toString());
        int addCursor = 0;
        // The cursor moves only on pure insertion. Typing a fourth digit gives start 3 + count 1 +
        // 1 new space = 5, just after "123 4".
        if (before == 0) {
            addCursor += count + newSpaceLength;
            addCursor -= oldSpaceLength;
        }

        int cursor = start + addCursor;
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
