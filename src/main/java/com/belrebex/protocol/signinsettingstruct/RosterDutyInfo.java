/*
 * Carries a duty's integer id and its name string and encodes them for the packer. size(),
 * packData and unpackData all walk the fields in the same order: the count, the id under tag 2,
 * then the name under tag 3. Decoding fails if fewer than two fields arrive or if a tag does not
 * match. Any extra fields are passed over.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class RosterDutyInfo implements PackStruct {
	
	/**
	 * Wire order of the fields, matching packData and unpackData.
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(2);
		names.add("dutyId");
		names.add("dutyName");
		return names;
	}
	
	protected int dutyId_;
	public int getDutyId() {
		return dutyId_;
	}
	public void setDutyId(int dutyId) {
		this.dutyId_=dutyId;
	}

	protected String dutyName_;
	public String getDutyName() {
		return dutyName_;
	}
	public void setDutyName(String dutyName) {
		this.dutyName_=dutyName;
	}


	public RosterDutyInfo()  {
	}	


	//计算序列化数据占用的字节数量
	public int size() {
		
		// 1 count byte + 2 tag bytes = 3, before the sizes of the id and name.
		int _SIZE_ = 3;
		
		_SIZE_ += PackData.getSize(dutyId_); 
		_SIZE_ += PackData.getSize(dutyName_); 
		return _SIZE_;
	}
	//将本结构体转换到字节序列
	public void packData(PackData _outpack) {
		
		byte compositElements = 2;
		
		// This writes 2 and then compositElements, which is also 2, so the bytes are the count 2
		// followed by tag 2 for the int.
		_outpack.packByte((byte)2);
		
		_outpack.packByte((byte)(compositElements));
		
		_outpack.packInt(dutyId_); 
		
		// Tag 3 goes before string values, matching the check in unpackData.
		_outpack.packByte((byte)(3));
		
		_outpack.packString(dutyName_); 
		
	}
	//从字节序列输出到本结构体
	public void unpackData(PackData _inpack) throws PackException {
		
		int i;
		
		byte _type_;
		
		byte bElements;
		
		_type_ = _inpack.unpackByte();
		
		// A count under 2 is a length error (code 3); the id and name are both required.
		if (_type_ < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		bElements = _type_;
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)2) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		dutyId_ = _inpack.unpackInt(); 
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)3) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		dutyName_ = _inpack.unpackString(); 
		
		// Passes over fields beyond the two known ones, e.g. a count of 3 skips one.
		for (i=2;i<bElements;++i) { 	_inpack.peekField(); }
		
	}
}
