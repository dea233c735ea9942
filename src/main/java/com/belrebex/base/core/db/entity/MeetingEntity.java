/*
 * Holds one row of the meeting table: forty-four columns in private fields, each read and written
 * by a getter and setter that do nothing else. The fields mix wrapper types (Long, Integer,
 * Boolean), which may be null, with primitives that default to 0 or false. Code reading this
 * object must null-check the wrappers before unboxing, but the primitives always hold a value.
 * Fields such as members, recorders, signMemberList, unsignMemberList, attachments, minutes and
 * meetNeedVO are plain Strings; the class neither parses nor checks their content.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "MEETING_ENTITY".
 */
public class MeetingEntity {

    /**
     * Boxed key that may be null. The time and id fields below mix Long and long, so check which
     * kind a getter returns before unboxing.
     */
    private Long meetingId;
    private String content;
    private String voiceUrl;
    /**
     * Integer, so an absent length is null rather than 0; assigning getVoiceLength() to an int
     * throws when it is null.
     */
    private Integer voiceLength;
    private String voiceWave;
    private String address;
    /**
     * beginTime, endTime and createTime are Long wrappers and may be null. The class never checks
     * that beginTime comes before endTime.
     */
    private Long beginTime;
    private Long endTime;
    private Long createTime;
    /**
     * remindMin and remindType are Integers and may be null; unboxing either into an int throws in
     * that case.
     */
    private Integer remindMin;
    private Integer remindType;
    /**
     * A primitive boolean, unlike the Boolean fields personRemind, personDelete and isSign below,
     * so it always reads true or false.
     */
    private boolean isVoiceRemind;
    private String creatorName;
    private String creatorUid;
    private String members;
    private String recorders;
    /**
     * status and personStatus are separate Integers; setting one leaves the other untouched, and
     * both may be null.
     */
    private Integer status;
    private Integer personStatus;
    /**
     * personRemind and personDelete are Boolean wrappers, so if (entity.getPersonDelete()) throws
     * a NullPointerException while the field is null.
     */
    private Boolean personRemind;
    private Boolean personDelete;
    /**
     * An Integer that may be null, whereas signType further down is a primitive int. The two are
     * separate fields, and neither setter affects the other.
     */
    private Integer signModel;
    private Boolean isSign;
    /**
     * signMemberList and unsignMemberList are independent Strings; nothing keeps them consistent
     * with each other or with members.
     */
    private String signMemberList;
    private String unsignMemberList;
    private boolean isPushMail;
    /**
     * comments and signs are plain int counters stored as given. The class does not compute signs
     * from signMemberList, so updating one leaves the other stale unless the caller sets both.
     */
    private int comments;
    private int signs;
    /**
     * A primitive long, unlike beginTime and endTime, so it reads 0 rather than null when never
     * set.
     */
    private long remindAgainTime;
    private boolean bigSignUped;
    private int signType;
    private String signCode;
    /**
     * meetingRoomId, roomOrgId and roomAddrId are primitive longs, so an unset id reads 0 rather
     * than null.
     */
    private long meetingRoomId;
    private long roomOrgId;
    private String attachments;
    private String minutes;
    private long roomAddrId;
    private String roomName;
    /**
     * meetNeed is a primitive flag and meetNeedVO a String; the class does not require one to
     * agree with the other.
     */
    private boolean meetNeed;
    private String meetNeedVO;
    private boolean openLeaveApprove;
    private long orgId;
    /**
     * An int despite its is prefix. Its getter returns int, and the stored value is not limited to
     * 0 and 1.
     */
    private int isPermitOtherSign;
    private int meetRoomApproveStatus;
    /**
     * Stored as given; nothing here links it to meetRoomApproveStatus, so changing one leaves the
     * other as it was.
     */
    private String approveId;

    public MeetingEntity() {
    }

    /**
     * Assigns all forty-four arguments to fields in declaration order. Long runs share a type:
     * beginTime, endTime and createTime are three Longs, and creatorName, creatorUid, members and
     * recorders are four Strings. signMemberList and unsignMemberList are two Strings, and
     * meetingRoomId and roomOrgId are two longs. An argument placed one slot off still compiles
     * and lands in a neighbouring field. Wrapper parameters accept null, but passing a null Long
     * or Integer to a primitive parameter such as orgId throws when it is unboxed.
     */
    public MeetingEntity(Long meetingId, String content, String voiceUrl, Integer voiceLength, String voiceWave, String address, Long beginTime, Long endTime, Long createTime, Integer remindMin, Integer remindType, boolean isVoiceRemind, String creatorName, String creatorUid, String members, String recorders, Integer status, Integer personStatus, Boolean personRemind, Boolean personDelete, Integer signModel, Boolean isSign, String signMemberList, String unsignMemberList, boolean isPushMail, int comments, int signs, long remindAgainTime, boolean bigSignUped, int signType, String signCode, long meetingRoomId, long roomOrgId, String attachments, String minutes, long roomAddrId, String roomName, boolean meetNeed, String meetNeedVO, boolean openLeaveApprove, long orgId, int isPermitOtherSign, int meetRoomApproveStatus, String approveId) {
        this.meetingId = meetingId;
        this.content = content;
        this.voiceUrl = voiceUrl;
        this.voiceLength = voiceLength;
        this.voiceWave = voiceWave;
        this.address = address;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.createTime = createTime;
        this.remindMin = remindMin;
        this.remindType = remindType;
        this.isVoiceRemind = isVoiceRemind;
        this.creatorName = creatorName;
        this.creatorUid = creatorUid;
        this.members = members;
        this.recorders = recorders;
        this.status = status;
        this.personStatus = personStatus;
        this.personRemind = personRemind;
        this.personDelete = personDelete;
        this.signModel = signModel;
        this.isSign = isSign;
        this.signMemberList = signMemberList;
        this.unsignMemberList = unsignMemberList;
        this.isPushMail = isPushMail;
        this.comments = comments;
        this.signs = signs;
        this.remindAgainTime = remindAgainTime;
        this.bigSignUped = bigSignUped;
        this.signType = signType;
        this.signCode = signCode;
        this.meetingRoomId = meetingRoomId;
        this.roomOrgId = roomOrgId;
        this.attachments = attachments;
        this.minutes = minutes;
        this.roomAddrId = roomAddrId;
        this.roomName = roomName;
        this.meetNeed = meetNeed;
        this.meetNeedVO = meetNeedVO;
        this.openLeaveApprove = openLeaveApprove;
        this.orgId = orgId;
        this.isPermitOtherSign = isPermitOtherSign;
        this.meetRoomApproveStatus = meetRoomApproveStatus;
        this.approveId = approveId;
    }

    public Long getMeetingId() {
        return this.meetingId;
    }

    public void setMeetingId(Long meetingId) {
        this.meetingId = meetingId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoiceUrl() {
        return this.voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Integer getVoiceLength() {
        return this.voiceLength;
    }

    public void setVoiceLength(Integer voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getVoiceWave() {
        return this.voiceWave;
    }

    public void setVoiceWave(String voiceWave) {
        this.voiceWave = voiceWave;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getRemindMin() {
        return this.remindMin;
    }

    public void setRemindMin(Integer remindMin) {
        this.remindMin = remindMin;
    }

    public Integer getRemindType() {
        return this.remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    /**
     * Returns a primitive, so the result is never null, unlike getIsSign.
     */
    public boolean getIsVoiceRemind() {
        return this.isVoiceRemind;
    }

    public void setIsVoiceRemind(boolean isVoiceRemind) {
        this.isVoiceRemind = isVoiceRemind;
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

    public String getMembers() {
        return this.members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getRecorders() {
        return this.recorders;
    }

    public void setRecorders(String recorders) {
        this.recorders = recorders;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPersonStatus() {
        return this.personStatus;
    }

    public void setPersonStatus(Integer personStatus) {
        this.personStatus = personStatus;
    }

    public Boolean getPersonRemind() {
        return this.personRemind;
    }

    public void setPersonRemind(Boolean personRemind) {
        this.personRemind = personRemind;
    }

    public Boolean getPersonDelete() {
        return this.personDelete;
    }

    public void setPersonDelete(Boolean personDelete) {
        this.personDelete = personDelete;
    }

    public Integer getSignModel() {
        return this.signModel;
    }

    public void setSignModel(Integer signModel) {
        this.signModel = signModel;
    }

    /**
     * Returns the Boolean wrapper unchanged, so the result can be null.
     * Boolean.TRUE.equals(getIsSign()) treats null as false instead of throwing.
     */
    public Boolean getIsSign() {
        return this.isSign;
    }

    public void setIsSign(Boolean isSign) {
        this.isSign = isSign;
    }

    public String getSignMemberList() {
        return this.signMemberList;
    }

    public void setSignMemberList(String signMemberList) {
        this.signMemberList = signMemberList;
    }

    public String getUnsignMemberList() {
        return this.unsignMemberList;
    }

    public void setUnsignMemberList(String unsignMemberList) {
        this.unsignMemberList = unsignMemberList;
    }

    public boolean getIsPushMail() {
        return this.isPushMail;
    }

    public void setIsPushMail(boolean isPushMail) {
        this.isPushMail = isPushMail;
    }

    public int getComments() {
        return this.comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getSigns() {
        return this.signs;
    }

    public void setSigns(int signs) {
        this.signs = signs;
    }

    public long getRemindAgainTime() {
        return this.remindAgainTime;
    }

    public void setRemindAgainTime(long remindAgainTime) {
        this.remindAgainTime = remindAgainTime;
    }

    public boolean getBigSignUped() {
        return this.bigSignUped;
    }

    public void setBigSignUped(boolean bigSignUped) {
        this.bigSignUped = bigSignUped;
    }

    public int getSignType() {
        return this.signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getSignCode() {
        return this.signCode;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public long getMeetingRoomId() {
        return this.meetingRoomId;
    }

    public void setMeetingRoomId(long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public long getRoomOrgId() {
        return this.roomOrgId;
    }

    public void setRoomOrgId(long roomOrgId) {
        this.roomOrgId = roomOrgId;
    }

    public String getAttachments() {
        return this.attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getMinutes() {
        return this.minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public long getRoomAddrId() {
        return this.roomAddrId;
    }

    public void setRoomAddrId(long roomAddrId) {
        this.roomAddrId = roomAddrId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean getMeetNeed() {
        return this.meetNeed;
    }

    public void setMeetNeed(boolean meetNeed) {
        this.meetNeed = meetNeed;
    }

    public String getMeetNeedVO() {
        return this.meetNeedVO;
    }

    public void setMeetNeedVO(String meetNeedVO) {
        this.meetNeedVO = meetNeedVO;
    }

    public boolean getOpenLeaveApprove() {
        return this.openLeaveApprove;
    }

    public void setOpenLeaveApprove(boolean openLeaveApprove) {
        this.openLeaveApprove = openLeaveApprove;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    /**
     * Returns int, not boolean, so callers compare it to a number rather than testing it directly.
     */
    public int getIsPermitOtherSign() {
        return this.isPermitOtherSign;
    }

    public void setIsPermitOtherSign(int isPermitOtherSign) {
        this.isPermitOtherSign = isPermitOtherSign;
    }

    public int getMeetRoomApproveStatus() {
        return this.meetRoomApproveStatus;
    }

    public void setMeetRoomApproveStatus(int meetRoomApproveStatus) {
        this.meetRoomApproveStatus = meetRoomApproveStatus;
    }

    public String getApproveId() {
        return this.approveId;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

}
