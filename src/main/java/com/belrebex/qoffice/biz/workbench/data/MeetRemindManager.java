/*
 * Declares the meeting-invite calls: loading an invite with or without its comments, sign-in
 * lists, reminders and prompts, and accepting, refusing or cancelling with a message. It also
 * covers sign mode and code refreshes, minutes, conflict checks and comments. Actions that change
 * state return a Completable, which carries no value and only reports completion or failure. Reads
 * and creations emit a result, such as the Boolean from create and modify.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingConflictParam;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ForceRemindVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVoAndCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface MeetRemindManager {
    Observable<MeetInviteVoAndCommentsVo> getMeetInviteVoAndCommentsVo(long id, int type);

    Observable<MeetInviteVo> getMeetingInviteDetail(long meetId);

    Observable<MeetInviteVo> getSignedUsers(MeetInviteVo meetInviteVo);

    Observable<String> sendPrompt(MeetInviteVo meetInviteVo);

    /**
     * The meeting is chosen by id here, not by a MeetInviteVo as in most other actions.
     */
    Completable immediateWarn(long meetId, ForceRemindVO forceRemindVO);

    Completable signMeetingInvite(MeetInviteVo meetInviteVo);

    Completable delMeetingInvite(long meetId);

    Completable openRemind(MeetInviteVo meetInviteVo);

    Completable closeRemind(MeetInviteVo meetInviteVo);

    Completable acceptMeetingInvite(MeetInviteVo meetInviteVo);

    Completable refuseMeetingInvite(MeetInviteVo meetInviteVo, String msg);

    Completable cancelMeetingInvite(MeetInviteVo meetInviteVo, String msg);

    Completable openSignModel(MeetInviteVo meetInviteVo);

    Completable closeSignModel(MeetInviteVo meetInviteVo);

    Completable refreshQRCode(MeetInviteVo meetInviteVo);

    Completable refreshNoCode(MeetInviteVo meetInviteVo);

    Observable<Boolean> modNewMeetingInviteDetail(MeetInviteVo meetInviteVo);

    /**
     * Comments are sent in the same call as the new invite, as protocol MeetingComment objects.
     */
    Observable<Boolean> createNewMeetingInvite(MeetInviteVo meetInviteVo, ArrayList<MeetingComment> comments);

    /**
     * Reports conflicts as a list of protocol MemberUser objects rather than a view object.
     */
    Observable<List<MemberUser>> checkMeetingConflict(MeetingConflictParam conflictParam);

    Completable addMinutes(long meetId, MeetingMinutesVo meetingMinutesVo);

    Completable deleteMinutes(MeetInviteVo meetInviteVo);

    Observable<MeetCommentsVo> getMeetComments(long toUid, long id, int i);

    Observable<Long> addMeetComment(CommentVO commentVO);

    Observable<Integer> deleteMeetComment(long cid, long uid);
}
