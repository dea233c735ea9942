/*
 * Holds a message for display (id, extra id, sender id, type, raw payload and send time, plus two
 * optional boolean flags) and converts it to and from PackData. packData writes a field count and
 * then each value after its tag byte, and size predicts the byte count through the same branches.
 * The six leading fields are always written. needFeedBack_ and isBida_ drop off the end while they
 * are false, and unpackData reads back only as many as the count announces and passes over any
 * extras.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DisplayMessage implements PackStruct
{
	public DisplayMessage()
	{
	}

	protected long msgId_;
	protected long extId_ = 0;
	/**
	 * fromUserId_ and message_ have no default and stay null until they are set or unpacked.
	 */
	protected String fromUserId_;
	protected short msgType_;
	protected byte[] message_;
	protected long sendTime_;
	protected boolean needFeedBack_ = false;
	protected boolean isBida_ = false;

	public static ArrayList<String> names()
	{
		ArrayList<String> list = new ArrayList<String>(8);
		list.add("msgId");
		list.add("extId");
		list.add("fromUserId");
		list.add("msgType");
		list.add("message");
		list.add("sendTime");
		list.add("needFeedBack");
		list.add("isBida");
		return list;
	}

	public long getMsgId()
	{
		return msgId_;
	}

	public void setMsgId(long msgId_)
	{
		this.msgId_ = msgId_;
	}

	public long getExtId()
	{
		return extId_;
	}

	public void setExtId(long extId_)
	{
		this.extId_ = extId_;
	}

	public String getFromUserId()
	{
		return fromUserId_;
	}

	public void setFromUserId(String fromUserId_)
	{
		this.fromUserId_ = fromUserId_;
	}

	public short getMsgType()
	{
		return msgType_;
	}

	public void setMsgType(short msgType_)
	{
		this.msgType_ = msgType_;
	}

	public byte[] getMessage()
	{
		return message_;
	}

	public void setMessage(byte[] message_)
	{
		this.message_ = message_;
	}

	public long getSendTime()
	{
		return sendTime_;
	}

	public void setSendTime(long sendTime_)
	{
		this.sendTime_ = sendTime_;
	}

	public boolean getNeedFeedBack()
	{
		return needFeedBack_;
	}

	public void setNeedFeedBack(boolean needFeedBack_)
	{
		this.needFeedBack_ = needFeedBack_;
	}

	public boolean getIsBida()
	{
		return isBida_;
	}

	public void setIsBida(boolean isBida_)
	{
		this.isBida_ = isBida_;
	}

	/**
	 * The count is 8 when isBida_ is true, 7 when only needFeedBack_ is true, and 6 when both are
	 * false. needFeedBack_ is still sent as false whenever isBida_ is true.
	 */
	public int size()
	{
		// trailing optional fields that still hold their defaults are not sent
		byte fields = 8;
		if (isBida_ == false)
		{
			fields--;
			if (needFeedBack_ == false)
			{
				fields--;
			}
		}

		// 7 is the count byte plus one tag byte for each of the six fields that are always
		// written.
		int size = 7 + PackData.getSize(msgId_);
		size += PackData.getSize(extId_);
		size += PackData.getSize(fromUserId_);
		size += PackData.getSize(msgType_);
		size += PackData.getSize(message_);
		size += PackData.getSize(sendTime_);

		if (fields != 6)
		{
			// Each flag adds two bytes: its tag and its boolean value.
			size += 2;
			if (fields != 7)
			{
				size += 2;
			}
		}

		return size;
	}

	public void packData(PackData pd)
	{
		// trailing optional fields that still hold their defaults are not sent
		byte fields = 8;
		if (isBida_ == false)
		{
			fields--;
			if (needFeedBack_ == false)
			{
				fields--;
			}
		}

		// Tag 2 comes before each long and short, 3 before the string, 8 before the byte array and
		// 1 before each boolean. unpackData checks the same tags in the same order.
		pd.packByte(fields);
		pd.packByte((byte) 2);
		pd.packLong(msgId_);
		pd.packByte((byte) 2);
		pd.packLong(extId_);
		pd.packByte((byte) 3);
		pd.packString(fromUserId_);
		pd.packByte((byte) 2);
		pd.packShort(msgType_);
		pd.packByte((byte) 8);
		pd.packBytes(message_);
		pd.packByte((byte) 2);
		pd.packLong(sendTime_);

		if (fields != 6)
		{
			pd.packByte((byte) 1);
			pd.packBool(needFeedBack_);
			if (fields != 7)
			{
				pd.packByte((byte) 1);
				pd.packBool(isBida_);
			}
		}
	}

	/**
	 * Rejects a count below six with PackException code 3 and a tag mismatch with code 5. Flags
	 * that the count does not cover keep their current values, which are false on a fresh object.
	 */
	public void unpackData(PackData pd) throws PackException
	{
		byte fields = pd.unpackByte();
		if (fields < 6)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		msgId_ = pd.unpackLong();

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		extId_ = pd.unpackLong();

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		fromUserId_ = pd.unpackString();

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		msgType_ = pd.unpackShort();

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 8))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		message_ = pd.unpackBytes();

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		sendTime_ = pd.unpackLong();

		if (fields >= 7)
		{
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 1))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			needFeedBack_ = pd.unpackBool();
			if (fields >= 8)
			{
				if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 1))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				isBida_ = pd.unpackBool();
			}
		}

		// skip fields this version does not know
		for (int i = 8; i < fields; i++)
		{
			// Called once for each field past the eight known ones, so a count of 10 makes two
			// calls.
			pd.peekField();
		}
	}

}
