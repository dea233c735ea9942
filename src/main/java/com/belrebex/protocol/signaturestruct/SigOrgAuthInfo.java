/*
 * Holds an organization's real-name authentication request and serializes it through PackData as a
 * struct of 6 to 10 fields. The first six fields are always written. applyName, applyMobile,
 * remark and the attachment list are optional tail fields, dropped from the end when empty or
 * null. size() and packData compute the same field count with duplicated logic and must stay in
 * step. unpackData reads only as many optional fields as the received count says.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * @Description: 机构实名认证信息
 */
public class SigOrgAuthInfo implements PackStruct 
{
	/**
	 * The three optional strings start empty so that, if they are never set, packData trims them
	 * and writes only six fields.
	 */
	public SigOrgAuthInfo()
	{
		supplierType_ = 0;
		orgType_ = 0;
		applyName_ = "";
		applyMobile_ = "";
		remark_ = "";
	}

	static public ArrayList<String> names()
	{
		ArrayList<String> list = new ArrayList<String>(10);
		list.add("supplierType");
		list.add("orgType");
		list.add("orgName");
		list.add("creditCode");
		list.add("leagalPersonName");
		list.add("leagalPersonCode");
		list.add("applyName");
		list.add("applyMobile");
		list.add("remark");
		list.add("attachment");
		return list;
	}
	
	public int getSupplierType()
	{
		return this.supplierType_;
	}
	public void setSupplierType(int value)
	{
		this.supplierType_ = value;
	}	//参考SupplierType
	public int getOrgType()
	{
		return this.orgType_;
	}
	public void setOrgType(int value)
	{
		this.orgType_ = value;
	}	//参考OrgType
	public String getOrgName()
	{
		return this.orgName_;
	}
	public void setOrgName(String value)
	{
		this.orgName_ = value;
	}	//机构名称
	public String getCreditCode()
	{
		return this.creditCode_;
	}
	public void setCreditCode(String value)
	{
		this.creditCode_ = value;
	}	//个人-身份证号码，企业-统一社会信用代码
	public String getLeagalPersonName()
	{
		return this.leagalPersonName_;
	}
	public void setLeagalPersonName(String value)
	{
		this.leagalPersonName_ = value;
	}	//法人姓名
	public String getLeagalPersonCode()
	{
		return this.leagalPersonCode_;
	}
	public void setLeagalPersonCode(String value)
	{
		this.leagalPersonCode_ = value;
	}	//法人身份证号码
	public String getApplyName()
	{
		return this.applyName_;
	}
	public void setApplyName(String value)
	{
		this.applyName_ = value;
	}	//申请人
	public String getApplyMobile()
	{
		return this.applyMobile_;
	}
	public void setApplyMobile(String value)
	{
		this.applyMobile_ = value;
	}	//申请人手机号
	public String getRemark()
	{
		return this.remark_;
	}
	public void setRemark(String value)
	{
		this.remark_ = value;
	}	//备注
	public ArrayList<SigAttachment> getAttachment()
	{
		return this.attachment_;
	}
	public void setAttachment(ArrayList<SigAttachment> value)
	{
		this.attachment_ = value;
	}	//身份证件照(正反面)
	public int size()
	{
		// The field count is 10 when attachments are present. Otherwise it is 9, then one less for
		// each trailing empty string from remark back to applyName, stopping at the first
		// non-empty one. For example, remark "" and applyMobile "138" gives 8: remark is dropped,
		// but applyMobile and applyName stay. Only an exact empty string is dropped; a null is
		// not.
		byte fieldNum = 10;
		if (attachment_ == null)
		{
			fieldNum = 9;
			if("".equals(remark_))
			{
				fieldNum--;
				if("".equals(applyMobile_))
				{
					fieldNum--;
					if("".equals(applyName_))
					{
						fieldNum--;
					}
				}
			}
		}
		// 7 is the count byte plus the tag bytes of the six fields that are always written.
		int localSize = 7 + PackData.getSize(supplierType_)
				 + PackData.getSize(orgType_)
				 + PackData.getSize(orgName_)
				 + PackData.getSize(creditCode_)
				 + PackData.getSize(leagalPersonName_)
				 + PackData.getSize(leagalPersonCode_) ;
		// Each nested level adds one tag byte and the next field's size, mirroring the branches in
		// packData.
		if (fieldNum != 6)
		{
			++localSize;
			localSize += PackData.getSize(applyName_);
			if (fieldNum != 7)
			{
				++localSize;
				localSize += PackData.getSize(applyMobile_);
				if (fieldNum != 8)
				{
					++localSize;
					localSize += PackData.getSize(remark_);
					if (fieldNum != 9)
					{
						// The list adds two tag bytes (4 then 6), the packed size of its element
						// count, and each element's own size.
						localSize += 2;
						if(attachment_ == null)
						{
							localSize += 1;
						}
						else
						{
							localSize += PackData.getSize(attachment_.size());
							for (int i = 0; i < attachment_.size(); ++i)
							{
								localSize += attachment_.get(i).size();
							}
						}
					}
				}
			}
		}
		return localSize;
	}

	public void packData(PackData packer)
	{
		byte fieldNum = 10;
		if (attachment_ == null)
		{
			fieldNum = 9;
			if("".equals(remark_))
			{
				fieldNum--;
				if("".equals(applyMobile_))
				{
					fieldNum--;
					if("".equals(applyName_))
					{
						fieldNum--;
					}
				}
			}
		}
		// The count written here tells unpackData how many of the optional tail fields follow.
		packer.packByte((byte)fieldNum);
		packer.packByte((byte)2);
		packer.packInt(supplierType_);
		packer.packByte((byte)2);
		packer.packInt(orgType_);
		packer.packByte((byte)3);
		packer.packString(orgName_);
		packer.packByte((byte)3);
		packer.packString(creditCode_);
		packer.packByte((byte)3);
		packer.packString(leagalPersonName_);
		packer.packByte((byte)3);
		packer.packString(leagalPersonCode_);
		if (fieldNum != 6)
		{
			packer.packByte((byte)3);
			packer.packString(applyName_);
			if (fieldNum != 7)
			{
				packer.packByte((byte)3);
				packer.packString(applyMobile_);
				if (fieldNum != 8)
				{
					packer.packByte((byte)3);
					packer.packString(remark_);
					if (fieldNum != 9)
					{
						// A list field writes type 4, then the element type 6, then the int
						// element count, then each SigAttachment in order.
						packer.packByte((byte)4);
						packer.packByte((byte)6);
						if(attachment_ == null)
						{
							packer.packByte((byte)0);
						}
						else
						{
							packer.packInt(attachment_.size());
							for (int i = 0; i < attachment_.size(); ++i)
							{
								attachment_.get(i).packData(packer);
							}
						}
					}
				}
			}
		}
	}
	
	public void unpackData(PackData packer) throws PackException
	{
		byte fieldNum = packer.unpackByte();
		// Six fields are the minimum, matching the shortest form packData writes.
		if(fieldNum < 6)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		supplierType_ = packer.unpackInt();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgType_ = packer.unpackInt();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgName_ = packer.unpackString();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creditCode_ = packer.unpackString();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		leagalPersonName_ = packer.unpackString();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		leagalPersonCode_ = packer.unpackString();
		// Each optional field is read only if the count reaches it. Fields not present keep their
		// current values, such as the constructor's empty strings.
		if (fieldNum >= 7)
		{
			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			applyName_ = packer.unpackString();
			if (fieldNum >= 8)
			{
				if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				applyMobile_ = packer.unpackString();
				if (fieldNum >= 9)
				{
					if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					remark_ = packer.unpackString();
					if (fieldNum >= 10)
					{
						if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)4))
						{
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						int len = packer.unpackInt();
						// A count that is negative or above 10485760 fails before any list is
						// allocated, since the count sets the ArrayList's capacity.
						if (len > 10485760 || len < 0)
						{
							throw new PackException(3, "PACK_LENGTH_ERROR");
						}
						// With a zero count no list is created, and attachment_ keeps whatever it
						// held before.
						if(len > 0)
						{
							attachment_ = new ArrayList<SigAttachment>(len);
						}
						for (int i = 0; i < len; ++i)
						{
							// Each element is a fresh SigAttachment filled by its own unpackData
							// and appended in wire order.
							SigAttachment value = new SigAttachment();
							value.unpackData(packer);
							attachment_.add(value);
						}
					}
				}
			}
		}

		// A count above 10 gets one peekField call for each extra field.
		for (int i = 10; i < fieldNum; ++i)
		{
			packer.peekField();
		}
	}

	protected int supplierType_;//参考SupplierType
	protected int orgType_;//参考OrgType
	protected String orgName_;//机构名称
	protected String creditCode_;//个人-身份证号码，企业-统一社会信用代码
	protected String leagalPersonName_;//法人姓名
	protected String leagalPersonCode_;//法人身份证号码
	protected String applyName_;//申请人
	protected String applyMobile_;//申请人手机号
	protected String remark_;//备注
	protected ArrayList<SigAttachment> attachment_;//身份证件照(正反面)
}
