/*
 * Describes one signing request (sign mode, seal ID, image data and a nested SigPositionBean) and
 * serializes it through PackData as a four-field struct. The int and the long are each tagged 2,
 * the string 3 and the nested bean 6, and unpackData expects exactly that sequence. The nested
 * bean writes and reads its own bytes, so size() adds posBean_.size() directly.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * @Description: 多签签章相关参数
 */
public class SigMultiSignInfo implements PackStruct 
{
	/**
	 * posBean_ is created up front because size() and packData call it without a null check.
	 * sealData_ is left null.
	 */
	public SigMultiSignInfo()
	{
		signType_ = 0;
		sealId_ = 0;
		posBean_ = new SigPositionBean();
	}

	static public ArrayList<String> names()
	{
		ArrayList<String> list = new ArrayList<String>(4);
		list.add("signType");
		list.add("sealId");
		list.add("sealData");
		list.add("posBean");
		return list;
	}
	
	public int getSignType()
	{
		return this.signType_;
	}
	public void setSignType(int value)
	{
		this.signType_ = value;
	}	//0-自动匹配签署，1-指定印章ID签署，2-图片签署
	public long getSealId()
	{
		return this.sealId_;
	}
	public void setSealId(long value)
	{
		this.sealId_ = value;
	}	//印章ID(1-无边框时无法修改)
	public String getSealData()
	{
		return this.sealData_;
	}
	public void setSealData(String value)
	{
		this.sealData_ = value;
	}	//图片签章时的签章数据，base64加密
	public SigPositionBean getPosBean()
	{
		return this.posBean_;
	}
	public void setPosBean(SigPositionBean value)
	{
		this.posBean_ = value;
	}	//参考SigPositionBean
	public int size()
	{
		// 5 is the count byte plus four type bytes, including the 6 written before the nested
		// bean.
		return 5 + PackData.getSize(signType_)
				 + PackData.getSize(sealId_)
				 + PackData.getSize(sealData_)
				 + posBean_.size() ;
	}

	public void packData(PackData packer)
	{
		packer.packByte((byte)4);
		packer.packByte((byte)2);
		packer.packInt(signType_);
		packer.packByte((byte)2);
		packer.packLong(sealId_);
		packer.packByte((byte)3);
		packer.packString(sealData_);
		packer.packByte((byte)6);
		posBean_.packData(packer);
	}
	
	public void unpackData(PackData packer) throws PackException
	{
		byte fieldNum = packer.unpackByte();
		if(fieldNum < 4)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		signType_ = packer.unpackInt();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sealId_ = packer.unpackLong();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sealData_ = packer.unpackString();
		if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte)6))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A null bean, for example after setPosBean(null), is replaced so the nested decode has an
		// object to fill. An existing bean is filled in place.
		if(posBean_ == null)
		{
			posBean_ = new SigPositionBean();
		}
		posBean_.unpackData(packer);

		// Fields after the fourth get one peekField call each.
		for (int i = 4; i < fieldNum; ++i)
		{
			packer.peekField();
		}
	}

	protected int signType_;//0-自动匹配签署，1-指定印章ID签署，2-图片签署
	protected long sealId_;//印章ID(1-无边框时无法修改)
	protected String sealData_;//图片签章时的签章数据，base64加密
	protected SigPositionBean posBean_;//参考SigPositionBean
}
