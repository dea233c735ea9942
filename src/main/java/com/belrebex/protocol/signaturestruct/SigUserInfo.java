package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * Wire layout: count byte 2, then uid and name, each with tag 3. Used as a list element in
 * SigSealDetail.
 */
public class SigUserInfo implements PackStruct {
																			/** 用户UID                              */
	protected String 	   uid_;					
																			/** 用户名称                              */
	protected String 	   name_;		

	/**
	 * get the names of properties
	 * @return ArrayList
	 */
	public static ArrayList<String> names(){
		ArrayList<String> aceNames = new ArrayList<String>(2);
		aceNames.add("uid");
		aceNames.add("name");
		return aceNames;
	}
	/** uid变量Getter */
	public String getUid() {
		return uid_;
	}
	/** uid变量Setter */
	public void setUid(String uid_) {
		this.uid_ = uid_;
	}
	/** name变量Getter */
	public String getName() {
		return name_;
	}
	/** name变量Setter */
	public void setName(String name_) {
		this.name_ = name_;
	}

	/**
	 * get the size of struct.
	 * @return int
	 */
	@Override
	public int size() {
		// The 3 is the count byte plus two tag bytes.
		return 3
			+PackData.getSize(uid_)
			+PackData.getSize(name_);
	}

	/**
	 * pack self data to struct.
	 * @param packet PackData
	 */
	@Override
	public void packData(PackData packet) {
		packet.packByte((byte)2);
		packet.packByte((byte)3);
		packet.packString(uid_);
		packet.packByte((byte)3);
		packet.packString(name_);
		return ;
	}

	/**
	 * unpack data from struct to self.
	 * @param packet PackData
	 * @throws PackException
	 */
	@Override
	public void unpackData(PackData packet) throws PackException {
		byte length = packet.unpackByte();
		// Both fields are required; a count below 2 is rejected.
		if(length < 2){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} else if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = packet.unpackString();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = packet.unpackString();
		// Skips any extra trailing fields so the next element of an enclosing list is read from
		// the right place.
		for(int i = 2; i < length; i++) {
			packet.peekField();
		}
		return ;
	}

}
