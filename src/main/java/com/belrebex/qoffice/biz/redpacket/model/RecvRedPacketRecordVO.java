/*
 * Builds a received-record entry from a RecvRedPacketOutline by copying the record fields
 * inherited from RedPacketRecordVO, plus the sender and a get-status code.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline;
import com.belrebex.qoffice.biz.redpacket.model.mapper.RedPacketMapper;

public class RecvRedPacketRecordVO extends RedPacketRecordVO {
    private RedUserVO fromUser;
    private int getStatus;

    public RecvRedPacketRecordVO(RecvRedPacketOutline recvRedPacketOutline){
        this.id = recvRedPacketOutline.getId();
        this.type = recvRedPacketOutline.getType();
        this.money = recvRedPacketOutline.getMoney();
        // The sender goes through the shared mapper, and userAce2Vo returns null for null input,
        // so an outline without a sender leaves fromUser null.
        this.fromUser = RedPacketMapper.INSTANCE.userAce2Vo(recvRedPacketOutline.getFromUser());
        this.sendTime = recvRedPacketOutline.getSendTime();
        this.getStatus = recvRedPacketOutline.getGetStatus();
    }

    public RedUserVO getFromUser() {
        return fromUser;
    }

    public void setFromUser(RedUserVO fromUser) {
        this.fromUser = fromUser;
    }

    public int getGetStatus() {
        return getStatus;
    }

    public void setGetStatus(int getStatus) {
        this.getStatus = getStatus;
    }
}
