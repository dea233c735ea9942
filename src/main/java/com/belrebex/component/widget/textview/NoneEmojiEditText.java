/*
 * Drops emoji from every edit through an InputFilter. setFilters places that filter in front of
 * any filter list that lacks it, so filters set later from XML or code still run after it.
 */
package com.belrebex.component.widget.textview;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field that drops emoji from what is typed or pasted.
 */
public class NoneEmojiEditText extends EditText {

    /**
     * One object is shared by every instance; the identity check in setFilters relies on this.
     */
    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // Surrogate chars cover characters outside the basic plane, where most emoji lie;
                // OTHER_SYMBOL covers single-char symbols.
                if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                    // The builder is made only at the first dropped char and is seeded with
                    // everything before it. Example: "a😀b" gives "ab".
                    if (sb == null) {
                        sb = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (sb != null) {
                    sb.append(c);
                }
            }
            // Null tells the text view to accept the source unchanged, which is the case when
            // nothing was dropped.
            return sb;
        }
    };

    public NoneEmojiEditText(Context context) {
        super(context);
        // Starts with only the emoji filter.
        setFilters(new InputFilter[0]);
    }

    public NoneEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Re-applies the filters set during inflation so the emoji filter is put in front of them.
        setFilters(getFilters());
    }

    public NoneEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(getFilters());
    }

    /** Keeps the emoji filter in front of the given filters. */
    @Override
    public void setFilters(InputFilter[] filters) {
        for (InputFilter filter : filters) {
            // A list that already holds the filter is applied as given, so the filter is never
            // added twice.
            if (filter == EMOJI_FILTER) {
                super.setFilters(filters);
                return;
            }
        }
        InputFilter[] all = new InputFilter[filters.length + 1];
        all[0] = EMOJI_FILTER;
        System.arraycopy(filters, 0, all, 1, filters.length);
        super.setFilters(all);
    }

    /** The typed phone number without the spaces used to group its digits. */
    public String getPhoneNumber() {
        // Removes only plain spaces; other characters stay.
        return getText().toString().replace(" ", "");
    }
}
