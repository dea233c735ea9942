/*
 * Holds a maximum id and a list of ids and always encodes both to PackData, with no trailing-field
 * trimming. packData writes a count byte of 2, the tagged maxId, then a list tag, an element tag,
 * the element count and the values. size adds up the same bytes, and unpackData requires at least
 * two fields and rebuilds the list.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingRoomDeviceSettingBlob implements PackStruct {

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("maxId");
		names.add("sortedIds");
		return names;
	}

	public MeetingRoomDeviceSettingBlob() {
	}

	protected long maxId_ = 0;
	/**
	 * May be null. The getter and setter pass this same list object, so later changes to it show
	 * up in the next encoding.
	 */
	protected ArrayList<Long> sortedIds_;

	public long getMaxId() {
		return this.maxId_;
	}

	public void setMaxId(long maxId_) {
		this.maxId_ = maxId_;
	}

	public ArrayList<Long> getSortedIds() {
		return this.sortedIds_;
	}

	public void setSortedIds(ArrayList<Long> sortedIds_) {
		this.sortedIds_ = sortedIds_;
	}

	public int size() {
		// The 4 covers the count byte, the maxId tag and the two list tag bytes; a null list adds
		// one byte for the 0 written in place of a count.
		int length = 4 + PackData.getSize(this.maxId_);
		if( this.sortedIds_ == null ) {
			++length;
		} else {
			length += PackData.getSize(this.sortedIds_.size());
			for( int i = 0; i <this.sortedIds_.size(); ++i ) {
				length += PackData.getSize(this.sortedIds_.get(i).longValue());
			}
		}
		return length;
	}

	public void packData( PackData packer_) {
		packer_.packByte( (byte) 0x02 );
		packer_.packByte( (byte) 0x02 );
		packer_.packLong(this.maxId_);
		packer_.packByte( (byte) 0x04 );
		packer_.packByte( (byte) 0x02 );
		if( this.sortedIds_ == null )
			packer_.packByte( (byte) 0x00 );
		else {
			packer_.packInt(this.sortedIds_.size());
			for( int i = 0; i < this.sortedIds_.size(); ++i ) {
				packer_.packLong(this.sortedIds_.get(i).longValue());
			}
		}
	}

	public void unpackData( PackData packer_ ) throws PackException {
		byte flag = packer_.unpackByte();
		int len;
		// A count below 2 is rejected with PackException code 3, since both fields are required.
		if( flag >= 2 ) {
			if( !PackData.matchType( packer_.unpackFieldType().baseType_, (byte) 0x02) )
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			else
				this.maxId_ = packer_.unpackLong();
			if( !PackData.matchType( packer_.unpackFieldType().baseType_, (byte) 0x04) )
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			else
				len = packer_.unpackInt();
			// Counts below 0 or above 0x00A00000 are rejected. A count of 0 allocates nothing, so
			// sortedIds_ keeps its previous value, which is null on a fresh object.
			if( len > 0x00A00000 || len < 0 )
				throw new PackException( 3, "PACK_LENGTH_ERROR" );
			else
			if( len > 0 )
				this.sortedIds_ = new ArrayList<Long>(len);
			for( int i = 0; i < len; ++i ) {
				Long value = new Long((long) packer_.unpackLong());
				this.sortedIds_.add( (Long) value );
			}
		} else
			throw new PackException( 3, "PACK_LENGTH_ERROR" );

		for( int i = 2; i < flag; ++i ) {
			packer_.peekField();
		}
	}

}
