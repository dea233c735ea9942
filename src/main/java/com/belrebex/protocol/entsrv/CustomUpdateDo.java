/*
 * Describes one custom item by id, name and a modify flag, and packs it as a PackStruct. The
 * layout is a count byte of 3, then a type code and value for customId (int, code 2), customName
 * (string, code 3) and canModify (bool, code 1), read back in that order by unpackData.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CustomUpdateDo implements PackStruct
{
		/**
		* 所有属性名称
		*/
	public static ArrayList<String> names()
	{
		ArrayList<String> _fieldNames = new ArrayList<String>(3);
		_fieldNames.add("customId");
		_fieldNames.add("customName");
		_fieldNames.add("canModify");

		return _fieldNames;
	}

		/**
		* getter
		*/
		public int getCustomId()
		{
			return customId_;
		}

		/**
		* setter
		*/

		public void setCustomId(int customId)
		{
			customId_ = customId;
		}

		/**
		* getter
		*/
		public String getCustomName()
		{
			return customName_;
		}

		/**
		* setter
		*/

		public void setCustomName(String customName)
		{
			customName_ = customName;
		}

		/**
		* getter
		*/
		public boolean getCanModify()
		{
			return canModify_;
		}

		/**
		* setter
		*/

		public void setCanModify(boolean canModify)
		{
			canModify_ = canModify;
		}

		/**
		* 计算AaceStruct结构长度
		*/
		public int size()
		{
			// Starts at 0 rather than counting the header first. Each of the two sized fields adds
			// its value plus two bytes, and the final increment adds one. That gives the same five
			// extra bytes as one count byte, three type bytes and one bool byte.
			int length = 0;
			length += PackData.getSize(customId_) + 1 + 1;
			length += PackData.getSize(customName_) + 1 + 1;
			length++;
			return length;
		}

		/**
		* pack数据
		*/
		public void packData(PackData _packData_)
		{
			// 包长
			_packData_.packByte((byte)3);

			// 打包customId
			_packData_.packByte((byte)2);
			_packData_.packInt(customId_);

			// 打包customName
			_packData_.packByte((byte)3);
			_packData_.packString(customName_);

			// 打包canModify
			_packData_.packByte((byte)1);
			_packData_.packBool(canModify_);

		}

		/**
		* unpack数据
		*/
		public void unpackData(PackData _packData_)
		throws PackException
		{
			// 解包长度
			byte _fieldsLength_ = _packData_.unpackByte();
			// Fewer than 3 fields raises code 3, and a mismatched type code raises code 5. A
			// longer struct is accepted, and its extra fields go to peekField.
			if(_fieldsLength_ < 3)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// 解包customId
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			customId_ = _packData_.unpackInt();

			// 解包customName
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			customName_ = _packData_.unpackString();

			// 解包canModify
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)1))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			canModify_ = _packData_.unpackBool();

			// 解包其它成员
			for(int i = 3; i < _fieldsLength_; i++)
			{
				_packData_.peekField();
			}

		}

	protected int customId_;
	protected String customName_;
	/**
	 * canModify_ is false until it is set or unpacked.
	 */
	protected boolean canModify_;

}
