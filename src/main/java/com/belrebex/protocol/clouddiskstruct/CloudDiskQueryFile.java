/*
 * Carries a share type byte and two longs through a PackData stream. packData writes the count 3,
 * then tag 1 before the byte and tag 2 before each long. unpackData reads them back in exactly
 * that order.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskQueryFile implements PackStruct {

	protected byte shareType_;
	protected long shareId_;
	protected long fileId_;

	public static ArrayList<String> names() {
		ArrayList<String> tmp = new ArrayList<String>(3);
		tmp.add("shareType");
		tmp.add("shareId");
		tmp.add("fileId");
		return tmp;
	}

	public byte getShareType() {
		return shareType_;
	}

	public void setShareType(byte shareType) {
		shareType_ = shareType;
	}

	public long getShareId() {
		return shareId_;
	}

	public void setShareId(long shareId) {
		shareId_ = shareId;
	}

	public long getFileId() {
		return fileId_;
	}

	public void setFileId(long fileId) {
		fileId_ = fileId;
	}

	/**
	 * shareType_ is not sized through PackData. The 5 counts the count byte, three tag bytes and,
	 * by this arithmetic, one byte for the packed shareType_ value.
	 */
	public int size() {
		int _fsize_ = 0;
		_fsize_ += PackData.getSize(shareId_);
		_fsize_ += PackData.getSize(fileId_);
		return 5 + _fsize_;
	}

	public void packData(PackData packdata) {
		packdata.packByte((byte) 3);

		packdata.packByte((byte) 1);
		packdata.packByte(shareType_);

		packdata.packByte((byte) 2);
		packdata.packLong(shareId_);

		packdata.packByte((byte) 2);
		packdata.packLong(fileId_);

	}

	public void unpackData(PackData packdata) throws PackException {
		byte _flength_ = 0;
		_flength_ = packdata.unpackByte();
		// A declared count below 3 fails with code 3 before any field is read.
		if (_flength_ < 3) {
			throw new PackException(
					3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 1)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		shareType_ = packdata.unpackByte();

		// If this check throws, shareType_ has already been overwritten from the stream.
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		shareId_ = packdata.unpackLong();

		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		fileId_ = packdata.unpackLong();

		// Counts above 3 pass, and peekField runs once for each extra field.
		for (int _i_ = 3; _i_ < _flength_; ++_i_) {
			packdata.peekField();
		}

	}

}
