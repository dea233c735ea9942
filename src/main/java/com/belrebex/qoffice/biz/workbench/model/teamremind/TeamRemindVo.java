/*
 * Holds one team or event reminder together with its members, delivery settings and the signed-in
 * user's own state, and answers view questions about it. Ownership and membership checks compare
 * uids against the user id from AccountManager. The show*Op methods combine those checks with
 * status, cancellation and overdue tests to decide which actions apply. The setMembersFrom methods
 * build the member list from user objects while leaving out the signed-in user. clone copies the
 * three list fields so that list edits in a copy do not reach the original.
 */
package com.belrebex.qoffice.biz.workbench.model.teamremind;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.personalnote.MemoUtils;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MemberAble;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamRemindVo implements Serializable, Cloneable {

    /**
     * Values for the type field, tested by isTeamRemind and isEventRemind.
     */
    public final static int TYPE_TEAM_REMIND = 2;
    public final static int TYPE_EVENT_REMIND = 5;

    /**
     * Values for remindType; isMsgRemind checks for REMIND_BYSMS.
     */
    public final static int REMIND_DEFAULT = 0;
    public final static int REMIND_BYSMS = 1;

    /**
     * Read state of a single member, compared with TeamRemindMemberVo.getStatus in isAllReaded and
     * getUnreadMembers.
     */
    public static final int PERSON_STATUS_UNREADED = 0;
    public static final int PERSON_STATUS_READED = 1;

    /**
     * Values for status; the edit, recall and cancel checks each test one of them.
     */
    public static final int TEAM_STATUS_NOT_PUSH = 0;
    public static final int TEAM_STATUS_PUSHED = 1;
    public static final int TEAM_STATUS_CANCEL = 2;
    public static final int TEAM_STATUS_RECALL = 4;
    /**
     * Values for fromSource, tested by isFromApprove and isFromMail; they overlap numerically with
     * the status codes but belong to a different field.
     */
    public static final int FROM_APPROVE = 3;
    public static final int FROM_EMAIL = 1;
    public static final int FROM_COMMON_HTTP = 4;


    private long remindId;
    private String creatorName;
    private String creatorUid;
    private String content;
    private String voiceUrl;
    private int voiceLength;
    private List<Integer> voiceWave;
    private long remindTime;
    private long createTime;
    private int remindType;
    private int type;
    private int fromSource;
    private String extra;

    /**
     * May be null or empty; every helper here that walks it checks with CollectionsUtil.isEmpty
     * first.
     */
    private List<TeamRemindMemberVo> members;

    private int status;
    private int personStatus;// 0 未读，1 已读
    private boolean personRemind;
    private boolean personDelete;

    private boolean isPushMail;
    private boolean isVoiceRemind = false;
    private boolean isTimingSend;
    private long sendTime;
    /**
     * Together with remindTime and dayInterval it feeds getFrequencyTime, and isOverdue only
     * considers reminders whose frequencyType is 0.
     */
    private int frequencyType;
    /**
     * Stored text that getFrequencyTime overwrites on every call.
     */
    private String frequencyTime;
    private int dayInterval;
    private List<AttachmentVO> attachments;


    public TeamRemindVo() {

    }

    /**
     * Editing a team reminder is offered only to its creator and only while the status is still
     * TEAM_STATUS_NOT_PUSH (0).
     */
    public boolean showEditOpForTeam() {
        return belongMe() && status == TEAM_STATUS_NOT_PUSH;
    }

    /**
     * Always true, whatever the creator or status.
     */
    public boolean showDeleteOpForTeam() {
        return true;
    }

    /**
     * Only ownership matters here; status is not checked.
     */
    public boolean showEditOpForNewRemind() {
        return belongMe();
    }

    public boolean showDeleteOpForNewRemind() {
        return true;
    }

    /**
     * The remind action is for recipients only, and is hidden once the reminder is cancelled or
     * overdue.
     */
    public boolean showRemindOpForNewRemind() {
        return !belongMe() && !isCancel() && !isOverdue();
    }

    /**
     * Recall is offered to the creator only once the status is TEAM_STATUS_PUSHED (1).
     */
    public boolean showRecallOpForTeam() {
        return belongMe() && status == TEAM_STATUS_PUSHED;
    }

    /**
     * Any non-zero frequencyType makes this false without looking at the time. Otherwise the
     * result comes from TimeUtil2.isOverdueRealTime on remindTime.
     */
    public boolean isOverdue() {
        return frequencyType == 0 && TimeUtil2.isOverdueRealTime(remindTime);
    }

    public boolean isCancel() {
        return status == TEAM_STATUS_CANCEL;
    }

    public boolean isMsgRemind() {
        return remindType == REMIND_BYSMS;
    }

    /**
     * super.clone gives a shallow copy. Each non-empty list is then copied into a new ArrayList,
     * so adding or removing entries in the clone leaves the original alone, while the element
     * objects stay shared. A null or empty list is not copied, and the clone refers to the same
     * one.
     */
    @Override
    public TeamRemindVo clone() {
        TeamRemindVo clone = null;
        try {
            clone = (TeamRemindVo) super.clone();
            if (!CollectionsUtil.isEmpty(voiceWave)) {
                clone.voiceWave = new ArrayList<>(voiceWave);
            }
            if (!CollectionsUtil.isEmpty(members)) {
                clone.members = new ArrayList<>(members);
            }
            if (!CollectionsUtil.isEmpty(attachments)) {
                clone.attachments = new ArrayList<>(attachments);
            }

        } catch (CloneNotSupportedException e) {
            // On CloneNotSupportedException the stack trace is printed and the method returns
            // null.
            e.printStackTrace();

        }
        return clone;
    }

    /**
     * A null or empty member list counts as not all read; otherwise a single member whose status
     * is PERSON_STATUS_UNREADED makes the result false.
     */
    public boolean isAllReaded() {
        if (CollectionsUtil.isEmpty(members)) {
            return false;
        }

        for (TeamRemindMemberVo memberVo : members) {
            if (memberVo.getStatus() == PERSON_STATUS_UNREADED) {
                return false;
            }
        }
        return true;

    }

    /**
     * True if the signed-in user either created the reminder or appears in the member list.
     */
    public boolean includeMe() {
        return belongMe() || isInMember();
    }


    /**
     * Linear scan comparing each member uid with the signed-in user id; null or empty members
     * gives false.
     */
    public boolean isInMember() {
        if (CollectionsUtil.isEmpty(members)) return false;
        for (TeamRemindMemberVo uid : members) {
            if (AccountManager.getInstance().getUserId().equals(uid.getUid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * equals is called on the signed-in user id, so a null creatorUid simply yields false.
     */
    public boolean belongMe() {
        return AccountManager.getInstance().getUserId().equals(creatorUid);
    }

    /**
     * Returns a new list, empty when no member is unread. Its entries are the same
     * TeamRemindMemberVo objects, exposed through their MemberAble type.
     */
    public List<MemberAble> getUnreadMembers() {
        List<MemberAble> remindMembers = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(members)) {
            for (TeamRemindMemberVo memberVo : members) {
                if (memberVo.getStatus() == PERSON_STATUS_UNREADED) {
                    remindMembers.add(memberVo);
                }
            }
        }
        return remindMembers;
    }

    public boolean isEventRemind() {
        return this.type == TYPE_EVENT_REMIND;
    }

    public boolean isTeamRemind() {
        return this.type == TYPE_TEAM_REMIND;
    }

    public boolean isFromApprove() {
        return fromSource == FROM_APPROVE;
    }


    public boolean isFromMail() {
        return fromSource == FROM_EMAIL;
    }


    public long getRemindId() {
        return remindId;
    }

    public void setRemindId(long remindId) {
        this.remindId = remindId;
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

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFromSource() {
        return fromSource;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public List<TeamRemindMemberVo> getMembers() {
        return members;
    }

    public void setMembers(List<TeamRemindMemberVo> members) {
        this.members = members;
    }

    /**
     * Replaces members with one entry per user except the signed-in user, each with remind turned
     * on. For example, three users including the signed-in one give two members. With null or
     * empty input the current members are kept, not cleared.
     */
    public void setMembersFromUserVo(List<IUserVo> userVos) {
        if (!CollectionsUtil.isEmpty(userVos)) {
            members = new ArrayList<>(userVos.size());
            for (IUserVo vo : userVos) {
                if (!AccountManager.getInstance().getUserId().equals(vo.getUid())) {
                    TeamRemindMemberVo member = new TeamRemindMemberVo();
                    member.setUid(vo.getUid());
                    member.setName(vo.getName());
                    member.setRemind(true);
                    members.add(member);
                }
            }

        }
    }

    /**
     * Builds the same list as setMembersFromUserVo: the signed-in user is skipped, remind is set,
     * and existing members are kept when the input is null or empty.
     */
    public void setMembersFromUserInfo(List<IUserVo> userVos) {
        if (!CollectionsUtil.isEmpty(userVos)) {
            members = new ArrayList<>(userVos.size());
            for (IUserVo vo : userVos) {
                if (!AccountManager.getInstance().getUserId().equals(vo.getUid())) {
                    TeamRemindMemberVo remindMemberVo = new TeamRemindMemberVo();
                    remindMemberVo.setUid(vo.getUid());
                    remindMemberVo.setName(vo.getName());
                    remindMemberVo.setRemind(true);
                    members.add(remindMemberVo);
                }
            }


        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public boolean isPersonDelete() {
        return personDelete;
    }

    public void setPersonDelete(boolean personDelete) {
        this.personDelete = personDelete;
    }

    public boolean isPushMail() {
        return isPushMail;
    }

    public void setPushMail(boolean pushMail) {
        isPushMail = pushMail;
    }

    public boolean getIsVoiceRemind() {
        return isVoiceRemind;
    }

    public void setIsVoiceRemind(boolean voiceRemind) {
        isVoiceRemind = voiceRemind;
    }

    public boolean getIsTimingSend() {
        return isTimingSend;
    }

    public void setIsTimingSend(boolean timingSend) {
        isTimingSend = timingSend;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    /**
     * Computed on every call from frequencyType, remindTime and dayInterval through
     * MemoUtils.transformFrequency. The result overwrites the field, so a value passed to
     * setFrequencyTime is not what this returns.
     */
    public String getFrequencyTime() {
        frequencyTime = MemoUtils.transformFrequency(this.frequencyType, remindTime, dayInterval);
        return frequencyTime;
    }

    /**
     * The stored value is replaced on the next getFrequencyTime call.
     */
    public void setFrequencyTime(String frequencyTime) {
        this.frequencyTime = frequencyTime;
    }

    public int getDayInterval() {
        return dayInterval;
    }

    public void setDayInterval(int dayInterval) {
        this.dayInterval = dayInterval;
    }

    public List<AttachmentVO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentVO> attachments) {
        this.attachments = attachments;
    }
}
