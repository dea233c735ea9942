package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Message of a type this version does not know; it keeps only the base fields.
 */
public class UnknowMessageVo extends MessageVo {

    public UnknowMessageVo() {
    }

    public UnknowMessageVo(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<UnknowMessageVo> CREATOR = new Parcelable.Creator<UnknowMessageVo>() {
        @Override
        public UnknowMessageVo createFromParcel(Parcel in) {
            return new UnknowMessageVo(in);
        }
        @Override
        public UnknowMessageVo[] newArray(int size) {
            return new UnknowMessageVo[size];
        }
    };
}
