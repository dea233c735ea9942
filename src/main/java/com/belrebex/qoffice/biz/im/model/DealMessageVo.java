/*
 * Plain field holder for one message's text, ids, times, type, group name and isGroup flag, with
 * no methods.
 */
package com.belrebex.qoffice.biz.im.model;

public class DealMessageVo {
    public String content;
    public String cid;
    public String uid;
    public String name;
    public long time;
    public long mid;
    public long seqId;
    public int type;
    public long sendTime;
    public String groupName;
    public boolean isGroup;
}
