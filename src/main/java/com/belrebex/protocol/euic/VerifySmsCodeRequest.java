/*
 * Holds a verification code and the key it is checked against, and converts them to and from the
 * PackData format. Three methods work together: size predicts the byte count, packData writes a
 * field count and then a tag and value for each field, and unpackData reads them back in the same
 * order.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VerifySmsCodeRequest implements PackStruct {
	protected String code_; //短信验证码
	protected String key_; //需要验证的key, 比如电话号码或者邮箱地址

	public static ArrayList<String> names() {
		ArrayList<String> container = new java.util.ArrayList<String>(2);
		container.add("code");
		container.add("key");
		return container;
	}

	public String getCode() {
		return code_;
	}
	public void setCode(String code) {
		code_ = code;
	}

	public String getKey() {
		return key_;
	}
	public void setKey(String key) {
		key_ = key;
	}

	public int size() {
		// Starts at 3 for the header bytes packData writes: one field-count byte plus one tag byte
		// per field.
		int _ms_size = 3;
		_ms_size += PackData.getSize((code_));
		_ms_size += PackData.getSize((key_));
		return _ms_size;
	}

	public void packData(PackData out) {
		out.packByte((byte)2);
		out.packByte((byte)3);
		out.packString((code_));
		out.packByte((byte)3);
		out.packString((key_));
	}

	public void unpackData(PackData in) throws PackException {
		byte _ms_nField = in.unpackByte();
		// Fewer than two fields cannot fill both members, so decoding stops with a length error.
		if(_ms_nField < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		code_ = (in.unpackString());
		if(!PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		key_ = (in.unpackString());
		// Skips any fields past the two read here, so a longer message still decodes.
		for(int i = 2; i < _ms_nField; i++) {
			in.peekField();
		}
	}

}
