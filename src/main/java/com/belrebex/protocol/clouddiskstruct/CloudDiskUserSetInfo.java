/*
 * Holds a uid string and a storage size in PackData form, with the string field first and the long
 * second. size() matches the bytes packData writes, and unpackData expects the same order and type
 * bytes that packData produces.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskUserSetInfo implements PackStruct { 
	protected String uid_;
	protected long storageSize_;
	
	/**
	 * Returns a new list on each call: uid, then storageSize, matching the wire order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(2);
		fieldList.add("uid");
		fieldList.add("storageSize");
		return fieldList;
	}
	
	public String getUid() {
		return uid_;
	}
	
	public void setUid(String value) {
		uid_ = value;
	}
	
	public long getStorageSize() {
		return storageSize_;
	}
	
	public void setStorageSize(long value) {
		storageSize_ = value;
	}
	

	@Override
	public int size() {
		// The 3 is one count byte plus one type byte per field; PackData.getSize supplies the
		// value lengths.
		int size = 3;
		size += PackData.getSize(uid_);
		size += PackData.getSize(storageSize_);
		return size;
	}

	public void packData(PackData out) {
		out.packByte( (byte)2 );
		out.packByte( (byte)3 );
		out.packString(uid_);
		out.packByte( (byte)2 );
		out.packLong(storageSize_);
	}

	public void unpackData(PackData in) throws PackException{
		byte groupCount = in.unpackByte();
		// A count below 2 throws code 3; a count of 2 or more proceeds.
		if( groupCount < 2 ) { throw new PackException(3, "PACK_LENGTH_ERROR"); }
		// The first field must carry the string type byte; a mismatch throws code 5 and leaves
		// both fields untouched.
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		uid_ = in.unpackString();
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)2)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		storageSize_ = in.unpackLong();
		// Extra fields after storageSize are stepped over with one peekField call each.
		for(int i=2; i < groupCount; i++) {
			in.peekField();
		}
	}
}
