/*
 * Carries a user key, a department id and a uid as a three-field PackStruct. It is packed as a
 * count byte followed by a type code and value for each field, in a fixed order that unpackData
 * reads back and size() measures.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ClientUserKey implements PackStruct
{
		/**
		* 所有属性名称
		*/
	public static ArrayList<String> names()
	{
		ArrayList<String> _fieldNames = new ArrayList<String>(3);
		_fieldNames.add("userKey");
		_fieldNames.add("deptId");
		_fieldNames.add("uid");

		return _fieldNames;
	}

		/**
		* getter
		*/
		public long getUserKey()
		{
			return userKey_;
		}

		/**
		* setter
		*/

		public void setUserKey(long userKey)
		{
			userKey_ = userKey;
		}

		/**
		* getter
		*/
		public long getDeptId()
		{
			return deptId_;
		}

		/**
		* setter
		*/

		public void setDeptId(long deptId)
		{
			deptId_ = deptId;
		}

		/**
		* getter
		*/
		public String getUid()
		{
			return uid_;
		}

		/**
		* setter
		*/

		public void setUid(String uid)
		{
			uid_ = uid;
		}

		/**
		* 计算AaceStruct结构长度
		*/
		public int size()
		{
			// 包长占一个字节，每个成员另加一个类型字节
			int length = 1;
			// Each field adds getSize of its value plus one type byte, giving 1 +
			// (getSize(userKey_)+1) + (getSize(deptId_)+1) + (getSize(uid_)+1) in total.
			length += PackData.getSize(userKey_) + 1;
			length += PackData.getSize(deptId_) + 1;
			length += PackData.getSize(uid_) + 1;
			return length;
		}

		/**
		* pack数据
		*/
		public void packData(PackData _packData_)
		{
			// 包长
			_packData_.packByte((byte)3);

			// 打包userKey
			_packData_.packByte((byte)2);
			// Both ids use type code 2 and are written with packLong, and unpackData reads them
			// with unpackLong in the same order.
			_packData_.packLong(userKey_);

			// 打包deptId
			_packData_.packByte((byte)2);
			_packData_.packLong(deptId_);

			// 打包uid
			_packData_.packByte((byte)3);
			_packData_.packString(uid_);

		}

		/**
		* unpack数据
		*/
		public void unpackData(PackData _packData_)
		throws PackException
		{
			// 解包长度
			byte _fieldsLength_ = _packData_.unpackByte();
			// Fewer than 3 fields raises PackException code 3, and a mismatched type code at any
			// position raises code 5.
			if(_fieldsLength_ < 3)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// 解包userKey
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			userKey_ = _packData_.unpackLong();

			// 解包deptId
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			deptId_ = _packData_.unpackLong();

			// 解包uid
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			uid_ = _packData_.unpackString();

			// 解包其它成员
			for(int i = 3; i < _fieldsLength_; i++)
			{
				// A sender that writes more than 3 fields gets one peekField call per extra field,
				// and those fields are not stored.
				_packData_.peekField();
			}

		}

	protected long userKey_;
	protected long deptId_;
	protected String uid_;

}
