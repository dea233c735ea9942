/*
 * Holds the five values that identify a booking slot and encodes them as a fixed five-field
 * PackData record. packData() always writes a count of 5 and then each field as a type tag plus
 * value, and size() sums exactly those bytes. unpackData() accepts any count of at least five,
 * reads the five fields in order with tag checks and passes over the rest.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BookingParam implements PackStruct {
    protected long bid_;
    protected long roomId_;
    /**
     * Starts null because it has no initializer; packData() passes it to packString() unchanged.
     */
    protected String roomName_;
    protected long beginTime_;
    protected long endTime_;

    public static ArrayList<String> names() {
        ArrayList<String> ts = new ArrayList<String>(5);
        ts.add("bid");
        ts.add("roomId");
        ts.add("roomName");
        ts.add("beginTime");
        ts.add("endTime");
        return ts;
    }

    public long getBid() {
        return this.bid_;
    }

    public void setBid(long bid) {
        this.bid_ = bid;
    }

    public long getRoomId() {
        return this.roomId_;
    }

    public void setRoomId(long roomId) {
        this.roomId_ = roomId;
    }

    public String getRoomName() {
        return this.roomName_;
    }

    public void setRoomName(String roomName) {
        this.roomName_ = roomName;
    }

    public long getBeginTime() {
        return this.beginTime_;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime_ = beginTime;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public void setEndTime(long endTime) {
        this.endTime_ = endTime;
    }

    public BookingParam() {
    }

    public int size() {
        // The constant 6 is the count byte plus one tag byte per field; the rest is each value's
        // encoded size as PackData computes it.
        return 6 + PackData.getSize(this.bid_) + PackData.getSize(this.roomId_) + PackData.getSize(this.roomName_) + PackData.getSize(this.beginTime_) + PackData.getSize(this.endTime_);
    }

    public void packData(PackData pack) {
        // There is no trimming here: every record carries all five fields, so data written by this
        // method always passes the reader's count check.
        pack.packByte((byte)5);
        pack.packByte((byte)2);
        pack.packLong(this.bid_);
        pack.packByte((byte)2);
        pack.packLong(this.roomId_);
        pack.packByte((byte)3);
        pack.packString(this.roomName_);
        pack.packByte((byte)2);
        pack.packLong(this.beginTime_);
        pack.packByte((byte)2);
        pack.packLong(this.endTime_);
    }

    /**
     * A count below 5 throws error code 3; a tag that fails matchType throws code 5 and leaves the
     * earlier fields already set.
     */
    public void unpackData(PackData pack) throws PackException {
        byte fieldCount = 5;
        byte fields = pack.unpackByte();
        if(fields < fieldCount) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.bid_ = pack.unpackLong();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.roomId_ = pack.unpackLong();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.roomName_ = pack.unpackString();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.beginTime_ = pack.unpackLong();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.endTime_ = pack.unpackLong();

            // Skip fields from newer protocol versions
            for(byte i = fieldCount; i < fields; ++i) {
                // Runs fields minus 5 times, so a count of 7 passes over two trailing fields.
                pack.peekField();
            }

        }
    }
}
