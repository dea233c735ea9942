/*
 * Holds the time span of a leave setting: whether a setting exists, a section time, precise start
 * and end values, a day count and a list of per-day VacDayInfo entries. All six fields are always
 * serialised, so unlike VacDayInfo the field count never varies; the list is written as a count
 * followed by each element's own packData output. size() adds up the same pieces, handing each
 * element to its own size(). unpackData reads them back in the same order and rebuilds every
 * element through VacDayInfo.unpackData.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VacationSectionTime implements PackStruct  {
	
	protected boolean hasSetting_;
	protected double sectionTime_;
	protected long preciseStartTime_;
	protected long preciseEndTime_;
	protected double dayTimes_;
	/**
	 * May be null: null is written as a single zero byte and an empty list as an int count of 0,
	 * and decoding a zero count leaves this field unchanged.
	 */
	protected ArrayList<VacDayInfo> dayInfoList_;

	/**
	 * Names in the order packData writes the fields.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(6);
		names.add("hasSetting");
		names.add("sectionTime");
		names.add("preciseStartTime");
		names.add("preciseEndTime");
		names.add("dayTimes");
		names.add("dayInfoList");
		return names;
	}


	/**是否有请假配置
	  * @return boolean
	  */
	public boolean getHasSetting(){
		return hasSetting_;
	}

	/**是否有请假配置
	  * @param hasSetting boolean
	  */
	public void setHasSetting(boolean hasSetting ){
		this.hasSetting_ = hasSetting;
	}
	/**精细请假后的配置时间
	  * @return double
	  */
	public double getSectionTime(){
		return sectionTime_;
	}

	/**精细请假后的配置时间
	  * @param sectionTime double
	  */
	public void setSectionTime(double sectionTime ){
		this.sectionTime_ = sectionTime;
	}
	/**精度开始时间
	  * @return long
	  */
	public long getPreciseStartTime(){
		return preciseStartTime_;
	}

	/**精度开始时间
	  * @param preciseStartTime long
	  */
	public void setPreciseStartTime(long preciseStartTime ){
		this.preciseStartTime_ = preciseStartTime;
	}
	/**精度结束时间
	  * @return long
	  */
	public long getPreciseEndTime(){
		return preciseEndTime_;
	}

	/**精度结束时间
	  * @param preciseEndTime long
	  */
	public void setPreciseEndTime(long preciseEndTime ){
		this.preciseEndTime_ = preciseEndTime;
	}
	/**非精细请假区间，按照天计算
	  * @return double
	  */
	public double getDayTimes(){
		return dayTimes_;
	}

	/**非精细请假区间，按照天计算
	  * @param dayTimes double
	  */
	public void setDayTimes(double dayTimes ){
		this.dayTimes_ = dayTimes;
	}
	/**每天时长
	  * @return ArrayList<VacDayInfo>
	  */
	public ArrayList<VacDayInfo> getDayInfoList(){
		return dayInfoList_;
	}

	/**每天时长
	  * @param dayInfoList ArrayList<VacDayInfo>
	  */
	public void setDayInfoList(ArrayList<VacDayInfo> dayInfoList ){
		this.dayInfoList_ = dayInfoList;
	}

	@Override
	public int size(){
		// 9 is the count byte, six field tag bytes, the list's element-type byte and the
		// hasSetting_ boolean.
		int size = 9;
		size += PackData.getSize(sectionTime_);
		size += PackData.getSize(preciseStartTime_);
		size += PackData.getSize(preciseEndTime_);
		size += PackData.getSize(dayTimes_);
		if(dayInfoList_ == null){
			// A null list costs one byte, the zero byte packData writes for it.
			size += 1;
		}else{
			// Otherwise the encoded element count plus each VacDayInfo's own size, which itself
			// varies with that element's hourTimes_.
			size += PackData.getSize(dayInfoList_.size());
			for(int i = 0; i < dayInfoList_.size(); i++){
				size +=  dayInfoList_.get(i).size();
			}
		}
		return size;
	}

	@Override
	public void packData(PackData outputData_){
		byte len = 6;
		outputData_.packByte(len );

		outputData_.packByte((byte)1);
		outputData_.packBool( hasSetting_ );

		outputData_.packByte((byte)7);
		outputData_.packDouble( sectionTime_ );

		outputData_.packByte((byte)2);
		outputData_.packLong( preciseStartTime_ );

		outputData_.packByte((byte)2);
		outputData_.packLong( preciseEndTime_ );

		outputData_.packByte((byte)7);
		outputData_.packDouble( dayTimes_ );

		// List tag 4 is followed by element type 6, because each element is a nested struct.
		outputData_.packByte((byte)4);

		outputData_.packByte((byte)6);
		if(dayInfoList_ == null){
			outputData_.packByte((byte)0);
		}else{
			outputData_.packInt(dayInfoList_.size());
			for(int i = 0; i < dayInfoList_.size(); i++){
				dayInfoList_.get(i).packData(outputData_);
			}
		}

	}

	@Override
	public void unpackData(PackData outputData_) throws PackException{
		byte len = outputData_.unpackByte();
		// All six fields are required, so a shorter count fails with code 3.
		if( len < 6){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		{
			// Type codes are checked field by field; a mismatch throws code 5, and earlier fields
			// have already been overwritten by then.
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)1)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				hasSetting_ = outputData_.unpackBool();
			}
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)7)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				sectionTime_ = outputData_.unpackDouble();
			}
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)2)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				preciseStartTime_ = outputData_.unpackLong();
			}
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)2)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				preciseEndTime_ = outputData_.unpackLong();
			}
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)7)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				dayTimes_ = outputData_.unpackDouble();
			}
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)4)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				int n = outputData_.unpackInt();
				// Rejects negative counts and counts above 10485760 before a list capacity is
				// allocated from them.
				if(n > 10485760 || n < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// No list is made for a zero count, so dayInfoList_ keeps its earlier value, which
				// is null on a fresh object.
				if(n > 0){
					dayInfoList_ = new ArrayList<VacDayInfo>(n);
				}
				for(int i = 0; i < n; i++){
					// Each element decodes its own count byte and fields, so a malformed element
					// ends the whole read with its PackException.
					VacDayInfo e = new VacDayInfo();
					e.unpackData(outputData_);
					dayInfoList_.add(e);
				}
			}
		}
		// Extra trailing fields from a longer message are skipped, one peekField call per field
		// beyond six.
		for (byte i = 6; i < len; i++) {
			outputData_.peekField();
		}
	}

}
