/*
 * Holds a department id and name and encodes them to PackData as a count byte followed by
 * type-tagged values. The name is omitted when it is empty, and both fields are omitted when the
 * id is also -1. size mirrors the byte count packData writes, and unpackData reads the same layout
 * back, checking tag 0x02 for the id and 0x03 for the name.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingRoomDeptInfo implements PackStruct {

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("id");
		names.add("name");
		return names;
	}

	public MeetingRoomDeptInfo() {
	}

	/**
	 * Here -1, not 0, is the id value treated as absent when trimming.
	 */
	protected long id_ = -1;
	protected String name_ = "";

	public long getId() {
		return this.id_;
	}

	public void setId(long id_) {
		this.id_ = id_;
	}

	public String getName() {
		return this.name_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}

	public int size() {
		byte flag = 2;
		// A null name does not equal "", so it leaves flag at 2.
		if( "".equals( this.name_ ) ){
			flag = 1;
			if( this.id_ == -1 ){
				flag--;
			}
		}

		int length = 1;
		if( flag == 0 )
			return length;

		length += 1 + PackData.getSize(this.id_);
		if( flag == 1 )
			return length;

		length += 1 + PackData.getSize(this.name_);
		return length;
	}

	public void packData( PackData packer_) {
		byte flag = 2;
		if( "".equals( this.name_ ) ){
			flag = 1;
			if( this.id_ == -1 ){
				flag--;
			}
		}

		packer_.packByte( (byte) flag );

		if( flag == 0 )
			return;

			packer_.packByte( (byte) 0x02 );
			packer_.packLong(this.id_);
			if( flag == 1 )
				return;

			packer_.packByte( (byte) 0x03 );
			packer_.packString(this.name_);
	}

	public void unpackData( PackData packer_ ) throws PackException {
		// Fields beyond the received count keep their current values, and each extra field past
		// two gets one peekField call.
		byte flag = packer_.unpackByte();

		if( flag >= 1 ) {
			if( !PackData.matchType( packer_.unpackFieldType().baseType_, (byte) 0x02) )
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			else
				this.id_ = packer_.unpackLong();
			if( flag >= 2 ) {
				if( !PackData.matchType( packer_.unpackFieldType().baseType_, (byte) 0x03) )
					throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
				else
					this.name_ = packer_.unpackString();
			}
		}

		for( int i = 2; i < flag; ++i ) {
			packer_.peekField();
		}
	}

}
