/*
 * Holds one user's duty state for a work day, including its list of time frames, and converts it
 * to and from the PackData wire form. The first seven fields are always written. dutyName and
 * workDayType are trailing optional fields that packData drops when they equal the constructor
 * defaults, so the count byte is 7, 8 or 9. unpackData requires at least 7 fields and reads the
 * optional ones only if the sender counted them, and size() applies the same trimming rule so it
 * matches packData. Each IntTimeFrame in the list packs, sizes and unpacks itself through its own
 * methods.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 用户排班状态
 */
public class UserDutyStatus implements PackStruct {
	protected boolean isRest_;
	protected int dutyIndex_;
	protected int dutyStatus_;
	protected int dutyId_;
	protected String workDay_;
	protected ArrayList<IntTimeFrame> intTimeList_;
	protected long nextDutyStartTime_;
	protected String dutyName_;
	protected int workDayType_;

	/**
	 * These defaults are exactly the values packData omits, so a freshly constructed receiver
	 * given 7 or 8 fields ends with the same dutyName and workDayType the sender held.
	 */
	public UserDutyStatus(){
		dutyName_ = "";
		workDayType_ = 1;

	}
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fields = new java.util.ArrayList<String>(9);
		fields.add("isRest");
		fields.add("dutyIndex");
		fields.add("dutyStatus");
		fields.add("dutyId");
		fields.add("workDay");
		fields.add("intTimeList");
		fields.add("nextDutyStartTime");
		fields.add("dutyName");
		fields.add("workDayType");
		return fields;
	}

    // 是否休息
	public boolean getIsRest() {
		return this.isRest_;
	}

	public void setIsRest(boolean isRest_) {
		this.isRest_ = isRest_;
	}
    
    // 排班下标
	public int getDutyIndex() {
		return this.dutyIndex_;
	}

	public void setDutyIndex(int dutyIndex_) {
		this.dutyIndex_ = dutyIndex_;
	}
    
    // 排班状态
	public int getDutyStatus() {
		return this.dutyStatus_;
	}

	public void setDutyStatus(int dutyStatus_) {
		this.dutyStatus_ = dutyStatus_;
	}
    
    // 排班Id
	public int getDutyId() {
		return this.dutyId_;
	}

	public void setDutyId(int dutyId_) {
		this.dutyId_ = dutyId_;
	}
    
    // 当前排班日期
	public String getWorkDay() {
		return this.workDay_;
	}

	public void setWorkDay(String workDay_) {
		this.workDay_ = workDay_;
	}
    
    // 当前排班日所有需考勤时间段
	public ArrayList<IntTimeFrame> getIntTimeList() {
		return this.intTimeList_;
	}

	public void setIntTimeList(ArrayList<IntTimeFrame> intTimeList_) {
		this.intTimeList_ = intTimeList_;
	}
    
    // 次日排班开始时间
	public long getNextDutyStartTime() {
		return this.nextDutyStartTime_;
	}

	public void setNextDutyStartTime(long nextDutyStartTime_) {
		this.nextDutyStartTime_ = nextDutyStartTime_;
	}
    
    // 排班名称
	public String getDutyName() {
		return this.dutyName_;
	}

	public void setDutyName(String dutyName_) {
		this.dutyName_ = dutyName_;
	}
    
    // 工作日类型
	public int getWorkDayType() {
		return this.workDayType_;
	}

	public void setWorkDayType(int workDayType_) {
		this.workDayType_ = workDayType_;
	}
    
    public int size() {
        int __len = 0 ;
        byte __nfields = 9;
        
        if( workDayType_ == 1 ) {
        	__nfields--;
        	if( "".equals(dutyName_) )
        		__nfields--;
        }
        // 10 covers the count byte, seven field type bytes, the list's element type byte, and one
        // for isRest, which has no getSize term of its own.
        __len += 10 ;
        __len += PackData.getSize(dutyIndex_);
        __len += PackData.getSize(dutyStatus_);
        __len += PackData.getSize(dutyId_);
        __len += PackData.getSize(workDay_);
        // A null list counts 1 byte, matching the zero byte packData writes; otherwise it counts
        // the int count plus each element's own size().
        if(intTimeList_ == null)
            __len += 1;
        else {
			__len += PackData.getSize(intTimeList_.size());
			for(int list_i0 = 0; list_i0 < intTimeList_.size(); ++list_i0) 
				 __len += intTimeList_.get(list_i0).size();
		}

        __len += PackData.getSize(nextDutyStartTime_);
        // Adds the optional fields in order, one type byte plus value each; workDayType can only
        // be counted after dutyName because fields are positional.
        if(__nfields > 7) {
            __len += 1;
            __len += PackData.getSize(dutyName_);
            if(__nfields > 8) {
                __len += 1;
                __len += PackData.getSize(workDayType_);
            } 
        }
        return __len ;
    } 

	public void packData(PackData __pk_data) {
		byte __nfields = 9;
		// Trimming is positional: a workDayType of 1 drops it, and only then can an empty dutyName
		// drop too. Example: workDayType 2 with dutyName "" still sends 9 fields, workDayType 1
		// with dutyName "Day" sends 8, and workDayType 1 with "" sends 7.
		if( workDayType_ == 1 ){
			__nfields --;
			if( "".equals(dutyName_) )
				__nfields --;
		}
		__pk_data.packByte(__nfields);
		// isRest
		__pk_data.packByte((byte)1);
		__pk_data.packBool(isRest_);
		// dutyIndex
		__pk_data.packByte((byte)2);
		__pk_data.packInt(dutyIndex_);
		// dutyStatus
		__pk_data.packByte((byte)2);
		__pk_data.packInt(dutyStatus_);
		// dutyId
		__pk_data.packByte((byte)2);
		__pk_data.packInt(dutyId_);
		// workDay
		__pk_data.packByte((byte)3);
		__pk_data.packString(workDay_);
		// intTimeList
		__pk_data.packByte((byte)4);
        // The list header is its type byte followed by an element type byte, then the count and
        // each IntTimeFrame packed in turn.
        __pk_data.packByte((byte)6);
		if(intTimeList_ != null) {
			int size0_list = intTimeList_.size();
			__pk_data.packInt(size0_list);
			for (int list_i0 = 0; list_i0 < size0_list; ++list_i0) 
				intTimeList_.get(list_i0).packData(__pk_data);
		} else
			__pk_data.packByte((byte)0);
		// nextDutyStartTime
		__pk_data.packByte((byte)2);
		__pk_data.packLong(nextDutyStartTime_);
		if(__nfields > 7) {
			// dutyName
			__pk_data.packByte((byte)3);
			__pk_data.packString(dutyName_);
			if(__nfields > 8) {
				// workDayType
				__pk_data.packByte((byte)2);
				__pk_data.packInt(workDayType_);
			}
		}
	}

	public void unpackData(PackData __pk_data)
        throws PackException
	{
		byte __nfields_rmt;
		__nfields_rmt = __pk_data.unpackByte();
		byte __nfields_loc = 7;
		if( __nfields_rmt < __nfields_loc)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		byte __ntype;
		// isRest
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isRest_ = __pk_data.unpackBool();
		// dutyIndex
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dutyIndex_ = __pk_data.unpackInt();
		// dutyStatus
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dutyStatus_ = __pk_data.unpackInt();
		// dutyId
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dutyId_ = __pk_data.unpackInt();
		// workDay
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		workDay_ = __pk_data.unpackString();
		// intTimeList
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int size0_list = __pk_data.unpackInt();
		if(size0_list > (10 * 1024 * 1024) || size0_list < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// On a count of 0 no list is created, so intTimeList_ keeps whatever it held before
		// unpacking, which is null on a fresh object.
		if(size0_list > 0)
			intTimeList_ = new ArrayList<IntTimeFrame>(size0_list);
		for(int list_i0 = 0; list_i0 < size0_list; ++list_i0){
			IntTimeFrame elem_list;
			elem_list = new IntTimeFrame();
			// Each element consumes its own bytes from the same buffer, so the frames must be read
			// in the order they were packed.
			elem_list.unpackData(__pk_data);
			intTimeList_.add(elem_list);
		}
		// nextDutyStartTime
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		nextDutyStartTime_ = __pk_data.unpackLong();
		// A sender with 8 fields supplies dutyName only; with 9 it also supplies workDayType. Any
		// fields not sent keep their current values.
		if(__nfields_rmt >= 8) {
			// dutyName
			__ntype = __pk_data.unpackFieldType().baseType_;
			if(!PackData.matchType(__ntype, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			dutyName_ = __pk_data.unpackString();
			if(__nfields_rmt >= 9) {
				// workDayType
				__ntype = __pk_data.unpackFieldType().baseType_;
				if(!PackData.matchType(__ntype, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				workDayType_ = __pk_data.unpackInt();
			}
		}
		// Starts counting from 9, the number of fields known here, so peekField runs once per
		// remote field beyond 9 and not at all for 7, 8 or 9.
		for(__nfields_loc = 9 ; __nfields_loc < __nfields_rmt; ++ __nfields_loc)
			__pk_data.peekField();
	}

}
