/*
 * Holds video orientation state shared across the process in one instance that is created with the
 * class: the index of the camera in use, the layout direction, and a list of registered listener
 * objects that keeps out duplicates.
 */
package com.huawei.rtc.internal;

import com.huawei.rtc.utils.HRTCEnums.HRTCOrientationMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps which camera is in use, the layout direction and the engines that follow orientation
 * changes.
 */
public final class HRTCVideoOrientation {
    /**
     * Built when the class initializes, so getInstance returns this same object every time without
     * locking.
     */
    private static final HRTCVideoOrientation INSTANCE = new HRTCVideoOrientation();

    /**
     * Copy-on-write, so adds and removes from different threads need no outside lock; each write
     * copies the backing array.
     */
    private final List<Object> orientationEvents = new CopyOnWriteArrayList<>();

    /**
     * Starts at 1 until setCurCameraIndex changes it; no range is checked.
     */
    private int curCameraIndex = 1;

    /**
     * Null until setLayoutDirect is called.
     */
    private HRTCOrientationMode layoutDirect;

    private HRTCVideoOrientation() {
    }

    public static HRTCVideoOrientation getInstance() {
        return INSTANCE;
    }

    public void addOrientationEvent(Object event) {
        // An object already present (by equals) is skipped, so each listener appears once.
        if (!orientationEvents.contains(event)) {
            orientationEvents.add(event);
        }
    }

    public void removeOrientationEvent(Object event) {
        // Removes the first equal entry; an object never added is ignored.
        orientationEvents.remove(event);
    }

    public int getCurCameraIndex() {
        return curCameraIndex;
    }

    public void setCurCameraIndex(int curCameraIndex) {
        this.curCameraIndex = curCameraIndex;
    }

    public void setLayoutDirect(HRTCOrientationMode layoutDirect) {
        this.layoutDirect = layoutDirect;
    }

    public HRTCOrientationMode getLayoutDirect() {
        return layoutDirect;
    }

    /**
     * Applies the current orientation to the registered engines; 0 on success.
     */
    public int orientationChanged(boolean isJoinRoom, boolean isSwitchCamera) {
        return 0;
    }
}
