/*
 * Describes one row of an organization authentication listing (ID, name, type, status, supplier
 * type, operator and time) and serializes it through PackData as a fixed seven-field struct. The
 * longs and ints are all tagged 2 and both strings 3. packData, unpackData, size() and names() all
 * follow the same field order, orgId first and operTime last, so a field moved in one must be
 * moved in all four.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * @Description: 机构实名认证列表
 */
public class SigOrgAuthList implements PackStruct 
{
	/**
	 * Numeric fields start at 0; the two strings are left null.
	 */
	public SigOrgAuthList()
	{
		orgId_ = 0;
		orgType_ = 0;
		status_ = 0;
		supplierType_ = 0;
		operTime_ = 0;
	}

	/**
	 * The capacity of 7 matches the seven names, listed in wire order.
	 */
	static public ArrayList<String> names()
	{
		ArrayList<String> list = new ArrayList<String>(7);
		list.add("orgId");
		list.add("orgName");
		list.add("orgType");
		list.add("status");
		list.add("supplierType");
		list.add("operName");
		list.add("operTime");
		return list;
	}
	
	public long getOrgId()
	{
		return this.orgId_;
	}
	public void setOrgId(long value)
	{
		this.orgId_ = value;
	}	//机构ID
	public String getOrgName()
	{
		return this.orgName_;
	}
	public void setOrgName(String value)
	{
		this.orgName_ = value;
	}	//机构名称
	public int getOrgType()
	{
		return this.orgType_;
	}
	public void setOrgType(int value)
	{
		this.orgType_ = value;
	}	//参考OrgType
	public int getStatus()
	{
		return this.status_;
	}
	public void setStatus(int value)
	{
		this.status_ = value;
	}	//0:待处理 1:处理中 2:处理失败 3:处理成功
	public int getSupplierType()
	{
		return this.supplierType_;
	}
	public void setSupplierType(int value)
	{
		this.supplierType_ = value;
	}	//参考SupplierType
	public String getOperName()
	{
		return this.operName_;
	}
	public void setOperName(String value)
	{
		this.operName_ = value;
	}	//申请/处理人
	public long getOperTime()
	{
		return this.operTime_;
	}
	public void setOperTime(long value)
	{
		this.operTime_ = value;
	}	//申请/处理时间
	public int size()
	{
		// 8 is the count byte plus seven tag bytes; the rest is each field's packed size as
		// computed by PackData.getSize.
		return 8 + PackData.getSize(orgId_)
				 + PackData.getSize(orgName_)
				 + PackData.getSize(orgType_)
				 + PackData.getSize(status_)
				 + PackData.getSize(supplierType_)
				 + PackData.getSize(operName_)
				 + PackData.getSize(operTime_) ;
	}

	public void packData(PackData packer)
	{
		// The leading 7 is the field count that unpackData checks before reading the seven
		// tag/value pairs that follow.
		packer.packByte((byte)7);
		packer.packByte((byte)2);
		packer.packLong(orgId_);
		packer.packByte((byte)3);
		packer.packString(orgName_);
		packer.packByte((byte)2);
		packer.packInt(orgType_);
		packer.packByte((byte)2);
		packer.packInt(status_);
		packer.packByte((byte)2);
		packer.packInt(supplierType_);
		packer.packByte((byte)3);
		packer.packString(operName_);
		packer.packByte((byte)2);
		packer.packLong(operTime_);
	}
	
	public void unpackData(PackData packer) throws PackException
	{
		byte fieldNum = packer.unpackByte();
		// Any count below 7 means a known field is missing, so decoding fails before anything else
		// is read.
		if(fieldNum < 7)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Each value is read only after its type byte matches. A mismatch throws PackException and
		// leaves this field and the later ones as they were.
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = packer.unpackLong();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgName_ = packer.unpackString();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgType_ = packer.unpackInt();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = packer.unpackInt();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		supplierType_ = packer.unpackInt();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		operName_ = packer.unpackString();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		operTime_ = packer.unpackLong();

		// Fields beyond the seventh get one peekField call each, so a longer struct still decodes.
		for (int i = 7; i < fieldNum; ++i)
		{
			packer.peekField();
		}
	}

	protected long orgId_;//机构ID
	protected String orgName_;//机构名称
	protected int orgType_;//参考OrgType
	protected int status_;//0:待处理 1:处理中 2:处理失败 3:处理成功
	protected int supplierType_;//参考SupplierType
	protected String operName_;//申请/处理人
	protected long operTime_;//申请/处理时间
}
