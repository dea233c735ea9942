/*
 * Carries the data for creating a topic and serializes it through PackData: a collect id, nested
 * creator, department, priority and reporter structs, a title, and a list of TopicAttachmentInfo
 * elements. packData always writes seven fields, each behind a type tag, and the nested structs
 * and every list element pack themselves. size adds up the same bytes. unpackData reads the seven
 * fields in order, rebuilding any nested struct that is null, then reads the list count, bounds it
 * and fills the list one element at a time.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingTopicCreateInfo implements PackStruct
{
    protected long topicCollectId_;
    protected MeetingTopicCommonUser creator_;
    protected MeetingTopicCommonDept creatorDept_;
    protected String topicTitle_;
    protected MeetingTopicPriorityInfo topicPriority_;
    protected MeetingTopicCommonUser reporter_;
    /**
     * May be null, since the constructor leaves it unset. size and packData both handle null by
     * writing a one-byte empty count.
     */
    protected ArrayList<TopicAttachmentInfo> attachments_;

    public static ArrayList<String> names()
    {
        ArrayList<String> fieldList = new ArrayList<String>(7);
        fieldList.add("topicCollectId");
        fieldList.add("creator");
        fieldList.add("creatorDept");
        fieldList.add("topicTitle");
        fieldList.add("topicPriority");
        fieldList.add("reporter");
        fieldList.add("attachments");
        return fieldList;
    }

    /**
     * Builds the four nested structs so size and packData can call into them. The title and the
     * attachment list remain null.
     */
    public MeetingTopicCreateInfo()
    {
        topicCollectId_ = 0L;
        creator_ = new MeetingTopicCommonUser();
        creatorDept_ = new MeetingTopicCommonDept();
        topicPriority_ = new MeetingTopicPriorityInfo();
        reporter_ = new MeetingTopicCommonUser();
    }

    public long getTopicCollectId()
    {
        return topicCollectId_;
    }

    public void setTopicCollectId(long topicCollectId_)
    {
        this.topicCollectId_ = topicCollectId_;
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

    public MeetingTopicPriorityInfo getTopicPriority()
    {
        return topicPriority_;
    }

    public void setTopicPriority(MeetingTopicPriorityInfo topicPriority_)
    {
        this.topicPriority_ = topicPriority_;
    }

    public MeetingTopicCommonUser getReporter()
    {
        return reporter_;
    }

    public void setReporter(MeetingTopicCommonUser reporter_)
    {
        this.reporter_ = reporter_;
    }

    public ArrayList<TopicAttachmentInfo> getAttachments()
    {
        return attachments_;
    }

    public void setAttachments(ArrayList<TopicAttachmentInfo> attachments_)
    {
        this.attachments_ = attachments_;
    }

    @Override
    public int size()
    {
        // 9 is the count byte, one tag byte for each of the seven fields, and the extra
        // element-tag byte the list writes after its own tag.
        int size = 9;
        size += PackData.getSize(this.topicCollectId_);
        size += this.creator_.size();
        size += this.creatorDept_.size();
        size += PackData.getSize(this.topicTitle_);
        size += this.topicPriority_.size();
        size += this.reporter_.size();
        // A null list costs one byte, the single 0 that packData writes for it. Otherwise it costs
        // the encoded count plus the size of every element, e.g. two elements add getSize(2) and
        // both element sizes.
        if (this.attachments_ == null)
        {
            size += 1;
        }
        else
        {
            size += PackData.getSize(this.attachments_.size());
            for (int index = 0; index < this.attachments_.size(); index++)
            {
                size += this.attachments_.get(index).size();
            }
        }
        return size;
    }

    @Override
    public void packData(PackData packer)
    {
        // The count is fixed at 7 because no field here is trimmed, unlike the optional tail in
        // MeetingTopicBasicInfo.
        byte fieldSize = 7;
        packer.packByte((byte) fieldSize);
        packer.packByte((byte) 2);
        packer.packLong(this.topicCollectId_);
        packer.packByte((byte) 6);
        this.creator_.packData(packer);
        packer.packByte((byte) 6);
        this.creatorDept_.packData(packer);
        packer.packByte((byte) 3);
        packer.packString(this.topicTitle_);
        packer.packByte((byte) 6);
        this.topicPriority_.packData(packer);
        packer.packByte((byte) 6);
        this.reporter_.packData(packer);
        // The list field is tag 4 followed by element tag 6, then the element count and the
        // elements themselves.
        packer.packByte((byte) 4);
        packer.packByte((byte) 6);
        // Null is written as a lone 0 byte rather than through packInt, and size accounts for it
        // with exactly one byte.
        if (this.attachments_ == null)
        {
            packer.packByte((byte) 0);
        }
        else
        {
            packer.packInt(this.attachments_.size());
            for (int index = 0; index < this.attachments_.size(); index++)
            {
                this.attachments_.get(index).packData(packer);
            }
        }
    }

    @Override
    public void unpackData(PackData unpacker) throws PackException
    {
        byte fieldCount = unpacker.unpackByte();
        // Seven is required since every field here is mandatory. A smaller count throws before any
        // field is read.
        if (fieldCount < 7)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.topicCollectId_ = unpacker.unpackLong();

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Null nested structs are rebuilt before unpacking. Existing ones are reused and
        // overwritten in place.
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
        if (this.topicPriority_ == null)
        {
            this.topicPriority_ = new MeetingTopicPriorityInfo();
        }
        this.topicPriority_.unpackData(unpacker);

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 6))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (this.reporter_ == null)
        {
            this.reporter_ = new MeetingTopicCommonUser();
        }
        this.reporter_.unpackData(unpacker);

        if (!PackData.matchType(unpacker.unpackFieldType().baseType_, (byte) 4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int size = unpacker.unpackInt();
        // Counts above 0xA00000 (10,485,760) or below zero fail with PACK_LENGTH_ERROR before any
        // list is allocated, so a corrupt count cannot size a huge ArrayList.
        if (size > 0xA00000 || size < 0)
        {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A new list is made only for a positive count. With zero the loop does nothing, and
        // attachments_ keeps its previous value, whether null or an earlier list.
        if (size > 0)
        {
            this.attachments_ = new ArrayList<TopicAttachmentInfo>(size);
        }
        for (int index = 0; index < size; index++)
        {
            // Each element is a fresh TopicAttachmentInfo that unpacks its own fields and is
            // appended in stream order.
            TopicAttachmentInfo element = new TopicAttachmentInfo();
            element.unpackData(unpacker);
            this.attachments_.add(element);
        }

        // Fields past the seven known ones are each passed to peekField, so a larger count is
        // accepted.
        for (int index = 7; index < fieldCount; index++)
        {
            unpacker.peekField();
        }
    }
}
