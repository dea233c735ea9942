/*
 * Holds one application message payload as sixteen plain fields with getters and setters and
 * carries it through a Parcel. AppMessageVo builds it from JSON extra data and writes it inside
 * its own parcel right after a presence byte, so this class's parcel layout is also part of
 * AppMessageVo's.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Application (sign) message payload; state 1 marks it handled.
 */
public class AppMsgVo implements Parcelable {
    private String appId;
    private long orgId;
    private int unreadCount;
    private int operType;
    private String title;
    private String content;
    private String action;
    private String source;
    private String icon;
    private String btnText;
    private String btnAction;
    private int count;
    private String image;
    private String userId;
    /**
     * Kept as a long and written with writeLong, so it round-trips without truncation.
     */
    private long announceTime;
    private int state;

    /**
     * Leaves all strings null and all numbers 0, so state reads 0 until it is set.
     */
    public AppMsgVo() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getBtnAction() {
        return btnAction;
    }

    public void setBtnAction(String btnAction) {
        this.btnAction = btnAction;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getAnnounceTime() {
        return announceTime;
    }

    public void setAnnounceTime(long announceTime) {
        this.announceTime = announceTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes the sixteen fields in declaration order, strings with writeString, which accepts
     * null, and numbers as int or long; with no version marker, this order is the whole format.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeLong(orgId);
        dest.writeInt(unreadCount);
        dest.writeInt(operType);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(action);
        dest.writeString(source);
        dest.writeString(icon);
        dest.writeString(btnText);
        dest.writeString(btnAction);
        dest.writeInt(count);
        dest.writeString(image);
        dest.writeString(userId);
        dest.writeLong(announceTime);
        dest.writeInt(state);
    }

    /**
     * Reads the same sequence with matching types: appId string, orgId long, unreadCount and
     * operType ints, seven strings from title to btnAction, count int, image and userId strings,
     * announceTime long, state int. Reading a long where an int was written, or skipping one
     * field, shifts every later value and also misaligns whatever AppMessageVo reads after this
     * payload.
     */
    public AppMsgVo(Parcel in) {
        appId = in.readString();
        orgId = in.readLong();
        unreadCount = in.readInt();
        operType = in.readInt();
        title = in.readString();
        content = in.readString();
        action = in.readString();
        source = in.readString();
        icon = in.readString();
        btnText = in.readString();
        btnAction = in.readString();
        count = in.readInt();
        image = in.readString();
        userId = in.readString();
        announceTime = in.readLong();
        state = in.readInt();
    }

    /**
     * Lets Android rebuild an AppMsgVo, or an array of them, from a parcel; newArray only
     * allocates the array, with every slot null.
     */
    public static final Parcelable.Creator<AppMsgVo> CREATOR = new Parcelable.Creator<AppMsgVo>() {
        @Override
        public AppMsgVo createFromParcel(Parcel in) {
            return new AppMsgVo(in);
        }
        @Override
        public AppMsgVo[] newArray(int size) {
            return new AppMsgVo[size];
        }
    };
}
