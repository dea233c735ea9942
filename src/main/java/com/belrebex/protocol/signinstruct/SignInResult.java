/*
 * Carries the outcome of a sign-in and converts it to and from PackData. The first four fields are
 * always written and are required when reading. absentDay_, errCode_ and lastSignOrgName_ are
 * optional trailing fields: packData and size() drop them from the end while they equal the
 * constructor's defaults, so the count byte runs from 4 to 7. unpackData rejects a count below 4,
 * reads the optional fields only as far as the count allows, and leaves any it does not receive at
 * their current values.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SignInResult	implements PackStruct {

	protected boolean hasSetting_;
	protected int status_;
	protected int workOverTime_;
	protected String signInTime_;
	protected String absentDay_;
	protected int errCode_;
	protected String lastSignOrgName_;
	
	/**
	 * Only the three optional trailing fields get defaults here, and these are exactly the values
	 * packData leaves out; signInTime_ starts as null.
	 */
	public  SignInResult(){
		    absentDay_ = "";
		    errCode_ = 0;
		    lastSignOrgName_ = "";
	}

	static public java.util.ArrayList<String> names() {
		java.util.ArrayList<String>  list = new java.util.ArrayList<String>(7);
		list.add("hasSetting");
		list.add("status");
		list.add("workOverTime");
		list.add("signInTime");
		list.add("absentDay");
		list.add("errCode");
		list.add("lastSignOrgName");
		return list;
		
	}
	
	public boolean getHasSetting(){
		return hasSetting_;
	}
	
	public void setHasSetting(boolean value){
		hasSetting_ = value;
	}
	
	public int getStatus(){
		return status_;
	}
	
	public void setStatus(int value){
		status_ = value;
	}
	
	public int getWorkOverTime(){
		return workOverTime_;
	}
	
	public void setWorkOverTime(int value){
		workOverTime_ = value;
	}
	
	public String getSignInTime(){
		return signInTime_;
	}
	
	public void setSignInTime(String value){
		signInTime_ = value;
	}
	
	public String getAbsentDay(){
		return absentDay_;
	}
	
	public void setAbsentDay(String value){
		absentDay_ = value;
	}
	
	public int getErrCode(){
		return errCode_;
	}
	
	public void setErrCode(int value){
		errCode_ = value;
	}
	
	public String getLastSignOrgName(){
		return lastSignOrgName_;
	}
	
	public void setLastSignOrgName(String value){
		lastSignOrgName_ = value;
	}
	

	/**
	 * Trims the same way as packData, stopping at the first trailing field that is set; for
	 * example, lastSignOrgName_ empty, errCode_ 3 and absentDay_ empty give a count of 6, so
	 * absentDay_ is still counted even though it is empty.
	 */
	public int size() {
		byte _controlLen_ = 7;

		// only trailing fields that still hold their default value are left out
		if ("".equals(lastSignOrgName_)){
			_controlLen_--; 
			if (errCode_ == 0){
				_controlLen_--; 
				if ("".equals(absentDay_)){
					_controlLen_--; 
				}
			}
		}
		int _totalSize_ = 0;

		// One byte for the count and one for the boolean's type byte.
		_totalSize_ += 1;
		_totalSize_ += 1;
		// One byte is counted for the boolean value itself, with no getSize call.
		_totalSize_ += 1 ;
		_totalSize_ += 1;
		_totalSize_ += PackData.getSize(status_);
		_totalSize_ += 1;
		_totalSize_ += PackData.getSize(workOverTime_);
		_totalSize_ += 1;
		_totalSize_ += PackData.getSize(signInTime_);
		// The nesting follows the count: 4 stops here, 5 adds absentDay_, 6 adds errCode_ and 7
		// adds lastSignOrgName_.
		if (_controlLen_ != 4 ){
			_totalSize_ += 1;
			_totalSize_ += PackData.getSize(absentDay_);
			if (_controlLen_ != 5 ){
				_totalSize_ += 1;
				_totalSize_ += PackData.getSize(errCode_);
				if (_controlLen_ != 6){
					_totalSize_ += 1;
					_totalSize_ += PackData.getSize(lastSignOrgName_);
				}
			}
		}
		return _totalSize_;
	}
	
	public void packData(PackData _data_) {
		// Must reach the same count as size(); because the checks use "".equals, a null string
		// stops the trimming and is passed to packString.
		byte _controlLen_ = 7;

		if ("".equals(lastSignOrgName_)){
			_controlLen_--; 
			if (errCode_ == 0){
				_controlLen_--; 
				if ("".equals(absentDay_)){
					_controlLen_--; 
				}
			}
		}
		// Number of fields that follow, from 4 to 7.
		_data_.packByte(_controlLen_);

		// Type bytes used here are 1 for the boolean, 2 for ints and 3 for strings.
		_data_.packByte((byte)1);
		_data_.packBool(hasSetting_);
		_data_.packByte((byte)2);
		_data_.packInt(status_);
		_data_.packByte((byte)2);
		_data_.packInt(workOverTime_);
		_data_.packByte((byte)3);
		_data_.packString(signInTime_);
		if (_controlLen_ != 4 ){
			_data_.packByte((byte)3);
			_data_.packString(absentDay_);
			if (_controlLen_ != 5 ){
				_data_.packByte((byte)2);
				_data_.packInt(errCode_);
				if (_controlLen_ != 6 ){
					_data_.packByte((byte)3);
					_data_.packString(lastSignOrgName_);
				}
			}
		}
	}
	
	public void unpackData(PackData _data_) throws PackException {
		int _sturctLen_ =  _data_.unpackByte();
		int _controlLen_ = 7;
		// Fewer than four fields means a required field is missing, so this fails with code 3
		// before reading any field.
		if (_sturctLen_ < 4){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)1)){
			hasSetting_ = _data_.unpackBool();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)2)){
			status_ = _data_.unpackInt();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)2)){
			workOverTime_ = _data_.unpackInt();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
			signInTime_ = _data_.unpackString();
		}
		else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Optional fields are read only when the count reaches their position; any not sent keep
		// their current values.
		if (_sturctLen_ >= 5){
			if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
				absentDay_ = _data_.unpackString();
			}
			else{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		if (_sturctLen_ >= 6){
			if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)2)){
				errCode_ = _data_.unpackInt();
			}
			else{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		if (_sturctLen_ >= 7){
			if (PackData.matchType(_data_.unpackFieldType().baseType_ , (byte)3)){
				lastSignOrgName_ = _data_.unpackString();
			}
			else{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		}
		// Calls peekField once for each field the sender counted beyond the seven known here.
		for (int i =_controlLen_ ;i<_sturctLen_;i++){
			 _data_.peekField();
		}
	
	}
}
