/*
 * Carries an organisation id, a uid, an organisation name and a user name, and converts them to
 * and from the PackData wire format. size() predicts the exact byte count that packData() writes,
 * so a caller can allocate the buffer first, and the two methods must change together. The
 * encoding is one element-count byte, then a type tag byte and a value for each field, in the
 * fixed order orgId, uid, orgName, userName. unpackData() reads the fields in the same order and
 * checks each tag before reading its value.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserOrgName implements PackStruct {
	/**
	 * Gives the field names in wire order, matching the order packData() writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("orgId");
		names.add("uid");
		names.add("orgName");
		names.add("userName");
		return names;
	}
	
	protected long orgId_;
	public long getOrgId() {
		return orgId_;
	}
	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}
	
	protected String uid_;
	public String getUid() {
		return uid_;
	}
	public void setUid(String uid) {
		uid_ = uid;
	}
	
	protected String orgName_;
	public String getOrgName() {
		return orgName_;
	}
	public void setOrgName(String orgName) {
		orgName_ = orgName;
	}
	
	protected String userName_;
	public String getUserName() {
		return userName_;
	}
	public void setUserName(String userName) {
		userName_ = userName;
	}
	
	public int size() {
		// Starts at 1 for the element-count byte; each later 1 is the tag byte written before a
		// field.
		int size = 1;
		size += 1;
		size += PackData.getSize(orgId_);
		size += 1;
		size += PackData.getSize(uid_);
		size += 1;
		size += PackData.getSize(orgName_);
		size += 1;
		size += PackData.getSize(userName_);
		return size;
	}
	
	public void packData(PackData packData) {
		packData.packByte((byte)4);
		packData.packByte((byte)2);
		packData.packLong(orgId_);
		packData.packByte((byte)3);
		packData.packString(uid_);
		packData.packByte((byte)3);
		packData.packString(orgName_);
		packData.packByte((byte)3);
		packData.packString(userName_);
	}
	
	public void unpackData(PackData packData) throws PackException {
		byte eleNum = packData.unpackByte();
		// Fewer than 4 elements cannot fill every field, so decoding stops here. A count above 4
		// is allowed, and the extra elements are skipped at the end.
		if (eleNum < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = packData.unpackLong();
		type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = packData.unpackString();
		type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgName_ = packData.unpackString();
		type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userName_ = packData.unpackString();
		
		// Skips any elements past the first four, so the reader ends up just after this struct,
		// where the next read expects to start.
		for(int i=4; i<eleNum; i++) {
			packData.peekField();
		}
	}
}
