/*
 * Carries the changes to an existing booking and encodes them in the same tagged, field-counted
 * PackData layout as the full booking record. The five leading fields, bid_ through approveId_,
 * are always written. size() and packData() both trim the three trailing int and long fields from
 * the end while those fields hold their defaults, and the two must use the same chain to agree on
 * length. unpackData() requires at least five fields, checks each tag and skips anything past the
 * eight it knows.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BookingModifyInfo implements PackStruct {
    protected long bid_ = 0;
    protected long roomId_ = 0;
    protected long beginTime_ = 0;
    protected long endTime_ = 0;
    /**
     * Unlike the other fields, this one has no initializer, so it starts null; it is always
     * written because it is one of the five leading fields.
     */
    protected String approveId_;
    /**
     * This field and the two below form the optional tail; the trimming treats -1, 0 and 0 as
     * absent.
     */
    protected int approveStatus_ = -1;
    protected long roomWorkId_ = 0;
    protected int roomWorkType_ = 0;

    public static ArrayList<String> names() {
        ArrayList<String> ts = new ArrayList<String>(8);
        ts.add("bid");
        ts.add("roomId");
        ts.add("beginTime");
        ts.add("endTime");
        ts.add("approveId");
        ts.add("approveStatus");
        ts.add("roomWorkId");
        ts.add("roomWorkType");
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

    public String getApproveId() {
        return this.approveId_;
    }

    public void setApproveId(String approveId) {
        this.approveId_ = approveId;
    }

    public int getApproveStatus() {
        return this.approveStatus_;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus_ = approveStatus;
    }

    public long getRoomWorkId() {
        return this.roomWorkId_;
    }

    public void setRoomWorkId(long roomWorkId) {
        this.roomWorkId_ = roomWorkId;
    }

    public int getRoomWorkType() {
        return this.roomWorkType_;
    }

    public void setRoomWorkType(int roomWorkType) {
        this.roomWorkType_ = roomWorkType;
    }

    public BookingModifyInfo() {
    }

    /**
     * Recomputes the same trailing count as packData() before summing, so the two never disagree
     * on length.
     */
    public int size() {
        // Trailing optional fields still at their defaults are left out
        byte fields = 8;
        if(this.roomWorkType_ == 0) {
            --fields;
            if(this.roomWorkId_ == 0L) {
                --fields;
                // The count therefore stays between 5 and 8; for example, roomWorkId_ set to 42
                // with roomWorkType_ at 0 stops at 7, so approveStatus_ is still written even when
                // it is -1.
                if(this.approveStatus_ == -1) {
                    --fields;
                }
            }
        }

        // The constant 6 is the count byte plus one tag byte for each of the five always-written
        // fields; each optional field then adds one tag byte and its value size.
        int size = 6 + PackData.getSize(this.bid_) + PackData.getSize(this.roomId_) + PackData.getSize(this.beginTime_) + PackData.getSize(this.endTime_) + PackData.getSize(this.approveId_);
        if(fields != 5) {
            ++size;
            size += PackData.getSize(this.approveStatus_);
            if(fields != 6) {
                ++size;
                size += PackData.getSize(this.roomWorkId_);
                if(fields != 7) {
                    ++size;
                    size += PackData.getSize(this.roomWorkType_);
                }
            }
        }

        return size;
    }

    public void packData(PackData pack) {
        byte fields = 8;
        if(this.roomWorkType_ == 0) {
            --fields;
            if(this.roomWorkId_ == 0L) {
                --fields;
                if(this.approveStatus_ == -1) {
                    --fields;
                }
            }
        }

        // Writes the count, then each field as a tag byte followed by its value: tag 2 before the
        // long and int values and tag 3 before the string.
        pack.packByte(fields);
        pack.packByte((byte)2);
        pack.packLong(this.bid_);
        pack.packByte((byte)2);
        pack.packLong(this.roomId_);
        pack.packByte((byte)2);
        pack.packLong(this.beginTime_);
        pack.packByte((byte)2);
        pack.packLong(this.endTime_);
        pack.packByte((byte)3);
        pack.packString(this.approveId_);
        if(fields != 5) {
            pack.packByte((byte)2);
            pack.packInt(this.approveStatus_);
            if(fields != 6) {
                pack.packByte((byte)2);
                pack.packLong(this.roomWorkId_);
                if(fields != 7) {
                    pack.packByte((byte)2);
                    pack.packInt(this.roomWorkType_);
                }
            }
        }

    }

    /**
     * Fields past the incoming count keep their current values; a count under 5 throws error code
     * 3, and a wrong tag throws code 5 with the earlier fields already assigned.
     */
    public void unpackData(PackData pack) throws PackException {
        byte fields = pack.unpackByte();
        if(fields < 5) {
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
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.beginTime_ = pack.unpackLong();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.endTime_ = pack.unpackLong();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.approveId_ = pack.unpackString();
            // Number of fields known here; the final loop passes over any that the sender wrote
            // beyond it.
            byte i = 8;
            if(fields >= 6) {
                if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                this.approveStatus_ = pack.unpackInt();
                if(fields >= 7) {
                    if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    this.roomWorkId_ = pack.unpackLong();
                    if(fields >= 8) {
                        if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }

                        this.roomWorkType_ = pack.unpackInt();
                    }
                }
            }

            // Skip fields from newer protocol versions
            for(; i < fields; ++i) {
                // For a count of 10 this runs twice; at 8 or less it does not run.
                pack.peekField();
            }

        }
    }
}
