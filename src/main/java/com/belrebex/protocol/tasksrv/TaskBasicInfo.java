/*
 * Carries a task's core values (label, reminder type, progress, deadline, update and create times,
 * two long ids, text and a nested RemindFrequency) and converts them to and from PackData.
 * packData writes a count of 10, then a type tag and a value for each field in a fixed order. size
 * adds the same bytes, including the nested reminder's own size, and unpackData reads the fields
 * back in that order with a tag check before each one. The reminder is packed inline through its
 * own packData and unpackData, so its count byte sits inside this record.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TaskBasicInfo implements PackStruct
{
	protected int taskLabel_;
	protected int remindType_;
	protected int progress_;
	/**
	 * The long fields share tag 2 with the int fields. Only the Java type decides between packInt
	 * and packLong, and unpackData must use the matching read call for each.
	 */
	protected long deadline_;
	protected long updateTime_;
	protected long createTime_;
	protected long pid_;
	protected long fpid_;
	protected String content_;
	/**
	 * Starts non-null because size and packData call into it without a null check; unpackData
	 * recreates it if a setter left it null.
	 */
	protected RemindFrequency remindFcy_ = new RemindFrequency();

	static public ArrayList<String> names()
	{
		ArrayList<String> __fieldNames = new ArrayList<String>(10);
		__fieldNames.add("taskLabel");
		__fieldNames.add("remindType");
		__fieldNames.add("progress");
		__fieldNames.add("deadline");
		__fieldNames.add("updateTime");
		__fieldNames.add("createTime");
		__fieldNames.add("pid");
		__fieldNames.add("fpid");
		__fieldNames.add("content");
		__fieldNames.add("remindFcy");
		return __fieldNames;
	}
	public int getTaskLabel()
	{
		return taskLabel_;
	}
	public void setTaskLabel(int taskLabel_)
	{
		this.taskLabel_ = taskLabel_;
	}
	public int getRemindType()
	{
		return remindType_;
	}
	public void setRemindType(int remindType_)
	{
		this.remindType_ = remindType_;
	}
	public int getProgress()
	{
		return progress_;
	}
	public void setProgress(int progress_)
	{
		this.progress_ = progress_;
	}
	public long getDeadline()
	{
		return deadline_;
	}
	public void setDeadline(long deadline_)
	{
		this.deadline_ = deadline_;
	}
	public long getUpdateTime()
	{
		return updateTime_;
	}
	public void setUpdateTime(long updateTime_)
	{
		this.updateTime_ = updateTime_;
	}
	public long getCreateTime()
	{
		return createTime_;
	}
	public void setCreateTime(long createTime_)
	{
		this.createTime_ = createTime_;
	}
	public long getPid()
	{
		return pid_;
	}
	public void setPid(long pid_)
	{
		this.pid_ = pid_;
	}
	public long getFpid()
	{
		return fpid_;
	}
	public void setFpid(long fpid_)
	{
		this.fpid_ = fpid_;
	}
	public String getContent()
	{
		return content_;
	}
	public void setContent(String content_)
	{
		this.content_ = content_;
	}
	public RemindFrequency getRemindFcy()
	{
		return remindFcy_;
	}
	public void setRemindFcy(RemindFrequency remindFcy_)
	{
		this.remindFcy_ = remindFcy_;
	}
	public int size()
	{
		// Example: ten fields give 1 count byte plus 10 tag bytes, which is 11 bytes of overhead.
		// Each value's encoded size is added to that, along with remindFcy's full size, which
		// includes its own count byte.
		int __totalSize = 1;
		__totalSize += 1;
		__totalSize += PackData.getSize(taskLabel_);
		__totalSize += 1;
		__totalSize += PackData.getSize(remindType_);
		__totalSize += 1;
		__totalSize += PackData.getSize(progress_);
		__totalSize += 1;
		__totalSize += PackData.getSize(deadline_);
		__totalSize += 1;
		__totalSize += PackData.getSize(updateTime_);
		__totalSize += 1;
		__totalSize += PackData.getSize(createTime_);
		__totalSize += 1;
		__totalSize += PackData.getSize(pid_);
		__totalSize += 1;
		__totalSize += PackData.getSize(fpid_);
		__totalSize += 1;
		__totalSize += PackData.getSize(content_);
		__totalSize += 1;
		__totalSize += remindFcy_.size();
		return __totalSize; 
	}
	public void packData(PackData __packData)
	{
		 // Writes 10 as the count, which must equal the number of fields written below, because
		 // unpackData uses it to decide how many extra fields to pass over with peekField.
		 byte  __pFlag = 10;
		__packData.packByte(__pFlag);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packInt(taskLabel_);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packInt(remindType_);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packInt(progress_);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packLong(deadline_);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packLong(updateTime_);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packLong(createTime_);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packLong(pid_);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packLong(fpid_);
		__pFlag = 3;
		__packData.packByte(__pFlag);
		__packData.packString(content_);
		// Tag 6 marks a nested record, and RemindFrequency then writes its own count and fields.
		__pFlag = 6;
		__packData.packByte(__pFlag);
		remindFcy_.packData(__packData);
	}
	public void unpackData(PackData __packData) throws PackException
	{
		 // A record that declares fewer than ten fields is rejected, because all ten are required.
		 byte  __pLength = __packData.unpackByte();
		
		if(__pLength < 10 ) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each tag is checked with PackData.matchType before its value is read, so a field sent
		// with a different type throws error code 5 here and its bytes are not read as this type.
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		taskLabel_ = __packData.unpackInt();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remindType_ = __packData.unpackInt();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		progress_ = __packData.unpackInt();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deadline_ = __packData.unpackLong();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		updateTime_ = __packData.unpackLong();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = __packData.unpackLong();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		pid_ = __packData.unpackLong();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fpid_ = __packData.unpackLong();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = __packData.unpackString();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Recreates the reminder if it is null so that its unpackData can fill it in place.
		if ( remindFcy_ == null) {
			remindFcy_ = new RemindFrequency();
		}
		remindFcy_.unpackData(__packData);
		// Calls peekField once for each field declared beyond ten; with a count of exactly 10 the
		// loop does nothing.
		for (int i = 10; i < __pLength; ++i) {
    	   __packData.peekField();
   		}
	}
}
