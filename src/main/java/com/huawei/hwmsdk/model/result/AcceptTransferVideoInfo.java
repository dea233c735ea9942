package com.huawei.hwmsdk.model.result;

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
