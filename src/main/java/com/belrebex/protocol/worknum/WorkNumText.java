/*
 * Holds a num string and a text string, and moves them to and from the PackData format through the
 * PackStruct methods. The encoding is a field-count byte, then a type tag before each value.
 * size() gives the byte total that packData writes, and unpackData reads the fields back in the
 * same order, checking each tag.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WorkNumText implements PackStruct{
	protected String num_;
	protected String text_;
	
	/**
	 * Names are listed in the same order that packData writes the fields.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>();
		names.add("num");
		names.add("text");
		return names;
	}
	
	
	public String getNum(){
		return num_;
	}
	
	public void setNum(String num){
		num_ = num;
	}

	
	public String getText(){
		return text_;
	}
	
	public void setText(String text){
		text_ = text;
	}

	
	@Override
	public int size() {
		// The base of 3 is the count byte plus one type tag per field; getSize adds each string's
		// encoded length.
		int ret = 3;
		ret += PackData.getSize(num_);
		ret += PackData.getSize(text_);
		return ret;
	}

	@Override
	public void packData(PackData packdata) {
		byte count = 2;
		packdata.packByte(count);
		packdata.packByte(PackData.BT_STRING);
		packdata.packString(num_);
		packdata.packByte(PackData.BT_STRING);
		packdata.packString(text_);
	}

	@Override
	public void unpackData(PackData packdata) throws PackException {
		byte count = packdata.unpackByte();
		// Data with fewer than 2 fields can't fill both members, so it is rejected before any
		// member changes.
		if (count < 2) {
			throw new PackException(PackData.PACK_LENGTH_ERROR, "PACK_LENGTH_ERROR");
		}
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRING) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		num_ = packdata.unpackString();
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRING) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		text_ = packdata.unpackString();
		// A count above 2 is accepted: once both strings are read, peekField is called once per
		// extra field, so a count of 4 makes two calls.
		for (int i=2; i<count; i++) {
			packdata.peekField();
		}
	}

}
