/*
 * Holds one login result record and converts it to and from the PackData tagged binary format.
 * packData writes a field-count byte, then each field as a tag byte followed by its value, in the
 * order names() lists. size() predicts the length of exactly those bytes, and unpackData reads
 * them back in the same order, checking every tag. The first ten fields are written
 * unconditionally. The last four are dropped from the end while they hold their default values, so
 * the count byte ranges from 10 to 14. A reader accepts any count of 10 or more, keeps defaults
 * for the optional fields that are absent, and passes over fields beyond the fourteenth.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class LoginStruct implements PackStruct 
{
	protected String userId_;
	protected String userName_;
	protected long timestamp_;
	protected ArrayList<Long> orgIds_;
	protected long privateGroupVersion_;
	protected boolean isLoginTokenChanged_;
	protected String loginToken_;
	protected boolean isBusinessTokenChanged_;
	protected String businessToken_;
	protected ArrayList<Long> adminOrgs_;
	/**
	 * These four optional fields start at the values that packData leaves out of the record.
	 * unpackData does not touch them when a shorter record lacks them, so an omitted field comes
	 * back with the same value it had when packed.
	 */
	protected int mobileType_ = 1;
	protected String areaCode_ = "";
	protected ArrayList<OrgStruct> orgStructs_;
	protected boolean isFirstLogin_ = false;

	/**
	 * Field names in the order packData writes them. Keep this list in step with size, packData
	 * and unpackData when a field is added.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(14);
		ret.add("userId");
		ret.add("userName");
		ret.add("timestamp");
		ret.add("orgIds");
		ret.add("privateGroupVersion");
		ret.add("isLoginTokenChanged");
		ret.add("loginToken");
		ret.add("isBusinessTokenChanged");
		ret.add("businessToken");
		ret.add("adminOrgs");
		ret.add("mobileType");
		ret.add("areaCode");
		ret.add("orgStructs");
		ret.add("isFirstLogin");
		return ret;
	}

	public String getUserId()
	{
		return userId_;
	}
	
	public void setUserId(String value)
	{
		userId_ = value;
	}
	
	public String getUserName()
	{
		return userName_;
	}
	
	public void setUserName(String value)
	{
		userName_ = value;
	}
	
	public long getTimestamp()
	{
		return timestamp_;
	}
	
	public void setTimestamp(long value)
	{
		timestamp_ = value;
	}
	
	public ArrayList<Long> getOrgIds()
	{
		return orgIds_;
	}
	
	public void setOrgIds(ArrayList<Long> value)
	{
		orgIds_ = value;
	}
	
	public long getPrivateGroupVersion()
	{
		return privateGroupVersion_;
	}
	
	public void setPrivateGroupVersion(long value)
	{
		privateGroupVersion_ = value;
	}
	
	public boolean getIsLoginTokenChanged()
	{
		return isLoginTokenChanged_;
	}
	
	public void setIsLoginTokenChanged(boolean value)
	{
		isLoginTokenChanged_ = value;
	}
	
	public String getLoginToken()
	{
		return loginToken_;
	}
	
	public void setLoginToken(String value)
	{
		loginToken_ = value;
	}
	
	public boolean getIsBusinessTokenChanged()
	{
		return isBusinessTokenChanged_;
	}
	
	public void setIsBusinessTokenChanged(boolean value)
	{
		isBusinessTokenChanged_ = value;
	}
	
	public String getBusinessToken()
	{
		return businessToken_;
	}
	
	public void setBusinessToken(String value)
	{
		businessToken_ = value;
	}
	
	public ArrayList<Long> getAdminOrgs()
	{
		return adminOrgs_;
	}
	
	public void setAdminOrgs(ArrayList<Long> value)
	{
		adminOrgs_ = value;
	}
	
	public int getMobileType()
	{
		return mobileType_;
	}
	
	public void setMobileType(int value)
	{
		mobileType_ = value;
	}

	public String getAreaCode() {
		return areaCode_;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode_ = areaCode;
	}


	public ArrayList<OrgStruct> getOrgStructs() {
		return orgStructs_;
	}

	public void setOrgStructs(ArrayList<OrgStruct> orgStructs_) {
		this.orgStructs_ = orgStructs_;
	}


	public boolean getIsFirstLogin() {
		return isFirstLogin_;
	}

	public void setIsFirstLogin(boolean isFirstLogin) {
		this.isFirstLogin_ = isFirstLogin;
	}

	public int size()
	{
		byte __fieldCount = 0;
		
		// isFirstLogin_ true forces all 14 fields, because it is the last one and can only be
		// written after the other three. This computation must stay identical to the one in
		// packData, or the predicted size will not match the bytes actually written.
		if(isFirstLogin_) {
			__fieldCount = 14;
		}else {
			__fieldCount = 13;
			// The do/while(false) only provides a breakable block. A non-null orgStructs_ keeps
			// the count at 13. Each further default drops one more field from the end: null
			// orgStructs_, then empty areaCode_, then mobileType_ 1. Example: orgStructs_ null,
			// areaCode_ "", mobileType_ 2 gives 11, so only mobileType follows adminOrgs.
			do {

				if(orgStructs_ == null){
					__fieldCount--;
					if ("".equals(areaCode_)) {
						__fieldCount--;
						if (mobileType_ == 1) {
							__fieldCount--;
						}
					}
					break;
				}

			} while (false);
		}
		
		// field count byte, type tags and the two token-changed flags
		int __size = 15;
		
		__size += PackData.getSize(userId_);
		__size += PackData.getSize(userName_);
		__size += PackData.getSize(timestamp_);
		// A null list is written as a single zero byte. A non-null list is written as its encoded
		// element count followed by each element, so an empty list still costs the size of the
		// count.
		if (orgIds_ == null)
			__size += 1;
		else
		{
			__size += PackData.getSize(orgIds_.size());
			for (int __i = 0; __i < orgIds_.size(); __i++)
			{
				__size += PackData.getSize(orgIds_.get(__i));
			}
		}
		__size += PackData.getSize(privateGroupVersion_);
		__size += PackData.getSize(loginToken_);
		__size += PackData.getSize(businessToken_);
		if (adminOrgs_ == null)
			__size += 1;
		else
		{
			__size += PackData.getSize(adminOrgs_.size());
			for (int __i = 0; __i < adminOrgs_.size(); __i++)
			{
				__size += PackData.getSize(adminOrgs_.get(__i));
			}
		}
		// The optional fields add up through the nested checks. mobileType and areaCode each take
		// one tag byte plus their value. The orgStructs list takes two tag bytes plus its
		// contents. isFirstLogin takes a tag and a bool byte.
		if (__fieldCount > 10)
		{
			__size += 1;
			__size += PackData.getSize(mobileType_);
			if (__fieldCount > 11)
			{
				__size += 1;
				__size += PackData.getSize(areaCode_);
				if (__fieldCount > 12)
				{
					__size += 2;
					if (orgStructs_ == null)
						__size += 1;
					else
					{
						__size += PackData.getSize(orgStructs_.size());
						for (OrgStruct orgStruct : orgStructs_)
						{
							// Each nested OrgStruct contributes its own size(), which includes its
							// own count byte and tags.
							__size += orgStruct.size();
						}
					}
					if (__fieldCount > 13)
					{
						__size += 2;
					}
				}
			}
		}
		return __size;
	}
	
	public void packData(PackData outPack)
	{
		byte __fieldCount = 0;
		if(isFirstLogin_) {
			__fieldCount = 14;
		}else {
			__fieldCount = 13;
			do {
				if (orgStructs_ == null) {
					__fieldCount--;
					if ("".equals(areaCode_)) {
						__fieldCount--;
						if (mobileType_ == 1) {
							__fieldCount--;
						}
					}
					break;
				}

			} while (false);
		}
		// The count byte written first tells unpackData how many of the optional tail fields
		// follow the ten fixed ones.
		outPack.packByte(__fieldCount);
		outPack.packByte((byte)3);
		outPack.packString(userId_);
		outPack.packByte((byte)3);
		outPack.packString(userName_);
		outPack.packByte((byte)2);
		outPack.packLong(timestamp_);
		// Lists carry two tag bytes: 4, then the element tag (2 for these long lists, 6 for the
		// OrgStruct list). size() counts both bytes in its fixed overhead.
		outPack.packByte((byte)4);
		outPack.packByte((byte)2);
		if (orgIds_ == null)
			outPack.packByte((byte)0);
		else
		{
			outPack.packInt(orgIds_.size());
			for (int __i = 0; __i < orgIds_.size(); __i++)
			{
				outPack.packLong(orgIds_.get(__i));
			}
		}
		outPack.packByte((byte)2);
		outPack.packLong(privateGroupVersion_);
		outPack.packByte((byte)1);
		outPack.packBool(isLoginTokenChanged_);
		outPack.packByte((byte)3);
		outPack.packString(loginToken_);
		outPack.packByte((byte)1);
		outPack.packBool(isBusinessTokenChanged_);
		outPack.packByte((byte)3);
		outPack.packString(businessToken_);
		outPack.packByte((byte)4);
		outPack.packByte((byte)2);
		if (adminOrgs_ == null)
			outPack.packByte((byte)0);
		else
		{
			outPack.packInt(adminOrgs_.size());
			for (int __i = 0; __i < adminOrgs_.size(); __i++)
			{
				outPack.packLong(adminOrgs_.get(__i));
			}
		}
		// The nested ifs write the optional fields strictly in order, so a field can be left out
		// only when every field after it is also left out.
		if (__fieldCount > 10)
		{
			outPack.packByte((byte)2);
			outPack.packInt(mobileType_);
			if (__fieldCount > 11)
			{
				outPack.packByte((byte)3);
				outPack.packString(areaCode_);
				if (__fieldCount > 12)
				{
					outPack.packByte((byte)4);
					outPack.packByte((byte)6);
					if (orgStructs_ == null)
						outPack.packByte((byte)0);
					else
					{
						outPack.packInt(orgStructs_.size());
						for (OrgStruct orgStruct : orgStructs_)
						{
							orgStruct.packData(outPack);
						}
					}
					if (__fieldCount > 13)
					{
						outPack.packByte((byte) 1);
						outPack.packBool(isFirstLogin_);
					}
				}
			}
		}
	}
	
	public void unpackData(PackData inPack) throws PackException
	{
		int __length = 0;
		
		// The first ten fields are read unconditionally, so any count below 10 is rejected with
		// code 3 before anything is assigned.
		byte __fieldCount = inPack.unpackByte();
		if (__fieldCount < 10)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// Each field's tag is read and checked before its value. A mismatch throws code 5 and
		// leaves the fields already read assigned on this object.
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		userId_ = inPack.unpackString();
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		userName_ = inPack.unpackString();
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		timestamp_ = inPack.unpackLong();
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		__length = inPack.unpackInt();
		// Lengths outside 0..10485760 are rejected before the ArrayList is created with that
		// capacity.
		if (__length > 10485760 || __length < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A length of 0 creates no list and leaves orgIds_ as it was (null on a new instance). So
		// an empty list packed by packData is read back as null, and the same holds for adminOrgs_
		// and orgStructs_.
		if (__length > 0)
			orgIds_ = new ArrayList<Long>(__length);
		for (int __i = 0; __i < __length; __i++)
		{
			Long orgId;
			orgId = new Long(inPack.unpackLong());
			orgIds_.add(orgId);
		}
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		privateGroupVersion_ = inPack.unpackLong();
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isLoginTokenChanged_ = inPack.unpackBool();
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		loginToken_ = inPack.unpackString();
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isBusinessTokenChanged_ = inPack.unpackBool();
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		businessToken_ = inPack.unpackString();
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		__length = inPack.unpackInt();
		if (__length > 10485760 || __length < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (__length > 0)
			adminOrgs_ = new ArrayList<Long>(__length);
		for (int __i = 0; __i < __length; __i++)
		{
			Long adminOrg;
			adminOrg = new Long(inPack.unpackLong());
			adminOrgs_.add(adminOrg);
		}
		// Each optional field is read only when the count covers it. For example, a count of 12
		// reads mobileType and areaCode, then leaves orgStructs_ and isFirstLogin_ at their
		// current values.
		if (__fieldCount >= 11)
		{
			if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			mobileType_ = inPack.unpackInt();
			if (__fieldCount >= 12)
			{
				if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				areaCode_ = inPack.unpackString();
				if (__fieldCount >= 13)
				{
					if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte) 4))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					__length = inPack.unpackInt();
					if (__length > 10485760 || __length < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					if (__length > 0)
						orgStructs_ = new ArrayList<OrgStruct>(__length);
					// Each element is a complete nested OrgStruct record. Its own unpackData
					// consumes that record's count byte and passes over any extra fields it
					// carries.
					for (int __i = 0; __i < __length; __i++) {
						OrgStruct orgStruct;
						orgStruct = new OrgStruct();
						orgStruct.unpackData(inPack);
						orgStructs_.add(orgStruct);

					}
					if (__fieldCount >= 14)
					{
						if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)1))
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						isFirstLogin_ = inPack.unpackBool();
					}
				}
			}
		}
		// skip fields added by newer protocol versions
		for (int i = 14; i < __fieldCount; i++)
		{
      inPack.peekField();
		}
	}
}
