/*
 * Holds one topic-collection record and converts it to and from the PackData wire format through
 * the PackStruct methods size, packData and unpackData. The encoding starts with a field-count
 * byte, then each field follows as a type byte and its value, in the order names() lists them. The
 * two trailing ints are optional on the wire: collectStatus is dropped when it is zero, and
 * doneDeptNum is also dropped when both are zero. size() applies the same trimming rule, so its
 * count matches what packData writes. unpackData accepts eight or more fields and hands any field
 * past the tenth to peekField.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 议题征集基本信息
 */
public class TopicCollectMgrBasicInfo implements PackStruct
{
	/**
	 * 议题征集id
	 */
	protected long topicCollectId_ = 0L;
	public long getTopicCollectId(){
		return topicCollectId_;
	}
	public void setTopicCollectId(long value){
		topicCollectId_ = value;
	}

	/**
	 * 议题征集创建时间
	 */
	protected long createTime_ = 0L;
	public long getCreateTime(){
		return createTime_;
	}
	public void setCreateTime(long value){
		createTime_ = value;
	}

	/**
	 * 议题征集创建人
	 */
	protected MeetingTopicCommonUser creator_ = new MeetingTopicCommonUser();
	public MeetingTopicCommonUser getCreator(){
		return creator_;
	}
	public void setCreator(MeetingTopicCommonUser value){
		creator_ = value;
	}

	/**
	 * 会议主题
	 */
	protected String meetingTitle_;
	public String getMeetingTitle(){
		return meetingTitle_;
	}
	public void setMeetingTitle(String value){
		meetingTitle_ = value;
	}

	/**
	 * 会议时间
	 */
	protected long meetingTime_ = 0L;
	public long getMeetingTime(){
		return meetingTime_;
	}
	public void setMeetingTime(long value){
		meetingTime_ = value;
	}

	/**
	 * 召集人
	 */
	protected MeetingTopicCommonUser convener_ = new MeetingTopicCommonUser();
	public MeetingTopicCommonUser getConvener(){
		return convener_;
	}
	public void setConvener(MeetingTopicCommonUser value){
		convener_ = value;
	}

	/**
	 * 征集部门列表
	 */
	protected ArrayList<MeetingTopicCommonDept> collectDepts_;
	/**
	 * May stay null: packData writes a null list the same way as a list with no entries, and
	 * unpackData only assigns this field when the received count is above zero, so a zero count
	 * leaves the previous value in place.
	 */
	public ArrayList<MeetingTopicCommonDept> getCollectDepts(){
		return collectDepts_;
	}
	public void setCollectDepts(ArrayList<MeetingTopicCommonDept> value){
		collectDepts_ = value;
	}

	/**
	 * 未提交议题所在部门信息
	 */
	protected ArrayList<TopicCollectDept> undoneDepts_;
	public ArrayList<TopicCollectDept> getUndoneDepts(){
		return undoneDepts_;
	}
	public void setUndoneDepts(ArrayList<TopicCollectDept> value){
		undoneDepts_ = value;
	}

	/**
	 * 完成征集的部门个数
	 */
	protected int doneDeptNum_ = 0;
	public int getDoneDeptNum(){
		return doneDeptNum_;
	}
	public void setDoneDeptNum(int value){
		doneDeptNum_ = value;
	}

	/**
	 * 征集状态
	 */
	protected int collectStatus_ = 0;
	public int getCollectStatus(){
		return collectStatus_;
	}
	public void setCollectStatus(int value){
		collectStatus_ = value;
	}


	public TopicCollectMgrBasicInfo(){}

	/**
	 * Lists the field names in the same order in which packData writes the fields.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fields = new ArrayList<String>(10);
		fields.add("topicCollectId");
		fields.add("createTime");
		fields.add("creator");
		fields.add("meetingTitle");
		fields.add("meetingTime");
		fields.add("convener");
		fields.add("collectDepts");
		fields.add("undoneDepts");
		fields.add("doneDeptNum");
		fields.add("collectStatus");
		return fields;
    }

    @Override
	public int size()
	{
		// Uses the same trimming rule as packData. For example, collectStatus 0 and doneDeptNum 3
		// give 9 fields, both zero give 8, and any nonzero collectStatus gives 10 even when
		// doneDeptNum is 0.
		byte __fieldCount__ = 10;
		while (true)
		{
			if (collectStatus_ == 0)
			{
				__fieldCount__ = 9;

				if (doneDeptNum_ == 0)
				{
					__fieldCount__--;
				}
			}

			// The initial 1 covers the field-count byte. Each later ++ adds the type byte that
			// packData writes in front of a field's value.
			int __size__ = 1;

			__size__++;
			__size__ += PackData.getSize(topicCollectId_);

			__size__++;
			__size__ += PackData.getSize(createTime_);

			__size__++;
			__size__ += creator_.size();

			__size__++;
			__size__ += PackData.getSize(meetingTitle_);

			__size__++;
			__size__ += PackData.getSize(meetingTime_);

			__size__++;
			__size__ += convener_.size();

			// list type byte and element type byte
			__size__ += 2;
			// A null list costs exactly one byte, matching the single zero byte that packData
			// writes in place of the element count.
			if (collectDepts_ == null)
			{
				__size__++;
			}
			else
			{
				// A non-null list costs the encoded size of its count plus each element's own
				// size(), so an empty list still pays for its count.
				__size__ += PackData.getSize(collectDepts_.size());
				for (int i = 0; i < collectDepts_.size(); i++)
				{
					__size__ += collectDepts_.get(i).size();
				}
			}

			__size__ += 2;
			if (undoneDepts_ == null)
			{
				__size__++;
			}
			else
			{
				__size__ += PackData.getSize(undoneDepts_.size());
				for (int i = 0; i < undoneDepts_.size(); i++)
				{
					__size__ += undoneDepts_.get(i).size();
				}
			}

			// These early returns stop at the same points where packData stops writing.
			if (__fieldCount__ == 8)
			{
				return __size__;
			}

			__size__++;
			__size__ += PackData.getSize(doneDeptNum_);

			if (__fieldCount__ == 9)
			{
				return __size__;
			}

			__size__++;
			__size__ += PackData.getSize(collectStatus_);

			return __size__;
		}

	}

    @Override
    public void packData(PackData __data__)
	{
		while (true)
		{
			byte __fieldCount__ = 10;

			if (collectStatus_ == 0)
			{
				__fieldCount__ = 9;

				if (doneDeptNum_ == 0)
				{
					__fieldCount__--;
				}
			}

			// The count goes first so that the reader knows how many of the optional trailing
			// fields follow.
			__data__.packByte(__fieldCount__);

			__data__.packByte((byte)2);
			__data__.packLong(topicCollectId_);

			__data__.packByte((byte)2);
			__data__.packLong(createTime_);

			__data__.packByte((byte)6);
			creator_.packData(__data__);

			__data__.packByte((byte)3);
			__data__.packString(meetingTitle_);

			__data__.packByte((byte)2);
			__data__.packLong(meetingTime_);

			__data__.packByte((byte)6);
			convener_.packData(__data__);

			// Type code 4 marks a list, and the next byte, 6, is the element type: a struct for
			// each entry.
			__data__.packByte((byte)4);

			__data__.packByte((byte)6);
			if (collectDepts_ == null)
			{
				// A null list is encoded as one zero byte where the element count would go; size()
				// reserves exactly one byte for this case.
				__data__.packByte((byte)0);
			}
			else
			{
				__data__.packInt(collectDepts_.size());
				for (int i = 0; i < collectDepts_.size(); i++)
				{
					collectDepts_.get(i).packData(__data__);
				}
			}

			__data__.packByte((byte)4);

			__data__.packByte((byte)6);
			if (undoneDepts_ == null)
			{
				__data__.packByte((byte)0);
			}
			else
			{
				__data__.packInt(undoneDepts_.size());
				for (int i = 0; i < undoneDepts_.size(); i++)
				{
					undoneDepts_.get(i).packData(__data__);
				}
			}

			if (__fieldCount__ == 8)
			{
				return;
			}

			// Type code 2 is used for int fields as well as long fields such as topicCollectId.
			__data__.packByte((byte)2);
			__data__.packInt(doneDeptNum_);

			if (__fieldCount__ == 9)
			{
				return;
			}

			__data__.packByte((byte)2);
			__data__.packInt(collectStatus_);

			return;
		}

	}

    @Override
    public void unpackData(PackData __data__) throws PackException
	{
		while (true)
		{
			// A count below 8 means one of the mandatory leading fields is missing, so decoding
			// fails with code 3 before any field is read.
			byte __fieldCount__ = __data__.unpackByte();

			if (__fieldCount__ < 8)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// Before each value, the type byte is checked with matchType, and a mismatch fails
			// with code 5. On failure, the fields already read keep their new values.
			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			topicCollectId_ = __data__.unpackLong();

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			createTime_ = __data__.unpackLong();

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)6))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			// Replaces a creator that was set to null, so the nested unpackData has an object to
			// fill.
			if (creator_ == null)
			{
				creator_ = new MeetingTopicCommonUser();
			}
			creator_.unpackData(__data__);

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			meetingTitle_ = __data__.unpackString();

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			meetingTime_ = __data__.unpackLong();

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)6))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			if (convener_ == null)
			{
				convener_ = new MeetingTopicCommonUser();
			}
			convener_.unpackData(__data__);

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int __listsize__ = __data__.unpackInt();
			// A negative count, or one above 10485760, is rejected before any list is allocated.
			if (__listsize__ > 10485760 || __listsize__ < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// The list is created only for a positive count. With a count of 0, the field keeps
			// whatever it held before, which is null on a fresh instance.
			if (__listsize__ > 0)
			{
				collectDepts_ = new ArrayList<MeetingTopicCommonDept>(__listsize__);
			}
			for (int i = 0; i < __listsize__; i++)
			{
				MeetingTopicCommonDept __struct__ = new MeetingTopicCommonDept();
				__struct__.unpackData(__data__);
				collectDepts_.add(__struct__);
			} 

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			__listsize__ = __data__.unpackInt();
			if (__listsize__ > 10485760 || __listsize__ < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (__listsize__ > 0)
			{
				undoneDepts_ = new ArrayList<TopicCollectDept>(__listsize__);
			}
			for (int i = 0; i < __listsize__; i++)
			{
				TopicCollectDept __struct__ = new TopicCollectDept();
				__struct__.unpackData(__data__);
				undoneDepts_.add(__struct__);
			} 

			// An 8-field message leaves doneDeptNum and collectStatus untouched, which is 0 on a
			// fresh instance; this matches the encoder, which omits both only when they are zero.
			if (__fieldCount__ == 8)
			{
				return;
			}

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			doneDeptNum_ = __data__.unpackInt();

			if (__fieldCount__ == 9)
			{
				return;
			}

			if (!PackData.matchType(__data__.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			collectStatus_ = __data__.unpackInt();

			if (__fieldCount__ == 10)
			{
				return;
			}

			// Fields from the eleventh on are unknown to this class and are passed one at a time
			// to peekField.
			for (int i = 10; i < __fieldCount__; i++)
			{
				__data__.peekField();
			}
			return;
		}

	}
}
