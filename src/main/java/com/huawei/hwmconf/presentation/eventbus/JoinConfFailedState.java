package com.huawei.hwmconf.presentation.eventbus;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Posted when joining a conference failed: the SDK error and a text to show.
 */
public class JoinConfFailedState {
    private SDKERR result;

    private String desc;

    public JoinConfFailedState(SDKERR result, String desc) {
        this.result = result;
        this.desc = desc;
    }

    public SDKERR getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
