/*
 * Holds one comment on a meeting (time, id, the commenting member, text and a list of attachments)
 * and packs it to and from PackData. All five fields are always written. The author is packed by
 * MeetingSignMember and each attachment by MeetingAttachment, so this struct's size and layout
 * depend on theirs. size must match packData byte for byte, since it adds up the same tags and
 * nested sizes.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class MeetingComment implements PackStruct {

	public static java.util.ArrayList<String> names() 
	{
		java.util.ArrayList<String> ret = new java.util.ArrayList<String>(5);
		ret.add("commentTime");
		ret.add("commentId");
		ret.add("fromUser");
		ret.add("content");
		ret.add("files");
		return ret;
	}
	
	/**
	 * 评论时间
	 *
	 */
	public long getCommentTime()
	{
		return commentTime_;
	}
	
	/**
	* 评论时间
	*
	*/
	public void setCommentTime(long commentTime)
	{
		this.commentTime_ = commentTime;
	}
	
	/**
	 * 评论id
	 *
	 */
	public long getCommentId()
	{
		return commentId_;
	}
	
	/**
	* 评论id
	*
	*/
	public void setCommentId(long commentId)
	{
		this.commentId_ = commentId;
	}
	
	public MeetingSignMember getFromUser()
	{
		return fromUser_;
	}
	
	public void setFromUser(MeetingSignMember fromUser)
	{
		this.fromUser_ = fromUser;
	}
	
	/**
	 * 评论内容
	 *
	 */
	public String getContent()
	{
		return content_;
	}
	
	/**
	* 评论内容
	*
	*/
	public void setContent(String content)
	{
		this.content_ = content;
	}
	
	/**
	 * 附件
	 *
	 */
	public java.util.ArrayList<MeetingAttachment> getFiles()
	{
		return files_;
	}
	
	/**
	* 附件
	*
	*/
	public void setFiles(java.util.ArrayList<MeetingAttachment> files)
	{
		this.files_ = files;
	}
	
	/**
	 * 返回打包后的二进制流大小
	 *
	 */
	public int size()
	{
		// 7 covers the count byte, the five field tags, and the element-type tag that follows the
		// list tag.
		int _ret = 7;
		_ret += PackData.getSize(commentTime_);
		_ret += PackData.getSize(commentId_);
		// fromUser_ must be non-null here and in packData. It starts as an empty
		// MeetingSignMember, and only setFromUser can make it null.
		_ret += fromUser_.size();
		_ret += PackData.getSize(content_);
		// A null list is sized as one byte, matching the single zero byte that packData writes for
		// it.
		if (files_ == null)
		{
			_ret += 1;
		}
		else
		{
			_ret += PackData.getSize(files_.size());
			for (int i=0;i<files_.size(); ++i)
			{
				_ret += files_.get(i).size();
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
		byte size = (byte)5;
		
		// The count is fixed at 5 because no field is ever trimmed.
		pd.packByte(size);
		pd.packByte((byte)2);
		pd.packLong(commentTime_);
		pd.packByte((byte)2);
		pd.packLong(commentId_);
		pd.packByte((byte)6);
		fromUser_.packData(pd);
		pd.packByte((byte)3);
		pd.packString(content_);
		pd.packByte((byte)4);
		pd.packByte((byte)6);
		if (files_ == null)
		{
			pd.packByte((byte)(0));
		}
		else
		{
			pd.packInt(files_.size());
			for (int i=0;i<files_.size(); ++i)
			{
				(files_.get(i)).packData(pd);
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
		if (size < (byte)5)
			throw new PackException(3,"PACK_LENGTH_ERROR");
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
		{
			commentTime_ = pd.unpackLong();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
		{
			commentId_ = pd.unpackLong();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)6))
		{
			// An existing fromUser_ is reused and filled in place; a new one is created only when
			// it is null.
			if (fromUser_ == null) fromUser_ = new MeetingSignMember();
			fromUser_.unpackData(pd);
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
		{
			content_ = pd.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)4))
		{
			int files_size = pd.unpackInt();
			// Negative counts or counts above 10485760 fail before any allocation.
			if (files_size > 10485760 || files_size < 0)
			   throw new PackException(3,"PACK_LENGTH_ERROR");
			// A zero count leaves files_ as it was, which is null on a new object; a positive
			// count replaces it with a new list.
			if (files_size > 0) 
				files_ = new java.util.ArrayList<MeetingAttachment>(files_size);
			for (int i=0; i< files_size; ++i)
			{
				MeetingAttachment temp_files = new MeetingAttachment();
				temp_files.unpackData(pd);
				files_.add(temp_files);
			}
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		// 跳过未知的新增字段
		byte leftfields = (byte)(size - 5);
		// Only counts above 5 skip fields; a count of exactly 5 runs the loop zero times.
		for(byte i=(byte)0;i<leftfields;++i)
		{
			pd.peekField();
		}
	}
	
	protected long commentTime_;
	protected long commentId_;
	/**
	 * Initialised here so that size and packData work on a new instance without a setter call.
	 */
	protected MeetingSignMember fromUser_ = new MeetingSignMember();
	protected String content_;
	protected java.util.ArrayList<MeetingAttachment> files_;
	
};
