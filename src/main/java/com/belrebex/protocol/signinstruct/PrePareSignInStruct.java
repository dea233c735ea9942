/*
 * Converts a record to and from the PackData format: three booleans, an int, two nested
 * DutyTimeType records, a list of strings, a string, a nested SignSettingAddr and a second string
 * list. packData() writes a field-count byte, then a type tag and a value per field in names()
 * order, and nested records pack through their own packData(). size() must predict those bytes
 * exactly, so both compute the count the same way: 10 normally, 9 when wifiNameList_ is null.
 * unpackData() requires nine fields, reads the second list when a tenth is present, and skips any
 * fields past ten.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class PrePareSignInStruct implements PackStruct
{
	/**
	 * Returns a new list of the ten field names, in the order the fields are packed.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList(10);
		ret.add("isAddressOk");
		ret.add("isOnlyWifi");
		ret.add("hasSetting");
		ret.add("dutyStatus");
		ret.add("onDutyTime");
		ret.add("offDutyTime");
		ret.add("wifiAddrList");
		ret.add("signName");
		ret.add("addr");
		ret.add("wifiNameList");
		return ret;
	}

	public boolean getIsAddressOk()
	{
		return this.isAddressOk_;
	}

	public void setIsAddressOk(boolean isAddressOk_)
	{
		this.isAddressOk_ = isAddressOk_;
	}

	public boolean getIsOnlyWifi()
	{
		return this.isOnlyWifi_;
	}

	public void setIsOnlyWifi(boolean isOnlyWifi_)
	{
		this.isOnlyWifi_ = isOnlyWifi_;
	}

	public boolean getHasSetting()
	{
		return this.hasSetting_;
	}

	public void setHasSetting(boolean hasSetting_)
	{
		this.hasSetting_ = hasSetting_;
	}

	public int getDutyStatus()
	{
		return this.dutyStatus_;
	}

	public void setDutyStatus(int dutyStatus_)
	{
		this.dutyStatus_ = dutyStatus_;
	}

	public DutyTimeType getOnDutyTime()
	{
		return this.onDutyTime_;
	}

	public void setOnDutyTime(DutyTimeType onDutyTime_)
	{
		this.onDutyTime_ = onDutyTime_;
	}

	public DutyTimeType getOffDutyTime()
	{
		return this.offDutyTime_;
	}

	public void setOffDutyTime(DutyTimeType offDutyTime_)
	{
		this.offDutyTime_ = offDutyTime_;
	}

	public ArrayList<String> getWifiAddrList()
	{
		return this.wifiAddrList_;
	}

	public void setWifiAddrList(ArrayList<String> wifiAddrList_)
	{
		this.wifiAddrList_ = wifiAddrList_;
	}

	public String getSignName()
	{
		return this.signName_;
	}

	public void setSignName(String signName_)
	{
		this.signName_ = signName_;
	}

	public SignSettingAddr getAddr()
	{
		return this.addr_;
	}

	public void setAddr(SignSettingAddr addr_)
	{
		this.addr_ = addr_;
	}

	public ArrayList<String> getWifiNameList()
	{
		return this.wifiNameList_;
	}

	public void setWifiNameList(ArrayList<String> wifiNameList_)
	{
		this.wifiNameList_ = wifiNameList_;
	}

	/**
	 * Each field costs a tag byte plus its value. Nested records add their own size(), and each
	 * list adds a tag byte and an element-type byte before its contents. Example: a null
	 * wifiAddrList costs 3 bytes, namely the list tag, the element tag and the single zero byte
	 * packData() writes.
	 */
	public int size()
	{
		// field count byte
		int n = 1;
		// a missing trailing wifiNameList is not sent
		byte fieldNum = 10;
		if (this.wifiNameList_ == null)
		{
			--fieldNum;
		}

		// each bool takes a type byte and a value byte
		++n;
		n += 1;
		++n;
		n += 1;
		++n;
		n += 1;
		++n;
		n += PackData.getSize(this.dutyStatus_);
		++n;
		// onDutyTime_, offDutyTime_ and addr_ are dereferenced without a null check, here and in
		// packData(), so they must be non-null before sizing or packing.
		n += this.onDutyTime_.size();
		++n;
		n += this.offDutyTime_.size();
		n += 2;
		if (this.wifiAddrList_ == null)
		{
			++n;
		}
		else
		{
			n += PackData.getSize(this.wifiAddrList_.size());

			for (int i = 0; i < this.wifiAddrList_.size(); ++i)
			{
				n += PackData.getSize(this.wifiAddrList_.get(i));
			}
		}

		++n;
		n += PackData.getSize(this.signName_);
		++n;
		n += this.addr_.size();
		// With a count of 9, the absent wifiNameList adds nothing to the total.
		if (fieldNum == 9)
		{
			return n;
		}
		else
		{
			++n;
			++n;
			if (this.wifiNameList_ == null)
			{
				++n;
			}
			else
			{
				n += PackData.getSize(this.wifiNameList_.size());

				for (int i = 0; i < this.wifiNameList_.size(); ++i)
				{
					n += PackData.getSize(this.wifiNameList_.get(i));
				}
			}

			return n;
		}
	}

	/**
	 * Writes tag 1 before each bool, 2 before the int, 6 before each nested record and 3 before
	 * the string. Each string list gets tag 4 followed by element tag 3.
	 */
	public void packData(PackData packer)
	{
		// Must compute the same count as size(), or the reported length and the written bytes will
		// differ.
		byte fieldNum = 10;
		if (this.wifiNameList_ == null)
		{
			--fieldNum;
		}

		packer.packByte(fieldNum);
		packer.packByte((byte) 1);
		packer.packBool(this.isAddressOk_);
		packer.packByte((byte) 1);
		packer.packBool(this.isOnlyWifi_);
		packer.packByte((byte) 1);
		packer.packBool(this.hasSetting_);
		packer.packByte((byte) 2);
		packer.packInt(this.dutyStatus_);
		packer.packByte((byte) 6);
		this.onDutyTime_.packData(packer);
		packer.packByte((byte) 6);
		this.offDutyTime_.packData(packer);
		packer.packByte((byte) 4);
		packer.packByte((byte) 3);
		if (this.wifiAddrList_ == null)
		{
			packer.packByte((byte) 0);
		}
		else
		{
			packer.packInt(this.wifiAddrList_.size());

			for (int i = 0; i < this.wifiAddrList_.size(); ++i)
			{
				packer.packString(this.wifiAddrList_.get(i));
			}
		}

		packer.packByte((byte) 3);
		packer.packString(this.signName_);
		packer.packByte((byte) 6);
		this.addr_.packData(packer);
		// The tenth field is written only when wifiNameList_ is set. An empty but non-null list is
		// still sent, with a zero count written by packInt.
		if (fieldNum != 9)
		{
			packer.packByte((byte) 4);
			packer.packByte((byte) 3);
			if (this.wifiNameList_ == null)
			{
				packer.packByte((byte) 0);
			}
			else
			{
				packer.packInt(this.wifiNameList_.size());

				for (int i = 0; i < this.wifiNameList_.size(); ++i)
				{
					packer.packString(this.wifiNameList_.get(i));
				}
			}
		}
	}

	/**
	 * Checks each tag with PackData.matchType. It throws PackException with code 5 on a mismatch,
	 * and with code 3 on a field count below 9 or an out-of-range list length.
	 */
	public void unpackData(PackData packer) throws PackException
	{
		byte fieldNum = packer.unpackByte();
		if (fieldNum < 9)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		else if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 1))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else
		{
			this.isAddressOk_ = packer.unpackBool();
			if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 1))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else
			{
				this.isOnlyWifi_ = packer.unpackBool();
				if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 1))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				else
				{
					this.hasSetting_ = packer.unpackBool();
					if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					else
					{
						this.dutyStatus_ = packer.unpackInt();
						if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 6))
						{
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						else
						{
							// Nested records are filled in place when present, and created only if
							// the field had been set to null.
							if (this.onDutyTime_ == null)
							{
								this.onDutyTime_ = new DutyTimeType();
							}

							this.onDutyTime_.unpackData(packer);
							if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 6))
							{
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}
							else
							{
								if (this.offDutyTime_ == null)
								{
									this.offDutyTime_ = new DutyTimeType();
								}

								this.offDutyTime_.unpackData(packer);
								if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
								{
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								}
								else
								{
									// Lengths must lie in 0..10485760. A zero length allocates
									// nothing, so wifiAddrList_ keeps its earlier value, which is
									// null on a fresh instance.
									int iSize = packer.unpackInt();
									if (iSize <= 10485760 && iSize >= 0)
									{
										if (iSize > 0)
										{
											this.wifiAddrList_ = new ArrayList(iSize);
										}
									}
									else
									{
										throw new PackException(3, "PACK_LENGTH_ERROR");
									}
									for (int i = 0; i < iSize; ++i)
									{
										String x = packer.unpackString();
										this.wifiAddrList_.add(x);
									}

									if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
									{
										throw new PackException(5, "PACK_TYPEMATCH_ERROR");
									}
									else
									{
										this.signName_ = packer.unpackString();
										if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 6))
										{
											throw new PackException(5, "PACK_TYPEMATCH_ERROR");
										}
										else
										{
											if (this.addr_ == null)
											{
												this.addr_ = new SignSettingAddr();
											}

											this.addr_.unpackData(packer);
											// With exactly nine fields, wifiNameList_ is left as
											// it was before the call.
											if (fieldNum < 10)
											{
												for (int i = 10; i < fieldNum; ++i)
												{
													packer.peekField();
												}

											}
											else
											{
												if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 4))
												{
													throw new PackException(5, "PACK_TYPEMATCH_ERROR");
												}

												// Uses the same bounds and zero-length rule as
												// wifiAddrList. The loop after the list then skips
												// any fields past the tenth.
												iSize = packer.unpackInt();
												if (iSize <= 10485760 && iSize >= 0)
												{
													if (iSize > 0)
													{
														this.wifiNameList_ = new ArrayList(iSize);
													}
												}
												else
												{
													throw new PackException(3, "PACK_LENGTH_ERROR");
												}
												for (int i = 0; i < iSize; ++i)
												{
													String x = packer.unpackString();
													this.wifiNameList_.add(x);
												}

												// skip fields added by newer protocol versions
												for (int i = 10; i < fieldNum; ++i)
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
	}

	/**
	 * The three nested records start non-null, which the unconditional calls in size() and
	 * packData() rely on. The two lists and signName_ start null.
	 */
	protected boolean isAddressOk_;
	protected boolean isOnlyWifi_;
	protected boolean hasSetting_;
	protected int dutyStatus_;
	protected DutyTimeType onDutyTime_ = new DutyTimeType();
	protected DutyTimeType offDutyTime_ = new DutyTimeType();
	protected ArrayList<String> wifiAddrList_;
	protected String signName_;
	protected SignSettingAddr addr_ = new SignSettingAddr();
	protected ArrayList<String> wifiNameList_;
}
