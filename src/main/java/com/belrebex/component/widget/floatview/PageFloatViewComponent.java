/*
 * Builds a full-screen floating layer and attaches it to an Activity's window. The Builder fills
 * one Params object, create hands it to a new PageFloatRootView that lays out the floating view
 * from it, and show or showInContent adds that root to the decor view or to the content frame. The
 * root is added only while it has no parent, so repeated calls never add it twice.
 */
package com.belrebex.component.widget.floatview;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PageFloatViewComponent {

    private static final String TAG = "PageFloatViewComponent";
    private Activity context;
    private PageFloatRootView rootView;

    private PageFloatViewComponent() {
    }

    private PageFloatViewComponent(Activity context, Params params) {
        this.context = context;
        rootView = new PageFloatRootView(context);
        rootView.setParams(params);
    }

    public void showInContent() {
        if (rootView != null) {
            // android.R.id.content is the frame holding the Activity's own layout, so the layer
            // covers that area rather than the whole window.
            ViewGroup content = (ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content);
            if (rootView.getParent() == null) {
                // MATCH_PARENT makes the root span its container, so the floating view's gravity
                // and margins are measured against that whole area.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                content.addView(rootView, layoutParams);
            }
        }
    }

    public void show() {
        if (rootView != null) {
            ViewGroup decorView = (ViewGroup) context.getWindow().getDecorView();
            if (rootView.getParent() == null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                decorView.addView(rootView, layoutParams);
            }
        }
    }

    public static class Builder {
        /**
         * Each create call passes this same Params instance, so every component made by one
         * builder shares it.
         */
        private Params params = new Params();
        public Activity context;

        public Builder(Activity context) {
            this.context = context;
        }

        public Params getParams() {
            return params;
        }

        public Builder setLayoutView(@LayoutRes int resLayout, OnActionClickListener onActionClickListener) {
            // Inflating with a null root drops the layout's own root layout params;
            // PageFloatRootView applies width, height, gravity and margins instead.
            params.layoutView = View.inflate(context, resLayout, null);
            params.onActionClickListener = onActionClickListener;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Builder setLayoutView(@LayoutRes int resLayout) {
            return setLayoutView(resLayout, null);
        }

        public Builder setLayoutView(View layoutView, OnActionClickListener onActionClickListener) {
            params.layoutView = layoutView;
            params.onActionClickListener = onActionClickListener;
            return this;
        }

        public Builder setLayoutView(View layoutView) {
            return setLayoutView(layoutView, null);
        }

        /**
         * Replaces only the click callback; a later setLayoutView without a listener resets it to
         * null.
         */
        public Builder setMessageAction(OnActionClickListener onActionClickListener) {
            params.onActionClickListener = onActionClickListener;
            return this;
        }

        // 默认Gravity为右下角
        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public Builder setDraggable(boolean draggable) {
            params.draggable = draggable;
            return this;
        }

        public Builder setMargin(int marginLeft,int marginTop,int marginRight,int marginBottom) {
            params.marginLeft = marginLeft;
            params.marginTop = marginTop;
            params.marginRight = marginRight;
            params.marginBottom = marginBottom;
            return this;
        }

        public Builder setDragHelper(BaseViewDragHelper dragHelper) {
            params.dragHelper = dragHelper;
            return this;
        }

        public PageFloatViewComponent create() {
            return new PageFloatViewComponent(context, params);
        }

        /**
         * true attaches to the decor view over the whole window, false to the content frame.
         */
        public PageFloatViewComponent show(boolean decorView) {
            PageFloatViewComponent pageFloatViewComponent = create();
            if (decorView) {
                pageFloatViewComponent.show();
            } else {
                pageFloatViewComponent.showInContent();
            }
            return pageFloatViewComponent;
        }
    }

    public static final class Params {

        public View layoutView;
        public int width;
        public int height;
        public OnActionClickListener onActionClickListener;
        public int gravity;
        public int marginLeft;
        public int marginTop;
        public int marginRight;
        public int marginBottom;
        public boolean draggable;
        /**
         * Package-private, so it is set only from this package; null makes the root view use
         * DefaultViewDragHelper.
         */
        BaseViewDragHelper dragHelper;

        /**
         * Defaults: wrap-content size, bottom-right gravity, zero margins, no drag and no click
         * listener.
         */
        public Params() {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            gravity = Gravity.BOTTOM|Gravity.RIGHT;
        }
    }
}
