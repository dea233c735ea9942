/*
 * Carries a mail item to be shared (key, sender, subject, body, preview, send time and attached
 * DiskVo images) between Android components as a Parcelable. The public constructor replaces an
 * empty subject or preview with localized placeholder strings. The Parcel constructor restores the
 * stored values unchanged, reading them in the same order writeToParcel writes them. The public
 * constructor does not set images, and they travel as a typed list of DiskVo.
 */
package com.belrebex.base.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.R;
import com.belrebex.component.ApplicationContext;

import java.util.ArrayList;

public class MailShareVO implements Parcelable {

    public String emailKey;
    public String fromName;
    public String fromAddress;
    public String subject;
    public String body;
    public ArrayList<DiskVo> images;
    /**
     * preview and sendTime are final, so each constructor fixes them once.
     */
    public final String preview;
    public final long sendTime;


    public MailShareVO(String emailKey, String fromName, String fromAddress, String body, String subject, String preview, long sendTime) {
        this.emailKey = emailKey;
        this.fromName = fromName;
        this.fromAddress = fromAddress;
        this.body = body;
        this.sendTime = sendTime;
        // A null or empty subject or preview is replaced with the no-subject or no-content
        // resource string.
        this.subject = TextUtils.isEmpty(subject) ? ApplicationContext.getInstance().getString(R.string.general_no_subject) : subject;
        this.preview = TextUtils.isEmpty(preview) ? ApplicationContext.getInstance().getString(R.string.general_no_content) : preview;
    }

    protected MailShareVO(Parcel in) {
        emailKey = in.readString();
        subject = in.readString();
        fromName = in.readString();
        fromAddress = in.readString();
        body = in.readString();
        // createTypedArrayList pairs with writeTypedList and uses DiskVo.CREATOR; a null list
        // written is read back as null.
        images = in.createTypedArrayList(DiskVo.CREATOR);
        preview = in.readString();
        sendTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailKey);
        dest.writeString(subject);
        dest.writeString(fromName);
        dest.writeString(fromAddress);
        dest.writeString(body);
        dest.writeTypedList(images);
        dest.writeString(preview);
        dest.writeLong(sendTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MailShareVO> CREATOR = new Creator<MailShareVO>() {
        @Override
        public MailShareVO createFromParcel(Parcel in) {
            return new MailShareVO(in);
        }

        @Override
        public MailShareVO[] newArray(int size) {
            return new MailShareVO[size];
        }
    };
}
