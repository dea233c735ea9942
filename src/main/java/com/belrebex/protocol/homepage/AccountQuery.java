/*
 * Encodes an account lookup key (account id, int type and related id) as three integer-tagged
 * PackData fields, with a matching decoder and size calculation. packData(), size() and
 * unpackData() walk the fields in the order accountId, type, relateId, which names() also follows.
 * Changing the order in one of them without the others makes the reader misread the stream.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AccountQuery implements PackStruct {
	protected long accountId_;
	protected int type_;
	protected long relateId_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("account_id");
		fields.add("type");
		fields.add("relateId");
		return fields;
	}
	public long getAccountId() {
		return accountId_;
	}
	public void setAccountId(long accountId) {
		this.accountId_ = accountId;
	}
	public int getType() {
		return type_;
	}
	public void setType(int type) {
		this.type_ = type;
	}
	public long getRelateId() {
		return relateId_;
	}
	public void setRelateId(long relateId) {
		this.relateId_ = relateId;
	}

	/**
	 * Worked: 1 count byte plus 3 tags gives 4, plus the sizes of the two longs and the int.
	 */
	public int size() {
		// one byte for the field count, one type byte per field
		int _SIZE_=1;
		_SIZE_ += 1;
		_SIZE_+=PackData.getSize(accountId_);
		_SIZE_ += 1;
		_SIZE_+=PackData.getSize(type_);
		_SIZE_ += 1;
		_SIZE_+=PackData.getSize(relateId_);

		return _SIZE_;
	}
	public void packData(PackData packos) {
		int length = 3;
		packos.packByte((byte)length);

		// type tag 2 = integer
		packos.packByte((byte) 2);
		packos.packLong(accountId_);
		packos.packByte((byte) 2);
		packos.packInt(type_);
		packos.packByte((byte) 2);
		packos.packLong(relateId_);

	}
	public void unpackData(PackData pos) throws PackException {
		int length = 0;
		length = pos.unpackByte();
		// A count below three is rejected; a higher count is accepted, and the surplus fields are
		// skipped after the known ones.
		if(length < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 2) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		accountId_ = pos.unpackLong();

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 2) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// This must use unpackInt to mirror the packInt in packData, because type_ carries the
		// same tag 2 as the longs, so the tag alone cannot tell them apart.
		type_ = pos.unpackInt();

		if( ! PackData.matchType( pos.unpackFieldType().baseType_, (byte) 2) ) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		relateId_ = pos.unpackLong();

		// skip fields added by newer versions
		for( int i = 3; i < length; i++ ) { pos.peekField(); }
	}
}
