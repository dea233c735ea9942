package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 企业管理员信息.
 */

public class Principal implements PackStruct {

	/**
	 * uid.
	 */
	protected String uid_;
	/**
	 * 姓名.
	 */
	protected String name_;

	/**
	 * 返回属性名字.
	 * 
	 * @return ArrayList<String>
	 */
	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> _fields_ = new java.util.ArrayList<String>(2);
		_fields_.add("uid");
		_fields_.add("name");
		return _fields_;
	}

	/**
	 * 获得uid.
	 * 
	 * @return String.
	 */
	public String getUid() {
		return uid_;
	}

	/**
	 * 设置uid.
	 * 
	 * @param value
	 *            String.
	 */
	public void setUid(String value) {
		uid_ = value;
	}

	/**
	 * 获得姓名.
	 * 
	 * @return String.
	 */
	public String getName() {
		return name_;
	}

	/**
	 * 设置姓名.
	 * 
	 * @param value
	 *            String.
	 */
	public void setName(String value) {
		name_ = value;
	}

	/**
	 * 求大小.
	 * 
	 * @return int.
	 */
	public int size() {
		int _bytes_ = (int) 0;
		// The constant 2 plus 1 adds the count byte and the two field-type bytes: three header
		// bytes in all.
		_bytes_ += PackData.getSize(uid_) + 2;
		_bytes_ += PackData.getSize(name_) + 1;

		return _bytes_;
	}

	/**
	 * 打包.
	 * 
	 * @param _os_
	 *            PackData.
	 */
	public void packData(PackData _os_) {
		// Two fields, each preceded by its string type byte; this layout must match unpackData.
		_os_.packByte((byte) (2));
		_os_.packByte((byte) (3));
		_os_.packString(uid_);
		_os_.packByte((byte) (3));
		_os_.packString(name_);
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
		// Fewer than two fields is rejected with a length error; more are skipped after name is
		// read.
		if (_count_ < 2) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		_seq_++;
		{
			// uid is read first and name second; both must carry the string type or unpacking
			// throws.
			if (!PackData.matchType(_os_.unpackFieldType().baseType_,
					(byte) (3))) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			uid_ = _os_.unpackString();
		}
		_seq_++;
		{
			if (!PackData.matchType(_os_.unpackFieldType().baseType_,
					(byte) (3))) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			name_ = _os_.unpackString();
		}
		// skip any extra fields sent by a newer peer
		while (_seq_ < _count_) {
			_os_.peekField();
			_seq_++;
		}
	}
}
