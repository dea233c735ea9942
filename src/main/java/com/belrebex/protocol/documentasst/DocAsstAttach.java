/*
 * Holds one attachment's size, name and code and converts them to and from the PackData wire form:
 * a count byte, then for each field a type tag byte and its value. size() predicts the bytes
 * packData() writes, so both must trim trailing default fields the same way. unpackData() reads
 * the fields back in the same order.
 */
package com.belrebex.protocol.documentasst;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocAsstAttach implements PackStruct { 

	
	public static final int ATTACHMENT_WIDTH = 80;
	public static final String QINIU_THUMBNAILS_SUFFIX = "?imageView2/1/w/%s/h/%s";
	
	public static final int SOURCE_LOCAL_IMG = 1;//本地图片
	public static final int SOURCE_YC	= 2;//云存储
	public static final int CAMARA = 3;
	public static final int SCAN	= 4;
	
	protected long fileSize_;
	protected String fileName_;
	protected String fileCode_;
	
	/**
	 * Not listed in names() and never written or read by packData()/unpackData(), so it does not
	 * survive a round trip through PackData.
	 */
	private int source;//附件来源
	
	/**
	 * Packed field names in wire order, matching the order packData() writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> __tmp = new ArrayList<String>(3);
		__tmp.add("fileSize");
		__tmp.add("fileName");
		__tmp.add("fileCode");
		return __tmp;
	}

	public DocAsstAttach() {
		fileSize_ = 0L;
		fileName_ = "";
		fileCode_ = "";
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public long getFileSize() {
		return fileSize_;
	}

	public void setFileSize(long fileSize) {
		fileSize_ = fileSize;
	}

	public String getFileName() {
		return fileName_;
	}

	public void setFileName(String fileName) {
		fileName_ = fileName;
	}

	public String getFileCode() {
		return fileCode_;
	}

	public void setFileCode(String fileCode) {
		fileCode_ = fileCode;
	}

	public int size() {
		// trailing fields holding default values are left out
		byte __bitsize = 3;
		if ("".equals(fileCode_)) {
			__bitsize -= 1;
			if ("".equals(fileName_)) {
				__bitsize -= 1;
				if (fileSize_ == 0) {
					__bitsize -= 1;
				}
			}
		}
		// All three fields at default: only the zero count byte is written.
		if (__bitsize == 0)
			return 1;
		int __size = 1;
		__size += 1;
		__size += PackData.getSize(fileSize_);
		if (__bitsize == 1)
			return __size;
		__size += 1;
		__size += PackData.getSize(fileName_);
		if (__bitsize == 2)
			return __size;
		__size += 1;
		__size += PackData.getSize(fileCode_);
		return __size;
	}

	public void packData(PackData __p) {
		// trailing fields holding default values are left out
		byte __bitsize = 3;
		
		if ("".equals(fileCode_)) {
			__bitsize -= 1;
			if ("".equals(fileName_)) {
				__bitsize -= 1;
				if (fileSize_ == 0) {
					__bitsize -= 1;
				}
			}
		}
		
		// The count byte tells unpackData() how many fields follow; tag 2 marks the long and tag 3
		// marks each string.
		__p.packByte(__bitsize);
		if (__bitsize == 0)
			return;
		__p.packByte((byte) 2);
		__p.packLong(fileSize_);
		if (__bitsize == 1)
			return;
		__p.packByte((byte) 3);
		__p.packString(fileName_);
		if (__bitsize == 2)
			return;
		__p.packByte((byte) 3);
		__p.packString(fileCode_);
	}

	/**
	 * Fields past the stored count are not assigned, so a new object keeps the constructor
	 * defaults. A type tag other than the expected one throws PackException code 5, leaving the
	 * fields read so far already set.
	 */
	public void unpackData(PackData __p) throws PackException {
		byte raw = __p.unpackByte();
		if (raw < 1)
			return;
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileSize_ = __p.unpackLong();
		if (raw < 2)
			return;
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileName_ = __p.unpackString();
		if (raw < 3)
			return;
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileCode_ = __p.unpackString();
		// A count above 3 means the writer sent fields this class does not read. Each one is
		// skipped with peekField() so the stream stays aligned for whatever follows.
		for (int i = 3; i < raw; i++)
			__p.peekField();
	}
}
