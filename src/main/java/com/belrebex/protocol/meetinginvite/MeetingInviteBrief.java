/*
 * Carries one meeting invite's summary and converts it to and from the PackData format: a count
 * byte, then each field as a type tag byte followed by its value, in fixed order. size() and
 * packData() derive the same count from the two optional fields, so they must change together, and
 * unpackData() reads back as many fields as the count says. Trailing optional fields that still
 * hold their defaults are left out.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingInviteBrief implements PackStruct {
    
    public long getMeetingInviteId() {
        return this.meetingInviteId_;
    }
    
    public void setMeetingInviteId(long value) {
        this.meetingInviteId_ = value;
    }
    protected long meetingInviteId_;
    
    public String getContent() {
        return this.content_;
    }
    
    public void setContent(String value) {
        this.content_ = value;
    }
    protected String content_;
    
    public long getMeetingRoomId() {
        return this.meetingRoomId_;
    }
    
    public void setMeetingRoomId(long value) {
        this.meetingRoomId_ = value;
    }
    protected long meetingRoomId_;
    
    public String getApproveId() {
        return this.approveId_;
    }
    
    public void setApproveId(String value) {
        this.approveId_ = value;
    }
    /**
     * An empty string marks approveId as absent, but it can be left out of the packed form only
     * while the status is also -1.
     */
    protected String approveId_ = "";            //审批实例id
    
    public int getMeetRoomApproveStatus() {
        return this.meetRoomApproveStatus_;
    }
    
    public void setMeetRoomApproveStatus(int value) {
        this.meetRoomApproveStatus_ = value;
    }
    /**
     * -1 is the default and marks the status as unset; any other value forces all five fields to
     * be packed, including approveId even when it is empty.
     */
    protected int meetRoomApproveStatus_ = -1;
    
    /**
     * Returns the packed byte length. The 4 covers the count byte plus the tag bytes of the three
     * fixed fields, and each optional field that is present adds 1 for its tag. Example: status -1
     * and approveId "" give a count of 3, so only the three fixed values are summed.
     */
    public int size() {
        byte FieldCount = 4;
        if (meetRoomApproveStatus_ == -1) {
            FieldCount = 4;
            if ("".equals(approveId_)) {
                --FieldCount;
            }
        } else {
            FieldCount = 5;
        }
        return 4 + 
                PackData.getSize(meetingInviteId_)+
                PackData.getSize(content_)+
                PackData.getSize(meetingRoomId_)+
                (FieldCount == 3 ? 0: (1+PackData.getSize(approveId_)))+
                (FieldCount < 5 ? 0 : (1+PackData.getSize(meetRoomApproveStatus_)));
    }
    
    public void packData(PackData packData) {
        byte FieldCount = 4;
        if (meetRoomApproveStatus_ == -1) {
            FieldCount = 4;
            if ("".equals(approveId_)) {
                --FieldCount;
            }
        } else {
            FieldCount = 5;
        }
        // unpackData stops at this count, which is why approveId can only be dropped together with
        // the status.
        packData.packByte(FieldCount);
        Byte _long_type = 2;
        packData.packByte(_long_type);
        packData.packLong(meetingInviteId_);
        Byte _string_type = 3;
        packData.packByte(_string_type);
        packData.packString(content_);
        packData.packByte(_long_type);
        packData.packLong(meetingRoomId_);
        if (FieldCount == 3) {
            return;
        }
        packData.packByte(_string_type);
        packData.packString(approveId_);
        if (FieldCount == 4) {
            return;
        }
        Byte _int_type = 2;
        packData.packByte(_int_type);
        packData.packInt(meetRoomApproveStatus_);
    }
    
    public void unpackData(PackData unpackData) throws PackException {
        byte FieldCount = unpackData.unpackByte();
        // Fewer than three fields means a required value is missing, so reading stops with error
        // code 3; each tag that fails matchType throws code 5.
        if (FieldCount < 3) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }
        Byte _long_type = 2;
        if (!PackData.matchType(unpackData.unpackFieldType().baseType_,
                _long_type)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        meetingInviteId_ = unpackData.unpackLong();
        Byte _string_type = 3;
        if (!PackData.matchType(unpackData.unpackFieldType().baseType_,
                _string_type)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        content_ = unpackData.unpackString();
        if (!PackData.matchType(unpackData.unpackFieldType().baseType_,
                _long_type)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        meetingRoomId_ = unpackData.unpackLong();
        // With a count of 3 or 4, returning here leaves the later fields unchanged, so a fresh
        // object keeps approveId "" and status -1.
        if (FieldCount < 4) {
            return;
        }
        if (!PackData.matchType(unpackData.unpackFieldType().baseType_,
                _string_type)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        approveId_ = unpackData.unpackString();
        if (FieldCount < 5) {
            return;
        }
        Byte _int_type = 2;
        if (!PackData.matchType(unpackData.unpackFieldType().baseType_,
                _int_type)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        meetRoomApproveStatus_ = unpackData.unpackInt();
        // skip fields beyond the known ones
        while (FieldCount > 5) {
            unpackData.peekField();
            --FieldCount;
        }
    }
    
    /**
     * Builds a new list on each call, in the same order that packData writes and unpackData reads
     * the fields.
     */
    public static ArrayList<String> names() {
        final ArrayList<String> names = new ArrayList<String>(5);
        names.add("meetingInviteId");
        names.add("content");
        names.add("meetingRoomId");
        names.add("approveId");
        names.add("meetRoomApproveStatus");
        return names;
    }
    
}
