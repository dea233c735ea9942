/*
 * Holds one meeting invitation and converts it to and from the PackData wire form. packData writes
 * a field-count byte first. Then, for each of the nine fields, it writes a type tag byte followed
 * by the value, and nested records write themselves through their own packData. unpackData reads
 * the same tags and values in the same order and checks each tag before reading its value. size
 * has to predict exactly what packData writes. names gives the field names in that same wire
 * order.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.CreateUser;

import java.util.ArrayList;

/**
 * 会议邀请信息
 */
public class MeetingInviteInfo implements PackStruct {
    /**
     * Nested records start as fresh instances and strings start empty, so a new object can be
     * sized and packed without any setup. size and packData call into creator_, detail_, minutes_
     * and cancelInfo_ directly, so none of these four may be set to null.
     */
    protected CreateUser creator_ = new CreateUser();
    protected int status_;
    protected MeetingInviteDetail detail_ = new MeetingInviteDetail();
    protected boolean isSign_;
    protected int signType_;
    protected String signCode_ = "";
    protected String signQRCode_ = "";
    protected MeetingMinutes minutes_ = new MeetingMinutes();
    protected MeetingCancelInfo cancelInfo_ = new MeetingCancelInfo();

    /**
     * Builds a new list on each call. The names are in the exact order that packData writes and
     * unpackData reads, so keep all three in step when a field is added or moved.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(9);
        fields.add("creator");
        fields.add("status");
        fields.add("detail");
        fields.add("isSign");
        fields.add("signType");
        fields.add("signCode");
        fields.add("signQRCode");
        fields.add("minutes");
        fields.add("cancelInfo");
        return fields;
    }

    public CreateUser getCreator() {
        return creator_;
    }

    public void setCreator(CreateUser creator) {
        this.creator_ = creator;
    }

    public int getStatus() {
        return status_;
    }

    public void setStatus(int status) {
        this.status_ = status;
    }

    public MeetingInviteDetail getDetail() {
        return detail_;
    }

    public void setDetail(MeetingInviteDetail detail) {
        this.detail_ = detail;
    }

    public boolean getIsSign() {
        return isSign_;
    }

    public void setIsSign(boolean isSign) {
        this.isSign_ = isSign;
    }

    public int getSignType() {
        return signType_;
    }

    public void setSignType(int signType) {
        this.signType_ = signType;
    }

    public String getSignCode() {
        return signCode_;
    }

    public void setSignCode(String signCode) {
        this.signCode_ = signCode;
    }

    public String getSignQRCode() {
        return signQRCode_;
    }

    public void setSignQRCode(String signQRCode) {
        this.signQRCode_ = signQRCode;
    }

    public MeetingMinutes getMinutes() {
        return minutes_;
    }

    public void setMinutes(MeetingMinutes minutes) {
        this.minutes_ = minutes;
    }

    public MeetingCancelInfo getCancelInfo() {
        return cancelInfo_;
    }

    public void setCancelInfo(MeetingCancelInfo cancelInfo) {
        this.cancelInfo_ = cancelInfo;
    }

    public int size() {
        // The base of 10 is the leading count byte plus one tag byte for each of the nine fields.
        // Each term after it must match what packData writes for the same field.
        int len = 10;
        len += creator_.size();
        len += PackData.getSize(status_);
        len += detail_.size();
        len += PackData.getSize(isSign_);
        len += PackData.getSize(signType_);
        len += PackData.getSize(signCode_);
        len += PackData.getSize(signQRCode_);
        len += minutes_.size();
        len += cancelInfo_.size();
        return len;
    }

    public void packData(PackData data) {
        // The field count goes first, so a reader that knows fewer fields can step over the rest.
        // Tag 6 marks a nested struct, 2 an int, 1 a bool and 3 a string. Each tag must come just
        // before its value, in the same order unpackData expects.
        data.packByte((byte) 9);
        data.packByte((byte) 6);
        creator_.packData(data);
        data.packByte((byte) 2);
        data.packInt(status_);
        data.packByte((byte) 6);
        detail_.packData(data);
        data.packByte((byte) 1);
        data.packBool(isSign_);
        data.packByte((byte) 2);
        data.packInt(signType_);
        data.packByte((byte) 3);
        data.packString(signCode_);
        data.packByte((byte) 3);
        data.packString(signQRCode_);
        data.packByte((byte) 6);
        minutes_.packData(data);
        data.packByte((byte) 6);
        cancelInfo_.packData(data);
    }

    public void unpackData(PackData data) throws PackException {
        // A header below nine means the record lacks known fields, so decoding stops with error
        // code 3. Nothing has been assigned at this point.
        int fields = data.unpackByte();
        if (fields < 9) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // creator:CreateUser
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The nested record is decoded into a fresh object and assigned only after its unpackData
        // returns, so a failure inside it leaves creator_ as it was. Fields already read earlier
        // in this method stay overwritten, though, so a failed call can leave the object partly
        // updated.
        CreateUser item1 = new CreateUser();
        item1.unpackData(data);
        creator_ = item1;
        // status:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // A tag mismatch anywhere in this sequence throws code 5 before the value is read, so each
        // tag check must stay paired with the read that follows it.
        status_ = data.unpackInt();
        // detail:MeetingInviteDetail
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        MeetingInviteDetail item2 = new MeetingInviteDetail();
        item2.unpackData(data);
        detail_ = item2;
        // isSign:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isSign_ = data.unpackBool();
        // signType:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signType_ = data.unpackInt();
        // signCode:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signCode_ = data.unpackString();
        // signQRCode:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signQRCode_ = data.unpackString();
        // minutes:MeetingMinutes
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        MeetingMinutes item3 = new MeetingMinutes();
        item3.unpackData(data);
        minutes_ = item3;
        // cancelInfo:MeetingCancelInfo
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        MeetingCancelInfo item4 = new MeetingCancelInfo();
        item4.unpackData(data);
        cancelInfo_ = item4;
        // Calls peekField once for each field beyond the nine handled here. For example, a header
        // of 11 gives two calls, so a record from a sender with more fields still decodes.
        for (int i = 9; i < fields; i++) {
            data.peekField();
        }
    }
}
