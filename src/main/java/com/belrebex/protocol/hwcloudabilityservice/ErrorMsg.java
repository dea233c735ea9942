/*
 * Carries a service error as an int code and a string message, packed as a two-field struct with a
 * type tag before each field. Every client unpack method decodes one of these right after the
 * result struct.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/*
 * 华为智云-通用错误定义
 */
public class ErrorMsg implements PackStruct {

	protected int code_;
	protected String msg_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("code");
		fields.add("msg");
		return fields;
	}

	public ErrorMsg() {
	}

	public int getCode() {
		return code_;
	}

	public void setCode(int value) {
		code_ = value;
	}

	public String getMsg() {
		return msg_;
	}

	public void setMsg(String value) {
		msg_ = value;
	}

	@Override
	public int size() {
		// One count byte plus two type tags precede the int and the string, which gives the fixed
		// 3.
		int size = 3;
		size += PackData.getSize(code_);
		size += PackData.getSize(msg_);
		return size;
	}

	@Override
	public void packData(PackData packData) {
		// field count
		packData.packByte((byte) 2);
		// field type: int
		packData.packByte((byte) 2);
		packData.packInt(code_);
		// field type: string
		packData.packByte((byte) 3);
		packData.packString(msg_);
	}

	@Override
	public void unpackData(PackData packData) throws PackException {
		int fieldCount = packData.unpackByte();
		// A count below two fails before either field is read.
		if (fieldCount < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		code_ = packData.unpackInt();
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		msg_ = packData.unpackString();
		// Fields past the known two are consumed here, so a count of 3 makes one peekField call.
		for (int i = 2; i < fieldCount; i++) {
			// discard
			packData.peekField();
		}
	}
}
