/*
 * Holds one group invitation and carries it across a Parcel; AddGroupMessageVo also fills it from
 * JSON extra data and writes it inside its own parcel.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Invitation to join a group: the group, who invited and whether it was handled (state 1).
 */
public class AddGroupVo implements Parcelable {
    private long groupId;
    private String groupName;
    private String optName;
    private String optUid;
    private String title;
    private int state;

    /**
     * Leaves every field at its default: null strings, groupId 0 and state 0.
     */
    public AddGroupVo() {
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    public String getOptUid() {
        return optUid;
    }

    public void setOptUid(String optUid) {
        this.optUid = optUid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes groupId, four strings and state in a fixed order with no version or length marker, so
     * adding or moving a field means changing this and the Parcel constructor together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(groupId);
        dest.writeString(groupName);
        dest.writeString(optName);
        dest.writeString(optUid);
        dest.writeString(title);
        dest.writeInt(state);
    }

    /**
     * Also called straight from AddGroupMessageVo's parcel constructor after its presence byte, so
     * it must read exactly what writeToParcel wrote or every read after it shifts.
     */
    public AddGroupVo(Parcel in) {
        groupId = in.readLong();
        groupName = in.readString();
        optName = in.readString();
        optUid = in.readString();
        title = in.readString();
        state = in.readInt();
    }

    public static final Parcelable.Creator<AddGroupVo> CREATOR = new Parcelable.Creator<AddGroupVo>() {
        @Override
        public AddGroupVo createFromParcel(Parcel in) {
            return new AddGroupVo(in);
        }
        @Override
        public AddGroupVo[] newArray(int size) {
            return new AddGroupVo[size];
        }
    };
}
