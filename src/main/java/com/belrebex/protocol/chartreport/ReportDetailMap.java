/*
 * Encodes a title string and a sorted map from string keys to lists of strings for the PackData
 * stream. packData writes version 2 and the title, then a four-byte head for the map. After the
 * head it writes the entry count and, for each entry, the key, the list count and each string.
 * unpackData reads the same sequence and size() totals it. Because the map is a TreeMap, entries
 * are written in ascending key order.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

//日志详情
public class ReportDetailMap implements PackStruct {

	protected String title_;
	protected TreeMap<String, ArrayList<String>> detailMap_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("title");
		fields.add("detailMap");
		return fields;
	}

	public String getTitle() {
		return title_;
	}

	public void setTitle(String value) {
		title_ = value;
	}

	public TreeMap<String, ArrayList<String>> getDetailMap() {
		return detailMap_;
	}

	public void setDetailMap(TreeMap<String, ArrayList<String>> value) {
		detailMap_ = value;
	}

	public int size() {
		int _ret_ = 1; // version
		_ret_ += 1 + PackData.getSize(title_); // for title
		// Four head bytes, matching the 5, 3, 4, 3 sequence that packData writes before the map.
		_ret_ += 4; // field head for detailMap
		if (detailMap_ == null) {
			_ret_ += 1;
		} else {
			_ret_ += PackData.getSize(detailMap_.size());
			for (java.util.Iterator iterator = detailMap_.entrySet().iterator(); iterator
					.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				_ret_ += PackData.getSize((String) entry.getKey());
				// A null value list costs one byte, the 0 that packData writes for it.
				if (entry.getValue() == null) {
					_ret_ += 1;
				} else {
					_ret_ += PackData.getSize(((ArrayList) entry.getValue())
							.size());
					for (int i = 0; i < ((ArrayList) entry.getValue()).size(); i++) {
						_ret_ += PackData.getSize((String) ((ArrayList) entry
								.getValue()).get(i));
					}
				}
			}
		}
		return _ret_;
	}

	public void packData(PackData _os_) {
		_os_.packByte((byte) 2); // Version

		_os_.packByte((byte) 3); // Field head for title
		_os_.packString(title_);

		_os_.packByte((byte) 5); // Field head for detailMap
		_os_.packByte((byte) 3);
		_os_.packByte((byte) 4);
		_os_.packByte((byte) 3);
		if (detailMap_ == null) {
			_os_.packByte((byte) 0);
		} else {
			_os_.packInt(detailMap_.size());
			for (java.util.Iterator iterator = detailMap_.entrySet().iterator(); iterator
					.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				_os_.packString((String) entry.getKey());
				if (entry.getValue() == null) {
					_os_.packByte((byte) 0);
				} else {
					_os_.packInt(((ArrayList) entry.getValue()).size());
					for (int i = 0; i < ((ArrayList) entry.getValue()).size(); i++) {
						_os_.packString((String) ((ArrayList) entry.getValue())
								.get(i));
					}
				}
			}
		}

	}

	public void unpackData(PackData _os_) throws PackException {

		byte _version_ = _os_.unpackByte();
		if (_version_ < 2)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		title_ = _os_.unpackString();

		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 5))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		int size = _os_.unpackInt();
		if (size > 10485760 || size < 0)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		// The map is always replaced with a new one, even for a count of 0, so any earlier
		// contents are dropped.
		detailMap_ = new TreeMap<String, ArrayList<String>>();
		for (int i = 0; i < size; i++) {
			// Each entry is read as key, list count, then that many strings, the same order
			// packData uses; a repeated key replaces the earlier entry in the TreeMap.
			String key = _os_.unpackString();
			ArrayList<String> value = null;
			int vsize = _os_.unpackInt();
			if (vsize > 10485760 || vsize < 0)
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			// A list count of 0 leaves the value null, so an empty list written by packData comes
			// back as a null entry under its key.
			if (vsize > 0)
				value = new ArrayList<String>(vsize);
			for (int j = 0; j < vsize; j++) {
				String _val_ = _os_.unpackString();
				value.add(_val_);
			}
			detailMap_.put(key, value);
		}

		for (int i = 2; i < _version_; i++) {
			_os_.peekField();
		}
	}

} // ReportDetailMap
