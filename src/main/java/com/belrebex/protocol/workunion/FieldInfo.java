/*
 * Holds three strings (label, value and type) and moves them through the PackData format via the
 * PackStruct methods. packData writes a count byte of 3 and puts a BT_STRING tag before each
 * string. unpackData expects that same order, throws PackException on a short count or a wrong
 * tag, and accepts extra trailing fields. UnionDetail adds up size() for each element of its list.
 */
package com.belrebex.protocol.workunion;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FieldInfo implements PackStruct{
	protected String label_;
	protected String value_;
	protected String type_;
	
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>();
		names.add("label");
		names.add("value");
		names.add("type");
		return names;
	}
	
	
	public String getLabel(){
		return label_;
	}
	
	public void setLabel(String label){
		label_ = label;
	}

	
	public String getValue(){
		return value_;
	}
	
	public void setValue(String value){
		value_ = value;
	}

	
	public String getType(){
		return type_;
	}
	
	public void setType(String type){
		type_ = type;
	}

	
	@Override
	public int size() {
		// 4 is the count byte plus three type tags; the strings' own lengths come from getSize.
		int ret = 4;
		ret += PackData.getSize(label_);
		ret += PackData.getSize(value_);
		ret += PackData.getSize(type_);
		return ret;
	}

	@Override
	public void packData(PackData packdata) {
		byte count = 3;
		packdata.packByte(count);
		packdata.packByte(PackData.BT_STRING);
		packdata.packString(label_);
		packdata.packByte(PackData.BT_STRING);
		packdata.packString(value_);
		packdata.packByte(PackData.BT_STRING);
		packdata.packString(type_);
	}

	@Override
	public void unpackData(PackData packdata) throws PackException {
		byte count = packdata.unpackByte();
		// Data with fewer than 3 fields is rejected before any member changes.
		if (count < 3) {
			throw new PackException(PackData.PACK_LENGTH_ERROR, "PACK_LENGTH_ERROR");
		}
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRING) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		label_ = packdata.unpackString();
		// If this tag check throws, label_ already holds the new value, so a failed unpack can
		// leave the object partly updated.
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRING) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		value_ = packdata.unpackString();
		if (PackData.matchType(packdata.unpackFieldType().baseType_,
				PackData.BT_STRING) == false) {
			throw new PackException(PackData.PACK_TYPEMATCH_ERROR,
					"PACK_TYPEMATCH_ERROR");
		}
		type_ = packdata.unpackString();
		// Each field past the third is passed to peekField in turn, so a count of 5 makes two
		// calls.
		for (int i=3; i<count; i++) {
			packdata.peekField();
		}
	}

}
