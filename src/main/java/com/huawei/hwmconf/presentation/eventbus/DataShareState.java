package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when screen sharing in the conference starts, is received or stops.
 */
public class DataShareState {
    public enum State {
        START(0),
        STOP(1),
        RECV(2);

        private final int value;

        State(int value) {
            this.value = value;
        }
    }

    private State state;

    public DataShareState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
