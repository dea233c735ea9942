/*
 * Carries three int counters plus an optional business type and type name, and leaves trailing
 * fields that still hold their defaults off the wire. size() and packData derive the same field
 * count from the current values, and packData writes that count as the header byte. The header
 * therefore tells unpackData whether 3, 4 or 5 fields follow. unpackData requires the three
 * counters and reads the optional fields only when the header includes them.
 */
package com.belrebex.protocol.todotaskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TodoEntryCounter implements PackStruct {

    protected int todoCnt_;
    protected int toReadCnt_;
    protected int doneCnt_;
    /**
     * 0 and "" are the values that let packData drop these fields. unpackData leaves them
     * untouched when the header omits them.
     */
    protected int businessType_ = 0;
    protected String businessTypeName_ = "";

    public static ArrayList<String> names() {
        ArrayList<String> retList = new ArrayList<String>(5);
        retList.add("todoCnt");
        retList.add("toReadCnt");
        retList.add("doneCnt");
        retList.add("businessType");
        retList.add("businessTypeName");
        return retList;
    }

    public int getTodoCnt() {
        return todoCnt_;
    }

    
    public void setTodoCnt(int value) {
        this.todoCnt_ = value;
    }

    
    public int getToReadCnt() {
        return toReadCnt_;
    }

    
    public void setToReadCnt(int value) {
        this.toReadCnt_ = value;
    }

    
    public int getDoneCnt() {
        return doneCnt_;
    }

    
    public void setDoneCnt(int value) {
        this.doneCnt_ = value;
    }

    
    public int getBusinessType() {
        return businessType_;
    }

    
    public void setBusinessType(int value) {
        this.businessType_ = value;
    }

    
    public String getBusinessTypeName() {
        return businessTypeName_;
    }

    
    public void setBusinessTypeName(String value) {
        this.businessTypeName_ = value;
    }

    
    public int size() {
        // Number of fields to write; trailing fields left at their defaults are omitted
        byte __dispatch = 4;
        // Worked cases: a non-empty name gives 5 whatever the type; an empty name with type 0
        // gives 3; an empty name with type 7 gives 4. Only trailing fields can be dropped, so the
        // type is still written whenever the name is written.
        if (!("".equals(businessTypeName_)))
            __dispatch = 5;
        else if ((businessType_ == 0))
            --__dispatch;
        int size;
        // 4 fixed bytes: the header plus three counter tags. Each optional field that is present
        // adds one more tag byte, so a count of 5 totals 6 fixed bytes.
        size = 4;

        size += PackData.getSize(todoCnt_);

        size += PackData.getSize(toReadCnt_);

        size += PackData.getSize(doneCnt_);

        if (__dispatch != 3) {
            size += 1;
            size += PackData.getSize(businessType_);

            if (__dispatch != 4) {
                size += 1;
                size += PackData.getSize(businessTypeName_);

            }
        }
        return size;
    }

    
    public void packData(PackData data) {
        // Number of fields to write; trailing fields left at their defaults are omitted
        byte __dispatch = 4;
        if (!("".equals(businessTypeName_)))
            __dispatch = 5;
        else if ((businessType_ == 0))
            --__dispatch;
        // The header is the computed count rather than a constant; unpackData relies on it to
        // decide which optional fields to read.
        data.packByte((byte) __dispatch);
        data.packByte((byte) 2);
        data.packInt(todoCnt_);

        data.packByte((byte) 2);
        data.packInt(toReadCnt_);

        data.packByte((byte) 2);
        data.packInt(doneCnt_);

        if (__dispatch != 3) {
            data.packByte((byte) 2);
            data.packInt(businessType_);

            if (__dispatch != 4) {
                data.packByte((byte) 3);
                data.packString(businessTypeName_);

            }
        }
    }

    
    /**
     * A count under 3 fails with error code 3, since the three counters are always expected.
     */
    public void unpackData(PackData data) throws PackException {
        int len = data.unpackByte();
        if (len < 3)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        todoCnt_ = data.unpackInt();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        toReadCnt_ = data.unpackInt();

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        doneCnt_ = data.unpackInt();

        // A header of 4 reads only the type, and a header of 5 reads the type and the name. A
        // field the header omits keeps its current value, which on a new instance is its default.
        if (len >= 4) {
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            businessType_ = data.unpackInt();

            if (len >= 5) {
                if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                businessTypeName_ = data.unpackString();

            }
        }
        // Fields beyond the five known ones each get one peekField call; for headers of 5 or less
        // the loop does nothing.
        for (int i = 5; i < len; i++)
            data.peekField();
    }
}
