/*
 * A mutable bean with no logic beyond its accessors: every field starts at its Java default (0,
 * false or null) and changes only through a setter. Two flags, isNew and isHot, are stored as raw
 * ints but read back as booleans, so callers write numbers and read yes or no. It is Serializable,
 * and every field is a primitive or a String, so the whole object can travel as one Intent or
 * Bundle extra.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model;

import java.io.Serializable;

/**
 * An app of the work bench or app center.
 */
public class AppInfoVo implements Serializable {

    private int targetType;
    private String target;
    private String name;
    private String icon;
    private int parentId;
    private int sequence;
    private int type;
    private String appId;
    private int appSrc;
    private int rGet;
    private String desc;
    /**
     * Raw int flag written by setIsNew; only the value 1 reads as true through isNew().
     */
    private int isNew;
    private long siteId;
    private long accountId;
    private long shortCutId;
    private int tokenType;
    /**
     * Raw int flag like isNew: setIsHot stores the number and isHot() compares it with 1.
     */
    private int isHot;
    /**
     * The one field kept as a real boolean; its getter uses the get prefix rather than is.
     */
    private boolean needUpdateApp;
    private String message;
    private String searchConfig;
    private String bubbleName;
    private long orgId;
    private int appType;

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getAppSrc() {
        return appSrc;
    }

    public void setAppSrc(int appSrc) {
        this.appSrc = appSrc;
    }

    public int getRGet() {
        return rGet;
    }

    public void setRGet(int rGet) {
        this.rGet = rGet;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Only 1 counts: for example setIsNew(1) reads back true, while 0, 2 or -1 all read back
     * false.
     */
    public boolean isNew() {
        return isNew == 1;
    }

    /**
     * Takes the raw number, not a boolean, so it does not mirror isNew(); a value set here cannot
     * be read back as the exact int.
     */
    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getShortCutId() {
        return shortCutId;
    }

    public void setShortCutId(long shortCutId) {
        this.shortCutId = shortCutId;
    }

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Same rule as isNew(): true only for the stored value 1.
     */
    public boolean isHot() {
        return isHot == 1;
    }

    /**
     * Stores the raw int unchanged; any value other than 1 later reads as not hot.
     */
    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    /**
     * Returns the boolean exactly as it was set, with no conversion, unlike the two int-backed
     * flags.
     */
    public boolean getNeedUpdateApp() {
        return needUpdateApp;
    }

    public void setNeedUpdateApp(boolean needUpdateApp) {
        this.needUpdateApp = needUpdateApp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSearchConfig() {
        return searchConfig;
    }

    public void setSearchConfig(String searchConfig) {
        this.searchConfig = searchConfig;
    }

    public String getBubbleName() {
        return bubbleName;
    }

    public void setBubbleName(String bubbleName) {
        this.bubbleName = bubbleName;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

}
