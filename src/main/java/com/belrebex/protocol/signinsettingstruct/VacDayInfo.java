/*
 * Holds one day's entry (a day string, a day amount and an hour amount) and serialises it as a
 * PackStruct; VacationSectionTime packs and unpacks lists of these. hourTimes_ is optional on the
 * wire: when it equals 0 the field count drops from 3 to 2 and the field is left out. size()
 * applies the same rule, so its result matches the bytes packData writes.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VacDayInfo implements PackStruct  {
	
	protected String day_;
	protected double dayTimes_;
	/**
	 * 0 is both the default and the value that suppresses the field, so a fresh reader that
	 * receives only two fields still ends up with 0.
	 */
	protected double hourTimes_ = 0;

	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("day");
		names.add("dayTimes");
		names.add("hourTimes");
		return names;
	}


	/**日期
	  * @return String
	  */
	public String getDay(){
		return day_;
	}

	/**日期
	  * @param day String
	  */
	public void setDay(String day ){
		this.day_ = day;
	}
	/**天数
	  * @return double
	  */
	public double getDayTimes(){
		return dayTimes_;
	}

	/**天数
	  * @param dayTimes double
	  */
	public void setDayTimes(double dayTimes ){
		this.dayTimes_ = dayTimes;
	}
	/**小时数
	  * @return double
	  */
	public double getHourTimes(){
		return hourTimes_;
	}

	/**小时数
	  * @param hourTimes double
	  */
	public void setHourTimes(double hourTimes ){
		this.hourTimes_ = hourTimes;
	}

	@Override
	public int size(){
		byte len = 3;
		// Negative zero also compares equal to 0 here and is dropped as well, while NaN is not
		// equal to 0 and is written.
		if(hourTimes_ == 0){
			len -= 1;
		}
		// 3 is the count byte plus the tag bytes of day_ and dayTimes_; the optional field adds
		// its own tag byte and its double.
		int size = 3;
		size += PackData.getSize(day_);
		size += PackData.getSize(dayTimes_);
		if(len != 2){
			size += 1;
			size += PackData.getSize(hourTimes_);
		}
		return size;
	}

	@Override
	public void packData(PackData outputData_){
		byte len = 3;
		if(hourTimes_ == 0){
			len -= 1;
		}
		outputData_.packByte(len );

		outputData_.packByte((byte)3);
		outputData_.packString( day_ );

		outputData_.packByte((byte)7);
		outputData_.packDouble( dayTimes_ );

		// Must use the same test as size(), or the count byte and the bytes written would
		// disagree.
		if(len != 2){
			outputData_.packByte((byte)7);
			outputData_.packDouble( hourTimes_ );

		}

	}

	@Override
	public void unpackData(PackData outputData_) throws PackException{
		byte len = outputData_.unpackByte();
		if( len < 2){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		{
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)3)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				day_ = outputData_.unpackString();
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

		// Read only when the sender included it; otherwise hourTimes_ keeps its current value.
		if(len >= 3){
			if(!PackData.matchType(outputData_.unpackFieldType().baseType_, (byte)7)){
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else{
				hourTimes_ = outputData_.unpackDouble();
			}
		}
		// Fields past the third are consumed with one peekField call each.
		for (byte i = 3; i < len; i++) {
			outputData_.peekField();
		}
	}

}
