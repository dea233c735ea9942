/*
 * Holds four string fields of a sound box and converts them to and from the PackData wire form.
 * packData writes a field count of 4, then a tag byte and a string for each field in declaration
 * order, and size returns the exact byte count of that output. unpackData reads the fields back in
 * the same order and type-checks each one before assigning it.
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SoundBoxBriefInfo implements PackStruct {
	protected String boxCode_;
	protected String boxName_;
	protected String location_;
	protected String boxNumber_;

	/**
	 * Returns a new list on each call, in the same order the fields are packed.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("boxCode");
		names.add("boxName");
		names.add("location");
		names.add("boxNumber");
		return names;
	}
	/**
	 * @return the boxCode
	 */
	public String getBoxCode() {
		return boxCode_;
	}

	/**
	 * @param boxCode the boxCode to set
	 */
	public void setBoxCode(String boxCode) {
		boxCode_ = boxCode;
	}

	/**
	 * @return the boxName
	 */
	public String getBoxName() {
		return boxName_;
	}

	/**
	 * @param boxName the boxName to set
	 */
	public void setBoxName(String boxName) {
		boxName_ = boxName;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location_;
	}

	/**
	 * @param location the location to set
	 */
	public void setLocation(String location) {
		location_ = location;
	}

	/**
	 * @return the boxNumber
	 */
	public String getBoxNumber() {
		return boxNumber_;
	}

	/**
	 * @param boxNumber the boxNumber to set
	 */
	public void setBoxNumber(String boxNumber) {
		boxNumber_ = boxNumber;
	}

	@Override
	public int size() {
		// One byte for the field count, then for each field one tag byte plus PackData.getSize of
		// its string; this sum must stay in step with what packData writes.
		return 1 + 1 + PackData.getSize(boxCode_) +
			1 + PackData.getSize(boxName_) +
			1 + PackData.getSize(location_) +
			1 + PackData.getSize(boxNumber_);
	}

	@Override
	public void packData(PackData _os_) {
		_os_.packByte((byte)4);
		_os_.packByte((byte)3);
		_os_.packString(boxCode_);
		_os_.packByte((byte)3);
		_os_.packString(boxName_);
		_os_.packByte((byte)3);
		_os_.packString(location_);
		_os_.packByte((byte)3);
		_os_.packString(boxNumber_);
	}

	@Override
	public void unpackData(PackData _os_) throws PackException {
		// The count is a signed byte, so a count above 127 reads as negative and fails the check
		// below, like any count under four.
		byte length = _os_.unpackByte();
		if (length<4) throw new PackException(3, "PACK_LENGTH_ERROR");
		byte type;
		type = _os_.unpackFieldType().baseType_;
		if(PackData.matchType(type,(byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		boxCode_ = _os_.unpackString();
		type = _os_.unpackFieldType().baseType_;
		if(PackData.matchType(type,(byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		boxName_ = _os_.unpackString();
		type = _os_.unpackFieldType().baseType_;
		if(PackData.matchType(type,(byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		location_ = _os_.unpackString();
		type = _os_.unpackFieldType().baseType_;
		if(PackData.matchType(type,(byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		boxNumber_ = _os_.unpackString();
		// Fields beyond the four known ones are passed over with peekField, one call per extra
		// field the sender declared.
		for(int i=4; i<length; i++) {
			_os_.peekField();
		}
	}
}
