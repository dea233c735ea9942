/*
 * Holds a mobile string and a uid string, packed as a count byte of 2 followed by tag-3 string
 * fields in that order. size() mirrors packData() byte for byte. unpackData() checks the count and
 * each tag, then skips any extra elements. Instances are decoded one after another from the lists
 * in getMatchingPeople replies.
 */
package com.belrebex.protocol.contactsmatching;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MatchingPeople implements PackStruct {
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("mobile");
		names.add("uid");
		return names;
	}
	
	protected String mobile_;
	public String getMobile() {
		return mobile_;
	}
	public void setMobile(String mobile) {
		mobile_ = mobile;
	}
	
	protected String uid_;
	public String getUid() {
		return uid_;
	}
	public void setUid(String uid) {
		uid_ = uid;
	}
	
	public int size() {
		// Counts 1 for the element-count byte, and 1 per field for its tag byte.
		int size = 1;
		size += 1;
		size += PackData.getSize(mobile_);
		size += 1;
		size += PackData.getSize(uid_);
		return size;
	}
	
	public void packData(PackData packData) {
		packData.packByte((byte)2);
		packData.packByte((byte)3);
		packData.packString(mobile_);
		packData.packByte((byte)3);
		packData.packString(uid_);
	}
	
	public void unpackData(PackData packData) throws PackException {
		byte eleNum = packData.unpackByte();
		if (eleNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = packData.unpackString();
		type = packData.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = packData.unpackString();
		
		// Skipping the extra elements keeps the reader aligned for the next list entry.
		for(int i=2; i<eleNum; i++) {
			packData.peekField();
		}
	}
}
