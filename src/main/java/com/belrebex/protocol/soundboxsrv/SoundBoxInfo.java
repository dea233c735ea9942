/*
 * Carries six sound box fields and packs them with PackData, leaving out trailing fields that
 * still hold their defaults. size and packData derive the same field count from wifiName_ and
 * isOnline_, so size always matches what packData writes. unpackData accepts four, five, six or
 * more fields and keeps the current values of any optional field it does not receive.
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SoundBoxInfo implements PackStruct {
	protected String boxCode_;
	protected String boxNumber_;
	protected String location_;
	protected String boxName_;
	/**
	 * Both defaults here are the values size and packData test when deciding to omit trailing
	 * fields, so they must change together with those checks.
	 */
	protected boolean isOnline_ = true;
	protected String wifiName_ = "unkonwn";

	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(6);
		names.add("boxCode");
		names.add("boxNumber");
		names.add("location");
		names.add("boxName");
		names.add("isOnline");
		names.add("wifiName");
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
	 * @return the isOnline
	 */
	public boolean getIsOnline() {
		return isOnline_;
	}

	/**
	 * @param isOnline the isOnline to set
	 */
	public void setIsOnline(boolean isOnline) {
		isOnline_ = isOnline;
	}

	/**
	 * @return the wifiName
	 */
	public String getWifiName() {
		return wifiName_;
	}

	/**
	 * @param wifiName the wifiName to set
	 */
	public void setWifiName(String wifiName) {
		wifiName_ = wifiName;
	}

	@Override
	public int size() {
		// Worked cases: default wifiName_ with isOnline_ true gives 4; default wifiName_ with
		// isOnline_ false gives 5; any other wifiName_ gives 6, since isOnline_ must be written
		// before wifiName_ can follow.
		byte _fnum_ = 6;
		if("unkonwn".equals(wifiName_)){
			_fnum_--;
			if(isOnline_){
				_fnum_--;
			}
		}
		int ret = 1 + 1 + PackData.getSize(boxCode_) +
			1 + PackData.getSize(boxNumber_) +
			1 + PackData.getSize(location_) +
			1 + PackData.getSize(boxName_);
		// For 5 or 6 fields this adds a tag byte and one byte for the boolean; for 6 it also adds
		// a tag byte and the wifi name's size.
		if(_fnum_ != 4) {
			ret += 1 + 1;
			if(_fnum_ != 5) {
				ret += 1 + PackData.getSize(wifiName_);
			}
		}
		return ret;
	}

	@Override
	public void packData(PackData _os_) {
		byte _fnum_ = 6;
		if("unkonwn".equals(wifiName_)){
			_fnum_--;
			if(isOnline_){
				_fnum_--;
			}
		}
		// Writes the computed count rather than a fixed 6, so the reader knows how many optional
		// fields follow.
		_os_.packByte(_fnum_);
		_os_.packByte((byte)3);
		_os_.packString(boxCode_);
		_os_.packByte((byte)3);
		_os_.packString(boxNumber_);
		_os_.packByte((byte)3);
		_os_.packString(location_);
		_os_.packByte((byte)3);
		_os_.packString(boxName_);
		if(_fnum_ != 4) {
			_os_.packByte((byte)1);
			_os_.packBool(isOnline_);
			if(_fnum_ != 5) {
				_os_.packByte((byte)3);
				_os_.packString(wifiName_);
			}
		}
	}

	@Override
	public void unpackData(PackData _os_) throws PackException {
		byte length = _os_.unpackByte();
		if (length<4) throw new PackException(3, "PACK_LENGTH_ERROR");
		byte type;
		type = _os_.unpackFieldType().baseType_;
		if(PackData.matchType(type,(byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		boxCode_ = _os_.unpackString();
		type = _os_.unpackFieldType().baseType_;
		if(PackData.matchType(type,(byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		boxNumber_ = _os_.unpackString();
		type = _os_.unpackFieldType().baseType_;
		if(PackData.matchType(type,(byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		location_ = _os_.unpackString();
		type = _os_.unpackFieldType().baseType_;
		if(PackData.matchType(type,(byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		boxName_ = _os_.unpackString();
		// With exactly four fields, isOnline_ and wifiName_ are left untouched, so a fresh object
		// keeps true and the default name, matching what the sender omitted.
		if(length >= 5) {
			type = _os_.unpackFieldType().baseType_;
			if(PackData.matchType(type,(byte)1) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			isOnline_ = _os_.unpackBool();
			if(length >= 6) {
				type = _os_.unpackFieldType().baseType_;
				if(PackData.matchType(type,(byte)3) == false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				wifiName_ = _os_.unpackString();
			}
		}
		// Passes over any fields past the sixth; for counts of 4 or 5 the loop does not run.
		for(int i=6; i<length; i++) {
			_os_.peekField();
		}
	}
}
