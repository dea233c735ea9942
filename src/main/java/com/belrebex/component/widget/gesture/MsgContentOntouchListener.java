/*
 * Swallows the ACTION_UP that ends a long press so the text view does not also treat it as a tap.
 * Callers set the flag with setIsLongClick when a long click fires, and each new ACTION_DOWN
 * clears it.
 */
package com.belrebex.component.widget.gesture;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 聊天对话列表消息的触摸监听
 */

public class MsgContentOntouchListener implements View.OnTouchListener {

    private boolean   isLongClick;

    public void setIsLongClick(boolean isLongClick) {
        this.isLongClick = isLongClick;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isLongClick) {
            isLongClick = false;
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isLongClick = false;
        }

        if (v instanceof TextView) {
            try {
                return v.onTouchEvent(event);
            } catch (Exception e) {
                return true;
            }
        } else {
            return true;
        }
    }

}
