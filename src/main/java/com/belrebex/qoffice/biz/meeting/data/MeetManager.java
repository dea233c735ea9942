/*
 * Single shared entry point for meeting invite actions. It wraps calls on the invite API wrappers
 * in RxJava types and writes the results back into the MeetInviteVo passed in. Every returned
 * stream is lazy: neither the request nor the changes to the vo happen until a caller subscribes.
 * Callers that read the vo's sign fields afterwards must wait for the stream to finish.
 */
package com.belrebex.qoffice.biz.meeting.data;

import android.util.Pair;

import com.belrebex.base.qoffice.biz.orderroom.model.SignMemberVo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.data.wrapper.MeetingInviteApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MeetManager {

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance. The lock
     * is taken only while the field is still null.
     */
    private volatile static MeetManager singleton;
    private static final int count = 1000;

    public static MeetManager getInstance() {
        if (singleton == null) {
            synchronized (MeetManager.class) {
                if (singleton == null) {
                    singleton = new MeetManager();
                }
            }
        }
        return singleton;
    }

    private MeetManager() {
    }

    /**
     * Passes 0 and count (1000) to the comment call. zip emits a pair only once both sources have
     * emitted, with the detail first and the comments second. An error from either source fails
     * the whole result.
     */
    public Observable<Pair<MeetingInviteInfo, List<MeetingComment>>> loadMeetDetailAndComment(long mid) {
        return Observable.zip(MeetingInviteGenApiWrapper.getInstance().getMeetingInviteDetail(mid),
                MeetingInviteApiWrapper.getInstance().getCommentList(mid, 0, count), Pair::new);
    }

    /**
     * Only side effects matter here: fromObservable discards the emitted sign code after doOnNext
     * has stored it. The vo is set to sign model 1 with signs 1. Its member list is replaced by a
     * new list that holds just the current user, stamped with the account's current time.
     */
    public Completable openSignModel(MeetInviteVo meetInviteVo) {
        return Completable.fromObservable(MeetingInviteApiWrapper.getInstance().openSignModel(meetInviteVo.getMeetingId(), meetInviteVo.getSignType())
                .doOnNext(s -> {
                    meetInviteVo.setSignModel(1);
                    meetInviteVo.setSigns(1);
                    meetInviteVo.setSignCode(s);
                    List<SignMemberVo> signMemberVos = new ArrayList<>();
                    SignMemberVo signMemberVo = new SignMemberVo();
                    signMemberVo.setUid(AccountManager.getInstance().getUserId());
                    signMemberVo.setName(AccountManager.getInstance().getName());
                    signMemberVo.setSignTime(AccountManager.getInstance().getNowTime());
                    signMemberVos.add(signMemberVo);
                    meetInviteVo.setSignMemberList(signMemberVos);
                }));
    }

    public Completable refreshSignCode(MeetInviteVo meetInviteVo) {
        return MeetingInviteApiWrapper.getInstance().refreshNoCode(meetInviteVo.getMeetingId())
                .flatMapCompletable(s -> {
                    meetInviteVo.setSignCode(s);
                    return Completable.complete();
                });

    }

    public Completable signMeetingInvite(MeetInviteVo meetInviteVo) {
        // setSign(true) runs only when the call completes, so a failed sign leaves the flag
        // unchanged.
        return MeetingInviteApiWrapper.getInstance().signMeetingInvite(meetInviteVo).doOnComplete(()->meetInviteVo.setSign(true));
    }

    public Completable closeRemind(MeetInviteVo meetInviteVo) {
        // Only the meeting id is sent; this call and openRemind change nothing on the vo.
        return MeetingInviteApiWrapper.getInstance().closeRemind(meetInviteVo.getMeetingId());
    }

    public Completable openRemind(MeetInviteVo meetInviteVo) {
        return MeetingInviteApiWrapper.getInstance().openRemind(meetInviteVo.getMeetingId());
    }

}
