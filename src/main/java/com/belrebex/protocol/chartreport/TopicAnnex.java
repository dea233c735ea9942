/*
 * Holds three string fields and two long fields and moves them through the PackData stream.
 * packData writes version 5, then each field as a head byte (3 for strings, 2 for longs) followed
 * by its value. unpackData checks each head and reads the values in the same order. size() sums
 * one head byte plus PackData.getSize for each field. A stream announcing fewer than 5 fields is
 * rejected.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

//附件信息
public class TopicAnnex implements PackStruct {

	protected String fileName_;
	protected long fileSize_;
	protected String fileType_;
	protected String fileKey_;
	protected long chartTopicId_;

	/**
	 * Wire order of the fields, which packData, unpackData and size() all follow.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(5);
		fields.add("fileName");
		fields.add("fileSize");
		fields.add("fileType");
		fields.add("fileKey");
		fields.add("chartTopicId");
		return fields;
	}

	public String getFileName() {
		return fileName_;
	}

	public void setFileName(String value) {
		fileName_ = value;
	}

	public long getFileSize() {
		return fileSize_;
	}

	public void setFileSize(long value) {
		fileSize_ = value;
	}

	public String getFileType() {
		return fileType_;
	}

	public void setFileType(String value) {
		fileType_ = value;
	}

	public String getFileKey() {
		return fileKey_;
	}

	public void setFileKey(String value) {
		fileKey_ = value;
	}

	public long getChartTopicId() {
		return chartTopicId_;
	}

	public void setChartTopicId(long value) {
		chartTopicId_ = value;
	}

	public int size() {
		int _ret_ = 1; // version
		_ret_ += 1 + PackData.getSize(fileName_); // for fileName
		_ret_ += 1 + PackData.getSize(fileSize_); // for fileSize
		_ret_ += 1 + PackData.getSize(fileType_); // for fileType
		_ret_ += 1 + PackData.getSize(fileKey_); // for fileKey
		_ret_ += 1 + PackData.getSize(chartTopicId_); // for chartTopicId
		return _ret_;
	}

	public void packData(PackData _os_) {
		// The version byte equals the number of fields written, which is the value unpackData
		// compares against 5.
		_os_.packByte((byte) 5); // Version

		_os_.packByte((byte) 3); // Field head for fileName
		_os_.packString(fileName_);

		_os_.packByte((byte) 2); // Field head for fileSize
		_os_.packLong(fileSize_);

		_os_.packByte((byte) 3); // Field head for fileType
		_os_.packString(fileType_);

		_os_.packByte((byte) 3); // Field head for fileKey
		_os_.packString(fileKey_);

		_os_.packByte((byte) 2); // Field head for chartTopicId
		_os_.packLong(chartTopicId_);

	}

	public void unpackData(PackData _os_) throws PackException {

		byte _version_ = _os_.unpackByte();
		if (_version_ < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileName_ = _os_.unpackString();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileSize_ = _os_.unpackLong();

		// fileType and fileKey are adjacent string fields with the same head byte, so swapping
		// their order on one side would still pass the head checks and silently exchange the two
		// values.
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileType_ = _os_.unpackString();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileKey_ = _os_.unpackString();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		chartTopicId_ = _os_.unpackLong();

		// Runs once for each field count above 5; for example, version 6 gives one peekField call.
		for (int i = 5; i < _version_; i++) {
			_os_.peekField();
		}

	}

} // TopicAnnex
