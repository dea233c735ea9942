/*
 * Packs a three-field record into PackData and back as a PackStruct, with no optional fields.
 * packData always writes a count of 3 and puts tag 2 before each value. unpackData requires at
 * least 3 fields, checks each tag, and passes any further fields to peekField.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OfflineAppMsgRecord implements PackStruct {
	protected long lastMsgId_;
	/**
	 * Declared short and packed with packShort under the same tag 2 used for the long and int
	 * fields.
	 */
	protected short msgType_;
	protected int count_;
	
	public static ArrayList<String> names() {
		ArrayList<String> _names = new ArrayList<String>(3);
		_names.add("lastMsgId");
		_names.add("msgType");
		_names.add("count");
		return _names;
	}
	public long getLastMsgId() {
		return lastMsgId_;
	}
	public void setLastMsgId(long _m) {
		lastMsgId_ = _m;
	}
	public short getMsgType() {
		return msgType_;
	}
	public void setMsgType(short _m) {
		msgType_ = _m;
	}
	public int getCount() {
		return count_;
	}
	public void setCount(int _m) {
		count_ = _m;
	}
	@Override
	public int size() {
		// 4 is the count byte plus three tag bytes, and the total adds getSize for each of the
		// three values.
		int _len = 4;
		_len += PackData.getSize(lastMsgId_);
		_len += PackData.getSize(msgType_);
		_len += PackData.getSize(count_);
		return _len;
	}
	@Override
	public void packData(PackData _pack){
		_pack.packByte( (byte)3);
		_pack.packByte( (byte) 2);
		_pack.packLong( lastMsgId_);
		_pack.packByte( (byte) 2);
		_pack.packShort( msgType_);
		_pack.packByte( (byte) 2);
		_pack.packInt( count_);
	}
	@Override
	public void unpackData(PackData _pack) throws PackException {
		byte _nFields = (byte) _pack.unpackByte();
		if (_nFields < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		lastMsgId_ = (long)_pack.unpackLong();
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		msgType_ = (short)_pack.unpackShort();
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		count_ = (int)_pack.unpackInt();
		for (int _i = 3; _i < _nFields; ++_i) {
			_pack.peekField();
		}
	}
}
