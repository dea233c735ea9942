package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LocalRecordState;

/**
 * Local record info, as the native engine reports it in JSON.
 */
public class LocalRecordInfo {
    private boolean isSupportClientRecord;
    private String clientRecMode;
    private LocalRecordState localRecordState;

    public LocalRecordInfo setIsSupportClientRecord(boolean isSupportClientRecord) {
        this.isSupportClientRecord = isSupportClientRecord;
        return this;
    }

    public boolean getIsSupportClientRecord() {
        return isSupportClientRecord;
    }

    public LocalRecordInfo setClientRecMode(String clientRecMode) {
        this.clientRecMode = clientRecMode;
        return this;
    }

    public String getClientRecMode() {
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
