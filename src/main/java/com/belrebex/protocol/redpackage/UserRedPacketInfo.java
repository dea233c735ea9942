/*
 * Carries seven fields (an id, a type, a status, a creator flag, another name, a value and a time
 * string) and converts them to and from PackData's tagged format. The field order is fixed.
 * packData writes a count of 7 and then a tag and value for each field, size() counts the same
 * bytes, and unpackData reads them back in that order. A field added or moved must change all
 * three at the same position, or the sizes and tag checks stop lining up.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserRedPacketInfo implements PackStruct {
	protected long id_;
	protected int type_;
	protected int status_;
	protected boolean isCreator_;
	protected String otherName_;
	protected long value_;
	protected String gmtTime_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("id");
		fields.add("type");
		fields.add("status");
		fields.add("isCreator");
		fields.add("otherName");
		fields.add("value");
		fields.add("gmtTime");
		return fields;
	}

	public long getId() {
		return id_;
	}

	public void setId(long id) {
		id_ = id;
	}

	public short getType() {
		return (short)type_;
	}

	/**
	 * The short is widened with sign extension and then masked to 16 bits, so setType((short)-1)
	 * stores 65535; getType casts back to short and returns -1 again.
	 */
	public void setType(short type) {
		type_ = type & 0xffff;
	}

	public short getStatus() {
		return (short)status_;
	}

	/**
	 * Uses the same 16-bit masking as setType, so a negative status is kept as its unsigned value,
	 * for example -2 as 65534, and getStatus restores the sign.
	 */
	public void setStatus(short status) {
		status_ = status & 0xffff;
	}

	public boolean getIsCreator() {
		return isCreator_;
	}

	public void setIsCreator(boolean isCreator) {
		isCreator_ = isCreator;
	}

	public String getOtherName() {
		return otherName_;
	}

	public void setOtherName(String otherName) {
		otherName_ = otherName;
	}

	public int getValue() {
		return (int)value_;
	}

	public void setValue(int value) {
		value_ = value & 0xffffffff;
	}

	public String getGmtTime() {
		return gmtTime_;
	}

	public void setGmtTime(String gmtTime) {
		gmtTime_ = gmtTime;
	}

	/**
	 * Each field costs one tag byte plus its encoded size; the bool is counted as one fixed byte
	 * instead of going through getSize, matching the single packBool call.
	 */
	public int size() {
		int size = 0;
		size += 1; // field count
		size += 1; // optype
		size += PackData.getSize(id_); // Long
		size += 1; // optype
		size += PackData.getSize(type_); // Short
		size += 1; // optype
		size += PackData.getSize(status_); // Short
		size += 1; // optype
		size += 1; // Bool
		size += 1; // optype
		size += PackData.getSize(otherName_); // String
		size += 1; // optype
		size += PackData.getSize(value_); // Long
		size += 1; // optype
		size += PackData.getSize(gmtTime_); // String
		return size;
	}

	public void packData(PackData pack) {
		pack.packByte((byte)7); // size
		pack.packByte((byte)2);
		pack.packLong(id_);
		pack.packByte((byte)2);
		// type_ and status_ are written with packInt under tag 2, the same tag used for the long
		// fields, and unpackData expects tag 2 for them too.
		pack.packInt(type_);
		pack.packByte((byte)2);
		pack.packInt(status_);
		pack.packByte((byte)1);
		pack.packBool(isCreator_);
		pack.packByte((byte)3);
		pack.packString(otherName_);
		
		pack.packByte((byte)2);
		pack.packLong(value_);
		pack.packByte((byte)3);
		pack.packString(gmtTime_);
	}

	public void unpackData(PackData pack) throws PackException {
		int size = pack.unpackByte();
		// A count below seven means the record lacks fields this class needs, so decoding stops
		// with a length error instead of reading whatever follows.
		if (size < 7)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_ = pack.unpackLong();

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = pack.unpackInt();

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		status_ = pack.unpackInt();

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isCreator_ = pack.unpackBool();

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		otherName_ = pack.unpackString();
		
		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		value_ = pack.unpackLong();

		if (!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		gmtTime_ = pack.unpackString();

		// For a header count above seven, peekField is called once for each extra field, so they
		// are passed over rather than treated as errors.
		for (int i = 7; i < size; i++) {
			pack.peekField();
		}
	}
}
