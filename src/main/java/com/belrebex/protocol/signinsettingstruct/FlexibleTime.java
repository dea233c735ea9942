/*
 * Holds two ints, an over time and a late allowance, encoded as a field-count byte of 2 followed
 * by each value behind a tag byte of 2. size() returns the matching length, and unpackData reads
 * the values back in the same order.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FlexibleTime implements PackStruct {

    protected int overTime_;
    protected int canLateTime_;

    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(2);
        fieldList.add("overTime");
        fieldList.add("canLateTime");
        return fieldList;
    }

    public int getOverTime() {
        return overTime_;
    }

    public void setOverTime(int val) {
        overTime_ = val;
    }

    public int getCanLateTime() {
        return canLateTime_;
    }

    public void setCanLateTime(int val) {
        canLateTime_ = val;
    }

    /**
     * The total is 3 plus the encoded sizes of the two ints: one count byte and one tag byte per
     * field. For example, if each int encodes in 4 bytes, the total is 11.
     */
    public int size() {
        int len = 1;
        len += 1;
        len += PackData.getSize(overTime_);
        len += 1;
        len += PackData.getSize(canLateTime_);
        return len;
    }

    public void packData(PackData pack) {
        byte fieldCount = 2;
        pack.packByte((byte) fieldCount);
        pack.packByte((byte) 2);
        pack.packInt(overTime_);
        pack.packByte((byte) 2);
        pack.packInt(canLateTime_);
    }

    /**
     * Fewer than two announced fields fails with a length error, and a wrong tag fails with a
     * type-match error. Any fields past the second are handed to peekField, so longer encodings
     * still decode.
     */
    public void unpackData(PackData pack) throws PackException {
        byte fieldCount = pack.unpackByte();
        if (fieldCount < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            overTime_ = pack.unpackInt();
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            canLateTime_ = pack.unpackInt();
        }
        for (int i = 2; i < fieldCount; i++)
            pack.peekField();
    }
}
