/*
 * Holds a topic summary and packs it through PackData: ids, statuses, times, nested creator,
 * department and reporter structs, a title and a favorite flag. packData writes a field count and
 * then a type tag before each value, and leaves the nested structs to pack themselves. size must
 * add up the same bytes for the same state. The last two fields are dropped from the end when they
 * hold defaults, so the count is 8, 9 or 10, and unpackData reads only as many optional fields as
 * that count announces.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingTopicBasicInfo implements PackStruct
{
    protected long meetingTopicId_;
    protected int topicStatus_;
    protected int topicDataStatus_;
    protected long createTime_;
    /**
     * size and packData call the nested structs without a null check, so these must be non-null
     * whenever either method runs. The constructor builds all three for that reason.
     */
    protected MeetingTopicCommonUser creator_;
    protected MeetingTopicCommonDept creatorDept_;
    protected String topicTitle_;
    protected MeetingTopicCommonUser reporter_;
    /**
     * isFavorite_ and meetingTime_ form the optional tail. Their values decide whether they are
     * written at all.
     */
    protected boolean isFavorite_;
    protected long meetingTime_;

    /**
     * Field names in the exact order packData writes them, a new list per call.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> fieldList = new ArrayList<String>(10);
        fieldList.add("meetingTopicId");
        fieldList.add("topicStatus");
        fieldList.add("topicDataStatus");
        fieldList.add("createTime");
        fieldList.add("creator");
        fieldList.add("creatorDept");
        fieldList.add("topicTitle");
        fieldList.add("reporter");
        fieldList.add("isFavorite");
        fieldList.add("meetingTime");
        return fieldList;
    }

    /**
     * Every field except the title gets a default, and the three nested structs are freshly built.
     * topicTitle_ stays null.
     */
    public MeetingTopicBasicInfo()
    {
        meetingTopicId_ = 0L;
        topicStatus_ = 0;
        topicDataStatus_ = 0;
        createTime_ = 0L;
        creator_ = new MeetingTopicCommonUser();
        creatorDept_ = new MeetingTopicCommonDept();
        reporter_ = new MeetingTopicCommonUser();
        isFavorite_ = false;
        meetingTime_ = 0L;
    }

    public long getMeetingTopicId()
    {
        return meetingTopicId_;
    }

    public void setMeetingTopicId(long meetingTopicId_)
    {
        this.meetingTopicId_ = meetingTopicId_;
    }

    public int getTopicStatus()
    {
        return topicStatus_;
    }

    public void setTopicStatus(int topicStatus_)
    {
        this.topicStatus_ = topicStatus_;
    }

    public int getTopicDataStatus()
    {
        return topicDataStatus_;
    }

    public void setTopicDataStatus(int topicDataStatus_)
    {
        this.topicDataStatus_ = topicDataStatus_;
    }

    public long getCreateTime()
    {
        return createTime_;
    }

    public void setCreateTime(long createTime_)
    {
        this.createTime_ = createTime_;
    }

    public MeetingTopicCommonUser getCreator()
    {
        return creator_;
    }

    public void setCreator(MeetingTopicCommonUser creator_)
    {
        this.creator_ = creator_;
    }

    public MeetingTopicCommonDept getCreatorDept()
    {
        return creatorDept_;
    }

    public void setCreatorDept(MeetingTopicCommonDept creatorDept_)
    {
        this.creatorDept_ = creatorDept_;
    }

    public String getTopicTitle()
    {
        return topicTitle_;
    }

    public void setTopicTitle(String topicTitle_)
    {
        this.topicTitle_ = topicTitle_;
    }

    public MeetingTopicCommonUser getReporter()
    {
        return reporter_;
    }

    public void setReporter(MeetingTopicCommonUser reporter_)
    {
        this.reporter_ = reporter_;
    }

    public boolean getIsFavorite()
    {
        return isFavorite_;
    }

    public void setIsFavorite(boolean isFavorite_)
    {
        this.isFavorite_ = isFavorite_;
    }

    public long getMeetingTime()
    {
        return meetingTime_;
    }

    public void setMeetingTime(long meetingTime_)
    {
        this.meetingTime_ = meetingTime_;
    }

    @Override
    public int size()
    {
        // Same trimming rule as packData. A zero meetingTime drops the last field, and a false
        // isFavorite then drops that one too, giving 8. A non-zero meetingTime forces all 10,
        // because the reader takes fields by position and cannot skip isFavorite to reach
        // meetingTime.
        byte fieldSize;
        if (this.meetingTime_ == 0L)
        {
            fieldSize = 9;
            if (this.isFavorite_ == false)
            {
                fieldSize -= 1;
            }
        }
        else
        {
            fieldSize = 10;
        }
        // 9 is the count byte plus one tag byte for each of the eight fields that are always
        // written.
        int size = 9;
        size += PackData.getSize(this.meetingTopicId_);
        size += PackData.getSize(this.topicStatus_);
        size += PackData.getSize(this.topicDataStatus_);
        size += PackData.getSize(this.createTime_);
        size += this.creator_.size();
        size += this.creatorDept_.size();
        size += PackData.getSize(this.topicTitle_);
        size += this.reporter_.size();
        // Example: isFavorite true with meetingTime 0 gives fieldSize 9 and adds 2 for the
        // favorite tag and value. A meetingTime of 5 gives 10, which also adds a tag byte plus the
        // encoded long.
        if (fieldSize != 8)
        {
            size += 2;
            if (fieldSize != 9)
            {
                size += 1;
                size += PackData.getSize(this.meetingTime_);
            }
        }
        return size;
    }

    @Override
    public void packData(PackData packer)
    {
        // Must stay identical to the computation in size, or the predicted length will not match
        // the bytes written.
        byte fieldSize;
        if (this.meetingTime_ == 0L)
        {
            fieldSize = 9;
            if (this.isFavorite_ == false)
            {
                fieldSize -= 1;
            }
        }
        else
        {
            fieldSize = 10;
        }
        // The count goes first so the reader knows how many of the optional trailing fields
        // follow.
        packer.packByte((byte) fieldSize);
        packer.packByte((byte) 2);
        packer.packLong(this.meetingTopicId_);
        packer.packByte((byte) 2);
        packer.packInt(this.topicStatus_);
        packer.packByte((byte) 2);
        packer.packInt(this.topicDataStatus_);
        packer.packByte((byte) 2);
        packer.packLong(this.createTime_);
        // Tag 6 precedes each nested struct, which then writes its own field count and fields.
        packer.packByte((byte) 6);
        this.creator_.packData(packer);
        packer.packByte((byte) 6);
        this.creatorDept_.packData(packer);
        packer.packByte((byte) 3);
        packer.packString(this.topicTitle_);
        packer.packByte((byte) 6);
        this.reporter_.packData(packer);
        // Optional fields go out in order, up to the count: 8 stops here, 9 adds isFavorite, and
        // 10 adds meetingTime as well.
        if (fieldSize != 8)
        {
            packer.packByte((byte) 1);
            packer.packBool(this.isFavorite_);
            if (fieldSize != 9)
            {
                packer.packByte((byte) 2);
                packer.packLong(this.meetingTime_);
            }
        }
    }

    @Override
    public void unpackData(PackData unpacker) throws PackException
    {
        byte fieldCount = unpacker.unpackByte();
        // Eight is the minimum because the first eight fields are always present. A shorter count
        // fails with PACK_LENGTH_ERROR before any field is read.
        if (fieldCount < 8)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each field is checked against the tag packData writes for it. A mismatch throws
        // PACK_TYPEMATCH_ERROR, and the fields read before it stay assigned.
        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.meetingTopicId_ = unpacker.unpackLong();

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.topicStatus_ = unpacker.unpackInt();

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.topicDataStatus_ = unpacker.unpackInt();

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.createTime_ = unpacker.unpackLong();

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // A nested struct set to null is rebuilt here so it can be filled in place. Otherwise the
        // existing instance is reused and overwritten.
        if (this.creator_ == null)
        {
            this.creator_ = new MeetingTopicCommonUser();
        }
        this.creator_.unpackData(unpacker);

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (this.creatorDept_ == null)
        {
            this.creatorDept_ = new MeetingTopicCommonDept();
        }
        this.creatorDept_.unpackData(unpacker);

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.topicTitle_ = unpacker.unpackString();

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (this.reporter_ == null)
        {
            this.reporter_ = new MeetingTopicCommonUser();
        }
        this.reporter_.unpackData(unpacker);

        // Optional fields absent from the stream are not reset. They keep whatever the object held
        // before, which on a new instance means the constructor defaults.
        if (fieldCount >= 9)
        {
            if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 1))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.isFavorite_ = unpacker.unpackBool();

            if (fieldCount >= 10)
            {
                if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                this.meetingTime_ = unpacker.unpackLong();
            }
        }

        // Any fields past the ten known ones are each passed to peekField, so a larger count is
        // accepted instead of rejected.
        for (int index = 10; index < fieldCount; index++)
        {
            unpacker.peekField();
        }
    }
}
