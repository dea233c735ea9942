/*
 * Holds a file record of three strings (fileName, fileUrl, key), two ints (posType, page) and two
 * doubles (posX, posY), and converts it to and from PackData. All seven fields are always written,
 * each behind a type tag, in declaration order. unpackData demands a count of at least seven and
 * checks every tag before reading its value. size() adds each value's PackData size to a fixed
 * base of 8.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SignFileInfo implements PackStruct {

	protected String fileName_;
	protected String fileUrl_;
	protected int posType_;
	protected int page_;
	protected double posX_;
	protected double posY_;
	protected String key_;
	
	/**
	 * Names are listed in the order packData writes the values; the count byte of 7 written there
	 * equals this list's length.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("fileName");
		fields.add("fileUrl");
		fields.add("posType");
		fields.add("page");
		fields.add("posX");
		fields.add("posY");
		fields.add("key");
		return fields;
	}
	
	public String getFileName() {
		return fileName_;
	}
	
	public void setFileName(String v) {
		this.fileName_ = v;
	}
	
	public String getFileUrl() {
		return fileUrl_;
	}
	
	public void setFileUrl(String v) {
		this.fileUrl_ = v;
	}
	
	public int getPosType() {
		return posType_;
	}
	
	public void setPosType(int v) {
		this.posType_ = v;
	}
	
	public int getPage() {
		return page_;
	}
	
	public void setPage(int v) {
		this.page_ = v;
	}
	
	public double getPosX() {
		return posX_;
	}
	
	public void setPosX(double v) {
		this.posX_ = v;
	}
	
	public double getPosY() {
		return posY_;
	}
	
	public void setPosY(double v) {
		this.posY_ = v;
	}
	
	public String getKey() {
		return key_;
	}
	
	public void setKey(String v) {
		this.key_ = v;
	}
	
	@Override
	public int size() {
		// Covers all seven values unconditionally, since packData never omits a field.
		int __len = 8;
		__len += PackData.getSize(fileName_);
		__len += PackData.getSize(fileUrl_);
		__len += PackData.getSize(posType_);
		__len += PackData.getSize(page_);
		__len += PackData.getSize(posX_);
		__len += PackData.getSize(posY_);
		__len += PackData.getSize(key_);
		return __len;
	}
	
	@Override
	public void packData(PackData __pack__) {
		// The count is fixed at seven, so every field is on the wire whether or not it holds a
		// default value.
		__pack__.packByte((byte)7);
		__pack__.packByte((byte)3);
		__pack__.packString(fileName_);
		__pack__.packByte((byte)3);
		__pack__.packString(fileUrl_);
		__pack__.packByte((byte)2);
		__pack__.packInt(posType_);
		__pack__.packByte((byte)2);
		__pack__.packInt(page_);
		__pack__.packByte((byte)7);
		__pack__.packDouble(posX_);
		__pack__.packByte((byte)7);
		__pack__.packDouble(posY_);
		__pack__.packByte((byte)3);
		__pack__.packString(key_);
	}
	
	@Override
	public void unpackData(PackData __pack__) throws PackException {
		byte __len = __pack__.unpackByte();
		// A count below seven means required fields are absent. Code 3 is the length-error code
		// used throughout these structs.
		if (__len < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileName_ = __pack__.unpackString();
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileUrl_ = __pack__.unpackString();
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		posType_ = __pack__.unpackInt();
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		page_ = __pack__.unpackInt();
		// Both coordinate tags must match the tag written before packDouble; otherwise reading
		// stops with a type-match error before the value is consumed.
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)7)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		posX_ = __pack__.unpackDouble();
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)7)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		posY_ = __pack__.unpackDouble();
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		key_ = __pack__.unpackString();
		// Fields past the seventh are stepped over with peekField, so a longer record from the
		// sender is passed over up to its end.
		for (int j_ = 7; j_ < __len; ++j_) {
			__pack__.peekField();
		}
	}
	
}
