/*
 * Holds two minute counts, ahead and after, and encodes them for the packer as a count followed by
 * two tagged ints. size() predicts the length, packData writes the bytes, and unpackData reads
 * them back in the same order. Decoding rejects a count under 2 or a tag other than 2. Extra
 * trailing fields are skipped. The setters accept any int, including negative values.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class SignTimeLimit implements PackStruct {
	
	/**
	 * Field names in the order they are encoded.
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(2);
		names.add("aheadMinutes");
		names.add("afterMinutes");
		return names;
	}
	
	protected int aheadMinutes_;
	public int getAheadMinutes() {
		return aheadMinutes_;
	}
	public void setAheadMinutes(int aheadMinutes) {
		this.aheadMinutes_=aheadMinutes;
	}

	protected int afterMinutes_;
	public int getAfterMinutes() {
		return afterMinutes_;
	}
	public void setAfterMinutes(int afterMinutes) {
		this.afterMinutes_=afterMinutes;
	}


	public SignTimeLimit()  {
	}	


	//计算序列化数据占用的字节数量
	public int size() {
		
		// 1 count byte + 2 tag bytes = 3, plus the size of each int.
		int _SIZE_ = 3;
		
		_SIZE_ += PackData.getSize(aheadMinutes_); 
		_SIZE_ += PackData.getSize(afterMinutes_); 
		return _SIZE_;
	}
	//将本结构体转换到字节序列
	public void packData(PackData _outpack) {
		
		byte compositElements = 2;
		
		// Writes 2 and then compositElements, also 2, so the stream opens with the count 2 and
		// then tag 2 for aheadMinutes_.
		_outpack.packByte((byte)2);
		
		_outpack.packByte((byte)(compositElements));
		
		_outpack.packInt(aheadMinutes_); 
		
		_outpack.packByte((byte)(2));
		
		_outpack.packInt(afterMinutes_); 
		
	}
	//从字节序列输出到本结构体
	public void unpackData(PackData _inpack) throws PackException {
		
		int i;
		
		byte _type_;
		
		byte bElements;
		
		_type_ = _inpack.unpackByte();
		
		// Both minute fields are required; a smaller count fails with code 3.
		if (_type_ < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		bElements = _type_;
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)2) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		aheadMinutes_ = _inpack.unpackInt(); 
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)2) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		afterMinutes_ = _inpack.unpackInt(); 
		
		// Skips fields after the second one, e.g. a count of 5 skips three.
		for (i=2;i<bElements;++i) { 	_inpack.peekField(); }
		
	}
}
