package com.belrebex.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.belrebex.base.core.widget.fonticon.FontIcon;

/**
 * The like (zan) button of the chat input bar: an icon-font glyph, dimmed while disabled.
 */
public class ZanIconfont extends FontIcon {

    public ZanIconfont(Context context) {
        super(context);
    }

    public ZanIconfont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZanIconfont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }
}
