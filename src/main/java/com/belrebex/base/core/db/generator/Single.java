/*
 * Holds one row of the SINGLE table as a plain object. SingleDao fills it from cursor rows and
 * reads it back through the getters when it binds statements. Every field is a wrapper or a
 * String, so a NULL column is carried as null.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "SINGLE".
 */
public class Single {

    /**
     * This is the primary key. SingleDao's getKey returns it and hasKey tests it, and on insert
     * SingleDao keeps it as the row key.
     */
    private String cid;
    private Integer maskType;
    private Boolean isNotification;
    private String chatBackgroud;

    public Single() {
    }

    public Single(String cid, Integer maskType, Boolean isNotification, String chatBackgroud) {
        this.cid = cid;
        this.maskType = maskType;
        this.isNotification = isNotification;
        this.chatBackgroud = chatBackgroud;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public Integer getMaskType() {
        return this.maskType;
    }

    public void setMaskType(Integer maskType) {
        this.maskType = maskType;
    }

    public Boolean getIsNotification() {
        return this.isNotification;
    }

    public void setIsNotification(Boolean isNotification) {
        this.isNotification = isNotification;
    }

    public String getChatBackgroud() {
        return this.chatBackgroud;
    }

    public void setChatBackgroud(String chatBackgroud) {
        this.chatBackgroud = chatBackgroud;
    }

}
