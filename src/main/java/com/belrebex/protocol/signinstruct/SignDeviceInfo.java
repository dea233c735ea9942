/*
 * Carries a device's coordinates, id, name and two place names, and converts them to and from
 * PackData. All six fields are optional on the wire: packData and size() both work out how many
 * leading fields to send by dropping trailing ones that still equal the constructor's defaults.
 * unpackData reads only as many fields as the count byte says and leaves the rest untouched.
 * Doubles are tagged with type byte 7 and strings with type byte 3.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SignDeviceInfo	implements PackStruct {

	protected double longtitude_;
	protected double latitude_;
	protected String deviceId_;
	protected String deviceName_;
	protected String shortPlaceName_;
	protected String longPlaceName_;
	
	/**
	 * These defaults are the very values that size() and packData treat as absent, so a fresh
	 * object packs to nothing but the count byte.
	 */
	public  SignDeviceInfo(){
		    longtitude_ = 0;
		    latitude_ = 0;
		    deviceId_ = "";
		    deviceName_ = "";
		    shortPlaceName_ = "";
		    longPlaceName_ = "";
	}

	static public java.util.ArrayList<String> names() {
		java.util.ArrayList<String>  list = new java.util.ArrayList<String>(6);
		list.add("longtitude");
		list.add("latitude");
		list.add("deviceId");
		list.add("deviceName");
		list.add("shortPlaceName");
		list.add("longPlaceName");
		return list;
		
	}
	
	public double getLongtitude(){
		return longtitude_;
	}
	
	public void setLongtitude(double value){
		longtitude_ = value;
	}
	
	public double getLatitude(){
		return latitude_;
	}
	
	public void setLatitude(double value){
		latitude_ = value;
	}
	
	public String getDeviceId(){
		return deviceId_;
	}
	
	public void setDeviceId(String value){
		deviceId_ = value;
	}
	
	public String getDeviceName(){
		return deviceName_;
	}
	
	public void setDeviceName(String value){
		deviceName_ = value;
	}
	
	public String getShortPlaceName(){
		return shortPlaceName_;
	}
	
	public void setShortPlaceName(String value){
		shortPlaceName_ = value;
	}
	
	public String getLongPlaceName(){
		return longPlaceName_;
	}
	
	public void setLongPlaceName(String value){
		longPlaceName_ = value;
	}
	

	/**
	 * Repeats the trimming from packData to get the same count, then adds a type byte plus the
	 * value size for each kept field; for example, with only longPlaceName_ empty the count is 5
	 * and the first five fields are summed.
	 */
	public int size() {
		byte _controlLen_ = 6;

		// only trailing fields that still hold their default value are left out
		if ("".equals(longPlaceName_)){
			_controlLen_--; 
			if ("".equals(shortPlaceName_)){
				_controlLen_--; 
				if ("".equals(deviceName_)){
					_controlLen_--; 
					if ("".equals(deviceId_)){
						_controlLen_--; 
						if (latitude_ == 0){
							_controlLen_--; 
							if (longtitude_ == 0){
								_controlLen_--; 
							}
						}
					}
				}
			}
		}
		// Starts at 1 for the count byte, which is written even when no field follows.
		int _totalSize_ = 1;

		// Each nested test admits one more field, so a count of n covers exactly the first n
		// fields in order.
		if (_controlLen_ != 0 ){
			_totalSize_ += 1;
			_totalSize_ += PackData.getSize(longtitude_);
			if (_controlLen_ != 1 ){
				_totalSize_ += 1;
				_totalSize_ += PackData.getSize(latitude_);
				if (_controlLen_ != 2 ){
					_totalSize_ += 1;
					_totalSize_ += PackData.getSize(deviceId_);
					if (_controlLen_ != 3 ){
						_totalSize_ += 1;
						_totalSize_ += PackData.getSize(deviceName_);
						if (_controlLen_ != 4 ){
							_totalSize_ += 1;
							_totalSize_ += PackData.getSize(shortPlaceName_);
							if (_controlLen_ != 5){
								_totalSize_ += 1;
								_totalSize_ += PackData.getSize(longPlaceName_);
							}
						}
					}
				}
			}
		}
		return _totalSize_;
	}
	
	public void packData(PackData _data_) {
		// Must reach the same count as size(), or the length reported there will not match the
		// bytes written here.
		byte _controlLen_ = 6;

		// Comparing with "".equals means a null string counts as set, so it stops the trimming and
		// is passed to packString.
		if ("".equals(longPlaceName_)){
			_controlLen_--; 
			if ("".equals(shortPlaceName_)){
				_controlLen_--; 
				if ("".equals(deviceName_)){
					_controlLen_--; 
					if ("".equals(deviceId_)){
						_controlLen_--; 
						if (latitude_ == 0){
							_controlLen_--; 
							if (longtitude_ == 0){
								_controlLen_--; 
							}
						}
					}
				}
			}
		}
		// Written before the fields so the reader knows how many follow.
		_data_.packByte(_controlLen_);

		if (_controlLen_ != 0 ){
			_data_.packByte((byte)7);
			_data_.packDouble(longtitude_);
			if (_controlLen_ != 1 ){
				_data_.packByte((byte)7);
				_data_.packDouble(latitude_);
				if (_controlLen_ != 2 ){
					_data_.packByte((byte)3);
					_data_.packString(deviceId_);
					if (_controlLen_ != 3 ){
						_data_.packByte((byte)3);
						_data_.packString(deviceName_);
						if (_controlLen_ != 4 ){
							_data_.packByte((byte)3);
							_data_.packString(shortPlaceName_);
							if (_controlLen_ != 5 ){
								_data_.packByte((byte)3);
								_data_.packString(longPlaceName_);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Reads the count byte and then only fields 1 through count; unsent fields keep their current
	 * values, which on a new object are the constructor defaults. There is no minimum, so a count
	 * of 0 is accepted and reads no fields.
	 */
	public void unpackData(PackData _data_) throws PackException {
		int _sturctLen_ =  _data_.unpackByte();
		int _controlLen_ = 6;
		// Each field is read only if the count reaches its position, in the same order packData
		// writes them.
		if (_sturctLen_ >= 1){
			if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)7)){
				longtitude_ = _data_.unpackDouble();
			}
			else{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		if (_sturctLen_ >= 2){
			if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)7)){
				latitude_ = _data_.unpackDouble();
			}
			else{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		if (_sturctLen_ >= 3){
			if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
				deviceId_ = _data_.unpackString();
			}
			else{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		if (_sturctLen_ >= 4){
			if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
				deviceName_ = _data_.unpackString();
			}
			else{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		if (_sturctLen_ >= 5){
			if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
				shortPlaceName_ = _data_.unpackString();
			}
			else{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		if (_sturctLen_ >= 6){
			if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
				longPlaceName_ = _data_.unpackString();
			}
			else{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		// Calls peekField once for each field the sender counted beyond the six known here.
		for (int i =_controlLen_ ;i<_sturctLen_;i++){
			 _data_.peekField();
		}
	
	}
}
