package com.belrebex.protocol.holidaystruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 假期时间信息
 *         
 */
public class HolidayTime implements PackStruct {

	protected long holidayId_;
	protected long dayTime_;
	protected String holidayName_;
	protected String description_;
	protected int workType_;

	/**
	 * 构造HolidayTime结构
	 *         
	 */
	public HolidayTime(){
		workType_ = 0;
	}


	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fields = new java.util.ArrayList<String>(5);
		fields.add("holidayId");
		fields.add("dayTime");
		fields.add("holidayName");
		fields.add("description");
		fields.add("workType");
		return fields;
	}
	/**
	 * holidayId get method
	 * @generated
	 * @return holidayId
	 */
	public long getHolidayId() {
		return this.holidayId_;
	}

	/**
	 * holidayId set method
	 * @generated
	 * @param vHolidayId
	 */
	public void setHolidayId(long vHolidayId) {
		this.holidayId_ = vHolidayId;
	}

	/**
	 * dayTime get method
	 * @generated
	 * @return dayTime
	 */
	public long getDayTime() {
		return this.dayTime_;
	}

	/**
	 * dayTime set method
	 * @generated
	 * @param vDayTime
	 */
	public void setDayTime(long vDayTime) {
		this.dayTime_ = vDayTime;
	}

	/**
	 * holidayName get method
	 * @generated
	 * @return holidayName
	 */
	public String getHolidayName() {
		return this.holidayName_;
	}

	/**
	 * holidayName set method
	 * @generated
	 * @param vHolidayName
	 */
	public void setHolidayName(String vHolidayName) {
		this.holidayName_ = vHolidayName;
	}

	/**
	 * description get method
	 * @generated
	 * @return description
	 */
	public String getDescription() {
		return this.description_;
	}

	/**
	 * description set method
	 * @generated
	 * @param vDescription
	 */
	public void setDescription(String vDescription) {
		this.description_ = vDescription;
	}

	/**
	 * workType get method
	 * @generated
	 * @return workType
	 */
	public int getWorkType() {
		return this.workType_;
	}

	/**
	 * workType set method
	 * @generated
	 * @param vWorkType
	 */
	public void setWorkType(int vWorkType) {
		this.workType_ = vWorkType;
	}


	@Override
	public int size() {
		int __szie = 6;
		__szie += PackData.getSize(holidayId_);
		__szie += PackData.getSize(dayTime_);
		__szie += PackData.getSize(holidayName_);
		__szie += PackData.getSize(description_);
		__szie += PackData.getSize(workType_);
		return __szie;
	}

	@Override
	public void packData(PackData __pack_data) {
		byte packMode = 5;

		__pack_data.packByte(packMode);

		__pack_data.packByte((byte) 2);
		__pack_data.packLong(holidayId_);
		__pack_data.packByte((byte) 2);
		__pack_data.packLong(dayTime_);
		__pack_data.packByte((byte) 3);
		__pack_data.packString(holidayName_);
		__pack_data.packByte((byte) 3);
		__pack_data.packString(description_);
		__pack_data.packByte((byte) 2);
		__pack_data.packInt(workType_);
	}

	@Override
	public void unpackData(PackData __pack_data) throws PackException {
		byte packType;
		byte packMode = __pack_data.unpackByte();
		if (packMode < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			holidayId_ = __pack_data.unpackLong();

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			dayTime_ = __pack_data.unpackLong();

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			holidayName_ = __pack_data.unpackString();

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			description_ = __pack_data.unpackString();

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			workType_ = __pack_data.unpackInt();


		for (int i = 5; i < packMode; i++)
			__pack_data.peekField();

	}

}
