/*
 * Serializes an int followed by four string members through PackData as a counted, tagged record
 * of five members. packData writes the count, then a tag before each value in a fixed order. size
 * sums the same bytes, and unpackData reads them back in that order. unpackData throws
 * PackException if the count is under 5 or any tag fails to match.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PayCallBackInfo implements PackStruct{
	protected int type_;
	protected String id_;
	protected String requestId_;
	protected String thirdId_;
	protected String thirdRequestId_;
	public PayCallBackInfo() {
	}
	/**
	 * Returns a new list of the member names in wire order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> container = new ArrayList<String>(5);
		container.add("type");
		container.add("id");
		container.add("requestId");
		container.add("thirdId");
		container.add("thirdRequestId");
		return container;
	}
	public int getType() {
		return type_;
	}
	public void setType(int v) {
		type_ = v;
	}
	public String getId() {
		return id_;
	}
	public void setId(String v) {
		id_ = v;
	}
	public String getRequestId() {
		return requestId_;
	}
	public void setRequestId(String v) {
		requestId_ = v;
	}
	public String getThirdId() {
		return thirdId_;
	}
	public void setThirdId(String v) {
		thirdId_ = v;
	}
	public String getThirdRequestId() {
		return thirdRequestId_;
	}
	public void setThirdRequestId(String v) {
		thirdRequestId_ = v;
	}
	@Override
	public int size() {
		byte MemberCount = 5;
		// one type byte per member plus the member count byte
		int size = MemberCount + 1;
		// With five members the base is 6 before these payload sizes are added.
		size += PackData.getSize(type_);
		size += PackData.getSize(id_);
		size += PackData.getSize(requestId_);
		size += PackData.getSize(thirdId_);
		size += PackData.getSize(thirdRequestId_);
		return size;
	}
	@Override
	public void packData(PackData pd) {
		// Tag 2 precedes the int type_, and tag 3 precedes each of the four strings; these are the
		// same tags unpackData checks.
		pd.packByte((byte) 5);
		pd.packByte((byte) 2);
		pd.packInt(type_);
		pd.packByte((byte) 3);
		pd.packString(id_);
		pd.packByte((byte) 3);
		pd.packString(requestId_);
		pd.packByte((byte) 3);
		pd.packString(thirdId_);
		pd.packByte((byte) 3);
		pd.packString(thirdRequestId_);
	}
	@Override
	public void unpackData(PackData pd) throws PackException {
		// A count byte of 128 or more is negative as a Java byte, so it is rejected with
		// PACK_LENGTH_ERROR like any count below 5.
		byte MemberCount = pd.unpackByte();
		if ((byte) MemberCount < (byte) 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = pd.unpackInt();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_ = pd.unpackString();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		requestId_ = pd.unpackString();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		thirdId_ = pd.unpackString();

		if (!PackData.matchType(pd.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		thirdRequestId_ = pd.unpackString();

		// Members beyond the five known ones each get one peekField call; a count of 5 makes none.
		for (int ci = 5; ci < MemberCount; ci++) {
			pd.peekField();
		}
	}
}
