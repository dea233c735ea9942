/*
 * Holds one meeting list entry of nine fields and converts it to and from the packed wire form: a
 * count byte, then a type tag and a value for each field. The first eight fields are always
 * written. Only the last, meetRoomApproveStatus_, is optional, and it is left off while it equals
 * -1. size predicts the byte length that packData writes, and unpackData accepts eight or more
 * fields.
 */
package com.belrebex.protocol.meetinginvite;

public class MeetingListBasicItem implements com.belrebex.base.component.aace.packer.PackStruct
{
    protected long meetingInviteId_ = 0L;
    /**
     * The string fields are not initialised and start as null, unlike MeetingInviteTopicInfo,
     * which sets its strings to empty.
     */
    protected java.lang.String content_;
    protected java.lang.String creatorUid_;
    protected java.lang.String creatorName_;
    protected long beginTime_ = 0L;
    protected long endTime_ = 0L;
    protected long orgId_ = 0L;
    protected java.lang.String approveId_;
    /**
     * -1 marks the status as unset, and packData then omits it. A receiver that reads only eight
     * fields keeps its own value, which for a new instance is also -1.
     */
    protected int meetRoomApproveStatus_ = -1;


    public MeetingListBasicItem()
    {
    }

    public static java.util.ArrayList<java.lang.String> names()
    {
        java.util.ArrayList<java.lang.String> namelist = new java.util.ArrayList<java.lang.String>(9);
        namelist.add("meetingInviteId");
        namelist.add("content");
        namelist.add("creatorUid");
        namelist.add("creatorName");
        namelist.add("beginTime");
        namelist.add("endTime");
        namelist.add("orgId");
        namelist.add("approveId");
        namelist.add("meetRoomApproveStatus");
        return namelist;
    }

    public long getMeetingInviteId()
    {
        return meetingInviteId_;
    }
    public void setMeetingInviteId(long _meetingInviteId)
    {
        meetingInviteId_ = _meetingInviteId;
    }
    public java.lang.String getContent()
    {
        return content_;
    }
    public void setContent(java.lang.String _content)
    {
        content_ = _content;
    }
    public java.lang.String getCreatorUid()
    {
        return creatorUid_;
    }
    public void setCreatorUid(java.lang.String _creatorUid)
    {
        creatorUid_ = _creatorUid;
    }
    public java.lang.String getCreatorName()
    {
        return creatorName_;
    }
    public void setCreatorName(java.lang.String _creatorName)
    {
        creatorName_ = _creatorName;
    }
    public long getBeginTime()
    {
        return beginTime_;
    }
    public void setBeginTime(long _beginTime)
    {
        beginTime_ = _beginTime;
    }
    public long getEndTime()
    {
        return endTime_;
    }
    public void setEndTime(long _endTime)
    {
        endTime_ = _endTime;
    }
    public long getOrgId()
    {
        return orgId_;
    }
    public void setOrgId(long _orgId)
    {
        orgId_ = _orgId;
    }
    public java.lang.String getApproveId()
    {
        return approveId_;
    }
    public void setApproveId(java.lang.String _approveId)
    {
        approveId_ = _approveId;
    }
    public int getMeetRoomApproveStatus()
    {
        return meetRoomApproveStatus_;
    }
    public void setMeetRoomApproveStatus(int _meetRoomApproveStatus)
    {
        meetRoomApproveStatus_ = _meetRoomApproveStatus;
    }


    /**
     * Adds one count byte, then a tag byte plus the packed value size for each of the eight fixed
     * fields, then the status only when the count stayed at 9. For example, with status -1 the
     * count drops to 8 and the status bytes are not added.
     */
    public int size()
    {
        byte fieldnum = 9;
        if (meetRoomApproveStatus_ == -1) {
            fieldnum--;
        }
        int tmpsize = 1
            + 1 + com.belrebex.base.component.aace.packer.PackData.getSize(meetingInviteId_)
            + 1 + com.belrebex.base.component.aace.packer.PackData.getSize(content_)
            + 1 + com.belrebex.base.component.aace.packer.PackData.getSize(creatorUid_)
            + 1 + com.belrebex.base.component.aace.packer.PackData.getSize(creatorName_)
            + 1 + com.belrebex.base.component.aace.packer.PackData.getSize(beginTime_)
            + 1 + com.belrebex.base.component.aace.packer.PackData.getSize(endTime_)
            + 1 + com.belrebex.base.component.aace.packer.PackData.getSize(orgId_)
            + 1 + com.belrebex.base.component.aace.packer.PackData.getSize(approveId_);
        if (fieldnum != 8) {
            tmpsize += 1 + com.belrebex.base.component.aace.packer.PackData.getSize(meetRoomApproveStatus_);
        }
        return tmpsize;
    }

    /**
     * Must write exactly what size counted: the count byte, the eight fixed fields in declaration
     * order, and the status only when fieldnum is 9. The longs and the int status use tag 2, and
     * the strings use tag 3.
     */
    public void packData(com.belrebex.base.component.aace.packer.PackData aacepack)
    {
        byte fieldnum = 9;
        if (meetRoomApproveStatus_ == -1) {
            fieldnum--;
        }
        aacepack.packByte((byte)fieldnum);
        aacepack.packByte((byte) 2);
        aacepack.packLong(meetingInviteId_);
        aacepack.packByte((byte) 3);
        aacepack.packString(content_);
        aacepack.packByte((byte) 3);
        aacepack.packString(creatorUid_);
        aacepack.packByte((byte) 3);
        aacepack.packString(creatorName_);
        aacepack.packByte((byte) 2);
        aacepack.packLong(beginTime_);
        aacepack.packByte((byte) 2);
        aacepack.packLong(endTime_);
        aacepack.packByte((byte) 2);
        aacepack.packLong(orgId_);
        aacepack.packByte((byte) 3);
        aacepack.packString(approveId_);
        if (fieldnum != 8) {
            aacepack.packByte((byte) 2);
            aacepack.packInt(meetRoomApproveStatus_);
        }
    }

    /**
     * A count below 8 is a length error because the eight fixed fields are mandatory. They are
     * read in the order packData writes them, each after a tag check that throws PackException on
     * a mismatch.
     */
    public void unpackData(com.belrebex.base.component.aace.packer.PackData aacepack)
        throws com.belrebex.base.component.aace.packer.PackException
    {
        int fieldnum, i;
        fieldnum = aacepack.unpackByte();

        if (fieldnum < 8)
        {
            throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
            (byte) 2))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingInviteId_ = aacepack.unpackLong();
        
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
            (byte) 3))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = aacepack.unpackString();
        
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
            (byte) 3))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorUid_ = aacepack.unpackString();
        
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
            (byte) 3))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        creatorName_ = aacepack.unpackString();
        
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
            (byte) 2))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = aacepack.unpackLong();
        
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
            (byte) 2))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = aacepack.unpackLong();
        
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
            (byte) 2))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = aacepack.unpackLong();
        
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
            (byte) 3))
        {
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        approveId_ = aacepack.unpackString();
        
        // The status is read only when the sender included it. With a count of exactly 8, the
        // field keeps its current value.
        if (fieldnum >= 9)
        {
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(aacepack.unpackFieldType().baseType_,
            (byte) 2))
            {
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            meetRoomApproveStatus_ = aacepack.unpackInt();
        }
        // Calls peekField once for each field beyond the nine known ones, for example twice for a
        // count of 11.
        for (i = 9; i < fieldnum; ++i)
        {
            aacepack.peekField();
        }
    }
}
