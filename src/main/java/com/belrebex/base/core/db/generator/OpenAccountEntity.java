/*
 * Plain data holder for one row of OPEN_ACCOUNT_ENTITY, keyed by the string openId.
 * OpenAccountEntityDao fills it through the thirteen-argument constructor or the setters and reads
 * it back through the getters. The String fields may be null and are stored as NULL. type,
 * updateTime, isMute and function are primitives that default to 0 or false when left unset, and
 * they map to NOT NULL columns.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "OPEN_ACCOUNT_ENTITY".
 */
public class OpenAccountEntity {

    /**
     * Primary key; the caller must set it before an insert, because the table declares OPEN_ID NOT
     * NULL and no code here generates a value.
     */
    private String openId;
    private String name;
    private String logoUrl;
    /**
     * type and function are stored in INTEGER NOT NULL columns, so an entity that never sets them
     * is written with 0 rather than NULL.
     */
    private int type;
    private long updateTime;
    private String introduce;
    private String owner;
    private String serviceTelephone;
    private String pinyin;
    private boolean isMute;
    private String address;
    private int function;
    private String menus;

    public OpenAccountEntity() {
    }

    /**
     * The parameter order matches column indexes 0 to 12, and the DAO passes cursor values by
     * position; reordering parameters of the same type, such as name and logoUrl, would swap
     * fields without a compile error.
     */
    public OpenAccountEntity(String openId, String name, String logoUrl, int type, long updateTime, String introduce, String owner, String serviceTelephone, String pinyin, boolean isMute, String address, int function, String menus) {
        this.openId = openId;
        this.name = name;
        this.logoUrl = logoUrl;
        this.type = type;
        this.updateTime = updateTime;
        this.introduce = introduce;
        this.owner = owner;
        this.serviceTelephone = serviceTelephone;
        this.pinyin = pinyin;
        this.isMute = isMute;
        this.address = address;
        this.function = function;
        this.menus = menus;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getServiceTelephone() {
        return this.serviceTelephone;
    }

    public void setServiceTelephone(String serviceTelephone) {
        this.serviceTelephone = serviceTelephone;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * The DAO calls this getter when binding IS_MUTE, writing true as 1 and false as 0.
     */
    public boolean getIsMute() {
        return this.isMute;
    }

    public void setIsMute(boolean isMute) {
        this.isMute = isMute;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFunction() {
        return this.function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    public String getMenus() {
        return this.menus;
    }

    public void setMenus(String menus) {
        this.menus = menus;
    }

}
