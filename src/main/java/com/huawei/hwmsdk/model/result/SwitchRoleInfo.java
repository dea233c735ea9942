/*
 * Pairs a target ConfRole with a SwitchRoleStatusType status, each set by a setter that returns
 * this and read by a plain getter.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;

/**
 * Switch role info, as the native engine reports it in JSON.
 */
public class SwitchRoleInfo {
    private ConfRole destRole;
    /**
     * Both fields stay null until set; check for null before switching on them.
     */
    private SwitchRoleStatusType status;

    public SwitchRoleInfo setDestRole(ConfRole destRole) {
        this.destRole = destRole;
        return this;
    }

    public ConfRole getDestRole() {
        return destRole;
    }

    public SwitchRoleInfo setStatus(SwitchRoleStatusType status) {
        this.status = status;
        return this;
    }

    public SwitchRoleStatusType getStatus() {
        return status;
    }
}
