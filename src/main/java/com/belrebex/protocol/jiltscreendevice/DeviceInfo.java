/*
 * Holds a device's id and name as two string fields and converts them to and from the packed
 * binary form used by the service calls. size() predicts the byte length, packData() writes a
 * field count followed by a type tag and a value for each field, and unpackData() reads the same
 * layout back in the same order. equals() and hashCode() both use the two fields, so instances
 * behave consistently in sets and as map keys.
 */
package com.belrebex.protocol.jiltscreendevice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Objects;

public class DeviceInfo implements PackStruct
{
	protected String id_;
	protected String name_;

	/**
	 * Field names in the order they are packed.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("id");
		fields.add("name");
		return fields;
	}

	public String getId() { return id_;}
	public void setId(String id) { id_ = id; }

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
		_pack_data_.packByte((byte)3);
		_pack_data_.packString(id_);
		_pack_data_.packByte((byte)3);
		_pack_data_.packString(name_);
	}

	/**
	 * A field count under 2 or a mismatched tag throws PackException. When the sender counts more
	 * fields, peekField is called once per extra field, so a count of 4 leads to two calls.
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
		id_ = _pack_data_.unpackString();
		_field_index_++;
		if (!PackData.matchType(_pack_data_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _pack_data_.unpackString();
		_field_index_++;
		for ( ; _field_index_ < _field_count_; ++_field_index_)
			_pack_data_.peekField();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || getClass() != other.getClass()) {
			return false;
		}
		DeviceInfo device = (DeviceInfo)other;
		return !(!Objects.equals(id_, device.id_) || !Objects.equals(name_, device.name_));
	}

	@Override
	public int hashCode() {
		return Objects.hash(id_, name_);
	}
}
