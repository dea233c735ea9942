/*
 * Vertical container that puts a fixed-height text header above a child made by the subclass, and
 * hides the header with a negative top padding. Touches first pass through onInterceptTouchEvent.
 * It takes over the gesture once the finger moves down while isReadyForPull reports the child at
 * its top. onTouchEvent then reveals the header by half the drag distance. On a release past the
 * header height, it enters the refreshing state and calls the listener. That state lasts until
 * onRefreshComplete, and while it lasts all touches are swallowed unless scrolling was allowed
 * with setDisableScrollingWhileRefreshing(false).
 */
package com.belrebex.base.core.widget.refreshlist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器: 顶部为提示头, 下面是可刷新的视图
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float FRICTION = 2.0f;

    private final TextView mHeaderView;
    private final int mHeaderHeight;
    protected final T mRefreshableView;

    private OnRefreshListener mOnRefreshListener;
    private boolean mPullToRefreshEnabled = true;
    private boolean mDisableScrollingWhileRefreshing = true;
    private boolean mShowIndicator = true;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mInitialY;
    private float mLastY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 50dp in pixels. The header always keeps this height; how much of it shows is set only
        // through the top padding.
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setTextColor(Color.GRAY);
        mHeaderView.setText("下拉刷新");
        addView(mHeaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
        // createRefreshableView runs inside this base constructor, before subclass field
        // initialisers, so an override must not rely on subclass fields being set yet.
        mRefreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 gives the child all the space left below the header.
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Starts with the header hidden: a top padding of minus the header height.
        setHeaderScroll(0);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 可刷新的视图是否已滚动到顶部
     */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        mPullToRefreshEnabled = enabled;
    }

    public void setDisableScrollingWhileRefreshing(boolean disable) {
        mDisableScrollingWhileRefreshing = disable;
    }

    public void setShowIndicator(boolean show) {
        mShowIndicator = show;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeaderView.setText("下拉刷新");
        setHeaderScroll(0);
    }

    /**
     * @param offset 头部露出的高度
     */
    private void setHeaderScroll(int offset) {
        // Offset 0 gives a top padding of minus the header height and hides the header. An offset
        // equal to the header height gives padding 0 and shows all of it. Larger offsets push it
        // further down.
        setPadding(0, offset - mHeaderHeight, 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mPullToRefreshEnabled) {
            return false;
        }
        // While refreshing with scrolling disabled, every event is intercepted and consumed, so
        // the child receives none.
        if (mRefreshing && mDisableScrollingWhileRefreshing) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the start point and the drag state.
                mInitialY = mLastY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                // A drag starts only on downward motion, with no refresh running and the child
                // already at its top. mInitialY stays at the down point, so the header offset is
                // measured from there.
                if (!mRefreshing && dy > 0 && isReadyForPull()) {
                    mLastY = ev.getY();
                    mBeingDragged = true;
                }
                break;
            default:
                break;
        }
        // Once true, the rest of the gesture goes to onTouchEvent instead of the child.
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPullToRefreshEnabled) {
            return false;
        }
        if (mRefreshing && mDisableScrollingWhileRefreshing) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = ev.getY();
                // Claims the gesture only when the child is at its top.
                return isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (mBeingDragged) {
                    mLastY = ev.getY();
                    // Friction halves the finger distance, so a 200 px drag gives an offset of
                    // 100; dragging back above the start clamps to 0.
                    int offset = (int) Math.max(0, (mLastY - mInitialY) / FRICTION);
                    setHeaderScroll(offset);
                    if (mShowIndicator) {
                        // The prompt switches to release-to-refresh once the header is fully out.
                        mHeaderView.setText(offset >= mHeaderHeight ? "松开刷新" : "下拉刷新");
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    int offset = (int) Math.max(0, (mLastY - mInitialY) / FRICTION);
                    // A refresh starts only when the header was fully pulled out and a listener is
                    // set; the header then stays pinned at full height until onRefreshComplete.
                    // With a 100 px header, the finger must travel at least 200 px. Otherwise the
                    // header is hidden again.
                    if (offset >= mHeaderHeight && mOnRefreshListener != null) {
                        // Set before the callback, so a listener that calls onRefreshComplete
                        // synchronously ends in the non-refreshing state.
                        mRefreshing = true;
                        mHeaderView.setText("正在刷新");
                        setHeaderScroll(mHeaderHeight);
                        mOnRefreshListener.onRefresh();
                    } else {
                        setHeaderScroll(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
