/*
 * Carries a summary of a subtask (id, status, text, creator, charger, members, subtask count and
 * notifiers) and converts it to and from PackData. The record has a variable length. packData and
 * size both choose 6, 7 or 8 fields depending on which optional values are set, and packData
 * writes that count first and stops after the last chosen field. unpackData reads the count and
 * requires the first six fields. It reads subTaskCount only when the count reaches 7, and
 * notifiers only when it reaches 8. size mirrors packData term for term, so a change to one needs
 * the same change to the other.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SubTaskSimpleInfo implements PackStruct
{
	protected long taskId_;
	protected int status_;
	protected String content_;
	/**
	 * The nested users start non-null because size and packData call into them without a check;
	 * unpackData recreates them if a setter left them null.
	 */
	protected TaskUser creator_ = new TaskUser();
	protected TaskUser charger_ = new TaskUser();
	/**
	 * Stays null until it is set or until a nonzero count is unpacked; a null list is written as a
	 * single zero byte.
	 */
	protected ArrayList<TaskUser> members_;
	/**
	 * Written only when it is nonzero or when notifiers are present, so a value of 0 on its own
	 * keeps the record at six fields.
	 */
	protected int subTaskCount_ = 0;
	/**
	 * Whether this list is present, not what it contains, decides whether all eight fields are
	 * written: an empty non-null list still forces eight.
	 */
	protected ArrayList<TaskUser> notifiers_;

	static public ArrayList<String> names()
	{
		ArrayList<String> __fieldNames = new ArrayList<String>(8);
		__fieldNames.add("taskId");
		__fieldNames.add("status");
		__fieldNames.add("content");
		__fieldNames.add("creator");
		__fieldNames.add("charger");
		__fieldNames.add("members");
		__fieldNames.add("subTaskCount");
		__fieldNames.add("notifiers");
		return __fieldNames;
	}
	public long getTaskId()
	{
		return taskId_;
	}
	public void setTaskId(long taskId_)
	{
		this.taskId_ = taskId_;
	}
	public int getStatus()
	{
		return status_;
	}
	public void setStatus(int status_)
	{
		this.status_ = status_;
	}
	public String getContent()
	{
		return content_;
	}
	public void setContent(String content_)
	{
		this.content_ = content_;
	}
	public TaskUser getCreator()
	{
		return creator_;
	}
	public void setCreator(TaskUser creator_)
	{
		this.creator_ = creator_;
	}
	public TaskUser getCharger()
	{
		return charger_;
	}
	public void setCharger(TaskUser charger_)
	{
		this.charger_ = charger_;
	}
	public ArrayList<TaskUser> getMembers()
	{
		return members_;
	}
	public void setMembers(ArrayList<TaskUser> members_)
	{
		this.members_ = members_;
	}
	public int getSubTaskCount()
	{
		return subTaskCount_;
	}
	public void setSubTaskCount(int subTaskCount_)
	{
		this.subTaskCount_ = subTaskCount_;
	}
	public ArrayList<TaskUser> getNotifiers()
	{
		return notifiers_;
	}
	public void setNotifiers(ArrayList<TaskUser> notifiers_)
	{
		this.notifiers_ = notifiers_;
	}
	public int size()
	{
		// Field count is 8 if notifiers are set, otherwise 7 if subTaskCount is nonzero, otherwise
		// 6. For example, null notifiers and a subTaskCount of 3 give 7. packData repeats this
		// choice, and the two must stay identical.
		byte __fieldCount = (byte)6;
		if (this.notifiers_ != null)
			__fieldCount = (byte)8;
		else {
			__fieldCount = (byte)6;
			if (subTaskCount_ != 0)
				++__fieldCount;
		}
		int __totalSize = 1;
		__totalSize += 1;
		__totalSize += PackData.getSize(taskId_);
		__totalSize += 1;
		__totalSize += PackData.getSize(status_);
		__totalSize += 1;
		__totalSize += PackData.getSize(content_);
		__totalSize += 1;
		__totalSize += creator_.size();
		__totalSize += 1;
		__totalSize += charger_.size();
		// A list costs two tag bytes: the list marker and the element type.
		__totalSize += 2;
		if(members_ == null) {
			// A null list costs one zero byte, matching what packData writes for it.
			__totalSize += 1;
		}
		else {
			// Otherwise the list costs the encoded length of its count plus each member's own
			// size.
			__totalSize += PackData.getSize(members_.size());
			for (int i = 0; i < members_.size(); ++i) {
				__totalSize += members_.get(i).size();
			}
		}
		// Stop here when neither optional trailing field is written.
		if (__fieldCount == 6)
			return __totalSize; 
		++__totalSize;
		__totalSize += PackData.getSize(subTaskCount_);
		if (__fieldCount == 7)
			return __totalSize; 
		// Two tag bytes for the notifiers list, the same as for members.
		++__totalSize;
		++__totalSize;
		if(notifiers_ == null) {
			__totalSize += 1;
		}
		else {
			__totalSize += PackData.getSize(notifiers_.size());
			for (int i = 0; i < notifiers_.size(); ++i) {
				__totalSize += notifiers_.get(i).size();
			}
		}
		return __totalSize; 
	}
	public void packData(PackData __packData)
	{
		byte __fieldCount = (byte)6;
		if (this.notifiers_ != null)
			__fieldCount = (byte)8;
		else {
			__fieldCount = (byte)6;
			if (subTaskCount_ != 0)
				++__fieldCount;
		}
		// The field count goes first, and unpackData reads it back as its length byte.
		__packData.packByte(__fieldCount);
		 byte  __pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packLong(taskId_);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packInt(status_);
		__pFlag = 3;
		__packData.packByte(__pFlag);
		__packData.packString(content_);
		__pFlag = 6;
		__packData.packByte(__pFlag);
		creator_.packData(__packData);
		__pFlag = 6;
		__packData.packByte(__pFlag);
		charger_.packData(__packData);
		__pFlag = 4;
		__packData.packByte(__pFlag);
		__pFlag = 6;
		__packData.packByte(__pFlag);
		// A null members list is written as one zero byte in place of an int count and its
		// elements.
		if(members_ == null) {
			__packData.packByte((byte)0);
		}
		else {
			__packData.packInt(members_.size());
			for (int i = 0; i < members_.size(); ++i) {
				members_.get(i).packData(__packData);
			}
		}
		// Returns after the sixth field so that the bytes written agree with the count written
		// above.
		if (__fieldCount == 6)
			return ; 
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packInt(subTaskCount_);
		if (__fieldCount == 7)
			return ; 
		__pFlag = 4;
		__packData.packByte(__pFlag);
		__pFlag = 6;
		__packData.packByte(__pFlag);
		if(notifiers_ == null) {
			__packData.packByte((byte)0);
		}
		else {
			__packData.packInt(notifiers_.size());
			for (int i = 0; i < notifiers_.size(); ++i) {
				notifiers_.get(i).packData(__packData);
			}
		}
	}
	public void unpackData(PackData __packData) throws PackException
	{
		 // Number of fields the sender wrote; a value below six is rejected.
		 byte  __pLength = __packData.unpackByte();
		
		if(__pLength < 6 ) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		taskId_ = __packData.unpackLong();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = __packData.unpackInt();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = __packData.unpackString();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Recreates the creator if a setter left it null, so unpackData never calls into null; the
		// charger below is handled the same way.
		if ( creator_ == null) {
			creator_ = new TaskUser();
		}
		creator_.unpackData(__packData);
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if ( charger_ == null) {
			charger_ = new TaskUser();
		}
		charger_.unpackData(__packData);
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Element count, rejected when it is negative or above 10485760 before any list is
		// allocated.
		int __sz = __packData.unpackInt();
		if((__sz > 10485760) || (__sz < 0)) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a count of zero the list is not replaced, so members_ keeps whatever it held
		// before, which is null for a fresh object.
		if (__sz > 0)
			members_ = new ArrayList<TaskUser>(__sz);
		for (int i = 0; i < __sz; ++i) {
			 TaskUser __element = new TaskUser();
			__element.unpackData(__packData);
			members_.add(__element);
		}
		// A six-field record ends here, and subTaskCount and notifiers keep their current values.
		if(__pLength < 7) {
			for (int i = 8; i < __pLength; ++i) {
				__packData.peekField();
			}
			return ;
		}
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		subTaskCount_ = __packData.unpackInt();
		// A seven-field record ends after subTaskCount, and notifiers keep their current value.
		if(__pLength < 8) {
			for (int i = 8; i < __pLength; ++i) {
				__packData.peekField();
			}
			return ;
		}
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		__sz = __packData.unpackInt();
		if((__sz > 10485760) || (__sz < 0)) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// As with members, a zero count leaves notifiers_ unchanged.
		if (__sz > 0)
			notifiers_ = new ArrayList<TaskUser>(__sz);
		for (int i = 0; i < __sz; ++i) {
			 TaskUser __element = new TaskUser();
			__element.unpackData(__packData);
			notifiers_.add(__element);
		}
		// Calls peekField once for each field counted beyond the eight read; with a count of
		// exactly 8 the loop does nothing.
		for (int i = 8; i < __pLength; ++i) {
			__packData.peekField();
		}
	}
}
