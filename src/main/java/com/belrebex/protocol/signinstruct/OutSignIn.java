/*
 * Converts a sign-in record to and from the PackData format: a time, address and remark string, a
 * list of URL strings, a list of nested SignUserIdName records, two doubles, a place name and a
 * device id. packData() writes a field-count byte, then a type tag and a value for each field, in
 * the order names() reports. size() must predict exactly those bytes, so both compute the field
 * count the same way and visit the fields in the same order. unpackData() reads the layout back:
 * it requires the first five fields, takes the last four only as far as the count reaches, and
 * skips any fields beyond nine.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OutSignIn implements PackStruct
{
	/**
	 * Returns a new list of the nine field names, in the same order packData() writes the fields.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(9);
		ret.add("signTime");
		ret.add("address");
		ret.add("remark");
		ret.add("urls");
		ret.add("informedList");
		ret.add("longtitude");
		ret.add("latitude");
		ret.add("placeName");
		ret.add("deviceId");
		return ret;
	}

	public String getSignTime()
	{
		return this.signTime_;
	}

	public void setSignTime(String signTime_)
	{
		this.signTime_ = signTime_;
	}

	public String getAddress()
	{
		return this.address_;
	}

	public void setAddress(String address_)
	{
		this.address_ = address_;
	}

	public String getRemark()
	{
		return this.remark_;
	}

	public void setRemark(String remark_)
	{
		this.remark_ = remark_;
	}

	public ArrayList<String> getUrls()
	{
		return this.urls_;
	}

	public void setUrls(ArrayList<String> urls_)
	{
		this.urls_ = urls_;
	}

	public ArrayList<SignUserIdName> getInformedList()
	{
		return this.informedList_;
	}

	public void setInformedList(ArrayList<SignUserIdName> informedList_)
	{
		this.informedList_ = informedList_;
	}

	public double getLongtitude()
	{
		return this.longtitude_;
	}

	public void setLongtitude(double longtitude_)
	{
		this.longtitude_ = longtitude_;
	}

	public double getLatitude()
	{
		return this.latitude_;
	}

	public void setLatitude(double latitude_)
	{
		this.latitude_ = latitude_;
	}

	public String getPlaceName()
	{
		return this.placeName_;
	}

	public void setPlaceName(String placeName_)
	{
		this.placeName_ = placeName_;
	}

	public String getDeviceId()
	{
		return this.deviceId_;
	}

	public void setDeviceId(String deviceId_)
	{
		this.deviceId_ = deviceId_;
	}

	/**
	 * Counts the bytes packData() would write: one per type tag, two per list for its tag and
	 * element-type tag, plus each value's size from PackData.getSize or the nested record's own
	 * size(). Example: with deviceId and placeName empty but latitude non-zero, fieldNum is 7, so
	 * the count stops after latitude.
	 */
	public int size()
	{
		// field count byte
		int n = 1;
		// trailing fields still holding their defaults are not sent
		byte fieldNum = 9;
		// Defaults are dropped only from the end, deviceId first, then placeName, latitude and
		// longtitude in turn, so a non-default later field keeps every earlier one and the count
		// never falls below 5. A null string is not equal to "", so a null deviceId or placeName
		// keeps its field.
		if ("".equals(this.deviceId_))
		{
			--fieldNum;
			if ("".equals(this.placeName_))
			{
				--fieldNum;
				if (this.latitude_ == 0.0D)
				{
					--fieldNum;
					if (this.longtitude_ == 0.0D)
					{
						--fieldNum;
					}
				}
			}
		}

		// Each single increment counts the type tag written before the value that follows it.
		++n;
		n += PackData.getSize(this.signTime_);
		++n;
		n += PackData.getSize(this.address_);
		++n;
		n += PackData.getSize(this.remark_);
		n += 2;
		// A null list is sized as one byte, matching the single byte 0 that packData() writes in
		// place of the element count.
		if (this.urls_ == null)
		{
			++n;
		}
		else
		{
			n += PackData.getSize(this.urls_.size());

			for (int i = 0; i < this.urls_.size(); ++i)
			{
				n += PackData.getSize(this.urls_.get(i));
			}
		}

		n += 2;
		if (this.informedList_ == null)
		{
			++n;
		}
		else
		{
			n += PackData.getSize(this.informedList_.size());

			for (int i = 0; i < this.informedList_.size(); ++i)
			{
				// Each informed user adds its nested size, which must agree with what its own
				// packData() writes.
				n += this.informedList_.get(i).size();
			}
		}

		// Stops as soon as the present fields are counted, mirroring the guarded writes at the end
		// of packData().
		if (fieldNum == 5)
		{
			return n;
		}
		else
		{
			++n;
			n += PackData.getSize(this.longtitude_);
			if (fieldNum == 6)
			{
				return n;
			}
			else
			{
				++n;
				n += PackData.getSize(this.latitude_);
				if (fieldNum == 7)
				{
					return n;
				}
				else
				{
					++n;
					n += PackData.getSize(this.placeName_);
					if (fieldNum == 8)
					{
						return n;
					}
					else
					{
						++n;
						n += PackData.getSize(this.deviceId_);
						return n;
					}
				}
			}
		}
	}

	/**
	 * Writes the field count, then a tag and a value per field. Tag 3 precedes strings and tag 7
	 * precedes doubles. Tag 4 precedes lists, and the list's next byte names its element type: 3
	 * for strings, 6 for nested records.
	 */
	public void packData(PackData packer)
	{
		// Must derive the same count as size(), or the length reported there will not match the
		// bytes written here.
		byte fieldNum = 9;
		if ("".equals(this.deviceId_))
		{
			--fieldNum;
			if ("".equals(this.placeName_))
			{
				--fieldNum;
				if (this.latitude_ == 0.0D)
				{
					--fieldNum;
					if (this.longtitude_ == 0.0D)
					{
						--fieldNum;
					}
				}
			}
		}

		packer.packByte(fieldNum);
		packer.packByte((byte) 3);
		packer.packString(this.signTime_);
		packer.packByte((byte) 3);
		packer.packString(this.address_);
		packer.packByte((byte) 3);
		packer.packString(this.remark_);
		packer.packByte((byte) 4);
		packer.packByte((byte) 3);
		if (this.urls_ == null)
		{
			packer.packByte((byte) 0);
		}
		else
		{
			packer.packInt(this.urls_.size());

			for (int i = 0; i < this.urls_.size(); ++i)
			{
				packer.packString(this.urls_.get(i));
			}
		}

		packer.packByte((byte) 4);
		packer.packByte((byte) 6);
		if (this.informedList_ == null)
		{
			packer.packByte((byte) 0);
		}
		else
		{
			packer.packInt(this.informedList_.size());

			for (int i = 0; i < this.informedList_.size(); ++i)
			{
				this.informedList_.get(i).packData(packer);
			}
		}

		// An optional field is written only if the count includes it, and because the count drops
		// from the end, writing stops at the first omitted field.
		if (fieldNum != 5)
		{
			packer.packByte((byte) 7);
			packer.packDouble(this.longtitude_);
			if (fieldNum != 6)
			{
				packer.packByte((byte) 7);
				packer.packDouble(this.latitude_);
				if (fieldNum != 7)
				{
					packer.packByte((byte) 3);
					packer.packString(this.placeName_);
					if (fieldNum != 8)
					{
						packer.packByte((byte) 3);
						packer.packString(this.deviceId_);
					}
				}
			}
		}
	}

	/**
	 * Reads the fields in write order and checks each type tag with PackData.matchType. It throws
	 * PackException with code 5 on a tag mismatch and code 3 on a field count below 5 or a bad
	 * list length.
	 */
	public void unpackData(PackData packer) throws PackException
	{
		byte fieldNum = packer.unpackByte();
		if (fieldNum < 5)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		else if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			this.signTime_ = packer.unpackString();
			if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else
			{
				this.address_ = packer.unpackString();
				if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				else
				{
					this.remark_ = packer.unpackString();
					if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					else
					{
						// Lengths outside 0..10485760 are rejected before allocating. A zero
						// length allocates nothing, so urls_ keeps whatever it held before the
						// call.
						int iSize = packer.unpackInt();
						if (iSize <= 10485760 && iSize >= 0)
						{
							if (iSize > 0)
							{
								this.urls_ = new ArrayList(iSize);
							}
						}
						else
						{
							throw new PackException(3, "PACK_LENGTH_ERROR");
						}
						for (int i = 0; i < iSize; ++i)
						{
							String x = packer.unpackString();
							this.urls_.add(x);
						}

						if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
						{
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						else
						{
							iSize = packer.unpackInt();
							if (iSize <= 10485760 && iSize >= 0)
							{
								if (iSize > 0)
								{
									this.informedList_ = new ArrayList(iSize);
								}
							}
							else
							{
								throw new PackException(3, "PACK_LENGTH_ERROR");
							}
							for (int i = 0; i < iSize; ++i)
							{
								SignUserIdName x = new SignUserIdName();
								x.unpackData(packer);
								this.informedList_.add(x);
							}

							// Optional fields are read only while the count covers them. Example:
							// a count of 7 reads longtitude and latitude, and placeName and
							// deviceId keep their values from before the call.
							if (fieldNum < 6)
							{
								for (int i = 9; i < fieldNum; ++i)
								{
									packer.peekField();
								}

							}
							else
							{
								if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 7))
								{
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								}

								this.longtitude_ = packer.unpackDouble();
								if (fieldNum < 7)
								{
									for (int i = 9; i < fieldNum; ++i)
									{
										packer.peekField();
									}

								}
								else
								{
									if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 7))
									{
										throw new PackException(5, "PACK_TYPEMATCH_ERROR");
									}

									this.latitude_ = packer.unpackDouble();
									if (fieldNum < 8)
									{
										for (int i = 9; i < fieldNum; ++i)
										{
											packer.peekField();
										}

									}
									else
									{
										if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
										{
											throw new PackException(5, "PACK_TYPEMATCH_ERROR");
										}

										this.placeName_ = packer.unpackString();
										if (fieldNum < 9)
										{
											for (int i = 9; i < fieldNum; ++i)
											{
												packer.peekField();
											}

										}
										else
										{
											if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
											{
												throw new PackException(5, "PACK_TYPEMATCH_ERROR");
											}

											this.deviceId_ = packer.unpackString();

											// skip fields added by newer protocol versions
											for (int i = 9; i < fieldNum; ++i)
											{
												packer.peekField();
											}

										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The first five fields have no defaults and are always sent. The last four start at the
	 * defaults that size() and packData() test when deciding what to omit.
	 */
	protected String signTime_;
	protected String address_;
	protected String remark_;
	protected ArrayList<String> urls_;
	protected ArrayList<SignUserIdName> informedList_;
	protected double longtitude_ = 0.0D;
	protected double latitude_ = 0.0D;
	protected String placeName_ = "";
	protected String deviceId_ = "";
}
