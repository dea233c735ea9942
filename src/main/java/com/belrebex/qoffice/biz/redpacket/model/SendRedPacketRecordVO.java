/*
 * Wraps one SendRedPacketOutline as a sent-record entry. It fills the record fields inherited from
 * the superclass and adds the total count, the get count, a status code and the isDup flag, all
 * copied once in the constructor.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import com.belrebex.protocol.redpacketstruct.SendRedPacketOutline;

public class SendRedPacketRecordVO extends RedPacketRecordVO {
    private int count;
    private int getCount;
    private int status;
    private boolean isDup;

    /**
     * A field-for-field copy with no conversion; every value is read straight from the outline, so
     * the outline must not be null.
     */
    public SendRedPacketRecordVO(SendRedPacketOutline sendRedPacketOutline){
        this.id = sendRedPacketOutline.getId();
        this.type = sendRedPacketOutline.getType();
        this.money = sendRedPacketOutline.getMoney();
        this.count = sendRedPacketOutline.getCount();
        this.getCount = sendRedPacketOutline.getGetCount();
        this.sendTime = sendRedPacketOutline.getSendTime();
        this.status = sendRedPacketOutline.getStatus();
        this.isDup = sendRedPacketOutline.getIsDup();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGetCount() {
        return getCount;
    }

    public void setGetCount(int getCount) {
        this.getCount = getCount;
    }

    public boolean getIsDup() {
        return isDup;
    }

    public void setIsDup(boolean isDup) {
        this.isDup = isDup;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
