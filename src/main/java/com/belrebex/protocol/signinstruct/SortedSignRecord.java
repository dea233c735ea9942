/*
 * Pairs an int type with an opaque byte array and packs them as a two-field PackData struct: a
 * count byte, then tag 2 with the int and tag 8 with the bytes, read back in the same order. The
 * getter and setter hand over the array reference itself.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SortedSignRecord implements PackStruct {
	protected int type_;
	protected byte[] record_;

	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(2);
		fieldNames.add("type");
		fieldNames.add("record");
		return fieldNames;
	}

	public int getType() {
		return type_;
	}

	public void setType(int type) {
		type_ = type;
	}

	public byte[] getRecord() {
		return record_;
	}

	public void setRecord(byte[] record) {
		record_ = record;
	}

	@Override
	public int size() {

		// The 3 is the count byte plus the two tag bytes; the int and the byte array are measured
		// by getSize.
		int optSize = 3;

		optSize += PackData.getSize(type_);

		optSize += PackData.getSize(record_);

		return optSize;
	}

	@Override
	public void packData(PackData packData) {

		int optionNum = 2;

		packData.packByte((byte) optionNum);

		// 1
		packData.packByte((byte) 2);
		packData.packInt(type_);

		// 2
		packData.packByte((byte) 8);
		packData.packBytes(record_);

	}

	@Override
	public void unpackData(PackData packData) throws PackException {

		int optionNum = 0;

		byte byf = 0;

		optionNum = packData.unpackByte();

		// At least two fields are needed; any beyond the second are skipped after record_ is read.
		if (optionNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 1
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			type_ = packData.unpackInt();
		}

		// 2
		byf = packData.unpackFieldType().baseType_;

		if (!PackData.matchType(byf, (byte) 8)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} else {
			record_ = packData.unpackBytes();
		}

		// 跳过未知的Field
		optionNum -= 2;
		for (int i = 0; i < optionNum; i++) {
			packData.peekField();
		}
	}

}
