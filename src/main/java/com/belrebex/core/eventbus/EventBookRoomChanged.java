/*
 * Event object carrying the room booking that changed, set by its only constructor.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;

/**
 * A room booking changed.
 */
public class EventBookRoomChanged {
    public BookRoomVo bookRoomVo;

    public EventBookRoomChanged(BookRoomVo bookRoomVo) {
        this.bookRoomVo = bookRoomVo;
    }
}
