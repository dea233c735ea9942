/*
 * Carries two longs, useSize_ and totalSize_, through a PackData stream. packData writes the count
 * 2 and each value after tag 2. unpackData reads them back in that order after checking the count
 * and both tags.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskStatInfo implements PackStruct {

	protected long useSize_;
	protected long totalSize_;

	public static ArrayList<String> names() {
		ArrayList<String> tmp = new ArrayList<String>(2);
		tmp.add("useSize");
		tmp.add("totalSize");
		return tmp;
	}

	public long getUseSize() {
		return useSize_;
	}

	public void setUseSize(long useSize) {
		useSize_ = useSize;
	}

	public long getTotalSize() {
		return totalSize_;
	}

	public void setTotalSize(long totalSize) {
		totalSize_ = totalSize;
	}

	/**
	 * 3 covers the count byte and the two tag bytes.
	 */
	public int size() {
		int _fsize_ = 0;
		_fsize_ += PackData.getSize(useSize_);
		_fsize_ += PackData.getSize(totalSize_);
		return 3 + _fsize_;
	}

	public void packData(PackData packdata) {
		packdata.packByte((byte) 2);

		packdata.packByte((byte) 2);
		packdata.packLong(useSize_);

		packdata.packByte((byte) 2);
		packdata.packLong(totalSize_);

	}

	public void unpackData(PackData packdata) throws PackException {
		byte _flength_ = 0;
		_flength_ = packdata.unpackByte();
		// Counts below 2 fail with code 3; a tag mismatch further on fails with code 5.
		if (_flength_ < 2) {
			throw new PackException(
					3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		useSize_ = packdata.unpackLong();

		// If this check throws, useSize_ is already set.
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		totalSize_ = packdata.unpackLong();

		// Each declared field beyond the second gets one peekField call.
		for (int _i_ = 2; _i_ < _flength_; ++_i_) {
			packdata.peekField();
		}

	}

}
