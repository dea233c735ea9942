package com.huawei.hwmbiz.eventbus;

public class CorpTypeState {
    private int type;

    private boolean personalUser;

    public CorpTypeState(Object obj) {
    }

    public int getType() {
        return type;
    }

    public boolean isPersonalUser() {
        return personalUser;
    }

}
