/*
 * Holds four string fields of an attachment and serializes them through PackData, dropping
 * trailing empty strings to shorten the encoding. size() and packData() work out the same field
 * count nf from the last field backwards, then write nf tagged strings in order. unpackData()
 * reads as many strings as the count says and leaves the others as they were. Because fields
 * default to empty strings, an untouched attachment packs to a single zero byte.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Attachment implements PackStruct
{
	protected String digest_;
	protected String type_;
	protected String extra_;
	protected String url_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(4);
		fields.add("digest");
		fields.add("type");
		fields.add("extra");
		fields.add("url");
		return fields;
	}

	public Attachment() {
		digest_ = "";
		type_ = "";
		extra_ = "";
		url_ = "";
	}

	public String getDigest() {
		return digest_;
	}

	public void setDigest(String digest__) {
		this.digest_ = digest__;
	}

	public String getType() {
		return type_;
	}

	public void setType(String type__) {
		this.type_ = type__;
	}

	public String getExtra() {
		return extra_;
	}

	public void setExtra(String extra__) {
		this.extra_ = extra__;
	}

	public String getUrl() {
		return url_;
	}

	public void setUrl(String url__) {
		this.url_ = url__;
	}

	@Override
	public int size() {
		// trailing empty fields are not written
		byte nf = 4;
		// Only trailing empties are dropped: with digest "a", type "" and extra "x", nf is 3 and
		// the empty type is still written. A null field is not equal to "", so it counts as
		// present.
		if ("".equals(url_)) {
			nf = 3;
			if ("".equals(extra_)) {
				nf = 2;
				if ("".equals(type_)) {
					nf = 1;
					if ("".equals(digest_))
						nf = 0;
				}
			}
		}
		// 1 is the field-count byte; each written field adds one tag byte plus its string size, so
		// an all-empty attachment totals 1.
		int _size = 1;
		if (nf != 0) {
			_size += 1;
			_size += PackData.getSize(digest_);
			if (nf != 1) {
				_size += 1;
				_size += PackData.getSize(type_);
				if (nf != 2) {
					_size += 1;
					_size += PackData.getSize(extra_);
					if (nf != 3) {
						_size += 1;
						_size += PackData.getSize(url_);
					}
				}
			}
		}
		return _size;
	}

	@Override
	public void packData(PackData __p) {
		byte nf = 4;
		if ("".equals(url_)) {
			nf = 3;
			if ("".equals(extra_)) {
				nf = 2;
				if ("".equals(type_)) {
					nf = 1;
					if ("".equals(digest_))
						nf = 0;
				}
			}
		}
		// The written count must equal the one size() derived, since the same nesting decides
		// which fields follow.
		__p.packByte((nf));
		if (nf != 0) {
			__p.packByte(((byte)3));
			__p.packString(digest_);
			if (nf != 1) {
				__p.packByte(((byte)3));
				__p.packString(type_);
				if (nf != 2) {
					__p.packByte(((byte)3));
					__p.packString(extra_);
					if (nf != 3) {
						__p.packByte(((byte)3));
						__p.packString(url_);
					}
				}
			}
		}
	}

	@Override
	public void unpackData(PackData __p) throws PackException {
		byte _nf = __p.unpackByte();
		// A count of 0 is accepted here with no minimum; fields beyond the count keep their
		// current values rather than being reset.
		if (_nf >= 1) {
			if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)3))) {
				PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
				throw __e;
			}
			digest_ = __p.unpackString();
			if (_nf >= 2) {
				if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)3))) {
					PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
					throw __e;
				}
				type_ = __p.unpackString();
				if (_nf >= 3) {
					if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)3))) {
						PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
						throw __e;
					}
					extra_ = __p.unpackString();
					if (_nf >= 4) {
						if (!PackData.matchType(__p.unpackFieldType().baseType_, ((byte)3))) {
							PackException __e = new PackException(5, "PACK_TYPEMATCH_ERROR");
							throw __e;
						}
						url_ = __p.unpackString();
					}
				}
			}
		}
		// skip fields added by newer versions
		for (int i = 4; i < _nf; i++) {
			__p.peekField();
		}
	}
}
