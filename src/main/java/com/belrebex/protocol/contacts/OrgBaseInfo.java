/*
 * Serializes an organization summary to and from PackData, with five always-present fields
 * followed by five optional ones that can be left off the end. size and packData each compute
 * maxIdx_, the number of fields to send, by dropping trailing optional fields while they still
 * hold the constructor's defaults, then write or count only that many; both chains must stay
 * identical. unpackData reads the count, checks each tag, fills optional fields only up to that
 * count and skips any beyond ten.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgBaseInfo implements PackStruct
{
	protected long id_;
	protected String name_;
	protected String customerManager_;
	protected String customerManagerPhone_;
	protected String avatarPrefix_;
	protected long userType_;
	protected boolean isAuth_;
	protected String address_;
	protected String logo_;
	protected int industryType_;

	/**
	 * These defaults are exactly the values size and packData test for, so a freshly built object
	 * packs only its first five fields.
	 */
	public OrgBaseInfo()
	{
		this.userType_ = -1;
		this.isAuth_ = true;
		this.address_ = "";
		this.logo_ = "";
		this.industryType_ = 0;
	}

	public long getId()
	{
		return this.id_;
	}
	
	public void setId(long id_)
	{
		this.id_ = id_;
	}
	
	public String getName()
	{
		return this.name_;
	}
	
	public void setName(String name_)
	{
		this.name_ = name_;
	}
	
	public String getCustomerManager()
	{
		return this.customerManager_;
	}
	
	public void setCustomerManager(String customerManager_)
	{
		this.customerManager_ = customerManager_;
	}
	
	public String getCustomerManagerPhone()
	{
		return this.customerManagerPhone_;
	}
	
	public void setCustomerManagerPhone(String customerManagerPhone_)
	{
		this.customerManagerPhone_ = customerManagerPhone_;
	}
	
	public String getAvatarPrefix()
	{
		return this.avatarPrefix_;
	}
	
	public void setAvatarPrefix(String avatarPrefix_)
	{
		this.avatarPrefix_ = avatarPrefix_;
	}
	
	public long getUserType()
	{
		return this.userType_;
	}
	
	public void setUserType(long userType_)
	{
		this.userType_ = userType_;
	}
	
	public boolean getIsAuth()
	{
		return this.isAuth_;
	}
	
	public void setIsAuth(boolean isAuth_)
	{
		this.isAuth_ = isAuth_;
	}
	
	public String getAddress()
	{
		return this.address_;
	}
	
	public void setAddress(String address_)
	{
		this.address_ = address_;
	}
	
	public String getLogo()
	{
		return this.logo_;
	}
	
	public void setLogo(String logo_)
	{
		this.logo_ = logo_;
	}
	
	public int getIndustryType()
	{
		return this.industryType_;
	}
	
	public void setIndustryType(int industryType_)
	{
		this.industryType_ = industryType_;
	}
	
	/**
	 * Counts the bytes packData will write for the same maxIdx_.
	 */
	public int size()
	{
		int totalLength = 0;
		byte maxIdx_;
		
		// Trailing fields still at their defaults are left out
		if (this.industryType_ == 0)
		{
			maxIdx_ = 9;
			// A null logo_ or address_ does not equal "", so it counts as set and keeps that field
			// and everything before it.
			if ("".equals(this.logo_))
			{
				maxIdx_ = 8;
				if ("".equals(this.address_))
				{
					maxIdx_ = 7;
					// A false isAuth_ stops the trimming: with industryType_ 0, empty logo_ and
					// address_ but isAuth_ false, maxIdx_ stays 7, so userType_ and isAuth_ are
					// both sent.
					if (isAuth_)
					{
						maxIdx_ = 6;
						if (userType_ == -1)
						{
							maxIdx_ = 5;
						}
					}
				}
			}
		}
		else
		{
			// A nonzero industryType_ forces all ten fields, even where earlier optional ones are
			// still at their defaults.
			maxIdx_ = 10;
		}
		
		
		// 6 bytes of field count and type tags for the mandatory fields
		totalLength = PackData.getSize(this.id_) + 6
						+ PackData.getSize(this.name_)
						+ PackData.getSize(this.customerManager_)
						+ PackData.getSize(this.customerManagerPhone_)
						+ PackData.getSize(this.avatarPrefix_);
		
		// Each nested level adds one optional field, a tag byte plus its value, in the same order
		// packData uses.
		if (maxIdx_ != 5)
		{
			totalLength += 1 + PackData.getSize(this.userType_);
			
			if (maxIdx_ != 6)
			{
				// 2 covers the bool's tag and its value.
				totalLength += 2;
				
				if (maxIdx_ != 7)
				{
					totalLength += 1 + PackData.getSize(this.address_);
					
					if (maxIdx_ != 8)
					{
						totalLength += 1 + PackData.getSize(this.logo_);
						
						if (maxIdx_ != 9)
						{
							totalLength += 1 + PackData.getSize(this.industryType_);
						}
					}
				}
			}
		}			
		
		return totalLength;
	}
	
	/**
	 * Writes the count byte maxIdx_ and then fields 1 through maxIdx_, each preceded by its type
	 * tag: 2 before long and int values, 3 before strings, 1 before the bool.
	 */
	public void packData(PackData packer_)
	{
		byte maxIdx_;
		
		// Trailing fields still at their defaults are left out
		if (this.industryType_ == 0)
		{
			maxIdx_ = 9;
			if ("".equals(this.logo_))
			{
				maxIdx_ = 8;
				if ("".equals(this.address_))
				{
					maxIdx_ = 7;
					if (isAuth_)
					{
						maxIdx_ = 6;
						if (userType_ == -1)
						{
							maxIdx_ = 5;
						}
					}
				}
			}
		}
		else
		{
			maxIdx_ = 10;
		}
		
		
		// Example: industryType_ 0, logo_ "", address_ "HQ" gives maxIdx_ 8, so userType_, isAuth_
		// and address_ follow the five fixed fields.
		packer_.packByte(maxIdx_);
		packer_.packByte((byte)2);
		packer_.packLong(this.id_);
		packer_.packByte((byte)3);
		packer_.packString(this.name_);
		packer_.packByte((byte)3);
		packer_.packString(this.customerManager_);
		packer_.packByte((byte)3);
		packer_.packString(this.customerManagerPhone_);
		packer_.packByte((byte)3);
		packer_.packString(this.avatarPrefix_);
		
		if (maxIdx_ != 5)
		{
			packer_.packByte((byte)2);
			packer_.packLong(this.userType_);
			
			if (maxIdx_ != 6)
			{
				packer_.packByte((byte)1);
				packer_.packBool(this.isAuth_);
				
				if (maxIdx_ != 7)
				{
					packer_.packByte((byte)3);
					packer_.packString(this.address_);
					
					if (maxIdx_ != 8)
					{
						packer_.packByte((byte)3);
						packer_.packString(this.logo_);
						
						if (maxIdx_ != 9)
						{
							packer_.packByte((byte)2);
							packer_.packInt(this.industryType_);
						}
					}
				}
				
			}
		}			
	}

	/**
	 * Accepts any count of at least five; optional fields beyond the count are not read and keep
	 * whatever the object already holds, the constructor defaults for a fresh one.
	 */
	public void unpackData(PackData unpacker_)throws PackException
	{
		int size_ = unpacker_.unpackByte();
		
		if (size_ < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		this.id_ = unpacker_.unpackLong();

		if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		this.name_ = unpacker_.unpackString();

		if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		this.customerManager_ = unpacker_.unpackString();

		if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		this.customerManagerPhone_ = unpacker_.unpackString();

		if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		this.avatarPrefix_ = unpacker_.unpackString();

		
		// Each nested test admits the next optional field only when the count reaches its
		// position, mirroring packData's trimming.
		if (size_ >= 6)
		{
			if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			this.userType_ = unpacker_.unpackLong();

			
			if (size_ >= 7)
			{
				if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				
				this.isAuth_ = unpacker_.unpackBool();

				
				if (size_ >= 8)
				{
					if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)3))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					
					this.address_ = unpacker_.unpackString();

					if (size_ >= 9)
					{
						if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)3))
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						
						this.logo_ = unpacker_.unpackString();
							
					
						if (size_ >= 10)
						{
							if (!PackData.matchType(unpacker_.unpackFieldType().baseType_, (byte)2))
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							
							this.industryType_ = unpacker_.unpackInt();

						}
					}
				}
			}
		}
		
		
		// Skip fields unknown to this version
		for (int iterTmp_=10; iterTmp_<size_; ++iterTmp_)
		{
			// Fields past the tenth are consumed one by one; with size_ 12, two are passed over.
			unpacker_.peekField();
		}
	}
	
	/**
	 * Wire names of the ten fields in packing order, returned as a new list each call.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> names_=new ArrayList<String>(10);
		
		names_.add("id");
		names_.add("name");
		names_.add("customer_manager");
		names_.add("customer_manager_phone");
		names_.add("avatarPrefix");
		names_.add("user_type");
		names_.add("is_auth");
		names_.add("address");
		names_.add("logo");
		names_.add("industryType");
		
		return names_;
	}
}
