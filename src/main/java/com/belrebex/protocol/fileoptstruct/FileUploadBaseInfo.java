/*
 * Describes a file by name, MIME type, hash value and size, and packs it in the PackData format as
 * four tagged fields. Unlike FileBaseInfo it has no id, and it places fileSize last, so names(),
 * packData and unpackData all use the order of three strings (tag 3) followed by one long (tag 2).
 * Streams laid out in a different order are not interchangeable with this one, because each
 * position's tag is checked on decoding.
 */
package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FileUploadBaseInfo implements PackStruct {
	protected String name_;
	protected String mimeType_;
	protected String hashval_;
	protected long fileSize_;

	public static ArrayList<String> names() {
		ArrayList<String> retList = new ArrayList<String>(4);
		retList.add("name");
		retList.add("mimeType");
		retList.add("hashval");
		retList.add("fileSize");
		return retList;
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
	
	public long getFileSize() {
		return fileSize_;
	}
	
	public void setFileSize(long value) {
		this.fileSize_ = value;
	}
	
	@Override
	public int size() {
		// Five is the count byte plus four type tags; the sizes PackData.getSize reports for the
		// four fields are summed on top.
		int totalLen = 5;
		totalLen += PackData.getSize(name_);
		totalLen += PackData.getSize(mimeType_);
		totalLen += PackData.getSize(hashval_);
		totalLen += PackData.getSize(fileSize_);
		return totalLen;
	}

	@Override
	public void packData(PackData pkTool) {
		pkTool.packByte((byte)4);	// field count

		// pack name_, string
		pkTool.packByte((byte)3);
		pkTool.packString(name_);

		// pack mimeType_, string
		pkTool.packByte((byte)3);
		pkTool.packString(mimeType_);

		// pack hashval_, string
		pkTool.packByte((byte)3);
		pkTool.packString(hashval_);

		// pack fileSize_, long
		pkTool.packByte((byte)2);	// field type
		pkTool.packLong(fileSize_);


	}

	@Override
	public void unpackData(PackData pkTool) throws PackException {
		byte fieldCount = pkTool.unpackByte();
		// With fewer than four fields the stream cannot supply fileSize, so the method throws code
		// 3 before reading or assigning any field.
		if (fieldCount < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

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

		// unpack fileSize_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileSize_ = pkTool.unpackLong();


		// skip fields added by newer versions
		for (int i = 4; i < fieldCount; i++) {
			// For a count of exactly four this loop never runs; each field beyond the fourth costs
			// one peekField call, so a count of six makes two calls.
			pkTool.peekField();
		}
	}
}
