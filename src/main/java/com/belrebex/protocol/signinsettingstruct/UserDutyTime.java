/*
 * Holds one set of attendance settings (a rest flag, a sign-in type, a setting id, a nested
 * DutyTime, whether off-duty sign-in is needed and a list of user id strings) and serialises it
 * through the PackStruct contract. size() must predict exactly the bytes packData writes, and both
 * use the same rule to pick a field count of 4, 5 or 6, so trailing fields left at their defaults
 * are not sent. unpackData reads the fields back in the same fixed order, checks each field's type
 * code and skips any extra fields a longer message carries.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserDutyTime implements PackStruct  {
	
	protected boolean isRest_;
	protected int signinType_;
	protected long settingId_;
	protected DutyTime dutyTime_ = new DutyTime();
	/**
	 * Defaults to true, which is also the value a fresh decoding object keeps when the sender
	 * leaves this field out (field count 4).
	 */
	protected boolean offDutyNeedSign_ = true;
	/**
	 * May be null, and null drops the list from the encoding; after decoding it stays null on a
	 * fresh object when the sender sent no list or an empty one.
	 */
	protected ArrayList<String> uids_;

	/**
	 * Field names in wire order; entry i matches the i-th field that packData writes.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(6);
		names.add("isRest");
		names.add("signinType");
		names.add("settingId");
		names.add("dutyTime");
		names.add("offDutyNeedSign");
		names.add("uids");
		return names;
	}


	/**是否休息
	  * @return boolean
	  */
	public boolean getIsRest(){
		return isRest_;
	}

	/**是否休息
	  * @param isRest boolean
	  */
	public void setIsRest(boolean isRest ){
		this.isRest_ = isRest;
	}
	/**签到类型
	  * @return int
	  */
	public int getSigninType(){
		return signinType_;
	}

	/**签到类型
	  * @param signinType int
	  */
	public void setSigninType(int signinType ){
		this.signinType_ = signinType;
	}
	/**考勤id
	 * @return long
	 */
	public long getSettingId() {
		return settingId_;
	}

	/**考勤id
	 * @param settingId long
	 */
	public void setSettingId(long settingId) {
		this.settingId_ = settingId;
	}
	/**时间设置
	  * @return DutyTime
	  */
	public DutyTime getDutyTime(){
		return dutyTime_;
	}

	/**时间设置
	  * @param dutyTime DutyTime
	  */
	public void setDutyTime(DutyTime dutyTime ){
		this.dutyTime_ = dutyTime;
	}
	/**是否需要下班打卡
	  * @return boolean
	  */
	public boolean getOffDutyNeedSign(){
		return offDutyNeedSign_;
	}

	/**是否需要下班打卡
	  * @param offDutyNeedSign boolean
	  */
	public void setOffDutyNeedSign(boolean offDutyNeedSign ){
		this.offDutyNeedSign_ = offDutyNeedSign;
	}
	/**用户组
	  * @return ArrayList<String>
	  */
	public ArrayList<String> getUids(){
		return uids_;
	}

	/**用户组
	  * @param uids ArrayList<String>
	  */
	public void setUids(ArrayList<String> uids ){
		this.uids_ = uids;
	}


	@Override
	public int size(){
		// Picks the field count exactly as packData does: 6 when uids_ is set, otherwise 5 if
		// offDutyNeedSign_ is false and 4 if it is true, since true is the default a fresh reader
		// already holds.
		byte len = 6;
		if(uids_ == null){
			len = 5;
			if(offDutyNeedSign_ == true){
				len = 4;
			}
		}
		// 6 covers the count byte, the four always-present tag bytes and the isRest_ boolean; e.g.
		// with uids_ null and offDutyNeedSign_ true the result is 6 plus the sizes of signinType_,
		// settingId_ and dutyTime_.
		int size = 6;
		size += PackData.getSize(signinType_);
		size += PackData.getSize(settingId_);
		size += dutyTime_.size();
		if(len != 4){
			// Tag byte plus boolean for offDutyNeedSign_.
			size += 2;
			if(len != 5){
				// The list tag byte and the element-type byte that follows it.
				size += 2;
				if(uids_ == null){
					size += 1;
				}else{
					size += PackData.getSize(uids_.size());
					for(int i = 0; i < uids_.size(); i++){
						size +=  PackData.getSize(uids_.get(i));
					}
				}
			}
		}
		return size;
	}

	@Override
	public void packData(PackData outputData_){
		// Must make the same choice as size(), or size() will no longer equal the bytes written
		// here.
		byte len = 6;
		if(uids_ == null){
			len = 5;
			if(offDutyNeedSign_ == true){
				len = 4;
			}
		}
		// The count tells the reader how many fields follow; the first four are always written.
		outputData_.packByte(len );

		outputData_.packByte((byte)1);
		outputData_.packBool( isRest_ );

		outputData_.packByte((byte)2);
		outputData_.packInt(signinType_);

		outputData_.packByte((byte)2);
		outputData_.packLong( settingId_ );

		// Tag 6 marks a nested struct, after which DutyTime writes its own count and fields;
		// dutyTime_ must be non-null here and in size().
		outputData_.packByte((byte)6);
		dutyTime_.packData(outputData_);

		if(len != 4){
			outputData_.packByte((byte)1);
			outputData_.packBool( offDutyNeedSign_ );

			if(len != 5){
				// A list is tagged 4, then its element type (3 for strings), then the element
				// count and each string.
				outputData_.packByte((byte)4);

				outputData_.packByte((byte)3);
				if(uids_ == null){
					outputData_.packByte((byte)0);
				}else{
					outputData_.packInt(uids_.size());
					for(int i = 0; i < uids_.size(); i++){
						outputData_.packString(uids_.get(i));
					}
				}
			}
		}

	}

	@Override
	public void unpackData(PackData outputData_) throws PackException{
		// Fewer than four fields cannot hold the required prefix, so such input is rejected with
		// code 3.
		byte len = outputData_.unpackByte();
		if( len < 4){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		{
			// Every field is preceded by a type code that must match what packData wrote; on a
			// mismatch the read stops with code 5, and fields read before it have already been
			// overwritten.
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)1)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				isRest_ = outputData_.unpackBool();
			}
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)2)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				signinType_ = outputData_.unpackInt();
			}
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)2)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				settingId_ = outputData_.unpackLong();
			}
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)6)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				// Recreates the nested struct if a caller set it to null, so decoding into a
				// reused object still works.
				if(dutyTime_ == null){
					dutyTime_ = new DutyTime();
				}
				dutyTime_.unpackData(outputData_);
			}
		}

		// Optional fields are read only when the count covers them; otherwise the current values
		// stay, so a fresh object keeps offDutyNeedSign_ true and uids_ null.
		if(len >= 5){
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)1)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				offDutyNeedSign_ = outputData_.unpackBool();
			}
			if(len >= 6){
				if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)4)){
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				else{
					int n = outputData_.unpackInt();
					// Counts outside 0..10485760 are rejected before the list capacity is
					// allocated from them.
					if(n > 10485760 || n < 0) {
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					// With n of 0 no list is created, and uids_ keeps its previous value.
					if(n > 0){
						uids_ = new ArrayList<String>(n);
					}
					for(int i = 0; i < n; i++){
						String e = outputData_.unpackString();
						uids_.add(e);
					}
				}
			}
		}
		// Skips fields beyond the six read here with one peekField call each; e.g. a count of 8
		// makes two calls.
		for (byte i = 6; i < len; i++) {
			outputData_.peekField();
		}
	}

}
