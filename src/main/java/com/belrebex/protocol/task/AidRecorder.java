/*
 * Carries two status flags and an org id through `PackData` as a count-prefixed field sequence.
 * The two flags are always written; the id is written only when it is non-zero. `size`, `packData`
 * and `unpackData` must keep the same order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AidRecorder implements PackStruct {
	//是否已读
	protected boolean hasRead_;
	//是否已经删除
	protected boolean isDeleted_;
	//组织id
	protected long orgId_ = 0;

	public AidRecorder() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> __fieldName = new ArrayList<String>(3);
		__fieldName.add("has_read");
		__fieldName.add("is_deleted");
		__fieldName.add("org_id");
		return __fieldName;
	}


	public boolean getHasRead() {
		return hasRead_;
	}

	public void setHasRead(boolean hasRead) {
		hasRead_ = hasRead;
	}

	public boolean getIsDeleted() {
		return isDeleted_;
	}

	public void setIsDeleted(boolean isDeleted) {
		isDeleted_ = isDeleted;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}


	/**
	 * With `orgId_` at 0 the result is 5: one count byte plus a tag and a bool for each flag.
	 * Otherwise it adds one tag byte and the size of the long.
	 */
	public int size() {
		// org id is left out while it is 0
		byte _field_count = (orgId_ == 0 ? (byte)2 : (byte)3);
		int _s = 1;
		if (_field_count == 2) {
			return _s + 1 + 1 + 1 + 1;
		}
		_s += 1 + 1 + 1 + 1;

		_s += 1;
		_s += PackData.getSize(orgId_);
		return _s;
	}


	public void packData(PackData _Pack__) {
		// Must match the count chosen in `size`, or the predicted length would be off.
		byte _field_count = (orgId_ == 0 ? (byte)2 : (byte)3);

		_Pack__.packByte(_field_count);

		_Pack__.packByte((byte)1);
		_Pack__.packBool(hasRead_);

		_Pack__.packByte((byte)1);
		_Pack__.packBool(isDeleted_);
		if(_field_count == 2) {
			return;
		}

		_Pack__.packByte((byte)2);
		_Pack__.packLong(orgId_);
	}


	/**
	 * A count below 2 fails with code 3, because both flags are required. With count 2, `orgId_`
	 * keeps its current value.
	 */
	public void unpackData(PackData _UnPack__) throws PackException {
		int _UnPackLen__ = 0;

		_UnPackLen__ = _UnPack__.unpackByte();

		if(_UnPackLen__ < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		hasRead_ = _UnPack__.unpackBool();
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isDeleted_ = _UnPack__.unpackBool();
		if(_UnPackLen__ < 3) {
			return;
		}
		if(!PackData.matchType(_UnPack__.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = _UnPack__.unpackLong();
		// Fields past the third are stepped over so the reader stays aligned.
		for(int i=3; i < _UnPackLen__; i++) {
			_UnPack__.peekField();
		}
	}

}
