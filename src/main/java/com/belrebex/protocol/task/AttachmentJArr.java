/*
 * Wraps a single string and serializes it through PackData as a one-field structure: a count byte,
 * a type tag and the string. On read, extra trailing fields are skipped.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AttachmentJArr implements PackStruct
{
	protected String jsonArr_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(1);
		fields.add("jsonArr");
		return fields;
	}

	public AttachmentJArr() {
	}

	public String getJsonArr() {
		return jsonArr_;
	}

	public void setJsonArr(String jsonArr__) {
		this.jsonArr_ = jsonArr__;
	}

	@Override
	public int size() {
		// 2 bytes for the field count and the type tag, plus the string's own size.
		int _size = 2;
		_size += PackData.getSize(jsonArr_);
		return _size;
	}

	@Override
	public void packData(PackData __p) {
		__p.packByte(((byte)1));
		__p.packByte(((byte)3));
		__p.packString(jsonArr_);
	}

	@Override
	public void unpackData(PackData __p) throws PackException {
		byte _nf = __p.unpackByte();
		// The string is required, so a count below 1 is a length error.
		if (_nf < 1) {
			PackException __e = new PackException(3, "PACK_LENGTH_ERROR");
			throw __e;
		}
		if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)3))) {
			PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
			throw __e;
		}
		jsonArr_ = __p.unpackString();
		// skip fields added by newer versions
		for (int i = 1; i < _nf; i++) {
			__p.peekField();
		}
	}
}
