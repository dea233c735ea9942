/*
 * Serialisable organisation extra data: an int industry id, an industry name, a logo address
 * string and a long tag. packData writes a count byte and then a type tag and a value for each
 * field. unpackData reads the same sequence back, checking the count and the tags. size()
 * estimates the packed length, and names() gives the field names in wire order.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 企业/组织 extra数据.
 * 
 */

public class OrgExtraData implements PackStruct {

	/**
	 * 组织行业
	 */
	protected int industryId_;
	/**
	 * 组织行业名
	 */
	protected String industryName_;

	/**
	 * 组织logo
	 */
	protected String logoAddress_;

	/**
	 * 组织标识
	 */
	protected long tag_;

	/**
	 * 返回属性名字.
	 * 
	 * @return ArrayList<String>
	 */
	public static java.util.ArrayList<String> names() {
		// The names are listed in the order that packData and unpackData use.
		java.util.ArrayList<String> _fields_ = new java.util.ArrayList<String>(4);
		_fields_.add("industryId");
		_fields_.add("industryName");
		_fields_.add("logoAddress");
		_fields_.add("tag");
		return _fields_;
	}

	/**
	 * 获得组织行业.
	 * 
	 * @return int.
	 */
	public int getIndustryId() {
		return industryId_;
	}

	/**
	 * 设置组织行业.
	 * 
	 * @param value
	 *            int.
	 */
	public void setIndustryId(int value) {
		industryId_ = value;
	}

	/**
	 * 获得组织行业名.
	 * 
	 * @return String.
	 */
	public String getIndustryName() {
		return industryName_;
	}

	/**
	 * 设置组织行业名.
	 * 
	 * @param value
	 *            String.
	 */
	public void setIndustryName(String value) {
		industryName_ = value;
	}

	public String getLogoAddress() {
		return logoAddress_;
	}

	public void setLogoAddress(String logoAddress_) {
		this.logoAddress_ = logoAddress_;
	}

	public long getTag() {
		return tag_;
	}

	public void setTag(long tag_) {
		this.tag_ = tag_;
	}

	/**
	 * 求大小.
	 * 
	 * @return int.
	 */
	public int size() {
		int _bytes_ = (int) 0;
		// The +5 covers the count byte and the four one-byte type tags that packData writes; the
		// remaining terms are the packed sizes of the values.
		_bytes_ += PackData.getSize(industryId_) + 5;
		_bytes_ += PackData.getSize(industryName_);
		_bytes_ += PackData.getSize(logoAddress_);
		_bytes_ += PackData.getSize(tag_);

		return _bytes_;
	}

	/**
	 * 打包.
	 * 
	 * @param _os_
	 *            PackData.
	 */
	public void packData(PackData _os_) {
		// The count 4 is written first, and unpackData refuses input that declares fewer than 4
		// fields.
		_os_.packByte((byte) (4));
		_os_.packByte((byte) (2));
		_os_.packInt(industryId_);
		_os_.packByte((byte) (3));
		_os_.packString(industryName_);
		_os_.packByte((byte) (3));
		_os_.packString(logoAddress_);
		// Tag 2 is used for the long tag_ field as well as for the int industry id; unpackData
		// checks tag 2 for both.
		_os_.packByte((byte) (2));
		_os_.packLong(tag_);
	}

	/**
	 * 解包.
	 * 
	 * @param _os_
	 *            PackData.
	 * @exception PackException.
	 */
	public void unpackData(PackData _os_) throws PackException {
		int _seq_ = 0;
		byte _count_ = _os_.unpackByte();
		// A count below 4 throws PackException with code 3 before any field is read.
		if (_count_ < 4) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		_seq_++;
		{
			// A tag mismatch on any field throws code 5, and the fields read before it stay
			// assigned.
			if (!PackData.matchType(_os_.unpackFieldType().baseType_,
					(byte) (2))) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			industryId_ = _os_.unpackInt();
		}
		_seq_++;
		{
			if (!PackData.matchType(_os_.unpackFieldType().baseType_,
					(byte) (3))) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			industryName_ = _os_.unpackString();
		}
		_seq_++;
		{
			if (!PackData.matchType(_os_.unpackFieldType().baseType_,
					(byte) (3))) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			logoAddress_ = _os_.unpackString();
		}
		_seq_++;
		{
			if (!PackData.matchType(_os_.unpackFieldType().baseType_,
					(byte) (2))) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			tag_ = _os_.unpackLong();
		}
		// skip any extra fields sent by a newer peer
		while (_seq_ < _count_) {
			// Fields beyond the fourth are consumed one at a time; with a count of 6, two extra
			// fields are skipped.
			_os_.peekField();
			_seq_++;
		}
	}
}
