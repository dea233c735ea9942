package com.huawei.hwmconf.presentation.view.component;

public class DragRelativeLayout {
    private Object dragCallback;

    private android.widget.FrameLayout.LayoutParams layoutParams;

    private int visibility;

    private boolean dragged;

    private Object viewTreeObserver;

    public void setDragCallback(Object dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void addParentLayoutChangeListener() {
    }

    public void removeParentLayoutChangeListener() {
    }

    public android.widget.FrameLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setLayoutParams(android.widget.FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public boolean isDragged() {
        return dragged;
    }

    public int getVisibility() {
        return visibility;
    }

    public Object getViewTreeObserver() {
        return viewTreeObserver;
    }

    public void resetPosition(Object obj, Object obj2) {
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public android.view.ViewGroup getChildAt(int value) {
        return null;
    }

    public static Object DragRelativeLayoutCallback() {
        return null;
    }

}
