/*
 * Encodes and decodes an attachment record: source, file size, name, file type and two URLs. Every
 * field is optional, but only from the end: size() and packData() both count down from 6 while
 * trailing fields hold their defaults (zero or ""). They stop at the first field that has a value,
 * and the two must agree on that count. unpackData() reads as many fields as the count byte says
 * and leaves the rest untouched.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicAttachmentInfo implements PackStruct {
	protected int source_ = 0;
	protected long filesize_ = 0;
	protected String name_ = "";
	protected String filetype_ = "";
	protected String smallUrl_ = "";
	protected String originalUrl_ = "";

	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(6);
		fieldNames.add("source");
		fieldNames.add("filesize");
		fieldNames.add("name");
		fieldNames.add("filetype");
		fieldNames.add("smallUrl");
		fieldNames.add("originalUrl");
		return fieldNames;
	}

	public int getSource() {
		return source_;
	}

	public void setSource(int source_) {
		this.source_ = source_;
	}

	public long getFilesize() {
		return filesize_;
	}

	public void setFilesize(long filesize_) {
		this.filesize_ = filesize_;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}

	public String getFiletype() {
		return filetype_;
	}

	public void setFiletype(String filetype_) {
		this.filetype_ = filetype_;
	}

	public String getSmallUrl() {
		return smallUrl_;
	}

	public void setSmallUrl(String smallUrl_) {
		this.smallUrl_ = smallUrl_;
	}

	public String getOriginalUrl() {
		return originalUrl_;
	}

	public void setOriginalUrl(String originalUrl_) {
		this.originalUrl_ = originalUrl_;
	}

	public int size() {
		// only trailing default fields are dropped
		byte nPackNum =6;
		// Example: source_=3, filesize_=10, everything else "" gives four decrements and a count
		// of 2, so only source and filesize are sized and written. A null string does not equal
		// "", so it counts as present and stops the dropping.
		if ("".equals(originalUrl_)) {
			nPackNum--;
			if ("".equals(smallUrl_)) {
				nPackNum--;
				if ("".equals(filetype_)) {
					nPackNum--;
					if ("".equals(name_)) {
						nPackNum--;
						if (filesize_ == 0) {
							nPackNum--;
							if (source_ == 0) nPackNum--;
						}
					}
				}
			}
		}

		// 1 counts the field-count byte; every field written adds its one-byte marker through the
		// ++ beside it.
		int nSize = 1;
		// Each nested level runs only when the count reaches past it; with a count of 0, only the
		// count byte is sized.
		if (nPackNum != 0) {		// 跳过非必填字段
		nSize += PackData.getSize(source_);
		nSize++;
		if (nPackNum != 1) {		// 跳过非必填字段
			nSize++;
			nSize += PackData.getSize(filesize_);
			if (nPackNum != 2) {		// 跳过非必填字段
				nSize++;
				nSize += PackData.getSize(name_);
				if (nPackNum != 3) {		// 跳过非必填字段
					nSize++;
					nSize += PackData.getSize(filetype_);
					if (nPackNum != 4) {		// 跳过非必填字段
						nSize++;
						nSize += PackData.getSize(smallUrl_);
						if (nPackNum != 5) {		// 跳过非必填字段
							nSize++;
							nSize += PackData.getSize(originalUrl_);
						}
					}
				}
			}
		}	
		}
		return nSize;
	}

	public void packData(PackData packData) {
		// only trailing default fields are dropped
		byte nPackNum =6;
		// The same countdown as in size(), repeated here so the written count and the bytes sized
		// agree.
		if ("".equals(originalUrl_)) {
			nPackNum--;
			if ("".equals(smallUrl_)) {
				nPackNum--;
				if ("".equals(filetype_)) {
					nPackNum--;
					if ("".equals(name_)) {
						nPackNum--;
						if (filesize_ == 0) {
							nPackNum--;
							if (source_ == 0) nPackNum--;
						}
					}
				}
			}
		}
		
		packData.packByte(nPackNum);
		if (nPackNum != 0) {		// 跳过非必填字段
		// Integer fields are written after marker 2 and strings after marker 3; unpackData()
		// checks these same markers.
		packData.packByte((byte) 2);
		packData.packInt(source_);
		if (nPackNum != 1) {		// 跳过非必填字段
			packData.packByte((byte) 2);
			packData.packLong(filesize_);
			if (nPackNum != 2) {		// 跳过非必填字段
				packData.packByte((byte) 3);
				packData.packString(name_);
				if (nPackNum != 3) {		// 跳过非必填字段
					packData.packByte((byte) 3);
					packData.packString(filetype_);
					if (nPackNum != 4) {		// 跳过非必填字段
						packData.packByte((byte) 3);
						packData.packString(smallUrl_);
						if (nPackNum != 5) {		// 跳过非必填字段
						packData.packByte((byte) 3);
						packData.packString(originalUrl_);
						}
					}
				}
			}
		}
	}
	}

	public void unpackData(PackData packData) throws PackException {
		// No minimum count is enforced; a count of 0 reads nothing and keeps all current field
		// values.
		int nPackNum = packData.unpackByte();
		
		if(nPackNum >= 1) {
			if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			source_ = packData.unpackInt();
			if(nPackNum >= 2){
				if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)2))) {
					throw new PackException(5,
							"PACK_TYPEMATCH_ERROR");
				}
				filesize_ = packData.unpackLong();
				if(nPackNum >=3) {
					if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))) {
						throw new PackException(5,
								"PACK_TYPEMATCH_ERROR");
					}
					name_ = packData.unpackString();
					if(nPackNum >= 4) {
						if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))) {
							throw new PackException(5,
									"PACK_TYPEMATCH_ERROR");
						}
						filetype_ = packData.unpackString();
						if(nPackNum >=5) {
							if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))) {
								throw new PackException(5,
										"PACK_TYPEMATCH_ERROR");
							}
							smallUrl_ = packData.unpackString();
							if(nPackNum >=6) {
								if (!(PackData.matchType(packData.unpackFieldType().baseType_,(byte)3))) {
									throw new PackException(5,
											"PACK_TYPEMATCH_ERROR");
								}
								originalUrl_ = packData.unpackString();
							}
						}
					}
				}
			}
		}	


		// Fields past the six known ones are passed over one by one with peekField.
		for (int i = 6; i < nPackNum; i++) {		// 跳过非必填字段
			packData.peekField();
		}
	}
}
