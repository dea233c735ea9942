/*
 * Holds six string fields of one customer record and converts them to and from the PackData wire
 * format. packData writes a field count, then a type tag and value per field. size predicts how
 * many bytes that takes, and unpackData reads the same order back. names() lists the field names
 * in that same order, so all four must change together when a field is added.
 */
package com.belrebex.protocol.customerinfo;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public  class CustomerInfoVO  implements PackStruct 
{
	protected String mobile_;
	protected String name_;
	protected String personalImg_;
	protected String activityImg_;
	protected String email_;
	protected String content_;

	public static ArrayList<String> names() 
	{
		ArrayList<String> ret = new ArrayList<String>(6);
		ret.add("mobile");
		ret.add("name");
		ret.add("personalImg");
		ret.add("activityImg");
		ret.add("email");
		ret.add("content");
		return ret;
	}

	public void setMobile(String value)
	{
		mobile_ = value;
	}
	public String getMobile()
	{
		return mobile_;
	}

	public void setName(String value)
	{
		name_ = value;
	}
	public String getName()
	{
		return name_;
	}

	public void setPersonalImg(String value)
	{
		personalImg_ = value;
	}
	public String getPersonalImg()
	{
		return personalImg_;
	}

	public void setActivityImg(String value)
	{
		activityImg_ = value;
	}
	public String getActivityImg()
	{
		return activityImg_;
	}

	public void setEmail(String value)
	{
		email_ = value;
	}
	public String getEmail()
	{
		return email_;
	}

	public void setContent(String value)
	{
		content_ = value;
	}
	public String getContent()
	{
		return content_;
	}


	public void unpackData(PackData pd) throws PackException
	{
		int entrances = pd.unpackByte();
		// Fewer than six fields cannot fill this struct and is a length error; a larger count is
		// accepted.
		if (entrances < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// Each field must carry tag 3, the tag packData writes before every string, and the fields
		// are read in the fixed order mobile, name, personalImg, activityImg, email, content.
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		mobile_ = pd.unpackString();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = pd.unpackString();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		personalImg_ = pd.unpackString();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		activityImg_ = pd.unpackString();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		email_ = pd.unpackString();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		content_ = pd.unpackString();

		// skip fields added by newer protocol versions
		for (int i = 6; i < entrances; i++)
			pd.peekField();
	}

	public int size()
	{
		// 7 is one count byte plus six tag bytes; the rest is PackData.getSize of each string, so
		// this must match what packData writes for buffers sized from it.
		return 7
			+PackData.getSize(mobile_)
			+PackData.getSize(name_)
			+PackData.getSize(personalImg_)
			+PackData.getSize(activityImg_)
			+PackData.getSize(email_)
			+PackData.getSize(content_)
		 ;
	}

	public void packData(PackData pd)
	{
		// The count 6 tells the reader how many tag and value pairs follow.
		pd.packByte((byte)6);
		pd.packByte((byte)3);
		pd.packString(mobile_);
		pd.packByte((byte)3);
		pd.packString(name_);
		pd.packByte((byte)3);
		pd.packString(personalImg_);
		pd.packByte((byte)3);
		pd.packString(activityImg_);
		pd.packByte((byte)3);
		pd.packString(email_);
		pd.packByte((byte)3);
		pd.packString(content_);
	}
}
