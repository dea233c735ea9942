/*
 * Carries an organisation id, the orgNmae string and a list of integer roles, encoded for PackData
 * as a count byte of 3 followed by tagged fields in that order. size() must match what packData()
 * writes byte for byte, so a buffer sized by it fills exactly. The roles list is written as a list
 * tag, an element tag, then the count and each int. A null list is written as a single zero byte
 * where the count would go.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserOrgRoleInfo implements PackStruct {
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("orgId");
		names.add("orgNmae");
		names.add("roles");
		return names;
	}
	
	protected long orgId_;
	public long getOrgId() {
		return orgId_;
	}
	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}
	
	protected String orgNmae_;
	public String getOrgNmae() {
		return orgNmae_;
	}
	public void setOrgNmae(String orgNmae) {
		orgNmae_ = orgNmae;
	}
	
	protected ArrayList<Integer> roles_;
	public ArrayList<Integer> getRoles() {
		return roles_;
	}
	public void setRoles(ArrayList<Integer> roles) {
		roles_ = roles;
	}
	
	public int size() {
		int size = 1;
		size += 1;
		size += PackData.getSize(orgId_);
		size += 1;
		size += PackData.getSize(orgNmae_);
		// The list field costs two tag bytes: the list tag 4 and the element tag 2 that packData()
		// writes before the count.
		size += 2;
		if (roles_ == null) {
			// For a null list, this counts the one zero byte written in place of the count.
			size += 1;
		} else {
			size += PackData.getSize(roles_.size());
			for(int i=0; i<roles_.size(); i++) {
				size += PackData.getSize(roles_.get(i));
			}
		}
		return size;
	}
	
	public void packData(PackData packData) {
		packData.packByte((byte)3);
		packData.packByte((byte)2);
		packData.packLong(orgId_);
		packData.packByte((byte)3);
		packData.packString(orgNmae_);
		packData.packByte((byte)4);
		packData.packByte((byte)2);
		if (roles_ == null) {
			packData.packByte((byte)0);
		} else {
			packData.packInt(roles_.size());
			for(int i=0; i<roles_.size(); i++) {
				packData.packInt(roles_.get(i));
			}
		}
	}
	
	public void unpackData(PackData packData) throws PackException {
		byte eleNum = packData.unpackByte();
		if (eleNum < 3) {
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
		orgNmae_ = packData.unpackString();
		type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int listSize = packData.unpackInt();
		// Rejects a negative count, or one above 10*1024*1024 (10,485,760), before allocating, so
		// a corrupt length cannot ask for a huge list.
		if (listSize > 10*1024*1024 || listSize < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (listSize > 0) {
			roles_ = new ArrayList<Integer>(listSize);
		}
		for(int i=0; i<listSize; i++) {
			Integer elem = new Integer(packData.unpackInt());
			roles_.add(elem);
		}
		
		// Skips any elements beyond the known three, so the reader stays aligned for what follows.
		for(int i=3; i<eleNum; i++) {
			packData.peekField();
		}
	}
}
