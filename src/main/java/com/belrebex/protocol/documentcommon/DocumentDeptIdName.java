/*
 * Wire record pairing a long id with a string name. It is always packed as field count 2, tag 2
 * and the long, then tag 3 and the string. unpackData requires both fields and skips any extra
 * ones.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentDeptIdName implements PackStruct {
	protected long id_;
	protected String name_;

	public static ArrayList<String> names() {
		ArrayList<String> container_ = new ArrayList<String>(2);
		container_.add("id");
		container_.add("name");
		return container_;
	}

	public long getId() {
		return id_;
	}

	public void setId(long val_) {
		id_ = val_;
	}

	public String getName() {
		return name_;
	}

	public void setName(String val_) {
		name_ = val_;
	}

	public int size() {
		// The 3 fixed bytes are the count byte and the two tag bytes.
		int len_ = 3 + PackData.getSize(id_) + PackData.getSize(name_) ;
		return len_;
	}

	public void packData(PackData pdata_) {
		pdata_.packByte((byte)2);
		pdata_.packByte((byte)2);
		pdata_.packLong(id_);
		pdata_.packByte((byte)3);
		pdata_.packString(name_);
	}

	public void unpackData(PackData pdata_) throws PackException {
		byte number = pdata_.unpackByte();
		if (number < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_ = pdata_.unpackLong();
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = pdata_.unpackString();
		int i=2;
		// Fields beyond the second are skipped with peekField.
		while (i++ < number)
			pdata_.peekField();
	}
}
