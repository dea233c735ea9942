/*
 * Holds the seven scalar fields of a report query, six numbers and one string, and moves them
 * through the PackData stream. packData writes the version byte 7, then a type head and a value
 * for each field in a fixed order. unpackData checks each head and reads the values back in that
 * same order, and size() adds up the bytes of that layout. All seven fields are required on read,
 * and a version below 7 fails with PACK_LENGTH_ERROR.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

//查询条件
public class ReportDataQuery implements PackStruct {

	protected long orgId_;
	protected long deptId_;
	protected String keyword_;
	protected long reportDate_;
	protected int reportType_;
	protected long lastReportId_;
	protected long pageSize_;

	/**
	 * Names follow the wire order, so any change here must match the order used in packData and
	 * unpackData.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("orgId");
		fields.add("deptId");
		fields.add("keyword");
		fields.add("reportDate");
		fields.add("reportType");
		fields.add("lastReportId");
		fields.add("pageSize");
		return fields;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long value) {
		orgId_ = value;
	}

	public long getDeptId() {
		return deptId_;
	}

	public void setDeptId(long value) {
		deptId_ = value;
	}

	public String getKeyword() {
		return keyword_;
	}

	public void setKeyword(String value) {
		keyword_ = value;
	}

	public long getReportDate() {
		return reportDate_;
	}

	public void setReportDate(long value) {
		reportDate_ = value;
	}

	public int getReportType() {
		return reportType_;
	}

	public void setReportType(int value) {
		reportType_ = value;
	}

	public long getLastReportId() {
		return lastReportId_;
	}

	public void setLastReportId(long value) {
		lastReportId_ = value;
	}

	public long getPageSize() {
		return pageSize_;
	}

	public void setPageSize(long value) {
		pageSize_ = value;
	}

	/**
	 * Each field costs one head byte plus PackData.getSize of its value, and the head byte is why
	 * every line adds 1.
	 */
	public int size() {
		int _ret_ = 1; // version
		_ret_ += 1 + PackData.getSize(orgId_); // for orgId
		_ret_ += 1 + PackData.getSize(deptId_); // for deptId
		_ret_ += 1 + PackData.getSize(keyword_); // for keyword
		_ret_ += 1 + PackData.getSize(reportDate_); // for reportDate
		_ret_ += 1 + PackData.getSize(reportType_); // for reportType
		_ret_ += 1 + PackData.getSize(lastReportId_); // for lastReportId
		_ret_ += 1 + PackData.getSize(pageSize_); // for pageSize
		return _ret_;
	}

	public void packData(PackData _os_) {
		_os_.packByte((byte) 7); // Version

		_os_.packByte((byte) 2); // Field head for orgId
		_os_.packLong(orgId_);

		_os_.packByte((byte) 2); // Field head for deptId
		_os_.packLong(deptId_);

		_os_.packByte((byte) 3); // Field head for keyword
		_os_.packString(keyword_);

		_os_.packByte((byte) 2); // Field head for reportDate
		_os_.packLong(reportDate_);

		// reportType is the only int among the numeric fields, so it goes through packInt here and
		// unpackInt on read, while the other numbers use the long calls; changing only one side
		// would alter how this field is encoded.
		_os_.packByte((byte) 2); // Field head for reportType
		_os_.packInt(reportType_);

		_os_.packByte((byte) 2); // Field head for lastReportId
		_os_.packLong(lastReportId_);

		_os_.packByte((byte) 2); // Field head for pageSize
		_os_.packLong(pageSize_);

	}

	public void unpackData(PackData _os_) throws PackException {

		// The version byte is the writer's field count, so anything below 7 means that fields this
		// reader needs are absent.
		byte _version_ = _os_.unpackByte();
		if (_version_ < 7)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// Each head is checked before its value is read, so a head whose base type differs from
		// the expected one fails with PACK_TYPEMATCH_ERROR.
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = _os_.unpackLong();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptId_ = _os_.unpackLong();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		keyword_ = _os_.unpackString();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		reportDate_ = _os_.unpackLong();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		reportType_ = _os_.unpackInt();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		lastReportId_ = _os_.unpackLong();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		pageSize_ = _os_.unpackLong();

		// Runs once for each field count above 7; for example, version 9 gives two peekField calls
		// after pageSize.
		for (int i = 7; i < _version_; i++) {
			_os_.peekField();
		}

	}

} // ReportDataQuery
