/*
 * Holds a start and an end time as two long values and moves them to and from the packer's byte
 * stream. size() predicts the encoded length. packData writes a field count, then a type tag
 * before each value. unpackData reads them back in that same order and checks the count and each
 * tag. The setters store any value, so a start later than the end is kept as given.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class IntTimeFrame implements PackStruct {
	
	/**
	 * Field names in wire order, matching the order packData writes them.
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(2);
		names.add("startTime");
		names.add("endTime");
		return names;
	}
	
	protected long startTime_;
	public long getStartTime() {
		return startTime_;
	}
	public void setStartTime(long startTime) {
		this.startTime_=startTime;
	}

	protected long endTime_;
	public long getEndTime() {
		return endTime_;
	}
	public void setEndTime(long endTime) {
		this.endTime_=endTime;
	}


	public IntTimeFrame()  {
	}	


	//计算序列化数据占用的字节数量
	public int size() {
		
		// One count byte plus one tag byte per field (1 + 2 = 3), added to what PackData reports
		// for each value.
		int _SIZE_ = 3;
		
		_SIZE_ += PackData.getSize(startTime_); 
		_SIZE_ += PackData.getSize(endTime_); 
		return _SIZE_;
	}
	//将本结构体转换到字节序列
	public void packData(PackData _outpack) {
		
		byte compositElements = 2;
		
		// The first byte and compositElements are both 2 here, so the stream opens with the count
		// 2 and then tag 2 for startTime_.
		_outpack.packByte((byte)2);
		
		_outpack.packByte((byte)(compositElements));
		
		_outpack.packLong(startTime_); 
		
		_outpack.packByte((byte)(2));
		
		_outpack.packLong(endTime_); 
		
	}
	//从字节序列输出到本结构体
	public void unpackData(PackData _inpack) throws PackException {
		
		int i;
		
		byte _type_;
		
		byte bElements;
		
		_type_ = _inpack.unpackByte();
		
		// A count below 2 means a required field is missing and fails with code 3; a count above 2
		// is allowed.
		if (_type_ < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		bElements = _type_;
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)2) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		startTime_ = _inpack.unpackLong(); 
		
		_type_ = _inpack.unpackFieldType().baseType_;
		if (( PackData.matchType(_type_, (byte)2) == false)) 
			{
				throw new  PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
		endTime_ = _inpack.unpackLong(); 
		
		// Fields after the two known ones are skipped, so a count of 4 skips two trailing fields.
		for (i=2;i<bElements;++i) { 	_inpack.peekField(); }
		
	}
}
