/*
 * Carries a department id, name, title and sequence number and converts them to and from the
 * PackData byte format. packData writes a field-count byte, then a type-tag byte and the value for
 * each field in declaration order; size() predicts that byte length, and unpackData reads the
 * fields back in the same order, checking each tag. The order is shared by names(), size(),
 * packData and unpackData, so adding or reordering a field means changing all four together.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DeptBaseInfo implements PackStruct
{
	protected long deptId_;
	protected String deptName_;
	protected String title_;
	protected int sequence_;
	
	/**
	 * Returns a new list of the field names in the same order packData writes them.
	 */
	public static ArrayList<String> names() {
        ArrayList<String> __names = new ArrayList<String>(4);
        __names.add("deptId");
        __names.add("deptName");
        __names.add("title");
        __names.add("sequence");
        return __names;
    }
	
	public long getDeptId() {
        return deptId_;
    }

    public void setDeptId(long deptId) {
        this.deptId_ = deptId;
    }

    public java.lang.String getDeptName() {
        return deptName_;
    }

    public void setDeptName(java.lang.String deptName) {
        this.deptName_ = deptName;
    }

    public java.lang.String getTitle() {
        return title_;
    }

    public void setTitle(java.lang.String title) {
        this.title_ = title;
    }

    public int getSequence() {
        return sequence_;
    }

    public void setSequence(int sequence) {
        this.sequence_ = sequence;
    }

	@Override
	public int size() {
		// one byte for the field count
		int len = 1;
		// Each field costs its encoded value size plus one tag byte.
		len += PackData.getSize(deptId_) + 1;
		len += PackData.getSize(deptName_) + 1;
		len += PackData.getSize(title_) + 1;
		len += PackData.getSize(sequence_) + 1;
		return len;
	}

	@Override
	public void packData(PackData __p__) {
		// The count must equal the number of fields written below, because the reader uses it to
		// decide how many trailing fields to skip.
		int num = 4;
		__p__.packByte((byte)num);
		__p__.packByte((byte) 2);
        __p__.packLong(deptId_);
		__p__.packByte((byte) 3);
        __p__.packString(deptName_);
		__p__.packByte((byte) 3);
        __p__.packString(title_);
		__p__.packByte((byte) 2);
        __p__.packInt(sequence_);
	}

	@Override
	public void unpackData(PackData __up__) throws PackException {
		byte alen = 0x00;
		alen = __up__.unpackByte();
        // A count under four means a required field is absent, so decoding stops with the length
        // error before any field is assigned.
        if (alen >= 4) {
        } else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A tag mismatch throws after the earlier fields have already been assigned, so a failed
        // decode can leave the object partly updated.
        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 2)) {
            deptId_ = __up__.unpackLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            deptName_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 3)) {
            title_ = __up__.unpackString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(__up__.unpackFieldType().baseType_, (byte) 2)) {
            sequence_ = __up__.unpackInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // skip any extra fields beyond the known ones
        for (int i = 4; i < alen; i++) {
        	// Example: a count of 6 runs this for i = 4 and 5, stepping over the two fields this
        	// class does not know.
        	__up__.peekField();
        }	
	}

}
