package com.huawei.hwmsdk.model.result;

/**
 * Accept transfer video info, as the native engine reports it in JSON.
 */
public class AcceptTransferVideoInfo {
    private boolean isAccept;

    public AcceptTransferVideoInfo setIsAccept(boolean isAccept) {
        this.isAccept = isAccept;
        return this;
    }

    public boolean getIsAccept() {
        return isAccept;
    }
}
