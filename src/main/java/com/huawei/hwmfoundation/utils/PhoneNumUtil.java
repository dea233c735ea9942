/*
 * Validates mobile numbers and formats them in an EditText as groups of 3, 4 and 4 digits.
 * checkFormat rejects empty input, then requires 11 characters that match a fixed prefix pattern.
 * insertSpaceInPhoneNum rebuilds the text with spaces through getInsertStringBuilder. It then uses
 * setEditTextContent to write the text back and move the cursor, but only when the formatted text
 * differs.
 */
package com.huawei.hwmfoundation.utils;

import android.text.TextUtils;
import android.widget.EditText;

import com.huawei.hwmlogger.HCLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumUtil {
    private static final String TAG = PhoneNumUtil.class.getSimpleName();

    public static boolean checkFormat(String str) {
        if (isPhoneNumEmpty(str)) {
            return false;
        }

        return isMatchRegex(str);
    }

    private static boolean isMatchRegex(final String str) {
        // 手机号位数目前为11位;
        if (str.length() != 11) {
            return false;
        }
        // The number must start with 1, continue with one of the listed second and third digit
        // combinations, and end with 8 more digits; 13812345678 matches.
        String pattern = "^[1](([3|5|8][\\d])|([4][4,5,6,7,8,9])|([6][2,5,6,7])|([7][^9])|([9][1,8,9]))[\\d]{8}$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    private static boolean isPhoneNumEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            HCLog.i(TAG, "empty phone num");
            return true;
        }

        return false;
    }

    // 电话号码手机的格式：xxx xxxx xxxx
    // start (0~9), count insert：1，delete 0
    public static void insertSpaceInPhoneNum(EditText editText, CharSequence work, int start, int count) {
        if (editText == null) {
            return;
        }
        StringBuilder strAfterAddSpace = PhoneNumUtil.getInsertStringBuilder(work);
        setEditTextContent(editText, work, start, count, strAfterAddSpace);
    }

    private static void setEditTextContent(EditText editText, CharSequence content, int start, int count,
                                          StringBuilder strAfterAddSpace) {
        // Leaves the text untouched when formatting changed nothing, for example an already spaced
        // 138 1234 5678.
        if (!strAfterAddSpace.toString().equals(content.toString())) {
            // The cursor goes to start + 1. It moves one right when the formatted character at
            // start is a space and count is 0. It moves one left when that character is a space
            // and count is non-zero, or when it is not a space and count is 1.
            int index = start + 1;
            if (start >= 0 && start < strAfterAddSpace.length()) {
                int mode = 0;
                if (strAfterAddSpace.charAt(start) == ' ') {
                    if (count == 0) {
                        mode = 1;
                    } else {
                        mode = -1;
                    }
                } else {
                    if (count == 1) {
                        mode = -1;
                    }
                }
                index += mode;
                editText.setText(strAfterAddSpace.toString());
                editText.setSelection(index);
            } else {
                // A start outside the formatted text only logs, and the edit box keeps its
                // unformatted text.
                HCLog.e(TAG, " The StringIndexOutOfBoundsException will occur, length:" +
                        strAfterAddSpace.length() + " ,start:" + start);
            }
        }
    }

    private static StringBuilder getInsertStringBuilder(final CharSequence work) {
        // 针对当前编辑框的内容，重新进行格式化
        StringBuilder strAfterAddSpace = new StringBuilder();
        if (work == null || work.length() == 0) {
            HCLog.e(TAG, " CharSequence is null or \"\"");
            return strAfterAddSpace;
        }
        // Spaces are dropped except at indexes 3 and 8, the separator slots. A space goes in
        // before the newest character whenever the builder reaches length 4 or 9 without already
        // ending in one, so 13812345678 becomes 138 1234 5678.
        for (int i = 0; i < work.length(); i++) {
            // 去除原有空格
            if ((i == 3 || i == 8) || work.charAt(i) != ' ') {
                strAfterAddSpace.append(work.charAt(i));
                // 长度达到4或9时，在最后一个字符前插入空格
                if ((strAfterAddSpace.length() == 4 || strAfterAddSpace.length() == 9) &&
                        strAfterAddSpace.charAt(strAfterAddSpace.length() - 1) != ' ') {
                    strAfterAddSpace.insert(strAfterAddSpace.length() - 1, ' ');
                }
            } else {
                HCLog.i(TAG, "find space");
            }
        }

        return strAfterAddSpace;
    }
}
