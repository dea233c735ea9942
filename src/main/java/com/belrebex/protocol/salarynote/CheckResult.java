/*
 * Holds three long counters and an optional list of AbnormalInfo records, and converts them to and
 * from the PackData wire format. size() and packData() both trim trailing fields that hold
 * defaults (null list, zero counters), so they must stay in step. The list goes out as a tag pair,
 * an element count, and then each element's own packData() output. unpackData() reads the same
 * layout, bounds the element count, and builds each element by having it read itself from the same
 * packet.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CheckResult implements PackStruct 
{
    protected long totalCounts_;
    protected long normalCounts_;
    protected long AbnormalCounts_;
    /**
     * Null here means the field is absent. The constructor leaves it null.
     */
    protected ArrayList<AbnormalInfo> info_;
    
    public static ArrayList<String> names() 
    {
        ArrayList<String> fields = new ArrayList<String> (4);
        fields.add("totalCounts");
        fields.add("normalCounts");
        fields.add("AbnormalCounts");
        fields.add("info");
        return fields;
    }
    
    /**
     * Zero is the default that the trimming logic tests for each counter.
     */
    public CheckResult() 
    {
        totalCounts_ = 0;
        normalCounts_ = 0;
        AbnormalCounts_ = 0;
    }
    
    public long getTotalCounts() 
    {
        return totalCounts_;
    }
    public void setTotalCounts(long value) 
    {
        totalCounts_ = value;
    }
    
    public long getNormalCounts() 
    {
        return normalCounts_;
    }
    public void setNormalCounts(long value) 
    {
        normalCounts_ = value;
    }
    
    public long getAbnormalCounts() 
    {
        return AbnormalCounts_;
    }
    public void setAbnormalCounts(long value) 
    {
        AbnormalCounts_ = value;
    }
    
    /**
     * Returns the stored list itself, not a copy, so any change the caller makes is visible to
     * this object and to later packing.
     */
    public ArrayList<AbnormalInfo> getInfo() 
    {
        return info_;
    }
    public void setInfo(ArrayList<AbnormalInfo> value) 
    {
        info_ = value;
    }
    
    @Override
    public int size() 
    {
        // Starts at 1 for the field-count byte.
        int len = 1;

        // Example: info_ null, AbnormalCounts_ 0, normalCounts_ 5, totalCounts_ 5 gives 2. A
        // non-null info_, even an empty one, keeps all four fields.
        byte fieldNum = 4;
        if (info_ == null) 
        {
            fieldNum -= 1;
            if (AbnormalCounts_ == 0) 
            {
                fieldNum -= 1;
                if (normalCounts_ == 0) 
                {
                    fieldNum -= 1;
                    if (totalCounts_ == 0) 
                    {
                        fieldNum -= 1;
                    }
                }
            }
        }

        if (fieldNum != 0) 
        {
            len += 1;
            len += PackData.getSize(totalCounts_);
            if (fieldNum != 1) 
            {
                len += 1;
                len += PackData.getSize(normalCounts_);
                if (fieldNum != 2) 
                {
                    len += 1;
                    len += PackData.getSize(AbnormalCounts_);
                    if (fieldNum != 3) 
                    {
                        // Two bytes cover the collection tag and the element tag that packData()
                        // writes, followed by the size of the element count and the sum of each
                        // element's own size().
                        len += 2;
                        if (info_ == null) 
                        {
                            len += 1;
                        }
                        else 
                        {
                            len += PackData.getSize(info_.size());
                            for (int i = 0; i < info_.size(); ++i) 
                            {
                                len += info_.get(i).size();
                            }
                        }
                    }
                }
            }
        }

        return len;
    }
    
    @Override
    public void packData(PackData packet) 
    {
        // Same trimming as in size(). Both must agree or the predicted length will be wrong.
        byte fieldNum = 4;
        if (info_ == null) 
        {
            fieldNum -= 1;
            if (AbnormalCounts_ == 0) 
            {
                fieldNum -= 1;
                if (normalCounts_ == 0) 
                {
                    fieldNum -= 1;
                    if (totalCounts_ == 0) 
                    {
                        fieldNum -= 1;
                    }
                }
            }
        }

        // fields number
        packet.packByte((byte) fieldNum);
        if (fieldNum != 0) 
        {
            packet.packByte((byte) 2);
            packet.packLong(totalCounts_);
            if (fieldNum != 1) 
            {
                packet.packByte((byte) 2);
                packet.packLong(normalCounts_);
                if (fieldNum != 2) 
                {
                    packet.packByte((byte) 2);
                    packet.packLong(AbnormalCounts_);
                    if (fieldNum != 3) 
                    {
                        // Tags 4 and 6 go before the element count. unpackData() only checks the
                        // first of them through matchType.
                        packet.packByte((byte) 4);
                        packet.packByte((byte) 6);
                        if (info_ == null) 
                        {
                            packet.packByte((byte) 0);
                        }
                        else 
                        {
                            // Elements are packed in list order, and each one writes its own
                            // field-count header.
                            packet.packInt(info_.size());
                            for (int i = 0; i < info_.size(); ++i) 
                            {
                                info_.get(i).packData(packet);
                            }
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public void unpackData(PackData packet) throws PackException 
    {
        // Fields past the received count keep their current values.
        byte fieldNum = packet.unpackByte();

        byte typeFilter;
        byte baseType;

        if (fieldNum >= 1) 
        {
            typeFilter = 2;
            baseType = packet.unpackFieldType().baseType_;
            if (!PackData.matchType(baseType, typeFilter)) 
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            totalCounts_ = packet.unpackLong();

            if (fieldNum >= 2) 
            {
                typeFilter = 2;
                baseType = packet.unpackFieldType().baseType_;
                if (!PackData.matchType(baseType, typeFilter)) 
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                normalCounts_ = packet.unpackLong();

                if (fieldNum >= 3) 
                {
                    typeFilter = 2;
                    baseType = packet.unpackFieldType().baseType_;
                    if (!PackData.matchType(baseType, typeFilter)) 
                    {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    AbnormalCounts_ = packet.unpackLong();

                    if (fieldNum >= 4) 
                    {
                        typeFilter = 4;
                        baseType = packet.unpackFieldType().baseType_;
                        if (!PackData.matchType(baseType, typeFilter)) 
                        {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        // collection size
                        int collectionSize = packet.unpackInt();
                        // check
                        if (collectionSize > 10485760 || collectionSize < 0) 
                        {
                            // The count is rejected with code 3 if it is negative or above
                            // 10485760, before any list is allocated from it.
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }

                        // A count of zero leaves info_ as it was. On a fresh object it stays null,
                        // so an empty list sent by the other side arrives as null.
                        if (collectionSize > 0) 
                        {
                            info_ = new ArrayList<AbnormalInfo> (collectionSize);
                        }

                        for (int i = 0; i < collectionSize; ++i) 
                        {
                            // Each element reads its own count and any extra fields from the
                            // shared packet, which moves the read position to the next element.
                            AbnormalInfo info = new AbnormalInfo();
                            info.unpackData(packet);
                            info_.add(info);
                        }
                    }
                }
            }
        }

        // Fields past the four known ones each get one peekField call.
        if (fieldNum > 4) 
        {
            for (int i = 4; i < fieldNum; ++i) 
            {
                packet.peekField();
            }
        }
    }
    
}
