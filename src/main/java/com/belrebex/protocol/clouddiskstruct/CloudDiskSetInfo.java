/*
 * Moves five longs and one string through a PackData stream. packData writes the count 6, then
 * each field as a type tag (2 for a long, 3 for the string) followed by its value. unpackData
 * reads the count, then checks each tag and reads each value in the same order. The order in
 * names(), packData and unpackData must therefore stay in step.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskSetInfo implements PackStruct {

	protected long id_;
	protected long orgId_;
	protected long storageSize_;
	protected long uploadLimitsize_;
	protected long modifyTime_;
	protected String orgName_;

	/**
	 * Returns a new list on each call, with names in the same order the fields are packed.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> tmp = new ArrayList<String>(6);
		tmp.add("id");
		tmp.add("orgId");
		tmp.add("storageSize");
		tmp.add("uploadLimitsize");
		tmp.add("modifyTime");
		tmp.add("orgName");
		return tmp;
	}

	public long getId() {
		return id_;
	}

	public void setId(long id) {
		id_ = id;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public long getStorageSize() {
		return storageSize_;
	}

	public void setStorageSize(long storageSize) {
		storageSize_ = storageSize;
	}

	public long getUploadLimitsize() {
		return uploadLimitsize_;
	}

	public void setUploadLimitsize(long uploadLimitsize) {
		uploadLimitsize_ = uploadLimitsize;
	}

	public long getModifyTime() {
		return modifyTime_;
	}

	public void setModifyTime(long modifyTime) {
		modifyTime_ = modifyTime;
	}

	public String getOrgName() {
		return orgName_;
	}

	public void setOrgName(String orgName) {
		orgName_ = orgName;
	}

	/**
	 * 7 is the count byte plus one tag byte for each of the six fields. For example, if PackData
	 * reported 8 bytes per long and 10 for orgName_, the total would be 7 + 40 + 10 = 57.
	 */
	public int size() {
		int _fsize_ = 0;
		_fsize_ += PackData.getSize(id_);
		_fsize_ += PackData.getSize(orgId_);
		_fsize_ += PackData.getSize(storageSize_);
		_fsize_ += PackData.getSize(uploadLimitsize_);
		_fsize_ += PackData.getSize(modifyTime_);
		_fsize_ += PackData.getSize(orgName_);
		return 7 + _fsize_;
	}

	public void packData(PackData packdata) {
		packdata.packByte((byte) 6);

		packdata.packByte((byte) 2);
		packdata.packLong(id_);

		packdata.packByte((byte) 2);
		packdata.packLong(orgId_);

		packdata.packByte((byte) 2);
		packdata.packLong(storageSize_);

		packdata.packByte((byte) 2);
		packdata.packLong(uploadLimitsize_);

		packdata.packByte((byte) 2);
		packdata.packLong(modifyTime_);

		packdata.packByte((byte) 3);
		packdata.packString(orgName_);

	}

	public void unpackData(PackData packdata) throws PackException {
		byte _flength_ = 0;
		_flength_ = packdata.unpackByte();
		// Fewer than 6 declared fields fails with code 3. A larger count is allowed and handled by
		// the loop at the end.
		if (_flength_ < 6) {
			throw new PackException(
					3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = packdata.unpackLong();

		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = packdata.unpackLong();

		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		storageSize_ = packdata.unpackLong();

		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		uploadLimitsize_ = packdata.unpackLong();

		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		modifyTime_ = packdata.unpackLong();

		// If this check throws, the five longs are already overwritten, so a failed unpack can
		// leave the object partly updated.
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		orgName_ = packdata.unpackString();

		// Calls peekField once for each field beyond the six this class knows. With a count of
		// exactly 6 the loop body never runs.
		for (int _i_ = 6; _i_ < _flength_; ++_i_) {
			packdata.peekField();
		}

	}

}
