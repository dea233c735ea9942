/*
 * Carries a meeting member's id, name, status and four timestamps, and encodes them with PackData
 * as a count byte followed by tagged fields. size and packData both drop the trailing run of
 * fields still at 0, so the two must agree on the count. unpackData reads that count, requires at
 * least the two strings, and fills only the fields present.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoMeetingMemberUser implements PackStruct{

    protected String uid_;
    protected String name_;
    protected int userStatus_ = 0;
    protected long readTime_ = 0;
    protected long firstAttendTime_ = 0;
    protected long lastAttendTime_ = 0;
    protected long lastLeaveTime_ = 0;

	/**
	 * Lists the field names in the order packData writes them.
	 */
	public static ArrayList<String> names() {
			ArrayList<String> fields = new ArrayList<String>(7);
			fields.add("uid");
			fields.add("name");
			fields.add("userStatus");
			fields.add("readTime");
			fields.add("firstAttendTime");
			fields.add("lastAttendTime");
			fields.add("lastLeaveTime");
			return fields;
	}

	public String getUid() {
		return uid_;
	}

    public void setUid(String value) {
		uid_ = value;
	}

	public String getName() {
		return name_;
	}

    public void setName(String value) {
		name_ = value;
	}

	public int getUserStatus() {
		return userStatus_;
	}

    public void setUserStatus(int value) {
		userStatus_ = value;
	}

	public long getReadTime() {
		return readTime_;
	}

    public void setReadTime(long value) {
		readTime_ = value;
	}

	public long getFirstAttendTime() {
		return firstAttendTime_;
	}

    public void setFirstAttendTime(long value) {
		firstAttendTime_ = value;
	}

	public long getLastAttendTime() {
		return lastAttendTime_;
	}

    public void setLastAttendTime(long value) {
		lastAttendTime_ = value;
	}

	public long getLastLeaveTime() {
		return lastLeaveTime_;
	}

    public void setLastLeaveTime(long value) {
		lastLeaveTime_ = value;
	}

    public int size()
    {
		// trailing fields still at their defaults are left out
		byte element = 7;
		// Counting back from lastLeaveTime_, each zero field lowers the count until a non-zero one
		// stops the chain. With readTime_ = 5 and the later times at 0, the count goes 7, 6, 5, 4,
		// so userStatus_ is still written even when it is 0.
		if(lastLeaveTime_ == 0)
		{
			element--;
		if(lastAttendTime_ == 0)
		{
			element--;
		if(firstAttendTime_ == 0)
		{
			element--;
		if(readTime_ == 0)
		{
			element--;
		if(userStatus_ == 0)
		{
			element--;
		}
		}
		}
		}
		}

		// Three bytes: the count byte plus the tag before each of the two strings.
		int len = 3;
		 len += PackData.getSize(uid_);

		 len += PackData.getSize(name_);

		// A count of 2 means only the strings are present; each deeper test adds the next field
		// while the count allows it.
		if(element != 2)
		{
			len += 1;
			len += PackData.getSize(userStatus_);

		if(element != 3)
		{
			len += 1;
			len += PackData.getSize(readTime_);

		if(element != 4)
		{
			len += 1;
			len += PackData.getSize(firstAttendTime_);

		if(element != 5)
		{
			len += 1;
			len += PackData.getSize(lastAttendTime_);

		if(element != 6)
		{
			len += 1;
			len += PackData.getSize(lastLeaveTime_);
		}
		}
		}
		}
		}
		return len;
    }

    public void packData(PackData packer) {
		// trailing fields still at their defaults are left out
		byte element = 7;
		if(lastLeaveTime_ == 0)
		{
			element--;
		if(lastAttendTime_ == 0)
		{
			element--;
		if(firstAttendTime_ == 0)
		{
			element--;
		if(readTime_ == 0)
		{
			element--;
		if(userStatus_ == 0)
		{
			element--;
		}
		}
		}
		}
		}

       // The count must equal the one size computed, since size adds bytes by the same tests.
       packer.packByte(element);

     // Tag 3 marks a string and tag 2 an int or long, matching the checks in unpackData.
     packer.packByte((byte) 3);
     packer.packString(uid_);

     packer.packByte((byte) 3);
     packer.packString(name_);
		if(element != 2)
		{

			packer.packByte((byte) 2);
		    packer.packInt(userStatus_);

		if(element != 3)
		{

			packer.packByte((byte) 2);
		    packer.packLong(readTime_);

		if(element != 4)
		{

			packer.packByte((byte) 2);
		    packer.packLong(firstAttendTime_);

		if(element != 5)
		{

			packer.packByte((byte) 2);
		    packer.packLong(lastAttendTime_);

		if(element != 6)
		{

			packer.packByte((byte) 2);
		    packer.packLong(lastLeaveTime_);
		}
		}
		}
		}
		}
	}

    public void unpackData(PackData packer) throws PackException {

       byte element = packer.unpackByte();
       // Fewer than 2 fields means a string is missing, and this is rejected as a length error.
       if( element< 2)
       {
			throw new PackException(3, "PACK_LENGTH_ERROR");
       }
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.uid_ = packer.unpackString();
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.name_ = packer.unpackString();
     		// Fields the count leaves out are not assigned, so they keep this object's prior
     		// values rather than returning to 0.
     		if(element >= 3)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.userStatus_ = packer.unpackInt();
     		if(element >= 4)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.readTime_ = packer.unpackLong();
     		if(element >= 5)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.firstAttendTime_ = packer.unpackLong();
     		if(element >= 6)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.lastAttendTime_ = packer.unpackLong();
     		if(element >= 7)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.lastLeaveTime_ = packer.unpackLong();
     		}
     		}
     		}
     		}
     		}
 			// Each field past the 7th that this class knows is passed to peekField once, so a
 			// longer count does not fail here.
 			for(int i = 7; i < element; i++)
			{
              packer.peekField();
			}
	}

}
