/*
 * Serializable check-in record of three strings (uid, name, creation time), each written as a tag
 * byte followed by the string. size gives the packed length, and packData writes the field count
 * and the fields in fixed order. unpackData reads and tag-checks them in that same order.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VisitCheckInDetail implements PackStruct {
	protected String uid_;
	protected String name_;
	protected String createTime_;

	/**
	 * Field names in the order they are packed.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> _ns = new ArrayList<String>(3);
		_ns.add("uid");
		_ns.add("name");
		_ns.add("createTime");
		return _ns;
	}

	public String getUid() {
		return uid_;
	}
	public void setUid(String uid) {
		this.uid_ = uid;
	}

	public String getName() {
		return name_;
	}
	public void setName(String name) {
		this.name_ = name;
	}

	public String getCreateTime() {
		return createTime_;
	}
	public void setCreateTime(String createTime) {
		this.createTime_ = createTime;
	}

	public int size()
	{
		int _size = 0;
		byte _fieldNum = 3;
		// The count byte plus three tag bytes gives 4 bytes of overhead before the three string
		// sizes.
		_size = _size + 1 + _fieldNum;
		_size = _size + PackData.getSize(uid_);
		_size = _size + PackData.getSize(name_);
		_size = _size + PackData.getSize(createTime_);

		return _size;
	}
	public void packData(PackData outdat)
	{
		byte _fieldNum = 3;
		outdat.packByte((byte)_fieldNum);

		//-----------------uid-----------------
		outdat.packByte((byte)3);
		outdat.packString(uid_);

		//-----------------name-----------------
		outdat.packByte((byte)3);
		outdat.packString(name_);

		//-----------------createTime-----------------
		outdat.packByte((byte)3);
		outdat.packString(createTime_);

	}

	public void unpackData(PackData indat) throws PackException
	{
		byte _fieldNum;
		_fieldNum = indat.unpackByte();
		// Every field here is required, so a sender declaring fewer than 3 is rejected.
		if(_fieldNum < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// _pl counts the fields consumed so the tail loop knows where to start.
		int _pl = 0;	//packs length

		//-----------------uid-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		uid_ = indat.unpackString();

		//-----------------name-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		name_ = indat.unpackString();

		//-----------------createTime-----------------
		if(!PackData.matchType(indat.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_pl += 1;
		createTime_ = indat.unpackString();

		// A sender declaring, say, 5 fields leaves 2 unread, and peekField is called once for each
		// of them.
		for(int i = _pl; i < _fieldNum; ++i) {
			indat.peekField();
		}

		return;
	}
}
