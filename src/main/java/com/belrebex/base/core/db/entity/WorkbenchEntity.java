/*
 * Holds one workbench row as a mutable bean that can also act as an active entity. Once
 * __setDaoSession attaches a session, the instance caches that session's WorkbenchEntityDao.
 * delete, refresh and update then forward to that DAO with the entity itself. Callers must attach
 * a session before using those three methods; otherwise each throws DaoException. Most data fields
 * are boxed Integer or Long and can be null, while a few trailing fields are primitives.
 */
package com.belrebex.base.core.db.entity;

import org.greenrobot.greendao.DaoException;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.WorkbenchEntityDao;

/**
 * Entity mapped to table "WORKBENCH_ENTITY".
 */
public class WorkbenchEntity {

    /**
     * bid through teamId are boxed or String and may be null. isCreatorJoiner, largeType, isAllIn,
     * eventStartTime and eventEndTime are primitives and read false or 0 until set.
     */
    private Integer bid;
    private Integer workbenchType;
    private Integer fromSource;
    private Integer contentType;
    private Long remindTime;
    /**
     * startTime and endTime are nullable Longs kept separately from eventStartTime and
     * eventEndTime. Nothing here keeps the two pairs consistent.
     */
    private Long startTime;
    private Long endTime;
    private String title;
    private String fromUser;
    private String extra;
    private Integer readStatus;
    private Integer updateStatus;
    private Integer cancelStatus;
    private Integer timeType;
    private String teamJoiners;
    private Long teamId;
    private boolean isCreatorJoiner;
    private int largeType;
    private boolean isAllIn;
    /**
     * Unlike startTime, eventStartTime is a primitive long and cannot hold null; an unset value
     * reads 0.
     */
    private long eventStartTime;
    private long eventEndTime;
    private String extendedData;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WorkbenchEntityDao myDao;

    /**
     * Neither constructor sets daoSession or myDao, so every new instance starts detached until
     * __setDaoSession is called.
     */
    public WorkbenchEntity() {
    }

    /**
     * Stores the data arguments as given, without checks, and leaves the entity detached.
     * readStatus, updateStatus, cancelStatus and timeType are adjacent Integer parameters, so
     * their order must be kept exactly.
     */
    public WorkbenchEntity(Integer bid, Integer workbenchType, Integer fromSource, Integer contentType, Long remindTime, Long startTime, Long endTime, String title, String fromUser, String extra, Integer readStatus, Integer updateStatus, Integer cancelStatus, Integer timeType, String teamJoiners, Long teamId, boolean isCreatorJoiner, int largeType, boolean isAllIn, long eventStartTime, long eventEndTime, String extendedData) {
        this.bid = bid;
        this.workbenchType = workbenchType;
        this.fromSource = fromSource;
        this.contentType = contentType;
        this.remindTime = remindTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.fromUser = fromUser;
        this.extra = extra;
        this.readStatus = readStatus;
        this.updateStatus = updateStatus;
        this.cancelStatus = cancelStatus;
        this.timeType = timeType;
        this.teamJoiners = teamJoiners;
        this.teamId = teamId;
        this.isCreatorJoiner = isCreatorJoiner;
        this.largeType = largeType;
        this.isAllIn = isAllIn;
        this.eventStartTime = eventStartTime;
        this.eventEndTime = eventEndTime;
        this.extendedData = extendedData;
    }

    public Integer getBid() {
        return this.bid;
    }

    public void setBid(Integer bid) {
        this.bid = bid;
    }

    public Integer getWorkbenchType() {
        return this.workbenchType;
    }

    public void setWorkbenchType(Integer workbenchType) {
        this.workbenchType = workbenchType;
    }

    public Integer getFromSource() {
        return this.fromSource;
    }

    public void setFromSource(Integer fromSource) {
        this.fromSource = fromSource;
    }

    public Integer getContentType() {
        return this.contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Long getRemindTime() {
        return this.remindTime;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFromUser() {
        return this.fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Integer getReadStatus() {
        return this.readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public Integer getUpdateStatus() {
        return this.updateStatus;
    }

    public void setUpdateStatus(Integer updateStatus) {
        this.updateStatus = updateStatus;
    }

    public Integer getCancelStatus() {
        return this.cancelStatus;
    }

    public void setCancelStatus(Integer cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public Integer getTimeType() {
        return this.timeType;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public String getTeamJoiners() {
        return this.teamJoiners;
    }

    public void setTeamJoiners(String teamJoiners) {
        this.teamJoiners = teamJoiners;
    }

    public Long getTeamId() {
        return this.teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    /**
     * The boolean fields use get-prefixed accessors: getIsCreatorJoiner and getIsAllIn.
     */
    public boolean getIsCreatorJoiner() {
        return this.isCreatorJoiner;
    }

    public void setIsCreatorJoiner(boolean isCreatorJoiner) {
        this.isCreatorJoiner = isCreatorJoiner;
    }

    public int getLargeType() {
        return this.largeType;
    }

    public void setLargeType(int largeType) {
        this.largeType = largeType;
    }

    public boolean getIsAllIn() {
        return this.isAllIn;
    }

    public void setIsAllIn(boolean isAllIn) {
        this.isAllIn = isAllIn;
    }

    public long getEventStartTime() {
        return this.eventStartTime;
    }

    public void setEventStartTime(long eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public long getEventEndTime() {
        return this.eventEndTime;
    }

    public void setEventEndTime(long eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public String getExtendedData() {
        return this.extendedData;
    }

    public void setExtendedData(String extendedData) {
        this.extendedData = extendedData;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Caches the DAO once, so the three active methods need no session lookup on each call.
        // Passing null clears both fields and detaches the entity. Both fields are transient, so
        // Java serialization drops them; a deserialized copy is detached until a session is set
        // again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWorkbenchEntityDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an
     * entity context.
     */
    public void delete() {
        // Without this guard the call below would fail with a NullPointerException. A DaoException
        // instead states that the entity has no DAO attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // The DAO receives this same instance, so it acts on the key the entity holds at the time
        // of the call.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an
     * entity context.
     */
    public void refresh() {
        // The same attachment guard as in delete; a detached entity cannot be reloaded.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // greenDAO refresh reloads this object's fields in place from its database row. Any
        // changes made through setters and not yet written are overwritten.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an
     * entity context.
     */
    public void update() {
        // The same attachment guard as in delete and refresh.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values of this instance to its existing row through the cached
        // DAO.
        myDao.update(this);
    }

}
