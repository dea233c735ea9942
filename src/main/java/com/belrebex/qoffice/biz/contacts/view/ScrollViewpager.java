/*
 * A ViewPager whose scrolling can be switched off: while setScanScroll(false) is in effect, every
 * scrollTo call is dropped, so the content stays at its current offset until scrolling is switched
 * back on.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ScrollViewpager extends ViewPager {

    private boolean isCanScroll = true;

    public ScrollViewpager(Context context) {
        super(context);
    }

    public ScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (isCanScroll) {
            super.scrollTo(x, y);
        }
    }
}
