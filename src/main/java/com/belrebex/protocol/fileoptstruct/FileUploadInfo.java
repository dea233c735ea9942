/*
 * Combines a file id, size, name, MIME type, hash value and upload URL into one PackData structure
 * of six tagged fields. packData emits the two longs (tag 2) first and then the four strings (tag
 * 3), and unpackData checks each tag in that same order before storing the value. The order must
 * therefore stay identical across names(), packData and unpackData, and size() must count the same
 * six fields.
 */
package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FileUploadInfo implements PackStruct {
	protected long fileId_;
	protected long fileSize_;
	protected String name_;
	protected String mimeType_;
	protected String hashval_;
	protected String uploadUrl_;

	public static ArrayList<String> names() {
		// Capacity six matches the six entries added; a new list is built on every call and
		// ordered as the fields are packed.
		ArrayList<String> retList = new ArrayList<String>(6);
		retList.add("fileId");
		retList.add("fileSize");
		retList.add("name");
		retList.add("mimeType");
		retList.add("hashval");
		retList.add("uploadUrl");
		return retList;
	}
	
	public long getFileId() {
		return fileId_;
	}
	
	public void setFileId(long value) {
		this.fileId_ = value;
	}
	
	public long getFileSize() {
		return fileSize_;
	}
	
	public void setFileSize(long value) {
		this.fileSize_ = value;
	}
	
	public String getName() {
		return name_;
	}
	
	public void setName(String value) {
		this.name_ = value;
	}
	
	public String getMimeType() {
		return mimeType_;
	}
	
	public void setMimeType(String value) {
		this.mimeType_ = value;
	}
	
	public String getHashval() {
		return hashval_;
	}
	
	public void setHashval(String value) {
		this.hashval_ = value;
	}
	
	public String getUploadUrl() {
		return uploadUrl_;
	}
	
	public void setUploadUrl(String value) {
		this.uploadUrl_ = value;
	}
	
	@Override
	public int size() {
		// Seven is one count byte plus six type-tag bytes, matching the seven packByte calls in
		// packData; adding a field means raising this constant by one.
		int totalLen = 7;
		totalLen += PackData.getSize(fileId_);
		totalLen += PackData.getSize(fileSize_);
		totalLen += PackData.getSize(name_);
		totalLen += PackData.getSize(mimeType_);
		totalLen += PackData.getSize(hashval_);
		totalLen += PackData.getSize(uploadUrl_);
		return totalLen;
	}

	@Override
	public void packData(PackData pkTool) {
		pkTool.packByte((byte)6);	// field count

		// pack fileId_, long
		pkTool.packByte((byte)2);	// field type
		pkTool.packLong(fileId_);

		// pack fileSize_, long
		pkTool.packByte((byte)2);	// field type
		pkTool.packLong(fileSize_);

		// pack name_, string
		pkTool.packByte((byte)3);
		pkTool.packString(name_);

		// pack mimeType_, string
		pkTool.packByte((byte)3);
		pkTool.packString(mimeType_);

		// pack hashval_, string
		pkTool.packByte((byte)3);
		pkTool.packString(hashval_);

		// pack uploadUrl_, string
		pkTool.packByte((byte)3);
		pkTool.packString(uploadUrl_);


	}

	@Override
	public void unpackData(PackData pkTool) throws PackException {
		byte fieldCount = pkTool.unpackByte();
		// Rejects streams carrying fewer than the six fields decoded below with code 3; nothing is
		// assigned before this check, so the object is unchanged by that failure.
		if (fieldCount < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// unpack fileId_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileId_ = pkTool.unpackLong();

		// unpack fileSize_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileSize_ = pkTool.unpackLong();

		// unpack name_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = pkTool.unpackString();

		// unpack mimeType_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mimeType_ = pkTool.unpackString();

		// unpack hashval_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		hashval_ = pkTool.unpackString();

		// unpack uploadUrl_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// If a tag check above threw, the fields decoded before it already hold new values while
		// the later ones keep their old contents.
		uploadUrl_ = pkTool.unpackString();


		// skip fields added by newer versions
		for (int i = 6; i < fieldCount; i++) {
			pkTool.peekField();
		}
	}
}
