/*
 * Adds a clear mark to an EditText. A text watcher and focus changes both call updateClearMark,
 * which shows the mark in the end slot only while the box is focused and not empty. onTouchEvent
 * treats a release over that slot as a tap on the mark.
 */
package com.huawei.hwmcommonui.ui.view.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An input box with a clear mark at its end: shown while it has focus and text, a tap on it
 * empties the box.
 */
public class MultifunctionEditText extends EditText {
    /**
     * Set once in the constructor; until then updateClearMark does nothing.
     */
    private Drawable clearDrawable;

    public MultifunctionEditText(Context context) {
        this(context, null);
    }

    public MultifunctionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MultifunctionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables draws with the drawable's own bounds, so without this the mark
        // would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        super.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearMark();
            }
        });
        // Sets the starting state, since no text change or focus change has happened yet.
        updateClearMark();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearMark();
    }

    private void updateClearMark() {
        // Covers calls made before the constructor has assigned the drawable.
        if (clearDrawable == null) {
            return;
        }
        // Slots are left, top, right, bottom; the three other slots are passed back unchanged.
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Non-null only while updateClearMark shows the mark, so taps are caught only then.
        Drawable end = getCompoundDrawables()[2];
        // Example: width 600, right padding 20 and a 48 px mark put the hit zone at x ≥ 532.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
            && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            // Emptying the text fires afterTextChanged, which hides the mark again; returning true
            // keeps the release from also acting as a normal tap.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
