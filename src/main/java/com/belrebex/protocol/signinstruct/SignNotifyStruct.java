/*
 * Holds a sign-in notification (organization, user, day, time, type, status, duty index, rest flag
 * and device data) and converts it to and from the PackData stream. packData writes a count byte,
 * then a type tag and value for each field in names() order. size predicts that byte count, and
 * unpackData reads the same layout back. The nested deviceInfo_ is written by its own packData and
 * is sent only when it is not null.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SignNotifyStruct implements PackStruct
{
	/**  orgId*/
	protected long orgId_;
	/**  被签到人*/
	protected String uid_;
	/**  签到日期*/
	protected String signinDay_;
	/**  签到时间*/
	protected long signinTime_;
	/**  签到类型*/
	protected int type_;
	/**  签到状态*/
	protected int status_;
	/**  班次*/
	protected int dutyIndex_;
	/**  是否休息*/
	protected boolean isRest_;
	/**  签到设备数据*/
	protected SignDeviceInfo deviceInfo_;

	/**
	 * Creating a device info object means a new instance packs all nine members;
	 * setDeviceInfo(null) drops the ninth member from the stream.
	 */
	public SignNotifyStruct()
	{
		deviceInfo_ = new SignDeviceInfo();
	}


	/**
	 * Returns a new list of the field names in packing order.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(9);
		fieldNames.add("orgId");
		fieldNames.add("uid");
		fieldNames.add("signinDay");
		fieldNames.add("signinTime");
		fieldNames.add("type");
		fieldNames.add("status");
		fieldNames.add("dutyIndex");
		fieldNames.add("isRest");
		fieldNames.add("deviceInfo");
		return fieldNames;
	}


	/**  orgId*/
	public long getOrgId()
	{
		return orgId_;
	}

	/**  orgId*/
	public void setOrgId(long orgId)
	{
		orgId_ = orgId;
	}

	/**  被签到人*/
	public String getUid()
	{
		return uid_;
	}

	/**  被签到人*/
	public void setUid(String uid)
	{
		uid_ = uid;
	}

	/**  签到日期*/
	public String getSigninDay()
	{
		return signinDay_;
	}

	/**  签到日期*/
	public void setSigninDay(String signinDay)
	{
		signinDay_ = signinDay;
	}

	/**  签到时间*/
	public long getSigninTime()
	{
		return signinTime_;
	}

	/**  签到时间*/
	public void setSigninTime(long signinTime)
	{
		signinTime_ = signinTime;
	}

	/**  签到类型*/
	public int getType()
	{
		return type_;
	}

	/**  签到类型*/
	public void setType(int type)
	{
		type_ = type;
	}

	/**  签到状态*/
	public int getStatus()
	{
		return status_;
	}

	/**  签到状态*/
	public void setStatus(int status)
	{
		status_ = status;
	}

	/**  班次*/
	public int getDutyIndex()
	{
		return dutyIndex_;
	}

	/**  班次*/
	public void setDutyIndex(int dutyIndex)
	{
		dutyIndex_ = dutyIndex;
	}

	/**  是否休息*/
	public boolean getIsRest()
	{
		return isRest_;
	}

	/**  是否休息*/
	public void setIsRest(boolean isRest)
	{
		isRest_ = isRest;
	}

	/**  签到设备数据*/
	public SignDeviceInfo getDeviceInfo()
	{
		return deviceInfo_;
	}

	/**  签到设备数据*/
	public void setDeviceInfo(SignDeviceInfo deviceInfo)
	{
		deviceInfo_ = deviceInfo;
	}

	/**  if null == deviceInfo_, don't pack deviceInfo_*/
	public int size()
	{
		// Nine members when deviceInfo_ is set, else eight; packData uses the same rule, so the
		// two must change together.
		byte realMemberNum = 8;
		if (null != deviceInfo_) {
			realMemberNum = 9;
		}

		// 10 is one count byte, eight type tags and one byte for the isRest_ boolean; the other
		// seven values are measured by PackData.getSize.
		int totalByteNum = 10 + PackData.getSize(orgId_) + PackData.getSize(uid_) + PackData.getSize(signinDay_) + PackData.getSize(signinTime_) + PackData.getSize(type_) + PackData.getSize(status_) + PackData.getSize(dutyIndex_);
		if (realMemberNum == 8) {
			return totalByteNum;
		}
		// One tag byte plus whatever the nested struct reports for itself.
		totalByteNum += 1 + deviceInfo_.size();

		return totalByteNum;
	}

	/**  if null == deviceInfo_, don't pack deviceInfo_*/
	public void packData(PackData packData)
	{
		byte realMemberNum = 8;
		if (null != deviceInfo_) {
			realMemberNum = 9;
		}

		// signinTime_ shares tag 2 with the int fields, so unpackData relies on field position,
		// not the tag, to choose between unpackLong and unpackInt.
		packData.packByte((byte)realMemberNum);
		packData.packByte((byte)2);
		packData.packLong(orgId_);
		packData.packByte((byte)3);
		packData.packString(uid_);
		packData.packByte((byte)3);
		packData.packString(signinDay_);
		packData.packByte((byte)2);
		packData.packLong(signinTime_);
		packData.packByte((byte)2);
		packData.packInt(type_);
		packData.packByte((byte)2);
		packData.packInt(status_);
		packData.packByte((byte)2);
		packData.packInt(dutyIndex_);
		packData.packByte((byte)1);
		packData.packBool(isRest_);
		if (realMemberNum == 8) {
			return;
		}
		// The nested struct writes its own count and fields after this tag.
		packData.packByte((byte)6);
		deviceInfo_.packData(packData);
	}

	public void unpackData(PackData packData) throws PackException
	{
		// A count below eight throws PackException code 3, and each tag mismatch throws code 5.
		byte realMemberNum = packData.unpackByte();
		if (realMemberNum < 8) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = packData.unpackLong();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = packData.unpackString();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		signinDay_ = packData.unpackString();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		signinTime_ = packData.unpackLong();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = packData.unpackInt();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		status_ = packData.unpackInt();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dutyIndex_ = packData.unpackInt();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isRest_ = packData.unpackBool();

		// With a count of eight this block is skipped and deviceInfo_ keeps its previous value.
		if (realMemberNum >= 9) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// A null deviceInfo_ is replaced first; otherwise the existing object is filled in
			// place, so references obtained earlier from getDeviceInfo see the new values.
			if (null == deviceInfo_) {
				deviceInfo_ = new SignDeviceInfo();
			}
			deviceInfo_.unpackData(packData);
		}

		// Fields beyond the nine known here are skipped with peekField so the stream position ends
		// after this struct.
		for (int i = 9; i < realMemberNum; ++i)
			packData.peekField();
	}
}
