/*
 * Carries one meeting member's identity, timing and microphone, camera and hand-raise flags, and
 * encodes them with PackData as a field count followed by tagged fields in a fixed order. size and
 * packData both count back from the last field and drop the trailing run of fields still at their
 * defaults, so they must compute the same count. unpackData reads only as many fields as that
 * count says and leaves any absent field at the value this object already held. The three strings
 * are always written, so the count never falls below 3.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoMeetingMemberRealUser implements PackStruct{

    protected String uid_;
    protected String name_;
    protected String sequence_;
    /**
     * The trim in size and packData treats these values as defaults that may be left out: 0 here
     * and in the three time fields, false in the other flags, and true in the two canTurnOn flags.
     */
    protected int userStatus_ = 0;
    protected long firstAttendTime_ = 0;
    protected long lastAttendTime_ = 0;
    protected long lastLeaveTime_ = 0;
    protected boolean isRaiseUp_ = false;
    /**
     * Defaults to true, so only a false value forces this field, and every field before it, onto
     * the wire.
     */
    protected boolean canTurnOnMicrophone_ = true;
    protected boolean canTurnOnCamera_ = true;
    protected boolean isTurnOnMicrophone_ = false;
    protected boolean isTurnOnCamera_ = false;
    protected boolean isApplyHost_ = false;

	/**
	 * Lists the field names in the order packData writes them.
	 */
	public static ArrayList<String> names() {
			ArrayList<String> fields = new ArrayList<String>(13);
			fields.add("uid");
			fields.add("name");
			fields.add("sequence");
			fields.add("userStatus");
			fields.add("firstAttendTime");
			fields.add("lastAttendTime");
			fields.add("lastLeaveTime");
			fields.add("isRaiseUp");
			fields.add("canTurnOnMicrophone");
			fields.add("canTurnOnCamera");
			fields.add("isTurnOnMicrophone");
			fields.add("isTurnOnCamera");
			fields.add("isApplyHost");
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

	public String getSequence() {
		return sequence_;
	}

    public void setSequence(String value) {
		sequence_ = value;
	}

	public int getUserStatus() {
		return userStatus_;
	}

    public void setUserStatus(int value) {
		userStatus_ = value;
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

	public boolean getIsRaiseUp() {
		return isRaiseUp_;
	}

    public void setIsRaiseUp(boolean value) {
		isRaiseUp_ = value;
	}

	public boolean getCanTurnOnMicrophone() {
		return canTurnOnMicrophone_;
	}

    public void setCanTurnOnMicrophone(boolean value) {
		canTurnOnMicrophone_ = value;
	}

	public boolean getCanTurnOnCamera() {
		return canTurnOnCamera_;
	}

    public void setCanTurnOnCamera(boolean value) {
		canTurnOnCamera_ = value;
	}

	public boolean getIsTurnOnMicrophone() {
		return isTurnOnMicrophone_;
	}

    public void setIsTurnOnMicrophone(boolean value) {
		isTurnOnMicrophone_ = value;
	}

	public boolean getIsTurnOnCamera() {
		return isTurnOnCamera_;
	}

    public void setIsTurnOnCamera(boolean value) {
		isTurnOnCamera_ = value;
	}

	public boolean getIsApplyHost() {
		return isApplyHost_;
	}

    public void setIsApplyHost(boolean value) {
		isApplyHost_ = value;
	}

    public int size()
    {
		// trailing fields still at their defaults are left out
		byte element = 13;
		// Each check sits inside the previous one, so trimming stops at the first non-default
		// field from the end. For example, with only isRaiseUp_ set, the count falls 13, 12, 11,
		// 10, 9, 8 and stops, leaving eight fields.
		if(isApplyHost_ == false)
		{
			element--;
		if(isTurnOnCamera_ == false)
		{
			element--;
		if(isTurnOnMicrophone_ == false)
		{
			element--;
		if(canTurnOnCamera_ == true)
		{
			element--;
		if(canTurnOnMicrophone_ == true)
		{
			element--;
		if(isRaiseUp_ == false)
		{
			element--;
		if(lastLeaveTime_ == 0)
		{
			element--;
		if(lastAttendTime_ == 0)
		{
			element--;
		if(firstAttendTime_ == 0)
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
		}
		}
		}
		}
		}

		// Four bytes: the count byte plus the tag byte before each of the three strings, which are
		// always present.
		int len = 4;
		 len += PackData.getSize(uid_);

		 len += PackData.getSize(name_);

		 len += PackData.getSize(sequence_);

		// Each nested test admits the next field only while the count says that field was written.
		// With a count of 8, the tests != 3 through != 7 pass, and != 8 ends the chain after
		// isRaiseUp_.
		if(element != 3)
		{
			// Numeric fields cost one tag byte plus PackData's size for the value.
			len += 1;
			len += PackData.getSize(userStatus_);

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

		if(element != 7)
		{
			// Each boolean is counted as a fixed two bytes: the tag and the value.
			len += 2;

		if(element != 8)
		{
			len += 2;

		if(element != 9)
		{
			len += 2;

		if(element != 10)
		{
			len += 2;

		if(element != 11)
		{
			len += 2;

		if(element != 12)
		{
			len += 2;
		}
		}
		}
		}
		}
		}
		}
		}
		}
		}
		return len;
    }

    public void packData(PackData packer) {
		// trailing fields still at their defaults are left out
		byte element = 13;
		if(isApplyHost_ == false)
		{
			element--;
		if(isTurnOnCamera_ == false)
		{
			element--;
		if(isTurnOnMicrophone_ == false)
		{
			element--;
		if(canTurnOnCamera_ == true)
		{
			element--;
		if(canTurnOnMicrophone_ == true)
		{
			element--;
		if(isRaiseUp_ == false)
		{
			element--;
		if(lastLeaveTime_ == 0)
		{
			element--;
		if(lastAttendTime_ == 0)
		{
			element--;
		if(firstAttendTime_ == 0)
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
		}
		}
		}
		}
		}

       // The count goes first so the reader knows how many tagged fields follow.
       packer.packByte(element);

     // Tag 3 precedes each string, 2 each int or long, and 1 each boolean; unpackData checks these
     // tags field by field.
     packer.packByte((byte) 3);
     packer.packString(uid_);

     packer.packByte((byte) 3);
     packer.packString(name_);

     packer.packByte((byte) 3);
     packer.packString(sequence_);
		// The same nested chain as in size, so the bytes written here match the length size
		// reported.
		if(element != 3)
		{

			packer.packByte((byte) 2);
		    packer.packInt(userStatus_);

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

		if(element != 7)
		{

			packer.packByte((byte) 1);
		    packer.packBool(isRaiseUp_);

		if(element != 8)
		{

			packer.packByte((byte) 1);
		    packer.packBool(canTurnOnMicrophone_);

		if(element != 9)
		{

			packer.packByte((byte) 1);
		    packer.packBool(canTurnOnCamera_);

		if(element != 10)
		{

			packer.packByte((byte) 1);
		    packer.packBool(isTurnOnMicrophone_);

		if(element != 11)
		{

			packer.packByte((byte) 1);
		    packer.packBool(isTurnOnCamera_);

		if(element != 12)
		{

			packer.packByte((byte) 1);
		    packer.packBool(isApplyHost_);
		}
		}
		}
		}
		}
		}
		}
		}
		}
		}
	}

    public void unpackData(PackData packer) throws PackException {

       byte element = packer.unpackByte();
       // Fewer than 3 fields means the always-present strings are missing, and this is rejected as
       // a length error.
       if( element< 3)
       {
			throw new PackException(3, "PACK_LENGTH_ERROR");
       }
     			// Every field checks its tag before its value is read, so input whose fields
     			// differ in order or type fails with a type-match error rather than reading the
     			// wrong bytes.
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
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.sequence_ = packer.unpackString();
     		// Each later field is read only if the count reaches its position. Fields past the
     		// count are not reset, so a reused object keeps its old values for them.
     		if(element >= 4)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.userStatus_ = packer.unpackInt();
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
     		if(element >= 8)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 1))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.isRaiseUp_ = packer.unpackBool();
     		if(element >= 9)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 1))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.canTurnOnMicrophone_ = packer.unpackBool();
     		if(element >= 10)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 1))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.canTurnOnCamera_ = packer.unpackBool();
     		if(element >= 11)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 1))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.isTurnOnMicrophone_ = packer.unpackBool();
     		if(element >= 12)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 1))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.isTurnOnCamera_ = packer.unpackBool();
     		if(element >= 13)
     		{
     			if(!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 1))
     			{
		            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
     			}
     			this.isApplyHost_ = packer.unpackBool();
     		}
     		}
     		}
     		}
     		}
     		}
     		}
     		}
     		}
     		}
 			// Each field past the 13th that this class knows is passed to peekField once, so extra
 			// fields in the input do not cause an error here.
 			for(int i = 13; i < element; i++)
			{
              packer.peekField();
			}
	}

}
