package com.belrebex.protocol.holidaystruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 假期基本信息
 *         
 */
public class HolidayBasicInfo implements PackStruct {

	protected long holidayId_;
	protected String holidayName_;
	protected long holidayTime_;
	protected int workType_ = 0;

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fields = new java.util.ArrayList<String>(4);
		fields.add("holidayId");
		fields.add("holidayName");
		fields.add("holidayTime");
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
		// workType is only sent when it differs from the default
		byte packMode = 3;
		if (workType_ != 0)
			packMode++;

		int __szie = 4;
		__szie += PackData.getSize(holidayId_);
		__szie += PackData.getSize(holidayName_);
		__szie += PackData.getSize(holidayTime_);
		if (packMode != 3) {
			__szie++;
			__szie += PackData.getSize(workType_);
		}
		return __szie;
	}

	@Override
	public void packData(PackData __pack_data) {
		byte packMode = 3;
		if (workType_ != 0)
			packMode++;

		__pack_data.packByte(packMode);

		__pack_data.packByte((byte) 2);
		__pack_data.packLong(holidayId_);
		__pack_data.packByte((byte) 3);
		__pack_data.packString(holidayName_);
		__pack_data.packByte((byte) 2);
		__pack_data.packLong(holidayTime_);
		if (packMode != 3) {
			__pack_data.packByte((byte) 2);
			__pack_data.packInt(workType_);

		}
	}

	@Override
	public void unpackData(PackData __pack_data) throws PackException {
		byte packType;
		byte packMode = __pack_data.unpackByte();
		if (packMode < 3)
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

		if (packMode >= 4) {
			packType = __pack_data.unpackFieldType().baseType_;
			if (!PackData.matchType(packType, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			else
				workType_ = __pack_data.unpackInt();

		}

		for (int i = 4; i < packMode; i++)
			__pack_data.peekField();

	}

}
