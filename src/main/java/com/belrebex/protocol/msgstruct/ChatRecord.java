/*
 * Holds one chat entry (type, status, unread and shown counts, last message id, a raw message
 * payload, and optional group, uid, name, sub-type, top, org and dept values) and converts it to
 * and from the PackData wire form. packData writes a field count byte and then each value behind a
 * type tag byte. size walks the same branches to predict how many bytes packData writes, so the
 * two methods must change together. unpackData reads in the same order, requires the six leading
 * fields, reads only as many optional fields as the count announces and passes over any extra
 * ones. The seven optional fields drop off the end while they hold their defaults.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ChatRecord implements PackStruct
{
	public ChatRecord()
	{
	}

	protected short chatType_;
	protected short status_;
	protected int unreadCount_;
	protected int showCount_;
	protected long lastMsgId_;
	/**
	 * message_ has no default, so it is null until it is set or unpacked, and it is handed to
	 * PackData as it is.
	 */
	protected byte[] message_;
	/**
	 * From here on the fields are optional on the wire, and the default given to each is the value
	 * size and packData test to decide whether it can be left off.
	 */
	protected long groupId_ = 0;
	protected String uid_ = "";
	protected String name_ = "";
	protected short subType_ = 0;
	protected short top_ = 0;
	protected long orgId_ = 0;
	protected long deptId_ = 0;

	/**
	 * Returns the field names in the order packData writes them; the capacity of 13 equals the
	 * largest field count.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> list = new ArrayList<String>(13);
		list.add("chatType");
		list.add("status");
		list.add("unreadCount");
		list.add("showCount");
		list.add("lastMsgId");
		list.add("message");
		list.add("groupId");
		list.add("uid");
		list.add("name");
		list.add("subType");
		list.add("top");
		list.add("orgId");
		list.add("deptId");
		return list;
	}

	public short getChatType()
	{
		return chatType_;
	}

	public void setChatType(short chatType_)
	{
		this.chatType_ = chatType_;
	}

	public short getStatus()
	{
		return status_;
	}

	public void setStatus(short status_)
	{
		this.status_ = status_;
	}

	public int getUnreadCount()
	{
		return unreadCount_;
	}

	public void setUnreadCount(int unreadCount_)
	{
		this.unreadCount_ = unreadCount_;
	}

	public int getShowCount()
	{
		return showCount_;
	}

	public void setShowCount(int showCount_)
	{
		this.showCount_ = showCount_;
	}

	public long getLastMsgId()
	{
		return lastMsgId_;
	}

	public void setLastMsgId(long lastMsgId_)
	{
		this.lastMsgId_ = lastMsgId_;
	}

	public byte[] getMessage()
	{
		return message_;
	}

	/**
	 * Stores the caller's array itself, so later changes to that array show up in the next pack.
	 */
	public void setMessage(byte[] message_)
	{
		this.message_ = message_;
	}

	public long getGroupId()
	{
		return groupId_;
	}

	public void setGroupId(long groupId_)
	{
		this.groupId_ = groupId_;
	}

	public String getUid()
	{
		return uid_;
	}

	public void setUid(String uid_)
	{
		this.uid_ = uid_;
	}

	public String getName()
	{
		return name_;
	}

	public void setName(String name_)
	{
		this.name_ = name_;
	}

	public short getSubType()
	{
		return subType_;
	}

	public void setSubType(short subType_)
	{
		this.subType_ = subType_;
	}

	public short getTop()
	{
		return top_;
	}

	public void setTop(short top_)
	{
		this.top_ = top_;
	}

	public long getOrgId()
	{
		return orgId_;
	}

	public void setOrgId(long orgId_)
	{
		this.orgId_ = orgId_;
	}

	public long getDeptId()
	{
		return deptId_;
	}

	public void setDeptId(long deptId_)
	{
		this.deptId_ = deptId_;
	}

	/**
	 * Returns the byte count packData writes for the current values. Defaults are dropped only
	 * from the tail: the count falls once for each trailing default and stops at the first set
	 * value. With deptId_ and orgId_ zero but top_ = 5, the count is 11. A zero groupId_ ahead of
	 * a non-empty name_ is still counted and sent.
	 */
	public int size()
	{
		// trailing optional fields that still hold their defaults are not sent
		byte fields = 13;
		if (deptId_ == 0)
		{
			fields--;
			if (orgId_ == 0)
			{
				fields--;
				if (top_ == 0)
				{
					fields--;
					if (subType_ == 0)
					{
						fields--;
						if ("".equals(name_))
						{
							fields--;
							if ("".equals(uid_))
							{
								fields--;
								if (groupId_ == 0)
								{
									fields--;
								}
							}
						}
					}
				}
			}
		}

		// 7 covers the count byte plus one tag byte for each of the six fields that are always
		// written.
		int size = 7 + PackData.getSize(chatType_);
		size += PackData.getSize(status_);
		size += PackData.getSize(unreadCount_);
		size += PackData.getSize(showCount_);
		size += PackData.getSize(lastMsgId_);
		size += PackData.getSize(message_);

		// Each optional field that is present adds one tag byte plus its value size, nested like
		// packData, so a count of 9 adds groupId_, uid_ and name_ and stops there.
		if (fields != 6)
		{
			size += 1;
			size += PackData.getSize(groupId_);
			if (fields != 7)
			{
				size += 1;
				size += PackData.getSize(uid_);
				if (fields != 8)
				{
					size += 1;
					size += PackData.getSize(name_);
					if (fields != 9)
					{
						size += 1;
						size += PackData.getSize(subType_);
						if (fields != 10)
						{
							size += 1;
							size += PackData.getSize(top_);
							if (fields != 11)
							{
								size += 1;
								size += PackData.getSize(orgId_);
								if (fields != 12)
								{
									size += 1;
									size += PackData.getSize(deptId_);
								}
							}
						}
					}
				}
			}
		}

		return size;
	}

	/**
	 * Writes the count byte, then each field as a tag followed by its value: tag 2 comes before
	 * every short, int and long, 3 before each string and 8 before the byte array.
	 */
	public void packData(PackData pd)
	{
		// trailing optional fields that still hold their defaults are not sent
		byte fields = 13;
		if (deptId_ == 0)
		{
			fields--;
			if (orgId_ == 0)
			{
				fields--;
				if (top_ == 0)
				{
					fields--;
					if (subType_ == 0)
					{
						fields--;
						if ("".equals(name_))
						{
							fields--;
							if ("".equals(uid_))
							{
								fields--;
								if (groupId_ == 0)
								{
									fields--;
								}
							}
						}
					}
				}
			}
		}

		// The reader relies on this count to know how many fields follow, so it must agree with
		// the nesting below or the reader falls out of step.
		pd.packByte(fields);
		pd.packByte((byte) 2);
		pd.packShort(chatType_);
		pd.packByte((byte) 2);
		pd.packShort(status_);
		pd.packByte((byte) 2);
		pd.packInt(unreadCount_);
		pd.packByte((byte) 2);
		pd.packInt(showCount_);
		pd.packByte((byte) 2);
		pd.packLong(lastMsgId_);
		pd.packByte((byte) 8);
		pd.packBytes(message_);

		// The six leading fields are always written, and this chain adds optional fields in
		// names() order until the count is reached.
		if (fields != 6)
		{
			pd.packByte((byte) 2);
			pd.packLong(groupId_);
			if (fields != 7)
			{
				pd.packByte((byte) 3);
				pd.packString(uid_);
				if (fields != 8)
				{
					pd.packByte((byte) 3);
					pd.packString(name_);
					if (fields != 9)
					{
						pd.packByte((byte) 2);
						pd.packShort(subType_);
						if (fields != 10)
						{
							pd.packByte((byte) 2);
							pd.packShort(top_);
							if (fields != 11)
							{
								pd.packByte((byte) 2);
								pd.packLong(orgId_);
								if (fields != 12)
								{
									pd.packByte((byte) 2);
									pd.packLong(deptId_);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Fills this object from pd. It fails with PackException code 3 when fewer than six fields are
	 * announced and with code 5 when a tag does not match the expected one. Optional fields beyond
	 * the announced count are not touched, so a reused object keeps its earlier values for them
	 * rather than the defaults.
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

		chatType_ = pd.unpackShort();

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		status_ = pd.unpackShort();

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		unreadCount_ = pd.unpackInt();

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		showCount_ = pd.unpackInt();

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		lastMsgId_ = pd.unpackLong();

		if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 8))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		message_ = pd.unpackBytes();

		// Each deeper level runs only if the count covers that field, so a count of 8 reads
		// groupId_ and uid_ and leaves name_ and everything after it alone.
		if (fields >= 7)
		{
			if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			groupId_ = pd.unpackLong();
			if (fields >= 8)
			{
				if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				uid_ = pd.unpackString();
				if (fields >= 9)
				{
					if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}

					name_ = pd.unpackString();
					if (fields >= 10)
					{
						if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
						{
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}

						subType_ = pd.unpackShort();
						if (fields >= 11)
						{
							if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
							{
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}

							top_ = pd.unpackShort();
							if (fields >= 12)
							{
								if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
								{
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								}

								orgId_ = pd.unpackLong();
								if (fields >= 13)
								{
									if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
									{
										throw new PackException(5, "PACK_TYPEMATCH_ERROR");
									}

									deptId_ = pd.unpackLong();
								}
							}
						}
					}
				}
			}
		}

		// skip fields this version does not know
		for (int i = 13; i < fields; i++)
		{
			// Called once for each field past the thirteen known ones, so a count of 15 makes two
			// calls.
			pd.peekField();
		}
	}

}
