/*
 * Holds one meeting-room booking as six numeric fields and converts it to and from a PackData
 * stream in a fixed field order. packData writes a count byte, then that many type-tagged values,
 * and drops trailing fields that still hold 0. size returns the byte length of that same encoding,
 * and unpackData reads it back field by field. names, size, packData and unpackData must keep the
 * same field order, because the count byte only says how many leading fields are present.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingRoomBookingInfo implements PackStruct {

	/**
	 * Returns the field names in wire order, one for each encoded position.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(6);
		names.add("bid");
		names.add("beginTime");
		names.add("endTime");
		names.add("meetingInviteId");
		names.add("roomWorkId");
		names.add("roomWorkType");
		return names;
	}

	public MeetingRoomBookingInfo() {
	}

	/**
	 * Every field defaults to 0, which is also the value treated as absent when trailing fields
	 * are trimmed.
	 */
	protected long bid_ = 0;
	protected long beginTime_ = 0;
	protected long endTime_ = 0;
	protected long meetingInviteId_ = 0;
	protected long roomWorkId_ = 0;
	protected int roomWorkType_ = 0;

	public long getBid() {
		return this.bid_;
	}

	public void setBid(long bid_) {
		this.bid_ = bid_;
	}

	public long getBeginTime() {
		return this.beginTime_;
	}

	public void setBeginTime(long beginTime_) {
		this.beginTime_ = beginTime_;
	}

	public long getEndTime() {
		return this.endTime_;
	}

	public void setEndTime(long endTime_) {
		this.endTime_ = endTime_;
	}

	public long getMeetingInviteId() {
		return this.meetingInviteId_;
	}

	public void setMeetingInviteId(long meetingInviteId_) {
		this.meetingInviteId_ = meetingInviteId_;
	}

	public long getRoomWorkId() {
		return this.roomWorkId_;
	}

	public void setRoomWorkId(long roomWorkId_) {
		this.roomWorkId_ = roomWorkId_;
	}

	public int getRoomWorkType() {
		return this.roomWorkType_;
	}

	public void setRoomWorkType(int roomWorkType_) {
		this.roomWorkType_ = roomWorkType_;
	}

	public int size() {
		// flag is the number of leading fields to encode. It starts at 6 and drops by one for each
		// trailing field equal to 0, stopping at the first non-zero one. For example, bid=5,
		// beginTime=10 and the rest 0 gives 6, 5, 4, 3, 2, so only bid and beginTime are sent.
		// Zeros that come before the last non-zero field are still sent.
		byte flag = 6;
		if( this.roomWorkType_ == 0 ){
			flag = 5;
			if( this.roomWorkId_ == 0 ){
				flag--;
			if( this.meetingInviteId_ == 0 ){
				flag--;
			if( this.endTime_ == 0 ){
				flag--;
			if( this.beginTime_ == 0 ){
				flag--;
			if( this.bid_ == 0 ){
				flag--;
			}
			}
			}
			}
			}
		}

		// One byte for the flag, then each counted field adds a one-byte type tag plus its packed
		// size; this must stay in step with packData.
		int length = 1;
		if( flag == 0 )
			return length;

		length += 1 + PackData.getSize(this.bid_);
		if( flag == 1 )
			return length;

		length += 1 + PackData.getSize(this.beginTime_);
		if( flag == 2 )
			return length;

		length += 1 + PackData.getSize(this.endTime_);
		if( flag == 3 )
			return length;

		length += 1 + PackData.getSize(this.meetingInviteId_);
		if( flag == 4 )
			return length;

		length += 1 + PackData.getSize(this.roomWorkId_);
		if( flag == 5 )
			return length;

		length += 1 + PackData.getSize(this.roomWorkType_);
		return length;
	}

	public void packData( PackData packer_) {
		// Same trimming as in size, so the bytes written match the length size reports.
		byte flag = 6;
		if( this.roomWorkType_ == 0 ){
			flag = 5;
			if( this.roomWorkId_ == 0 ){
				flag--;
			if( this.meetingInviteId_ == 0 ){
				flag--;
			if( this.endTime_ == 0 ){
				flag--;
			if( this.beginTime_ == 0 ){
				flag--;
			if( this.bid_ == 0 ){
				flag--;
			}
			}
			}
			}
			}
		}

		packer_.packByte( (byte) flag );

		if( flag == 0 )
			return;

			// Every field is tagged 0x02, including the int roomWorkType_, and unpackData checks
			// that tag at each position.
			packer_.packByte( (byte) 0x02 );
			packer_.packLong(this.bid_);
			if( flag == 1 )
				return;

			packer_.packByte( (byte) 0x02 );
			packer_.packLong(this.beginTime_);
			if( flag == 2 )
				return;

			packer_.packByte( (byte) 0x02 );
			packer_.packLong(this.endTime_);
			if( flag == 3 )
				return;

			packer_.packByte( (byte) 0x02 );
			packer_.packLong(this.meetingInviteId_);
			if( flag == 4 )
				return;

			packer_.packByte( (byte) 0x02 );
			packer_.packLong(this.roomWorkId_);
			if( flag == 5 )
				return;

			packer_.packByte( (byte) 0x02 );
			packer_.packInt(this.roomWorkType_);
	}

	public void unpackData( PackData packer_ ) throws PackException {
		// Fields past the received count are not touched and keep whatever values the object
		// already held; a count of 0 or below reads nothing.
		byte flag = packer_.unpackByte();

		if( flag >= 1 ) {
			// A mismatched tag aborts with PackException code 5, and fields read before it stay
			// assigned.
			if( !PackData.matchType( packer_.unpackFieldType().baseType_, (byte) 0x02) )
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			else
				this.bid_ = packer_.unpackLong();
			if( flag >= 2 ) {
				if( !PackData.matchType( packer_.unpackFieldType().baseType_, (byte) 0x02) )
					throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
				else
					this.beginTime_ = packer_.unpackLong();
				if( flag >= 3 ) {
					if( !PackData.matchType( packer_.unpackFieldType().baseType_, (byte) 0x02) )
						throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
					else
						this.endTime_ = packer_.unpackLong();
					if( flag >= 4 ) {
						if( !PackData.matchType( packer_.unpackFieldType().baseType_, (byte) 0x02) )
							throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
						else
							this.meetingInviteId_ = packer_.unpackLong();
						if( flag >= 5 ) {
							if( !PackData.matchType( packer_.unpackFieldType().baseType_, (byte) 0x02) )
								throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
							else
								this.roomWorkId_ = packer_.unpackLong();
							if( flag >= 6 ) {
								if( !PackData.matchType( packer_.unpackFieldType().baseType_, (byte) 0x02) )
									throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
								else
									this.roomWorkType_ = packer_.unpackInt();
							}
						}
					}
				}
			}
		}

		// A count above 6 means the sender had more fields than this class knows; peekField is
		// called once for each extra one.
		for( int i = 6; i < flag; ++i ) {
			packer_.peekField();
		}
	}

}
