package com.huawei.hwmchat.util;

public class SoftBoardModeC {
    public SoftBoardModeC(Object obj) {
    }

    public void setResizeHidden() {
    }

}
