/*
 * Carries an error message and a success flag through the PackData stream. packData writes version
 * 2 and the two fields with head bytes 3 and 1, and unpackData reads them back in that order,
 * rejecting versions below 2.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

//查询结果
public class ReportResult implements PackStruct {

	protected String errorMsg_;
	protected boolean success_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("errorMsg");
		fields.add("success");
		return fields;
	}

	public String getErrorMsg() {
		return errorMsg_;
	}

	public void setErrorMsg(String value) {
		errorMsg_ = value;
	}

	public boolean getSuccess() {
		return success_;
	}

	public void setSuccess(boolean value) {
		success_ = value;
	}

	public int size() {
		int _ret_ = 1; // version
		_ret_ += 1 + PackData.getSize(errorMsg_); // for errorMsg
		// A fixed 2 bytes: the head byte plus one byte counted for the boolean, rather than a
		// PackData.getSize call.
		_ret_ += 2; // for success
		return _ret_;
	}

	public void packData(PackData _os_) {
		_os_.packByte((byte) 2); // Version

		_os_.packByte((byte) 3); // Field head for errorMsg
		_os_.packString(errorMsg_);

		_os_.packByte((byte) 1); // Field head for success
		_os_.packBool(success_);

	}

	public void unpackData(PackData _os_) throws PackException {

		byte _version_ = _os_.unpackByte();
		if (_version_ < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		errorMsg_ = _os_.unpackString();

		// The head must have base type 1, the byte that packData writes before the boolean.
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		success_ = _os_.unpackBool();

		// Runs once for each field count above 2, so a version-2 stream makes no calls.
		for (int i = 2; i < _version_; i++) {
			_os_.peekField();
		}

	}

} // ReportResult
