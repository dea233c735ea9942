package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 部门自定义名称
 *
 */

public class OrgCustomName implements PackStruct{

	/**
	 * 部门id
	 */
	protected long orgId_;
	/**
	 * 自定义名称
	 */
	protected String customName_;


	/**
	 * 返回属性名字.
	 * @return ArrayList<String>
	 */
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> _fields_ = new java.util.ArrayList<String>(2);
		_fields_.add("orgId");
		_fields_.add("customName");
		return _fields_;
	}

	/**
	 * 获得部门id.
	 * @return long.
	 */
	public long getOrgId()
	{
		return orgId_;
	}
	/**
	 * 设置部门id.
	 * @param value long.
	 */
	public void setOrgId(long value)
	{
		orgId_ = value;
	}

	/**
	 * 获得自定义名称.
	 * @return String.
	 */
	public String getCustomName()
	{
		return customName_;
	}
	/**
	 * 设置自定义名称.
	 * @param value String.
	 */
	public void setCustomName(String value)
	{
		customName_ = value;
	}

	/**
     * 求大小.
     * @return int.
     */
    public int size()
    {
        int _bytes_ = (int)0;
        // The constant 3 adds the count byte and the two field-type bytes.
        _bytes_ += PackData.getSize(orgId_) + 3;
        _bytes_ += PackData.getSize(customName_);

        return _bytes_;
    }

	/**
	 * 打包.
	 * @param _os_ PackData.
	 */
	public void packData(PackData _os_)
	{
		// First the field count, then each type byte right before its value; unpackData expects
		// exactly this layout.
		_os_.packByte((byte)(2));
		_os_.packByte((byte)(2));
		_os_.packLong(orgId_);
		_os_.packByte((byte)(3));
		_os_.packString(customName_);
	}

	/**
	 * 解包.
	 * @param _os_ PackData.
	 * @exception PackException.
	 */
	public void unpackData(PackData _os_) throws PackException
	{
		int _seq_ = 0;
		byte _count_ = _os_.unpackByte();
		// Older replies with fewer than two fields are rejected; extra fields beyond two are
		// skipped.
		if (_count_ < 2)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		_seq_++;
		{
			// Each field's wire type is checked before reading, so a reordered or retyped field
			// fails with a type-match error.
			if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)(2)))
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			orgId_ = (long)_os_.unpackLong();
		}
		_seq_++;
		{
			if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)(3)))
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			customName_ = _os_.unpackString();
		}
		// skip any extra fields sent by a newer peer
		while (_seq_ < _count_)
		{
			_os_.peekField();
			_seq_++;
		}
	}}
