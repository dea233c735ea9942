/*
 * Serialisable record of three fields: an int flag, a list of long department ids and a department
 * name string. packData writes a field-count byte, then a type tag and a value for each field in a
 * fixed order. unpackData reads them back in that same order, checking the count and each tag, and
 * skips any trailing fields. size() estimates the packed length with the same layout, and names()
 * lists the field names in wire order. All four must change together if a field is added or
 * reordered.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 查询部门设置信息
 *
 */

public class MobileType implements PackStruct{

	/**
	 * 是否设置手机类型
	 */
	protected int setMobileType_;
	/**
	 * 关联部门id
	 */
	protected java.util.ArrayList<Long> deptId_;
	/**
	 * 关联部门名称
	 */
	protected String deptName_;


	/**
	 * 返回属性名字.
	 * @return ArrayList<String>
	 */
	public static java.util.ArrayList<String> names()
	{
		// The names follow the order in which packData writes the fields.
		java.util.ArrayList<String> _fields_ = new java.util.ArrayList<String>(3);
		_fields_.add("setMobileType");
		_fields_.add("deptId");
		_fields_.add("deptName");
		return _fields_;
	}

	/**
	 * 获得是否设置手机类型.
	 * @return int.
	 */
	public int getSetMobileType()
	{
		return setMobileType_;
	}
	/**
	 * 设置是否设置手机类型.
	 * @param value int.
	 */
	public void setSetMobileType(int value)
	{
		setMobileType_ = value;
	}

	/**
	 * 获得关联部门id.
	 * @return java.util.ArrayList<Long>.
	 */
	public java.util.ArrayList<Long> getDeptId()
	{
		return deptId_;
	}
	/**
	 * 设置关联部门id.
	 * @param value java.util.ArrayList<Long>.
	 */
	public void setDeptId(java.util.ArrayList<Long> value)
	{
		deptId_ = value;
	}

	/**
	 * 获得关联部门名称.
	 * @return String.
	 */
	public String getDeptName()
	{
		return deptName_;
	}
	/**
	 * 设置关联部门名称.
	 * @param value String.
	 */
	public void setDeptName(String value)
	{
		deptName_ = value;
	}

	/**
     * 求大小.
     * @return int.
     */
    public int size()
    {
        // The total adds the packed size of each value to the single-byte headers that packData
        // emits.
        int _bytes_ = (int)0;
        // The +3 here and the +2 below add up to the five single bytes that packData writes: the
        // count, the int's tag, the list's two tag bytes and the string's tag.
        _bytes_ += PackData.getSize(setMobileType_) + 3;
        if (deptId_ == null) {
            // A null list is packed as one zero byte, so it costs 1.
            _bytes_ += 1;
        } else {
            // A non-null list costs the packed size of its length plus each element's size; for
            // ids [5, 8] that is getSize(2) + getSize(5L) + getSize(8L).
            _bytes_ += PackData.getSize(deptId_.size());
            for (int _i_ = 0; _i_ < deptId_.size(); _i_++) {
                _bytes_ += PackData.getSize(deptId_.get(_i_).longValue());
            }
        }
        _bytes_ += PackData.getSize(deptName_) + 2;

        return _bytes_;
    }

	/**
	 * 打包.
	 * @param _os_ PackData.
	 */
	public void packData(PackData _os_)
	{
		// The first byte is the field count, 3. unpackData rejects a count below 3.
		_os_.packByte((byte)(3));
		_os_.packByte((byte)(2));
		_os_.packInt(setMobileType_);
		// The list field is tagged with two bytes, 4 and then 2, which matches the two bytes that
		// size() reserves for it.
		_os_.packByte((byte)(4));
		_os_.packByte((byte)(2));
        if (deptId_ == null) {
            // A null list is written as a single zero byte instead of a length followed by
            // elements.
            _os_.packByte((byte)(0));
        } else {
            _os_.packInt(deptId_.size());
            for (int _i_ = 0; _i_ < deptId_.size(); _i_++) {
                _os_.packLong(deptId_.get(_i_));
            }
        }
		_os_.packByte((byte)(3));
		_os_.packString(deptName_);
	}

	/**
	 * 解包.
	 * @param _os_ PackData.
	 * @exception PackException.
	 */
	public void unpackData(PackData _os_) throws PackException
	{
		int _seq_ = 0;
		// The count comes first and limits how many fields follow; fewer than 3 throws
		// PackException with code 3.
		byte _count_ = _os_.unpackByte();
		if (_count_ < 3)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		_seq_++;
		{
			// Each field's tag is checked against the expected base type before its value is read;
			// a mismatch throws code 5 and aborts the unpacking.
			if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)(2)))
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			setMobileType_ = (int)_os_.unpackInt();
		}
		_seq_++;
		{
			if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)(4)))
		     {
			     throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		     }
		     {
			     int _length_ = _os_.unpackInt();
			     // The length must lie between 0 and 10485760. Anything outside that range throws
			     // before a list is allocated.
			     if ((_length_ > 10485760) || (_length_ < 0))
	             {
		             throw new PackException(3,"PACK_LENGTH_ERROR");
	             }
	             // When the length is 0 no list is created, so deptId_ keeps its earlier value,
	             // which is null on a new object.
	             if (_length_ > 0) {
		             deptId_ = new java.util.ArrayList<Long>(_length_);
	             }
	             for (int _i_ = 0; _i_ < _length_; _i_++) {
		             Long _tmp_;_tmp_ = (Long)_os_.unpackLong();
		             deptId_.add(_tmp_);
	             }
		    }
		}
		_seq_++;
		{
			if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)(3)))
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			deptName_ = _os_.unpackString();
		}
		// skip any extra fields sent by a newer peer
		while (_seq_ < _count_)
		{
			// Each peekField call consumes one unknown field; with a count of 5, two extra fields
			// are skipped after the three known ones.
			_os_.peekField();
			_seq_++;
		}
	}}
