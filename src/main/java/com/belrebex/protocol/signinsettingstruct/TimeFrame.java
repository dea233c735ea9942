/*
 * Holds an on-duty and an off-duty time, both as strings, and encodes them for the packer. size(),
 * packData and unpackData share one layout: a count of 2, then each string under tag 3, on-duty
 * first. Decoding checks the count and both tags and skips any extra fields. The times are stored
 * as text with no format check, so an off-duty time earlier than the on-duty time is accepted.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class TimeFrame implements PackStruct {
	
	/**
	 * Field names in wire order, on-duty time first.
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(2);
		names.add("onDutyTime");
		names.add("offDutyTime");
		return names;
	}
	
	protected String onDutyTime_;
	public String getOnDutyTime() {
		return onDutyTime_;
	}
	public void setOnDutyTime(String onDutyTime) {
		this.onDutyTime_=onDutyTime;
	}

	protected String offDutyTime_;
	public String getOffDutyTime() {
		return offDutyTime_;
	}
	public void setOffDutyTime(String offDutyTime) {
		this.offDutyTime_=offDutyTime;
	}


	public TimeFrame()  {
	}	


	//计算序列化数据占用的字节数量
	public int size() {
		
		// 1 count byte + 2 tag bytes = 3, plus the size of each string.
		int _SIZE_ = 3;
		
		_SIZE_ += PackData.getSize(onDutyTime_); 
		_SIZE_ += PackData.getSize(offDutyTime_); 
		return _SIZE_;
	}
	//将本结构体转换到字节序列
	public void packData(PackData _outpack) {
		
		byte compositElements = 2;
		
		// The count byte comes before any tag; unpackData reads it first.
		_outpack.packByte((byte)(compositElements));
		
		_outpack.packByte((byte)3);
		
		_outpack.packString(onDutyTime_); 
		
		_outpack.packByte((byte)(3));
		
		_outpack.packString(offDutyTime_); 
		
	}
	//从字节序列输出到本结构体
	public void unpackData(PackData _inpack) throws PackException {
		
		int i;
		
		byte _type_;
		
		byte bElements;
		
		_type_ = _inpack.unpackByte();
		
		// Both times are required; a count of 0 or 1 fails with code 3.
		if (_type_ < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		bElements = _type_;
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)3) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		onDutyTime_ = _inpack.unpackString(); 
		
		_type_ = _inpack.unpackFieldType().baseType_;
		// The second field must also be a string (tag 3), or decoding fails with code 5.
		if (( PackData.matchType(_type_, (byte)3) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		offDutyTime_ = _inpack.unpackString(); 
		
		// Skips fields beyond the two times, e.g. a count of 4 skips two.
		for (i=2;i<bElements;++i) { 	_inpack.peekField(); }
		
	}
}
