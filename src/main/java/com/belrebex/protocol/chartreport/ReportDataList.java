/*
 * Serializes a list of ReportData entries plus an integer count to and from the PackData binary
 * stream. packData writes a version byte equal to the field count (2), then each field as a head
 * byte followed by its value. unpackData reads the fields back in the same order and rejects a
 * stream whose version is below 2. size() totals the bytes of the same layout, so all three
 * methods must change together whenever a field is added, removed or reordered.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

//日志详情List
public class ReportDataList implements PackStruct {

	protected ArrayList<com.belrebex.protocol.chartreport.ReportData> dateList_;
	protected int listCount_;

	/**
	 * Field names in the same order that packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("dateList");
		fields.add("listCount");
		return fields;
	}

	public ArrayList<com.belrebex.protocol.chartreport.ReportData> getDateList() {
		return dateList_;
	}

	public void setDateList(ArrayList<com.belrebex.protocol.chartreport.ReportData> value) {
		dateList_ = value;
	}

	public int getListCount() {
		return listCount_;
	}

	public void setListCount(int value) {
		listCount_ = value;
	}

	public int size() {
		int _ret_ = 1; // version
		_ret_ += 2; // field head for dateList
		// A null list costs one byte, the 0 that packData writes in its place, so a null dateList
		// adds 2 + 1 = 3 bytes in all.
		if (dateList_ == null) {
			_ret_ += 1;
		} else {
			_ret_ += PackData.getSize(dateList_.size());
			for (int i = 0; i < dateList_.size(); i++) {
				_ret_ += dateList_.get(i).size();
			}
		}
		_ret_ += 1 + PackData.getSize(listCount_); // for listCount
		return _ret_;
	}

	public void packData(PackData _os_) {
		_os_.packByte((byte) 2); // Version

		_os_.packByte((byte) 4); // Field head for dateList
		// The second head byte (6) follows the 4, and size() counts both of them as the 2-byte
		// field head.
		_os_.packByte((byte) 6);
		if (dateList_ == null) {
			_os_.packByte((byte) 0);
		} else {
			_os_.packInt(dateList_.size());
			for (int i = 0; i < dateList_.size(); i++) {
				dateList_.get(i).packData(_os_);
			}
		}

		_os_.packByte((byte) 2); // Field head for listCount
		_os_.packInt(listCount_);

	}

	public void unpackData(PackData _os_) throws PackException {

		byte _version_ = _os_.unpackByte();
		if (_version_ < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int size = _os_.unpackInt();
		if (size > 10485760 || size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A count of 0 allocates nothing, so on a new object dateList_ stays null, the same state
		// that packData encodes as a single 0 byte.
		if (size > 0) {
			dateList_ = new ArrayList<com.belrebex.protocol.chartreport.ReportData>(size);
		}
		for (int i = 0; i < size; i++) {
			com.belrebex.protocol.chartreport.ReportData _val_ = new com.belrebex.protocol.chartreport.ReportData();
			_val_.unpackData(_os_);
			dateList_.add(_val_);
		}

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		listCount_ = _os_.unpackInt();

		for (int i = 2; i < _version_; i++) {
			_os_.peekField();
		}

	}

} // ReportDataList
