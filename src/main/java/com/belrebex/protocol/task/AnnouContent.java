/*
 * Wraps a single content string as a one-field `PackData` record; `size` and `packData` always
 * count and write exactly that field.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AnnouContent implements PackStruct {
	//公告内容
	protected String content_;

	public AnnouContent() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> __fieldName = new ArrayList<String>(1);
		__fieldName.add("content");
		return __fieldName;
	}


	public String getContent() {
		return content_;
	}

	public void setContent(String content) {
		content_ = content;
	}


	/**
	 * One count byte, one string tag, then the string's own packed size.
	 */
	public int size() {
		int _s = 1;

		_s += 1;
		_s += PackData.getSize(content_);
		return _s;
	}


	public void packData(PackData _Pack__) {
		byte _field_count = (byte)1;

		_Pack__.packByte(_field_count);

		_Pack__.packByte((byte)3);
		_Pack__.packString(content_);
	}


	/**
	 * Requires at least one field, read with string tag 3; any extra fields are skipped.
	 */
	public void unpackData(PackData _UnPack__) throws PackException {
		int _UnPackLen__ = 0;

		_UnPackLen__ = _UnPack__.unpackByte();

		if(_UnPackLen__ < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = _UnPack__.unpackString();
		for(int i=1; i < _UnPackLen__; i++) {
			_UnPack__.peekField();
		}
	}

}
