/*
 * Holds three strings, uid, name and reply, and packs them into the PackData stream; RedPacketInfo
 * uses it as its nested fromUser struct. Like RedPacketLocation, it writes only the leading fields
 * up to the last non-empty one. size computes that same length, and unpackData accepts any count.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RedPacketUserInfo implements PackStruct 
{
	/**
	 * Empty-string defaults mark a field as absent for the trailing-field rule; a null value does
	 * not equal "", so it is counted as present.
	 */
	protected String uid_ = "";
	protected String name_ = "";
	protected String reply_ = "";

	public RedPacketUserInfo() 
	{
	}

	public static ArrayList<String> names() 
	{
		ArrayList<String> temp = new ArrayList<String>(3);
		temp.add("uid");
		temp.add("name");
		temp.add("reply");
		return temp;
	}

	public String getUid() 
	{
		return uid_;
	}

	public void setUid(String uid) 
	{
		uid_ = uid;
	}

	public String getName() 
	{
		return name_;
	}

	public void setName(String name) 
	{
		name_ = name;
	}

	public String getReply() 
	{
		return reply_;
	}

	public void setReply(String reply) 
	{
		reply_ = reply;
	}

	/**
	 * One count byte, plus a type byte and the string size for each field within the count; three
	 * empty strings give a size of one byte.
	 */
	public int size() 
	{
		
		// For example, reply "" and name "Bob" stop the count at 2, so uid is written even if
		// empty, followed by name.
		byte fieldCount = (byte)3;
		if ("".equals(reply_)) 
		{
			fieldCount = (byte)2;
			if ("".equals(name_)) 
			{
				fieldCount=(byte) (fieldCount-1);
				if ("".equals(uid_)) 
				{
					fieldCount=(byte) (fieldCount-1);
				}
			}
		}
		
		
		int _u_k_length_ = 0;
		_u_k_length_ += 1;
		if (fieldCount!=0) 
		{
			_u_k_length_ += 1;
			_u_k_length_ += PackData.getSize(uid_);
			if (fieldCount!=1) 
			{
				_u_k_length_ += 1;
				_u_k_length_ += PackData.getSize(name_);
				if (fieldCount!=2) 
				{
					_u_k_length_ += 1;
					_u_k_length_ += PackData.getSize(reply_);
				}
			}
		}
		return _u_k_length_;
	}

	public void packData(PackData _pak_) 
	{
		
		// Same count rule as size; the two must change together.
		byte fieldCount = (byte)3;
		if ("".equals(reply_)) 
		{
			fieldCount = (byte)2;
			if ("".equals(name_)) 
			{
				fieldCount=(byte) (fieldCount-1);
				if ("".equals(uid_)) 
				{
					fieldCount=(byte) (fieldCount-1);
				}
			}
		}
		byte _u_field_count_ = (byte)fieldCount;
		_pak_.packByte(_u_field_count_); //封装字段总数
		
		if (fieldCount!=0) 
		{
			_pak_.packByte((byte)3); //封装字段"uid"的类型
			_pak_.packString(uid_); //封装字段"uid"的内容
			
			if (fieldCount!=1) 
			{
				_pak_.packByte((byte)3); //封装字段"name"的类型
				_pak_.packString(name_); //封装字段"name"的内容
				
				if (fieldCount!=2) 
				{
					_pak_.packByte((byte)3); //封装字段"reply"的类型
					_pak_.packString(reply_); //封装字段"reply"的内容
					
				}
			}
		}
	}

	/**
	 * Reads up to three strings, checking type code 3 for each, and leaves fields that were not
	 * sent unchanged. Any fields beyond the third are skipped with peekField.
	 */
	public void unpackData(PackData _pak_) throws PackException 
	{
		byte _u_field_count_ = 0;
		_u_field_count_ = _pak_.unpackByte(); //解包字段总数
		if (_u_field_count_>=1) 
		{
			if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)3)) //解包字段"uid"的类型
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			uid_ = _pak_.unpackString(); //解包字段"uid"的内容
			
			if (_u_field_count_>=2) 
			{
				if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)3)) //解包字段"name"的类型
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				name_ = _pak_.unpackString(); //解包字段"name"的内容
				
				if (_u_field_count_>=3) 
				{
					if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)3)) //解包字段"reply"的类型
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					reply_ = _pak_.unpackString(); //解包字段"reply"的内容
					
				}
			}
		}
		for (int i = 3;i < _u_field_count_; i++) 
		{
			_pak_.peekField(); //跳过多余的字段
		}
	}

}
