/*
 * Carries an attachment's url string and integer type, packed as a two-field record: a count byte,
 * then tag 3 with the string and tag 2 with the int. unpackData reads them back in that order and
 * needs at least two fields.
 */
package com.belrebex.protocol.lzfeedback;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Attach implements PackStruct
{
	protected String url_;
	protected int type_;

	public static ArrayList<String> names()
	{
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("url");
		fields.add("type");
		return fields;
	}

	public String getUrl() { return url_;}
	public void setUrl(String url) { url_ = url; }

	public int getType() { return type_;}
	public void setType(int type) { type_ = type; }

	public int size()
	{
		int _size_ = 1 + 1;
		_size_ += PackData.getSize(url_);
		_size_ += 1;
		_size_ += PackData.getSize(type_);
		return _size_;
	}

	public void packData(PackData _pack_data_)
	{
		_pack_data_.packByte((byte)2);
		_pack_data_.packByte((byte)3);
		_pack_data_.packString(url_);
		_pack_data_.packByte((byte)2);
		_pack_data_.packInt(type_);
	}

	/**
	 * A count below 2 or any tag mismatch throws PackException. Fields counted beyond the first
	 * two each get one peekField call, so a count of 3 makes one call.
	 */
	public void unpackData(PackData _pack_data_) throws PackException
	{
		int _min_field_count_ = 2;
		int _field_count_ = _pack_data_.unpackByte();
		if (_field_count_ < _min_field_count_)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		int _field_index_ = 0;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		url_ = _pack_data_.unpackString();
		_field_index_++;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = _pack_data_.unpackInt();
		_field_index_++;
		for ( ; _field_index_ < _field_count_; ++_field_index_)
			_pack_data_.peekField();
	}
}
