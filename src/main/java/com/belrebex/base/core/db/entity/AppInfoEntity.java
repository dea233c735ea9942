/*
 * Holds one app record of 27 fields and can act on its own stored row once attached to a
 * DaoSession. The session arrives through __setDaoSession, which caches the matching
 * AppInfoEntityDao; delete, refresh and update then delegate to that DAO and throw DaoException
 * whenever it is absent. The required order is therefore attach first, then call any active
 * operation. Both session fields are transient, so Java serialization skips them and a
 * deserialized copy arrives detached and must be attached again.
 */
package com.belrebex.base.core.db.entity;

import org.greenrobot.greendao.DaoException;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.AppInfoEntityDao;

/**
 * Entity mapped to table "APP_INFO_ENTITY".
 */
public class AppInfoEntity {

    /**
     * All 27 data fields are primitives or Strings; the no-argument constructor leaves the numbers
     * at zero, needUpdateApp false and the strings null.
     */
    private long orgId;
    private int targetType;
    private int appType;
    private String target;
    private String name;
    private String icon;
    private int parentId;
    private int sequence;
    /**
     * type is separate from targetType and appType; each setter changes only its own field.
     */
    private int type;
    private String appId;
    private int appSrc;
    /**
     * Accessors for this field are spelled getRGet and setRGet, with a capital R.
     */
    private int rGet;
    private String desc;
    /**
     * isNew and isHot are ints, not booleans; the setters store any value, e.g. 2, unchanged.
     */
    private int isNew;
    private int isHot;
    private long siteId;
    private long accountId;
    private long shortCutId;
    /**
     * pinYin and shortPinYin are stored independently; setting one does not derive or update the
     * other.
     */
    private String pinYin;
    private String shortPinYin;
    private int tokenType;
    private boolean needUpdateApp;
    private String bgColor;
    private String tokenParam;
    private String message;
    private String searchConfig;
    private String bubbleName;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AppInfoEntityDao myDao;

    /**
     * An entity built this way starts detached, so delete, refresh and update throw until
     * __setDaoSession runs.
     */
    public AppInfoEntity() {
    }

    /**
     * Positional arguments: runs of same-typed parameters such as parentId, sequence, type, or
     * siteId, accountId, shortCutId, compile when swapped and land in the wrong fields.
     */
    public AppInfoEntity(long orgId, int targetType, int appType, String target, String name, String icon, int parentId, int sequence, int type, String appId, int appSrc, int rGet, String desc, int isNew, int isHot, long siteId, long accountId, long shortCutId, String pinYin, String shortPinYin, int tokenType, boolean needUpdateApp, String bgColor, String tokenParam, String message, String searchConfig, String bubbleName) {
        this.orgId = orgId;
        this.targetType = targetType;
        this.appType = appType;
        this.target = target;
        this.name = name;
        this.icon = icon;
        this.parentId = parentId;
        this.sequence = sequence;
        this.type = type;
        this.appId = appId;
        this.appSrc = appSrc;
        this.rGet = rGet;
        this.desc = desc;
        this.isNew = isNew;
        this.isHot = isHot;
        this.siteId = siteId;
        this.accountId = accountId;
        this.shortCutId = shortCutId;
        this.pinYin = pinYin;
        this.shortPinYin = shortPinYin;
        this.tokenType = tokenType;
        this.needUpdateApp = needUpdateApp;
        this.bgColor = bgColor;
        this.tokenParam = tokenParam;
        this.message = message;
        this.searchConfig = searchConfig;
        this.bubbleName = bubbleName;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getAppType() {
        return this.appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getTarget() {
        return this.target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getAppSrc() {
        return this.appSrc;
    }

    public void setAppSrc(int appSrc) {
        this.appSrc = appSrc;
    }

    public int getRGet() {
        return this.rGet;
    }

    public void setRGet(int rGet) {
        this.rGet = rGet;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsNew() {
        return this.isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsHot() {
        return this.isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public long getSiteId() {
        return this.siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public long getAccountId() {
        return this.accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getShortCutId() {
        return this.shortCutId;
    }

    public void setShortCutId(long shortCutId) {
        this.shortCutId = shortCutId;
    }

    public String getPinYin() {
        return this.pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getShortPinYin() {
        return this.shortPinYin;
    }

    public void setShortPinYin(String shortPinYin) {
        this.shortPinYin = shortPinYin;
    }

    public int getTokenType() {
        return this.tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * The boolean getter is named getNeedUpdateApp, not isNeedUpdateApp.
     */
    public boolean getNeedUpdateApp() {
        return this.needUpdateApp;
    }

    public void setNeedUpdateApp(boolean needUpdateApp) {
        this.needUpdateApp = needUpdateApp;
    }

    public String getBgColor() {
        return this.bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTokenParam() {
        return this.tokenParam;
    }

    public void setTokenParam(String tokenParam) {
        this.tokenParam = tokenParam;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSearchConfig() {
        return this.searchConfig;
    }

    public void setSearchConfig(String searchConfig) {
        this.searchConfig = searchConfig;
    }

    public String getBubbleName() {
        return this.bubbleName;
    }

    public void setBubbleName(String bubbleName) {
        this.bubbleName = bubbleName;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null and each active operation then
        // throws DaoException; a non-null session supplies the DAO for this entity type.
        myDao = daoSession != null ? daoSession.getAppInfoEntityDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an
     * entity context.
     */
    public void delete() {
        // Guard shared by all three active operations; without it a detached entity would fail
        // with a NullPointerException instead of a DaoException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the stored row for this entity; the Java object itself stays usable in memory.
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
        // Reloads this object's fields from the stored row, overwriting any changes made through
        // setters since the last write.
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
        // Writes the current field values over the existing stored row; it does not insert a new
        // one.
        myDao.update(this);
    }

}
