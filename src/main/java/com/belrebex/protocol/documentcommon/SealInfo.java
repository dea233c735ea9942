/*
 * Carries one seal record (a long id, two strings, a list of DocumentUidName entries and a flag)
 * and converts it to and from the PackData stream. packData writes a field count of five and then
 * every field behind a type tag, in a fixed order. unpackData reads them back in that same order
 * and rejects the record when a tag does not match. size() adds the per-value sizes to a fixed
 * base of 8. The order in names(), the field declarations and both pack methods must stay aligned.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SealInfo implements PackStruct {

	protected long sealId_;
	protected String name_;
	protected String seal_;
	protected ArrayList<DocumentUidName> allowUsers_;
	protected boolean isAuth_;
	
	/**
	 * Returns the field names in the same order the values are packed; a new list is built on each
	 * call.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(5);
		fields.add("sealId");
		fields.add("name");
		fields.add("seal");
		fields.add("allowUsers");
		fields.add("isAuth");
		return fields;
	}
	
	public long getSealId() {
		return sealId_;
	}
	
	public void setSealId(long v) {
		this.sealId_ = v;
	}
	
	public String getName() {
		return name_;
	}
	
	public void setName(String v) {
		this.name_ = v;
	}
	
	public String getSeal() {
		return seal_;
	}
	
	public void setSeal(String v) {
		this.seal_ = v;
	}
	
	public ArrayList<DocumentUidName> getAllowUsers() {
		return allowUsers_;
	}
	
	public void setAllowUsers(ArrayList<DocumentUidName> v) {
		this.allowUsers_ = v;
	}
	
	public boolean getIsAuth() {
		return isAuth_;
	}
	
	public void setIsAuth(boolean v) {
		this.isAuth_ = v;
	}
	
	@Override
	public int size() {
		int __len = 8;
		__len += PackData.getSize(sealId_);
		__len += PackData.getSize(name_);
		__len += PackData.getSize(seal_);
		// A null list is sized as one byte, matching the single zero byte packData writes in its
		// place.
		if (allowUsers_ == null) {
			__len += 1;
		}
		else {
			__len += PackData.getSize(allowUsers_.size());
			for (int i = 0; i < allowUsers_.size(); ++i) {
				__len += allowUsers_.get(i).size();
			}
		}
		return __len;
	}
	
	@Override
	public void packData(PackData __pack__) {
		__pack__.packByte((byte)5);
		__pack__.packByte((byte)2);
		__pack__.packLong(sealId_);
		__pack__.packByte((byte)3);
		__pack__.packString(name_);
		__pack__.packByte((byte)3);
		__pack__.packString(seal_);
		__pack__.packByte((byte)4);
		// The second tag byte describes the list's elements. An element count follows, then each
		// element written by DocumentUidName.packData; a null list gets one zero byte instead.
		__pack__.packByte((byte)6);
		if (allowUsers_ == null) {
			__pack__.packByte((byte)0);
		}
		else {
			__pack__.packInt(allowUsers_.size());
			for (int i = 0; i < allowUsers_.size(); ++i) {
				allowUsers_.get(i).packData(__pack__);
			}
		}
		__pack__.packByte((byte)1);
		__pack__.packBool(isAuth_);
	}
	
	@Override
	public void unpackData(PackData __pack__) throws PackException {
		// The leading byte is the sender's field count. Fewer than five means a required field is
		// missing, and the record is rejected with code 3.
		byte __len = __pack__.unpackByte();
		if (__len < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sealId_ = __pack__.unpackLong();
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = __pack__.unpackString();
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		seal_ = __pack__.unpackString();
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int __size = __pack__.unpackInt();
		// Counts above 10,485,760 (1024*1024*10) or below zero are rejected before any list is
		// allocated.
		if (__size > 1024 * 1024 * 10 || __size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A zero count builds no list, so allowUsers_ keeps whatever it held before. On a fresh
		// object, an empty list and a null list both read back as null.
		if (__size > 0) {
			allowUsers_ = new ArrayList<DocumentUidName>(__size);
		}
		for (int __i = 0; __i < __size; ++__i) {
			DocumentUidName __Tmp = new DocumentUidName();
			__Tmp.unpackData(__pack__);
			allowUsers_.add(__Tmp);
		}
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isAuth_ = __pack__.unpackBool();
		// peekField is called once for each field the sender counted beyond the five read here, so
		// extra trailing fields are stepped past.
		for (int j_ = 5; j_ < __len; ++j_) {
			__pack__.peekField();
		}
	}
	
}
