/*
 * Holds local recording support, mode and state. Setters return this for chaining, and getters
 * return the stored values. Nothing ties the three together, so a state can be set even when
 * isSupportClientRecord is false.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LocalRecordState;

/**
 * Local record info, as the native engine reports it in JSON.
 */
public class LocalRecordInfo {
    private boolean isSupportClientRecord;
    /**
     * Uses the fully qualified enum name instead of an import, and is null until set.
     */
    private com.huawei.hwmsdk.enums.ClientRecordMode clientRecMode;
    private LocalRecordState localRecordState;

    public LocalRecordInfo setIsSupportClientRecord(boolean isSupportClientRecord) {
        this.isSupportClientRecord = isSupportClientRecord;
        return this;
    }

    public boolean getIsSupportClientRecord() {
        return isSupportClientRecord;
    }

    public LocalRecordInfo setClientRecMode(com.huawei.hwmsdk.enums.ClientRecordMode clientRecMode) {
        this.clientRecMode = clientRecMode;
        return this;
    }

    public com.huawei.hwmsdk.enums.ClientRecordMode getClientRecMode() {
        return clientRecMode;
    }

    public LocalRecordInfo setLocalRecordState(LocalRecordState localRecordState) {
        this.localRecordState = localRecordState;
        return this;
    }

    public LocalRecordState getLocalRecordState() {
        return localRecordState;
    }
}
