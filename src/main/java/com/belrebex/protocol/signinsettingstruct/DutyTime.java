/*
 * Describes one duty with a list of TimeFrame entries, a name, a numeric id and an optional list
 * of SignTimeLimit entries, encoded as a field-count byte followed by tagged fields. The limit
 * list is written only when non-null, which raises the count from 3 to 4. size() applies the same
 * test, so its total matches the bytes packData emits. Nested TimeFrame and SignTimeLimit objects
 * size, pack and unpack themselves. unpackData reads fields in the order packData writes them,
 * throws a type-match error when a tag differs, and throws a length error when fewer than three
 * fields are announced.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DutyTime implements PackStruct {

    protected ArrayList<TimeFrame> timeList_;
    protected String dutyName_;
    protected int dutyId_;
    /**
     * Null means the field is omitted from the encoding and the field count stays 3.
     */
    protected ArrayList<SignTimeLimit> limitTimeList_;

    /**
     * Field names in wire order; the last one is the optional field.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(4);
        fieldList.add("timeList");
        fieldList.add("dutyName");
        fieldList.add("dutyId");
        fieldList.add("limitTimeList");
        return fieldList;
    }

    public ArrayList<TimeFrame> getTimeList() {
        return timeList_;
    }

    public void setTimeList(ArrayList<TimeFrame> val) {
        timeList_ = val;
    }

    public String getDutyName() {
        return dutyName_;
    }

    public void setDutyName(String val) {
        dutyName_ = val;
    }

    public int getDutyId() {
        return dutyId_;
    }

    public void setDutyId(int val) {
        dutyId_ = val;
    }

    public ArrayList<SignTimeLimit> getLimitTimeList() {
        return limitTimeList_;
    }

    public void setLimitTimeList(ArrayList<SignTimeLimit> val) {
        limitTimeList_ = val;
    }

    /**
     * Counts the field-count byte, two list header tags, the frame list body, one tag plus the
     * encoded name, and one tag plus the id. When the limit list is present it also adds two more
     * header tags and that list's body. With both lists null the total is 1 + 2 + 1 + 1 +
     * getSize(dutyName_) + 1 + getSize(dutyId_), that is 6 plus the name and id sizes.
     */
    public int size() {
        int len = 1;
        byte fieldCount = 3;
        if (limitTimeList_ != null) {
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
        len += PackData.getSize(dutyName_);
        len += 1;
        len += PackData.getSize(dutyId_);
        // Same condition packData uses, so the limit list is counted exactly when it is written.
        if (fieldCount != 3) {
            len += 2;
            if (limitTimeList_ == null) {
                len += 1;
            } else {
                len += PackData.getSize(limitTimeList_.size());
                for (int i = 0; i < limitTimeList_.size(); ++i) {
                    len += limitTimeList_.get(i).size();
                }
            }
        }
        return len;
    }

    public void packData(PackData pack) {
        byte fieldCount = 3;
        if (limitTimeList_ != null) {
            fieldCount++;
        }
        pack.packByte((byte) fieldCount);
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
        // The name goes behind tag 3 and the id behind tag 2, the tags unpackData checks in that
        // order.
        pack.packByte((byte) 3);
        pack.packString(dutyName_);
        pack.packByte((byte) 2);
        pack.packInt(dutyId_);
        if (fieldCount != 3) {
            // The limit list header is tag 4 with element tag 6, the two bytes size() adds in its
            // matching branch.
            pack.packByte((byte) 4);
            pack.packByte((byte) 6);
            if (limitTimeList_ == null) {
                pack.packByte((byte) 0);
            } else {
                pack.packInt(limitTimeList_.size());
                for (int i = 0; i < limitTimeList_.size(); ++i) {
                    limitTimeList_.get(i).packData(pack);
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
            // on a new object.
            if (fieldCount2 > 0) {
                timeList_ = new ArrayList<TimeFrame>(fieldCount2);
            }
            for (int i = 0; i < fieldCount2; ++i) {
                TimeFrame obj = new TimeFrame();
                obj.unpackData(pack);
                timeList_.add(obj);
            }
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            dutyName_ = pack.unpackString();
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            dutyId_ = pack.unpackInt();
        }
        // Only an encoding that announces four or more fields carries the limit list; otherwise
        // limitTimeList_ is left as it was.
        if (fieldCount >= 4) {
            if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            } else {
                int fieldCount2 = pack.unpackInt();
                if (fieldCount2 > 10 * 1024 * 1024 || fieldCount2 < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // As with timeList_, a zero count leaves limitTimeList_ unchanged.
                if (fieldCount2 > 0) {
                    limitTimeList_ = new ArrayList<SignTimeLimit>(fieldCount2);
                }
                for (int i = 0; i < fieldCount2; ++i) {
                    SignTimeLimit obj = new SignTimeLimit();
                    obj.unpackData(pack);
                    limitTimeList_.add(obj);
                }
            }
        }
        // Each field past the fourth is handed to peekField, so longer encodings still decode.
        for (int i = 4; i < fieldCount; i++)
            pack.peekField();
    }
}
