/*
 * Holds one customize entry of nine fields (an int type, five strings, two longs and a byte array)
 * and converts it to and from the PackData wire format. packData writes a field count, then a tag
 * and value per field, and size predicts the byte count for that. unpackData reads the same
 * sequence back, and names() gives the wire names in the same order. MultipleCustomizeClient
 * decodes lists of these from getAllBy replies.
 */
package com.belrebex.protocol.customize;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CustomizeCo  implements PackStruct 
{
	protected int type_;
	protected String appVer_;
	protected String name_;
	protected String descr_;
	protected String imgUrl_;
	protected String action_;
	protected long beginMs_;
	protected long endMs_;
	/**
	 * Bytes carried under tag 8; the getter and setter hand over the array reference itself
	 * without copying.
	 */
	protected byte[] extra_;

	/**
	 * Names use the wire spelling, such as app_ver and img_url, not the Java field names, and
	 * their order matches the packing order.
	 */
	public static ArrayList<String> names() 
	{
		ArrayList<String> ret = new ArrayList<String>(9);
		ret.add("type");
		ret.add("app_ver");
		ret.add("name");
		ret.add("descr");
		ret.add("img_url");
		ret.add("action");
		ret.add("begin_ms");
		ret.add("end_ms");
		ret.add("extra");
		return ret;
	}

	public void setType(int value)
	{
		type_ = value;
	}
	public int getType()
	{
		return type_;
	}

	public void setAppVer(String value)
	{
		appVer_ = value;
	}
	public String getAppVer()
	{
		return appVer_;
	}

	public void setName(String value)
	{
		name_ = value;
	}
	public String getName()
	{
		return name_;
	}

	public void setDescr(String value)
	{
		descr_ = value;
	}
	public String getDescr()
	{
		return descr_;
	}

	public void setImgUrl(String value)
	{
		imgUrl_ = value;
	}
	public String getImgUrl()
	{
		return imgUrl_;
	}

	public void setAction(String value)
	{
		action_ = value;
	}
	public String getAction()
	{
		return action_;
	}

	public void setBeginMs(long value)
	{
		beginMs_ = value;
	}
	public long getBeginMs()
	{
		return beginMs_;
	}

	public void setEndMs(long value)
	{
		endMs_ = value;
	}
	public long getEndMs()
	{
		return endMs_;
	}

	public void setExtra(byte[] value)
	{
		extra_ = value;
	}
	public byte[] getExtra()
	{
		return extra_;
	}


	public void unpackData(PackData pd) throws PackException
	{
		int entrances = pd.unpackByte();
		// Any count below nine is a length error.
		if (entrances < 9)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = pd.unpackInt();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		appVer_ = pd.unpackString();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = pd.unpackString();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		descr_ = pd.unpackString();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		imgUrl_ = pd.unpackString();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		action_ = pd.unpackString();
		// beginMs and endMs are checked against tag 2, the same tag as the int type field, so the
		// position in the read order decides whether unpackInt or unpackLong is used.
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		beginMs_ = pd.unpackLong();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endMs_ = pd.unpackLong();
		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte)8))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		extra_ = pd.unpackBytes();

		// skip fields added by newer protocol versions
		for (int i = 9; i < entrances; i++)
			pd.peekField();
	}

	public int size()
	{
		// 10 is one count byte plus nine tag bytes, added to PackData.getSize of each field value.
		return 10
			+PackData.getSize(type_)
			+PackData.getSize(appVer_)
			+PackData.getSize(name_)
			+PackData.getSize(descr_)
			+PackData.getSize(imgUrl_)
			+PackData.getSize(action_)
			+PackData.getSize(beginMs_)
			+PackData.getSize(endMs_)
			+PackData.getSize(extra_)
		 ;
	}

	public void packData(PackData pd)
	{
		// Pairs are written in exactly the order unpackData reads them. Moving one here alone
		// makes the reader fail a tag check or, for two fields with the same tag, swap their
		// values.
		pd.packByte((byte)9);
		pd.packByte((byte)2);
		pd.packInt(type_);
		pd.packByte((byte)3);
		pd.packString(appVer_);
		pd.packByte((byte)3);
		pd.packString(name_);
		pd.packByte((byte)3);
		pd.packString(descr_);
		pd.packByte((byte)3);
		pd.packString(imgUrl_);
		pd.packByte((byte)3);
		pd.packString(action_);
		pd.packByte((byte)2);
		pd.packLong(beginMs_);
		pd.packByte((byte)2);
		pd.packLong(endMs_);
		pd.packByte((byte)8);
		pd.packBytes(extra_);
	}
}
