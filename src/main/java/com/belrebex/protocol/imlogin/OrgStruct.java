/*
 * Holds one organization entry, a long id and an int type, and packs it as a two-field record: a
 * count byte of 2, then tag byte 2 before each value. size() adds three fixed bytes to the sizes
 * of both values, matching packData's output. unpackData rejects counts below 2 with code 3 and
 * wrong tags with code 5. It passes over fields past the second, so longer records still parse.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 企业基本信息
 */
public class OrgStruct implements PackStruct 
{
	/**
	 * 组织ID
	 */
	protected long orgId_;
	/**
	 * 类型
	 */
	protected int enterpriseType_;

	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("orgId");
		ret.add("enterpriseType");
		return ret;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	public int getEnterpriseType() {
		return enterpriseType_;
	}

	public void setEnterpriseType(int enterpriseType) {
		this.enterpriseType_ = enterpriseType;
	}


	public int size()
	{
		// field count byte and two type tags
		int __size = 3;
		__size += PackData.getSize(orgId_);
		__size += PackData.getSize(enterpriseType_);
		return __size;
	}
	
	public void packData(PackData outPack)
	{
		byte __fieldCount = 2;
		outPack.packByte(__fieldCount);
		outPack.packByte((byte)2);
		outPack.packLong(orgId_);
		outPack.packByte((byte)2);
		outPack.packInt(enterpriseType_);
	}
	
	public void unpackData(PackData inPack) throws PackException
	{
		byte __fieldCount = inPack.unpackByte();
		// Both fields are read unconditionally, so a record declaring fewer than two cannot be
		// parsed.
		if (__fieldCount < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = inPack.unpackLong();
		
		if (!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		enterpriseType_ = inPack.unpackInt();

		for (int i = 2; i < __fieldCount; i++)
		{
      inPack.peekField();
		}
	}
}
