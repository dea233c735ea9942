/*
 * Holds a file id, a storage id and an upload URL, and converts them to and from the PackData wire
 * form. size() gives the byte count that packData writes, so a caller can allocate the buffer
 * first. unpackData reads the fields back in the same order packData writes them and checks each
 * field's type byte before reading its value.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskUploadSrvInfo implements PackStruct { 
	protected long fileId_;
	protected long storageId_;
	protected String uploadUrl_;
	
	/**
	 * Builds a new list on every call, with the names in the same order packData writes the
	 * fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(3);
		fieldList.add("fileId");
		fieldList.add("storageId");
		fieldList.add("uploadUrl");
		return fieldList;
	}
	
	public long getFileId() {
		return fileId_;
	}
	
	public void setFileId(long value) {
		fileId_ = value;
	}
	
	public long getStorageId() {
		return storageId_;
	}
	
	public void setStorageId(long value) {
		storageId_ = value;
	}
	
	public String getUploadUrl() {
		return uploadUrl_;
	}
	
	public void setUploadUrl(String value) {
		uploadUrl_ = value;
	}
	

	@Override
	public int size() {
		// The 4 counts the group-count byte plus one type byte for each of the three fields; each
		// value's own length comes from PackData.getSize.
		int size = 4;
		size += PackData.getSize(fileId_);
		size += PackData.getSize(storageId_);
		size += PackData.getSize(uploadUrl_);
		return size;
	}

	public void packData(PackData out) {
		// Writes the field count first, then a type byte followed by the value for each field;
		// unpackData depends on exactly this order.
		out.packByte( (byte)3 );
		out.packByte( (byte)2 );
		out.packLong(fileId_);
		out.packByte( (byte)2 );
		out.packLong(storageId_);
		out.packByte( (byte)3 );
		out.packString(uploadUrl_);
	}

	public void unpackData(PackData in) throws PackException{
		byte groupCount = in.unpackByte();
		// Fewer than three fields is rejected with code 3, while more than three is accepted.
		if( groupCount < 3 ) { throw new PackException(3, "PACK_LENGTH_ERROR"); }
		// On a type mismatch, code 5 is thrown; fields already read stay assigned and later ones
		// keep their old values.
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		fileId_ = in.unpackLong();
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		storageId_ = in.unpackLong();
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		uploadUrl_ = in.unpackString();
		// Calls peekField once for each field past the three known ones, so a groupCount of 5
		// makes two calls.
		for(int i=3; i < groupCount; i++) {
			in.peekField();
		}
	}
}
