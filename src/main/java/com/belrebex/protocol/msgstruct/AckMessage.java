/*
 * Acknowledges a message by id with a status, optionally naming a user and a count, and packs it
 * through PackData as a count byte followed by tag-prefixed fields. size and packData derive the
 * count from the two optional trailing fields, so the length reported matches the bytes written.
 * unpackData reads the fields back in that order. An empty userId and a count of -1, their
 * defaults, mark those fields as absent.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AckMessage implements PackStruct {
	
	protected long msgId_;
	protected int status_;
	protected String userId_ = "";
	/**
	 * -1 marks an absent count; any other value, including 0, puts the field on the wire.
	 */
	protected int count_ = -1;
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldName = new ArrayList<String>(4);
		fieldName.add("msgId");
		fieldName.add("status");
		fieldName.add("userId");
		fieldName.add("count");
		return fieldName;
	}
	
	public long getMsgId() {
		return msgId_;
	}

	public void setMsgId(long msgId_) {
		this.msgId_ = msgId_;
	}
	public int getStatus() {
		return status_;
	}

	public void setStatus(int status_) {
		this.status_ = status_;
	}
	public String getUserId() {
		return userId_;
	}

	public void setUserId(String userId_) {
		this.userId_ = userId_;
	}
	public int getCount() {
		return count_;
	}

	public void setCount(int count_) {
		this.count_ = count_;
	}

	@Override
	public int size() {
		byte mapSize = 4;
		// userId can only be dropped together with count: count -1 with userId "" gives 2 fields,
		// and count -1 with userId "u" gives 3. count 5 with an empty userId gives 4 and writes
		// the empty string.
		if(count_ == -1) {
			--mapSize;
			if("".equals(userId_)) {
				--mapSize;
			}
		}
		
		// one byte for the field count plus one type byte per field
		int iSize = 3 + PackData.getSize(msgId_) + PackData.getSize(status_);
		if (mapSize != 2) {
	        iSize += 1;
	        iSize += PackData.getSize(userId_);
			if (mapSize != 3) {
		        iSize += 1;
		        iSize += PackData.getSize(count_);
			}
		}
		return iSize;
	}
	@Override
	public void packData(PackData packData) {
		byte mapSize = 4;
		if(count_ == -1) {
			--mapSize;
			if("".equals(userId_)) {
				--mapSize;
			}
		}
		
		packData.packByte(mapSize);
		packData.packByte((byte) 2);
		packData.packLong(msgId_);
		packData.packByte((byte) 2);
		packData.packInt(status_);
		if (mapSize != 2) {
			packData.packByte((byte) 3);
			packData.packString(userId_);
			if (mapSize != 3) {
				packData.packByte((byte) 2);
				packData.packInt(count_);
			}
		}
	}
	@Override
	public void unpackData(PackData packData) throws PackException {

		byte mapSize = packData.unpackByte();
		if(mapSize < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// i starts at the index of status and reaches 2 after the two required fields; an optional
		// field that is not sent keeps its prior value.
		int i = 1;
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        msgId_ = packData.unpackLong();
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        status_ = packData.unpackInt();
		++i;
		if (i < mapSize) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			userId_ = packData.unpackString();
			++i;
			if (i < mapSize) {
				if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				count_ = packData.unpackInt();
				++i;
			}
			
		}
		// Fields past the fourth are handed to peekField, so a larger count is tolerated.
		while(i < mapSize) {
        	packData.peekField();
        	++i;
		}
	}
	
}
