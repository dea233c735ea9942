/*
 * Holds an approval payload: an organisation id, two text fields, an action string and a state. It
 * copies them through an Android parcel field by field. writeToParcel and the parcel constructor
 * must keep the same order and types (a long, three strings, then an int), because a parcel
 * records no field names.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Approval message payload; state 1 marks it handled.
 */
public class ApproveVo implements Parcelable {
    private long orgId;
    private String applyDesc;
    private String applyReasonV2;
    private String action;
    /**
     * A plain int, so it reads as 0 when the JSON leaves it out or when the object is built with
     * the no-argument constructor.
     */
    private int state;

    public ApproveVo() {
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public String getApplyReasonV2() {
        return applyReasonV2;
    }

    public void setApplyReasonV2(String applyReasonV2) {
        this.applyReasonV2 = applyReasonV2;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the strings may be null; writeString and readString carry null through the parcel
        // unchanged.
        dest.writeLong(orgId);
        dest.writeString(applyDesc);
        dest.writeString(applyReasonV2);
        dest.writeString(action);
        dest.writeInt(state);
    }

    public ApproveVo(Parcel in) {
        // Reads in exactly the order writeToParcel writes. A new field has to be added at the same
        // position in both methods.
        orgId = in.readLong();
        applyDesc = in.readString();
        applyReasonV2 = in.readString();
        action = in.readString();
        state = in.readInt();
    }

    /**
     * Android finds this static field by name when it rebuilds the object from a parcel.
     * ApproveMessageVo calls the parcel constructor directly instead.
     */
    public static final Parcelable.Creator<ApproveVo> CREATOR = new Parcelable.Creator<ApproveVo>() {
        @Override
        public ApproveVo createFromParcel(Parcel in) {
            return new ApproveVo(in);
        }
        @Override
        public ApproveVo[] newArray(int size) {
            return new ApproveVo[size];
        }
    };
}
