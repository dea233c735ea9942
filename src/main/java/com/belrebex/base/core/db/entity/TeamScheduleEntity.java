/*
 * Holds one team schedule row as a mutable bean that is filled either through the all-fields
 * constructor or through the no-argument constructor plus setters. Each getter returns exactly
 * what was last stored. Nothing is validated or derived: beginTime, endTime, remindMin and the
 * type codes are kept independently, so no relation between them is enforced here.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "TEAM_SCHEDULE_ENTITY".
 */
public class TeamScheduleEntity {

    /**
     * scheduleId is the only boxed number here, so it alone can be null. Every other numeric or
     * boolean field is a primitive and holds 0 or false until it is set.
     */
    private Long scheduleId;
    /**
     * The String fields may be null; neither the constructor nor the setters substitute a default.
     */
    private String forCreators;
    private String leaders;
    private String members;
    private boolean isAllIn;
    private String remark;
    private long teamId;
    private String content;
    private String address;
    private String department;
    private int timeType;
    private long beginTime;
    private int remindMin;
    private long endTime;
    private int remindType;
    private String creatorName;
    private String creatorUid;
    private String lastEditorName;
    private String lastEditorUid;
    private long createTime;
    private long updateTime;
    private boolean isShow;

    /**
     * Leaves every reference field null and every primitive at 0 or false; callers then fill
     * fields through the setters.
     */
    public TeamScheduleEntity() {
    }

    /**
     * Assigns the arguments field by field with no checks, so callers must pass them in
     * declaration order. Many neighbouring parameters share a type, such as beginTime and endTime
     * (both long) or the runs of Strings. Swapping two of them still compiles and quietly stores
     * the wrong values.
     */
    public TeamScheduleEntity(Long scheduleId, String forCreators, String leaders, String members, boolean isAllIn, String remark, long teamId, String content, String address, String department, int timeType, long beginTime, int remindMin, long endTime, int remindType, String creatorName, String creatorUid, String lastEditorName, String lastEditorUid, long createTime, long updateTime, boolean isShow) {
        this.scheduleId = scheduleId;
        this.forCreators = forCreators;
        this.leaders = leaders;
        this.members = members;
        this.isAllIn = isAllIn;
        this.remark = remark;
        this.teamId = teamId;
        this.content = content;
        this.address = address;
        this.department = department;
        this.timeType = timeType;
        this.beginTime = beginTime;
        this.remindMin = remindMin;
        this.endTime = endTime;
        this.remindType = remindType;
        this.creatorName = creatorName;
        this.creatorUid = creatorUid;
        this.lastEditorName = lastEditorName;
        this.lastEditorUid = lastEditorUid;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.isShow = isShow;
    }

    public Long getScheduleId() {
        return this.scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getForCreators() {
        return this.forCreators;
    }

    public void setForCreators(String forCreators) {
        this.forCreators = forCreators;
    }

    public String getLeaders() {
        return this.leaders;
    }

    public void setLeaders(String leaders) {
        this.leaders = leaders;
    }

    public String getMembers() {
        return this.members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    /**
     * Boolean accessors use the get prefix rather than is, so callers read this flag through
     * getIsAllIn and write it through setIsAllIn.
     */
    public boolean getIsAllIn() {
        return this.isAllIn;
    }

    public void setIsAllIn(boolean isAllIn) {
        this.isAllIn = isAllIn;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getTeamId() {
        return this.teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDepartment() {
        return this.department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getTimeType() {
        return this.timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getRemindMin() {
        return this.remindMin;
    }

    public void setRemindMin(int remindMin) {
        this.remindMin = remindMin;
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * The value is stored as given; an endTime earlier than beginTime is accepted without
     * complaint.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getRemindType() {
        return this.remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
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

    public String getLastEditorName() {
        return this.lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public String getLastEditorUid() {
        return this.lastEditorUid;
    }

    public void setLastEditorUid(String lastEditorUid) {
        this.lastEditorUid = lastEditorUid;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Like getIsAllIn, this flag is read through a get-prefixed accessor paired with setIsShow.
     */
    public boolean getIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

}
