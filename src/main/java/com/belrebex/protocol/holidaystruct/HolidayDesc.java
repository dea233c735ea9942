package com.belrebex.protocol.holidaystruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 节假日简介
 *         
 */
public class HolidayDesc implements PackStruct {

	protected String holidayName_;
	protected String holidayDesc_;
	protected String remindDesc_;

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fields = new java.util.ArrayList<String>(3);
		fields.add("holidayName");
		fields.add("holidayDesc");
		fields.add("remindDesc");
		return fields;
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
		int __szie = 4;
		__szie += PackData.getSize(holidayName_);
		__szie += PackData.getSize(holidayDesc_);
		__szie += PackData.getSize(remindDesc_);
		return __szie;
	}

	@Override
	public void packData(PackData __pack_data) {
		byte packMode = 3;

		__pack_data.packByte(packMode);

		__pack_data.packByte((byte) 3);
		__pack_data.packString(holidayName_);
		__pack_data.packByte((byte) 3);
		__pack_data.packString(holidayDesc_);
		__pack_data.packByte((byte) 3);
		__pack_data.packString(remindDesc_);
	}

	@Override
	public void unpackData(PackData __pack_data) throws PackException {
		byte packType;
		byte packMode = __pack_data.unpackByte();
		if (packMode < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			holidayName_ = __pack_data.unpackString();

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			holidayDesc_ = __pack_data.unpackString();

		packType = __pack_data.unpackFieldType().baseType_;
		if (!PackData.matchType(packType, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		else
			remindDesc_ = __pack_data.unpackString();


		for (int i = 3; i < packMode; i++)
			__pack_data.peekField();

	}

}
