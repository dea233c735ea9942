/*
 * Converts a developer contact record to and from the PackData byte stream, and computes its
 * encoded size. The record holds an organisation flag, a name, a phone number, an address and an
 * optional app id. size and packData both write four fields when appId_ equals the empty string
 * and five otherwise, so an empty app id is left out of the stream. unpackData requires the first
 * four fields and reads the app id only when the count reaches five. It then passes over any
 * fields past the fifth, so that additions made by the sender do not break decoding.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DeveloperInfo implements PackStruct{
	/** 是否为企业*/
	protected boolean isOrg_;
	/** 个人，为个人姓名，企业，为企业名称*/
	protected String name_;
	/** 个人，为个人电话号，企业，为企业联系电话*/
	protected String mobile_;
	/** 个人，为个人地址，企业，为企业地址*/
	protected String address_;
	/** 应用的appid*/
	protected String appId_ = "";
	
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(5);
		fields.add("is_org");
		fields.add("name");
		fields.add("mobile");
		fields.add("address");
		fields.add("appId");
		return fields;
	}
	
	public boolean getIsOrg() {
		return isOrg_;
	}
	
	public void setIsOrg(boolean isOrg_) {
		this.isOrg_ = isOrg_;
	}
	
	public String getName() {
		return name_;
	}
	
	public void setName(String name_) {
		this.name_ = name_;
	}
	
	public String getMobile() {
		return mobile_;
	}
	
	public void setMobile(String mobile_) {
		this.mobile_ = mobile_;
	}
	
	public String getAddress() {
		return address_;
	}
	
	public void setAddress(String address_) {
		this.address_ = address_;
	}
	
	public String getAppId() {
		return appId_;
	}

	public void setAppId(String appId_) {
		this.appId_ = appId_;
	}

	@Override
	public int size() {
		int _size = 0;
		// The count is chosen exactly as in packData; both must change together for the size to
		// stay correct.
		byte _num = 4;
		
		if("".equals(appId_))
		{
			_num = 4;
		}
		else
		{
			_num = 5;
		}
		
		// 1 Bytes _num, 4 Bytes Type and 1 Byte isOrg_
		_size += 6;
		_size += PackData.getSize(name_);
		_size += PackData.getSize(mobile_);
		_size += PackData.getSize(address_);
		
		// Only a five-field record adds the app id's type byte and string length.
		if(_num != 4)
		{
			_size += 1;
			_size += PackData.getSize(appId_);
		}
		
		return _size;
	}
	
	@Override
	public void packData(PackData _packData) {
		byte _num = 4;
		
		if("".equals(appId_))
		{
			_num = 4;
		}
		else
		{
			_num = 5;
		}
		
		// Example: a record with appId_ "" starts with count 4 and ends after address_; any other
		// app id starts with 5 and ends with a type-3 string.
		_packData.packByte((byte)_num);
		
		// Type byte 1 marks the boolean field; it is the only one of this kind among these
		// records.
		_packData.packByte((byte) 1);
		_packData.packBool(isOrg_);
		_packData.packByte((byte) 3);
		_packData.packString(name_);
		_packData.packByte((byte) 3);
		_packData.packString(mobile_);
		_packData.packByte((byte) 3);
		_packData.packString(address_);
		
		if(_num != 4)
		{
			_packData.packByte((byte) 3);
			_packData.packString(appId_);
		}
	}
	
	@Override
	public void unpackData(PackData _packData) throws PackException {
		byte num = _packData.unpackByte();
		
		// A count below four means a required field is missing.
		if (num < 4) {
			PackException ex = new PackException(3, "PACK_LENGTH_ERROR");
			throw ex;
		}
		
		do {
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 1)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			isOrg_ = _packData.unpackBool();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			name_ = _packData.unpackString();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			mobile_ = _packData.unpackString();
			
			if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
				PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw ex;
			}
			address_ = _packData.unpackString();
			
			// When only four fields were sent, appId_ keeps its current value, which is "" on a
			// new DeveloperInfo.
			if (5 <= num) {
				if (!PackData.matchType(_packData.unpackFieldType().baseType_, (byte) 3)) {
					PackException ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
					throw ex;
				}
				appId_ = _packData.unpackString();
			}
		} while (false);
		
		// Passes over each field past the fifth, so the stream ends up after this record.
		for (int i = 5; i < num; i++) {
			_packData.peekField();
		}
	}

}
