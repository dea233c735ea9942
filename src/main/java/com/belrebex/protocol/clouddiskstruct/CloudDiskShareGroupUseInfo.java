/*
 * Wraps one long, storageSize_, for a PackData stream. packData writes the count 1, tag 2 and the
 * long. unpackData reads them back with a count check and a tag check.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskShareGroupUseInfo implements PackStruct {

	protected long storageSize_;

	public static ArrayList<String> names() {
		ArrayList<String> tmp = new ArrayList<String>(1);
		tmp.add("storageSize");
		return tmp;
	}

	public long getStorageSize() {
		return storageSize_;
	}

	public void setStorageSize(long storageSize) {
		storageSize_ = storageSize;
	}

	public int size() {
		int _fsize_ = 0;
		_fsize_ += PackData.getSize(storageSize_);
		// 2 is the count byte plus the single tag byte.
		return 2 + _fsize_;
	}

	public void packData(PackData packdata) {
		packdata.packByte((byte) 1);

		packdata.packByte((byte) 2);
		packdata.packLong(storageSize_);

	}

	public void unpackData(PackData packdata) throws PackException {
		byte _flength_ = 0;
		_flength_ = packdata.unpackByte();
		// The count is a signed byte, so zero and any negative value fail here with code 3.
		if (_flength_ < 1) {
			throw new PackException(
					3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		storageSize_ = packdata.unpackLong();

		// With a count above 1, peekField is called once for each extra field.
		for (int _i_ = 1; _i_ < _flength_; ++_i_) {
			packdata.peekField();
		}

	}

}
