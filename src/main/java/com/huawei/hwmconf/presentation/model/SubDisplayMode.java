package com.huawei.hwmconf.presentation.model;

/**
 * What one layer of the large view shows in the large and in the small window.
 */
public class SubDisplayMode<T> {
    private T largeViewMode;

    private T smallViewMode;

    public T getLargeViewMode() {
        return largeViewMode;
    }

    public void setLargeViewMode(T largeViewMode) {
        this.largeViewMode = largeViewMode;
    }

    public T getSmallViewMode() {
        return smallViewMode;
    }

    public void setSmallViewMode(T smallViewMode) {
        this.smallViewMode = smallViewMode;
    }

    @Override
    public String toString() {
        return "large=" + largeViewMode + ", small=" + smallViewMode;
    }
}
