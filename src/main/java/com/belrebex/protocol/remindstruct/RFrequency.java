/*
 * Carries an int type code and a remind-time string, and packs them in the PackData layout as a
 * count byte of 2 followed by an int-tagged field and a string-tagged field. Both fields are
 * always written. unpackData requires a count of at least 2 and steps over any later fields with
 * peekField.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RFrequency implements PackStruct
{
    protected int type_;
    protected String remindTime_;
    
    /**
     * type_ starts at -1 rather than 0 until it is set or unpacked.
     */
    public RFrequency() {
        this.type_ = -1;
    }
    
    public static ArrayList<String> names() {
        final ArrayList<String> pack_name_list_ = new ArrayList<String>(2);
                pack_name_list_.add("type");
                pack_name_list_.add("remindTime");
        return pack_name_list_;
    }
    
    public int getType()
    {
        return type_;
    }
    
    public void setType(final int type_)
    {
        this.type_ = type_;
    }
    
    public String getRemindTime()
    {
        return remindTime_;
    }
    
    public void setRemindTime(final String remindTime_)
    {
        this.remindTime_ = remindTime_;
    }

    @Override
    public int size() {
        // 3 covers the count byte and the two tag bytes; the values are sized through
        // PackData.getSize.
        int outSize = 3;
        outSize += PackData.getSize(this.type_);
        outSize += PackData.getSize(this.remindTime_);
        return outSize;
    }

    @Override
    public void packData(PackData packObj) {
        final byte field_count_ = 2;
        packObj.packByte(field_count_);
        packObj.packByte((byte)2);
        packObj.packInt(this.type_);
        packObj.packByte((byte)3);
        packObj.packString(this.remindTime_);
    }

    @Override
    public void unpackData(PackData unpackObj)
            throws PackException {
        final byte field_count_ = unpackObj.unpackByte();
        // A count below 2 means one of the two required fields is missing.
        if (field_count_ < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.type_ = unpackObj.unpackInt();
        if (!PackData.matchType(unpackObj.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.remindTime_ = unpackObj.unpackString();
        // Skip fields added by newer protocol versions.
        for (int i = 2; i < field_count_; ++i) {
            unpackObj.peekField();
        }
    }
}
