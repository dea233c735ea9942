/*
 * Holds a birthday card's time text, button text, action and a list of users, and copies them
 * through an Android parcel. The three strings come first, then the user list, with each ImUserVo
 * written and rebuilt through its own Parcelable methods.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Birthday card payload.
 */
public class BirthCardVo implements Parcelable {
    private String time;
    private String btnText;
    private String action;
    /**
     * Each element must be an ImUserVo, because the parcel constructor rebuilds the elements with
     * ImUserVo.CREATOR.
     */
    private List<ImUserVo> users;

    public BirthCardVo() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<ImUserVo> getUsers() {
        return users;
    }

    public void setUsers(List<ImUserVo> users) {
        this.users = users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(btnText);
        dest.writeString(action);
        // writeTypedList writes a count, then each element through its own writeToParcel. A null
        // list is written as the count -1.
        dest.writeTypedList(users);
    }

    public BirthCardVo(Parcel in) {
        time = in.readString();
        btnText = in.readString();
        action = in.readString();
        // Returns null when a null list was written, otherwise a new ArrayList with each user
        // rebuilt by ImUserVo.CREATOR.
        users = in.createTypedArrayList(ImUserVo.CREATOR);
    }

    public static final Parcelable.Creator<BirthCardVo> CREATOR = new Parcelable.Creator<BirthCardVo>() {
        @Override
        public BirthCardVo createFromParcel(Parcel in) {
            return new BirthCardVo(in);
        }
        @Override
        public BirthCardVo[] newArray(int size) {
            return new BirthCardVo[size];
        }
    };
}
