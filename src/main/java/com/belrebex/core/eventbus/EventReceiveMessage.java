/*
 * Describes message changes for one conversation cid: a message list or a single message, add, end
 * and sync flags, counts, an error code and deleted message ids, all public and set by the sender.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.im.model.MessageVo;

import java.util.List;

public class EventReceiveMessage {
    /**
     * 会话id
     */
    public String cid;
    /**
     * 收到一个新消息之后，group降序，order降序
     */
    public List<MessageVo> list;

    public int addOldCounts;

    public int errorCode;


    public boolean isEnd;


    public boolean isAdd;
    public MessageVo messageVo;

    public EventReceiveMessage() {
    }

    /**
     * Sets only cid; every list and messageVo stay null, and numbers and flags keep their
     * defaults.
     */
    public EventReceiveMessage(String cid) {
        this.cid = cid;

    }

    /**
     * Sets cid and messageVo only; list, deleteMids and the flags are left for the sender to
     * assign.
     */
    public EventReceiveMessage(String cid, MessageVo messageVo) {
        this.cid = cid;
        this.messageVo = messageVo;
    }

    /**
     * 标记是否是首次获取数据
     */
    public boolean isInit;
    /**
     * 是否是后台同步数据
     */
    public boolean isFlat;
    /**
     * 动画样式类型（默认从下到上）
     * 0.默认从下到上，1.更新数据
     */
    public int animationType;

    /**
     * 删除消息id
     */
    public long deleteMid;
    /**
     * 删除消息ids
     */
    public List<Long> deleteMids;


}
