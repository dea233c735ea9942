package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import java.util.List;

/**
 * Parameters of the SDK request "conf common param", handed to the native engine.
 */
public class ConfCommonParam {
    private int numOfAttendee;
    private List<AttendeeBaseInfo> attendees;
    private String recordMode;
    private boolean isOpenWaitingRoom;
    private boolean vmrFlag;

    public ConfCommonParam setNumOfAttendee(int numOfAttendee) {
        this.numOfAttendee = numOfAttendee;
        return this;
    }

    public int getNumOfAttendee() {
        return numOfAttendee;
    }

    public ConfCommonParam setAttendees(List<AttendeeBaseInfo> attendees) {
        this.attendees = attendees;
        return this;
    }

    public List<AttendeeBaseInfo> getAttendees() {
        return attendees;
    }

    public ConfCommonParam setRecordMode(String recordMode) {
        this.recordMode = recordMode;
        return this;
    }

    public String getRecordMode() {
        return recordMode;
    }

    public ConfCommonParam setIsOpenWaitingRoom(boolean isOpenWaitingRoom) {
        this.isOpenWaitingRoom = isOpenWaitingRoom;
        return this;
    }

    public boolean getIsOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    public ConfCommonParam setVmrFlag(boolean vmrFlag) {
        this.vmrFlag = vmrFlag;
        return this;
    }

    public boolean getVmrFlag() {
        return vmrFlag;
    }
}
