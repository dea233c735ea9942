/*
 * Groups the rooms offered for choosing into three public lists, each null until assigned.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import java.util.List;

/**
 * 选择会议室: 我预订的, 空闲的和时间冲突的会议室
 */
public class ChooseRoomVo {
    public List<MyBookRoomVo> myBookRooms;
    public List<RoomVo> freeRooms;
    public List<RoomVo> clashRooms;
}
