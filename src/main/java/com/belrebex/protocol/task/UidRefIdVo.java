/*
 * Carries a numeric id paired with a uid string and packs it to and from PackData as a two-field
 * record. size counts 3 bytes for the count and the two type tags, plus the encoded size of each
 * value, matching what packData writes.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UidRefIdVo implements PackStruct {

	protected long id_;
	protected String uid_;
	
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("id");
		fields.add("uid");
		return fields;
	}
	public long getId() {
		return id_;
	}
	public void setId(long id_) {
		this.id_ = id_;
	}
	
	public String getUid() {
		return uid_;
	}
	public void setUid(String uid_) {
		this.uid_ = uid_;
	}
	
	public int size() {
		int len = 3;
		len += PackData.getSize(id_);
		len += PackData.getSize(uid_);
		return len;
	}
	public void packData(PackData __binary) {
		// The count is fixed at 2, so unlike optional-field structs nothing is ever dropped when
		// writing.
		byte __nfields = 2;
		__binary.packByte(__nfields); /* UidRefIdVo */
		__binary.packByte((byte)2); /* id */
		__binary.packLong(id_);
		__binary.packByte((byte)3); /* uid */
		__binary.packString(uid_);
	}
	public void unpackData(PackData __binary) throws PackException {
		byte __nfields;
		int i;
		__nfields = __binary.unpackByte(); /* UidRefIdVo */
		// A record with fewer than two fields fails before any value is read. Longer records still
		// yield id and uid, and peekField is called once for each field past the second.
		if (__nfields < 2) // PACK_STRUCT_FIELD_COUNT
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = __binary.unpackLong();
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = __binary.unpackString();
		// skip any remaining unknown fields
		i = 2;
		while (i < __nfields) {
			__binary.peekField();
			i++;
		}
	}
}
