/*
 * Carries one robot message, made up of an int type, a target uid, the message text and an
 * optional extension string, and converts it to and from PackData. packData writes a field count,
 * then a type tag before each value. size mirrors that choice of count so it reports the same
 * length, and unpackData expects the fields in that order. The extension is left out when it
 * equals the empty string, which is its default.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RobotMsgInfo implements PackStruct {
	
	protected int msgType_;
	protected String toUid_;
	protected String msg_;
	protected String extMsg_ = "";
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldName = new ArrayList<String>(4);
		fieldName.add("msgType");
		fieldName.add("toUid");
		fieldName.add("msg");
		fieldName.add("extMsg");
		return fieldName;
	}
	
	public int getMsgType() {
		return msgType_;
	}

	public void setMsgType(int msgType_) {
		this.msgType_ = msgType_;
	}
	public String getToUid() {
		return toUid_;
	}

	public void setToUid(String toUid_) {
		this.toUid_ = toUid_;
	}
	public String getMsg() {
		return msg_;
	}

	public void setMsg(String msg_) {
		this.msg_ = msg_;
	}
	public String getExtMsg() {
		return extMsg_;
	}

	public void setExtMsg(String extMsg_) {
		this.extMsg_ = extMsg_;
	}

	@Override
	public int size() {
		byte mapSize = 4;
		
		// A null extMsg_ is not equal to the empty string, so it still counts as a fourth field.
		if("".equals(extMsg_)) {
			--mapSize;
		}
		
		// one byte for the field count plus one type byte per field
		int iSize = 4 + PackData.getSize(msgType_) + PackData.getSize(toUid_) + PackData.getSize(msg_);
		// Three required fields give 1 + 3 tag bytes = 4; the extension adds one tag byte and its
		// own size.
		if (mapSize != 3) {
	        iSize += 1;
	        iSize += PackData.getSize(extMsg_);
		}
		return iSize;
	}
	@Override
	public void packData(PackData packData) {
		byte mapSize = 4;
		
		if("".equals(extMsg_)) {
			--mapSize;
		}
		
		packData.packByte(mapSize);
		// The int msgType is tagged 2, the same tag these structs write before longs.
		packData.packByte((byte) 2);
		packData.packInt(msgType_);
		packData.packByte((byte) 3);
		packData.packString(toUid_);
		packData.packByte((byte) 3);
		packData.packString(msg_);
		if (mapSize != 3) {
			packData.packByte((byte) 3);
			packData.packString(extMsg_);
		}
	}
	@Override
	public void unpackData(PackData packData) throws PackException {

		byte mapSize = packData.unpackByte();
		if(mapSize < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// i starts at the index of msg and is advanced once the three required fields are read;
		// with a count of 3, extMsg_ keeps its previous value.
		int i = 2;
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        msgType_ = packData.unpackInt();
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        toUid_ = packData.unpackString();
	    if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
        msg_ = packData.unpackString();
		++i;
		if (i < mapSize) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			extMsg_ = packData.unpackString();
			++i;
		}
		// Extra fields beyond the four known ones are handed to peekField one at a time.
		while(i < mapSize) {
        	packData.peekField();
        	++i;
		}
	}
	
}
