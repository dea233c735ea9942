/*
 * Carries four fixed values plus optional push tips text and packs them through PackData as a
 * PackStruct, with a leading field count and then a type tag byte before each value. The tips
 * field is appended only when pushTips_ is not empty, making the count 4 or 5. size and packData
 * each compute that count and must agree. unpackData reads the fields in the same order, rejecting
 * counts below 4 and mismatched tags.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EncMessage implements PackStruct {
	protected long orgId_;
	protected int keyId_;
	protected int msgType_;
	protected byte[] content_;
	/**
	 * Empty by default, so a new object packs only four fields. When a received record has four
	 * fields, this value is left untouched.
	 */
	protected String pushTips_ = "";
	
	public static ArrayList<String> names() {
		ArrayList<String> _names = new ArrayList<String>(5);
		_names.add("orgId");
		_names.add("keyId");
		_names.add("msgType");
		_names.add("content");
		_names.add("pushTips");
		return _names;
	}
	public long getOrgId() {
		return orgId_;
	}
	public void setOrgId(long _m) {
		orgId_ = _m;
	}
	public int getKeyId() {
		return keyId_;
	}
	public void setKeyId(int _m) {
		keyId_ = _m;
	}
	public int getMsgType() {
		return msgType_;
	}
	public void setMsgType(int _m) {
		msgType_ = _m;
	}
	public byte[] getContent() {
		return content_;
	}
	public void setContent(byte[] _m) {
		content_ = _m;
	}
	public String getPushTips() {
		return pushTips_;
	}
	public void setPushTips(String _m) {
		pushTips_ = _m;
	}
	@Override
	public int size() {
		byte _nFields = 0;
		if (""== pushTips_ || "" .equals( pushTips_)){
			_nFields = 4;
		}else{
			_nFields = 5;
		}
		// The base of 5 covers the count byte and the four required tags. Example: with pushTips_
		// set to "hi" the count is 5, so one more tag byte plus getSize of the string is added.
		int _len = 5;
		_len += PackData.getSize(orgId_);
		_len += PackData.getSize(keyId_);
		_len += PackData.getSize(msgType_);
		_len += PackData.getSize(content_);
		if (_nFields != 4) {
			_len += 1;
			_len += PackData.getSize(pushTips_);
		}
		return _len;
	}
	@Override
	public void packData(PackData _pack){
		byte _nFields = 0;
		if (""== pushTips_ || "" .equals( pushTips_)){
			_nFields = 4;
		}else{
			_nFields = 5;
		}
		_pack.packByte( _nFields);
		_pack.packByte( (byte) 2);
		_pack.packLong( orgId_);
		_pack.packByte( (byte) 2);
		_pack.packInt( keyId_);
		_pack.packByte( (byte) 2);
		_pack.packInt( msgType_);
		// Tag 8 marks the byte array, whereas the integer fields use tag 2 and the string uses tag
		// 3.
		_pack.packByte( (byte) 8);
		_pack.packBytes( content_);
		if (_nFields != 4) {
			_pack.packByte( (byte) 3);
			_pack.packString( pushTips_);
		}
	}
	@Override
	public void unpackData(PackData _pack) throws PackException {
		byte _nFields = (byte) _pack.unpackByte();
		if (_nFields < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = (long)_pack.unpackLong();
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		keyId_ = (int)_pack.unpackInt();
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		msgType_ = (int)_pack.unpackInt();
		if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 8))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		content_ = (byte[])_pack.unpackBytes();
		if (_nFields >= 5) {
			if (!PackData.matchType(_pack.unpackFieldType().baseType_, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			pushTips_ = (String)_pack.unpackString();
		}
		// Calls peekField for each field past the fifth, so a count above 5 passes without a type
		// check on the extras.
		for (int _i = 5; _i < _nFields; ++_i) {
			_pack.peekField();
		}
	}
}
