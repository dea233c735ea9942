/*
 * Serializes a user record (uid, name and three flags) to and from a PackData stream as a count
 * byte followed by type-tagged fields in a fixed order. packData and size work out the same count
 * by dropping trailing flags that still hold their constructor defaults, so size has to keep
 * matching what packData writes. unpackData reads the count and fills fields in the same order,
 * leaving any field past the count at its current value.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CreateUser implements PackStruct {
	protected String uid_;
	protected String name_;
	protected boolean isRemind_;
	protected boolean isDelete_;
	protected boolean isBindingMail_;
	/**
	 * These values are exactly the defaults that packData trims from the end, so a new instance
	 * with only uid and name set is written with a count of 2.
	 */
	public CreateUser(){
		isRemind_ = true;
		isDelete_ = false;
		isBindingMail_ = false;
	}
	public static ArrayList<String> names() {
		ArrayList<String> arrayList = new ArrayList<String>(5);
		arrayList.add("uid");
		arrayList.add("name");
		arrayList.add("isRemind");
		arrayList.add("isDelete");
		arrayList.add("isBindingMail");
		return arrayList;
	}

	public String getUid() {
		return uid_;
	}
	
	public void setUid(String Uid) {
		uid_=Uid;
	}
	public String getName() {
		return name_;
	}
	
	public void setName(String Name) {
		name_=Name;
	}
	public boolean getIsRemind() {
		return isRemind_;
	}
	
	public void setIsRemind(boolean IsRemind) {
		isRemind_=IsRemind;
	}
	public boolean getIsDelete() {
		return isDelete_;
	}
	
	public void setIsDelete(boolean IsDelete) {
		isDelete_=IsDelete;
	}
	public boolean getIsBindingMail() {
		return isBindingMail_;
	}
	
	public void setIsBindingMail(boolean IsBindingMail) {
		isBindingMail_=IsBindingMail;
	}	
	@Override
	public int size() {
		int size = 0;
		// trailing fields still at their defaults are not sent
		byte length = 5;
		if (isBindingMail_ == false){
			length --;
			if (isDelete_ == false){
				length --;
				if (isRemind_ == true){
					length --;
				}
			}
		}
		// 2 covers the count byte plus the uid tag; name adds one tag byte plus its size, and each
		// bool adds a flat 2 with its tag included.
		size += 2;
		size += PackData.getSize(uid_);
		size += 1;
		size += PackData.getSize(name_);
		if (length == 2)
			return size;
		size += 2;
		if (length == 3)
			return size;
		size += 2;
		if (length == 4)
			return size;
		size += 2;
		return size;
	}

	@Override
	public void packData(PackData data) {
		byte length = 5;
		if (isBindingMail_ == false){
			length --;
			if (isDelete_ == false){
				length --;
				if (isRemind_ == true){
					length --;
				}
			}
		}
		data.packByte((byte)length);
		data.packByte((byte) 3);
		data.packString(uid_);
		data.packByte((byte) 3);
		data.packString(name_);
		
		if (length == 2)
			return;
		data.packByte((byte) 1);
		data.packBool(isRemind_);

		if (length == 3)
			return;
		data.packByte((byte) 1);
		data.packBool(isDelete_);

		if (length == 4)
			return;
		data.packByte((byte) 1);
		data.packBool(isBindingMail_);
	}

	@Override
	public void unpackData(PackData data) throws PackException {
		// A count below 2 is rejected because uid and name are required; a count of 2 to 4 returns
		// early and the unread flags keep the values already in this object.
		byte length = data.unpackByte();
		if (length < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = data.unpackString();
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = data.unpackString();
		
		if (length < 3)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isRemind_ = data.unpackBool();

		if (length < 4)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isDelete_ = data.unpackBool();

		if (length < 5)
			return;
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isBindingMail_ = data.unpackBool();

		// skip unknown trailing fields
		while (length > 5){
			// One peekField call per count above 5, so a count of 7 makes two calls.
			data.peekField();
			length--;
		}
	}

}
