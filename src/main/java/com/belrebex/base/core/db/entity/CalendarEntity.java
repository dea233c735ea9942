/*
 * Holds one calendar event of twenty-one fields, including creator data and a group of fields
 * prefixed person, each with a getter and setter; the full constructor copies every value
 * positionally and no field is derived from another.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "CALENDAR_ENTITY".
 */
public class CalendarEntity {

    /**
     * Boxed Long, so calendarId can be null; every primitive field defaults to zero or false.
     */
    private Long calendarId;
    /**
     * members, warnTime and attachments are single Strings; any list format inside them is decided
     * by whoever writes them.
     */
    private String members;
    private String warnTime;
    private String attachments;
    private String content;
    private String desc;
    private String creatorName;
    private String creatorUid;
    /**
     * beginTime and endTime are stored as given; nothing checks their order.
     */
    private long beginTime;
    private long endTime;
    /**
     * Setting isWholeDay leaves beginTime and endTime unchanged.
     */
    private boolean isWholeDay;
    private long createTime;
    /**
     * isWarm is a flag separate from remindType and warnTime; none of the three updates the
     * others.
     */
    private boolean isWarm;
    private int remindType;
    private String addressStr;
    /**
     * personStatus and status are independent ints; setting one never changes the other.
     */
    private int personStatus;
    private boolean personRemind;
    private boolean personDelete;
    private String personMark;
    private int status;
    /**
     * personMarkTime is not set when personMark changes; each must be written explicitly.
     */
    private long personMarkTime;

    /**
     * Starts with calendarId and all strings null, numbers zero and flags false.
     */
    public CalendarEntity() {
    }

    /**
     * Positional arguments: the seven Strings after calendarId, such as content and desc, or
     * creatorName and creatorUid, compile in any order and land in the wrong fields if swapped.
     */
    public CalendarEntity(Long calendarId, String members, String warnTime, String attachments, String content, String desc, String creatorName, String creatorUid, long beginTime, long endTime, boolean isWholeDay, long createTime, boolean isWarm, int remindType, String addressStr, int personStatus, boolean personRemind, boolean personDelete, String personMark, int status, long personMarkTime) {
        this.calendarId = calendarId;
        this.members = members;
        this.warnTime = warnTime;
        this.attachments = attachments;
        this.content = content;
        this.desc = desc;
        this.creatorName = creatorName;
        this.creatorUid = creatorUid;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.isWholeDay = isWholeDay;
        this.createTime = createTime;
        this.isWarm = isWarm;
        this.remindType = remindType;
        this.addressStr = addressStr;
        this.personStatus = personStatus;
        this.personRemind = personRemind;
        this.personDelete = personDelete;
        this.personMark = personMark;
        this.status = status;
        this.personMarkTime = personMarkTime;
    }

    /**
     * Null for an entity built empty until setCalendarId is called.
     */
    public Long getCalendarId() {
        return this.calendarId;
    }

    public void setCalendarId(Long calendarId) {
        this.calendarId = calendarId;
    }

    public String getMembers() {
        return this.members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getWarnTime() {
        return this.warnTime;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }

    public String getAttachments() {
        return this.attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorUid() {
        return this.creatorUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Boolean getters keep the get prefix, e.g. getIsWholeDay and getPersonRemind.
     */
    public boolean getIsWholeDay() {
        return this.isWholeDay;
    }

    public void setIsWholeDay(boolean isWholeDay) {
        this.isWholeDay = isWholeDay;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean getIsWarm() {
        return this.isWarm;
    }

    public void setIsWarm(boolean isWarm) {
        this.isWarm = isWarm;
    }

    public int getRemindType() {
        return this.remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getAddressStr() {
        return this.addressStr;
    }

    /**
     * addressStr is free text with no parsing or check.
     */
    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public int getPersonStatus() {
        return this.personStatus;
    }

    public void setPersonStatus(int personStatus) {
        this.personStatus = personStatus;
    }

    public boolean getPersonRemind() {
        return this.personRemind;
    }

    public void setPersonRemind(boolean personRemind) {
        this.personRemind = personRemind;
    }

    public boolean getPersonDelete() {
        return this.personDelete;
    }

    /**
     * Only records the flag; the entity is not removed or hidden by this setter.
     */
    public void setPersonDelete(boolean personDelete) {
        this.personDelete = personDelete;
    }

    public String getPersonMark() {
        return this.personMark;
    }

    public void setPersonMark(String personMark) {
        this.personMark = personMark;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getPersonMarkTime() {
        return this.personMarkTime;
    }

    /**
     * Any long is accepted, including zero or negative values.
     */
    public void setPersonMarkTime(long personMarkTime) {
        this.personMarkTime = personMarkTime;
    }

}
