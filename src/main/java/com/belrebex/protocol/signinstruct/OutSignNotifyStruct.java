/*
 * Converts a notification record to and from the PackData format: an org id, a user id, a day
 * string, a time as a long and an optional nested SignDeviceInfo. size() must count exactly the
 * bytes packData() writes, and both drop the trailing deviceInfo field when it is null.
 * unpackData() requires the four leading fields, reads deviceInfo when the count reaches five, and
 * skips any fields past five.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OutSignNotifyStruct implements PackStruct
{
	/**
	 * Returns a new list of the five field names, in packing order.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList(5);
		ret.add("orgId");
		ret.add("uid");
		ret.add("signinDay");
		ret.add("signinTime");
		ret.add("deviceInfo");
		return ret;
	}

	public long getOrgId()
	{
		return this.orgId_;
	}

	public void setOrgId(long orgId_)
	{
		this.orgId_ = orgId_;
	}

	public String getUid()
	{
		return this.uid_;
	}

	public void setUid(String uid_)
	{
		this.uid_ = uid_;
	}

	public String getSigninDay()
	{
		return this.signinDay_;
	}

	public void setSigninDay(String signinDay_)
	{
		this.signinDay_ = signinDay_;
	}

	public long getSigninTime()
	{
		return this.signinTime_;
	}

	public void setSigninTime(long signinTime_)
	{
		this.signinTime_ = signinTime_;
	}

	public SignDeviceInfo getDeviceInfo()
	{
		return this.deviceInfo_;
	}

	public void setDeviceInfo(SignDeviceInfo deviceInfo_)
	{
		this.deviceInfo_ = deviceInfo_;
	}

	/**
	 * Each field costs one tag byte plus its value. The two longs take their encoded width from
	 * PackData.getSize, and deviceInfo adds its nested size().
	 */
	public int size()
	{
		// field count byte
		int n = 1;
		// a missing trailing deviceInfo is not sent
		byte fieldNum = 5;
		if (this.deviceInfo_ == null)
		{
			--fieldNum;
		}

		++n;
		n += PackData.getSize(this.orgId_);
		++n;
		n += PackData.getSize(this.uid_);
		++n;
		n += PackData.getSize(this.signinDay_);
		++n;
		n += PackData.getSize(this.signinTime_);
		if (fieldNum == 4)
		{
			return n;
		}
		else
		{
			++n;
			n += this.deviceInfo_.size();
			return n;
		}
	}

	public void packData(PackData packer)
	{
		// Must match the count in size(). Tag 2 precedes the longs, 3 the strings, and 6 the
		// nested device record.
		byte fieldNum = 5;
		if (this.deviceInfo_ == null)
		{
			--fieldNum;
		}

		packer.packByte(fieldNum);
		packer.packByte((byte) 2);
		packer.packLong(this.orgId_);
		packer.packByte((byte) 3);
		packer.packString(this.uid_);
		packer.packByte((byte) 3);
		packer.packString(this.signinDay_);
		packer.packByte((byte) 2);
		packer.packLong(this.signinTime_);
		if (fieldNum != 4)
		{
			packer.packByte((byte) 6);
			this.deviceInfo_.packData(packer);
		}
	}

	public void unpackData(PackData packer) throws PackException
	{
		// A count under 4 is rejected with code 3. With exactly 4, deviceInfo keeps the value it
		// held before the call.
		byte fieldNum = packer.unpackByte();
		if (fieldNum < 4)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		else if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			this.orgId_ = packer.unpackLong();
			if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else
			{
				this.uid_ = packer.unpackString();
				if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				else
				{
					this.signinDay_ = packer.unpackString();
					if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					else
					{
						this.signinTime_ = packer.unpackLong();
						if (fieldNum < 5)
						{
							for (int i = 5; i < fieldNum; ++i)
							{
								packer.peekField();
							}

						}
						else
						{
							if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 6))
							{
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}

							// An existing device record is filled in place, and a new one is
							// created only when the field was null.
							if (this.deviceInfo_ == null)
							{
								this.deviceInfo_ = new SignDeviceInfo();
							}

							this.deviceInfo_.unpackData(packer);

							// skip fields added by newer protocol versions
							for (int i = 5; i < fieldNum; ++i)
							{
								packer.peekField();
							}

						}
					}
				}
			}
		}
	}

	protected long orgId_;
	protected String uid_;
	protected String signinDay_;
	protected long signinTime_;
	/**
	 * Starts non-null, so the five-field form is written by default. Setting it to null makes
	 * size() and packData() send only four fields.
	 */
	protected SignDeviceInfo deviceInfo_ = new SignDeviceInfo();
}
