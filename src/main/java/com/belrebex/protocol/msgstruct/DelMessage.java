/*
 * Describes a message deletion: a list of message ids plus an optional group id, chat uid, chat
 * name and clear flag, with conversion to and from PackData. packData writes a field count and
 * then the id list as tag 4, element tag 2, a length and the longs, followed by the optional
 * fields in order. size walks the same branches to predict the byte count. Optional fields drop
 * off the tail while they hold their defaults, and unpackData reads back as many as the count says
 * and passes over extras.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DelMessage implements PackStruct
{
	public DelMessage()
	{
	}

	/**
	 * Has no default, so the list is null until it is set or unpacked; both size and packData
	 * branch on null.
	 */
	protected ArrayList<Long> msgIds_;
	protected long groupId_ = 0;
	protected String chatUid_ = "";
	protected String chatName_ = "";
	protected boolean isClear_ = false;

	public static ArrayList<String> names()
	{
		ArrayList<String> list = new ArrayList<String>(5);
		list.add("msgIds");
		list.add("groupId");
		list.add("chatUid");
		list.add("chatName");
		list.add("isClear");
		return list;
	}

	public ArrayList<Long> getMsgIds()
	{
		return msgIds_;
	}

	/**
	 * Keeps the caller's list itself rather than a copy.
	 */
	public void setMsgIds(ArrayList<Long> msgIds_)
	{
		this.msgIds_ = msgIds_;
	}

	public long getGroupId()
	{
		return groupId_;
	}

	public void setGroupId(long groupId_)
	{
		this.groupId_ = groupId_;
	}

	public String getChatUid()
	{
		return chatUid_;
	}

	public void setChatUid(String chatUid_)
	{
		this.chatUid_ = chatUid_;
	}

	public String getChatName()
	{
		return chatName_;
	}

	public void setChatName(String chatName_)
	{
		this.chatName_ = chatName_;
	}

	public boolean getIsClear()
	{
		return isClear_;
	}

	public void setIsClear(boolean isClear_)
	{
		this.isClear_ = isClear_;
	}

	/**
	 * Counts down from five while the trailing fields hold their defaults. With isClear_ false,
	 * chatName_ empty and chatUid_ set to "abc", the count is 3 and groupId_ is still sent even
	 * when it is zero.
	 */
	public int size()
	{
		// trailing optional fields that still hold their defaults are not sent
		byte fields = 5;
		if (isClear_ == false)
		{
			fields--;
			if ("".equals(chatName_))
			{
				fields--;
				if ("".equals(chatUid_))
				{
					fields--;
					if (groupId_ == 0)
					{
						fields--;
					}
				}
			}
		}

		// 2 covers the count byte and the list tag 4.
		int size = 2;
		if (msgIds_ == null)
		{
			// A null list costs the element tag byte plus the single zero byte that packData
			// writes in place of a length.
			size += 2;
		}
		else
		{
			size += 1;
			size += PackData.getSize(msgIds_.size());
			for (int i = 0; i < msgIds_.size(); i++)
			{
				size += PackData.getSize(msgIds_.get(i));
			}
		}

		if (fields != 1)
		{
			size += 1;
			size += PackData.getSize(groupId_);
			if (fields != 2)
			{
				size += 1;
				size += PackData.getSize(chatUid_);
				if (fields != 3)
				{
					size += 1;
					size += PackData.getSize(chatName_);
					if (fields != 4)
					{
						// isClear_ costs its tag byte plus one byte for the boolean value.
						size += 2;
					}
				}
			}
		}

		return size;
	}

	public void packData(PackData pd)
	{
		// trailing optional fields that still hold their defaults are not sent
		byte fields = 5;
		if (isClear_ == false)
		{
			fields--;
			if ("".equals(chatName_))
			{
				fields--;
				if ("".equals(chatUid_))
				{
					fields--;
					if (groupId_ == 0)
					{
						fields--;
					}
				}
			}
		}

		pd.packByte(fields);
		pd.packByte((byte) 4);
		pd.packByte((byte) 2);
		// A null list is written as one zero byte rather than through packInt.
		if (msgIds_ == null)
		{
			pd.packByte((byte) 0);
		}
		else
		{
			pd.packInt(msgIds_.size());
			for (int i = 0; i < msgIds_.size(); i++)
			{
				pd.packLong(msgIds_.get(i));
			}
		}

		if (fields != 1)
		{
			pd.packByte((byte) 2);
			pd.packLong(groupId_);
			if (fields != 2)
			{
				pd.packByte((byte) 3);
				pd.packString(chatUid_);
				if (fields != 3)
				{
					pd.packByte((byte) 3);
					pd.packString(chatName_);
					if (fields != 4)
					{
						pd.packByte((byte) 1);
						pd.packBool(isClear_);
					}
				}
			}
		}
	}

	/**
	 * Fails with code 3 when the count is below one or the list length is outside 0 to 10,485,760
	 * (1024 * 1024 * 10). Fails with code 5 on any tag mismatch.
	 */
	public void unpackData(PackData pd) throws PackException
	{
		byte fields = pd.unpackByte();
		if (fields < 1)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		int size = pd.unpackInt();
		if (size > 1024 * 1024 * 10 || size < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// The list is created only for a positive length, so a length of 0 leaves msgIds_ as it
		// was, which is null on a fresh object.
		if (size > 0)
		{
			msgIds_ = new ArrayList<Long>(size);
		}
		for (int i = 0; i < size; i++)
		{
			Long obj = new Long(pd.unpackLong());
			msgIds_.add(obj);
		}

		// Optional fields that the count does not cover keep their current values.
		if (fields >= 2)
		{
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			groupId_ = pd.unpackLong();
			if (fields >= 3)
			{
				if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				chatUid_ = pd.unpackString();
				if (fields >= 4)
				{
					if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}

					chatName_ = pd.unpackString();
					if (fields >= 5)
					{
						if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 1))
						{
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}

						isClear_ = pd.unpackBool();
					}
				}
			}
		}

		// skip fields this version does not know
		for (int i = 5; i < fields; i++)
		{
			pd.peekField();
		}
	}

}
