/*
 * Holds five values and converts them to and from the PackData wire form as a PackStruct. packData
 * writes a field count byte, then for each field a type tag byte followed by the value. unpackData
 * reads the fields back in the same positional order and checks each tag. The trailing bAdd_ flag
 * is written only when it is false, so the count is 4 or 5, and size applies the same rule to
 * predict the packed length.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EmojiMessage implements PackStruct {
	protected long seqId_;
	protected int type_;
	protected long masterId_;
	protected String userName_;
	/**
	 * Defaults to true, the value packData leaves off the wire. When a decoded record has only
	 * four fields this value is left as it was, so a freshly made object ends up true.
	 */
	protected boolean bAdd_ = true;
	
	public static ArrayList<String> names() {
		ArrayList<String> _names = new ArrayList<String>(5);
		_names.add("seqId");
		_names.add("type");
		_names.add("masterId");
		_names.add("userName");
		_names.add("bAdd");
		return _names;
	}
	public long getSeqId() {
		return seqId_;
	}
	public void setSeqId(long _m) {
		seqId_ = _m;
	}
	public int getType() {
		return type_;
	}
	public void setType(int _m) {
		type_ = _m;
	}
	public long getMasterId() {
		return masterId_;
	}
	public void setMasterId(long _m) {
		masterId_ = _m;
	}
	public String getUserName() {
		return userName_;
	}
	public void setUserName(String _m) {
		userName_ = _m;
	}
	public boolean getBAdd() {
		return bAdd_;
	}
	public void setBAdd(boolean _m) {
		bAdd_ = _m;
	}
	@Override
	public int size() {
		byte _nFields = 0;
		if (true == bAdd_){
			_nFields = 4;
		}else{
			_nFields = 5;
		}
		// Starts at 5: one count byte plus the tags of the four fields that are always written.
		// Example: with bAdd_ false the count is 5, and the total is 5 plus the four value sizes
		// plus 2, one for the bool's tag and a fixed 1 for the bool itself.
		int _len = 5;
		_len += PackData.getSize(seqId_);
		_len += PackData.getSize(type_);
		_len += PackData.getSize(masterId_);
		_len += PackData.getSize(userName_);
		if (_nFields != 4) {
			_len += 1;
			_len += 1;
		}
		return _len;
	}
	@Override
	public void packData(PackData _pack){
		byte _nFields = 0;
		if (true == bAdd_){
			_nFields = 4;
		}else{
			_nFields = 5;
		}
		_pack.packByte( _nFields);
		_pack.packByte( (byte) 2);
		_pack.packLong( seqId_);
		_pack.packByte( (byte) 2);
		_pack.packInt( type_);
		_pack.packByte( (byte) 2);
		_pack.packLong( masterId_);
		_pack.packByte( (byte) 3);
		_pack.packString( userName_);
		if (_nFields != 4) {
			_pack.packByte( (byte) 1);
			_pack.packBool( bAdd_);
		}
	}
	@Override
	public void unpackData(PackData _pack) throws PackException {
		byte _nFields = (byte) _pack.unpackByte();
		if (_nFields < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		seqId_ = (long)_pack.unpackLong();
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = (int)_pack.unpackInt();
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		masterId_ = (long)_pack.unpackLong();
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		userName_ = (String)_pack.unpackString();
		if (_nFields >= 5) {
			if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			bAdd_ = (boolean) _pack.unpackBool();
		}
		// Runs only when the count exceeds 5, calling peekField once per extra field, so a longer
		// record is accepted without a tag check on the extras.
		for (int _i = 5; _i < _nFields; ++_i) {
			_pack.peekField();
		}
	}
}
