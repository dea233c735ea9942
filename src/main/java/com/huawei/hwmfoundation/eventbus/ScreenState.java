package com.huawei.hwmfoundation.eventbus;

/**
 * EventBus event: the screen went on or off, or the user unlocked it (the Intent action).
 */
public class ScreenState {
    public String action;

    public ScreenState(String action) {
        this.action = action;
    }
}
