/*
 * Holds three strings (organization name, admin name and admin mobile) and packs them as a
 * three-field record: a count byte of 3, then each string preceded by tag byte 3. size() adds four
 * fixed bytes to the three string sizes, so it matches what packData writes. unpackData reads the
 * same order and rejects counts below 3 with code 3 and wrong tags with code 5. It passes over any
 * trailing fields beyond the third.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * UID关联企业消息
 */
public class UidOrgInfo implements PackStruct 
{
	/**
	 * 企业名称
	 */
	protected String orgName_;
	/**
	 * 管理员 名称
	 */
	protected String adminName_;
	/**
	 * 管理员电话
	 */
	protected String adminMobile_;

	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(3);
		ret.add("orgName");
		ret.add("adminName");
		ret.add("adminMobile");
		return ret;
	}

	public String getOrgName() {
		return orgName_;
	}

	public void setOrgName(String orgName) {
		this.orgName_ = orgName;
	}

	public String getAdminName() {
		return adminName_;
	}

	public void setAdminName(String adminName) {
		this.adminName_ = adminName;
	}

	public String getAdminMobile() {
		return adminMobile_;
	}

	public void setAdminMobile(String adminMobile) {
		this.adminMobile_ = adminMobile;
	}


	public int size()
	{
		// field count byte and three type tags
		int __size = 4;
		__size += PackData.getSize(orgName_);
		__size += PackData.getSize(adminName_);
		__size += PackData.getSize(adminMobile_);
		return __size;
	}
	
	public void packData(PackData outPack)
	{
		// The count is fixed at 3 because all three strings are always written, including null
		// ones, which PackData itself must encode.
		byte __fieldCount = 3;
		outPack.packByte(__fieldCount);
		outPack.packByte((byte)3);
		outPack.packString(orgName_);
		outPack.packByte((byte)3);
		outPack.packString(adminName_);
		outPack.packByte((byte)3);
		outPack.packString(adminMobile_);
	}
	
	public void unpackData(PackData inPack) throws PackException
	{
		byte __fieldCount = inPack.unpackByte();
		// All three strings are read unconditionally, so a shorter record is refused before any
		// field is assigned.
		if (__fieldCount < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// A tag mismatch on a later field throws after the earlier fields have already been
		// overwritten on this object.
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgName_ = inPack.unpackString();
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		adminName_ = inPack.unpackString();
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		adminMobile_ = inPack.unpackString();
		
		// Fields after the third are consumed with peekField and discarded, so records from a
		// writer that sends more fields still parse.
		for (int i = 3; i < __fieldCount; i++)
		{
      inPack.peekField();
		}
	}
}
