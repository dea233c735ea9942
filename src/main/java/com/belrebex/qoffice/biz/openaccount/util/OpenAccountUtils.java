/*
 * Colours every occurrence of a search string in a TextView's current text with the brand colour.
 * It slides a window of the string's length along the text and adds a span at each match.
 */
package com.belrebex.qoffice.biz.openaccount.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.belrebex.hwm.R;

public class OpenAccountUtils {

    public static void markTextView(Context context, TextView textView, String str) {
        // Does nothing for a null view, null text, or a null or empty search string.
        if (textView == null || textView.getText() == null || str == null || str.length() < 1) {
            return;
        }
        // The builder starts from the plain string, so any spans already on the text are dropped.
        SpannableStringBuilder style = new SpannableStringBuilder(textView.getText().toString());
        String strTmp = textView.getText().toString();
        // Overlapping matches each get a span: text "aaa" with "aa" colours 0–2 and 1–3. When the
        // search string is longer than the text, the bound is not positive and the loop never
        // runs.
        for (int i = 0; i < strTmp.length() - str.length() + 1; i++) {
            if (str.equals(strTmp.substring(i, i + str.length()))) {
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_brand)), i, i + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(style);
    }
}
