/*
 * Holds one row of the function table in private fields with direct getters and setters and no
 * checks or computed values. id is boxed and may be null, while every int and long field defaults
 * to 0.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "FUNCTION_ENTITY".
 */
public class FunctionEntity {

    private Long id;
    private String appName;
    private String iconUrl;
    private String action;
    /**
     * An int, while id and orgId are longs, so values above Integer.MAX_VALUE (2147483647) cannot
     * be stored here.
     */
    private int appId;
    private int type;
    private String spell;
    private String simpleSpell;
    private String smallApp;
    private long orgId;
    private int markType;

    public FunctionEntity() {
    }

    /**
     * Takes arguments in field order. appName, iconUrl and action are three Strings in a row,
     * appId and type are two ints, and spell, simpleSpell and smallApp are three more Strings. A
     * mistaken order compiles and puts text in the wrong column.
     */
    public FunctionEntity(Long id, String appName, String iconUrl, String action, int appId, int type, String spell, String simpleSpell, String smallApp, long orgId, int markType) {
        this.id = id;
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.action = action;
        this.appId = appId;
        this.type = type;
        this.spell = spell;
        this.simpleSpell = simpleSpell;
        this.smallApp = smallApp;
        this.orgId = orgId;
        this.markType = markType;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getAppId() {
        return this.appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSpell() {
        return this.spell;
    }

    /**
     * Sets spell alone; simpleSpell is stored independently and is not derived from it, so a
     * caller that wants both to agree must set both.
     */
    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getSimpleSpell() {
        return this.simpleSpell;
    }

    public void setSimpleSpell(String simpleSpell) {
        this.simpleSpell = simpleSpell;
    }

    public String getSmallApp() {
        return this.smallApp;
    }

    public void setSmallApp(String smallApp) {
        this.smallApp = smallApp;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getMarkType() {
        return this.markType;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

}
