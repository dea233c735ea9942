/*
 * Packs and unpacks a two-string record of sub-service and phone, with a count byte and then a
 * type tag before each string. size adds those three marker bytes to each string's PackData size.
 * unpackData type-checks both fields and passes over any further ones.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SubServiceStruct implements PackStruct {
	protected java.lang.String subService_;
	protected java.lang.String phone_;

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(2);
		// Like ServiceStruct's names without its leading "service" entry, in the same snake-case
		// wire form.
		list.add("sub_service");
		list.add("phone");
		return list;
	}

	public java.lang.String getSubService() { return subService_; }
	public void setSubService(java.lang.String subService_) { this.subService_ = subService_; }

	public java.lang.String getPhone() { return phone_; }
	public void setPhone(java.lang.String phone_) { this.phone_ = phone_; }

	@Override
	public int size() {
		// The 3 is the count byte plus one type tag for each of the two strings.
		int count = 3;
		count += PackData.getSize(subService_);
		count += PackData.getSize(phone_);
		return count;
	}

	@Override
	public void packData(PackData out){
		// The field count is always 2; both strings are written even when empty.
		out.packByte((byte)2);
		out.packByte((byte)3);
		out.packString( subService_ );
		out.packByte((byte)3);
		out.packString( phone_ );
	}

	@Override
	public void unpackData(PackData in) throws PackException {
		int fetchFieldCount = 0;
		byte nfield = in.unpackByte();
		// A record with fewer than two fields is rejected with a length error before anything is
		// assigned.
		if (nfield < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		byte type = in.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		subService_ = in.unpackString();
		fetchFieldCount ++;
		type = in.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		phone_ = in.unpackString();
		fetchFieldCount ++;
		
		// Fields past the second are handed to peekField one at a time until the announced count
		// is reached.
		while (fetchFieldCount < nfield) {in.peekField(); ++fetchFieldCount;}
	}

}
