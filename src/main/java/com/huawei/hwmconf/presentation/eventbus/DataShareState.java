package com.huawei.hwmconf.presentation.eventbus;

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

    private boolean state;

    private String name;

    private boolean show;

    private int add;

    public DataShareState(Object obj) {
    }

    public boolean getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return show;
    }

    public int isAdd() {
        return add;
    }

}
