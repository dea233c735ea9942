/*
 * Result record holding a success flag, a message and an id; it packs and unpacks as a three-field
 * PackStruct with type codes 1, 3 and 2 in that order. The delete, encrypt and exit callbacks in
 * this package create an empty one and pass it to the matching EntSrvClient unpack method.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EntAdminResult implements PackStruct
{
		/**
		* 所有属性名称
		*/
	public static ArrayList<String> names()
	{
		ArrayList<String> _fieldNames = new ArrayList<String>(3);
		_fieldNames.add("success");
		_fieldNames.add("message");
		_fieldNames.add("id");

		return _fieldNames;
	}

		/**
		* getter
		*/
		public boolean getSuccess()
		{
			return success_;
		}

		/**
		* setter
		*/

		public void setSuccess(boolean success)
		{
			success_ = success;
		}

		/**
		* getter
		*/
		public String getMessage()
		{
			return message_;
		}

		/**
		* setter
		*/

		public void setMessage(String message)
		{
			message_ = message;
		}

		/**
		* getter
		*/
		public long getId()
		{
			return id_;
		}

		/**
		* setter
		*/

		public void setId(long id)
		{
			id_ = id;
		}

		/**
		* 计算AaceStruct结构长度
		*/
		public int size()
		{
			// 包长占一个字节，每个成员另加一个类型字节
			int length = 1;
			// success takes its type byte plus one byte for the bool value, which has no getSize
			// call.
			length += 1 + 1;
			length += PackData.getSize(message_) + 1;
			length += PackData.getSize(id_) + 1;
			return length;
		}

		/**
		* pack数据
		*/
		public void packData(PackData _packData_)
		{
			// 包长
			_packData_.packByte((byte)3);

			// 打包success
			_packData_.packByte((byte)1);
			_packData_.packBool(success_);

			// 打包message
			_packData_.packByte((byte)3);
			_packData_.packString(message_);

			// 打包id
			_packData_.packByte((byte)2);
			_packData_.packLong(id_);

		}

		/**
		* unpack数据
		*/
		public void unpackData(PackData _packData_)
		throws PackException
		{
			// 解包长度
			byte _fieldsLength_ = _packData_.unpackByte();
			// A count under 3 raises PackException code 3. A type code other than 1, 3 and 2 at
			// the matching position raises code 5.
			if(_fieldsLength_ < 3)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// 解包success
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)1))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			success_ = _packData_.unpackBool();

			// 解包message
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			message_ = _packData_.unpackString();

			// 解包id
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			id_ = _packData_.unpackLong();

			// 解包其它成员
			for(int i = 3; i < _fieldsLength_; i++)
			{
				// Each field beyond the third gets one peekField call and is not stored.
				_packData_.peekField();
			}

		}

	/**
	 * success_ defaults to false, message_ to null and id_ to 0 until they are set or unpacked.
	 */
	protected boolean success_;
	protected String message_;
	protected long id_;

}
