/*
 * Holds one calendar event as seen by the logged-in user, with its times, creator, members,
 * attachments, address, reminder channels and per-user marks. The show*Op methods decide which
 * actions to offer. They compare creatorUid and member uids with the current user from
 * AccountManager and check the cancel status and whether endTime has passed. SMS and phone
 * reminders share one remindType int, and each setter switches only its own channel. The address
 * is held either as JSON text or as a parsed AddressVo, converted lazily on read. clone copies the
 * lists and the address so a copy can be edited apart from the original.
 */
package com.belrebex.qoffice.biz.workbench.model.newcalendar;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalendarVo implements Serializable, Cloneable {
    private long calendarId;
    private String content;
    private String desc;
    private String creatorName;
    private String creatorUid;
    private long beginTime;
    private long endTime;
    private boolean isWholeDay;
    private long createTime;
    private boolean isWarm;
    private List<Long> warnTime;
    /**
     * Holds one of the REMIND_* constants below, where 3 means both SMS and phone.
     */
    private int remindType;//多选 0 - app 1 - sms 2 - phone

    private String addressStr;
    private AddressVo addressVo;
    private List<TeamRemindMemberVo> members;
    private List<AttachmentVO> attachments;

    private int personStatus;
    private boolean personRemind;
    private boolean personDelete;
    private String personMark;

    private int status;
    private long personMarkTime;

    /**
     * Only the creator may edit, and only while the event is not cancelled.
     */
    public boolean showEditOp() {
        return belongMe() && !isCancel();
    }

    /**
     * Members other than the creator get the reminder action, again only for events that are not
     * cancelled.
     */
    public boolean showRemindOp() {
        return !belongMe() && !isCancel();
    }

    /**
     * Cancelling is offered to the creator of a live, not yet ended event that has members.
     */
    public boolean showCancelOp() {
        return belongMe() && !isCancel() && !TimeUtil2.isOverdueRealTime(endTime) && CollectionsUtil.isNotEmpty(members);
    }

    /**
     * This is the exact negation of showCancelOp, so for any event one of cancel and delete is
     * shown, never both.
     */
    public boolean showDeleteOp() {
        return (!belongMe() || isCancel() || TimeUtil2.isOverdueRealTime(Long.valueOf(endTime)) || CollectionsUtil.isEmpty(members));
    }

    public boolean isCancel() {
        return status == CALENDAR_STATUS_CANCEL;
    }

    public boolean belongMe() {
        // Compares against creatorUid, so a null creator never counts as the current user.
        return AccountManager.getInstance().getUserId().equals(creatorUid);
    }

    public boolean includeMe() {
        return belongMe() || isInMember();
    }

    public boolean isInMember() {
        // Null or empty member lists mean the user is not a member.
        if (CollectionsUtil.isEmpty(members)) {
            return false;
        }

        for (TeamRemindMemberVo vo : members) {
            if (AccountManager.getInstance().getUserId().equals(vo.getUid())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CalendarVo clone() {
        CalendarVo calendarVo = null;
        try {
            // The shallow copy still shares lists and address with the original; the following
            // steps replace them. Empty lists are not copied and stay shared.
            calendarVo = (CalendarVo) super.clone();
            if (!CollectionsUtil.isEmpty(members)) {
                calendarVo.members = new ArrayList<>(members);
            }
            if (!CollectionsUtil.isEmpty(warnTime)) {
                calendarVo.warnTime = new ArrayList<>(warnTime);
            }
            if (!CollectionsUtil.isEmpty(attachments)) {
                calendarVo.attachments = new ArrayList<>(attachments);
            }
            if (addressVo != null) {
                // The address object is cloned too, so edits to the copy's address leave the
                // original alone; list elements themselves remain shared.
                calendarVo.addressVo = addressVo.clone();
            }
        } catch (Exception e) {
            // The stack trace is printed and whatever was built so far is returned, which is null
            // if super.clone itself failed.
            e.printStackTrace();
        }
        return calendarVo;

    }

    //app - 0 sms - 1 phone - 2
    public boolean msgRemind() {
        // True for SMS alone (1) or SMS with phone (3).
        return remindType == REMIND_SMS || remindType == REMIND_SMS_PHONE;
    }

    /**
     * True for phone alone (2) or SMS with phone (3).
     */
    public boolean phoneRemind() {
        return remindType == REMIND_PHONE || remindType == REMIND_SMS_PHONE;
    }

    /**
     * Turning SMS on moves 0 to 1 and 2 to 3; turning it off moves 1 to 0 and 3 to 2. Values
     * already in the wanted state fall to default and are unchanged, so repeated calls are
     * harmless.
     */
    public void setMsgRemind(boolean remind) {
        if (remind) {
            switch (remindType) {
                case REMIND_APP:
                    remindType = REMIND_SMS;
                    break;
                case REMIND_PHONE:
                    remindType = REMIND_SMS_PHONE;
                    break;
                default:
                    break;
            }
        } else {
            switch (remindType) {
                case REMIND_SMS:
                    remindType = REMIND_APP;
                    break;
                case REMIND_SMS_PHONE:
                    remindType = REMIND_PHONE;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Mirrors setMsgRemind for the phone channel: on moves 0 to 2 and 1 to 3, off moves 2 to 0 and
     * 3 to 1.
     */
    public void setPhoneRemind(boolean remind) {
        if (remind) {
            switch (remindType) {
                case REMIND_APP:
                    remindType = REMIND_PHONE;
                    break;
                case REMIND_SMS:
                    remindType = REMIND_SMS_PHONE;
                    break;
                default:
                    break;
            }
        } else {
            switch (remindType) {
                case REMIND_PHONE:
                    remindType = REMIND_APP;
                    break;
                case REMIND_SMS_PHONE:
                    remindType = REMIND_SMS;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * SMS (1) and phone (2) combine like bits, giving 3 when both are chosen.
     */
    public static final int REMIND_APP = 0;
    public static final int REMIND_SMS = 1;
    public static final int REMIND_PHONE = 2;
    public static final int REMIND_SMS_PHONE = 3;
    /**
     * Compared against status by isCancel; any value other than 1 counts as not cancelled.
     */
    public static final int CALENDAR_STATUS_PUSHED = 0;
    public static final int CALENDAR_STATUS_CANCEL = 1;

    public long getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public boolean getIsWarm() {
        return isWarm;
    }

    public void setIsWarm(boolean warm) {
        isWarm = warm;
    }

    public List<Long> getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(List<Long> warnTime) {
        this.warnTime = warnTime;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getAddressStr() {
        // When a parsed address exists it wins and is serialised fresh, so edits to the object
        // show up in the returned text.
        if (addressVo != null) {
            return CommonUtils.toJson(addressVo);
        } else {
            return addressStr;
        }
    }

    public void setAddressStr(String addressStr) {
        // Clearing the parsed form keeps the two representations from disagreeing; getAddressVo
        // will reparse this text.
        this.addressVo = null;
        this.addressStr = addressStr;
    }

    public AddressVo getAddressVo() {
        if (addressVo != null) {
            return addressVo;
        } else {
            // The parse result is cached, so later calls return the same object and getAddressStr
            // then serialises it.
            this.addressVo = CommonUtils.parseJson(addressStr, AddressVo.class);
            return this.addressVo;
        }
    }

    public void setAddressVo(AddressVo addressVo) {
        // Dropping the text means getAddressStr now derives it from this object.
        this.addressStr = null;
        this.addressVo = addressVo;
    }

    public List<TeamRemindMemberVo> getMembers() {
        return members;
    }

    public void setMembers(List<TeamRemindMemberVo> members) {
        this.members = members;
    }

    public int getPersonStatus() {
        return personStatus;
    }

    public void setPersonStatus(int personStatus) {
        this.personStatus = personStatus;
    }

    public boolean getPersonRemind() {
        return personRemind;
    }

    public void setPersonRemind(boolean personRemind) {
        this.personRemind = personRemind;
    }

    public boolean getPersonDelete() {
        return personDelete;
    }

    public void setPersonDelete(boolean personDelete) {
        this.personDelete = personDelete;
    }

    public String getPersonMark() {
        return personMark;
    }

    public void setPersonMark(String personMark) {
        this.personMark = personMark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getPersonMarkTime() {
        return personMarkTime;
    }

    public void setPersonMarkTime(long personMarkTime) {
        this.personMarkTime = personMarkTime;
    }

    public boolean getIsWholeDay() {
        return isWholeDay;
    }

    public void setIsWholeDay(boolean wholeDay) {
        isWholeDay = wholeDay;
    }

    public List<AttachmentVO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentVO> attachments) {
        this.attachments = attachments;
    }
}
