/*
 * Holds four mail identifiers (subject, account, uid and folder) and carries them between Android
 * components as a Parcelable, or builds them from JSON. The parcel constructor and writeToParcel
 * must handle the fields in the same order. CREATOR is what Android uses to rebuild instances from
 * a parcel.
 */
package com.belrebex.mail.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.belrebex.component.util.Jsons;

import java.lang.reflect.Type;

public class ScheduleAttach implements Parcelable {

    public String mailAccount;
    public String subject;
    public String uid;
    public String folder;

    /**
     * The parameter order differs from the field declaration order: subject comes first, then
     * mailAccount.
     */
    public ScheduleAttach(String subject, String mailAccount, String uid, String folder) {
        this.mailAccount = mailAccount;
        this.subject = subject;
        this.uid = uid;
        this.folder = folder;
    }

    /**
     * Reads happen in exactly the order writeToParcel writes, so swapping two reads would silently
     * put one string into another field.
     */
    protected ScheduleAttach(Parcel in) {
        subject = in.readString();
        mailAccount = in.readString();
        uid = in.readString();
        folder = in.readString();
    }

    public static final Creator<ScheduleAttach> CREATOR = new Creator<ScheduleAttach>() {
        @Override
        public ScheduleAttach createFromParcel(Parcel in) {
            return new ScheduleAttach(in);
        }

        @Override
        public ScheduleAttach[] newArray(int size) {
            return new ScheduleAttach[size];
        }
    };

    /**
     * Passes a Gson TypeToken for this class to Jsons.fromJson and casts the result.
     */
    public static ScheduleAttach fromJson(String json) {
        Type type = new TypeToken<ScheduleAttach>() {
        }.getType();
        return (ScheduleAttach) Jsons.fromJson(json, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject);
        dest.writeString(mailAccount);
        dest.writeString(uid);
        dest.writeString(folder);
    }
}
