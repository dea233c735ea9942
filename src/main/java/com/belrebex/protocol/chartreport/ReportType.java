/*
 * Encodes an int id and a name string for the PackData stream, and is the element type nested
 * inside ReportDept's typeList. packData writes version 2 and the two fields with heads 2 and 3,
 * and unpackData reads them back in that order. size() gives the byte count that ReportDept.size()
 * adds for each element.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

//日志类型
public class ReportType implements PackStruct {

	protected int typeId_;
	protected String typeName_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("typeId");
		fields.add("typeName");
		return fields;
	}

	public int getTypeId() {
		return typeId_;
	}

	public void setTypeId(int value) {
		typeId_ = value;
	}

	public String getTypeName() {
		return typeName_;
	}

	public void setTypeName(String value) {
		typeName_ = value;
	}

	public int size() {
		int _ret_ = 1; // version
		_ret_ += 1 + PackData.getSize(typeId_); // for typeId
		_ret_ += 1 + PackData.getSize(typeName_); // for typeName
		return _ret_;
	}

	public void packData(PackData _os_) {
		_os_.packByte((byte) 2); // Version

		_os_.packByte((byte) 2); // Field head for typeId
		_os_.packInt(typeId_);

		_os_.packByte((byte) 3); // Field head for typeName
		_os_.packString(typeName_);

	}

	public void unpackData(PackData _os_) throws PackException {

		// A version below 2 means a field is missing and fails with PACK_LENGTH_ERROR, while a
		// higher version leads to one peekField call for each extra field after typeName.
		byte _version_ = _os_.unpackByte();
		if (_version_ < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		typeId_ = _os_.unpackInt();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		typeName_ = _os_.unpackString();

		for (int i = 2; i < _version_; i++) {
			_os_.peekField();
		}

	}

} // ReportType
