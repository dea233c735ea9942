package com.belrebex.protocol.holidaystruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 节假日详情
 *         
 */
public class HolidayDetail implements PackStruct {

	protected long holidayId_;
	protected String holidayName_;
	protected long holidayTime_;
	protected String holidayDesc_;

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fields = new java.util.ArrayList<String>(4);
		fields.add("holidayId");
		fields.add("holidayName");
		fields.add("holidayTime");
		fields.add("holidayDesc");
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


	@Override
	public int size() {
		int __szie = 5;
		__szie += PackData.getSize(holidayId_);
		__szie += PackData.getSize(holidayName_);
		__szie += PackData.getSize(holidayTime_);
		__szie += PackData.getSize(holidayDesc_);
		return __szie;
	}

	@Override
	public void packData(PackData __pack_data) {
		byte packMode = 4;

		__pack_data.packByte(packMode);

		__pack_data.packByte((byte) 2);
		__pack_data.packLong(holidayId_);
		__pack_data.packByte((byte) 3);
		__pack_data.packString(holidayName_);
		__pack_data.packByte((byte) 2);
		__pack_data.packLong(holidayTime_);
		__pack_data.packByte((byte) 3);
		__pack_data.packString(holidayDesc_);
	}

	@Override
	public void unpackData(PackData __pack_data) throws PackException {
		byte packType;
		byte packMode = __pack_data.unpackByte();
		if (packMode < 4)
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


		for (int i = 4; i < packMode; i++)
			__pack_data.peekField();

	}

}
