/*
 * Carries one group member between three forms: the database row GroupMember, the network
 * GroupUser record and an Android parcel. setFromDb and setFromNet fill the object and return it
 * so calls can be chained, and getFromDb builds a fresh row. The parcel pair writes and reads the
 * same seven fields in the same order. None of these paths copy the selection flag isCheck or the
 * fields phone and firstPinyin.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrebex.base.core.db.generator.GroupMember;
import com.belrebex.component.util.pinyin.PinyinSearchUtil;
import com.belrebex.protocol.groupstruct.GroupUser;

public class GroupMemberVo implements Parcelable {

    public long   cid;
    public String uid;
    public String name;
    public String phone;
    public String firstPinyin;
    public String pinyin;
    /**
     * Travels only through the parcel; the database and network conversions leave it unchanged.
     */
    public boolean isRead;
    public boolean isCheck;
    public  boolean isActive; // true 有效 false 无效
    public boolean isGag;


    public GroupMemberVo() {

    }

    /**
     * Copies cid, uid, name, isActive, pinyin and isGag; fields the row lacks, like isRead, keep
     * their current values.
     */
    public GroupMemberVo setFromDb(GroupMember m) {
        this.cid = m.getCid();
        this.uid = m.getUid();
        this.name = m.getUserName();
        this.isActive = m.getIsActive();
        this.pinyin = m.getPinyin();
        this.isGag = m.getIsGag();
        return this;
    }

    public GroupMember getFromDb() {
        GroupMember m = new GroupMember();
        m.setCid(cid);
        m.setUid(uid);
        m.setUserName(name);
        m.setIsActive(isActive);
        m.setPinyin(pinyin);
        m.setIsGag(isGag);
        return m;
    }

    /**
     * Unlike the database path, this computes pinyin from the member name instead of taking it
     * from the source.
     */
    public GroupMemberVo setFromNet(long cid, GroupUser user) {
        this.cid = cid;
        this.uid = user.getUserId();
        this.name = user.getUserName();
        this.isActive = user.getIsActivate();
        this.pinyin = PinyinSearchUtil.getPinyin(name);
        this.isGag = user.getIsGag();
        return this;
    }

    /**
     * Private because instances are rebuilt only through CREATOR. Reads must follow the write
     * order in writeToParcel.
     */
    private GroupMemberVo(Parcel in) {
        this.cid = in.readLong();
        this.uid = in.readString();
        this.name = in.readString();
        this.isRead = in.readInt() == 1;
        this.isActive = in.readInt() == 1;
        this.pinyin = in.readString();
        this.isGag = in.readInt()==1;
    }

    public static final Creator<GroupMemberVo> CREATOR = new Creator<GroupMemberVo>() {
        @Override
        public GroupMemberVo createFromParcel(Parcel in) {
            return new GroupMemberVo(in);
        }

        @Override
        public GroupMemberVo[] newArray(int size) {
            return new GroupMemberVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the private constructor reads back.
        dest.writeLong(this.cid);
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeInt(this.isRead?1:0);
        dest.writeInt(this.isActive?1:0);
        dest.writeString(this.pinyin);
        dest.writeInt(this.isGag?1:0);

    }

    public boolean getCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
