/*
 * Pairs an account id with a display name, both strings, for the PackData stream. packData writes
 * count byte 2 and then each field as tag byte 3 plus the string. size() counts those same bytes,
 * and unpackData reads them back in the same order.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VisitUserIdName implements PackStruct {

	protected String uid_;//账号ID
	protected String name_;//名称

	/**
	 * No defaults are set, so uid_ and name_ stay null until they are assigned.
	 */
	public VisitUserIdName() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("uid");
		fields.add("name");
		return fields;
	}

	public String getUid() {
		return uid_;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	@Override
	public int size() {
		byte fc = 0;
		fc++;
		fc++;
		if (fc != 0) {
			int totalLen = 1;
			totalLen++;
			totalLen += PackData.getSize(uid_);
			totalLen++;
			totalLen += PackData.getSize(name_);
			return totalLen;
		} else
			return 1;
	}

	@Override
	public void packData(PackData pack) {
		byte fc = 0;
		fc++;
		fc++;
		pack.packByte(fc);
		if (fc != 0) {
			pack.packByte((byte) 3);
			pack.packString(uid_);
			pack.packByte((byte) 3);
			pack.packString(name_);
		}
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		byte fc;
		fc = pack.unpackByte();
		// A count under 2 throws PACK_LENGTH_ERROR. A count of 3 reads uid and name and then calls
		// peekField once for the third field.
		if (fc >= 2) {
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
				uid_ = pack.unpackString();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
				name_ = pack.unpackString();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
		} else
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		for (int i = 2; i < fc; i++) {
			pack.peekField();
		}
	}
}
