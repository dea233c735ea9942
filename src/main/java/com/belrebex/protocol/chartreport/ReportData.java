/*
 * Four-field record (id, title, reportId, reportDate) for the PackData wire format. size()
 * predicts the encoded length, packData writes a count byte then a tag and value per field in
 * fixed order, and unpackData reads them back in that same order, checking each tag. names() lists
 * the field names in that order.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ReportData implements PackStruct {
	public ReportData() {
	}

	protected long id_;
	protected String title_;
	protected long reportId_;
	protected long reportDate_;

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(4);
		ret.add("id");
		ret.add("title");
		ret.add("reportId");
		ret.add("reportDate");
		return ret;
	}

	public long getId() {
		return this.id_;
	}
	
	public void setId(long id) {
		this.id_ = id;
	}

	public String getTitle() {
		return this.title_;
	}
	
	public void setTitle(String title) {
		this.title_ = title;
	}
	
	public long getReportId() {
		return this.reportId_;
	}
	
	public void setReportId(long reportId) {
		this.reportId_ = reportId;
	}
	
	public long getReportDate() {
		return this.reportDate_;
	}
	
	public void setReportDate(long reportDate) {
		this.reportDate_ = reportDate;
	}
	
	/**
	 * The base is 3 + 2 = 5 overhead bytes (one field-count byte plus four tag bytes), to which
	 * the encoded widths of the four values are added.
	 */
	public int size() {
		int sz = 3;
		sz += 2;
		sz += PackData.getSize(id_);
		sz += PackData.getSize(title_);
		sz += PackData.getSize(reportId_);
		sz += PackData.getSize(reportDate_);
		return sz;
	}

	public void packData(PackData packData) {
		byte fieldCount = 4;
		packData.packByte(fieldCount);
		packData.packByte((byte) 2);
		packData.packLong(id_);
		packData.packByte((byte) 3);
		packData.packString(title_);
		packData.packByte((byte) 2);
		packData.packLong(reportId_);
		packData.packByte((byte) 2);
		packData.packLong(reportDate_);
	}

	/**
	 * Throws PackException on fewer than four fields or any tag mismatch; fields read before the
	 * failure stay assigned on the instance.
	 */
	public void unpackData(PackData packData) throws PackException {
		byte fieldCount = packData.unpackByte();
		if (fieldCount < 4)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.id_ = packData.unpackLong();
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.title_ = packData.unpackString();
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.reportId_ = packData.unpackLong();
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.reportDate_ = packData.unpackLong();
		// Fields beyond the fourth are passed over one at a time with peekField, so a payload with
		// more than four fields is still accepted.
		int idx = 4;
		while(idx < fieldCount){
			packData.peekField();
			idx++;
		}
	}
}
