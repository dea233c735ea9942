/*
 * Records who disabled a room or booking and the reason. RoomMapperImpl converts it to and from
 * DisableInfo and flattens it into the disable_name, disable_uid and disable_reason entity
 * columns.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import java.io.Serializable;

public class DisableInfoVo implements Serializable {

    private String uid;  //停用人
    private String name;
    private String reason;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
