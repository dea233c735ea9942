/*
 * A FrameLayout that the user drags vertically between two stops: maxY, its own Y at the first
 * touch, and minY, which is either set directly or taken from another view's bottom edge.
 * onInterceptTouchEvent and onTouchEvent both pass into one touch method, and a mode flag picks
 * whether the parent is asked to intercept or to handle the event. On release away from both
 * stops, a Scroller settles the layout at the nearer stop. computeScroll drives that animation and
 * reports progress to the callback. One of the setMinY overloads must be called before the first
 * touch, or ACTION_DOWN fails and the event is dropped.
 */
package com.belrebex.qoffice.biz.persondetail.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.belrebex.qoffice.biz.persondetail.inf.PullLayoutCallback;

public class PersonPullFramelLayout extends FrameLayout {

    private PullLayoutCallback callback;

    /**
     * Zero or less means the height comes from the tallest child; a positive value replaces that
     * height.
     */
    private int maxHeight = 0;
    /**
     * Marks bounds not yet captured; ACTION_DOWN fills maxY, minY and startHeight only while they
     * still hold this value.
     */
    private static final int initnum = -1000;
    private float maxY = initnum;
    private float minY = initnum;
    private float startHeight = initnum;
    private float firstTop = initnum;
    private View view;

    private Scroller scroller;
    private int startX;
    private int startY;
    private int moveX;
    private int moveY;
    /**
     * Set when the current gesture has moved the layout; ACTION_UP and ACTION_CANCEL return it, so
     * a release is consumed only after a drag.
     */
    private boolean interrecpt = false;

    public PersonPullFramelLayout(Context context) {
        super(context, null);
        init(context);
    }


    public PersonPullFramelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PersonPullFramelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PersonPullFramelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
    }

    public void setCallback(PullLayoutCallback callback) {
        this.callback = callback;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        setcallback();
        // Each frame moves to the scroller's current Y and snaps to the final Y once within 5
        // pixels. postInvalidate keeps frames coming until computeScrollOffset reports that the
        // scroll is finished.
        if (scroller.computeScrollOffset()) {
            move(scroller.getCurrY());
            if (Math.abs(scroller.getCurrY() - scroller.getFinalY()) < 5)
                move(scroller.getFinalY());
            postInvalidate();
        }
    }

    /**
     * Only stores the view; its bottom edge becomes minY at the first ACTION_DOWN, and only if
     * minY was not already set.
     */
    public void setMinY(View view) {
        this.view = view;
    }

    /**
     * A value set here prevails over setMinY(View), because ACTION_DOWN keeps any minY that is no
     * longer the sentinel.
     */
    public void setMinY(int y) {
        this.minY = y;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Exceptions, such as a missing minY view, are printed and the event is reported as not
        // handled.
        try {
            return touch(1, ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return touch(2, ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // mode 1: called from onInterceptTouchEvent, mode 2: called from onTouchEvent
    private boolean touch(int mode, MotionEvent ev) throws Exception {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (maxY == initnum)
                    maxY = getY();
                if (minY == initnum)
                    minY = view.getY() + view.getHeight();
                if (startHeight == initnum)
                    startHeight = getHeight();
                // Stops any settling animation so the drag starts from where the layout is now;
                // firstTop is the base that later moves are added to.
                scroller.forceFinished(true);
                firstTop = getY();
                startX = (int) ev.getRawX();
                startY = (int) ev.getRawY();
                interrecpt = false;
                // In touch mode, returning true on down is needed to keep receiving the moves of
                // this gesture.
                return mode == 1 ? super.onInterceptTouchEvent(ev) : true;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) (ev.getRawX() - startX);
                moveY = (int) (ev.getRawY() - startY);
                // Horizontal gestures, and vertical ones under 24 pixels, go to the plain
                // FrameLayout behaviour.
                if (Math.abs(moveX) > Math.abs(moveY) || Math.abs(moveY) < 24) {
                    return mode == 1 ? super.onInterceptTouchEvent(ev) : super.onTouchEvent(ev);
                }
                if (Math.abs(moveY) > 24 && Math.abs(moveY) > Math.abs(moveX)) {
                    // Moves only while the new Y lies strictly between the stops. With minY 100,
                    // maxY 500 and firstTop 500, moveY -100 gives 400 and the layout moves; moveY
                    // +30 gives 530 and it stays put.
                    if (firstTop + moveY - minY > 0 && firstTop + moveY - maxY < 0) {
                        move(firstTop + moveY);
                        interrecpt = true;
                        setcallback();
                        // Intercept mode claims the gesture from the children; touch mode returns
                        // false.
                        return mode == 1;
                    }
                }
                if (getY() == minY && moveY < -24 || getY() == maxY && moveY > 24) {
                    return false;
                }
                if (Math.abs(moveY) < 24) {
                    super.onTouchEvent(ev);
                }
                interrecpt = false;
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getY() == minY || getY() == maxY) {
                    if (mode == 1)
                        super.onInterceptTouchEvent(ev);
                    else
                        super.onTouchEvent(ev);
                } else if (getY() < (maxY - minY) / 2 + minY) {
                    startAnimation((int) (minY));
                } else {
                    startAnimation((int) (maxY));
                }
                return interrecpt;
            default:
                return mode == 1 ? super.onInterceptTouchEvent(ev) : super.onTouchEvent(ev);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxheight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured with an unspecified height, so each reports its natural height
            // and the tallest decides this layout's exact height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childheight = child.getMeasuredHeight();
            if (childheight > maxheight) {
                maxheight = childheight;
            }
        }
        if (maxHeight > 0 && maxHeight != maxheight)
            maxheight = maxHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxheight, MeasureSpec.EXACTLY));
    }

    private void move(float y) {
        // Converts an absolute Y into a translation from the layout's laid-out top, so the layout
        // position is left unchanged.
        setTranslationY(y - getTop());
    }

    private void startAnimation(int setFinalY) {
        scroller.setFinalX((int) getX());
        scroller.setFinalY(setFinalY);
        scroller.setFriction(200);
        // Scrolls from the current Y by the distance to the target stop, using the Scroller's
        // default duration.
        scroller.startScroll((int) getX(), (int) getY(), 0, (int) (setFinalY - getY()));
        postInvalidate();
    }

    private void setcallback() {
        if (callback != null && maxY != minY) {
            // Progress runs from 0 at maxY to 100 at minY. For example, with maxY 500 and minY
            // 100, y 300 gives 50. If maxY equals minY, no progress is reported.
            callback.onScroller(100 * (maxY - getY()) / (maxY - minY));
        }
    }
}
