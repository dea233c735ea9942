/*
 * Packs and unpacks a fixed pair of int fields, a code and a zip code. The record is written as a
 * count byte of 2 followed by a type tag and value for each field. unpackData requires at least
 * two fields, type-checks both, and passes over any extra ones.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgRegionCode implements PackStruct {
	protected int code_;
	protected int zipCode_;

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("code");
		// The wire name is "zip_code", not the Java name zipCode.
		list.add("zip_code");
		return list;
	}

	public int getCode() { return code_; }
	public void setCode(int code_) { this.code_ = code_; }

	public int getZipCode() { return zipCode_; }
	public void setZipCode(int zipCode_) { this.zipCode_ = zipCode_; }

	@Override
	public int size() {
		// The 3 is the count byte plus the two type tags.
		int count = 3;
		count += PackData.getSize(code_);
		count += PackData.getSize(zipCode_);
		return count;
	}

	@Override
	public void packData(PackData out){
		out.packByte((byte)2);
		out.packByte((byte)2);
		out.packInt( code_ );
		out.packByte((byte)2);
		out.packInt( zipCode_ );
	}

	@Override
	public void unpackData(PackData in) throws PackException {
		int fetchFieldCount = 0;
		byte nfield = in.unpackByte();
		// Extra fields are tolerated. For example, if nfield is 3, both ints are read and the loop
		// at the end handles the third field.
		if (nfield < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		byte type = in.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		code_ = in.unpackInt();
		fetchFieldCount ++;
		type = in.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		zipCode_ = in.unpackInt();
		fetchFieldCount ++;
		
		while (fetchFieldCount < nfield) {in.peekField(); ++fetchFieldCount;}
	}

}
