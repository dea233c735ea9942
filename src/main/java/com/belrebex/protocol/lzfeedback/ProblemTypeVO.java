/*
 * Holds a problem type's integer id and name, the element type of the list decoded by
 * LzFeedbackClient.__unpackListProblemTypes. packData writes a count of 2, then tag 2 with the id
 * and tag 3 with the name; unpackData reads them back in that order.
 */
package com.belrebex.protocol.lzfeedback;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ProblemTypeVO implements PackStruct
{
	protected int id_;
	protected String name_;

	public static ArrayList<String> names()
	{
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("id");
		fields.add("name");
		return fields;
	}

	public int getId() { return id_;}
	public void setId(int id) { id_ = id; }

	public String getName() { return name_;}
	public void setName(String name) { name_ = name; }

	public int size()
	{
		int _size_ = 2 + 1;
		_size_ += PackData.getSize(id_);
		_size_ += 1;
		_size_ += PackData.getSize(name_);
		return _size_;
	}

	public void packData(PackData _pack_data_)
	{
		_pack_data_.packByte((byte)2);
		_pack_data_.packByte((byte)2);
		_pack_data_.packInt(id_);
		_pack_data_.packByte((byte)3);
		_pack_data_.packString(name_);
	}

	/**
	 * A count under 2 or a tag mismatch throws PackException. When more fields were counted,
	 * peekField is called once for each extra one, so a count of 5 makes three calls.
	 */
	public void unpackData(PackData _pack_data_) throws PackException
	{
		int _min_field_count_ = 2;
		int _field_count_ = _pack_data_.unpackByte();
		if (_field_count_ < _min_field_count_)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		int _field_index_ = 0;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_ = _pack_data_.unpackInt();
		_field_index_++;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _pack_data_.unpackString();
		_field_index_++;
		for ( ; _field_index_ < _field_count_; ++_field_index_)
			_pack_data_.peekField();
	}
}
