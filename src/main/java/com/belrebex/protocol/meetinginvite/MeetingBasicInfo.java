/*
 * Holds a meeting invite's summary (ids, status, title, a list of MeetingDisplayInfo items,
 * creator, room org, approval id and begin/end times) and serialises it to and from PackData. The
 * first ten fields are always written. The last three are optional and are dropped from the end
 * while they hold their defaults: endTime_ 0, then beginTime_ 0, then meetRoomApproveStatus_ -1.
 * size and packData each compute the same trimmed count on their own, so their trimming must stay
 * identical. unpackData reads the ten required fields plus as many optional ones as the count
 * announces, and each list element is sized, packed and read by its own MeetingDisplayInfo
 * methods.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class MeetingBasicInfo implements PackStruct {

	/**
	 * Returns a new list of the 13 field names in wire order; the last three entries name the
	 * optional trailing fields.
	 */
	public static java.util.ArrayList<String> names() 
	{
		java.util.ArrayList<String> ret = new java.util.ArrayList<String>(13);
		ret.add("meetingInviteId");
		ret.add("orgId");
		ret.add("status");
		ret.add("title");
		ret.add("items");
		ret.add("createTime");
		ret.add("creatorUid");
		ret.add("creatorName");
		ret.add("roomOrgId");
		ret.add("approveId");
		ret.add("meetRoomApproveStatus");
		ret.add("beginTime");
		ret.add("endTime");
		return ret;
	}
	
	/**
	 * 会议邀请Id
	 *
	 */
	public long getMeetingInviteId()
	{
		return meetingInviteId_;
	}
	
	/**
	* 会议邀请Id
	*
	*/
	public void setMeetingInviteId(long meetingInviteId)
	{
		this.meetingInviteId_ = meetingInviteId;
	}
	
	/**
	 * 会议邀请的组织Id
	 *
	 */
	public long getOrgId()
	{
		return orgId_;
	}
	
	/**
	* 会议邀请的组织Id
	*
	*/
	public void setOrgId(long orgId)
	{
		this.orgId_ = orgId;
	}
	
	/**
	 * 会议邀请的状态
	 *
	 */
	public int getStatus()
	{
		return status_;
	}
	
	/**
	* 会议邀请的状态
	*
	*/
	public void setStatus(int status)
	{
		this.status_ = status;
	}
	
	/**
	 * 会议邀请内容标题
	 *
	 */
	public String getTitle()
	{
		return title_;
	}
	
	/**
	* 会议邀请内容标题
	*
	*/
	public void setTitle(String title)
	{
		this.title_ = title;
	}
	
	public java.util.ArrayList<MeetingDisplayInfo> getItems()
	{
		return items_;
	}
	
	public void setItems(java.util.ArrayList<MeetingDisplayInfo> items)
	{
		this.items_ = items;
	}
	
	/**
	 * 创建时间
	 *
	 */
	public long getCreateTime()
	{
		return createTime_;
	}
	
	/**
	* 创建时间
	*
	*/
	public void setCreateTime(long createTime)
	{
		this.createTime_ = createTime;
	}
	
	/**
	 * 创建者uid
	 *
	 */
	public String getCreatorUid()
	{
		return creatorUid_;
	}
	
	/**
	* 创建者uid
	*
	*/
	public void setCreatorUid(String creatorUid)
	{
		this.creatorUid_ = creatorUid;
	}
	
	/**
	 * 创建者姓名
	 *
	 */
	public String getCreatorName()
	{
		return creatorName_;
	}
	
	/**
	* 创建者姓名
	*
	*/
	public void setCreatorName(String creatorName)
	{
		this.creatorName_ = creatorName;
	}
	
	/**
	 * 会议室所属组织id
	 *
	 */
	public long getRoomOrgId()
	{
		return roomOrgId_;
	}
	
	/**
	* 会议室所属组织id
	*
	*/
	public void setRoomOrgId(long roomOrgId)
	{
		this.roomOrgId_ = roomOrgId;
	}
	
	/**
	 * 审批id
	 *
	 */
	public String getApproveId()
	{
		return approveId_;
	}
	
	/**
	* 审批id
	*
	*/
	public void setApproveId(String approveId)
	{
		this.approveId_ = approveId;
	}
	
	/**
	 * 会议室审批状态
	 *
	 */
	public int getMeetRoomApproveStatus()
	{
		return meetRoomApproveStatus_;
	}
	
	/**
	* 会议室审批状态
	*
	*/
	public void setMeetRoomApproveStatus(int meetRoomApproveStatus)
	{
		this.meetRoomApproveStatus_ = meetRoomApproveStatus;
	}
	
	/**
	 * 开始时间
	 *
	 */
	public long getBeginTime()
	{
		return beginTime_;
	}
	
	/**
	* 开始时间
	*
	*/
	public void setBeginTime(long beginTime)
	{
		this.beginTime_ = beginTime;
	}
	
	/**
	 * 结束时间
	 *
	 */
	public long getEndTime()
	{
		return endTime_;
	}
	
	/**
	* 结束时间
	*
	*/
	public void setEndTime(long endTime)
	{
		this.endTime_ = endTime;
	}
	
	/**
	 * 返回打包后的二进制流大小
	 *
	 */
	public int size()
	{
		// Only trailing defaults are trimmed, because each check is nested in the previous one.
		// Example: endTime_ 0, beginTime_ 0 and status 3 give 11, so the approval status is sized
		// but neither time is; endTime_ 5 keeps all 13 even when beginTime_ is 0.
		byte size = (byte)13;
		// 末尾取默认值的可选字段不打包
		if (endTime_ == 0) {
			size--;

			if (beginTime_ == 0) {
				size--;

				if (meetRoomApproveStatus_ == -1) {
					size--;
				}
			}
		}
		// 12 covers the count byte, the tags of the ten required fields, and the extra
		// element-type tag that packData writes after the list tag.
		int _ret = 12;
		_ret += PackData.getSize(meetingInviteId_);
		_ret += PackData.getSize(orgId_);
		_ret += PackData.getSize(status_);
		_ret += PackData.getSize(title_);
		// A null list is written as a single zero byte, hence the 1; otherwise this adds the size
		// of the count plus each element's own size.
		if (items_ == null)
		{
			_ret += 1;
		}
		else
		{
			_ret += PackData.getSize(items_.size());
			for (int i=0;i<items_.size(); ++i)
			{
				_ret += items_.get(i).size();
			}
		}
		_ret += PackData.getSize(createTime_);
		_ret += PackData.getSize(creatorUid_);
		_ret += PackData.getSize(creatorName_);
		_ret += PackData.getSize(roomOrgId_);
		_ret += PackData.getSize(approveId_);

			// Each optional field that is present adds one tag byte plus its value size: 10 means
			// none, 11 adds only the approval status, and 12 adds beginTime_ too.
			if (size != 10) {
				_ret++;
				_ret += PackData.getSize(meetRoomApproveStatus_);

				if (size != 11) {
					_ret++;
					_ret += PackData.getSize(beginTime_);

					if (size != 12) {
						_ret++;
						_ret += PackData.getSize(endTime_);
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
		// This must match the trimming in size(), otherwise size() would disagree with the bytes
		// actually written.
		byte size = (byte)13;
		// 末尾取默认值的可选字段不打包
		if (endTime_ == 0) {
			size--;

			if (beginTime_ == 0) {
				size--;

				if (meetRoomApproveStatus_ == -1) {
					size--;
				}
			}
		}
		
		pd.packByte(size);
		pd.packByte((byte)2);
		pd.packLong(meetingInviteId_);
		pd.packByte((byte)2);
		pd.packLong(orgId_);
		pd.packByte((byte)2);
		pd.packInt(status_);
		pd.packByte((byte)3);
		pd.packString(title_);
		// A list field carries two tag bytes, its own and its elements' type, before the element
		// count.
		pd.packByte((byte)4);
		pd.packByte((byte)6);
		// A null list is written as a zero count byte; on reading, a zero count leaves items_
		// unallocated.
		if (items_ == null)
		{
			pd.packByte((byte)(0));
		}
		else
		{
			pd.packInt(items_.size());
			for (int i=0;i<items_.size(); ++i)
			{
				(items_.get(i)).packData(pd);
			}
		}
		pd.packByte((byte)2);
		pd.packLong(createTime_);
		pd.packByte((byte)3);
		pd.packString(creatorUid_);
		pd.packByte((byte)3);
		pd.packString(creatorName_);
		pd.packByte((byte)2);
		pd.packLong(roomOrgId_);
		pd.packByte((byte)3);
		pd.packString(approveId_);
			// Nested like size(): a later optional field is written only when every earlier one
			// is, so the reader can rely on position alone.
			if (size != 10) {
				pd.packByte((byte)2);
				pd.packInt(meetRoomApproveStatus_);

				if (size != 11) {
					pd.packByte((byte)2);
					pd.packLong(beginTime_);

					if (size != 12) {
						pd.packByte((byte)2);
						pd.packLong(endTime_);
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
		// Ten is the number of required fields; counts from 10 to 12 come from a writer that
		// trimmed optional trailing fields.
		if (size < (byte)10)
			throw new PackException(3,"PACK_LENGTH_ERROR");
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
		{
			meetingInviteId_ = pd.unpackLong();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
		{
			orgId_ = pd.unpackLong();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
		{
			status_ = pd.unpackInt();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
		{
			title_ = pd.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)4))
		{
			int items_size = pd.unpackInt();
			// Rejects negative counts and counts above 10485760 before the list is allocated with
			// that capacity.
			if (items_size > 10485760 || items_size < 0)
			   throw new PackException(3,"PACK_LENGTH_ERROR");
			// With a count of 0 no list is created, so items_ keeps its prior value, which is null
			// on a new object.
			if (items_size > 0) 
				items_ = new java.util.ArrayList<MeetingDisplayInfo>(items_size);
			for (int i=0; i< items_size; ++i)
			{
				MeetingDisplayInfo temp_items = new MeetingDisplayInfo();
				temp_items.unpackData(pd);
				items_.add(temp_items);
			}
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
		{
			createTime_ = pd.unpackLong();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
		{
			creatorUid_ = pd.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
		{
			creatorName_ = pd.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
		{
			roomOrgId_ = pd.unpackLong();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
		if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)3))
		{
			approveId_ = pd.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		
	    // Optional fields that are absent from the stream are not assigned, so they keep whatever
	    // the object held, which is the field defaults on a new instance.
	    if (size >= 11)
	    {
			if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
			{
				meetRoomApproveStatus_ = pd.unpackInt();
			}
			else
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

	    if (size >= 12)
	    {
			if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
			{
				beginTime_ = pd.unpackLong();
			}
			else
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}

	    if (size >= 13)
	    {
			if (PackData.matchType(pd.unpackFieldType().baseType_,(byte)2))
			{
				endTime_ = pd.unpackLong();
			}
			else
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
	    }
	    }
	    }
		// 跳过未知的新增字段
		byte leftfields = (byte)(size - 13);
		// Counts beyond 13 are stepped over. For counts from 10 to 12 the difference is negative,
		// so the loop does nothing.
		for(byte i=(byte)0;i<leftfields;++i)
		{
			pd.peekField();
		}
	}
	
	protected long meetingInviteId_ = 0;
	protected long orgId_ = 0;
	protected int status_ = 0;
	protected String title_;
	protected java.util.ArrayList<MeetingDisplayInfo> items_;
	protected long createTime_ = 0;
	protected String creatorUid_;
	protected String creatorName_;
	protected long roomOrgId_ = 0;
	protected String approveId_;
	/**
	 * These three initial values are the defaults that size() and packData() compare against, so a
	 * freshly built object packs only 10 fields.
	 */
	protected int meetRoomApproveStatus_ = -1;
	protected long beginTime_ = 0;
	protected long endTime_ = 0;
	
};
