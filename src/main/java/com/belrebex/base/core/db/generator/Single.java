package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "SINGLE".
 */
public class Single {

    private String cid;
    private int maskType;
    private boolean isNotification;
    private String chatBackgroud;

    public Single() {
    }

    public Single(String cid, int maskType, boolean isNotification, String chatBackgroud) {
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

    public int getMaskType() {
        return this.maskType;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }

    public boolean getIsNotification() {
        return this.isNotification;
    }

    public void setIsNotification(boolean isNotification) {
        this.isNotification = isNotification;
    }

    public String getChatBackgroud() {
        return this.chatBackgroud;
    }

    public void setChatBackgroud(String chatBackgroud) {
        this.chatBackgroud = chatBackgroud;
    }

}
