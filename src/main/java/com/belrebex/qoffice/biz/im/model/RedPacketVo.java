/*
 * Holds a red packet's id, type, title, state, address and user list, and carries them through
 * Android Parcels. writeToParcel and the Parcel constructor must use the same field order (long,
 * int, string, int, parcelable, typed list), or every later field is misread. CREATOR is what the
 * framework calls to rebuild an instance from a Parcel.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Red packet payload; state 1 marks it opened.
 */
public class RedPacketVo implements Parcelable {
    private long packetId;
    private int type;
    private String title;
    private int state;
    private ImAddressVo address;
    private List<ImUserVo> userList;

    public RedPacketVo() {
    }

    public long getPacketId() {
        return packetId;
    }

    public void setPacketId(long packetId) {
        this.packetId = packetId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public ImAddressVo getAddress() {
        return address;
    }

    public void setAddress(ImAddressVo address) {
        this.address = address;
    }

    public List<ImUserVo> getUserList() {
        return userList;
    }

    public void setUserList(List<ImUserVo> userList) {
        this.userList = userList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(packetId);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(state);
        // The address is written with its class name, so a null address comes back as null;
        // reading it back needs ImAddressVo's class loader.
        dest.writeParcelable(address, flags);
        // writeTypedList writes a count and then each element, and a null list is written as count
        // -1.
        dest.writeTypedList(userList);
    }

    public RedPacketVo(Parcel in) {
        packetId = in.readLong();
        type = in.readInt();
        title = in.readString();
        state = in.readInt();
        address = in.readParcelable(ImAddressVo.class.getClassLoader());
        // createTypedArrayList rebuilds each user through ImUserVo.CREATOR and returns null when
        // the count read is -1, so a null userList stays null.
        userList = in.createTypedArrayList(ImUserVo.CREATOR);
    }

    public static final Parcelable.Creator<RedPacketVo> CREATOR = new Parcelable.Creator<RedPacketVo>() {
        @Override
        public RedPacketVo createFromParcel(Parcel in) {
            return new RedPacketVo(in);
        }
        @Override
        public RedPacketVo[] newArray(int size) {
            return new RedPacketVo[size];
        }
    };
}
