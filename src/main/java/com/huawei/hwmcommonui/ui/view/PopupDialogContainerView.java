/*
 * A frame layout that lets the user drag its content downward. On release it either snaps the
 * content back or reports a dismiss through SetOnSlideListener. onInterceptTouchEvent, active only
 * after setEnableTouchEvent(true), records the press position and takes the gesture from the
 * children once the finger has moved vertically by at least the touch slop. onTouchEvent then, in
 * portrait only, scrolls the content with the finger and makes the decision on release.
 */
package com.huawei.hwmcommonui.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PopupDialogContainerView extends FrameLayout {
    /**
     * Y of the previous event, used as the base for the next scroll delta; touchDownY keeps the
     * press Y for the slop test.
     */
    private float startY;
    private boolean mScrolling;
    private float touchDownY;

    private boolean enableTouchEvent = false;
    private SetOnSlideListener mSetOnSlideListener;

    public PopupDialogContainerView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("NewApi")
    public PopupDialogContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PopupDialogContainerView(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableTouchEvent) {
            return mScrolling;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                startY = event.getY();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mScrolling =
                        Math.abs(touchDownY - event.getY()) >= ViewConfiguration.get(getContext())
                                .getScaledTouchSlop();
                break;
            case MotionEvent.ACTION_UP:
                mScrolling = false;
                break;
            default:
                break;
        }
        return mScrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on the press keeps the following move and up events coming to
                    // this view.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // A finger moving down 30px gives scrollBy(0, -30), which shifts the content
                    // down. A positive scrollY would mean content pushed up past its resting
                    // place, so it is clamped to 0 and only downward drags show.
                    scrollBy(0, -(int) (event.getY() - startY));
                    startY = event.getY();
                    if (getScrollY() > 0) {
                        scrollTo(0, 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // In a 1000px-tall view, releasing at y=300 snaps the content back, and
                    // releasing at y=700 asks the listener to dismiss. With no listener, the
                    // content stays where it was dragged.
                    if (event.getY() < getHeight() / 2.0f) {
                        scrollTo(0, 0);
                    } else if (null != mSetOnSlideListener) {
                        mSetOnSlideListener.popupDialogDismiss();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setEnableTouchEvent(boolean enableTouchEvent) {
        this.enableTouchEvent = enableTouchEvent;
    }

    public void setmSetOnSlideListener(SetOnSlideListener setOnSlideListener) {
        this.mSetOnSlideListener = setOnSlideListener;
    }

    public interface SetOnSlideListener {
        void popupDialogDismiss();
    }
}
