/*
 * Holds one attachment's six fields and converts them to and from the PackData wire format.
 * packData writes a field count of 6, then each field as a type tag byte followed by its value, in
 * the order names() lists. size() adds up those same bytes so a buffer can be sized before
 * packing. unpackData reads the fields back in that order and throws PackException on a short
 * count or a wrong tag.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ActivityAttachment implements PackStruct {
	protected int source_;
	protected long filesize_;
	protected String name_;
	protected String filetype_;
	protected String smallUrl_;
	protected String originalUrl_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(6);
		fields.add("source");
		fields.add("filesize");
		fields.add("name");
		fields.add("filetype");
		fields.add("smallUrl");
		fields.add("originalUrl");
		return fields;
	}

	public int getSource() {
		return source_;
	}

	public void setSource(int source) {
		source_ = source;
	}

	public long getFilesize() {
		return filesize_;
	}

	public void setFilesize(long filesize) {
		filesize_ = filesize;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public String getFiletype() {
		return filetype_;
	}

	public void setFiletype(String filetype) {
		filetype_ = filetype;
	}

	public String getSmallUrl() {
		return smallUrl_;
	}

	public void setSmallUrl(String smallUrl) {
		smallUrl_ = smallUrl;
	}

	public String getOriginalUrl() {
		return originalUrl_;
	}

	public void setOriginalUrl(String originalUrl) {
		originalUrl_ = originalUrl;
	}

	/**
	 * Each field costs one tag byte plus PackData.getSize of its value, and the final +1 is the
	 * leading count byte, so the total must match what packData writes byte for byte. A field
	 * added to packData needs the same two lines here.
	 */
	public int size() {
		int _sz_ = 0;
		_sz_ += 1;
		_sz_ += PackData.getSize(source_);
		_sz_ += 1;
		_sz_ += PackData.getSize(filesize_);
		_sz_ += 1;
		_sz_ += PackData.getSize(name_);
		_sz_ += 1;
		_sz_ += PackData.getSize(filetype_);
		_sz_ += 1;
		_sz_ += PackData.getSize(smallUrl_);
		_sz_ += 1;
		_sz_ += PackData.getSize(originalUrl_);
		return _sz_ + 1;
	}

	public void packData(PackData _os_) {
		// The count comes first; tag 2 precedes the int and the long, and tag 3 precedes each
		// string. unpackData expects exactly these tags in this order.
		_os_.packByte((byte) 6);
		_os_.packByte((byte) 2);
		_os_.packInt(source_);
		_os_.packByte((byte) 2);
		_os_.packLong(filesize_);
		_os_.packByte((byte) 3);
		_os_.packString(name_);
		_os_.packByte((byte) 3);
		_os_.packString(filetype_);
		_os_.packByte((byte) 3);
		_os_.packString(smallUrl_);
		_os_.packByte((byte) 3);
		_os_.packString(originalUrl_);
	}

	public void unpackData(PackData _os_) throws PackException {
		// A count under 6 means fields this class needs are absent, so it throws error 3; any
		// larger count is accepted.
		int _n_ = (int) _os_.unpackByte();
		if (_n_ < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		source_ = _os_.unpackInt();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		filesize_ = _os_.unpackLong();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		filetype_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		smallUrl_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		originalUrl_ = _os_.unpackString();
		// For a count above 6, peekField is called once for each field after the six known ones;
		// for example, a count of 8 gives two calls.
		for (int _i_ = 6; _i_ < _n_; ++_i_)
			_os_.peekField();
	}
}
