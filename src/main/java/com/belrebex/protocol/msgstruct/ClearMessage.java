/*
 * Carries a single long read-message id and converts it to and from the PackData wire form as a
 * count byte, a tag byte of 2 and the long.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ClearMessage implements PackStruct
{
	public ClearMessage()
	{
	}

	protected long readMsgId_;

	public static ArrayList<String> names()
	{
		ArrayList<String> list = new ArrayList<String>(1);
		list.add("readMsgId");
		return list;
	}

	public long getReadMsgId()
	{
		return readMsgId_;
	}

	public void setReadMsgId(long readMsgId_)
	{
		this.readMsgId_ = readMsgId_;
	}

	/**
	 * 2 is the count byte plus the tag byte ahead of the long.
	 */
	public int size()
	{
		int size = 2 + PackData.getSize(readMsgId_);
		return size;
	}

	public void packData(PackData pd)
	{
		byte fields = 1;

		pd.packByte(fields);
		pd.packByte((byte) 2);
		pd.packLong(readMsgId_);
	}

	/**
	 * Needs at least one field. A larger count is accepted, and the extra fields are passed over
	 * with peekField, one call each.
	 */
	public void unpackData(PackData pd) throws PackException
	{
		byte fields = pd.unpackByte();
		if (fields < 1)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		readMsgId_ = pd.unpackLong();

		// skip fields this version does not know
		for (int i = 1; i < fields; i++)
		{
			pd.peekField();
		}
	}

}
