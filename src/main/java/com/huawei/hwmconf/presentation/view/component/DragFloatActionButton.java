/*
 * Moves the button by changing its translation, not its layout position. A touch-down records the
 * finger's raw screen point and the current translation; each move past the touch slop adds the
 * finger's offset to that start and clamps the result to the parent; an up without a drag becomes
 * a click. A tap reaches both any normal click listener and the Listener, and
 * resetAnnotBtnPosition clears the translation so the layout position shows again.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hwmmobileconfui.R;

/**
 * The round button that starts annotating the shared screen. It can be dragged inside its parent;
 * a tap (no drag) tells the listener.
 */
public class DragFloatActionButton extends TextView {
    private Listener listener;

    /**
     * The system distance in pixels that a finger may travel before the gesture counts as a drag.
     */
    private final int touchSlop;

    private float downRawX;

    private float downRawY;

    /**
     * The translation at touch-down. Each move adds the finger's total offset to it, rather than
     * stepping from the last event.
     */
    private float startX;

    private float startY;

    private boolean moving;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setText(R.string.hwmconf_annot_start_confview);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.hwmconf_annot_button_bg_confview);
        // 12 dp of padding converted to pixels. At density 3.0 this is 36 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public interface Listener {
        void onClick();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Back to where the layout put it.
     */
    public void resetAnnotBtnPosition() {
        setTranslationX(0);
        setTranslationY(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                moving = false;
                // Returning true claims the gesture, so the later MOVE and UP events reach this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once moving is set it stays set for the rest of the gesture, so sliding back
                // inside the slop keeps dragging. For example, with a slop of 24 px, a dx of 30
                // starts the drag, and a later dx of 10 still moves the button.
                if (moving || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moving = true;
                    moveInParent(startX + dx, startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A drag never ends in a click, and a cancelled gesture never clicks either.
                if (!moving) {
                    performClick();
                }
                moving = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                moving = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener and sends the accessibility event first,
        // then the Listener is told. The method returns the super result.
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onClick();
        }
        return handled;
    }

    /**
     * The button stays fully inside its parent.
     */
    private void moveInParent(float translationX, float translationY) {
        float newX = translationX;
        float newY = translationY;
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            float left = getLeft() + translationX;
            float top = getTop() + translationY;
            // Clamps the would-be left edge into the range from 0 to parent width minus width. For
            // example, a parent of 1000, a button of 200, getLeft 700 and translation 250 give a
            // left of 950, which is clamped to 800, so translationX becomes 100. Math.max(0, …)
            // keeps the range valid when the button is wider than the parent, pinning it at 0.
            left = Math.min(Math.max(left, 0), Math.max(0, parent.getWidth() - getWidth()));
            top = Math.min(Math.max(top, 0), Math.max(0, parent.getHeight() - getHeight()));
            newX = left - getLeft();
            newY = top - getTop();
        }
        setTranslationX(newX);
        setTranslationY(newY);
    }
}
