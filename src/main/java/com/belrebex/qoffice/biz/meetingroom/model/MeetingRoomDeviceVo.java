/*
 * Id and name of one device in a room. RoomMapperImpl maps lists of it to and from
 * MeetingRoomDeviceInfo.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import java.io.Serializable;

public class MeetingRoomDeviceVo implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
