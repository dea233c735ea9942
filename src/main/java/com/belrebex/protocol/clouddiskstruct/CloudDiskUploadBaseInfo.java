/*
 * Describes a file by three strings and a long for a PackData stream. packData writes the count 4,
 * with tag 3 before each string and tag 2 before the long, and unpackData reads the same sequence
 * back. Fields carry no names on the wire, so only position identifies them. The three strings
 * could be swapped without any tag check noticing, so the order here must match the peer's.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskUploadBaseInfo implements PackStruct {

	protected String name_;
	protected String mimeType_;
	protected String hashval_;
	protected long fileSize_;

	public static ArrayList<String> names() {
		ArrayList<String> tmp = new ArrayList<String>(4);
		tmp.add("name");
		tmp.add("mimeType");
		tmp.add("hashval");
		tmp.add("fileSize");
		return tmp;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public String getMimeType() {
		return mimeType_;
	}

	public void setMimeType(String mimeType) {
		mimeType_ = mimeType;
	}

	public String getHashval() {
		return hashval_;
	}

	public void setHashval(String hashval) {
		hashval_ = hashval;
	}

	public long getFileSize() {
		return fileSize_;
	}

	public void setFileSize(long fileSize) {
		fileSize_ = fileSize;
	}

	/**
	 * 5 is the count byte plus four tag bytes, added to the sizes PackData reports for the three
	 * strings and the long.
	 */
	public int size() {
		int _fsize_ = 0;
		_fsize_ += PackData.getSize(name_);
		_fsize_ += PackData.getSize(mimeType_);
		_fsize_ += PackData.getSize(hashval_);
		_fsize_ += PackData.getSize(fileSize_);
		return 5 + _fsize_;
	}

	public void packData(PackData packdata) {
		packdata.packByte((byte) 4);

		packdata.packByte((byte) 3);
		packdata.packString(name_);

		packdata.packByte((byte) 3);
		packdata.packString(mimeType_);

		packdata.packByte((byte) 3);
		packdata.packString(hashval_);

		packdata.packByte((byte) 2);
		packdata.packLong(fileSize_);

	}

	public void unpackData(PackData packdata) throws PackException {
		byte _flength_ = 0;
		_flength_ = packdata.unpackByte();
		// Streams declaring fewer than the four known fields are rejected with code 3.
		if (_flength_ < 4) {
			throw new PackException(
					3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = packdata.unpackString();

		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		mimeType_ = packdata.unpackString();

		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		hashval_ = packdata.unpackString();

		// If this tag check fails, the three strings have already been assigned.
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		fileSize_ = packdata.unpackLong();

		// peekField runs once for each declared field past the fourth.
		for (int _i_ = 4; _i_ < _flength_; ++_i_) {
			packdata.peekField();
		}

	}

}
