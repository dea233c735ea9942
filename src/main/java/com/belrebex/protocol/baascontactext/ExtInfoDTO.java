/*
 * Holds one triple of strings (key, value and zwKey) and converts it to and from the PackData byte
 * format. DeptDTO and OrgDTO size, pack and unpack their lists of these by calling the same three
 * methods on each element. Every field is written as a tag byte then the string, after a leading
 * field-count byte.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ExtInfoDTO implements PackStruct
{
	protected String key_;
	protected String value_;
	protected String zwKey_;
	
	/**
	 * Returns the field names in the order packData writes them, as a new list on each call.
	 */
	public static ArrayList<String> names() {
        ArrayList<String> __names = new ArrayList<String>(3);
        __names.add("key");
        __names.add("value");
        __names.add("zwKey");
        return __names;
    }
	
	public java.lang.String getKey() {
        return key_;
    }

    public void setKey(java.lang.String key) {
        this.key_ = key;
    }

    public java.lang.String getValue() {
        return value_;
    }

    public void setValue(java.lang.String value) {
        this.value_ = value;
    }

    public java.lang.String getZwKey() {
        return zwKey_;
    }

    public void setZwKey(java.lang.String zwKey) {
        this.zwKey_ = zwKey;
    }

	@Override
	public int size() {
		// one byte for the field count
		int len = 1;
		// Every field adds its encoded string size plus one tag byte.
		len += PackData.getSize(key_) + 1;
		len += PackData.getSize(value_) + 1;
		len += PackData.getSize(zwKey_) + 1;
		return len;
	}

	@Override
	public void packData(PackData __p__) {
		int num = 3;
		__p__.packByte((byte)num);
		__p__.packByte((byte) 3);
        __p__.packString(key_);
		__p__.packByte((byte) 3);
        __p__.packString(value_);
		__p__.packByte((byte) 3);
        __p__.packString(zwKey_);
	}

	@Override
	public void unpackData(PackData __up__) throws PackException {
		byte alen = 0x00;
		alen = __up__.unpackByte();
        // A count under 3 throws the length error before any field is assigned.
        if (alen >= 3) {
        } else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A tag mismatch throws with the earlier strings already assigned.
        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            key_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            value_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            zwKey_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // skip any extra fields beyond the known ones
        for (int i = 3; i < alen; i++) {
        	// Example: a count of 5 runs this for i = 3 and 4, so two trailing fields are skipped
        	// and an enclosing list can read its next element.
        	__up__.peekField();
        }	
	}

}
