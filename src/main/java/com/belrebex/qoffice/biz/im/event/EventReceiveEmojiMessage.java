/*
 * Mutable event holder for a received emoji message. It holds the conversation cid, masterId, the
 * bAdd flag, the sender's uid and name, a type code and a send time. The constructor sets all
 * seven fields in that order.
 */
package com.belrebex.qoffice.biz.im.event;

public class EventReceiveEmojiMessage {
    public String cid;
    public long masterId;
    public boolean bAdd;
    public String fromUid;
    public String userName;
    public int type;
    public long sendTime;

    public EventReceiveEmojiMessage(String cid, long masterId, boolean bAdd, String fromUid, String userName, int type,long sendTime) {
        this.cid = cid;
        this.masterId = masterId;
        this.bAdd = bAdd;
        this.fromUid = fromUid;
        this.userName = userName;
        this.type = type;
        this.sendTime = sendTime;
    }
}
