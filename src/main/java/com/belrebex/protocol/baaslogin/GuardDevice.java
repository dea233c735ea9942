/*
 * Holds three device fields and converts them to and from the aace pack format: a count byte, then
 * a type byte and a value for each field. packData, unpackData, size() and names() all follow the
 * same field order (imei, model, lastLoginTime), and a value is matched to its field only by
 * position.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class GuardDevice implements PackStruct {
	public GuardDevice() {
	}

	protected String imei_;
	protected String model_;
	protected int lastLoginTime_;

	public static ArrayList<String> names() {
		ArrayList<String> __return = new ArrayList<String>(3);
		__return.add("imei");
		__return.add("model");
		__return.add("lastLoginTime");
		return __return;
	}

	public String getImei() {
		return imei_;
	}

	public void setImei(String imei) {
		this.imei_ = imei;
	}

	public String getModel() {
		return model_;
	}

	public void setModel(String model) {
		this.model_ = model;
	}

	public int getLastLoginTime() {
		return lastLoginTime_;
	}

	public void setLastLoginTime(int lastLoginTime) {
		this.lastLoginTime_ = lastLoginTime;
	}

	public int size() {
		// Worked example: 1 count byte plus 3 type bytes gives 4, and getSize then adds each
		// value's own length.
		int __result = 4;// field count byte and one type byte per field
		__result += PackData.getSize(imei_);
		__result += PackData.getSize(model_);
		__result += PackData.getSize(lastLoginTime_);
		return __result;
	}

	public void packData(PackData packer) {
		// The count 3 must equal the number of fields that follow. Type byte 3 comes before each
		// string and 2 before the int.
		packer.packByte((byte) 3);
		packer.packByte((byte) 3);
		packer.packString(imei_);
		packer.packByte((byte) 3);
		packer.packString(model_);
		packer.packByte((byte) 2);
		packer.packInt(lastLoginTime_);
	}

	public void unpackData(PackData unpacker) throws PackException {
		// A count below 3 throws code 3 before any field is read.
		byte head = unpacker.unpackByte();
		if (head < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A type mismatch throws code 5. Fields already read keep their new values.
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.imei_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.model_ = unpacker.unpackString();
		if (!PackData.matchType(unpacker.unpackFieldType().baseType_,
			(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.lastLoginTime_ = unpacker.unpackInt();
		// A head above 3 is accepted, with one peekField call for each extra field; for example, a
		// head of 5 gives two calls.
		for (int i = 3; i < head; i++) {
			unpacker.peekField();
		}
	}
}
