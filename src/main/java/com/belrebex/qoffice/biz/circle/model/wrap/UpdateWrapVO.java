/*
 * Bundles one update result: a long version number, ids of deleted items, new WorkCircleInfo
 * items, a new-message count and the latest new message. All five are passed to the single
 * constructor and are public, so callers can read or write them without the accessors.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

import java.util.List;

/**
 * 更新返回数据封装对象
 */
public class UpdateWrapVO {

    public long newVersion;
    public List<Long> delIds;
    public List<WorkCircleInfo> newInfos;
    /**
     * Kept separately from lastnewMessage, and nothing here checks that a count above zero comes
     * with a non-null message.
     */
    public int newMsgNum;
    public WorkCircleNewMessage lastnewMessage;

    /**
     * Parameters must follow this order: version, deleted ids, new items, count, last message.
     */
    public UpdateWrapVO(long newVersion, List<Long> delIds,
                        List<WorkCircleInfo> newInfos, int newMsgNum, WorkCircleNewMessage lastnewMessage) {
        this.newVersion = newVersion;
        this.delIds = delIds;
        this.newInfos = newInfos;
        this.newMsgNum = newMsgNum;
        this.lastnewMessage = lastnewMessage;
    }

    public long getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(long newVersion) {
        this.newVersion = newVersion;
    }

    public List<Long> getDelIds() {
        return delIds;
    }

    public void setDelIds(List<Long> delIds) {
        this.delIds = delIds;
    }

    public List<WorkCircleInfo> getNewInfos() {
        return newInfos;
    }

    public void setNewInfos(List<WorkCircleInfo> newInfos) {
        this.newInfos = newInfos;
    }

    public int getNewMsgNum() {
        return newMsgNum;
    }

    public void setNewMsgNum(int newMsgNum) {
        this.newMsgNum = newMsgNum;
    }

    public WorkCircleNewMessage getLastnewMessage() {
        return lastnewMessage;
    }

    public void setLastnewMessage(WorkCircleNewMessage lastnewMessage) {
        this.lastnewMessage = lastnewMessage;
    }

}
