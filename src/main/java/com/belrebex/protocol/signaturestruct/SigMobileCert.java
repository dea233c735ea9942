/*
 * Carries a mobile number, a document number, the name on the document and a PIN the user types
 * in, as four strings serialized through PackData in a fixed order. packData writes a count of 4,
 * then a type byte of 3 before each string. unpackData reads them back in the same order and
 * checks each type byte, and size() reports how many bytes packData will write. The order in
 * names() matches the wire order.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * @Description: 移动认证devid生成的证书
 */
public class SigMobileCert implements PackStruct 
{
	static public ArrayList<String> names()
	{
		ArrayList<String> list = new ArrayList<String>(4);
		list.add("mobile");
		list.add("creditId");
		list.add("name");
		list.add("pin");
		return list;
	}
	
	public String getMobile()
	{
		return this.mobile_;
	}
	public void setMobile(String value)
	{
		this.mobile_ = value;
	}	
	public String getCreditId()
	{
		return this.creditId_;
	}
	public void setCreditId(String value)
	{
		this.creditId_ = value;
	}	
	public String getName()
	{
		return this.name_;
	}
	public void setName(String value)
	{
		this.name_ = value;
	}	
	public String getPin()
	{
		return this.pin_;
	}
	public void setPin(String value)
	{
		this.pin_ = value;
	}	
	public int size()
	{
		// 5 is one byte for the field count plus four type bytes; the rest is the packed size of
		// each string.
		return 5 + PackData.getSize(mobile_)
				 + PackData.getSize(creditId_)
				 + PackData.getSize(name_)
				 + PackData.getSize(pin_) ;
	}

	public void packData(PackData packer)
	{
		packer.packByte((byte)4);
		packer.packByte((byte)3);
		packer.packString(mobile_);
		packer.packByte((byte)3);
		packer.packString(creditId_);
		packer.packByte((byte)3);
		packer.packString(name_);
		packer.packByte((byte)3);
		packer.packString(pin_);
	}
	
	public void unpackData(PackData packer) throws PackException
	{
		byte fieldNum = packer.unpackByte();
		// A count under 4 means a required string is absent, so decoding stops with a length
		// error.
		if(fieldNum < 4)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Each field is checked against type 3 before its value is read. A mismatch throws and
		// leaves the later fields unchanged.
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = packer.unpackString();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creditId_ = packer.unpackString();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = packer.unpackString();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		pin_ = packer.unpackString();

		// Trailing fields beyond the four known ones are stepped over with one peekField call each
		// instead of being treated as an error.
		for (int i = 4; i < fieldNum; ++i)
		{
			packer.peekField();
		}
	}

	protected String mobile_;//手机号码
	protected String creditId_;//证件号
	protected String name_;//证件姓名
	protected String pin_;//用户手工输入的PIN码
}
