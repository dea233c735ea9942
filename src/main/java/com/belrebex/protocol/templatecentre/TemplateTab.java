/*
 * Holds a tab's numeric id, name and icon and packs them as a count byte followed by a tag and
 * value for each, with unpackData reading them back in the same order.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TemplateTab implements PackStruct
{


	protected int id_;
	protected String name_;
	protected String icon_;

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(3);
		fieldNames.add("id");
		fieldNames.add("name");
		fieldNames.add("icon");
		return fieldNames;
	}

	public int getId()
	{
		return id_;
	}

	public void setId(int id_)
	{
		this.id_=id_;
	}

	public String getName()
	{
		return name_;
	}

	public void setName(String name_)
	{
		this.name_=name_;
	}

	public String getIcon()
	{
		return icon_;
	}

	public void setIcon(String icon_)
	{
		this.icon_=icon_;
	}

	public int size()
	{
		// 4 is the count byte plus one tag byte per field; getSize supplies each value's length.
		int _SIZE_=4;
		_SIZE_+=PackData.getSize(id_);
		_SIZE_+=PackData.getSize(name_);
		_SIZE_+=PackData.getSize(icon_);
		return _SIZE_;
	}

	public void packData(PackData _os_)
	{
		byte _NUM_=3;
		_os_.packByte(_NUM_);
		_os_.packByte((byte)2);
		_os_.packInt(id_);
		_os_.packByte((byte)3);
		_os_.packString(name_);
		_os_.packByte((byte)3);
		_os_.packString(icon_);
	}

	public void unpackData(PackData _os_) throws PackException
	{
		byte _NUM_=_os_.unpackByte();
		// All three fields are required; a count under 3 throws a length error before any field is
		// read.
		if(_NUM_<3)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		// Tag 2 must precede the int id, then tag 3 each string; any other tag throws a type
		// error.
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)2))
		{
			id_=_os_.unpackInt();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)3))
		{
			name_=_os_.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(_os_.unpackFieldType().baseType_,(byte)3))
		{
			icon_=_os_.unpackString();
		}
		else
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// Any fields after the third are handed to peekField, one call each.
		for(int i=3;i<_NUM_;i++)
		{
			_os_.peekField();
		}
	}
}
