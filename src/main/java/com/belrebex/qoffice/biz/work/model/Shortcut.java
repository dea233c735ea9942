/*
 * Serializable, cloneable record of one tool, with a getter and setter per field. equals and
 * hashCode use only appId, type and targetType joined into one string, so two copies with
 * different names, ids or visible settings still count as the same tool. shortCutId takes no part
 * in that; ManagerWorkActivity matches by shortCutId instead. clone copies every field and gives
 * the copy its own visible setting.
 */
package com.belrebex.qoffice.biz.work.model;

import java.io.Serializable;

public class Shortcut implements Serializable, Cloneable {
    /**
     * The id ManagerWorkActivity matches on when a changed shortcut comes back; not part of
     * getUniqueId.
     */
    private long shortCutId;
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
     * Flags kept as ints, unlike needUpdateApp, which is a boolean.
     */
    private int isNew;
    private int isHot;
    private long siteId;
    private long accountId;
    private int tokenType;
    /**
     * The only field clone copies on its own; every other reference field is shared with the copy,
     * which for the Strings changes nothing since they cannot be altered.
     */
    private VisibleVo visibleSetting;
    private int isVisibleModified;
    private long gId;
    private boolean needUpdateApp;
    private String bgColor;
    private String tokenParam;
    private String message;
    private String searchConfig;
    private int xsTag;

    /** Key of this app's badge state: app id followed by its type and target type. */
    public String getUniqueId() {
        // Plain string concatenation: appId "a1", type 2 and targetType 3 give "a123", and a null
        // appId takes part as the text null.
        return appId + type + targetType;
    }

    /** Equal by the unique id, so a tool is found in a list whichever copy of it is asked. */
    @Override
    public boolean equals(Object o) {
        // A null or non-Shortcut argument gives false, since instanceof is false for null.
        return o instanceof Shortcut && getUniqueId().equals(((Shortcut) o).getUniqueId());
    }

    @Override
    public int hashCode() {
        // Built from the same string as equals, so equal shortcuts hash alike; changing appId,
        // type or targetType while a shortcut sits in a HashSet or HashMap changes its hash and so
        // where a lookup searches.
        return getUniqueId().hashCode();
    }

    /**
     * Returns the same field as getIsHot, as an int.
     */
    public int isHot() {
        return isHot;
    }

    /** A copy with its own visible setting. */
    @Override
    public Shortcut clone() {
        try {
            // Object.clone copies all fields shallowly; the class is Cloneable, so the exception
            // branch returning null is not reached.
            Shortcut shortcut = (Shortcut) super.clone();
            if (visibleSetting != null) {
                // A null visible setting stays null in the copy.
                shortcut.visibleSetting = visibleSetting.clone();
            }
            return shortcut;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public long getShortCutId() {
        return shortCutId;
    }

    public void setShortCutId(long shortCutId) {
        this.shortCutId = shortCutId;
    }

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

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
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

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public VisibleVo getVisibleSetting() {
        return visibleSetting;
    }

    public void setVisibleSetting(VisibleVo visibleSetting) {
        this.visibleSetting = visibleSetting;
    }

    public int getIsVisibleModified() {
        return isVisibleModified;
    }

    public void setIsVisibleModified(int isVisibleModified) {
        this.isVisibleModified = isVisibleModified;
    }

    public long getGId() {
        return gId;
    }

    public void setGId(long gId) {
        this.gId = gId;
    }

    public boolean getNeedUpdateApp() {
        return needUpdateApp;
    }

    public void setNeedUpdateApp(boolean needUpdateApp) {
        this.needUpdateApp = needUpdateApp;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTokenParam() {
        return tokenParam;
    }

    public void setTokenParam(String tokenParam) {
        this.tokenParam = tokenParam;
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

    public int getXsTag() {
        return xsTag;
    }

    public void setXsTag(int xsTag) {
        this.xsTag = xsTag;
    }
}
