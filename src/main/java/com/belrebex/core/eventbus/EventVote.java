package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.vote.model.VoteVo;

/**
 * A vote changed; type tells how.
 */
public class EventVote {
    public int type;
    public VoteVo voteVo;
    public long voteId;
}
