/*
 * Holds one meeting-room booking record and converts it to and from a positional PackData
 * encoding. The encoding is a field-count byte, then each field as a type tag byte followed by its
 * value, with the seven leading fields always present. size() and packData() both run the same
 * nested chain from the last field backward and drop trailing optional fields that still hold
 * their defaults, so the byte total from size() matches what packData() writes only while the two
 * chains stay identical. unpackData() reads the count, requires at least the seven leading fields,
 * checks each tag and skips any fields past the eighteen it knows.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BookingInfo implements PackStruct {
    /**
     * The seven fields from here through endTime_ are always encoded, whatever their values;
     * roomName_, uid_ and userName_ have no initializer, so they start as null.
     */
    protected long bid_;
    protected long roomId_;
    protected String roomName_;
    protected String uid_;
    protected String userName_;
    protected long beginTime_;
    protected long endTime_;
    /**
     * From here down, each initial value is the default that size() and packData() test for when
     * deciding how many trailing fields to leave out, so changing an initializer changes which
     * records are sent shorter.
     */
    protected boolean isOver_ = false;
    protected boolean isPushed_ = false;
    protected boolean isCanceled_ = false;
    protected boolean isDisabled_ = false;
    /**
     * Starts as a non-null instance, and the trimming chain only passes this field when it is
     * null, so with this default a record always encodes at least twelve fields.
     */
    protected DisableInfo disableInfo_ = new DisableInfo();
    protected long meetingInviteId_ = -1;
    protected String purpose_ = "";
    protected String approveId_ = "";
    protected int approveStatus_ = -1;
    protected long roomWorkId_ = 0;
    protected int roomWorkType_ = 0;

    /**
     * Returns the eighteen field names in the same order in which packData() writes and
     * unpackData() reads the values; a new list is built on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ts = new ArrayList<String>(18);
        ts.add("bid");
        ts.add("roomId");
        ts.add("roomName");
        ts.add("uid");
        ts.add("userName");
        ts.add("beginTime");
        ts.add("endTime");
        ts.add("isOver");
        ts.add("isPushed");
        ts.add("isCanceled");
        ts.add("isDisabled");
        ts.add("disableInfo");
        ts.add("meetingInviteId");
        ts.add("purpose");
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

    public String getRoomName() {
        return this.roomName_;
    }

    public void setRoomName(String roomName) {
        this.roomName_ = roomName;
    }

    public String getUid() {
        return this.uid_;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    public String getUserName() {
        return this.userName_;
    }

    public void setUserName(String userName) {
        this.userName_ = userName;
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

    public boolean getIsOver() {
        return this.isOver_;
    }

    public void setIsOver(boolean isOver) {
        this.isOver_ = isOver;
    }

    public boolean getIsPushed() {
        return this.isPushed_;
    }

    public void setIsPushed(boolean isPushed) {
        this.isPushed_ = isPushed;
    }

    public boolean getIsCanceled() {
        return this.isCanceled_;
    }

    public void setIsCanceled(boolean isCanceled) {
        this.isCanceled_ = isCanceled;
    }

    public boolean getIsDisabled() {
        return this.isDisabled_;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled_ = isDisabled;
    }

    public DisableInfo getDisableInfo() {
        return this.disableInfo_;
    }

    /**
     * Setting null is what lets the trimming chains in size() and packData() continue past this
     * field toward eleven or fewer fields; unpackData() replaces a null here with a new instance
     * before reading into it.
     */
    public void setDisableInfo(DisableInfo disableInfo) {
        this.disableInfo_ = disableInfo;
    }

    public long getMeetingInviteId() {
        return this.meetingInviteId_;
    }
    
    public void setMeetingInviteId(long meetingInviteId) {
        this.meetingInviteId_ = meetingInviteId;
    }
    
    public String getPurpose() {
        return this.purpose_;
    }
    
    public void setPurpose(String purpose) {
        this.purpose_ = purpose;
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

    public BookingInfo() {
    }

    /**
     * Returns the number of bytes packData() will write for the current values, recomputing the
     * same trailing-field count first so both methods agree on where the record ends.
     */
    public int size() {
        // Trailing optional fields still at their defaults are left out
        byte fields = 18;
        // Each level is entered only when the field after it was at its default, so the count
        // stops falling at the last non-default field; for example, with isCanceled_ true,
        // disableInfo_ null and every later field at its default, the count drops from 18 to 10
        // and stops, because isCanceled_ fails its test.
        if(this.roomWorkType_ == 0) {
            --fields;
            if(this.roomWorkId_ == 0L) {
                --fields;
                if(this.approveStatus_ == -1) {
                    --fields;
                    // A null approveId_ or purpose_ does not equal the empty string, so it halts
                    // the trimming in the same way a non-empty value does.
                    if("".equals(this.approveId_)) {
                        --fields;
                        if("".equals(this.purpose_)) {
                            --fields;
                            if(this.meetingInviteId_ == -1) {
                                --fields;
                                if(this.disableInfo_ == null) {
                                    --fields;
                                    if(!this.isDisabled_) {
                                        --fields;
                                        if(!this.isCanceled_) {
                                            --fields;
                                            if(!this.isPushed_) {
                                                --fields;
                                                if(!this.isOver_) {
                                                    --fields;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The constant 8 is one byte for the field count plus one tag byte for each of the seven
        // leading fields, which are always counted.
        int size = 8 + PackData.getSize(this.bid_) + PackData.getSize(this.roomId_) + PackData.getSize(this.roomName_) + PackData.getSize(this.uid_) + PackData.getSize(this.userName_) + PackData.getSize(this.beginTime_) + PackData.getSize(this.endTime_);
        // Each optional field that is present adds its tag byte and its value size, and the
        // booleans are counted as a fixed two bytes each; with the count at 10, this adds 2 + 2 +
        // 2 for isOver_, isPushed_ and isCanceled_ and then stops.
        if(fields != 7) {
            size += 2;
            if(fields != 8) {
                size += 2;
                if(fields != 9) {
                    size += 2;
                    if(fields != 10) {
                        size += 2;
                        if(fields != 11) {
                            ++size;
                            // Adds the nested struct's own size() here, so any change to how
                            // DisableInfo packs is reflected in this total.
                            size += this.disableInfo_.size();
                            if(fields != 12) {
                                ++size;
                                size += PackData.getSize(this.meetingInviteId_);
                                if(fields != 13) {
                                    ++size;
                                    size += PackData.getSize(this.purpose_);
                                    if(fields != 14) {
                                        ++size;
                                        size += PackData.getSize(this.approveId_);
                                        if(fields != 15) {
                                            ++size;
                                            size += PackData.getSize(this.approveStatus_);
                                            if(fields != 16) {
                                                ++size;
                                                size += PackData.getSize(this.roomWorkId_);
                                                if(fields != 17) {
                                                    ++size;
                                                    size += PackData.getSize(this.roomWorkType_);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return size;
    }

    /**
     * Writes the record in wire order; the trimming chain below must stay identical to the one in
     * size(), or a buffer sized from size() would not match the bytes written.
     */
    public void packData(PackData pack) {
        byte fields = 18;
        if(this.roomWorkType_ == 0) {
            --fields;
            if(this.roomWorkId_ == 0L) {
                --fields;
                if(this.approveStatus_ == -1) {
                    --fields;
                    if("".equals(this.approveId_)) {
                        --fields;
                        if("".equals(this.purpose_)) {
                            --fields;
                            if(this.meetingInviteId_ == -1) {
                                --fields;
                                if(this.disableInfo_ == null) {
                                    --fields;
                                    if(!this.isDisabled_) {
                                        --fields;
                                        if(!this.isCanceled_) {
                                            --fields;
                                            if(!this.isPushed_) {
                                                --fields;
                                                if(!this.isOver_) {
                                                    --fields;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The count goes first so a reader knows how many tagged fields follow; the chain above
        // keeps it between 7 and 18.
        pack.packByte(fields);
        // Each value is preceded by a tag byte for its base type: 2 before the long and int
        // values, 3 before strings, 1 before booleans and 6 before the nested struct.
        pack.packByte((byte)2);
        pack.packLong(this.bid_);
        pack.packByte((byte)2);
        pack.packLong(this.roomId_);
        pack.packByte((byte)3);
        pack.packString(this.roomName_);
        pack.packByte((byte)3);
        pack.packString(this.uid_);
        pack.packByte((byte)3);
        pack.packString(this.userName_);
        pack.packByte((byte)2);
        pack.packLong(this.beginTime_);
        pack.packByte((byte)2);
        pack.packLong(this.endTime_);
        // Each nested test stops writing once the count is reached, so the fields written are
        // exactly the first fields-many of the eighteen, in declaration order.
        if(fields != 7) {
            pack.packByte((byte)1);
            pack.packBool(this.isOver_);
            if(fields != 8) {
                pack.packByte((byte)1);
                pack.packBool(this.isPushed_);
                if(fields != 9) {
                    pack.packByte((byte)1);
                    pack.packBool(this.isCanceled_);
                    if(fields != 10) {
                        pack.packByte((byte)1);
                        pack.packBool(this.isDisabled_);
                        if(fields != 11) {
                            // The nested struct serializes itself into the same stream immediately
                            // after its tag.
                            pack.packByte((byte)6);
                            this.disableInfo_.packData(pack);
                            if(fields != 12) {
                                pack.packByte((byte)2);
                                pack.packLong(this.meetingInviteId_);
                                if(fields != 13) {
                                    pack.packByte((byte)3);
                                    pack.packString(this.purpose_);
                                    if(fields != 14) {
                                        pack.packByte((byte)3);
                                        pack.packString(this.approveId_);
                                        if(fields != 15) {
                                            pack.packByte((byte)2);
                                            // approveStatus_ is an int written with packInt() but
                                            // carries the same tag 2 as the longs; unpackData()
                                            // reads it back with unpackInt().
                                            pack.packInt(this.approveStatus_);
                                            if(fields != 16) {
                                                pack.packByte((byte)2);
                                                pack.packLong(this.roomWorkId_);
                                                if(fields != 17) {
                                                    pack.packByte((byte)2);
                                                    pack.packInt(this.roomWorkType_);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Reads a record whose field count may differ from this class's, assigning fields in order;
     * fields beyond the incoming count keep the values this object already held, which on a new
     * instance are the declared defaults.
     */
    public void unpackData(PackData pack) throws PackException {
        byte fields = pack.unpackByte();
        // A count under the seven leading fields is rejected with error code 3 before any field is
        // read; because the count is a signed byte, a value above 127 reads as negative and also
        // lands here.
        if(fields < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            // Each tag is checked with matchType against the expected base type before its value
            // is read; a mismatch throws error code 5 and leaves the fields already read assigned.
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
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.uid_ = pack.unpackString();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.userName_ = pack.unpackString();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.beginTime_ = pack.unpackLong();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.endTime_ = pack.unpackLong();
            // Number of fields this class understands; the loop at the end starts from it to pass
            // over the rest.
            byte i = 18;
            // Each deeper level is reached only if the count covers that field; for example, a
            // count of 9 reads isOver_ and isPushed_ and leaves isCanceled_ and everything after
            // it unchanged.
            if(fields >= 8) {
                if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)1)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                this.isOver_ = pack.unpackBool();
                if(fields >= 9) {
                    if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)1)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    this.isPushed_ = pack.unpackBool();
                    if(fields >= 10) {
                        if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)1)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }

                        this.isCanceled_ = pack.unpackBool();
                        if(fields >= 11) {
                            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)1)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }

                            this.isDisabled_ = pack.unpackBool();
                            if(fields >= 12) {
                                if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)6)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }

                                // A null disableInfo_, which setDisableInfo(null) can leave, is
                                // replaced with a new instance so the nested unpackData() has an
                                // object to fill.
                                if(this.disableInfo_ == null) {
                                    this.disableInfo_ = new DisableInfo();
                                }

                                this.disableInfo_.unpackData(pack);
                                if(fields >= 13) {
                                    if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    }

                                    this.meetingInviteId_ = pack.unpackLong();
                                    if(fields >= 14) {
                                        if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        }

                                        this.purpose_ = pack.unpackString();
                                        if(fields >= 15) {
                                            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                            }

                                            this.approveId_ = pack.unpackString();
                                            if(fields >= 16) {
                                                if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                }

                                                this.approveStatus_ = pack.unpackInt();
                                                if(fields >= 17) {
                                                    if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                    }

                                                    this.roomWorkId_ = pack.unpackLong();
                                                    if(fields >= 18) {
                                                        if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                        }

                                                        this.roomWorkType_ = pack.unpackInt();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Skip fields from newer protocol versions
            for(; i < fields; ++i) {
                // Runs fields minus 18 times; for a count of 20 it passes over two trailing fields
                // after all known ones are read, and for a count of 18 or less it does not run.
                pack.peekField();
            }

        }
    }
}
