/*
 * Holds one row of the quoted "GROUP" table as plain fields, and GroupDao fills and reads it
 * through the full constructor, the getters and the setters. Fields with wrapper types (Long,
 * Boolean, Integer, String) may be null and map to nullable columns. Primitive fields map to NOT
 * NULL columns and default to 0 or false. Once GroupDao attaches the entity through
 * __setDaoSession, delete, refresh and update forward to that session's GroupDao. A detached
 * instance throws DaoException from each of the three instead.
 */
package com.belrebex.base.core.db.generator;

import org.greenrobot.greendao.DaoException;

public class Group {

    /**
     * Primary key. It is null for a new, unsaved group; GroupDao.updateKeyAfterInsert fills it
     * with the row id after insert, and GroupDao.hasKey tests it against null.
     */
    private Long groupId;
    private String name;
    private String urlList;
    /**
     * Nullable Boolean: null is stored as SQL NULL, and a stored 0 or 1 reads back as false or
     * true, so callers must check for null before unboxing.
     */
    private Boolean isNotification;
    private Boolean isTop;
    private String chatBackgroud;
    private String groupToken;
    private String createId;
    /**
     * Nullable Long; null is stored as SQL NULL and read back as null, not as 0.
     */
    private Long memberVersion;
    private Integer memberCount;
    private String pinyin;
    private Boolean isSecurit;
    private Integer type;
    private String notice;
    /**
     * Primitive, so it is always written, matching the NOT NULL column; it is 0 on an instance
     * built with the no-argument constructor.
     */
    private long orgId;
    private long departmentId;
    private boolean backMask;
    private boolean joinOnlyAdmin;
    private boolean joinAuth;
    private boolean canSendBida;
    private boolean canUseAt;
    /**
     * These initializers only take effect through the no-argument constructor; the full
     * constructor overwrites them with the values read from the row.
     */
    private boolean useCloudDisk = false;
    private long cloudDiskId = 0;
    private boolean autoFeedback = false;
    private boolean onlyShowNick = false;
    /** Used to resolve relations. */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient GroupDao myDao;

    /**
     * Parameters follow the column order 0 to 24 that GroupDao.readEntity reads from the cursor,
     * so adding, removing or reordering a parameter must be matched there and in
     * GroupDao.Properties.
     */
    public Group(Long groupId, String name, String urlList, Boolean isNotification, Boolean isTop,
            String chatBackgroud, String groupToken, String createId, Long memberVersion, Integer memberCount,
            String pinyin, Boolean isSecurit, Integer type, String notice, long orgId, long departmentId,
            boolean backMask, boolean joinOnlyAdmin, boolean joinAuth, boolean canSendBida, boolean canUseAt,
            boolean useCloudDisk, long cloudDiskId, boolean autoFeedback, boolean onlyShowNick) {
        this.groupId = groupId;
        this.name = name;
        this.urlList = urlList;
        this.isNotification = isNotification;
        this.isTop = isTop;
        this.chatBackgroud = chatBackgroud;
        this.groupToken = groupToken;
        this.createId = createId;
        this.memberVersion = memberVersion;
        this.memberCount = memberCount;
        this.pinyin = pinyin;
        this.isSecurit = isSecurit;
        this.type = type;
        this.notice = notice;
        this.orgId = orgId;
        this.departmentId = departmentId;
        this.backMask = backMask;
        this.joinOnlyAdmin = joinOnlyAdmin;
        this.joinAuth = joinAuth;
        this.canSendBida = canSendBida;
        this.canUseAt = canUseAt;
        this.useCloudDisk = useCloudDisk;
        this.cloudDiskId = cloudDiskId;
        this.autoFeedback = autoFeedback;
        this.onlyShowNick = onlyShowNick;
    }

    /**
     * Leaves every wrapper field null and every primitive at its initializer or default, which is
     * the state of a new group before insert.
     */
    public Group() {
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlList() {
        return this.urlList;
    }

    public void setUrlList(String urlList) {
        this.urlList = urlList;
    }

    /**
     * May return null when the column is NULL, so an unboxing test such as if
     * (getIsNotification()) would throw NullPointerException.
     */
    public Boolean getIsNotification() {
        return this.isNotification;
    }

    public void setIsNotification(Boolean isNotification) {
        this.isNotification = isNotification;
    }

    public Boolean getIsTop() {
        return this.isTop;
    }

    public void setIsTop(Boolean isTop) {
        this.isTop = isTop;
    }

    public String getChatBackgroud() {
        return this.chatBackgroud;
    }

    public void setChatBackgroud(String chatBackgroud) {
        this.chatBackgroud = chatBackgroud;
    }

    public String getGroupToken() {
        return this.groupToken;
    }

    public void setGroupToken(String groupToken) {
        this.groupToken = groupToken;
    }

    public String getCreateId() {
        return this.createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public Long getMemberVersion() {
        return this.memberVersion;
    }

    public void setMemberVersion(Long memberVersion) {
        this.memberVersion = memberVersion;
    }

    /**
     * Integer rather than int so a NULL column stays distinguishable from a count of 0.
     */
    public Integer getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public Boolean getIsSecurit() {
        return this.isSecurit;
    }

    public void setIsSecurit(Boolean isSecurit) {
        this.isSecurit = isSecurit;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getNotice() {
        return this.notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getDepartmentId() {
        return this.departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * Primitive, so never null; a row always stores 0 or 1 here.
     */
    public boolean getBackMask() {
        return this.backMask;
    }

    public void setBackMask(boolean backMask) {
        this.backMask = backMask;
    }

    public boolean getJoinOnlyAdmin() {
        return this.joinOnlyAdmin;
    }

    public void setJoinOnlyAdmin(boolean joinOnlyAdmin) {
        this.joinOnlyAdmin = joinOnlyAdmin;
    }

    public boolean getJoinAuth() {
        return this.joinAuth;
    }

    public void setJoinAuth(boolean joinAuth) {
        this.joinAuth = joinAuth;
    }

    public boolean getCanSendBida() {
        return this.canSendBida;
    }

    public void setCanSendBida(boolean canSendBida) {
        this.canSendBida = canSendBida;
    }

    public boolean getCanUseAt() {
        return this.canUseAt;
    }

    public void setCanUseAt(boolean canUseAt) {
        this.canUseAt = canUseAt;
    }

    public boolean getUseCloudDisk() {
        return this.useCloudDisk;
    }

    public void setUseCloudDisk(boolean useCloudDisk) {
        this.useCloudDisk = useCloudDisk;
    }

    public long getCloudDiskId() {
        return this.cloudDiskId;
    }

    public void setCloudDiskId(long cloudDiskId) {
        this.cloudDiskId = cloudDiskId;
    }

    public boolean getAutoFeedback() {
        return this.autoFeedback;
    }

    public void setAutoFeedback(boolean autoFeedback) {
        this.autoFeedback = autoFeedback;
    }

    public boolean getOnlyShowNick() {
        return this.onlyShowNick;
    }

    public void setOnlyShowNick(boolean onlyShowNick) {
        this.onlyShowNick = onlyShowNick;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null sets myDao to null, after which delete, refresh and update all throw until
        // a session is set again.
        myDao = daoSession != null ? daoSession.getGroupDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an
     * entity context.
     */
    public void delete() {
        // Without an attached DAO there is no database to act on, so this fails fast with
        // DaoException instead of a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an
     * entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites this object's fields with the stored row that has the same groupId.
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
        // Writes every field of this object to the stored row that has the same groupId, including
        // nulls held in wrapper fields.
        myDao.update(this);
    }

}
