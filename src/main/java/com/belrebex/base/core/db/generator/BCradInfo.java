/*
 * Holds one BCRAD_INFO row as a mutable bean. BCradInfoDao builds instances through the full
 * constructor when reading, and calls the getters when binding values for a write.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "BCRAD_INFO".
 */
public class BCradInfo {

    /**
     * Null until the row is inserted. BCradInfoDao leaves a null id unbound so SQLite assigns a
     * row id, and updateKeyAfterInsert then writes that id back here.
     */
    private Long id;
    private String userId;
    private String uuId;
    private String address;
    private String date;
    /**
     * Boxed, so a missing group round-trips as SQL NULL rather than 0.
     */
    private Long groupId;
    /**
     * Primitive, so it defaults to false and is stored as 1 or 0 in a NOT NULL column.
     */
    private boolean hasReaded;
    private String status;
    private String ecid;
    private String account;
    private String picPath;

    /**
     * Leaves every reference field null and hasReaded false.
     */
    public BCradInfo() {
    }

    /**
     * Parameters follow the table's column order, and BCradInfoDao passes cursor values to them by
     * position. Reordering any two String parameters would silently swap their data.
     */
    public BCradInfo(Long id, String userId, String uuId, String address, String date, Long groupId, boolean hasReaded, String status, String ecid, String account, String picPath) {
        this.id = id;
        this.userId = userId;
        this.uuId = uuId;
        this.address = address;
        this.date = date;
        this.groupId = groupId;
        this.hasReaded = hasReaded;
        this.status = status;
        this.ecid = ecid;
        this.account = account;
        this.picPath = picPath;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuId() {
        return this.uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public boolean getHasReaded() {
        return this.hasReaded;
    }

    public void setHasReaded(boolean hasReaded) {
        this.hasReaded = hasReaded;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEcid() {
        return this.ecid;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

}
