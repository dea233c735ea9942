/*
 * Holds a storage id and an upload URL in PackData form, using the same count, then type byte and
 * value layout as the other structs here. size() must stay in step with packData, and unpackData
 * must read the fields in packData's order.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskUploadStat implements PackStruct { 
	protected long storageId_;
	protected String uploadUrl_;
	
	/**
	 * Returns a new list each time, in wire order: storageId, then uploadUrl.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(2);
		fieldList.add("storageId");
		fieldList.add("uploadUrl");
		return fieldList;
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
		// The 3 is the count byte plus two type bytes, one before the long and one before the
		// string.
		int size = 3;
		size += PackData.getSize(storageId_);
		size += PackData.getSize(uploadUrl_);
		return size;
	}

	public void packData(PackData out) {
		out.packByte( (byte)2 );
		out.packByte( (byte)2 );
		out.packLong(storageId_);
		out.packByte( (byte)3 );
		out.packString(uploadUrl_);
	}

	public void unpackData(PackData in) throws PackException{
		byte groupCount = in.unpackByte();
		// A count below 2 throws code 3 before anything is read into the fields.
		if( groupCount < 2 ) { throw new PackException(3, "PACK_LENGTH_ERROR"); }
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		storageId_ = in.unpackLong();
		// If this check fails, storageId_ has already been overwritten but uploadUrl_ keeps its
		// previous value.
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		uploadUrl_ = in.unpackString();
		// Fields past the two known ones are consumed with peekField, once each, so extra fields
		// don't cause an error.
		for(int i=2; i < groupCount; i++) {
			in.peekField();
		}
	}
}
