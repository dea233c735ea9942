/*
 * Holds one meeting invitation as the signed-in user sees it, and works out from it which actions
 * and sign-in prompts that user gets. Most checks first match AccountManager's current user id
 * against creatorUid, the members list, the recorders list, the minutes recorder or the staff list
 * in meetNeedVO. They then combine that match with status, personDelete, personStatus, signModel
 * and whether TimeUtil2 reports beginTime as overdue. Each leave-approval check finds the user's
 * first entry in members and compares its leave-approve status with one fixed value.
 * setSignModelBy reads the signCode field, so signCode has to be set before it is called.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import android.text.TextUtils;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.SignMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so every field type must be serializable too. Cloneable, so super.clone in clone
 * cannot throw here.
 */
public class MeetInviteVo implements Serializable, Cloneable {
    /**
     * Reply states of an invitee: the personStatus field and each member's getStatus are compared
     * against these.
     */
    public static final int PERSON_STATUS_UNREAD = 0;
    public static final int PERSON_STATUS_READ = 1;
    public static final int PERSON_STATUS_ACCEPT = 2;
    public static final int PERSON_STATUS_REFUSE = 3;

    /**
     * 审批拒绝中
     */
    public static final int PERSON_STATUS_REFUSE_APPROVE_ING = 90;
    /**
     * 审批拒绝成功
     */
    public static final int PERSON_STATUS_REFUSE_APPROVE_SUCCESS = 91;

    /**
     * remindMin values are minutes before the start, for example 24 * 60 = 1440 for one day.
     * REMIND_DEFAULT and REMIND_AT_TIME both hold 0.
     */
    public static final int REMIND_DEFAULT = 0;
    public static final int REMIND_AT_TIME = 0;
    public static final int REMIND_BEFORE_ONE_DAY = 24 * 60;
    /**
     * 提前半小时
     */
    public static final int REMIND_BEFORE_HALF_HOUR = 30;
    /**
     * 提前1小时
     */
    public static final int REMIND_BEFORE_ONE_HOUR = 60;

    /**
     * Values for the remindType field.
     */
    public static final int REMIND_BYSMS = 1;
    public static final int REMIND_NONE = 2;
    public static final int REMIND_APPANDSMS = 3;

    /**
     * Values for the status field. isCancel and the show*Op checks compare it with
     * MEET_STATUS_CANCEL.
     */
    public static final int MEET_STATUS_NOT_PUSH = 0;
    public static final int MEET_STATUS_PUSHED = 1;
    public static final int MEET_STATUS_CANCEL = 2;
    /**
     * 未开启签到
     */
    public static final int SIGN_STATUS_UNOPEN = 0;

    /**
     * 已开启签到
     */
    public static final int SIGN_STATUS_OPENED = 1;

    /**
     * 已结束签到
     */
    public static final int SIGN_STATUS_CLOSED = 2;
    /**
     * Values for signType. setSignModelBy maps a type of 0 to SIGN_STATUS_UNOPEN.
     */
    public static final int SIGN_TYPE_WITHOUT_CODE = 0;
    public static final int SIGN_TYPE_WITH_CODE = 1;
    public static final int SIGN_TYPE_WITH_QR = 2;

    private long meetingId;
    private long orgId;
    private String content;
    private String voiceUrl;
    private int voiceLength;
    private List<Integer> voiceWave;
    private String address;
    /**
     * Passed to TimeUtil2.isOverdueRealTime by the remind, forward and delete checks, which hide
     * most actions once it is overdue.
     */
    private long beginTime;
    private long endTime;
    private long createTime;
    private int remindMin;
    private int remindType;
    private int status;
    private List<MeetInviteMemberVo> members;
    /**
     * The current user's own reply state, read directly by notDealWithoutApply and
     * isRefusedMeetWithoutApply, unlike the per-member statuses inside members.
     */
    private int personStatus;
    private boolean personRemind = false;
    private boolean isVoiceRemind = false;
    private String creatorName;
    private String creatorUid;
    /**
     * Whether the current user has deleted the meeting for themselves. It switches off remind and
     * delete and narrows forward.
     */
    private boolean personDelete;
    /**
     * 签到模式 0：不签到，1：签到中，2：已截止
     */
    private int signModel;
    /**
     * Whether the current user has signed in. shouldShowSmallSign stops prompting once this is
     * true.
     */
    private boolean isSign;
    private List<SignMemberVo> signMemberList;
    private List<SignMemberVo> unsignMemberList;
    /**
     * 再次推送时间
     */
    private long remindAgainTime;
    private boolean isPushMail = false;
    private int comments;

    //显示是否大签到，大签到只弹一次
    private boolean bigSignUped;

    /**
     * 签到方式
     **/
    private int signType;

    //签到码
    private String signCode;

    //是否支持他人代签 0-不支持 1-支持
    private int isPermitOtherSign;
    /** 签到人数*/
    private int signs;
    /**
     * 会议地点
     */
    private long meetingRoomId;

    /**
     * 文件
     */
    private List<AttachmentVO> attachments;
    /**
     * 会议纪要
     */
    private MeetingMinutesVo minutes;

    private long roomOrgId;
    private long roomAddrId;
    private String roomName;
    /**
     * 记录员
     */
    private List<MeetInviteMemberVo> recorders;

    /**
     * Gate for isStaff and isStaffWithInfo: while it is false, both treat the user as not staff
     * whatever meetNeedVO holds.
     */
    private boolean meetNeed;

    /**
     * Starts non-null, but setMeetNeedVO may store null, so each reader checks for null.
     */
    private MeetNeedVO meetNeedVO = new MeetNeedVO();
    //离会审批
    private boolean openLeaveApprove;

    //取消信息
    private MeetCancelVO cancelInfo;

    /**
     * *************************会议类型及会议室*******************************
     */
    private String meetingType;

    /**
     * *************************关联租赁审批单*******************************
     */
    // 审批状态 0：审批中 1：已通过 2：被驳回 3:撤销 -1:用户未关联租赁审批，默认-1
    private int meetRoomApproveStatus = -1;
    /**
     * Defaults to an empty string rather than null.
     */
    private String approveId = "";

    /**
     * Builds a new list of the invitees followed by the staff, so callers may change it without
     * touching the fields. Duplicates are kept: with 3 members and 2 staff it returns 5 entries
     * even if one person is in both lists.
     */
    public List<MeetInviteMemberVo> mailRemindMembers() {
        List<MeetInviteMemberVo> memberVoList = new ArrayList<MeetInviteMemberVo>();
        if (CollectionsUtil.isNotEmpty(members)) {
            memberVoList.addAll(members);
        }
        if (meetNeedVO != null && CollectionsUtil.isNotEmpty(meetNeedVO.getStaffList())) {
            memberVoList.addAll(meetNeedVO.getStaffList());
        }
        return memberVoList;
    }

    /**
     * 是否显示催
     */
    public boolean showRemindOp() {
        // The invitee branch is tried first. An invitee who refused falls through to the creator
        // branch, and if they are also the creator they still get true while the meeting is
        // neither cancelled nor past its start.
        if (isInMember() && !isPersonDelete()
                && !TimeUtil2.isOverdueRealTime(beginTime)
                && status != MEET_STATUS_CANCEL
                && personStatus != PERSON_STATUS_REFUSE) {
            return true;
        } else if (belongMe() && !isPersonDelete()) {
            if (status == MEET_STATUS_CANCEL
                    || TimeUtil2.isOverdueRealTime(beginTime)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 是否显示转发
     */
    public boolean showForwardOp() {
        // The creator is checked before the invitee. A creator who deleted the meeting still sees
        // forward before the start, even when it is cancelled.
        if (belongMe()) {
            if (isPersonDelete()) {
                return !TimeUtil2.isOverdueRealTime(beginTime);
            } else {
                return !(status == MEET_STATUS_CANCEL ||
                        TimeUtil2.isOverdueRealTime(Long.valueOf(beginTime)));
            }
        } else if (isInMember() && !isPersonDelete()) {
            if (TimeUtil2.isOverdueRealTime(Long.valueOf(beginTime))
                    || status == MEET_STATUS_CANCEL
                    || personStatus == PERSON_STATUS_REFUSE) {
                return false;
            } else {
                return true;
            }
        } else {
            // Neither creator nor invitee, for example staff: only the start time decides.
            return !TimeUtil2.isOverdueRealTime(beginTime);
        }
    }

    /**
     * 是否显示复制
     */
    public boolean showCopyOp() {
        return belongMe();
    }

    /**
     * 是否显示删除
     */
    public boolean showDeleteOp() {
        // The invitee check comes first, so an invitee who is also the creator can delete at any
        // time until personDelete is set.
        if (isInMember()) {
            if (isPersonDelete()) {
                return false;
            } else {
                return true;
            }
        } else if (belongMe()) {
            if (isPersonDelete()) {
                return false;
            } else {
                // A creator who is not an invitee may delete only once the meeting is cancelled or
                // its start has passed.
                return status == MEET_STATUS_CANCEL ||
                        TimeUtil2.isOverdueRealTime(Long.valueOf(beginTime));
            }
        } else {
            // Anyone else can delete only if listed as staff and their staff entry is not marked
            // deleted. isStaffWithInfo gives null when meetNeed is false, which leads to false.
            MeetInviteMemberVo memberVo = isStaffWithInfo();
            if (memberVo != null) {
                return !memberVo.isDelete();
            } else {
                return false;
            }
        }
    }

    public boolean hasMinutesOp() {
        // Uses the recorders list, not the single recorder inside minutes that isRecorder checks.
        return belongMe() || isInRecorders();
    }

    /**
     * 复制一份
     * 原对象不做任何改变
     */
    @Override
    public MeetInviteVo clone() {
        // Copies the lists so that adding or removing entries on the copy leaves the original
        // untouched. The list elements themselves are shared.
        MeetInviteVo meetInviteVo = null;
        try {
            // The shallow copy already shares every field. The steps below replace only the
            // non-empty lists and the two nested objects, so a null or empty list and cancelInfo
            // stay the same instances in both objects.
            meetInviteVo = (MeetInviteVo) super.clone();
            if (!CollectionsUtil.isEmpty(voiceWave)) {
                meetInviteVo.voiceWave = new ArrayList<>(voiceWave);
            }
            if (!CollectionsUtil.isEmpty(members)) {
                meetInviteVo.members = new ArrayList<>(members);
            }
            if (!CollectionsUtil.isEmpty(recorders)) {
                meetInviteVo.recorders = new ArrayList<>(recorders);
            }
            if (!CollectionsUtil.isEmpty(signMemberList)) {
                meetInviteVo.signMemberList = new ArrayList<>(signMemberList);
            }
            if (!CollectionsUtil.isEmpty(unsignMemberList)) {
                meetInviteVo.unsignMemberList = new ArrayList<>(unsignMemberList);
            }
            if (!CollectionsUtil.isEmpty(attachments)) {
                meetInviteVo.attachments = new ArrayList<>(attachments);
            }
            // Uses MeetingMinutesVo.clone, so the copy gets its own files list but still shares
            // the recorder.
            if (minutes != null) {
                meetInviteVo.minutes = minutes.clone();
            }
            if (meetNeedVO != null) {
                meetInviteVo.meetNeedVO = meetNeedVO.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return meetInviteVo;
    }

    /**
     * Requires every small-sign condition as well. Once setBigSignUped(true) is called, only the
     * small prompt can still show.
     */
    public boolean shouldShowBigSign() {
        //未签到，大签到没有弹出过
        return shouldShowSmallSign() && !bigSignUped;
    }

    /**
     * Uses signModel, not signType. For example, an invitee who has not signed in, with signModel
     * 1 and status not 2, gets true.
     */
    public boolean shouldShowSmallSign() {
        //会议未取消，是参会人，签到进行中，且未签到
        return !isCancel() && isInMember() && isSignOpened() && !isSign();
    }

    /**
     * 全部接受或者拒绝了吗
     */
    public boolean isAllReaded() {
        // An empty or null list gives false. Otherwise the result is true when no member is still
        // PERSON_STATUS_UNREAD, so READ counts as done: statuses [2, 1, 3] give true, and [2, 0]
        // give false.
        boolean isAllAccept = true;
        if (CollectionsUtil.isEmpty(members)) {
            isAllAccept = false;
        } else {
            for (MeetInviteMemberVo memberVo : members) {
                if (memberVo.getStatus() == PERSON_STATUS_UNREAD) {
                    isAllAccept = false;
                    break;
                }
            }
        }
        return isAllAccept;
    }

    /**
     * 会议与我有关
     */
    public boolean includeMe() {
        return belongMe() || isInMember();
    }

    /**
     * 是否为邀请成员
     */
    public boolean isInMember() {
        // Reads the current user id on every iteration, so the result follows whichever account
        // AccountManager holds at call time. The cost is a linear scan per call.
        boolean isInMember = false;
        if (CollectionsUtil.isEmpty(members)) {
            isInMember = false;
        } else {
            for (MeetInviteMemberVo memberVo : members) {
                if (AccountManager.getInstance().getUserId().equals(memberVo.getUid())) {
                    isInMember = true;
                    break;
                }
            }
        }
        return isInMember;
    }

    /**
     * 是否为记录员
     */
    public boolean isInRecorders() {
        boolean isInRecorder = false;
        if (CollectionsUtil.isEmpty(recorders)) {
            isInRecorder = false;
        } else {
            for (MeetInviteMemberVo memberVo : recorders) {
                if (AccountManager.getInstance().getUserId().equals(memberVo.getUid())) {
                    isInRecorder = true;
                    break;
                }
            }
        }
        return isInRecorder;
    }

    /**
     * 是否为创建人
     */
    public boolean belongMe() {
        // Compares the current user id with creatorUid by equals, so a null creatorUid gives
        // false.
        return AccountManager.getInstance().getUserId().equals(creatorUid);
    }

    /**
     * 是否为会议纪要的记录人
     */
    public boolean isRecorder() {
        // Looks only at the recorder stored in minutes. With no minutes or no recorder, the answer
        // is false.
        if (minutes != null && minutes.getRecorder() != null) {
            return AccountManager.getInstance().getUserId()
                    .equals(minutes.getRecorder().getUid());
        } else {
            return false;
        }
    }

    /**
     * 是否为服务人员
     */
    public boolean isStaff() {
        // Both meetNeed and a non-null meetNeedVO are needed before the staff list is searched.
        if (meetNeed) {
            return meetNeedVO != null && meetNeedVO.isStaff();
        } else {
            return false;
        }
    }

    /**
     * Returns the current user's staff entry so callers such as showDeleteOp can read its fields,
     * or null when meetNeed is false, meetNeedVO is null or the user is not listed.
     */
    public MeetInviteMemberVo isStaffWithInfo() {
        if (meetNeed) {
            if (meetNeedVO != null) {
                return meetNeedVO.isStaffWithInfo();
            }
        }
        return null;
    }

    /**
     * 获取纪要记录人名称
     */
    public String getRecorderName() {
        // With no minutes, returns an empty string. With minutes but no recorder, it falls back to
        // creatorName, which may itself be null.
        if (minutes != null) {
            return minutes.getRecorder() != null ? minutes.getRecorder().getName()
                    : getCreatorName();
        } else {
            return "";
        }
    }

    public boolean isCancel() {
        return status == MeetInviteVo.MEET_STATUS_CANCEL;
    }

    /**
     * 我参加的会议被拒绝离会审批
     */
    public boolean isRefusedMeetApproveRefused() {
        // Stops at the first entry with the current uid and returns true only when that entry's
        // leave-approve status is 2. A user who is not listed gets false.
        boolean isContainsUser = false;
        int meetLeaveApproveStatus = -1;
        if (CollectionsUtil.isEmpty(members)) {
            return false;
        } else {
            for (MeetInviteMemberVo memberVo : members) {
                if (AccountManager.getInstance().getUserId()
                        .equals(memberVo.getUid())) {
                    meetLeaveApproveStatus = memberVo.getMeetLeaveApproveStatus();
                    isContainsUser = true;
                    break;
                }
            }
        }
        return isContainsUser && meetLeaveApproveStatus == 2;
    }

    /**
     * 我参加的会议审批撤销
     */
    public boolean isRefusedMeetApproveCancel() {
        // Same search as isRefusedMeetApproveRefused, but matches leave-approve status 3.
        boolean isContainsUser = false;
        int meetLeaveApproveStatus = -1;
        if (CollectionsUtil.isEmpty(members)) {
            return false;
        } else {
            for (MeetInviteMemberVo memberVo : members) {
                if (AccountManager.getInstance().getUserId()
                        .equals(memberVo.getUid())) {
                    meetLeaveApproveStatus = memberVo.getMeetLeaveApproveStatus();
                    isContainsUser = true;
                    break;
                }
            }
        }
        return isContainsUser && meetLeaveApproveStatus == 3;
    }

    /**
     * 我参加的会议审批中
     */
    public boolean isRefusedMeetApproveIng() {
        // Same search, but matches leave-approve status 0.
        boolean isContainsUser = false;
        int meetLeaveApproveStatus = -1;
        if (CollectionsUtil.isEmpty(members)) {
            return false;
        } else {
            for (MeetInviteMemberVo memberVo : members) {
                if (AccountManager.getInstance().getUserId()
                        .equals(memberVo.getUid())) {
                    meetLeaveApproveStatus = memberVo.getMeetLeaveApproveStatus();
                    isContainsUser = true;
                    break;
                }
            }
        }
        return isContainsUser && meetLeaveApproveStatus == 0;
    }

    /**
     * 我参加的会议审批成功
     */
    public boolean isRefusedMeetApproveSuccess() {
        // Same search, but matches leave-approve status PERSON_STATUS_READ, whose value is 1.
        boolean isContainsUser = false;
        int meetLeaveApproveStatus = -1;
        if (CollectionsUtil.isEmpty(members)) {
            return false;
        } else {
            for (MeetInviteMemberVo memberVo : members) {
                if (AccountManager.getInstance().getUserId()
                        .equals(memberVo.getUid())) {
                    meetLeaveApproveStatus = memberVo.getMeetLeaveApproveStatus();
                    isContainsUser = true;
                    break;
                }
            }
        }
        return isContainsUser && meetLeaveApproveStatus == PERSON_STATUS_READ;
    }

    /**
     * 是否既未接受也不是拒绝
     */
    public boolean notRefuseAndAccept() {
        // The local personStatus hides the field of the same name and is filled from the member's
        // leave-approve status, not the reply status. The result is true only when the user is
        // listed and that status is -1.
        boolean isContainsUser = false;
        boolean notRefuseAndAccept = false;
        int personStatus = -1;
        if (CollectionsUtil.isEmpty(members)) {
            return false;
        } else {
            for (MeetInviteMemberVo memberVo : members) {
                if (AccountManager.getInstance().getUserId()
                        .equals(memberVo.getUid())) {
                    personStatus = memberVo.getMeetLeaveApproveStatus();
                    isContainsUser = true;
                    break;
                }
            }
        }
        if (isContainsUser) {
            if (personStatus == -1) {
                notRefuseAndAccept = true;
            }
        } else {
            notRefuseAndAccept = false;
        }
        return notRefuseAndAccept;
    }

    /**
     * 获取离会审批单id
     */
    public String leaveApproveId() {
        // Returns the approveId of the first members entry matching the current user, or an empty
        // string when the list is empty or the user is absent.
        if (CollectionsUtil.isNotEmpty(members)) {
            for (MeetInviteMemberVo memberVo : members) {
                if (AccountManager.getInstance().getUserId().equals(memberVo.getUid())) {
                    return memberVo.getApproveId();
                }
            }
        }
        return "";
    }


    /**
     * 未申请参与会议的人-未接受或拒绝参与会议
     */
    public boolean notDealWithoutApply() {
        // Works on the field personStatus. Anything other than REFUSE or ACCEPT gives true, so
        // UNREAD, READ, 90 and 91 all count as not dealt with.
        return (personStatus != PERSON_STATUS_REFUSE && personStatus != PERSON_STATUS_ACCEPT);
    }

    /**
     * 未申请参与会议的人-拒绝参与会议
     */
    public boolean isRefusedMeetWithoutApply() {
        return personStatus == PERSON_STATUS_REFUSE;
    }

    public boolean isSignClosed() {
        return signModel == SIGN_STATUS_CLOSED;
    }

    public boolean isSignUnopen() {
        return signModel == SIGN_STATUS_UNOPEN;
    }

    public boolean isSignOpened() {
        return signModel == SIGN_STATUS_OPENED;
    }

    /**
     * 设置拒绝原因
     */
    public void setRefuseReason(String reason, long gmtReply) {
        // members must be non-null, since the loop iterates it directly. With no break, every
        // entry carrying the current uid gets the reply and its time.
        for (MeetInviteMemberVo memberVo : members) {
            if (AccountManager.getInstance().getUserId()
                    .equals(memberVo.getUid())) {
                memberVo.setReply(reason);
                memberVo.setGmtReply(gmtReply);
            }
        }
    }

    public long getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(long meetingId) {
        this.meetingId = meetingId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public List<Integer> getVoiceWave() {
        return voiceWave;
    }

    public void setVoiceWave(List<Integer> voiceWave) {
        this.voiceWave = voiceWave;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getRemindMin() {
        return remindMin;
    }

    public void setRemindMin(int remindMin) {
        this.remindMin = remindMin;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MeetInviteMemberVo> getMembers() {
        return members;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up here.
     */
    public void setMembers(List<MeetInviteMemberVo> members) {
        this.members = members;
    }

    public int getPersonStatus() {
        return personStatus;
    }

    public void setPersonStatus(int personStatus) {
        this.personStatus = personStatus;
    }

    public boolean isPersonRemind() {
        return personRemind;
    }

    public void setPersonRemind(boolean personRemind) {
        this.personRemind = personRemind;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public boolean isPersonDelete() {
        return personDelete;
    }

    public void setPersonDelete(boolean personDelete) {
        this.personDelete = personDelete;
    }

    public int getSignModel() {
        return signModel;
    }

    public void setSignModel(int signModel) {
        this.signModel = signModel;
    }

    /** The sign-in's state as a detail gives it: not opened without a type, closed once it carries no code. */
    public void setSignModelBy(int signType) {
        // signCode is read from the field, so it must be set first. For example, signType 2 with
        // signCode null gives SIGN_STATUS_CLOSED, and signType 0 gives SIGN_STATUS_UNOPEN whatever
        // the code is.
        setSignModel(signType == 0 ? SIGN_STATUS_UNOPEN : TextUtils.isEmpty(signCode) ? SIGN_STATUS_CLOSED : SIGN_STATUS_OPENED);
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean isSign) {
        this.isSign = isSign;
    }

    public List<SignMemberVo> getSignMemberList() {
        return signMemberList;
    }

    public void setSignMemberList(List<SignMemberVo> signMemberList) {
        this.signMemberList = signMemberList;
    }

    public List<SignMemberVo> getUnsignMemberList() {
        return unsignMemberList;
    }

    public void setUnsignMemberList(List<SignMemberVo> unsignMemberList) {
        this.unsignMemberList = unsignMemberList;
    }

    public long getRemindAgainTime() {
        return remindAgainTime;
    }

    public void setRemindAgainTime(long remindAgainTime) {
        this.remindAgainTime = remindAgainTime;
    }

    public boolean isPushMail() {
        return isPushMail;
    }

    public void setPushMail(boolean pushMail) {
        isPushMail = pushMail;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public boolean isBigSignUped() {
        return bigSignUped;
    }

    public void setBigSignUped(boolean bigSignUped) {
        this.bigSignUped = bigSignUped;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getSignCode() {
        return signCode;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public int getSigns() {
        return signs;
    }

    public void setSigns(int signs) {
        this.signs = signs;
    }

    public boolean getIsVoiceRemind() {
        return isVoiceRemind;
    }

    public void setIsVoiceRemind(boolean isVoiceRemind) {
        this.isVoiceRemind = isVoiceRemind;
    }

    public long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public List<AttachmentVO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentVO> attachments) {
        this.attachments = attachments;
    }

    public MeetingMinutesVo getMinutes() {
        return minutes;
    }

    public void setMinutes(MeetingMinutesVo minutes) {
        this.minutes = minutes;
    }

    public long getRoomOrgId() {
        return roomOrgId;
    }

    public void setRoomOrgId(long roomOrgId) {
        this.roomOrgId = roomOrgId;
    }

    public long getRoomAddrId() {
        return roomAddrId;
    }

    public void setRoomAddrId(long roomAddrId) {
        this.roomAddrId = roomAddrId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public List<MeetInviteMemberVo> getRecorders() {
        return recorders;
    }

    public void setRecorders(List<MeetInviteMemberVo> recorders) {
        this.recorders = recorders;
    }

    public boolean getMeetNeed() {
        return meetNeed;
    }

    public void setMeetNeed(boolean meetNeed) {
        this.meetNeed = meetNeed;
    }

    public MeetNeedVO getMeetNeedVO() {
        return meetNeedVO;
    }

    public void setMeetNeedVO(MeetNeedVO meetNeedVO) {
        // May store null. The staff and mail checks then treat the user as having no staff role.
        this.meetNeedVO = meetNeedVO;
    }

    public boolean getOpenLeaveApprove() {
        return openLeaveApprove;
    }

    public void setOpenLeaveApprove(boolean openLeaveApprove) {
        this.openLeaveApprove = openLeaveApprove;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getIsPermitOtherSign() {
        return isPermitOtherSign;
    }

    public void setIsPermitOtherSign(int isPermitOtherSign) {
        this.isPermitOtherSign = isPermitOtherSign;
    }

    public MeetCancelVO getCancelInfo() {
        return cancelInfo;
    }

    public void setCancelInfo(MeetCancelVO cancelInfo) {
        this.cancelInfo = cancelInfo;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public int getMeetRoomApproveStatus() {
        return meetRoomApproveStatus;
    }

    public void setMeetRoomApproveStatus(int meetRoomApproveStatus) {
        this.meetRoomApproveStatus = meetRoomApproveStatus;
    }

    public String getApproveId() {
        return approveId;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }
}
