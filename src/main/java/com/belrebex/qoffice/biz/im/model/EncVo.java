/*
 * Value holder for orgId, key, msgType and the content and extraData byte arrays, parsed from JSON
 * by EncMessageVo and parceled field by field.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EncVo  implements Parcelable {

    private long orgId;
    private int key;
    private int msgType;
    private byte[] content;
    private byte[] extraData;

    public EncVo() {
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * Returns the stored array itself, so writes through it change this object.
     */
    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(orgId);
        dest.writeInt(key);
        dest.writeInt(msgType);
        dest.writeByteArray(content);
        dest.writeByteArray(extraData);
    }

    public EncVo(Parcel in) {
        orgId = in.readLong();
        key = in.readInt();
        msgType = in.readInt();
        content = in.createByteArray();
        extraData = in.createByteArray();
    }

    public static final Parcelable.Creator<EncVo> CREATOR = new Parcelable.Creator<EncVo>() {
        @Override
        public EncVo createFromParcel(Parcel in) {
            return new EncVo(in);
        }

        @Override
        public EncVo[] newArray(int size) {
            return new EncVo[size];
        }
    };
}
