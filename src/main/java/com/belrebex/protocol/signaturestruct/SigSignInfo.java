/*
 * Bundles a seal id, seal data and file data with a nested SigPositionBean and moves them through
 * the PackData format. packData writes a count of 4, then the three scalar fields behind type
 * tags, then tag 6 followed by the position bean's own encoding. size adds the bean's size to its
 * own, and unpackData reads in the same order, handing the last field to
 * SigPositionBean.unpackData.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SigSignInfo implements PackStruct {
																			/** sealId                               */
	protected long 	   sealId_;	
																			/** sealData                             */
	protected String 	   sealData_;
																			/** fileData                             */
	protected String 	   fileData_;
																			/** posbean                              */
	protected SigPositionBean posBean_ = new SigPositionBean();

	/**
	 * 获取属性的名称
	 * @return ArrayList
	 */
	public static ArrayList<String> names(){
		ArrayList<String> aceNames = new ArrayList<String>(4);
		aceNames.add("sealId");
		aceNames.add("sealData");
		aceNames.add("fileData");
		aceNames.add("posBean");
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
	/** fileData变量Getter */
	public String getFileData() {
		return fileData_;
	}
	/** fileData变量Setter */
	public void setFileData(String fileData_) {
		this.fileData_ = fileData_;
	}
	/** posBean变量Getter */
	public SigPositionBean getPosBean() {
		return posBean_;
	}
	/** posBean变量Setter */
	public void setPosBean(SigPositionBean posBean_) {
		this.posBean_ = posBean_;
	}

	/**
	 * 计算该bean打包的长度
	 * @return int
	 */
	@Override
	public int size() {
		// The 4+1 is the count byte plus four type tags; posBean_.size() already counts the nested
		// bean's own count byte and tags (6 plus its values).
		return 4+1
			+PackData.getSize(sealId_)
			+PackData.getSize(sealData_)
			+PackData.getSize(fileData_)
			+posBean_.size();
	}

	/**
	 * 打包
	 * @param packet PackData
	 */
	@Override
	public void packData(PackData packet) {
		packet.packByte((byte)4);
		packet.packByte((byte)2);
		packet.packLong(sealId_);
		packet.packByte((byte)3);
		packet.packString(sealData_);
		packet.packByte((byte)3);
		packet.packString(fileData_);
		packet.packByte((byte)6);
		// The nested bean writes its own count of 5 right after tag 6, so the reader sees a
		// complete SigPositionBean record in place.
		posBean_.packData(packet);
		return ;
	}

	/**
	 * 解包
	 * @param packet PackData
	 * @throws PackException
	 */
	@Override
	public void unpackData(PackData packet) throws PackException {
		byte length = packet.unpackByte();
		if(length < 4){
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
		fileData_ = packet.unpackString();
		if(!PackData.matchType(packet.unpackFieldType().baseType_, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A null bean, as left by setPosBean(null), is replaced before decoding; otherwise the
		// existing instance is filled in place.
		if(posBean_ == null) {
			posBean_ = new SigPositionBean();
		}
		posBean_.unpackData(packet);
		for(int i = 4; i < length; i++) {
			packet.peekField();
		}
		return ;
	}

}
