/*
 * Pairs a uid with a name and packs both as typed strings behind a count byte of 2; unpackData()
 * requires at least those two fields and passes over any extra ones, so input carrying more fields
 * still reads correctly.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentUidName implements PackStruct {
	public DocumentUidName() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("uid");
		fields.add("name");
		return fields;
	}

	public String getUid(){
		return this.uid_;
	}

	public void setUid(String value){
		this.uid_ = value;
	}

	public String getName(){
		return this.name_;
	}

	public void setName(String value){
		this.name_ = value;
	}

	protected String uid_;
	protected String name_;

	@Override
	public int size() {
		// One count byte, plus, for each string, a type byte and the string's encoded size.
		int len = 1;
		len += 1;
		len += PackData.getSize(uid_);
		len += 1;
		len += PackData.getSize(name_);
		return len;
	}

	@Override
	public void packData(PackData _os_) {
		_os_.packByte((byte)2);
		_os_.packByte((byte)3);
		_os_.packString(uid_);
		_os_.packByte((byte)3);
		_os_.packString(name_);
	}

	@Override
	public void unpackData(PackData _os_) throws PackException {
		int maxIndex = 2;
		byte currentValid = _os_.unpackByte();
		// Both fields are required, so a count below 2 throws a length error.
		if (2 > currentValid) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _os_.unpackString();
		// Fields beyond the two known ones are passed over one per iteration so the reader ends
		// after this struct.
		for (int i = maxIndex; i < currentValid; ++i) {
			_os_.peekField();
		}
	}
}
