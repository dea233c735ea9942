/*
 * Pairs a file id with an upload URL and packs them as two tagged PackData fields, the long with
 * tag 2 before the string with tag 3; unpackData expects that exact order.
 */
package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FileUploadStat implements PackStruct {
	protected long fileId_;
	protected String uploadUrl_;

	public static ArrayList<String> names() {
		ArrayList<String> retList = new ArrayList<String>(2);
		retList.add("fileId");
		retList.add("uploadUrl");
		return retList;
	}
	
	public long getFileId() {
		return fileId_;
	}
	
	public void setFileId(long value) {
		this.fileId_ = value;
	}
	
	public String getUploadUrl() {
		return uploadUrl_;
	}
	
	public void setUploadUrl(String value) {
		this.uploadUrl_ = value;
	}
	
	@Override
	public int size() {
		// Three accounts for the count byte and the two type tags, and the encoded sizes of fileId
		// and uploadUrl are added to it.
		int totalLen = 3;
		totalLen += PackData.getSize(fileId_);
		totalLen += PackData.getSize(uploadUrl_);
		return totalLen;
	}

	@Override
	public void packData(PackData pkTool) {
		pkTool.packByte((byte)2);	// field count

		// pack fileId_, long
		pkTool.packByte((byte)2);	// field type
		pkTool.packLong(fileId_);

		// pack uploadUrl_, string
		pkTool.packByte((byte)3);
		pkTool.packString(uploadUrl_);


	}

	@Override
	public void unpackData(PackData pkTool) throws PackException {
		byte fieldCount = pkTool.unpackByte();
		// A count of 0 or 1 throws code 3 before any field is read; a count of 2 or more decodes
		// both fields, and each extra field is skipped with one peekField call.
		if (fieldCount < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// unpack fileId_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileId_ = pkTool.unpackLong();

		// unpack uploadUrl_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uploadUrl_ = pkTool.unpackString();


		// skip fields added by newer versions
		for (int i = 2; i < fieldCount; i++) {
			pkTool.peekField();
		}
	}
}
