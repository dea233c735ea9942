/*
 * Aggregates a user's red packet records in one direction, either sent or received, together with
 * totals. The constructor chosen decides the direction. The SendRedPacketOutline constructor sets
 * from to FROM_MY and wraps each outline in a SendRedPacketRecordVO. The RecvRedPacketOutline
 * constructor sets FROM_OTHER, also stores bestNum and wraps each item in a RecvRedPacketRecordVO.
 * Both store entries under the common RedPacketRecordVO type, so callers use isReceive or getFrom
 * to know which subclass the list holds.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.SendRedPacketOutline;

import java.util.ArrayList;
import java.util.List;

public class RedPacketRecordsDetailVO {
    /**
     * Direction codes kept in from: FROM_MY is set by the sent-records constructor and FROM_OTHER
     * by the received one.
     */
    public static final int FROM_MY = 0;
    public static final int FROM_OTHER = 1;
    private long totalMoney;
    private int num;
    /**
     * Only the received constructor sets bestNum, so sent aggregates keep the default 0.
     */
    private int bestNum;
    private List<RedPacketRecordVO> recordVOS;
    private int from;
    private long unEnterMoney;

    /**
     * recordVOS is always a new list and is never null after construction. When
     * CollectionsUtil.isNotEmpty rejects the input the list stays empty; otherwise each outline is
     * wrapped in input order.
     */
    public RedPacketRecordsDetailVO(long unEnterMoney, long totalMoney, int num, ArrayList<SendRedPacketOutline> list){
        this.from = FROM_MY;
        this.unEnterMoney = unEnterMoney;
        this.totalMoney = totalMoney;
        this.num = num;
        this.recordVOS = new ArrayList<>();
        if(CollectionsUtil.isNotEmpty(list)){
            for(SendRedPacketOutline sendRedPacketOutline:list){
                this.recordVOS.add(new SendRedPacketRecordVO(sendRedPacketOutline));
            }
        }
    }

    /**
     * Counterpart of the sent constructor for received outlines that also stores bestNum; the
     * record list is built the same way.
     */
    public RedPacketRecordsDetailVO(long unEnterMoney, long totalMoney, int num, int bestNum,ArrayList<RecvRedPacketOutline> list){
        this.from = FROM_OTHER;
        this.unEnterMoney = unEnterMoney;
        this.totalMoney = totalMoney;
        this.num = num;
        this.bestNum = bestNum;
        this.recordVOS = new ArrayList<>();

        if(CollectionsUtil.isNotEmpty(list)){
            for(RecvRedPacketOutline recvRedPacketOutline:list){
                this.recordVOS.add(new RecvRedPacketRecordVO(recvRedPacketOutline));
            }
        }
    }

    public long getTotalMoney() {
        return totalMoney;
    }

    /**
     * True for aggregates built by the received constructor, unless setFrom later changes from.
     */
    public boolean isReceive(){
        return this.from == FROM_OTHER;
    }

    public void setTotalMoney(long totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getBestNum() {
        return bestNum;
    }

    public void setBestNum(int bestNum) {
        this.bestNum = bestNum;
    }

    public List<RedPacketRecordVO> getRecordVOS() {
        return recordVOS;
    }

    public void setRecordVOS(List<RedPacketRecordVO> recordVOS) {
        this.recordVOS = recordVOS;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public long getUnEnterMoney() {
        return unEnterMoney;
    }

    public void setUnEnterMoney(long unEnterMoney) {
        this.unEnterMoney = unEnterMoney;
    }
}
