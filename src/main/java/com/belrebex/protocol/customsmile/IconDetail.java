/*
 * Holds one icon record (gif flag, width, high, id and url) and serialises it as a PackStruct.
 * packData writes a field count of 5 followed by a type tag and value for each field, and size()
 * predicts that length so callers can allocate an exact buffer. unpackData reads the same sequence
 * back and checks each tag, so these three, and names(), must stay in step.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class IconDetail  implements PackStruct
{
	
	/**
	 * Field names in the order packData writes them, returned as a new list on each call.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> container = new ArrayList<String>(5);
		container.add("isGif");
		container.add("width");
		container.add("high");
		container.add("iconId");
		container.add("url");
		return container;
	}

	protected boolean isGif_;
	protected int width_;
	protected int high_;
	protected long iconId_;
	protected String url_;

	public  IconDetail()
	{
	}

	public boolean getIsGif()
	{
		return isGif_;
	}

	public void setIsGif(boolean value)
	{
		isGif_ = value;
	}

	public int getWidth()
	{
		return width_;
	}

	public void setWidth(int value)
	{
		width_ = value;
	}

	public int getHigh()
	{
		return high_;
	}

	public void setHigh(int value)
	{
		high_ = value;
	}

	public long getIconId()
	{
		return iconId_;
	}

	public void setIconId(long value)
	{
		iconId_ = value;
	}

	public String getUrl()
	{
		return url_;
	}

	public void setUrl(String value)
	{
		url_ = value;
	}

	public int size()
	{
		// The 7 is the fixed part: the count byte, five type tags, and the one byte left over for
		// the boolean; the getSize terms add the variable-width fields.
		int __size_ = 7;
		__size_ += PackData.getSize(width_);
		__size_ += PackData.getSize(high_);
		__size_ += PackData.getSize(iconId_);
		__size_ += PackData.getSize(url_);
		return __size_;
	}

	public void packData(PackData __pd_)
	{
		// The type tags match what unpackData checks: 1 before the boolean, 2 before both ints and
		// the long, and 3 before the string.
		__pd_.packByte((byte)5);
		__pd_.packByte((byte)1);
		__pd_.packBool(isGif_);
		__pd_.packByte((byte)2);
		__pd_.packInt(width_);
		__pd_.packByte((byte)2);
		__pd_.packInt(high_);
		__pd_.packByte((byte)2);
		__pd_.packLong(iconId_);
		__pd_.packByte((byte)3);
		__pd_.packString(url_);
	}

	public void unpackData(PackData __pd_) throws PackException
	{
		// flen_ is the sender's field count; fewer than 5 cannot fill this struct.
		int flen_ = __pd_.unpackByte();
		if (flen_ < 5) 
		throw new PackException(3, "PACK_LENGTH_ERROR");
		// Reads must follow packData's order exactly; a tag mismatch throws before that value is
		// consumed, and fields already read keep their new values.
		if ( !PackData.matchType(__pd_.unpackFieldType().baseType_,(byte)1)) { 
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isGif_=__pd_.unpackBool();
		if ( !PackData.matchType(__pd_.unpackFieldType().baseType_,(byte)2)) { 
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		width_=__pd_.unpackInt();
		if ( !PackData.matchType(__pd_.unpackFieldType().baseType_,(byte)2)) { 
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		high_=__pd_.unpackInt();
		if ( !PackData.matchType(__pd_.unpackFieldType().baseType_,(byte)2)) { 
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		iconId_=__pd_.unpackLong();
		if ( !PackData.matchType(__pd_.unpackFieldType().baseType_,(byte)3)) { 
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		url_=__pd_.unpackString();
		// skip fields added by newer protocol versions
		for (int i_ = 5; i_ < flen_; ++i_) {
			__pd_.peekField();
		}
	}

}
