package com.belrebex.qoffice.biz.redpacket.model;

import java.io.Serializable;

/**
 * One sent or received red packet in the record list; the subclasses fill the shared fields.
 */
public class RedPacketRecordVO implements Serializable {

    protected long id;
    protected int type;
    protected long money;
    protected long sendTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

}
