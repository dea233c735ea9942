/*
 * Holds a begin time and an end time as two longs, packed as a count byte of 2 followed by a type
 * byte and value for each. size() predicts that length, and unpackData reads it back in the same
 * order, requiring at least 2 fields.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WeekInfo implements PackStruct{

	protected long beginTime_;
	protected long endTime_;

	public WeekInfo (){
	}

	public static ArrayList<String> names(){
			ArrayList<String> container = new ArrayList<String>();
			container.add("beginTime");
			container.add("endTime");
		return container;
	}

	public long getBeginTime(){
		return beginTime_;
	}

	public void setBeginTime(long beginTime){
		beginTime_ = beginTime;
	}

	public long getEndTime(){
		return endTime_;
	}

	public void setEndTime(long endTime){
		endTime_ = endTime;
	}

	@Override
	public int size() {
		// The 3 added below is the count byte plus one type byte for each of the two fields.
		int sz = 0;
		// field count byte plus the field heads
		sz += 3;
			sz += PackData.getSize(beginTime_);
			sz += PackData.getSize(endTime_);
		return sz;
	}

	@Override
	public void packData(PackData pd) {
		// no of fields.
		pd.packByte(((byte)2));
	
		pd.packByte((byte)2);
			pd.packLong(beginTime_);
			pd.packByte((byte)2);
			pd.packLong(endTime_);
	}

	@Override
	public void unpackData(PackData pd) throws PackException {
		// field total.
		byte fieldcount = pd.unpackByte();
	
		// not matched fields.
		if(fieldcount < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		beginTime_ = pd.unpackLong();
		if(!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = pd.unpackLong();
		// Fields beyond the two known ones are passed to peekField one at a time.
		for(int i=2; i < fieldcount; i++){
			pd.peekField();
		}
	}
}
