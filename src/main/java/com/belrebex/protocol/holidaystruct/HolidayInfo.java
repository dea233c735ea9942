package com.belrebex.protocol.holidaystruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 节假日信息
 *         
 */
public class HolidayInfo implements PackStruct {

	protected long holidayId_;
	protected String holidayName_;
	protected long holidayTime_;
	protected String holidayDesc_;
	protected long remindTime_;
	protected String remindDesc_;

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fields = new java.util.ArrayList<String>(6);
		fields.add("holidayId");
		fields.add("holidayName");
		fields.add("holidayTime");
		fields.add("holidayDesc");
		fields.add("remindTime");
		fields.add("remindDesc");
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
	 * holidayTime get method
	 * @generated
	 * @return holidayTime
	 */
	public long getHolidayTime() {
		return this.holidayTime_;
	}

	/**
	 * holidayTime set method
	 * @generated
	 * @param vHolidayTime
	 */
	public void setHolidayTime(long vHolidayTime) {
		this.holidayTime_ = vHolidayTime;
	}

	/**
	 * holidayDesc get method
	 * @generated
	 * @return holidayDesc
	 */
	public String getHolidayDesc() {
		return this.holidayDesc_;
	}

	/**
	 * holidayDesc set method
	 * @generated
	 * @param vHolidayDesc
	 */
	public void setHolidayDesc(String vHolidayDesc) {
		this.holidayDesc_ = vHolidayDesc;
	}

	/**
	 * remindTime get method
	 * @generated
	 * @return remindTime
	 */
	public long getRemindTime() {
		return this.remindTime_;
	}

	/**
	 * remindTime set method
	 * @generated
	 * @param vRemindTime
	 */
	public void setRemindTime(long vRemindTime) {
		this.remindTime_ = vRemindTime;
	}

	/**
	 * remindDesc get method
	 * @generated
	 * @return remindDesc
	 */
	public String getRemindDesc() {
		return this.remindDesc_;
	}

	/**
	 * remindDesc set method
	 * @generated
	 * @param vRemindDesc
	 */
	public void setRemindDesc(String vRemindDesc) {
		this.remindDesc_ = vRemindDesc;
	}


	@Override
	public int size() {
		int __szie = 7;
		__szie += PackData.getSize(holidayId_);
		__szie += PackData.getSize(holidayName_);
		__szie += PackData.getSize(holidayTime_);
		__szie += PackData.getSize(holidayDesc_);
		__szie += PackData.getSize(remindTime_);
		__szie += PackData.getSize(remindDesc_);
		return __szie;
	}

	@Override
	public void packData(PackData __pack_data) {
		byte packMode = 6;

		__pack_data.packByte(packMode);

		__pack_data.packByte((byte) 2);
		__pack_data.packLong(holidayId_);
		__pack_data.packByte((byte) 3);
		__pack_data.packString(holidayName_);
		__pack_data.packByte((byte) 2);
		__pack_data.packLong(holidayTime_);
		__pack_data.packByte((byte) 3);
		__pack_data.packString(holidayDesc_);
		__pack_data.packByte((byte) 2);
		__pack_data.packLong(remindTime_);
		__pack_data.packByte((byte) 3);
		__pack_data.packString(remindDesc_);
	}

	@Override
	public void unpackData(PackData __pack_data) throws PackException {
		byte packType;
		byte packMode = __pack_data.unpackByte();
		if (packMode < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			holidayId_ = __pack_data.unpackLong();

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			holidayName_ = __pack_data.unpackString();

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			holidayTime_ = __pack_data.unpackLong();

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			holidayDesc_ = __pack_data.unpackString();

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			remindTime_ = __pack_data.unpackLong();

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			remindDesc_ = __pack_data.unpackString();


		for (int i = 6; i < packMode; i++)
			__pack_data.peekField();

	}

}
