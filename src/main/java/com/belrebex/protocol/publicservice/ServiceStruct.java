/*
 * Packs and unpacks a record of three required strings: service, sub-service and phone. Each
 * string is written after the count byte 3 and its own type tag 3. size adds those four marker
 * bytes to PackData's size of each string. unpackData rejects a count below 3, checks every tag
 * before reading its string, and passes over any fields past the third, so a longer record from a
 * sender still decodes.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ServiceStruct implements PackStruct {
	protected java.lang.String service_;
	protected java.lang.String subService_;
	protected java.lang.String phone_;

	/**
	 * The wire names are in snake case ("sub_service"), not the Java field names, and they are
	 * listed in pack order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(3);
		list.add("service");
		list.add("sub_service");
		list.add("phone");
		return list;
	}

	public java.lang.String getService() { return service_; }
	public void setService(java.lang.String service_) { this.service_ = service_; }

	public java.lang.String getSubService() { return subService_; }
	public void setSubService(java.lang.String subService_) { this.subService_ = subService_; }

	public java.lang.String getPhone() { return phone_; }
	public void setPhone(java.lang.String phone_) { this.phone_ = phone_; }

	@Override
	public int size() {
		// The 4 is one count byte plus three type tags, one per string.
		int count = 4;
		count += PackData.getSize(service_);
		count += PackData.getSize(subService_);
		count += PackData.getSize(phone_);
		return count;
	}

	@Override
	public void packData(PackData out){
		// The field count is written as 3 every time, because no field here is optional.
		out.packByte((byte)3);
		out.packByte((byte)3);
		out.packString( service_ );
		out.packByte((byte)3);
		out.packString( subService_ );
		out.packByte((byte)3);
		out.packString( phone_ );
	}

	@Override
	public void unpackData(PackData in) throws PackException {
		int fetchFieldCount = 0;
		byte nfield = in.unpackByte();
		// Every field is required, so a count of 0, 1 or 2 fails with a length error before any
		// field is read.
		if (nfield < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
		byte type = in.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		service_ = in.unpackString();
		fetchFieldCount ++;
		type = in.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		subService_ = in.unpackString();
		fetchFieldCount ++;
		type = in.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		phone_ = in.unpackString();
		fetchFieldCount ++;
		
		// For example, with nfield 5 this loop runs twice, once for each unknown trailing field.
		while (fetchFieldCount < nfield) {in.peekField(); ++fetchFieldCount;}
	}

}
