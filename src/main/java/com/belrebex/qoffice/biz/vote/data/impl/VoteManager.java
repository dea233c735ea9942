/*
 * Implements the vote operations by calling VoteSrvClient synchronously inside RxJava create
 * blocks and caching results in the local vote store reached through DatabaseManager. Each server
 * call returns an int code where 0 is success; any other code becomes an AceException, and in
 * several methods a failed connection check becomes a NetworkConnectionException. The two list
 * methods concat a cached read with a network fetch, so subscribers first get the stored list and
 * then, once the fetch succeeds, the fresh one, while the fetch prunes and rewrites the cache
 * before mapping. Creating, deleting and casting touch the cache only after the server reports
 * success.
 */
package com.belrebex.qoffice.biz.vote.data.impl;

import com.belrebex.base.component.aace.wrapper.MutableDouble;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.entity.VoteEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.component.ApplicationContext;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.FrameworkUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.votesrv.VoteBasicInfo;
import com.belrebex.protocol.votesrv.VoteDetail;
import com.belrebex.protocol.votesrv.VoteOutline;
import com.belrebex.protocol.votesrv.VoteSrvClient;
import com.belrebex.protocol.votesrv.VoteUser;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.vote.data.DbVoteManager;
import com.belrebex.qoffice.biz.vote.data.IVoteManager;
import com.belrebex.qoffice.biz.vote.model.RespCreateVote;
import com.belrebex.qoffice.biz.vote.model.VoteFileVo;
import com.belrebex.qoffice.biz.vote.model.VoteMembers;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.model.mapper.VoteMapper;
import com.belrebex.uban.Constants;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class VoteManager extends BaseManager implements IVoteManager {


    @Override
    public Observable<List<VoteVo>> getVoteListInProgress() {
        // concat subscribes to the network fetch only after the cached query completes, so the
        // cached list arrives first; a fetch error reaches the subscriber after the cached list
        // has been delivered.
        return Observable.concat(DatabaseManager.getInstance().getVoteManager().queryDbVoteList(false), getVoteListInProgressForNet());
    }


    public Observable<List<VoteVo>> getVoteListInProgressForNet() {
        // The blocking client call runs on the thread that subscribes; code receives the result
        // code while outlines is filled as an out-parameter.
        return Observable.create((ObservableEmitter<ArrayList<VoteOutline>> emitter) -> {
            if (isThereInternetConnection()) {
                ArrayList<VoteOutline> outlines = new ArrayList<>();
                int code = VoteSrvClient.get().getVoteListInProgress(outlines);
                if (code == 0) {
                    emitter.onNext(outlines);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code, FrameworkUtils.handleVoteCode(code)));
                }
            } else {
                emitter.onError(new NetworkConnectionException(ApplicationContext.getInstance().getResources().getString(R.string.net_error)));
            }
        }).doOnNext(outlines -> {
            // doOnNext runs before map, so the cache is rewritten from the raw outlines;
            // refresh(false) deletes in-progress rows missing from this response before upserting
            // it.
            List<VoteEntity> voteEntities = VoteMapper.INSTANCE.toEntitys(outlines);
            DatabaseManager.getInstance().getVoteManager().refresh(false, voteEntities);
        }).map(voteOutlines -> VoteMapper.INSTANCE.toVos(voteOutlines));
    }


    @Override
    public Observable<List<VoteVo>> getVoteListInHistory(int offset) {
        // Same cached-then-network order as the in-progress list, with the network part fetching
        // the page at offset.
        return Observable.concat(DatabaseManager.getInstance().getVoteManager().queryDbVoteList(true), getVoteListInHistoryForNet(offset));
    }

    public Observable<List<VoteVo>> getVoteListInHistoryForNet(int offset) {
        return Observable.create((ObservableEmitter<ArrayList<VoteOutline>> emitter) -> {
            if (isThereInternetConnection()) {
                ArrayList<VoteOutline> outlines = new ArrayList<>();
                // Requests 20 outlines starting at offset; isOver holds the returned result code,
                // 0 meaning success.
                int isOver = VoteSrvClient.get().getVoteListInHistory(offset, 20, outlines);
                if (isOver == 0) {
                    emitter.onNext(outlines);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(isOver, FrameworkUtils.handleVoteCode(isOver)));
                }
            } else {
                emitter.onError(new NetworkConnectionException(ApplicationContext.getInstance().getResources().getString(R.string.net_error)));
            }
        }).doOnNext(outlines -> {
            List<VoteEntity> voteEntities = VoteMapper.INSTANCE.toEntitys(outlines);
            // the first page replaces the cached history, later pages are appended
            if (offset == 0) {
                // refresh(true) prunes only status-1 rows whose ids are not in this first page,
                // then upserts the page.
                DatabaseManager.getInstance().getVoteManager().refresh(true, voteEntities);
            } else {
                DatabaseManager.getInstance().getVoteManager().update(voteEntities);
            }
        }).map(voteOutlines -> VoteMapper.INSTANCE.toVos(voteOutlines));
    }

    @Override
    public Observable<RespCreateVote> createVote(VoteVo voOWA) {
        // A failed connection check emits nothing from this block itself; there is no else branch
        // here, unlike the methods that use the no-argument check.
        return Observable.<RespCreateVote>create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong id = new MutableLong();
                MutableLong createdTime = new MutableLong();
                VoteBasicInfo voteBasicInfo = VoteMapper.INSTANCE.voToVoteBasicInfo(voOWA);
                //去掉自己
                voteBasicInfo.getVoteParam().setIsCreatorIncluded(false);
                // The current user is sent as a flag rather than as an attender: the flag starts
                // false and becomes true only if the user's id is found and removed. Example:
                // attenders [me, a, b] go out as [a, b] with the flag true. The break right after
                // remove ends the for-each before it advances over the modified list.
                for (com.belrebex.protocol.votesrv.VoteUser voteUser : voteBasicInfo.getAttenders()) {
                    if (voteUser.getUid().equals(AccountManager.getInstance().getUserId())) {
                        voteBasicInfo.getAttenders().remove(voteUser);
                        voteBasicInfo.getVoteParam().setIsCreatorIncluded(true);
                        break;
                    }
                }
                // id and createdTime are filled by the server call and read only when resCode is
                // 0.
                int resCode = VoteSrvClient.get().createNewVote(AccountManager.getInstance().getCurrentOrgId(), Constants.APP_TYPE, voteBasicInfo, id, createdTime);
                if (resCode == 0) {
                    emitter.onNext(new RespCreateVote(id.get(), createdTime.get(), voteBasicInfo));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(resCode, FrameworkUtils.handleVoteCode(resCode)));
                }
            }
        }).map(owa -> {
            // Writes a local row for the new vote right after success, using the server id and
            // time plus fields from the request; UserStatus 1 and VoteStatus 0 keep it out of the
            // status-1 history queries, so it appears in the cached in-progress list. The map
            // returns owa unchanged, so the write is a side effect done once per emitted response.
            VoteEntity voteOutline = new VoteEntity();
            voteOutline.setCreatedTime(owa.createdTime);
            voteOutline.setVoteId(owa.id);
            voteOutline.setUserStatus(1);
            voteOutline.setVoteStatus(0);
            voteOutline.setUserName(voOWA.getUserName());
            voteOutline.setUserId(voOWA.getUserId());
            voteOutline.setSubject(voOWA.getSubject());
            voteOutline.setEndTime(voOWA.getEndTime());
            voteOutline.setOptType(voOWA.getOptType());
            voteOutline.setIsCreatorIncluded(owa.basicInfo.getVoteParam().getIsCreatorIncluded());
            DatabaseManager.getInstance().getVoteManager().refresh(voteOutline);
            return owa;
        });
    }

    @Override
    public Completable deleteVote(boolean isBoss, long voteId) {
        // The cached row is removed in doOnComplete, so a failed server delete leaves the cache
        // untouched.
        return Completable.create(emitter -> {
            if (isThereInternetConnection()) {
                int code;
                // isBoss selects the creator-side delete, otherwise the attendee-side delete; both
                // share the same code handling.
                if (isBoss) {
                    code = VoteSrvClient.get().deleteVoteByCreator(voteId);
                } else {
                    code = VoteSrvClient.get().deleteVoteByAtt(voteId);
                }
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code, FrameworkUtils.handleVoteCode(code)));
                }
            } else {
                emitter.onError(new NetworkConnectionException(ApplicationContext.getInstance().getResources().getString(R.string.net_error)));
            }
        }).doOnComplete(() -> DatabaseManager.getInstance().getVoteManager().deleteVote(voteId));

    }

    @Override
    public Observable<VoteVo> getVoteDetail(long voteId) {
        // After mapping, the vote is marked read in the cache with UserStatus 1, which setStatus
        // applies only to rows still at 0; the doOnError handler only cleans the cache, and the
        // error still reaches the subscriber.
        return Observable.create((ObservableEmitter<VoteDetail> emitter) -> {
            if (isThereInternetConnection(emitter)) {
                VoteDetail detail = new VoteDetail();
                int resCode = VoteSrvClient.get().getVoteInfo(voteId, detail);
                if (resCode == 0) {
                    emitter.onNext(detail);
                    emitter.onComplete();
                } else {
                    // Errors here carry only the code, without the handled message used by most
                    // other calls.
                    emitter.onError(new AceException(resCode));
                }
            }
        }).map(voteDetail -> VoteMapper.INSTANCE.VoteDetailToVoteVo(voteDetail))
                .doOnNext(voteVo -> DatabaseManager.getInstance().getVoteManager().setStatus(voteVo.getVoteId(), DbVoteManager.TYPE_SET_READ, 1))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // drop the cached vote when the server reports error 601 for it
                        if (throwable instanceof AceException) {
                            // Other codes and other exception types leave the cache as is.
                            if (((AceException) throwable).getCode() == 601){
                                DatabaseManager.getInstance().getVoteManager().deleteVote(voteId);
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<List<com.belrebex.qoffice.biz.vote.model.VoteUser>> getVoteMemberDetail(long voteId, int optionId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<VoteUser> users = new ArrayList<>();
                int resCode;
                // optionId -1 asks for all attenders of the vote; any other value asks for the
                // users who picked that option. Both fill users with protocol VoteUser objects,
                // which are mapped to the model VoteUser named in the return type.
                if (optionId != -1) {
                    resCode = VoteSrvClient.get().getSingleOptResult(voteId, optionId, users);
                } else {
                    resCode = VoteSrvClient.get().getTheAttendersByAtt(voteId, users);
                }
                if (resCode == 0) {
                    emitter.onNext(VoteMapper.INSTANCE.toVoteUser(users));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(resCode));
                }
            }
        });
    }

    @Override
    public Observable<VoteMembers> getVoteMembersDetail(long voteId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection()) {
                ArrayList<VoteUser> voted = new ArrayList<>();
                ArrayList<VoteUser> notVoted = new ArrayList<>();
                // voted and notVoted are filled as out-parameters by one call; nothing is cached,
                // so each subscription goes to the server.
                int resCode = VoteSrvClient.get().getTheAttendersByCreator(voteId, voted, notVoted);
                if (resCode == 0) {
                    VoteMembers monthVoe = new VoteMembers();
                    monthVoe.voted = VoteMapper.INSTANCE.toVoteUser(voted);
                    monthVoe.notVoted = VoteMapper.INSTANCE.toVoteUser(notVoted);
                    emitter.onNext(monthVoe);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(resCode, FrameworkUtils.handleVoteCode(resCode)));
                }
            } else {
                emitter.onError(new NetworkConnectionException(ApplicationContext.getInstance().getResources().getString(R.string.net_error)));
            }
        });
    }

    @Override
    public Observable<VoteFileVo> exportVoteInfo(long voteId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableString fileName = new MutableString();
                MutableString fileUrl = new MutableString();
                MutableDouble fileSize = new MutableDouble();
                // The three Mutable holders receive the export's name, URL and size; they are read
                // only when resCode is 0, and nothing is cached.
                int resCode = VoteSrvClient.get().exportVoteInfo(voteId, fileName, fileUrl, fileSize);
                if (resCode == 0) {
                    emitter.onNext(new VoteFileVo(voteId, fileName.get(), fileUrl.get(), fileSize.get()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(resCode, FrameworkUtils.handleVoteCode(resCode)));
                }
            }
        });
    }

    @Override
    public Completable castVote(long voteId, ArrayList<Integer> optionIdx) {
        // Sends the selection in optionIdx as given, then on completion sets the cached UserStatus
        // to 2 through TYPE_SET_HAVE_VOTE, which overwrites any current value, unlike the read
        // mark that replaces only 0.
        return Completable.create(emitter -> {
            if (isThereInternetConnection()) {
                int code = VoteSrvClient.get().makeASelection(voteId, optionIdx);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code, FrameworkUtils.handleVoteCode(code)));
                }
            } else {
                emitter.onError(new NetworkConnectionException(ApplicationContext.getInstance().getResources().getString(R.string.net_error)));
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                DatabaseManager.getInstance().getVoteManager().setStatus(voteId, DbVoteManager.TYPE_SET_HAVE_VOTE, 2);
            }
        });
    }

    @Override
    public void getVoteResult(String text, ApiCallback<List<VoteOption>> callback) {

    }
}
