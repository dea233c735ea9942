/*
 * Packs a seal summary of id, data and name into the PackData format and reads it back. packData
 * writes a count of 3, then each field behind a one-byte type tag, and size predicts that length.
 * unpackData checks each tag with PackData.matchType, in the same order, before reading the value.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SigSealListData implements PackStruct {
																			/** 印章Id                                */
	protected long 	   sealId_;					
																			/** 印章图片信息                             */
	protected String 	   sealData_;			
																			/** 印章名称                              */
	protected String 	   sealName_;				

	/**
	 * get the names of properties
	 * @return ArrayList
	 */
	public static ArrayList<String> names(){
		ArrayList<String> aceNames = new ArrayList<String>(3);
		aceNames.add("sealId");
		aceNames.add("sealData");
		aceNames.add("sealName");
		return aceNames;
	}
	/** sealId变量Getter */
	public long getSealId() {
		return sealId_;
	}
	/** sealId变量Setter */
	public void setSealId(long sealId_) {
		this.sealId_ = sealId_;
	}
	/** sealData变量Getter */
	public String getSealData() {
		return sealData_;
	}
	/** sealData变量Setter */
	public void setSealData(String sealData_) {
		this.sealData_ = sealData_;
	}
	/** sealName变量Getter */
	public String getSealName() {
		return sealName_;
	}
	/** sealName变量Setter */
	public void setSealName(String sealName_) {
		this.sealName_ = sealName_;
	}

	/**
	 * get the size of struct.
	 * @return int
	 */
	@Override
	public int size() {
		// The 4 is the count byte plus three type tags; PackData.getSize supplies the packed
		// length of each value.
		return 4
			+PackData.getSize(sealId_)
			+PackData.getSize(sealData_)
			+PackData.getSize(sealName_);
	}

	/**
	 * pack self data to struct.
	 * @param packet PackData
	 */
	@Override
	public void packData(PackData packet) {
		packet.packByte((byte)3);
		packet.packByte((byte)2);
		packet.packLong(sealId_);
		packet.packByte((byte)3);
		packet.packString(sealData_);
		packet.packByte((byte)3);
		packet.packString(sealName_);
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
		// A count under 3 means a required field is missing, and it is rejected before any value
		// is stored in the object.
		if(length < 3){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} else if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sealId_ = packet.unpackLong();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sealData_ = packet.unpackString();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sealName_ = packet.unpackString();
		// Each field beyond the three known ones gets one peekField call, so a longer struct still
		// decodes.
		for(int i = 3; i < length; i++) {
			packet.peekField();
		}
		return ;
	}

}
