/*
 * Carries an optional begin-time range used as a meeting filter and packs it with PackData,
 * writing only as many fields as needed by dropping trailing zero values. size() and packData()
 * pick the same count, and unpackData() reads back whatever count was sent.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 会议过滤条件
 */
public class DJMeetingFilter implements PackStruct {

	protected long beginTimeBeg_;
	/**
	 * 会议开始截至时间，如果不需要可以不设置
	 */
	protected long beginTimeEnd_;
	
	public DJMeetingFilter() {
		beginTimeBeg_ = 0;
	
		beginTimeEnd_ = 0;
	
	}

	public long getBeginTimeBeg() {
		return beginTimeBeg_;
	}

	public void setBeginTimeBeg(long beginTimeBeg) {
		this.beginTimeBeg_ = beginTimeBeg;
	}

	public long getBeginTimeEnd() {
		return beginTimeEnd_;
	}

	public void setBeginTimeEnd(long beginTimeEnd) {
		this.beginTimeEnd_ = beginTimeEnd;
	}

	@Override
	public int size() {
		// trailing zero fields are omitted
		byte baseFields = 0;
		// For example, beginTimeBeg_ = 0 and beginTimeEnd_ = 500 gives 2, so the zero start is
		// still written. The values 100 and 0 give 1, and both zero gives 0, so only the count
		// byte goes out.
		if (beginTimeEnd_  != 0) baseFields = 2;
		else if (beginTimeBeg_  != 0) baseFields = 1;
		
		// One byte holds the count, and each field written adds one tag byte and its value size.
		int retLen = 1;
		if (baseFields > 0) {
			retLen += 1;
			retLen += PackData.getSize(beginTimeBeg_);
		} else {
			return retLen;
		}

		if (baseFields > 1) {
			retLen += 1;
			retLen += PackData.getSize(beginTimeEnd_);
		} else {
			return retLen;
		}

		return retLen;
	}

	@Override
	public void packData(PackData packData) {
		// trailing zero fields are omitted
		byte baseFields = 0;
		if (beginTimeEnd_  != 0) baseFields = 2;
		else if (beginTimeBeg_  != 0) baseFields = 1;
		
		packData.packByte(baseFields);

		if (baseFields < 1) {
			return;
		}

		packData.packByte( (byte)2);
		packData.packLong(beginTimeBeg_);

		if (baseFields < 2) {
			return;
		}

		packData.packByte( (byte)2);
		packData.packLong(beginTimeEnd_);
	}

	@Override
	public void unpackData(PackData packData) throws PackException {
		byte baseFields = packData.unpackByte();
		// A count of 0 returns at once, leaving both bounds as they were.
		if (baseFields < 1) {
			return;
		}
		if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTimeBeg_ = packData.unpackLong();

		int curPackFields = 2;
		{
		
			if (baseFields < 2) {
				return;
			}
			
			
			if (PackData.matchType(packData.unpackFieldType().baseType_, (byte)2) == false) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			beginTimeEnd_ = packData.unpackLong();
		}
		
		
		// A count above 2 calls peekField once per extra field.
		for(int i = curPackFields; i < baseFields; i++) {
			packData.peekField();
		}
		
		return;
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(2);
		fieldNames.add("beginTimeBeg");
		fieldNames.add("beginTimeEnd");
		return fieldNames;
	}


}
