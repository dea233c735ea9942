/*
 * Describes a file attached to a task (a source number, a size, a name, a type and two URL
 * strings) and converts it to and from PackData. packData always writes a count of 6, followed by
 * a type tag and a value for each field in a fixed order. size sums exactly those bytes, and
 * unpackData checks the count and each tag while it reads the fields back in the same order. All
 * six fields are required, so unlike SubTaskSimpleInfo this record has no optional trailing
 * fields.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TaskAttachment implements PackStruct
{
	protected int source_;
	/**
	 * Sent with packLong, while source is sent with packInt; both use tag 2, so unpackData must
	 * pick the read call that matches the Java type.
	 */
	protected long filesize_;
	protected String name_;
	protected String filetype_;
	protected String smallUrl_;
	protected String originalUrl_;

	static public ArrayList<String> names()
	{
		ArrayList<String> __fieldNames = new ArrayList<String>(6);
		__fieldNames.add("source");
		__fieldNames.add("filesize");
		__fieldNames.add("name");
		__fieldNames.add("filetype");
		__fieldNames.add("smallUrl");
		__fieldNames.add("originalUrl");
		return __fieldNames;
	}
	public int getSource()
	{
		return source_;
	}
	public void setSource(int source_)
	{
		this.source_ = source_;
	}
	public long getFilesize()
	{
		return filesize_;
	}
	public void setFilesize(long filesize_)
	{
		this.filesize_ = filesize_;
	}
	public String getName()
	{
		return name_;
	}
	public void setName(String name_)
	{
		this.name_ = name_;
	}
	public String getFiletype()
	{
		return filetype_;
	}
	public void setFiletype(String filetype_)
	{
		this.filetype_ = filetype_;
	}
	public String getSmallUrl()
	{
		return smallUrl_;
	}
	public void setSmallUrl(String smallUrl_)
	{
		this.smallUrl_ = smallUrl_;
	}
	public String getOriginalUrl()
	{
		return originalUrl_;
	}
	public void setOriginalUrl(String originalUrl_)
	{
		this.originalUrl_ = originalUrl_;
	}
	/**
	 * One count byte, then one tag byte plus the encoded value size for each field, summed in the
	 * order packData writes them; with six fields that is 7 bytes of overhead before the values.
	 */
	public int size()
	{
		int __totalSize = 1;
		__totalSize += 1;
		__totalSize += PackData.getSize(source_);
		__totalSize += 1;
		__totalSize += PackData.getSize(filesize_);
		__totalSize += 1;
		__totalSize += PackData.getSize(name_);
		__totalSize += 1;
		__totalSize += PackData.getSize(filetype_);
		__totalSize += 1;
		__totalSize += PackData.getSize(smallUrl_);
		__totalSize += 1;
		__totalSize += PackData.getSize(originalUrl_);
		return __totalSize; 
	}
	public void packData(PackData __packData)
	{
		 // The first byte is the field count, 6, which unpackData reads back as its length.
		 byte  __pFlag = 6;
		__packData.packByte(__pFlag);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packInt(source_);
		__pFlag = 2;
		__packData.packByte(__pFlag);
		__packData.packLong(filesize_);
		// Tag 3 comes before each of the four string fields, while the int and the long both use
		// tag 2.
		__pFlag = 3;
		__packData.packByte(__pFlag);
		__packData.packString(name_);
		__pFlag = 3;
		__packData.packByte(__pFlag);
		__packData.packString(filetype_);
		__pFlag = 3;
		__packData.packByte(__pFlag);
		__packData.packString(smallUrl_);
		__pFlag = 3;
		__packData.packByte(__pFlag);
		__packData.packString(originalUrl_);
	}
	public void unpackData(PackData __packData) throws PackException
	{
		 // A record that declares fewer than six fields is rejected before any field is read. A
		 // later type mismatch throws after the earlier fields have already been assigned.
		 byte  __pLength = __packData.unpackByte();
		
		if(__pLength < 6 ) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		source_ = __packData.unpackInt();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		filesize_ = __packData.unpackLong();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = __packData.unpackString();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		filetype_ = __packData.unpackString();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		smallUrl_ = __packData.unpackString();
		if(!PackData.matchType(__packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		originalUrl_ = __packData.unpackString();
		// Calls peekField once for each field declared beyond six; with a count of six the loop is
		// skipped.
		for (int i = 6; i < __pLength; ++i) {
    	   __packData.peekField();
   		}
	}
}
