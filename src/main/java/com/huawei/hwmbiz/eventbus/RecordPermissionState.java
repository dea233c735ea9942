package com.huawei.hwmbiz.eventbus;

public class RecordPermissionState {
    public RecordPermissionState(Object obj) {
    }

}
