/*
 * Serializes an account record (two long identifiers, a name string and an int type) to and from
 * the tagged PackData format, and computes its encoded length. size() must mirror packData(): a
 * count byte, then a type tag and a value for each field, in the order names() lists. unpackData()
 * reads that layout back in the same order, checks each tag, and skips any extra trailing fields.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AccountInfo implements PackStruct {
	protected long id_;
	protected long relateId_;
	protected String relateName_;
	protected int type_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(4);
		fields.add("id");
		fields.add("relateId");
		fields.add("relateName");
		fields.add("type");
		return fields;
	}
	public long getId() {
		return id_;
	}
	public void setId(long id) {
		this.id_ = id;
	}
	public long getRelateId() {
		return relateId_;
	}
	public void setRelateId(long relateId) {
		this.relateId_ = relateId;
	}
	public String getRelateName() {
		return relateName_;
	}
	public void setRelateName(String relateName) {
		this.relateName_ = relateName;
	}
	public int getType() {
		return type_;
	}
	public void setType(int type) {
		this.type_ = type;
	}

	/**
	 * Worked: the fixed overhead is 5 bytes (the count plus four tags), so the result is 5 plus
	 * the four value sizes from PackData.getSize. Keep this in step with packData when a field is
	 * added.
	 */
	public int size() {
		// one byte for the field count, one type byte per field
		int _SIZE_=1;
		_SIZE_ += 1;
		_SIZE_+=PackData.getSize(id_);
		_SIZE_ += 1;
		_SIZE_+=PackData.getSize(relateId_);
		_SIZE_ += 1;
		_SIZE_+=PackData.getSize(relateName_);
		_SIZE_ += 1;
		_SIZE_+=PackData.getSize(type_);

		return _SIZE_;
	}
	public void packData(PackData packos) {
		int length = 4;
		packos.packByte((byte)length);

		// type tags: 2 = integer, 3 = string
		packos.packByte((byte) 2);
		packos.packLong(id_);
		packos.packByte((byte) 2);
		packos.packLong(relateId_);
		packos.packByte((byte) 3);
		packos.packString(relateName_);
		packos.packByte((byte) 2);
		packos.packInt(type_);

	}
	public void unpackData(PackData pos) throws PackException {
		int length = 0;
		length = pos.unpackByte();
		// A count below four means an older or truncated encoding, which is rejected before any
		// field is read.
		if(length < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 2) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Each field is overwritten as soon as it is read, so a type mismatch further on leaves
		// this object partly updated.
		id_ = pos.unpackLong();

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 2) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		relateId_ = pos.unpackLong();

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 3) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		relateName_ = pos.unpackString();

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 2) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = pos.unpackInt();

		// skip fields added by newer versions
		for( int i = 4; i < length; i++ ) { pos.peekField(); }
	}
}
