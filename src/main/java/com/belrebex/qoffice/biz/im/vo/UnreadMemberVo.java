/*
 * Splits a group message's members into those who have read it and those who have not, and passes
 * both lists through Parcels. Each list is written as a typed list and rebuilt with
 * GroupMemberVo.CREATOR. A null list comes back as null.
 */
package com.belrebex.qoffice.biz.im.vo;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;

/**
 * Members who have read a group message and those who have not.
 */
public class UnreadMemberVo implements Parcelable {
    private List<GroupMemberVo> readList;
    private List<GroupMemberVo> unreadList;

    public UnreadMemberVo() {
    }

    public List<GroupMemberVo> getReadList() {
        return readList;
    }

    public void setReadList(List<GroupMemberVo> readList) {
        this.readList = readList;
    }

    public List<GroupMemberVo> getUnreadList() {
        return unreadList;
    }

    public void setUnreadList(List<GroupMemberVo> unreadList) {
        this.unreadList = unreadList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(readList);
        dest.writeTypedList(unreadList);
    }

    public UnreadMemberVo(Parcel in) {
        // Order matters: the first typed list in the Parcel is readList. Swapping these two lines
        // would swap the two groups.
        readList = in.createTypedArrayList(GroupMemberVo.CREATOR);
        unreadList = in.createTypedArrayList(GroupMemberVo.CREATOR);
    }

    public static final Parcelable.Creator<UnreadMemberVo> CREATOR = new Parcelable.Creator<UnreadMemberVo>() {
        @Override
        public UnreadMemberVo createFromParcel(Parcel in) {
            return new UnreadMemberVo(in);
        }
        @Override
        public UnreadMemberVo[] newArray(int size) {
            return new UnreadMemberVo[size];
        }
    };
}
