/*
 * Handles touches on a TextView's spans. On a down or up event it maps the touch point to a text
 * offset and hands the tap to a ClickableSpan there. When no link is there, it hands the tap to a
 * ClickableImageSpan instead, but only for a short press. getInstance hands out one shared object,
 * so startTime and endTime are shared by every TextView that uses it.
 */
package com.belrebex.qoffice.biz.im.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点击事件实际工具类
 */
public class ClickableMovementMethod extends BaseMovementMethod {

    private static ClickableMovementMethod sInstance;

    public static ClickableMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickableMovementMethod();
        }
        return sInstance;
    }

    /**
     * Set on down and compared with endTime on up to judge how long the press lasted.
     */
    private long startTime;

    private long endTime;

    @Override
    public boolean onTouchEvent(TextView view, Spannable spannable, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                startTime = motionEvent.getDownTime();
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                endTime = motionEvent.getEventTime();
            }

            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();

            // Removing padding and adding scroll turns view coordinates into layout coordinates,
            // so the offset found is the character under the finger even in a scrolled or padded
            // view.
            x -= view.getTotalPaddingLeft();
            y -= view.getTotalPaddingTop();

            x += view.getScrollX();
            y += view.getScrollY();

            Layout layout = view.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
            ClickableImageSpan[] imageSpans = spannable.getSpans(off, off, ClickableImageSpan.class);
            // Links win over images. An image span fires only with no ClickableSpan at the offset
            // and only on an up within 300 ms of the down: down at 1000 and up at 1250 gives 250,
            // which clicks.
            if (link.length == 0 && imageSpans.length != 0) {
                // 短按抬起时才视为点击图片
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && (endTime - startTime) < 300) {
                    imageSpans[0].onClick(view);
                }
            } else if (link.length != 0 && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                link[0].onClick(view);
            }

        }
        // Returning true consumes every event, including moves and cancels that the branch above
        // ignores.
        return true;
    }
}
