package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Why a conference ended, as told to the host app: the SDK result code and its description.
 */
public class ConfEndedReason {
    private final int code;

    private final String description;

    public ConfEndedReason(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static ConfEndedReason buildReason(SDKERR sDKERR) {
        if (sDKERR == null) {
            return new ConfEndedReason(0, "");
        }
        return new ConfEndedReason(sDKERR.getValue(), sDKERR.getDescription());
    }
}
