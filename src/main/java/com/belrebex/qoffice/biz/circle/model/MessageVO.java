/*
 * Holds one entry of the circle's message notices: its kind, time, a user id and name, a text, an
 * existType number and the related feed. All fields are plain values set through setters. Nothing
 * here checks them or ties them together.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class MessageVO implements Serializable {

    private int type;  //1 点赞
    private long time;
    private String uid;
    private String name;
    private String text;
    private int existType;
    /**
     * Refers to a FeedVO object and is null until setFeedVO is called.
     */
    private FeedVO feedVO;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getExistType() {
        return existType;
    }

    public void setExistType(int existType) {
        this.existType = existType;
    }

    public FeedVO getFeedVO() {
        return feedVO;
    }

    public void setFeedVO(FeedVO feedVO) {
        this.feedVO = feedVO;
    }
}
