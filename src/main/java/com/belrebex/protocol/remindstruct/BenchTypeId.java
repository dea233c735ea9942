/*
 * Holds three numeric fields and converts them to and from the PackData byte format. The layout is
 * a field-count byte, then each value preceded by a type byte, in the order wid, bid, benchType.
 * size predicts the byte length that packData writes. unpackData reads the same layout back and
 * still accepts senders that append more fields after the three it knows.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BenchTypeId implements PackStruct {

	public BenchTypeId() {
	}

	/**
	 * Field names are listed in the same order they are packed, so position i in this list matches
	 * field (i) in the comments below.
	 */
	static public ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>();
		fieldNames.add("wid");
		fieldNames.add("bid");
		fieldNames.add("benchType");
		return fieldNames;
	}

	//(0)BenchTag所属的组织id 
	public long getWid()
	{
		return this.wid_;
	}

	public void setWid(long wid)
	{
		 this.wid_=wid;
	}
	//(1)BenchTag的id
	public long getBid()
	{
		return this.bid_;
	}

	public void setBid(long bid)
	{
		 this.bid_=bid;
	}
	//(2)BenchTag的类型 
	public int getBenchType()
	{
		return this.benchType_;
	}

	public void setBenchType(int benchType)
	{
		 this.benchType_=benchType;
	}


	@Override
	public int size() {
		// The constant 4 covers the count byte plus one type byte for each of the three fields.
		return 4 + PackData.getSize(wid_) + PackData.getSize(bid_) + PackData.getSize(benchType_);
	}

	@Override
	public void packData(PackData output) {
		byte packSize=3; 
		output.packByte(packSize);

        output.packByte((byte) 2);
        output.packLong(wid_);
        output.packByte((byte) 2);
        output.packLong(bid_);
        output.packByte((byte) 2);
        output.packInt(benchType_);
	}

	@Override
	public void unpackData(PackData input) throws PackException {
		byte packageSize = input.unpackByte(); 
		//看下用户包中的字段有没有和程序包长度一致
		if (packageSize < 3) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(input.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		wid_ = input.unpackLong();
		if (!PackData.matchType(input.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		bid_ = input.unpackLong();
		if (!PackData.matchType(input.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		benchType_ = input.unpackInt();
		//删除用户程序包多余的数据
		for (int index = 3; index < packageSize; index++) {
			// Runs once for each field beyond the three known ones, so the next data in the stream
			// starts where expected; for example, a count of 5 gives two calls.
			input.peekField();
		}
	}


	//(0)BenchTag所属的组织id 
	protected long wid_; 
	//(1)BenchTag的id
	protected long bid_; 
	//(2)BenchTag的类型 
	protected int benchType_; 

}
