package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

/**
 * A meeting room or booking changed; type tells how.
 */
public class EventRoom {
    public int type;
    public long bId;
    public long roomId;
    public RoomVo roomVo;
    public boolean setAdmin;
}
