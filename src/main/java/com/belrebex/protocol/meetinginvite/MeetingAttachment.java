/*
 * Holds one attachment record (an int source, a long file size and four strings) and converts it
 * to and from a PackData stream. packData writes a field count of 6, then a type tag and a value
 * for each field in a fixed order. size predicts the byte total of that output, and unpackData
 * reads the same order back, checking each tag. names lists the field names in the same wire
 * order, so names and the three pack methods must change together.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class MeetingAttachment implements PackStruct {

	/**
	 * Builds a new list on each call, so callers may modify it; entry i names the i-th field that
	 * packData writes.
	 */
	public static java.util.ArrayList<String> names() 
	{
		java.util.ArrayList<String> ret = new java.util.ArrayList<String>(6);
		ret.add("source");
		ret.add("filesize");
		ret.add("name");
		ret.add("filetype");
		ret.add("smallUrl");
		ret.add("originalUrl");
		return ret;
	}
	
    /**
     * 来源
     *
     */
	public int getSource()
	{
		return source_;
	}
	
	/**
	* 来源
	*/
	public void setSource(int source)
	{
		this.source_ = source;
	}
	
	/**
	 * 文件大小
	 * 
	 */
	public long getFilesize()
	{
		return filesize_;
	}
	
	/**
	* 文件大小
	* 
	*/
	public void setFilesize(long filesize)
	{
		this.filesize_ = filesize;
	}
	
	public String getName()
	{
		return name_;
	}
	
	public void setName(String name)
	{
		this.name_ = name;
	}
	
	public String getFiletype()
	{
		return filetype_;
	}
	
	public void setFiletype(String filetype)
	{
		this.filetype_ = filetype;
	}
	
	public String getSmallUrl()
	{
		return smallUrl_;
	}
	
	public void setSmallUrl(String smallUrl)
	{
		this.smallUrl_ = smallUrl;
	}
	
	public String getOriginalUrl()
	{
		return originalUrl_;
	}
	
	public void setOriginalUrl(String originalUrl)
	{
		this.originalUrl_ = originalUrl;
	}
	
	/**
	 * 返回打包后的二进制流大小
	 *
	 */
	public int size()
	{
		// Starts at 7 for the count byte plus the six one-byte type tags that packData writes
		// before the values; each value's size comes from PackData.getSize.
		int _ret = 7;
		_ret += PackData.getSize(source_);
		_ret += PackData.getSize(filesize_);
		_ret += PackData.getSize(name_);
		_ret += PackData.getSize(filetype_);
		_ret += PackData.getSize(smallUrl_);
		_ret += PackData.getSize(originalUrl_);

		return _ret;
	}
	
	/**
	 * 打包数据
	 *
	 * @param pd 打包缓冲区
	 *
	 */
	public void packData(PackData pd)
	{
		// Nothing is trimmed, so the count is fixed, and unpackData requires at least 6.
		byte size = (byte)6;
		
		pd.packByte(size);
		pd.packByte((byte)2);
		pd.packInt(source_);
		pd.packByte((byte)2);
		pd.packLong(filesize_);
		pd.packByte((byte)3);
		pd.packString(name_);
		pd.packByte((byte)3);
		pd.packString(filetype_);
		pd.packByte((byte)3);
		pd.packString(smallUrl_);
		pd.packByte((byte)3);
		pd.packString(originalUrl_);
	}
	
	/**
	 * 解包数据
	 *
	 * @param pd 解包缓冲区
	 * @throws PackException 解包错误
	 *
	 */
	public void unpackData(PackData pd)
		throws PackException
	{
		byte size = (byte)0;
		
		size = pd.unpackByte();
		// A count below 6 means a required field is missing, so reading stops before any field is
		// touched; a larger count from a newer writer is accepted.
		if (size < (byte)6)
			throw new PackException(3,"PACK_LENGTH_ERROR");
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
		{
			source_ = pd.unpackInt();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
		{
			filesize_ = pd.unpackLong();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
		{
			name_ = pd.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
		{
			filetype_ = pd.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
		{
			smallUrl_ = pd.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
		{
			originalUrl_ = pd.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		// 跳过未知的新增字段
		byte leftfields = (byte)(size - 6);
		// Example: a count of 8 gives 2 extra fields to pass over via peekField; with exactly 6
		// the loop runs zero times.
		for(byte i=(byte)0;i<leftfields;++i)
		{
			pd.peekField();
		}
	}
	
	protected int source_;
	protected long filesize_;
	protected String name_;
	protected String filetype_;
	protected String smallUrl_;
	protected String originalUrl_;
	
};
