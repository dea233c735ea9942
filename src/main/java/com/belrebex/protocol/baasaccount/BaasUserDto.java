/*
 * User record of a long id and four strings, converted to and from PackData's tagged format. size
 * predicts the bytes packData writes, and unpackData reads them back in the same order,
 * type-checking each field before reading it.
 */
package com.belrebex.protocol.baasaccount;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class  BaasUserDto implements PackStruct {

	/**
	 * Returns the names in wire order, in a new list on each call.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> __dtoNames = new ArrayList<String>(5);
		__dtoNames.add("uid");
		__dtoNames.add("mobile");
		__dtoNames.add("code");
		__dtoNames.add("name");
		__dtoNames.add("account");
		return __dtoNames;
	}

	protected long uid_;
	protected String mobile_;
	protected String code_;
	protected String name_;
	protected String account_;

	public long getUid(){
		return uid_;
	}

	public void setUid(long uid){
		this.uid_ = uid;
	}

	public String getMobile(){
		return mobile_;
	}

	public void setMobile(String mobile){
		this.mobile_ = mobile;
	}

	public String getCode(){
		return code_;
	}

	public void setCode(String code){
		this.code_ = code;
	}

	public String getName(){
		return name_;
	}

	public void setName(String name){
		this.name_ = name;
	}

	public String getAccount(){
		return account_;
	}

	public void setAccount(String account){
		this.account_ = account;
	}
	
	@Override
	public int size() {
		// 6 is the count byte plus one type tag for each of the five fields.
		int len = 6;
		len += PackData.getSize(uid_);
		len += PackData.getSize(mobile_);
		len += PackData.getSize(code_);
		len += PackData.getSize(name_);
		len += PackData.getSize(account_);
		return len;
	}

	@Override
	public void packData(PackData data) {
		// Field order and tags (2 for the long, 3 for each string) must stay in step with
		// unpackData.
		data.packByte((byte) 5);

		data.packByte((byte) 2);
		data.packLong(uid_);

		data.packByte((byte) 3);
		data.packString(mobile_);

		data.packByte((byte) 3);
		data.packString(code_);

		data.packByte((byte) 3);
		data.packString(name_);

		data.packByte((byte) 3);
		data.packString(account_);

	}

	@Override
	public void unpackData(PackData data) throws PackException {
		// At least five fields are required; a mismatched tag throws code 5 before any bytes of
		// that value are read.
		int __length = data.unpackByte();
		if(__length<5){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = data.unpackLong();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		code_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		account_ = data.unpackString();

		// Extra trailing fields from a longer record are passed over with peekField, so such
		// records still decode.
		for(int __i=5;__i<__length;__i++){
			data.peekField();
		}
	}

}
