/*
 * Event carrying the one MessageVo being revoked, stored as passed.
 */
package com.belrebex.qoffice.biz.im.event;

import com.belrebex.qoffice.biz.im.model.MessageVo;

public class EventRevokeMessage {
    public MessageVo messageVo;

    public EventRevokeMessage(MessageVo messageVo) {
        this.messageVo = messageVo;
    }
}
