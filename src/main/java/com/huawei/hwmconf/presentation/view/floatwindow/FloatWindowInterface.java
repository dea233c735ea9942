package com.huawei.hwmconf.presentation.view.floatwindow;

/**
 * A view shown as a floating window: it listens to the meeting while shown and frees what it
 * holds when removed.
 */
public interface FloatWindowInterface {
    void addListener();

    void removeListener();

    void onRelease();
}
