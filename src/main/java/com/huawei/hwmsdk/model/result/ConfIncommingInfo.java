/*
 * Describes an incoming conference by media type, server type, subject and an int handle. Each
 * setter returns this for chaining, and each getter returns the stored value.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;

/**
 * Conf incomming info, as the native engine reports it in JSON.
 */
public class ConfIncommingInfo {
    private ConfMediaType confMediaType;
    private ConfServerType confServerType;
    private String subject;
    /**
     * Zero until set. The handle is stored as given, so an explicit zero cannot be told apart from
     * an unset value.
     */
    private int confHandle;

    public ConfIncommingInfo setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public ConfIncommingInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public ConfIncommingInfo setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public ConfIncommingInfo setConfHandle(int confHandle) {
        this.confHandle = confHandle;
        return this;
    }

    public int getConfHandle() {
        return confHandle;
    }
}
