package com.belrebex.component.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field whose text is read with CRLF line ends, as a mail body needs.
 */
public class EolConvertingEditText extends EditText {

    public EolConvertingEditText(Context context) {
        super(context);
    }

    public EolConvertingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EolConvertingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text with every line end as CRLF. */
    public String getCharacters() {
        return getText().toString().replace("\r\n", "\n").replace("\n", "\r\n");
    }
}
