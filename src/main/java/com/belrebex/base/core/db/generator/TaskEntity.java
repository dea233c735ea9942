/*
 * Holds one row of the TASK_ENTITY table as an object whose fields are all nullable wrappers or
 * strings, and it can act on its own row once attached to a session. Calling __setDaoSession
 * stores the session and looks up a TaskEntityDao from it, after which delete, refresh and update
 * pass this object to that DAO. Until the entity is attached, or after it is attached with null,
 * those three methods throw DaoException instead of touching the database.
 */
package com.belrebex.base.core.db.generator;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "TASK_ENTITY".
 */
public class TaskEntity {

    /**
     * Every field is a wrapper or a String, so each one starts null after the no-argument
     * constructor and can hold an absent value.
     */
    private Long taskId;
    private String content;
    private Integer status;
    private Integer level;
    private Integer progress;
    private Long deadline;
    private Long createTime;
    private Long modifyTime;
    private Long parentId;
    private Long firstId;
    private String creator;
    private String charger;
    /**
     * members and notifiers are single Strings, and this class does not split or parse them.
     */
    private String members;
    private String notifiers;
    private Integer remindType;
    private Integer remindFrequency;
    private String remindTime;
    private Integer commentCounts;
    private Integer subTaskCounts;
    private Integer finishedSubTaskCounts;
    private Integer filterType;
    private Integer taskVersion;
    /**
     * The Boolean fields have three states, true, false and null. Callers must check for null
     * before unboxing, or a NullPointerException follows.
     */
    private Boolean isRemind;
    private Integer commentVersion;
    private Boolean haveNewComment;
    /**
     * isRead here is a nullable Boolean, unlike the primitive isRead in SingleMessage.
     */
    private Boolean isRead;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TaskEntityDao myDao;

    /**
     * Leaves every field null and the entity detached, so delete, refresh and update throw until
     * __setDaoSession is called with a session.
     */
    public TaskEntity() {
    }

    /**
     * Sets only the data fields. The result is still detached and needs __setDaoSession before
     * delete, refresh or update will work.
     */
    public TaskEntity(Long taskId, String content, Integer status, Integer level, Integer progress, Long deadline, Long createTime, Long modifyTime, Long parentId, Long firstId, String creator, String charger, String members, String notifiers, Integer remindType, Integer remindFrequency, String remindTime, Integer commentCounts, Integer subTaskCounts, Integer finishedSubTaskCounts, Integer filterType, Integer taskVersion, Boolean isRemind, Integer commentVersion, Boolean haveNewComment, Boolean isRead) {
        this.taskId = taskId;
        this.content = content;
        this.status = status;
        this.level = level;
        this.progress = progress;
        this.deadline = deadline;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.parentId = parentId;
        this.firstId = firstId;
        this.creator = creator;
        this.charger = charger;
        this.members = members;
        this.notifiers = notifiers;
        this.remindType = remindType;
        this.remindFrequency = remindFrequency;
        this.remindTime = remindTime;
        this.commentCounts = commentCounts;
        this.subTaskCounts = subTaskCounts;
        this.finishedSubTaskCounts = finishedSubTaskCounts;
        this.filterType = filterType;
        this.taskVersion = taskVersion;
        this.isRemind = isRemind;
        this.commentVersion = commentVersion;
        this.haveNewComment = haveNewComment;
        this.isRead = isRead;
    }

    public Long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the wrapper as stored, where null means no value was set or read, not zero.
     */
    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getLevel() {
        return this.level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getProgress() {
        return this.progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Long getDeadline() {
        return this.deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getModifyTime() {
        return this.modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getFirstId() {
        return this.firstId;
    }

    public void setFirstId(Long firstId) {
        this.firstId = firstId;
    }

    public String getCreator() {
        return this.creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCharger() {
        return this.charger;
    }

    public void setCharger(String charger) {
        this.charger = charger;
    }

    public String getMembers() {
        return this.members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getNotifiers() {
        return this.notifiers;
    }

    public void setNotifiers(String notifiers) {
        this.notifiers = notifiers;
    }

    public Integer getRemindType() {
        return this.remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public Integer getRemindFrequency() {
        return this.remindFrequency;
    }

    public void setRemindFrequency(Integer remindFrequency) {
        this.remindFrequency = remindFrequency;
    }

    public String getRemindTime() {
        return this.remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public Integer getCommentCounts() {
        return this.commentCounts;
    }

    public void setCommentCounts(Integer commentCounts) {
        this.commentCounts = commentCounts;
    }

    public Integer getSubTaskCounts() {
        return this.subTaskCounts;
    }

    public void setSubTaskCounts(Integer subTaskCounts) {
        this.subTaskCounts = subTaskCounts;
    }

    public Integer getFinishedSubTaskCounts() {
        return this.finishedSubTaskCounts;
    }

    public void setFinishedSubTaskCounts(Integer finishedSubTaskCounts) {
        this.finishedSubTaskCounts = finishedSubTaskCounts;
    }

    public Integer getFilterType() {
        return this.filterType;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    public Integer getTaskVersion() {
        return this.taskVersion;
    }

    public void setTaskVersion(Integer taskVersion) {
        this.taskVersion = taskVersion;
    }

    public Boolean getIsRemind() {
        return this.isRemind;
    }

    public void setIsRemind(Boolean isRemind) {
        this.isRemind = isRemind;
    }

    public Integer getCommentVersion() {
        return this.commentVersion;
    }

    public void setCommentVersion(Integer commentVersion) {
        this.commentVersion = commentVersion;
    }

    public Boolean getHaveNewComment() {
        return this.haveNewComment;
    }

    public void setHaveNewComment(Boolean haveNewComment) {
        this.haveNewComment = haveNewComment;
    }

    public Boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The session is kept alongside the DAO, and passing null clears both and detaches the
        // entity.
        this.daoSession = daoSession;
        // The DAO is looked up once here and cached in myDao, so later delete, refresh and update
        // calls reuse it without going through the session.
        myDao = daoSession != null ? daoSession.getTaskEntityDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an
     * entity context.
     */
    public void delete() {
        // The check comes before the call so that a detached entity gets a DaoException with a
        // clear message rather than a NullPointerException on myDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the row through the DAO. The in-memory object itself is not cleared by this
        // method.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an
     * entity context.
     */
    public void refresh() {
        // This is the same attachment check as in delete. refresh reloads the fields from the
        // stored row into this object, so unsaved changes are replaced.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an
     * entity context.
     */
    public void update() {
        // This is the same attachment check again. update writes this object's current field
        // values to its stored row.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
