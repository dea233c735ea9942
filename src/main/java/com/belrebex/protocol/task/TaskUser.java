/*
 * Holds one task participant (a uid, a name and two flags) and converts it to and from the packed
 * binary form through PackData. size predicts the byte count that packData writes. Both methods
 * drop the two trailing flags when they hold their defaults, so they must be changed together.
 * unpackData reads fields in the same order and accepts both shorter and longer records.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TaskUser implements PackStruct {

	protected String uid_;
	protected String name_;
	protected boolean isRemind_ = true;
	protected boolean isRead_ = false;
	
	/**
	 * Field names in the exact order packData writes them and unpackData reads them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(4);
		fields.add("uid");
		fields.add("name");
		fields.add("isRemind");
		fields.add("isRead");
		return fields;
	}
	public String getUid() {
		return uid_;
	}
	public void setUid(String uid_) {
		this.uid_ = uid_;
	}
	
	public String getName() {
		return name_;
	}
	public void setName(String name_) {
		this.name_ = name_;
	}
	
	public boolean getIsRemind() {
		return isRemind_;
	}
	public void setIsRemind(boolean isRemind_) {
		this.isRemind_ = isRemind_;
	}
	
	public boolean getIsRead() {
		return isRead_;
	}
	public void setIsRead(boolean isRead_) {
		this.isRead_ = isRead_;
	}
	
	public int size() {
		// The field count falls to 3 when isRead_ is false, and to 2 when isRemind_ is also true.
		// For example, a fresh object with isRemind_ true and isRead_ false writes 2 fields.
		byte __nfields = 4;
		if (!isRead_) {
			__nfields--;
			if (isRemind_)
				__nfields--;
		}
		// The base of 3 covers the count byte and the tags for the two strings. Each flag that is
		// written adds 2: its tag byte plus one for the value, as counted here.
		int len = 3;
		len += PackData.getSize(uid_);
		len += PackData.getSize(name_);
		if (__nfields != 2) {
			len += 2;
			if (__nfields != 3)
				len += 2;
		}
		return len;
	}
	public void packData(PackData __binary) {
		byte __nfields = 4;
		if (!isRead_) {
			__nfields--;
			if (isRemind_)
				__nfields--;
		}
		__binary.packByte(__nfields); /* TaskUser */
		__binary.packByte((byte)3); /* uid */
		__binary.packString(uid_);
		__binary.packByte((byte)3); /* name */
		__binary.packString(name_);
		if (__nfields != 2) {
			__binary.packByte((byte)1); 
			__binary.packBool(isRemind_);
			if (__nfields != 3) {
				__binary.packByte((byte)1); 
				__binary.packBool(isRead_);
			}
		}
	}
	public void unpackData(PackData __binary) throws PackException {
		byte __nfields;
		int i;
		__nfields = __binary.unpackByte(); /* TaskUser */
		// Only uid and name are required. A record of 2 or 3 fields leaves any flag it omits at
		// the value it already held.
		if (__nfields < 2) // PACK_STRUCT_FIELD_COUNT
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = __binary.unpackString();
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = __binary.unpackString();
		if (__nfields >= 3) {
			if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isRemind_ = __binary.unpackBool();
			if (__nfields >= 4) {
				if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				isRead_ = __binary.unpackBool();
			}
		}
		// skip any remaining unknown fields
		i = 4;
		while (i < __nfields) {
			__binary.peekField();
			i++;
		}
	}
}
