package com.huawei.hwmconf.presentation.eventbus;

public class JoinConfFailedState {
    private boolean result;

    private String desc;

    public JoinConfFailedState(com.huawei.hwmsdk.enums.SDKERR sDKERR, String str) {
        this.desc = str;
    }

    public boolean getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

}
