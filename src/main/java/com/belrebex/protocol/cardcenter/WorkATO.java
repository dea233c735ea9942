/*
 * WorkATO carries a list of cards, a version number, a list of shortcuts, a list of app id strings
 * and two int flags, and moves them through a PackData buffer in one fixed field order. packData()
 * first writes a count byte that covers every field up to the last one not at its default, then
 * writes only those fields. size() repeats the same steps and adds up their lengths. unpackData()
 * reads the count byte, then reads that many fields in the same order and checks each one's type.
 * names() lists the fields in that same order.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.homepage.ShortCutVo;

import java.util.ArrayList;

public class WorkATO implements PackStruct
{
	/**
	 * A null list is written as a single zero byte in place of the count. When reading, a count of
	 * zero leaves this field as it was, so a freshly built object keeps null.
	 */
	protected ArrayList<CardATO> cards_;
	protected long version_;
	protected ArrayList<ShortCutVo> allShortcuts_;
	protected ArrayList<String> tagNewAppIds_;
	protected int showFlag_;
	protected int isAdminUpdate_;
	
	public WorkATO ()
	{
		version_ = 0L;
		showFlag_ = 0;
		isAdminUpdate_ = 0;
	}

	/**
	 * The position of each name matches the mask value that first includes that field: "cards" is
	 * 1 and "isAdminUpdate" is 6.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fields = new ArrayList<String>(6);
		fields.add("cards");
		fields.add("version");
		fields.add("allShortcuts");
		fields.add("tagNewAppIds");
		fields.add("showFlag");
		fields.add("isAdminUpdate");

		return fields;
	}
	public ArrayList<CardATO> getCards()
	{
		return cards_;
	}
	public void setCards(ArrayList<CardATO> cards_)
	{
		this.cards_ = cards_;
	}
	public long getVersion()
	{
		return version_;
	}
	public void setVersion(long version_)
	{
		this.version_ = version_;
	}
	public ArrayList<ShortCutVo> getAllShortcuts()
	{
		return allShortcuts_;
	}
	public void setAllShortcuts(ArrayList<ShortCutVo> allShortcuts_)
	{
		this.allShortcuts_ = allShortcuts_;
	}
	public ArrayList<String> getTagNewAppIds()
	{
		return tagNewAppIds_;
	}
	public void setTagNewAppIds(ArrayList<String> tagNewAppIds_)
	{
		this.tagNewAppIds_ = tagNewAppIds_;
	}
	public int getShowFlag()
	{
		return showFlag_;
	}
	public void setShowFlag(int showFlag_)
	{
		this.showFlag_ = showFlag_;
	}
	public int getIsAdminUpdate()
	{
		return isAdminUpdate_;
	}
	public void setIsAdminUpdate(int isAdminUpdate_)
	{
		this.isAdminUpdate_ = isAdminUpdate_;
	}

	public int size()
	{
		byte mask = (byte)0x00;
		int len = 0;
		// mask is the number of fields written; trailing default fields are omitted
		do
		{
			// The checks run from the last field back to the first and stop at the first
			// non-default one. For example, with only version_ set, the mask falls from 6 to 2 and
			// then the loop breaks.
			mask = (byte)6;
			if (isAdminUpdate_ == 0)
			{
				mask --;
			}
			else
			{
				break;
			}
			if (showFlag_ == 0)
			{
				mask --;
			}
			else
			{
				break;
			}
			if (tagNewAppIds_ == null)
			{
				mask --;
			}
			else
			{
				break;
			}
			if (allShortcuts_ == null)
			{
				mask --;
			}
			else
			{
				break;
			}
			if (version_ == 0L)
			{
				mask --;
			}
			else
			{
				break;
			}
			if (cards_ == null)
			{
				mask --;
			}
			else
			{
				break;
			}
		} while (false);
		// This is the mask byte itself, so a mask of 0 makes the whole object one byte long.
		len ++;
		if (mask == 0)
		{
			return len;
		}
		do
		{
			int i = 0;
			// These are the two tag bytes that packData writes before the cards list.
			len += 2;
			if (cards_ == null)
			{
				// A null list costs one byte, the zero written in place of a count.
				len += 1;
			}
			else
			{
				len += PackData.getSize(cards_.size());
				for (i =0; i < cards_.size(); i ++)
				{
					len += cards_.get(i).size();
				}
			}
			// Each break here matches a break in packData, so fields past the mask add nothing.
			if ((mask) == 1)
			{
				break;
			}
			// One tag byte comes before each numeric field, followed by its packed value.
			len += 1;
			len += PackData.getSize(version_);
			if ((mask) == 2)
			{
				break;
			}
			len += 2;
			if (allShortcuts_ == null)
			{
				len += 1;
			}
			else
			{
				len += PackData.getSize(allShortcuts_.size());
				for (i =0; i < allShortcuts_.size(); i ++)
				{
					len += allShortcuts_.get(i).size();
				}
			}
			if ((mask) == 3)
			{
				break;
			}
			// The tag pair before the string list is two bytes, and each string adds its own
			// packed size.
			len += 2;
			if (tagNewAppIds_ == null)
			{
				len += 1;
			}
			else
			{
				len += PackData.getSize(tagNewAppIds_.size());
				for (i =0; i < tagNewAppIds_.size(); i ++)
				{
					len += PackData.getSize(tagNewAppIds_.get(i));
				}
			}
			if ((mask) == 4)
			{
				break;
			}
			len += 1;
			len += PackData.getSize(showFlag_);
			if ((mask) == 5)
			{
				break;
			}
			len += 1;
			len += PackData.getSize(isAdminUpdate_);
		} while (false);
		return len;
	}
	public void packData(PackData packData)
	{
		byte mask = (byte)0x00;
		do
		{
			// This mask must be found exactly as in size(). If the two differ, size() will not
			// match what this method writes.
			mask = (byte)6;
			if (isAdminUpdate_ == 0)
			{
				mask --;
			}
			else
			{
				break;
			}
			if (showFlag_ == 0)
			{
				mask --;
			}
			else
			{
				break;
			}
			if (tagNewAppIds_ == null)
			{
				mask --;
			}
			else
			{
				break;
			}
			if (allShortcuts_ == null)
			{
				mask --;
			}
			else
			{
				break;
			}
			if (version_ == 0L)
			{
				mask --;
			}
			else
			{
				break;
			}
			if (cards_ == null)
			{
				mask --;
			}
			else
			{
				break;
			}
		} while (false);
		packData.packByte(mask);
		if (mask == 0)
		{
			return;
		}
		do
		{
			int i = 0;
			// The byte pair 4, 6 comes before each list of structs, 4, 3 comes before the string
			// list, and a single 2 comes before each number. unpackData checks the first byte of
			// each against these values.
			packData.packByte((byte) 4);
			packData.packByte((byte) 6);
			if (cards_ == null)
			{
				// A null list is written as a single zero byte where the count would go.
				packData.packByte((byte) 0);
			}
			else
			{
				packData.packInt(cards_.size());
				for (i =0; i < cards_.size(); i ++)
				{
					cards_.get(i).packData(packData);
				}
			}
			if ((mask) == 1)
			{
				break;
			}
			packData.packByte((byte) 2);
			packData.packLong(version_);
			if ((mask) == 2)
			{
				break;
			}
			packData.packByte((byte) 4);
			packData.packByte((byte) 6);
			if (allShortcuts_ == null)
			{
				packData.packByte((byte) 0);
			}
			else
			{
				packData.packInt(allShortcuts_.size());
				for (i =0; i < allShortcuts_.size(); i ++)
				{
					allShortcuts_.get(i).packData(packData);
				}
			}
			if ((mask) == 3)
			{
				break;
			}
			packData.packByte((byte) 4);
			packData.packByte((byte) 3);
			if (tagNewAppIds_ == null)
			{
				packData.packByte((byte) 0);
			}
			else
			{
				packData.packInt(tagNewAppIds_.size());
				for (i =0; i < tagNewAppIds_.size(); i ++)
				{
					packData.packString(tagNewAppIds_.get(i));
				}
			}
			if ((mask) == 4)
			{
				break;
			}
			packData.packByte((byte) 2);
			packData.packInt(showFlag_);
			if ((mask) == 5)
			{
				break;
			}
			packData.packByte((byte) 2);
			packData.packInt(isAdminUpdate_);
		} while (false);
	}
	public void unpackData(PackData packData) throws PackException
	{
		byte mask = (byte)0x00;
		// Fields past the mask are not read and keep their current values.
		mask = packData.unpackByte();
		do
		{
			int i = 0;
			// The cap is 10 * 1024 * 1024 = 10485760 entries. A negative count or a larger one
			// throws before any list is allocated.
			final int MAX_LENGTH = 10 * 1024 * 1024;
			if (mask < 1)
			{
				break;
			}
			// A field whose base type is not a list here throws a type-match error instead of
			// being read.
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
			{		
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int len = packData.unpackInt();
			if (len > MAX_LENGTH || len < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// A new list is allocated only for a positive count, so it replaces any list held
			// before rather than adding to it.
			if (len > 0)
			{
				cards_ = new ArrayList<CardATO> (len);
			}
			for (i =0; i < len; i ++)
			{
				CardATO member = new CardATO();
				member.unpackData(packData);
				cards_.add(member);
			}
			if (mask < 2)
			{
				break;
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
			{		
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			version_ = packData.unpackLong();
			if (mask < 3)
			{
				break;
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
			{		
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			len = packData.unpackInt();
			if (len > MAX_LENGTH || len < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len > 0)
			{
				allShortcuts_ = new ArrayList<ShortCutVo> (len);
			}
			for (i =0; i < len; i ++)
			{
				ShortCutVo member = new ShortCutVo();
				member.unpackData(packData);
				allShortcuts_.add(member);
			}
			if (mask < 4)
			{
				break;
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
			{		
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			len = packData.unpackInt();
			if (len > MAX_LENGTH || len < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (len > 0)
			{
				tagNewAppIds_ = new ArrayList<String> (len);
			}
			for (i =0; i < len; i ++)
			{
				String member = packData.unpackString();
				tagNewAppIds_.add(member);
			}
			if (mask < 5)
			{
				break;
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
			{		
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			showFlag_ = packData.unpackInt();
			if (mask < 6)
			{
				break;
			}
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2))
			{		
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isAdminUpdate_ = packData.unpackInt();
		} while (false);
		// A mask above 6 means the stream holds more fields than this class reads. peekField is
		// called once for each extra field, so a mask of 8 makes two calls.
		for (; mask>6; -- mask)
		{
			packData.peekField();
		}
	}
}
