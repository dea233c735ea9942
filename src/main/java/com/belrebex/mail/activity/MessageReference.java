/*
 * Identifies a stored message by account UUID, folder name and uid, with an optional Flag, and
 * passes it through an Android Parcel. All four fields are final, so a changed flag needs a new
 * object. writeToParcel and CREATOR must keep the same four strings in the same order. The flag
 * travels as its enum name, and a null flag stays null both ways.
 */
package com.belrebex.mail.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fsck.k9.mail.Flag;

/**
 * Points at one stored message by account, folder and uid, with the flag the message gets once
 * the answer or forward is sent.
 */
public class MessageReference implements Parcelable {
    private final String accountUuid;
    private final String folderName;
    private final String uid;
    private final Flag flag;

    public MessageReference(String accountUuid, String folderName, String uid, Flag flag) {
        this.accountUuid = accountUuid;
        this.folderName = folderName;
        this.uid = uid;
        this.flag = flag;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getUid() {
        return uid;
    }

    public Flag getFlag() {
        return flag;
    }

    /**
     * Gives a copy with the other three fields kept, and the original object is left unchanged.
     */
    public MessageReference withModifiedFlag(Flag newFlag) {
        return new MessageReference(accountUuid, folderName, uid, newFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountUuid);
        dest.writeString(folderName);
        dest.writeString(uid);
        // A null flag is written as a null string, so createFromParcel can tell it apart and
        // rebuild null instead of calling valueOf.
        dest.writeString(flag == null ? null : flag.name());
    }

    public static final Creator<MessageReference> CREATOR = new Creator<MessageReference>() {
        @Override
        public MessageReference createFromParcel(Parcel source) {
            // The reads must follow the write order exactly: account, folder, uid, then flag.
            String account = source.readString();
            String folder = source.readString();
            String uid = source.readString();
            String flag = source.readString();
            // A flag string that names no Flag constant makes Flag.valueOf throw
            // IllegalArgumentException.
            return new MessageReference(account, folder, uid, flag == null ? null : Flag.valueOf(flag));
        }

        @Override
        public MessageReference[] newArray(int size) {
            return new MessageReference[size];
        }
    };
}
