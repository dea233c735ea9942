/*
 * Drags the window by setting its X and Y directly, measured from touch-down, so each move places
 * it at the start position plus the finger's total offset. A drag can start on a child: the layout
 * intercepts once the finger passes the touch slop and takes the rest of the gesture from the
 * child. On release the window either snaps back inside the parent or, if its centre is outside,
 * animates off that edge and reports through the callback. An optional parent layout listener
 * pulls the window back inside whenever the parent lays out again.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Small video window that the user can drag inside its parent. Dropped with more than half of it
 * outside the parent, it slides out and reports onOutCallback.
 */
public class DragRelativeLayout extends RelativeLayout {
    private DragRelativeLayoutCallback dragCallback;

    /**
     * Set on the first real drag move. Nothing in this class clears it again.
     */
    private boolean dragged;

    private float downRawX;

    private float downRawY;

    private float startX;

    private float startY;

    private boolean moving;

    private final int touchSlop;

    /**
     * Held in a field so that removeParentLayoutChangeListener can remove the same instance that
     * was added.
     */
    private final View.OnLayoutChangeListener parentLayoutChangeListener =
        (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> keepInParent();

    public DragRelativeLayout(Context context) {
        this(context, null);
    }

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface DragRelativeLayoutCallback {
        void onShowOrDismissAnimationCallback(boolean isBegin);

        void onOutCallback();
    }

    public void setDragCallback(DragRelativeLayoutCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    /**
     * Needs the view to already have a parent, so call it after attaching. Pair it with
     * removeParentLayoutChangeListener, since the parent keeps a reference to this listener.
     */
    public void addParentLayoutChangeListener() {
        if (getParent() instanceof View) {
            ((View) getParent()).addOnLayoutChangeListener(parentLayoutChangeListener);
        }
    }

    public void removeParentLayoutChangeListener() {
        if (getParent() instanceof View) {
            ((View) getParent()).removeOnLayoutChangeListener(parentLayoutChangeListener);
        }
    }

    public boolean isDragged() {
        return dragged;
    }

    /**
     * Places the window with its top-left corner at (x, y) of the parent.
     */
    public void resetPosition(int x, int y) {
        setX(x);
        setY(y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                moving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop) {
                    moving = true;
                    // Intercepting sends this event and the rest of the gesture to onTouchEvent,
                    // and the child receives a cancel. Because moving is already true, the first
                    // move there repositions the window at once.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                moving = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (moving || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moving = true;
                    dragged = true;
                    // Positions are not clamped while dragging, so the window may move partly or
                    // fully out of the parent until the finger lifts.
                    setX(startX + dx);
                    setY(startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moving) {
                    onDragEnd();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                moving = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onDragEnd() {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        float centerX = getX() + getWidth() / 2f;
        float centerY = getY() + getHeight() / 2f;
        // Uses the window's centre. For example, a parent width of 1080, a window width of 300 and
        // an X of -200 give a centre of -50, so the window counts as out; an X of -100 gives a
        // centre of 50, and the window snaps back.
        boolean out = centerX < 0 || centerX > parent.getWidth() || centerY < 0 || centerY > parent.getHeight();
        if (!out) {
            keepInParent();
            return;
        }
        // Chooses the edge that was crossed. A centre left of 0 slides fully out to -width, a
        // centre past the right edge slides to the parent width, and otherwise X stays the same. Y
        // works the same way, so a corner exit moves on both axes.
        float targetX = centerX < 0 ? -getWidth() : (centerX > parent.getWidth() ? parent.getWidth() : getX());
        float targetY = centerY < 0 ? -getHeight() : (centerY > parent.getHeight() ? parent.getHeight() : getY());
        if (dragCallback != null) {
            // The callback hears true as the slide starts, then false and onOutCallback after the
            // 200 ms animation ends. With no callback, the window still slides out.
            dragCallback.onShowOrDismissAnimationCallback(true);
        }
        animate().x(targetX).y(targetY).setDuration(200).withEndAction(() -> {
            if (dragCallback != null) {
                dragCallback.onShowOrDismissAnimationCallback(false);
                dragCallback.onOutCallback();
            }
        }).start();
    }

    private void keepInParent() {
        // A hidden or gone window is left where it is.
        if (!(getParent() instanceof ViewGroup) || getVisibility() != View.VISIBLE) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        // Math.max(0, …) pins the window at 0 when it is larger than the parent.
        float maxX = Math.max(0, parent.getWidth() - getWidth());
        float maxY = Math.max(0, parent.getHeight() - getHeight());
        setX(Math.min(Math.max(getX(), 0), maxX));
        setY(Math.min(Math.max(getY(), 0), maxY));
    }
}
