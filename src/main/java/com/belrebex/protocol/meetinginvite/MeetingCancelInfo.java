/*
 * Holds who cancelled a meeting, their name, a reason and the cancel time, and packs these to and
 * from PackData with every field optional. Trailing fields still at their defaults (empty strings,
 * cancelTime_ -1) are left off the end. The count byte tells unpackData how many leading fields
 * follow. size and packData repeat the same trimming and must stay in step.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class MeetingCancelInfo implements PackStruct {

	public static java.util.ArrayList<String> names() 
	{
		java.util.ArrayList<String> ret = new java.util.ArrayList<String>(4);
		ret.add("uid");
		ret.add("name");
		ret.add("reason");
		ret.add("cancelTime");
		return ret;
	}
	
	/**
	 * 取消Uid
	 *
	 */
	public String getUid()
	{
		return uid_;
	}
	
	/**
	* 取消Uid
	*
	*/
	public void setUid(String uid)
	{
		this.uid_ = uid;
	}
	
	/**
	 * 名字
	 *
	 */
	public String getName()
	{
		return name_;
	}
	
	/**
	* 名字
	*
	*/
	public void setName(String name)
	{
		this.name_ = name;
	}
	
	/**
	 * 原因
	 *
	 */
	public String getReason()
	{
		return reason_;
	}
	
	/**
	* 原因
	*
	*/
	public void setReason(String reason)
	{
		this.reason_ = reason;
	}
	
	/**
	 * 取消时间
	 *
	 */
	public long getCancelTime()
	{
		return cancelTime_;
	}
	
	/**
	* 取消时间
	*
	*/
	public void setCancelTime(long cancelTime)
	{
		this.cancelTime_ = cancelTime;
	}
	
	/**
	 * 返回打包后的二进制流大小
	 *
	 */
	public int size()
	{
		// Trimming stops at the first non-default field from the end. Example: cancelTime_ -1 with
		// reason_ "late" gives 3. A null string is not equal to "", so a null field counts as set
		// and is not trimmed.
		byte size = (byte)4;
		// 末尾取默认值的字段不打包
		if (cancelTime_ == -1) {
			size--;

			if ("".equals(reason_)) {
				size--;

				if ("".equals(name_)) {
					size--;

					if ("".equals(uid_)) {
						size--;
					}
				}
			}
		}
		// The 1 is for the count byte, which is written even when size reaches 0; each field that
		// is present adds one tag byte.
		int _ret = 1;
		if (size != 0) 
		{
			_ret += 1;
			_ret += PackData.getSize(uid_);
			
			if (size != (byte)1) 
			{
				_ret += 1;
				_ret += PackData.getSize(name_);
				
				if (size != (byte)2) 
				{
					_ret += 1;
					_ret += PackData.getSize(reason_);
					
					if (size != (byte)3) 
					{
						_ret += 1;
						_ret += PackData.getSize(cancelTime_);
						
					}
				}
			}
		}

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
		byte size = (byte)4;
		// 末尾取默认值的字段不打包
		if (cancelTime_ == -1) {
			size--;

			if ("".equals(reason_)) {
				size--;

				if ("".equals(name_)) {
					size--;

					if ("".equals(uid_)) {
						size--;
					}
				}
			}
		}
		
		pd.packByte(size);
		// With all four fields at their defaults, only the count byte 0 is written.
		if (size != (byte)0) 
		{
			pd.packByte((byte)3);
			pd.packString(uid_);
			if (size != (byte)1) 
			{
				pd.packByte((byte)3);
				pd.packString(name_);
				if (size != (byte)2) 
				{
					pd.packByte((byte)3);
					pd.packString(reason_);
					if (size != (byte)3) 
					{
						pd.packByte((byte)2);
						pd.packLong(cancelTime_);
						
					}
				}
			}
		}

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
		// There is no minimum count: 0 is valid and leaves every field untouched.
		if (size >= (byte)1)
		{
			if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
			{
				uid_ = pd.unpackString();
			}
			else
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			if (size >= (byte)2)
			{
				if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
				{
					name_ = pd.unpackString();
				}
				else
				{
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				}
				if (size >= (byte)3)
				{
					if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
					{
						reason_ = pd.unpackString();
					}
					else
					{
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
					}
					if (size >= (byte)4)
					{
						if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
						{
							cancelTime_ = pd.unpackLong();
						}
						else
						{
							throw new PackException(5,"PACK_TYPEMATCH_ERROR");
						}
					}
				}
			}
		}
		// 跳过未知的新增字段
		byte leftfields = (byte)(size - 4);
		// For counts under 4, size - 4 is negative and nothing is skipped.
		for(byte i=(byte)0;i<leftfields;++i)
		{
			pd.peekField();
		}
	}
	
	/**
	 * These initial values are the defaults that the trimming compares against, so a new object
	 * packs to just the count byte.
	 */
	protected String uid_ = "";
	protected String name_ = "";
	protected String reason_ = "";
	protected long cancelTime_ = -1;
	
};
