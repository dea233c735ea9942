/*
 * Holds one small app's metadata, which covers its identifiers, version data, URLs, config, flags
 * and organization. Once attached to a greenDAO session, it can delete, reload or write itself
 * through its DAO. __setDaoSession stores the session and looks up the matching SmallAppEntityDao
 * into myDao. delete, refresh and update each check myDao first and throw DaoException when it is
 * null; otherwise they hand this object to the DAO. An entity built with either constructor
 * therefore stays detached, and those three calls fail, until a non-null session is set; setting a
 * null session detaches it again.
 */
package com.belrebex.base.core.db.entity;

import org.greenrobot.greendao.DaoException;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.SmallAppEntityDao;

/**
 * Entity mapped to table "SMALL_APP_ENTITY".
 */
public class SmallAppEntity {

    /**
     * Primitive int, so it is 0 after the no-argument constructor and is never null. It is kept
     * apart from appId, and nothing here ties the two together.
     */
    private int id;
    private int appId;
    private String appSecret;
    private String appName;
    private String version;
    private String iconUrl;
    private String appUrl;
    private String config;
    /**
     * gmtModified, md5 and version are all plain strings; nothing in this class parses or compares
     * them.
     */
    private String gmtModified;
    private String md5;
    private String developerName;
    /**
     * diff and decrypt are independent booleans stored beside diffPkgUrl; the class does not
     * require diffPkgUrl to be set when diff is true.
     */
    private boolean diff;
    private boolean decrypt;
    private String diffPkgUrl;
    private boolean cardExperience;
    private String pluginColor;
    private String relativePath;
    private String param;
    private boolean isExperience;
    private boolean disableCache;
    private String tags;
    private String versionId;
    private long orgId;
    /**
     * hasPermission, subscribed and showSubscribed are separate flags; setting one never changes
     * another.
     */
    private boolean hasPermission;
    private boolean subscribed;
    private boolean showSubscribed;
    private String categoryName;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SmallAppEntityDao myDao;

    /**
     * Leaves every reference field null, the booleans false and id, appId and orgId at 0. The
     * entity stays detached, with myDao null.
     */
    public SmallAppEntity() {
    }

    /**
     * Assigns all twenty-seven data fields in declaration order but attaches no session, so
     * delete, refresh and update still throw until __setDaoSession runs.
     */
    public SmallAppEntity(int id, int appId, String appSecret, String appName, String version, String iconUrl, String appUrl, String config, String gmtModified, String md5, String developerName, boolean diff, boolean decrypt, String diffPkgUrl, boolean cardExperience, String pluginColor, String relativePath, String param, boolean isExperience, boolean disableCache, String tags, String versionId, long orgId, boolean hasPermission, boolean subscribed, boolean showSubscribed, String categoryName) {
        this.id = id;
        this.appId = appId;
        this.appSecret = appSecret;
        this.appName = appName;
        this.version = version;
        this.iconUrl = iconUrl;
        this.appUrl = appUrl;
        this.config = config;
        this.gmtModified = gmtModified;
        this.md5 = md5;
        this.developerName = developerName;
        this.diff = diff;
        this.decrypt = decrypt;
        this.diffPkgUrl = diffPkgUrl;
        this.cardExperience = cardExperience;
        this.pluginColor = pluginColor;
        this.relativePath = relativePath;
        this.param = param;
        this.isExperience = isExperience;
        this.disableCache = disableCache;
        this.tags = tags;
        this.versionId = versionId;
        this.orgId = orgId;
        this.hasPermission = hasPermission;
        this.subscribed = subscribed;
        this.showSubscribed = showSubscribed;
        this.categoryName = categoryName;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppId() {
        return this.appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAppUrl() {
        return this.appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getConfig() {
        return this.config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getGmtModified() {
        return this.gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getDeveloperName() {
        return this.developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public boolean getDiff() {
        return this.diff;
    }

    public void setDiff(boolean diff) {
        this.diff = diff;
    }

    public boolean getDecrypt() {
        return this.decrypt;
    }

    public void setDecrypt(boolean decrypt) {
        this.decrypt = decrypt;
    }

    public String getDiffPkgUrl() {
        return this.diffPkgUrl;
    }

    public void setDiffPkgUrl(String diffPkgUrl) {
        this.diffPkgUrl = diffPkgUrl;
    }

    public boolean getCardExperience() {
        return this.cardExperience;
    }

    public void setCardExperience(boolean cardExperience) {
        this.cardExperience = cardExperience;
    }

    public String getPluginColor() {
        return this.pluginColor;
    }

    public void setPluginColor(String pluginColor) {
        this.pluginColor = pluginColor;
    }

    public String getRelativePath() {
        return this.relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public String getParam() {
        return this.param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public boolean getIsExperience() {
        return this.isExperience;
    }

    public void setIsExperience(boolean isExperience) {
        this.isExperience = isExperience;
    }

    public boolean getDisableCache() {
        return this.disableCache;
    }

    public void setDisableCache(boolean disableCache) {
        this.disableCache = disableCache;
    }

    public String getTags() {
        return this.tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getVersionId() {
        return this.versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public boolean getHasPermission() {
        return this.hasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public boolean getSubscribed() {
        return this.subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean getShowSubscribed() {
        return this.showSubscribed;
    }

    public void setShowSubscribed(boolean showSubscribed) {
        this.showSubscribed = showSubscribed;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both session fields are transient, so Java serialization drops them and a deserialized
        // copy comes back detached with myDao null.
        this.daoSession = daoSession;
        // A null session clears myDao too, putting the entity back in the detached state in which
        // delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getSmallAppEntityDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an
     * entity context.
     */
    public void delete() {
        // Stops use before __setDaoSession has supplied a DAO, failing with DaoException instead
        // of a NullPointerException on myDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // The DAO removes the stored row matching this entity's key; the Java object keeps its
        // field values.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an
     * entity context.
     */
    public void refresh() {
        // Same detached check as delete; without a DAO there is nothing to reload from.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the stored values into this same object, overwriting any unsaved changes made
        // through the setters.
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
        // Writes the current field values over the stored row for this entity's key; setter
        // changes persist only once this or another DAO write runs.
        myDao.update(this);
    }

}
