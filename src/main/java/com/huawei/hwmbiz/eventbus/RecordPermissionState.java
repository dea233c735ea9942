/*
 * Event holding one flag, fixed at construction, for the enterprise's recording right.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 企业录制权限通知
 */
public class RecordPermissionState {
    private boolean hasRecordPerm;

    public RecordPermissionState(boolean hasRecordPerm) {
        this.hasRecordPerm = hasRecordPerm;
    }
}
