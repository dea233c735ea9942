/*
 * Declares the vote operations offered to callers (listing, creating, deleting, details, members,
 * export and casting), mostly as RxJava Observable or Completable streams.
 */
package com.belrebex.qoffice.biz.vote.data;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.vote.model.RespCreateVote;
import com.belrebex.qoffice.biz.vote.model.VoteFileVo;
import com.belrebex.qoffice.biz.vote.model.VoteMembers;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.qoffice.biz.vote.model.VoteVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface IVoteManager {

    Observable<List<VoteVo>> getVoteListInProgress();

    /**
     * offset is the paging position within the history list.
     */
    Observable<List<VoteVo>> getVoteListInHistory(int offset);

    Observable<RespCreateVote> createVote(VoteVo voOWA);

    Completable deleteVote(boolean isBoss, long voteId);

    Observable<VoteVo> getVoteDetail(long voteId);

    Observable<List<VoteUser>> getVoteMemberDetail(long voteId, int optId);

    Observable<VoteMembers> getVoteMembersDetail(long voteId);

    Observable<VoteFileVo> exportVoteInfo(long voteId);

    Completable castVote(long voteId, ArrayList<Integer> optionIdx);

    /**
     * The only member that reports through an ApiCallback instead of a returned stream.
     */
    void getVoteResult(String text, ApiCallback<List<VoteOption>> callback);

}
