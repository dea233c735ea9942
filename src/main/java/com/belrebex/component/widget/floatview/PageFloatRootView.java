/*
 * Full-size container that hosts the floating layout and passes touches to a ViewDragHelper when
 * dragging is on. setParams adds the layout with its size, gravity and margins, wires the click
 * callback, then calls setViewDrag, which creates the helper only if draggable is set. Without a
 * helper both touch overrides fall back to plain FrameLayout handling.
 */
package com.belrebex.component.widget.floatview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class PageFloatRootView extends FrameLayout {

    /**
     * Stays null unless setViewDrag builds it; the touch overrides check this to decide whether
     * dragging applies.
     */
    private ViewDragHelper viewDragHelper;

    private PageFloatViewComponent.Params params;

    public PageFloatRootView(@NonNull Context context) {
        this(context, null);
    }

    public PageFloatRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageFloatRootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
    }

    public void setParams(PageFloatViewComponent.Params params) {
        if (params == null) return;
        this.params = params;
        if (params.layoutView != null) {
            FrameLayout.LayoutParams layoutParams = new LayoutParams(params.width, params.height);
            layoutParams.gravity = params.gravity;
            layoutParams.leftMargin = params.marginLeft;
            layoutParams.topMargin = params.marginTop;
            layoutParams.rightMargin = params.marginRight;
            layoutParams.bottomMargin = params.marginBottom;
            addView(params.layoutView, layoutParams);
            // 点击响应
            if (params.onActionClickListener != null) {
                params.layoutView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        params.onActionClickListener.onClick();
                    }
                });
            }
            // 拖动响应
            setViewDrag(this, params.layoutView);
        }
    }

    /**
     * 设置拖动
     *
     * @param parentView 父布局
     * @param dragView   拖动的子view
     */
    public void setViewDrag(ViewGroup parentView, View dragView) {
        // Reads the stored params, so setParams must assign them first; with dragging off no
        // helper is made.
        if (!params.draggable) return;
        // 获取帮助类
        BaseViewDragHelper dragHelper;
        // A supplied helper receives the views through its setter, while the default one takes
        // them in its constructor.
        if (params.dragHelper != null) {
            dragHelper = params.dragHelper;
            dragHelper.setParentAndDragView(parentView, dragView);
        } else {
            // 使用默认
            dragHelper = new DefaultViewDragHelper(parentView, dragView);
        }
        // 获取实例
        viewDragHelper = ViewDragHelper.create(parentView, dragHelper);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a helper exists it alone decides interception, so it can take a touch away from the
        // child when a drag starts.
        return viewDragHelper == null ? super.onInterceptTouchEvent(ev) : viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //将触摸事件传递给ViewDragHelper，此操作必不可少
        if (viewDragHelper != null) {
            viewDragHelper.processTouchEvent(event);
        }
        // Touches are consumed while a view is captured so the drag keeps getting the move events.
        if (viewDragHelper != null && viewDragHelper.getCapturedView() != null) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void dismiss() {
        // Removes the container from whichever parent show or showInContent added it to.
        ViewGroup parent = (ViewGroup) getParent();
        parent.removeView(this);
    }
}
