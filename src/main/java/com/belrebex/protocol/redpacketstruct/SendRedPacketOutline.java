/*
 * Holds eight scalar values of one red-packet summary and serializes them through PackData as a
 * fixed eight-field record. packData writes the count 8, then a tag and a value for each field in
 * the order of names(). unpackData reads that exact sequence back, so names(), size, packData and
 * unpackData must change together whenever a field is added or moved. size returns the byte count
 * that packData produces, so a buffer can be sized before packing.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SendRedPacketOutline implements PackStruct {
    protected long    id_;
    protected int     type_;
    protected long    money_;
    protected int     count_;
    protected int     getCount_;
    protected long    sendTime_;
    protected int     status_;
    /**
     * The only boolean field, and the only one that has no getSize term in size().
     */
    protected boolean isDup_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(8);
        names.add("id");
        names.add("type");
        names.add("money");
        names.add("count");
        names.add("getCount");
        names.add("sendTime");
        names.add("status");
        names.add("isDup");
        return names;
    }

    public long getId() {
        return id_;
    }

    public void setId(long inId) {
        id_ = inId;
    }

    public int getType() {
        return type_;
    }

    public void setType(int inType) {
        type_ = inType;
    }

    public long getMoney() {
        return money_;
    }

    public void setMoney(long inMoney) {
        money_ = inMoney;
    }

    public int getCount() {
        return count_;
    }

    public void setCount(int inCount) {
        count_ = inCount;
    }

    public int getGetCount() {
        return getCount_;
    }

    public void setGetCount(int inGetCount) {
        getCount_ = inGetCount;
    }

    public long getSendTime() {
        return sendTime_;
    }

    public void setSendTime(long inSendTime) {
        sendTime_ = inSendTime;
    }

    public int getStatus() {
        return status_;
    }

    public void setStatus(int inStatus) {
        status_ = inStatus;
    }

    public boolean getIsDup() {
        return isDup_;
    }

    public void setIsDup(boolean inIsDup) {
        isDup_ = inIsDup;
    }

    @Override
    public int size() {
        // 10 is the nine packByte writes (the count plus eight tags) plus 1 for isDup_, since it
        // is the only field not passed through getSize.
        return 10
                + PackData.getSize(id_)
                + PackData.getSize(type_)
                + PackData.getSize(money_)
                + PackData.getSize(count_)
                + PackData.getSize(getCount_)
                + PackData.getSize(sendTime_)
                + PackData.getSize(status_);
    }

    @Override
    public void packData(PackData packer) {
        // The first byte is the field count; unpackData rejects anything below 8, so every field
        // here is mandatory for a reader.
        packer.packByte((byte) 8);
        packer.packByte((byte) 2);
        packer.packLong(id_);

        packer.packByte((byte) 2);
        packer.packInt(type_);

        packer.packByte((byte) 2);
        packer.packLong(money_);

        packer.packByte((byte) 2);
        packer.packInt(count_);

        packer.packByte((byte) 2);
        packer.packInt(getCount_);

        packer.packByte((byte) 2);
        packer.packLong(sendTime_);

        packer.packByte((byte) 2);
        packer.packInt(status_);

        // The boolean uses a different tag from the int and long fields, and unpackData checks for
        // that same tag before unpackBool.
        packer.packByte((byte) 1);
        packer.packBool(isDup_);

    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        int fieldCount = packer.unpackByte();

        // A record with fewer than 8 fields is a length error rather than being filled with
        // defaults, unlike the trailing fields of SubRedPacketDetail.
        if (fieldCount < 8) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        // Each field's tag is checked before its value is read; a mismatch throws code 5 and
        // leaves the fields read so far already overwritten.
        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // id, type, money, count, getCount, sendTime and status all share one tag even though some
        // are long and some int, so only the position of a read fixes its width.
        id_ = packer.unpackLong();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        type_ = packer.unpackInt();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        money_ = packer.unpackLong();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        count_ = packer.unpackInt();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        getCount_ = packer.unpackInt();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        sendTime_ = packer.unpackLong();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        status_ = packer.unpackInt();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 1)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        isDup_ = packer.unpackBool();

        // Fields past the eighth are not stored, but peekField still consumes them so the next
        // read starts after this record.
        for (int i = 8; i < fieldCount; i++) {
            packer.peekField();
        }
    }
}
