/*
 * Holds a duty id and a map of integer keys to integer counts, and encodes them for PackData as a
 * field-count byte followed by tagged fields. size() predicts the exact byte length that packData
 * writes, so the two must be changed together. unpackData reads the fields back in the same order,
 * checks each tag, and rejects a field count below two.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class DutyIdCount implements PackStruct {

    protected int dutyId_;
    /**
     * TreeMap keeps its keys sorted, so entries are always packed in ascending key order.
     */
    protected TreeMap<Integer, Integer> dayDutyCounts_;

    /**
     * Field names in the same order packData writes the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(2);
        fieldList.add("dutyId");
        fieldList.add("dayDutyCounts");
        return fieldList;
    }

    public int getDutyId() {
        return dutyId_;
    }

    public void setDutyId(int val) {
        dutyId_ = val;
    }

    public TreeMap<Integer, Integer> getDayDutyCounts() {
        return dayDutyCounts_;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show up in the next size() or
     * packData call.
     */
    public void setDayDutyCounts(TreeMap<Integer, Integer> val) {
        dayDutyCounts_ = val;
    }

    /**
     * The sum is one field-count byte, one tag byte plus the int for dutyId_, and three map header
     * tags. It then adds one byte for a null map, or the count plus every key and value. With a
     * null map the total is 6 plus getSize(dutyId_).
     */
    public int size() {
        int len = 1;
        len += 1;
        len += PackData.getSize(dutyId_);
        len += 3;
        if (dayDutyCounts_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(dayDutyCounts_.size());
            for (Map.Entry<Integer, Integer> entry2 : dayDutyCounts_.entrySet()) {
                len += PackData.getSize(entry2.getKey().intValue());
                len += PackData.getSize(entry2.getValue().intValue());
            }
        }
        return len;
    }

    public void packData(PackData pack) {
        byte fieldCount = 2;
        pack.packByte((byte) fieldCount);
        pack.packByte((byte) 2);
        pack.packInt(dutyId_);
        // The map header is tag 5 followed by tags 2 and 2, which are the three bytes size() adds
        // before the map body.
        pack.packByte((byte) 5);
        pack.packByte((byte) 2);
        pack.packByte((byte) 2);
        if (dayDutyCounts_ == null) {
            // A null map is written as this single 0 byte, which size() counts as one.
            pack.packByte((byte) 0);
        } else {
            pack.packInt(dayDutyCounts_.size());
            for (Map.Entry<Integer, Integer> entry2 : dayDutyCounts_.entrySet()) {
                pack.packInt(entry2.getKey().intValue());
                pack.packInt(entry2.getValue().intValue());
            }
        }
    }

    public void unpackData(PackData pack) throws PackException {
        byte fieldCount = pack.unpackByte();
        if (fieldCount < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each field's tag must match the tag packData wrote before its value is read; a mismatch
        // throws before anything is assigned.
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            dutyId_ = pack.unpackInt();
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 5)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            int fieldCount2 = pack.unpackInt();
            // Counts above 10485760 (10 * 1024 * 1024) or below zero are rejected before any
            // entries are read.
            if (fieldCount2 > 10 * 1024 * 1024 || fieldCount2 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // A new map is always created, so after decoding the field is never null; a repeated
            // key keeps the last value read.
            dayDutyCounts_ = new TreeMap<Integer, Integer>();
            for (int i = 0; i < fieldCount2; ++i) {
                Integer key2 = new Integer(pack.unpackInt());
                Integer value2 = new Integer(pack.unpackInt());
                dayDutyCounts_.put(key2, value2);
            }
        }
        // Each field beyond the two known ones is handed to peekField, so encodings with extra
        // trailing fields still decode.
        for (int i = 2; i < fieldCount; i++)
            pack.peekField();
    }
}
