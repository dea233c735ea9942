/*
 * Holds search criteria for meetings and converts them to and from the PackData format: a list of
 * status codes, a keyword and a role type. size() and packData() share one rule: fields are
 * dropped from the end while they hold defaults (0, empty string, null list), and a leading byte
 * records how many remain. unpackData() reads that many fields back in the same order.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingFilter implements PackStruct {
    /**
     * Null counts as the default for trimming; an empty non-null list keeps the field in the
     * output.
     */
    protected ArrayList<Integer> statusList_; // 状态列表
    protected String keyword_ = ""; // 关键字搜索
    protected int userRoleType_ = 0;

    public MeetingFilter() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> fieldList = new ArrayList<String>(3);
        fieldList.add("statusList");
        fieldList.add("keyword");
        fieldList.add("userRoleType");
        return fieldList;
    }

    public ArrayList<Integer> getStatusList() {
        return statusList_;
    }

    public void setStatusList(ArrayList<Integer> value) {
        statusList_ = value;
    }

    public String getKeyword() {
        return keyword_;
    }

    public void setKeyword(String value) {
        keyword_ = value;
    }

    public int getUserRoleType() {
        return userRoleType_;
    }

    public void setUserRoleType(int value) {
        userRoleType_ = value;
    }

    public int size() {
        // Counting down starts at userRoleType_, the last field. For example, a keyword set with
        // role 0 gives a count of 2. In that case a null statusList_ is still written, as a single
        // zero count byte.
        byte fieldCount = 3;
        if (userRoleType_ == 0) {
            fieldCount--;
            if ("".equals(keyword_)) {
                fieldCount--;
                if (statusList_ == null) {
                    fieldCount--;
                }
            }
        }
        int len = 1;
        if (fieldCount == 0) {
            return len;
        }
        // Adds the list's tag byte and element-type byte. A null list then adds one byte for its
        // zero count; otherwise the size of the count and of each integer are added.
        len = len + 1 + 1;
        if (statusList_ == null) {
            len++;
        } else {
            len += PackData.getSize(statusList_.size());
            for (int i = 0; i < statusList_.size(); i++) {
                len += PackData.getSize(statusList_.get(i).intValue());
            }
        }
        if (fieldCount == 1) {
            return len;
        }
        len += 1 + PackData.getSize(keyword_);
        if (fieldCount == 2) {
            return len;
        }
        len += 1 + PackData.getSize(userRoleType_);
        return len;
    }

    /**
     * Mirrors size() byte for byte: the count byte, then the status list (tag 4, element type 2),
     * the keyword (tag 3) and the role type (tag 2), stopping where the count ends.
     */
    public void packData(PackData pack) {
        byte fieldCount = 3;
        if (userRoleType_ == 0) {
            fieldCount--;
            if ("".equals(keyword_)) {
                fieldCount--;
                if (statusList_ == null) {
                    fieldCount--;
                }
            }
        }
        pack.packByte((byte) fieldCount);
        if (fieldCount == 0) {
            return;
        }
        pack.packByte((byte) 4);
        pack.packByte((byte) 2);
        // A null list that must still be written, because a later field is set, is encoded as one
        // zero byte.
        if (statusList_ == null) {
            pack.packByte((byte) 0);
        } else {
            pack.packInt(statusList_.size());
            for (int i = 0; i < statusList_.size(); i++) {
                // Each status is written as an int, matching the per-element getSize that size()
                // adds.
                pack.packInt(statusList_.get(i).intValue());
            }
        }
        if (fieldCount == 1) {
            return;
        }
        pack.packByte((byte) 3);
        pack.packString(keyword_);
        if (fieldCount == 2) {
            return;
        }
        pack.packByte((byte) 2);
        pack.packInt(userRoleType_);
    }

    /**
     * Reads the count, then up to three fields in order. A wrong tag throws code 5, and fields
     * beyond the count keep their current values.
     */
    public void unpackData(PackData pack) throws PackException {
        byte fieldCount = pack.unpackByte();
        if (fieldCount < 1) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Rejects a negative count or one above 10485760 with code 3 before allocating; a count of
        // zero leaves statusList_ as it was.
        int listSize = pack.unpackInt();
        if (listSize > 10485760 || listSize < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (listSize > 0) {
            statusList_ = new ArrayList<Integer>(listSize);
        }
        for (int i = 0; i < listSize; i++) {
            // Elements are read back as plain ints, with no tag per element.
            Integer newItem = Integer.valueOf(pack.unpackInt());
            statusList_.add(newItem);
        }
        if (fieldCount < 2) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        keyword_ = pack.unpackString();
        if (fieldCount < 3) {
            return;
        }
        if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        userRoleType_ = pack.unpackInt();
        // Calls peekField once for each field past the third, which this class has no member for.
        for (int i = 3; i < fieldCount; i++) {
            pack.peekField();
        }
    }
}
