/*
 * Carries two longs, fileId_ and fileSize_, and four strings through a PackData stream. packData
 * writes the count 6, then tag 2 with each long and tag 3 with each string. unpackData reads the
 * count, then checks each tag and reads each value in that same order. The fields overlap
 * CloudDiskUploadBaseInfo's but sit in a different order, so the two layouts are not
 * interchangeable: that one starts with tag 3, this one with tag 2.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskUploadInfo implements PackStruct {

	protected long fileId_;
	protected long fileSize_;
	protected String name_;
	protected String mimeType_;
	protected String hashval_;
	protected String uploadUrl_;

	/**
	 * Lists the names in the packing order used by packData and unpackData.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> tmp = new ArrayList<String>(6);
		tmp.add("fileId");
		tmp.add("fileSize");
		tmp.add("name");
		tmp.add("mimeType");
		tmp.add("hashval");
		tmp.add("uploadUrl");
		return tmp;
	}

	public long getFileId() {
		return fileId_;
	}

	public void setFileId(long fileId) {
		fileId_ = fileId;
	}

	public long getFileSize() {
		return fileSize_;
	}

	public void setFileSize(long fileSize) {
		fileSize_ = fileSize;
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

	public String getUploadUrl() {
		return uploadUrl_;
	}

	public void setUploadUrl(String uploadUrl) {
		uploadUrl_ = uploadUrl;
	}

	/**
	 * 7 is one count byte plus six tag bytes; the rest comes from PackData's size for each value.
	 */
	public int size() {
		int _fsize_ = 0;
		_fsize_ += PackData.getSize(fileId_);
		_fsize_ += PackData.getSize(fileSize_);
		_fsize_ += PackData.getSize(name_);
		_fsize_ += PackData.getSize(mimeType_);
		_fsize_ += PackData.getSize(hashval_);
		_fsize_ += PackData.getSize(uploadUrl_);
		return 7 + _fsize_;
	}

	public void packData(PackData packdata) {
		packdata.packByte((byte) 6);

		packdata.packByte((byte) 2);
		packdata.packLong(fileId_);

		packdata.packByte((byte) 2);
		packdata.packLong(fileSize_);

		packdata.packByte((byte) 3);
		packdata.packString(name_);

		packdata.packByte((byte) 3);
		packdata.packString(mimeType_);

		packdata.packByte((byte) 3);
		packdata.packString(hashval_);

		packdata.packByte((byte) 3);
		packdata.packString(uploadUrl_);

	}

	/**
	 * Reads values into this object's own fields, replacing whatever the setters stored before.
	 */
	public void unpackData(PackData packdata) throws PackException {
		byte _flength_ = 0;
		_flength_ = packdata.unpackByte();
		// A count below 6 throws code 3; for example, bytes from CloudDiskUploadBaseInfo declare 4
		// and fail here.
		if (_flength_ < 6) {
			throw new PackException(
					3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		fileId_ = packdata.unpackLong();

		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		fileSize_ = packdata.unpackLong();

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

		// If this last check throws, every earlier field has already been overwritten.
		if (!PackData.matchType(
				packdata.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(
					5, "PACK_TYPEMATCH_ERROR");
		}
		uploadUrl_ = packdata.unpackString();

		// Each declared field past the sixth gets one peekField call.
		for (int _i_ = 6; _i_ < _flength_; ++_i_) {
			packdata.peekField();
		}

	}

}
