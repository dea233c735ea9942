/*
 * Packs a message id and a user id through PackData as a fixed two-field record: a count byte of
 * 2, then a type tag and a value for each. Both fields are mandatory, so size adds the count byte,
 * two tag bytes and the two value sizes, and unpackData reads them back in the same order.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AckSingleMsg implements PackStruct {
	
	protected long msgId_;
	protected String userId_;
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldName = new ArrayList<String>(2);
		fieldName.add("msgId");
		fieldName.add("userId");
		return fieldName;
	}
	
	public long getMsgId() {
		return msgId_;
	}

	public void setMsgId(long msgId_) {
		this.msgId_ = msgId_;
	}
	public String getUserId() {
		return userId_;
	}

	public void setUserId(String userId_) {
		this.userId_ = userId_;
	}

	@Override
	public int size() {
		// one byte for the field count plus one type byte per field
		int iSize = 3;
		iSize += PackData.getSize(msgId_);
		iSize += PackData.getSize(userId_);
		return iSize;
	}
	@Override
	public void packData(PackData packData) {
		byte mapSize = 2;
		
		packData.packByte(mapSize);
		packData.packByte((byte) 2);
		packData.packLong(msgId_);
		packData.packByte((byte) 3);
		packData.packString(userId_);
	}
	@Override
	public void unpackData(PackData packData) throws PackException {

		byte mapSize = packData.unpackByte();
		if(mapSize < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// i starts at 2 because both known fields are read unconditionally; if the count is above
		// 2, the extra fields are handed to peekField.
		int i = 2;
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        msgId_ = packData.unpackLong();
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        userId_ = packData.unpackString();
		while(i < mapSize) {
        	packData.peekField();
        	++i;
		}
	}
	
}
