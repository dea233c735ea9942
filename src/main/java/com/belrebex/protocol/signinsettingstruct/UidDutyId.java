/*
 * Pairs a uid string with a duty id and encodes the pair for the packer. The wire form is a count
 * of 2, the uid under tag 3, then the duty id under tag 2. packData writes this form, unpackData
 * checks it in the same order, and size() predicts its length. Any fields after the second are
 * skipped when decoding.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class UidDutyId implements PackStruct {
	
	/**
	 * Field names in wire order, uid first.
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(2);
		names.add("uid");
		names.add("dutyId");
		return names;
	}
	
	protected String uid_;
	public String getUid() {
		return uid_;
	}
	public void setUid(String uid) {
		this.uid_=uid;
	}

	protected int dutyId_;
	public int getDutyId() {
		return dutyId_;
	}
	public void setDutyId(int dutyId) {
		this.dutyId_=dutyId;
	}


	public UidDutyId()  {
	}	


	//计算序列化数据占用的字节数量
	public int size() {
		
		// 1 count byte + 2 tag bytes = 3, plus the sizes of the uid and the id.
		int _SIZE_ = 3;
		
		_SIZE_ += PackData.getSize(uid_); 
		_SIZE_ += PackData.getSize(dutyId_); 
		return _SIZE_;
	}
	//将本结构体转换到字节序列
	public void packData(PackData _outpack) {
		
		byte compositElements = 2;
		
		_outpack.packByte((byte)(compositElements));
		
		_outpack.packByte((byte)3);
		
		_outpack.packString(uid_); 
		
		// The int's tag is 2, unlike the 3 used for the uid string.
		_outpack.packByte((byte)(2));
		
		_outpack.packInt(dutyId_); 
		
	}
	//从字节序列输出到本结构体
	public void unpackData(PackData _inpack) throws PackException {
		
		int i;
		
		byte _type_;
		
		byte bElements;
		
		_type_ = _inpack.unpackByte();
		
		// A count under 2 means the uid or the duty id is missing, which is a length error (code
		// 3).
		if (_type_ < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		bElements = _type_;
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)3) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		uid_ = _inpack.unpackString(); 
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)2) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		dutyId_ = _inpack.unpackInt(); 
		
		// Passes over any extra fields after the duty id.
		for (i=2;i<bElements;++i) { 	_inpack.peekField(); }
		
	}
}
