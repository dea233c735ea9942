/*
 * Carries the result of creating a vote: the new vote id, its creation time and its basic info,
 * all set once by the constructor.
 */
package com.belrebex.qoffice.biz.vote.model;

import com.belrebex.protocol.votesrv.VoteBasicInfo;

import java.io.Serializable;

/**
 * 创建投票的返回
 */
public class RespCreateVote implements Serializable {
    public long id;
    public long createdTime;
    public VoteBasicInfo basicInfo;

    public RespCreateVote(long id, long createdTime, VoteBasicInfo basicInfo) {
        this.id = id;
        this.createdTime = createdTime;
        this.basicInfo = basicInfo;
    }
}
