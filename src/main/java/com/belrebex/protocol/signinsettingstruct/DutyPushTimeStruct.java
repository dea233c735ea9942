/*
 * Carries a list of IntTimeFrame entries, an on and an off reminder time, and an optional list of
 * uid strings, encoded as a field-count byte followed by tagged fields. The uid list is written
 * only when uids_ is non-null, which raises the count from 3 to 4; otherwise it is left out.
 * size() applies the same test and calls each IntTimeFrame's own size(), just as packData calls
 * each frame's packData, so the totals agree. unpackData requires at least three fields, reads the
 * fourth only when it is announced, and passes over any later ones.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DutyPushTimeStruct implements PackStruct {

    protected ArrayList<IntTimeFrame> timeList_;
    protected int onRemindTime_;
    protected int offRemindTime_;
    /**
     * Null means the field is omitted from the encoding entirely, not written as an empty list.
     */
    protected ArrayList<String> uids_;

    /**
     * Field names in wire order; the last one is the optional field.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(4);
        fieldList.add("timeList");
        fieldList.add("onRemindTime");
        fieldList.add("offRemindTime");
        fieldList.add("uids");
        return fieldList;
    }

    public ArrayList<IntTimeFrame> getTimeList() {
        return timeList_;
    }

    public void setTimeList(ArrayList<IntTimeFrame> val) {
        timeList_ = val;
    }

    public int getOnRemindTime() {
        return onRemindTime_;
    }

    public void setOnRemindTime(int val) {
        onRemindTime_ = val;
    }

    public int getOffRemindTime() {
        return offRemindTime_;
    }

    public void setOffRemindTime(int val) {
        offRemindTime_ = val;
    }

    public ArrayList<String> getUids() {
        return uids_;
    }

    public void setUids(ArrayList<String> val) {
        uids_ = val;
    }

    /**
     * Counts one field-count byte and two list header tags. Next come one byte for a null frame
     * list, or the count plus each frame's size(), then one tag plus the int for each reminder
     * time, and the uid block only when fieldCount is 4. With both lists null the total is 1 + 2 +
     * 1 + 1 + getSize(onRemindTime_) + 1 + getSize(offRemindTime_), that is 6 plus the two int
     * sizes.
     */
    public int size() {
        int len = 1;
        byte fieldCount = 3;
        if (uids_ != null) {
            fieldCount++;
        }
        len += 2;
        if (timeList_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(timeList_.size());
            for (int i = 0; i < timeList_.size(); ++i) {
                len += timeList_.get(i).size();
            }
        }
        len += 1;
        len += PackData.getSize(onRemindTime_);
        len += 1;
        len += PackData.getSize(offRemindTime_);
        // Same condition packData uses, so uids_ is counted exactly when it is written.
        if (fieldCount != 3) {
            len += 2;
            if (uids_ == null) {
                len += 1;
            } else {
                len += PackData.getSize(uids_.size());
                for (int i = 0; i < uids_.size(); ++i) {
                    // Each string adds its own encoded length as reported by PackData.getSize.
                    len += PackData.getSize(uids_.get(i));
                }
            }
        }
        return len;
    }

    public void packData(PackData pack) {
        byte fieldCount = 3;
        if (uids_ != null) {
            fieldCount++;
        }
        pack.packByte((byte) fieldCount);
        // List header: tag 4, then element tag 6, the two bytes size() adds before the list body.
        pack.packByte((byte) 4);
        pack.packByte((byte) 6);
        if (timeList_ == null) {
            pack.packByte((byte) 0);
        } else {
            pack.packInt(timeList_.size());
            for (int i = 0; i < timeList_.size(); ++i) {
                timeList_.get(i).packData(pack);
            }
        }
        pack.packByte((byte) 2);
        pack.packInt(onRemindTime_);
        pack.packByte((byte) 2);
        pack.packInt(offRemindTime_);
        if (fieldCount != 3) {
            // The uid list header uses element tag 3, the same tag DutyTime writes before its
            // string field.
            pack.packByte((byte) 4);
            pack.packByte((byte) 3);
            if (uids_ == null) {
                pack.packByte((byte) 0);
            } else {
                pack.packInt(uids_.size());
                for (int i = 0; i < uids_.size(); ++i) {
                    pack.packString(uids_.get(i));
                }
            }
        }
    }

    public void unpackData(PackData pack) throws PackException {
        byte fieldCount = pack.unpackByte();
        if (fieldCount < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            int fieldCount2 = pack.unpackInt();
            // Counts above 10485760 or negative are rejected before a list is sized from them.
            if (fieldCount2 > 10 * 1024 * 1024 || fieldCount2 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // A count of zero creates no list, so timeList_ keeps its prior value, which is null
            // on a freshly built object.
            if (fieldCount2 > 0) {
                timeList_ = new ArrayList<IntTimeFrame>(fieldCount2);
            }
            for (int i = 0; i < fieldCount2; ++i) {
                IntTimeFrame obj = new IntTimeFrame();
                obj.unpackData(pack);
                timeList_.add(obj);
            }
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            onRemindTime_ = pack.unpackInt();
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            offRemindTime_ = pack.unpackInt();
        }
        // A three-field encoding carries no uid list; uids_ then keeps its prior value.
        if (fieldCount >= 4) {
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            } else {
                int fieldCount2 = pack.unpackInt();
                if (fieldCount2 > 10 * 1024 * 1024 || fieldCount2 < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // As with timeList_, a zero count leaves uids_ as it was.
                if (fieldCount2 > 0) {
                    uids_ = new ArrayList<String>(fieldCount2);
                }
                for (int i = 0; i < fieldCount2; ++i) {
                    String obj = pack.unpackString();
                    uids_.add(obj);
                }
            }
        }
        // Each field past the fourth is handed to peekField, so longer encodings still decode.
        for (int i = 4; i < fieldCount; i++)
            pack.peekField();
    }
}
