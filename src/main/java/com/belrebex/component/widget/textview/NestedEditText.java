package com.belrebex.component.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * A text field that reports the delete key pressed while it is empty, so a row of one-digit
 * fields can step back to the previous one.
 */
public class NestedEditText extends EditText {

    /**
     * Delete was pressed in the empty field.
     */
    public interface KeyCodeDelListenner {
        void onDelete();
    }

    private KeyCodeDelListenner mKeyCodeDelListenner;

    public NestedEditText(Context context) {
        super(context);
    }

    public NestedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyCodeDelListenner(KeyCodeDelListenner listenner) {
        mKeyCodeDelListenner = listenner;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && TextUtils.isEmpty(getText()) && mKeyCodeDelListenner != null) {
            mKeyCodeDelListenner.onDelete();
        }
        return super.dispatchKeyEvent(event);
    }
}
