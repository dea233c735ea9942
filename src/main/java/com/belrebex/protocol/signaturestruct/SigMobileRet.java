/*
 * Pairs an error message with a data string and serializes them through PackData as a two-field
 * struct: a count byte of 2, then type byte 3 and the string for each field. unpackData reads them
 * back in the same order.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * @Description: 通用错误码返回信息
 */
public class SigMobileRet implements PackStruct 
{
	static public ArrayList<String> names()
	{
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("errMsg");
		list.add("data");
		return list;
	}
	
	public String getErrMsg()
	{
		return this.errMsg_;
	}
	public void setErrMsg(String value)
	{
		this.errMsg_ = value;
	}	
	public String getData()
	{
		return this.data_;
	}
	public void setData(String value)
	{
		this.data_ = value;
	}	
	public int size()
	{
		// 3 is the count byte plus the two type bytes.
		return 3 + PackData.getSize(errMsg_)
				 + PackData.getSize(data_) ;
	}

	public void packData(PackData packer)
	{
		packer.packByte((byte)2);
		packer.packByte((byte)3);
		packer.packString(errMsg_);
		packer.packByte((byte)3);
		packer.packString(data_);
	}
	
	public void unpackData(PackData packer) throws PackException
	{
		byte fieldNum = packer.unpackByte();
		// Fewer than two fields fails with a length error. More than two is allowed, and each
		// extra field gets one peekField call below.
		if(fieldNum < 2)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		errMsg_ = packer.unpackString();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		data_ = packer.unpackString();

		for (int i = 2; i < fieldNum; ++i)
		{
			packer.peekField();
		}
	}

	protected String errMsg_;//错误消息
	protected String data_;//数据
}
