package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 部门logo
 *
 */

public class OrgLogo implements PackStruct{

	/**
	 * 部门id
	 */
	protected long orgId_;
	/**
	 * logo
	 */
	protected String logoAddress_;


	/**
	 * 返回属性名字.
	 * @return ArrayList<String>
	 */
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> _fields_ = new java.util.ArrayList<String>(2);
		_fields_.add("orgId");
		_fields_.add("logoAddress");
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
	 * 获得logo.
	 * @return String.
	 */
	public String getLogoAddress()
	{
		return logoAddress_;
	}
	/**
	 * 设置logo.
	 * @param value String.
	 */
	public void setLogoAddress(String value)
	{
		logoAddress_ = value;
	}

	/**
     * 求大小.
     * @return int.
     */
    public int size()
    {
        int _bytes_ = (int)0;
        // The constant 3 adds the count byte and the two field-type bytes that come before orgId
        // and logoAddress.
        _bytes_ += PackData.getSize(orgId_) + 3;
        _bytes_ += PackData.getSize(logoAddress_);

        return _bytes_;
    }

	/**
	 * 打包.
	 * @param _os_ PackData.
	 */
	public void packData(PackData _os_)
	{
		// The count comes first and a type byte precedes each value, in the same order unpackData
		// reads them.
		_os_.packByte((byte)(2));
		_os_.packByte((byte)(2));
		_os_.packLong(orgId_);
		_os_.packByte((byte)(3));
		_os_.packString(logoAddress_);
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
		// At least two fields are required, while any extra fields beyond those two are skipped.
		if (_count_ < 2)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		_seq_++;
		{
			// A type mismatch on either field throws, so the field order orgId then logoAddress is
			// fixed.
			if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)(2)))
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			orgId_ = _os_.unpackLong();
		}
		_seq_++;
		{
			if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte)(3)))
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			logoAddress_ = _os_.unpackString();
		}
		// skip any extra fields sent by a newer peer
		while (_seq_ < _count_)
		{
			_os_.peekField();
			_seq_++;
		}
	}}
