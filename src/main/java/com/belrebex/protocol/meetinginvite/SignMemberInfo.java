/*
 * Carries three strings, uid, name and type, and packs them with PackData as a count byte of 3
 * followed by each string behind a tag byte. No field is ever dropped: packData always writes all
 * three, and unpackData rejects a count below 3.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class SignMemberInfo implements PackStruct {

	protected String uid_;

	protected String name_;

	protected String type_;

	public SignMemberInfo() {
	}

	/**
	 * Field names in the order they are packed and read.
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(3);
		names.add("uid");
		names.add("name");
		names.add("type");
		return names;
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

	public String getType() {
		return type_;
	}

	public void setType(String type) {
		this.type_ = type;
	}

	/**
	 * The constant 4 covers the count byte and the three tag bytes; the rest is each string's
	 * encoded size as PackData reports it.
	 */
	public int size() {
		int _ms_size = 4;
		_ms_size += PackData.getSize(uid_);
		_ms_size += PackData.getSize(name_);
		_ms_size += PackData.getSize(type_);
		return _ms_size;
	}

	/**
	 * No field is compared with a default, so the count is fixed at 3 whatever the fields hold.
	 */
	public void packData(PackData _ms_pack_data) {
		byte _ms_type = 3;
		_ms_pack_data.packByte(_ms_type);
		_ms_pack_data.packByte((byte) 3);
		_ms_pack_data.packString(uid_);
		_ms_pack_data.packByte((byte) 3);
		_ms_pack_data.packString(name_);
		_ms_pack_data.packByte((byte) 3);
		_ms_pack_data.packString(type_);
	}

	/**
	 * Requires a count of at least 3 and reads the three strings in order, checking each tag (code
	 * 5 on a mismatch). Any field beyond the third gets one peekField call.
	 */
	public void unpackData(PackData _ms_pack_data) throws PackException {
		byte _ms_type = _ms_pack_data.unpackByte();
		// all three fields are required
		if (_ms_type < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		for (int _ms_i = 0; _ms_i < 3; ++_ms_i) {
			if (_ms_i >= _ms_type) {
				break;
			}
			switch (_ms_i) {
			case 0: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				String uid = _ms_pack_data.unpackString();
				setUid(uid);
			}
				break;
			case 1: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				String name = _ms_pack_data.unpackString();
				setName(name);
			}
				break;
			case 2: {
				if (!PackData.matchType(_ms_pack_data.unpackFieldType().baseType_,
						(byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				String type = _ms_pack_data.unpackString();
				setType(type);
			}
				break;
			}
		}
		for (int i = 3; i < _ms_type; ++i) {
			_ms_pack_data.peekField();
		}
	}

}
