/*
 * Holds one team reminder and the greenDAO plumbing that lets an attached instance delete, reload
 * or update itself. The reminder data covers its text and voice data, timing and repetition
 * settings, creator and members, overall and per-person state, and mail and timed-send flags.
 * __setDaoSession stores the session and resolves TeamRemindEntityDao into myDao. delete, refresh
 * and update each throw DaoException while myDao is null; otherwise they pass this object to the
 * DAO. Many fields are boxed (Long, Integer, Boolean) and may be null, while the rest are
 * primitives that default to zero or false.
 */
package com.belrebex.base.core.db.entity;

import org.greenrobot.greendao.DaoException;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.TeamRemindEntityDao;

/**
 * Entity mapped to table "TEAM_REMIND_ENTITY".
 */
public class TeamRemindEntity {

    /**
     * Boxed like most of the timing and state fields below, so it can be null. Unboxing a null
     * from getRemindId, getStatus or similar getters into a primitive throws NullPointerException.
     */
    private Long remindId;
    private String content;
    private String voiceUrl;
    /**
     * voiceLength and voiceWave sit beside voiceUrl but are independent; nothing here keeps them
     * consistent with the URL.
     */
    private Integer voiceLength;
    private String voiceWave;
    /**
     * remindTime and createTime are nullable Long values. sendTime further down is a primitive
     * long that reads 0 when unset, so a null check applies only to the first two.
     */
    private Long remindTime;
    private Long createTime;
    private Integer remindType;
    private boolean isVoiceRemind;
    private Integer type;
    private Integer fromSource;
    private String extra;
    private String creatorName;
    private String creatorUid;
    private String members;
    private Integer status;
    private Integer personStatus;
    /**
     * personRemind and personDelete are Boolean, so each has three states: null, true and false.
     * Using a getter's result directly in an if unboxes it and throws on null.
     */
    private Boolean personRemind;
    private Boolean personDelete;
    /**
     * isPushMail and isTimingSend are primitive booleans, false until set, read through
     * get-prefixed accessors such as getIsPushMail.
     */
    private boolean isPushMail;
    private boolean isTimingSend;
    private long sendTime;
    private int frequencyType;
    private String frequencyTime;
    /**
     * dayInterval, frequencyType and frequencyTime are stored as given; this class computes no
     * schedule from them.
     */
    private int dayInterval;
    /**
     * A single String; any list structure inside it is up to the code that writes and reads it.
     */
    private String attachments;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TeamRemindEntityDao myDao;

    /**
     * Leaves the entity detached and every boxed field null, so getters such as getVoiceLength
     * return null until set.
     */
    public TeamRemindEntity() {
    }

    /**
     * Sets all twenty-six data fields in declaration order without attaching a session. Several
     * String and Integer parameters sit next to each other, so a swapped argument compiles; match
     * positions carefully.
     */
    public TeamRemindEntity(Long remindId, String content, String voiceUrl, Integer voiceLength, String voiceWave, Long remindTime, Long createTime, Integer remindType, boolean isVoiceRemind, Integer type, Integer fromSource, String extra, String creatorName, String creatorUid, String members, Integer status, Integer personStatus, Boolean personRemind, Boolean personDelete, boolean isPushMail, boolean isTimingSend, long sendTime, int frequencyType, String frequencyTime, int dayInterval, String attachments) {
        this.remindId = remindId;
        this.content = content;
        this.voiceUrl = voiceUrl;
        this.voiceLength = voiceLength;
        this.voiceWave = voiceWave;
        this.remindTime = remindTime;
        this.createTime = createTime;
        this.remindType = remindType;
        this.isVoiceRemind = isVoiceRemind;
        this.type = type;
        this.fromSource = fromSource;
        this.extra = extra;
        this.creatorName = creatorName;
        this.creatorUid = creatorUid;
        this.members = members;
        this.status = status;
        this.personStatus = personStatus;
        this.personRemind = personRemind;
        this.personDelete = personDelete;
        this.isPushMail = isPushMail;
        this.isTimingSend = isTimingSend;
        this.sendTime = sendTime;
        this.frequencyType = frequencyType;
        this.frequencyTime = frequencyTime;
        this.dayInterval = dayInterval;
        this.attachments = attachments;
    }

    public Long getRemindId() {
        return this.remindId;
    }

    public void setRemindId(Long remindId) {
        this.remindId = remindId;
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

    public Long getRemindTime() {
        return this.remindTime;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getRemindType() {
        return this.remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public boolean getIsVoiceRemind() {
        return this.isVoiceRemind;
    }

    public void setIsVoiceRemind(boolean isVoiceRemind) {
        this.isVoiceRemind = isVoiceRemind;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getFromSource() {
        return this.fromSource;
    }

    public void setFromSource(Integer fromSource) {
        this.fromSource = fromSource;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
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

    public boolean getIsPushMail() {
        return this.isPushMail;
    }

    public void setIsPushMail(boolean isPushMail) {
        this.isPushMail = isPushMail;
    }

    public boolean getIsTimingSend() {
        return this.isTimingSend;
    }

    public void setIsTimingSend(boolean isTimingSend) {
        this.isTimingSend = isTimingSend;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getFrequencyType() {
        return this.frequencyType;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    public String getFrequencyTime() {
        return this.frequencyTime;
    }

    public void setFrequencyTime(String frequencyTime) {
        this.frequencyTime = frequencyTime;
    }

    public int getDayInterval() {
        return this.dayInterval;
    }

    public void setDayInterval(int dayInterval) {
        this.dayInterval = dayInterval;
    }

    public String getAttachments() {
        return this.attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both session fields are transient, so Java serialization skips them and a deserialized
        // copy is detached.
        this.daoSession = daoSession;
        // Passing null detaches the entity again by clearing myDao.
        myDao = daoSession != null ? daoSession.getTeamRemindEntityDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an
     * entity context.
     */
    public void delete() {
        // Throws DaoException rather than letting myDao.delete fail with a NullPointerException
        // when no session has been set.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // The DAO removes the stored row matching this entity's key; this object keeps its field
        // values.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an
     * entity context.
     */
    public void refresh() {
        // Same detached check; refresh needs a DAO to read from.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites this object's fields with the stored values, discarding any unsaved setter
        // changes.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an
     * entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values over the stored row for this key; setter changes reach
        // storage only through this or another DAO write.
        myDao.update(this);
    }

}
