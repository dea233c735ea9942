/*
 * Encodes a department record, made of a long id, a name string and a list of ReportType entries,
 * for the PackData stream. packData writes version 3, then a head and a value for each field, with
 * the list written as its count followed by each ReportType's own packData output. unpackData
 * reads in the same order and hands each element to ReportType.unpackData. size() mirrors this
 * layout by adding each element's size(), so its total depends on ReportType.size() as well.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

//部门群组信息
public class ReportDept implements PackStruct {

	protected long deptId_;
	protected String deptName_;
	protected ArrayList<com.belrebex.protocol.chartreport.ReportType> typeList_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(3);
		fields.add("deptId");
		fields.add("deptName");
		fields.add("typeList");
		return fields;
	}

	public long getDeptId() {
		return deptId_;
	}

	public void setDeptId(long value) {
		deptId_ = value;
	}

	public String getDeptName() {
		return deptName_;
	}

	public void setDeptName(String value) {
		deptName_ = value;
	}

	public ArrayList<com.belrebex.protocol.chartreport.ReportType> getTypeList() {
		return typeList_;
	}

	public void setTypeList(ArrayList<com.belrebex.protocol.chartreport.ReportType> value) {
		typeList_ = value;
	}

	public int size() {
		int _ret_ = 1; // version
		_ret_ += 1 + PackData.getSize(deptId_); // for deptId
		_ret_ += 1 + PackData.getSize(deptName_); // for deptName
		// The list's two head bytes are the 4 and the 6 that packData writes before the count.
		_ret_ += 2; // field head for typeList
		if (typeList_ == null) {
			_ret_ += 1;
		} else {
			_ret_ += PackData.getSize(typeList_.size());
			for (int i = 0; i < typeList_.size(); i++) {
				_ret_ += typeList_.get(i).size();
			}
		}
		return _ret_;
	}

	public void packData(PackData _os_) {
		_os_.packByte((byte) 3); // Version

		_os_.packByte((byte) 2); // Field head for deptId
		_os_.packLong(deptId_);

		_os_.packByte((byte) 3); // Field head for deptName
		_os_.packString(deptName_);

		_os_.packByte((byte) 4); // Field head for typeList
		_os_.packByte((byte) 6);
		// A null list is written as one 0 byte, which is the single byte that size() counts for
		// the null case.
		if (typeList_ == null) {
			_os_.packByte((byte) 0);
		} else {
			_os_.packInt(typeList_.size());
			for (int i = 0; i < typeList_.size(); i++) {
				typeList_.get(i).packData(_os_);
			}
		}

	}

	public void unpackData(PackData _os_) throws PackException {

		byte _version_ = _os_.unpackByte();
		if (_version_ < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptId_ = _os_.unpackLong();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptName_ = _os_.unpackString();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int size = _os_.unpackInt();
		// Counts outside 0 to 10485760 are rejected before any allocation, so a corrupt count
		// cannot size the ArrayList.
		if (size > 10485760 || size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// With a count of 0 no list is created, and typeList_ keeps its prior value, which is null
		// on a new object.
		if (size > 0) {
			typeList_ = new ArrayList<com.belrebex.protocol.chartreport.ReportType>(size);
		}
		for (int i = 0; i < size; i++) {
			com.belrebex.protocol.chartreport.ReportType _val_ = new com.belrebex.protocol.chartreport.ReportType();
			_val_.unpackData(_os_);
			typeList_.add(_val_);
		}

		for (int i = 3; i < _version_; i++) {
			_os_.peekField();
		}

	}

} // ReportDept
