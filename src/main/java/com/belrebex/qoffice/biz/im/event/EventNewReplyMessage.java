/*
 * Event carrying a list of reply MessageVo items; the list is stored as passed, not copied.
 */
package com.belrebex.qoffice.biz.im.event;

import com.belrebex.qoffice.biz.im.model.MessageVo;

import java.util.List;

public class EventNewReplyMessage{
    public List<MessageVo> list;

    public EventNewReplyMessage(List<MessageVo> list) {
        this.list = list;
    }
}
