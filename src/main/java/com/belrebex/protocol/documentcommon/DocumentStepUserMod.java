/*
 * Holds three strings and converts them to and from a PackData stream as three fields, each
 * preceded by tag 3. size() counts the bytes packData writes. unpackData reads the strings back in
 * the same order, rejecting a count below three and calling peekField once for each extra field.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentStepUserMod implements PackStruct{
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("srcUid");
		names.add("descUid");
		names.add("descName");
		return names;
	}
	
	protected String srcUid_;
	protected String descUid_;
	protected String descName_;
	
	public String getSrcUid() {
		return this.srcUid_;
	}
	
	public void setSrcUid(String srcUid) {
		this.srcUid_ = srcUid;
	}
	
	public String getDescUid() {
		return this.descUid_;
	}
	
	public void setDescUid(String descUid) {
		this.descUid_ = descUid;
	}
	
	public String getDescName() {
		return this.descName_;
	}
	
	public void setDescName(String descName) {
		this.descName_ = descName;
	}
	
	/**
	 * Base 4 is the count byte plus one tag byte per string; each string's own size comes from
	 * PackData.getSize.
	 */
	public int size() {
		int length = 4
			+ PackData.getSize(this.srcUid_)
			+ PackData.getSize(this.descUid_)
			+ PackData.getSize(this.descName_);
		
		return length;
	}
	
	/**
	 * Write order must match names(), size() and unpackData, since all three fields share tag 3
	 * and only position tells them apart.
	 */
	public void packData(PackData pack) {
		byte fieldNum = 3;
		
		pack.packByte(fieldNum);

		pack.packByte((byte) 3);
		pack.packString(this.srcUid_);
		pack.packByte((byte) 3);
		pack.packString(this.descUid_);
		pack.packByte((byte) 3);
		pack.packString(this.descName_);
	}
	
	public void unpackData(PackData pack) throws PackException {
		byte fieldNum = pack.unpackByte();
		// All three strings are required; a shorter message fails before any field is overwritten.
		if (fieldNum < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		byte type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.srcUid_ = pack.unpackString();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.descUid_ = pack.unpackString();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.descName_ = pack.unpackString();
		
		// With fieldNum 5, peekField is called twice.
		for (int i=3; i<fieldNum; i++) {
			pack.peekField();
		}
	}
}
