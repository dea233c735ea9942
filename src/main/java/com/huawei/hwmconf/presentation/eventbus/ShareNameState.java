package com.huawei.hwmconf.presentation.eventbus;

public class ShareNameState {
    private boolean state;

    private String name;

    private boolean show;

    public ShareNameState(Object obj, Object obj2) {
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

}
