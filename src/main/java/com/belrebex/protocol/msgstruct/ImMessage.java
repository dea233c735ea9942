/*
 * Packs a record of sequence number, type, message bytes, extra bytes and user name into PackData
 * and back as a PackStruct, with a leading count and a type tag before each field. Fields are
 * positional, so optional ones can only be dropped from the end. userName_ is written only when it
 * is not empty, and extdata_ only while the count stays above 3. unpackData accepts 3 or more
 * fields and reads each later field only if the count reaches it.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ImMessage implements PackStruct {
	protected long seqId_;
	protected int type_;
	protected byte[] message_;
	protected byte[] extdata_;
	/**
	 * Empty by default, which makes packData omit it and write a count below 5.
	 */
	protected String userName_ = "";
	
	public static ArrayList<String> names() {
		ArrayList<String> _names = new ArrayList<String>(5);
		_names.add("seqId");
		_names.add("type");
		_names.add("message");
		_names.add("extdata");
		_names.add("userName");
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
	public byte[] getMessage() {
		return message_;
	}
	public void setMessage(byte[] _m) {
		message_ = _m;
	}
	public byte[] getExtdata() {
		return extdata_;
	}
	public void setExtdata(byte[] _m) {
		extdata_ = _m;
	}
	public String getUserName() {
		return userName_;
	}
	public void setUserName(String _m) {
		userName_ = _m;
	}
	@Override
	public int size() {
		byte _nFields = 0;
		if (""== userName_ || "" .equals(userName_)){
			_nFields = 4;
			if ("" .equals(extdata_)) {
				_nFields--;
			}
		}else{
			_nFields = 5;
		}
		// The base of 4 is the count byte plus the tags of the three required fields. Example:
		// with userName_ set to "ann" the count is 5, so 1 plus getSize(extdata_) and 1 plus
		// getSize(userName_) are added on top.
		int _len = 4;
		_len += PackData.getSize(seqId_);
		_len += PackData.getSize(type_);
		_len += PackData.getSize(message_);
		if (_nFields != 3) {
			_len += 1;
			_len += PackData.getSize(extdata_);
			if (_nFields != 4) {
				_len += 1;
				_len += PackData.getSize(userName_);
			}
		}
		return _len;
	}
	@Override
	public void packData(PackData _pack){
		byte _nFields = 0;
		if (""== userName_ || "" .equals(userName_)){
			_nFields = 4;
			if ("" .equals(extdata_)) {
				_nFields--;
			}
		}else{
			_nFields = 5;
		}
		_pack.packByte( _nFields);
		_pack.packByte( (byte) 2);
		_pack.packLong( seqId_);
		_pack.packByte( (byte) 2);
		_pack.packInt( type_);
		_pack.packByte( (byte) 8);
		_pack.packBytes( message_);
		if (_nFields != 3) {
			_pack.packByte( (byte) 8);
			_pack.packBytes( extdata_);
			if (_nFields != 4) {
				_pack.packByte( (byte) 3);
				_pack.packString( userName_);
			}
		}
	}
	@Override
	public void unpackData(PackData _pack) throws PackException {
		byte _nFields = (byte) _pack.unpackByte();
		if (_nFields < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		seqId_ = (long)_pack.unpackLong();
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = (int)_pack.unpackInt();
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 8))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		message_ = (byte[])_pack.unpackBytes();
		// A count of 4 reads extdata_ only. userName_ keeps its current value unless the count is
		// 5 or more.
		if (_nFields >= 4) {
			if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 8))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			extdata_ = (byte[])_pack.unpackBytes();
			if (_nFields >= 5) {
				if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 3))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				userName_ = (String)_pack.unpackString();
			}
		}
		// Fields beyond the fifth are passed to peekField one at a time.
		for (int _i = 5; _i < _nFields; ++_i) {
			_pack.peekField();
		}
	}
}
