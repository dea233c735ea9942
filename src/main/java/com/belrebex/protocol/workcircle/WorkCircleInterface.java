/*
 * Receives notifyMsg pushes for the WorkCircle service. registerHandler binds __notifyMsg to that
 * service method by name. __notifyMsg decodes two longs and an int from the raw buffer, reading a
 * count byte and then a type byte before each value, and passes them to the subclass's notifyMsg.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

public abstract class WorkCircleInterface extends AaceHandler
{
	protected boolean registerHandler()
	{
		// The handler method is named here by the string "__notifyMsg", so renaming that method
		// means changing this string too.
		if (!aaceMgr_.registerHandler("WorkCircle", "notifyMsg", this,
				"__notifyMsg", 0))
		{
			return false;
		}

		return true;
	}

	public int __notifyMsg(final byte[] inBuff)
	{
		PackData inPack = new PackData();
		long fuid_;
		long puid_;
		int type_;
		inPack.resetInBuff(inBuff);

		try
		{
			// At least three fields are required, so a count of 2 throws the length error, which
			// the catch turns into the return value 6.
			if (inPack.unpackByte() < 3)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackData.matchType(inPack.unpackFieldType().baseType_,
					(byte) 2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			fuid_ = inPack.unpackLong();
			if (!PackData.matchType(inPack.unpackFieldType().baseType_,
					(byte) 2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			puid_ = inPack.unpackLong();
			if (!PackData.matchType(inPack.unpackFieldType().baseType_,
					(byte) 2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			type_ = inPack.unpackInt();
		}
		catch (PackException e)
		{
			return 6;
		}

		// This call sits outside the try, so only decoding failures become 6, and an unchecked
		// exception from notifyMsg reaches the caller.
		notifyMsg(fuid_, puid_, type_);

		return -90005;
	}

	/**
	 * 接收消息推送.
	 */
	protected abstract void notifyMsg(long fuid, long puid, int type);
}
