package com.huawei.hwmfoundation.eventbus;

/**
 * EventBus event: the app went to the foreground or the background.
 */
public class ApplicationState {
    public enum State {
        FOREGROUND,
        BACKGROUND
    }

    private State state;

    public ApplicationState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
