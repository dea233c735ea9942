/*
 * One row of a room-choice list, either a section header or a room, told apart by type.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import java.io.Serializable;

public class RoomChoiceVo implements Serializable {

    private int type;  //1 空闲标题 2 冲突标题 3 会议室
    private RoomVo roomVo;

    /**
     * For rows without a room; roomVo stays null.
     */
    public RoomChoiceVo(int type) {
        this.type = type;
    }

    public RoomChoiceVo(int type, RoomVo roomVo) {
        this.type = type;
        this.roomVo = roomVo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RoomVo getRoomVo() {
        return roomVo;
    }

    public void setRoomVo(RoomVo roomVo) {
        this.roomVo = roomVo;
    }
}
