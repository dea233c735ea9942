/*
 * Holds a date string and a description string and encodes them for the packer. On the wire they
 * appear as a count of 2 followed by two strings, each under tag 3. unpackData reads the fields in
 * that order and throws if the count is below 2 or a tag does not match. The date is stored as
 * text, with no parsing or checks on its format.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class SpecialSignInDate implements PackStruct {
	
	/**
	 * Field names in wire order.
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(2);
		names.add("date");
		names.add("desc");
		return names;
	}
	
	protected String date_;
	public String getDate() {
		return date_;
	}
	public void setDate(String date) {
		this.date_=date;
	}

	protected String desc_;
	public String getDesc() {
		return desc_;
	}
	public void setDesc(String desc) {
		this.desc_=desc;
	}


	public SpecialSignInDate()  {
	}	


	//计算序列化数据占用的字节数量
	public int size() {
		
		// 1 count byte + 2 tag bytes = 3, plus the size of each string.
		int _SIZE_ = 3;
		
		_SIZE_ += PackData.getSize(date_); 
		_SIZE_ += PackData.getSize(desc_); 
		return _SIZE_;
	}
	//将本结构体转换到字节序列
	public void packData(PackData _outpack) {
		
		byte compositElements = 2;
		
		// The field count comes first, then the tag before each string.
		_outpack.packByte((byte)(compositElements));
		
		_outpack.packByte((byte)3);
		
		_outpack.packString(date_); 
		
		_outpack.packByte((byte)(3));
		
		_outpack.packString(desc_); 
		
	}
	//从字节序列输出到本结构体
	public void unpackData(PackData _inpack) throws PackException {
		
		int i;
		
		byte _type_;
		
		byte bElements;
		
		_type_ = _inpack.unpackByte();
		
		// Both strings are required; a count under 2 fails with code 3.
		if (_type_ < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		bElements = _type_;
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)3) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		date_ = _inpack.unpackString(); 
		
		_type_ = _inpack.unpackFieldType().baseType_;
		// The description must also carry tag 3, or decoding stops with code 5.
		if (( PackData.matchType(_type_, (byte)3) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		desc_ = _inpack.unpackString(); 
		
		// Skips any fields after the description, e.g. a count of 3 skips one.
		for (i=2;i<bElements;++i) { 	_inpack.peekField(); }
		
	}
}
