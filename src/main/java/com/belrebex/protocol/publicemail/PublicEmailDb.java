/*
 * Record holding a key, a value, an operator string and a user flag, which serialises itself
 * through PackData in a fixed field order. A caller uses size() to allocate a buffer, and packData
 * then writes a count byte followed by four type-tagged fields. unpackData reads them back in the
 * same order, rejects records that declare too few fields or carry a wrong tag, and skips any
 * fields beyond the four it knows. names() gives the field names in that same order.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PublicEmailDb implements PackStruct {

    protected String strKey_;

    protected String strValue_;

    protected String strOperator_;

    protected boolean isUser_;

    // /////////////////////////////////////////////////////////////////////////////
    // some constants and static methods
    public static ArrayList<String> names() {
        // A new list on each call, in packing order, so index i names the i-th packed field.
        ArrayList<String> fieldNames = new ArrayList<String>(4);
        fieldNames.add("str_key");
        fieldNames.add("str_value");
        fieldNames.add("str_operator");
        fieldNames.add("is_user");
        return fieldNames;
    }

    // /////////////////////////////////////////////////////////////////////////////
    // public interface
    public String getStrKey() {
        return strKey_;
    }

    public void setStrKey(String v_) {
        strKey_ = v_;
    }

    public String getStrValue() {
        return strValue_;
    }

    public void setStrValue(String v_) {
        strValue_ = v_;
    }

    public String getStrOperator() {
        return strOperator_;
    }

    public void setStrOperator(String v_) {
        strOperator_ = v_;
    }

    public boolean getIsUser() {
        return isUser_;
    }

    public void setIsUser(boolean v_) {
        isUser_ = v_;
    }

    // /////////////////////////////////////////////////////////////////////////////
    // PackStruct interface
    @Override
    public int size() {
        // 6 covers the count byte, the four type tags and the boolean, which is not measured; only
        // the three strings go through getSize.
        int len = 6;
        PackData packer = new PackData();
        len += packer.getSize(strKey_);
        len += packer.getSize(strValue_);
        len += packer.getSize(strOperator_);
        return len;
    }

    @Override
    public void packData(PackData packer) {
        // Count byte 4 matches the four fields that follow; tag 3 precedes each string and tag 1
        // the boolean, the same tags unpackData checks.
        packer.packByte((byte) 4);
        packer.packByte((byte) 3);
        packer.packString(strKey_);
        packer.packByte((byte) 3);
        packer.packString(strValue_);
        packer.packByte((byte) 3);
        packer.packString(strOperator_);
        packer.packByte((byte) 1);
        packer.packBool(isUser_);
    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        // Counts fields consumed so the closing loop skips exactly len minus 4 extra fields.
        int cnt = 0;
        byte len = packer.unpackByte();
        // Fewer than four declared fields cannot fill this record; len is a signed byte, so a
        // count of 128 or more reads as negative and is rejected here as well.
        if (len < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // unpack str_key
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        strKey_ = packer.unpackString();
        ++cnt;
        // unpack str_value
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        strValue_ = packer.unpackString();
        ++cnt;
        // unpack str_operator
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        strOperator_ = packer.unpackString();
        ++cnt;
        // unpack is_user
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isUser_ = packer.unpackBool();
        ++cnt;
        // skip the remaining field
        for (; cnt < len; ++cnt) {
            packer.peekField();
        }
    }
}
