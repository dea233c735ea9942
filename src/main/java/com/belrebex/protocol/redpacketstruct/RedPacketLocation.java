/*
 * Holds longitude and latitude doubles, address and poi strings and an integer range, and packs
 * them into the PackData stream as a nested struct. All five fields are optional on the wire:
 * packData writes only the prefix up to the last field that differs from its default (0 or the
 * empty string). size computes the same length. unpackData accepts any count and leaves fields
 * that were not sent at their current values.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RedPacketLocation implements PackStruct 
{
	/**
	 * Fields default to zero or the empty string, the values the trailing-field rule treats as
	 * absent.
	 */
	protected double longitude_ = 0.0d;
	protected double latitude_ = 0.0d;
	protected String address_ = "";
	protected String poi_ = "";
	protected int range_ = 0;

	public RedPacketLocation() 
	{
	}

	/**
	 * Returns field names in wire order, as a new list on each call.
	 */
	public static ArrayList<String> names() 
	{
		ArrayList<String> temp = new ArrayList<String>(5);
		temp.add("longitude");
		temp.add("latitude");
		temp.add("address");
		temp.add("poi");
		temp.add("range");
		return temp;
	}

	public double getLongitude() 
	{
		return longitude_;
	}

	public void setLongitude(double longitude) 
	{
		longitude_ = longitude;
	}

	public double getLatitude() 
	{
		return latitude_;
	}

	public void setLatitude(double latitude) 
	{
		latitude_ = latitude;
	}

	public String getAddress() 
	{
		return address_;
	}

	public void setAddress(String address) 
	{
		address_ = address;
	}

	public String getPoi() 
	{
		return poi_;
	}

	public void setPoi(String poi) 
	{
		poi_ = poi;
	}

	public int getRange() 
	{
		return range_;
	}

	public void setRange(int range) 
	{
		range_ = range;
	}

	/**
	 * Mirrors the count rule in packData: one count byte, then a type byte plus the value size for
	 * each field within the count. An all-default location is just the single count byte.
	 */
	public int size() 
	{
		
		// Walks backward from range. For example, range 0, poi "" and address "A" stop at 3, so
		// longitude, latitude and address are sent. A zero latitude is still sent whenever a later
		// field is set, because only trailing defaults are dropped.
		byte fieldCount = (byte)5;
		if (range_ ==  0) 
		{
			fieldCount = (byte)4;
			if ("".equals(poi_)) 
			{
				fieldCount=(byte) (fieldCount-1);
				if ("".equals(address_)) 
				{
					fieldCount=(byte) (fieldCount-1);
					if (latitude_ == 0) 
					{
						fieldCount=(byte) (fieldCount-1);
						if (longitude_ == 0) 
						{
							fieldCount=(byte) (fieldCount-1);
						}
					}
				}
			}
		}
		
		
		int _u_k_length_ = 0;
		_u_k_length_ += 1;
		if (fieldCount!=0) 
		{
			_u_k_length_ += 1;
			_u_k_length_ += PackData.getSize(longitude_);
			if (fieldCount!=1) 
			{
				_u_k_length_ += 1;
				_u_k_length_ += PackData.getSize(latitude_);
				if (fieldCount!=2) 
				{
					_u_k_length_ += 1;
					_u_k_length_ += PackData.getSize(address_);
					if (fieldCount!=3) 
					{
						_u_k_length_ += 1;
						_u_k_length_ += PackData.getSize(poi_);
						if (fieldCount!=4) 
						{
							_u_k_length_ += 1;
							_u_k_length_ += PackData.getSize(range_);
						}
					}
				}
			}
		}
		return _u_k_length_;
	}

	public void packData(PackData _pak_) 
	{
		
		// Must match the count logic in size, or the predicted length will differ from the bytes
		// written.
		byte fieldCount = (byte)5;
		if (range_ ==  0) 
		{
			fieldCount = (byte)4;
			if ("".equals(poi_)) 
			{
				fieldCount=(byte) (fieldCount-1);
				if ("".equals(address_)) 
				{
					fieldCount=(byte) (fieldCount-1);
					if (latitude_ == 0) 
					{
						fieldCount=(byte) (fieldCount-1);
						if (longitude_ == 0) 
						{
							fieldCount=(byte) (fieldCount-1);
						}
					}
				}
			}
		}
		byte _u_field_count_ = (byte)fieldCount;
		_pak_.packByte(_u_field_count_); //封装字段总数
		
		if (fieldCount!=0) 
		{
			// Code 7 marks a double.
			_pak_.packByte((byte)7); //封装字段"longitude"的类型
			_pak_.packDouble(longitude_); //封装字段"longitude"的内容
			
			if (fieldCount!=1) 
			{
				_pak_.packByte((byte)7); //封装字段"latitude"的类型
				_pak_.packDouble(latitude_); //封装字段"latitude"的内容
				
				if (fieldCount!=2) 
				{
					_pak_.packByte((byte)3); //封装字段"address"的类型
					_pak_.packString(address_); //封装字段"address"的内容
					
					if (fieldCount!=3) 
					{
						_pak_.packByte((byte)3); //封装字段"poi"的类型
						_pak_.packString(poi_); //封装字段"poi"的内容
						
						if (fieldCount!=4) 
						{
							_pak_.packByte((byte)2); //封装字段"range"的类型
							_pak_.packInt(range_); //封装字段"range"的内容
							
						}
					}
				}
			}
		}
	}

	/**
	 * Unlike RedPacketInfo, no minimum count is enforced: a count of 0 reads nothing and leaves
	 * every field as it was. Each field that is present has its type code checked, with
	 * PackException code 5 on a mismatch.
	 */
	public void unpackData(PackData _pak_) throws PackException 
	{
		byte _u_field_count_ = 0;
		_u_field_count_ = _pak_.unpackByte(); //解包字段总数
		if (_u_field_count_>=1) 
		{
			if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)7)) //解包字段"longitude"的类型
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			longitude_ = _pak_.unpackDouble(); //解包字段"longitude"的内容
			
			if (_u_field_count_>=2) 
			{
				if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)7)) //解包字段"latitude"的类型
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				latitude_ = _pak_.unpackDouble(); //解包字段"latitude"的内容
				
				if (_u_field_count_>=3) 
				{
					if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)3)) //解包字段"address"的类型
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					address_ = _pak_.unpackString(); //解包字段"address"的内容
					
					if (_u_field_count_>=4) 
					{
						if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)3)) //解包字段"poi"的类型
						{
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						poi_ = _pak_.unpackString(); //解包字段"poi"的内容
						
						if (_u_field_count_>=5) 
						{
							if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)2)) //解包字段"range"的类型
							{
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}
							range_ = _pak_.unpackInt(); //解包字段"range"的内容
							
						}
					}
				}
			}
		}
		// Fields beyond the five known ones are skipped with peekField.
		for (int i = 5;i < _u_field_count_; i++) 
		{
			_pak_.peekField(); //跳过多余的字段
		}
	}

}
