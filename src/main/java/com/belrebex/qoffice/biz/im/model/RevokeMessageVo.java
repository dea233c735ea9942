package com.belrebex.qoffice.biz.im.model;

/**
 * A revoke found among fetched messages: which message of which chat was revoked, and by whom.
 */
public class RevokeMessageVo {
    public String cid;
    public long msgId;
    public String userName;

    public RevokeMessageVo(String cid, long msgId, String userName) {
        this.cid = cid;
        this.msgId = msgId;
        this.userName = userName;
    }
}
