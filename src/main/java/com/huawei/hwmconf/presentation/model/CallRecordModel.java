package com.huawei.hwmconf.presentation.model;

public class CallRecordModel {
    public CallRecordModel(String str, Object obj) {
    }

    public Object getNumber() {
        return null;
    }

    public String getName() {
        return null;
    }

    public Object getCalleeUuid() {
        return null;
    }

    public Object getThirdAccountId() {
        return null;
    }

    public Object setAvatarPath(String str) {
        return null;
    }
}
