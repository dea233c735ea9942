/*
 * Holds one user record as 23 fields and converts it to and from the PackData binary form required
 * by PackStruct. packData writes a field-count byte and then, for each field in the order given by
 * names(), a type code byte and the value. unpackData reads the same sequence back and checks each
 * type code, and size() predicts how many bytes packData produces. All four methods must list the
 * fields in the same order with the same type codes, so adding or reordering a field means
 * changing names(), size(), packData, unpackData and the count 23 together.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ClientUser implements PackStruct
{
		/**
		* 所有属性名称
		*/
	public static ArrayList<String> names()
	{
		// Builds a new list on every call, so callers may change it freely. The order matches the
		// order in which packData writes and unpackData reads the fields. Some entries, such as
		// external_id, are spelled differently from their getters.
		ArrayList<String> _fieldNames = new ArrayList<String>(23);
		_fieldNames.add("uid");
		_fieldNames.add("userName");
		_fieldNames.add("mobile");
		_fieldNames.add("id");
		_fieldNames.add("isAdmin");
		_fieldNames.add("deptId");
		_fieldNames.add("oldDeptId");
		_fieldNames.add("title");
		_fieldNames.add("orgId");
		_fieldNames.add("sequence");
		_fieldNames.add("workPhone");
		_fieldNames.add("fax");
		_fieldNames.add("email");
		_fieldNames.add("virtualCode");
		_fieldNames.add("virtualCellPhone");
		_fieldNames.add("shortNum");
		_fieldNames.add("external_id");
		_fieldNames.add("external_data");
		_fieldNames.add("privilege");
		_fieldNames.add("jobCode");
		_fieldNames.add("isallowlogin");
		_fieldNames.add("deptIds");
		_fieldNames.add("deptName");

		return _fieldNames;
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
		* getter
		*/
		public String getUserName()
		{
			return userName_;
		}

		/**
		* setter
		*/

		public void setUserName(String userName)
		{
			userName_ = userName;
		}

		/**
		* getter
		*/
		public String getMobile()
		{
			return mobile_;
		}

		/**
		* setter
		*/

		public void setMobile(String mobile)
		{
			mobile_ = mobile;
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
		* getter
		*/
		public int getIsAdmin()
		{
			return isAdmin_;
		}

		/**
		* setter
		*/

		public void setIsAdmin(int isAdmin)
		{
			isAdmin_ = isAdmin;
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
		public long getOldDeptId()
		{
			return oldDeptId_;
		}

		/**
		* setter
		*/

		public void setOldDeptId(long oldDeptId)
		{
			oldDeptId_ = oldDeptId;
		}

		/**
		* getter
		*/
		public String getTitle()
		{
			return title_;
		}

		/**
		* setter
		*/

		public void setTitle(String title)
		{
			title_ = title;
		}

		/**
		* getter
		*/
		public long getOrgId()
		{
			return orgId_;
		}

		/**
		* setter
		*/

		public void setOrgId(long orgId)
		{
			orgId_ = orgId;
		}

		/**
		* getter
		*/
		public int getSequence()
		{
			return sequence_;
		}

		/**
		* setter
		*/

		public void setSequence(int sequence)
		{
			sequence_ = sequence;
		}

		/**
		* getter
		*/
		public String getWorkPhone()
		{
			return workPhone_;
		}

		/**
		* setter
		*/

		public void setWorkPhone(String workPhone)
		{
			workPhone_ = workPhone;
		}

		/**
		* getter
		*/
		public String getFax()
		{
			return fax_;
		}

		/**
		* setter
		*/

		public void setFax(String fax)
		{
			fax_ = fax;
		}

		/**
		* getter
		*/
		public String getEmail()
		{
			return email_;
		}

		/**
		* setter
		*/

		public void setEmail(String email)
		{
			email_ = email;
		}

		/**
		* getter
		*/
		public String getVirtualCode()
		{
			return virtualCode_;
		}

		/**
		* setter
		*/

		public void setVirtualCode(String virtualCode)
		{
			virtualCode_ = virtualCode;
		}

		/**
		* getter
		*/
		public String getVirtualCellPhone()
		{
			return virtualCellPhone_;
		}

		/**
		* setter
		*/

		public void setVirtualCellPhone(String virtualCellPhone)
		{
			virtualCellPhone_ = virtualCellPhone;
		}

		/**
		* getter
		*/
		public String getShortNum()
		{
			return shortNum_;
		}

		/**
		* setter
		*/

		public void setShortNum(String shortNum)
		{
			shortNum_ = shortNum;
		}

		/**
		* getter
		*/
		public String getExternalId()
		{
			return externalId_;
		}

		/**
		* setter
		*/

		public void setExternalId(String externalId)
		{
			externalId_ = externalId;
		}

		/**
		* getter
		*/
		public String getExternalData()
		{
			return externalData_;
		}

		/**
		* setter
		*/

		public void setExternalData(String externalData)
		{
			externalData_ = externalData;
		}

		/**
		* getter
		*/
		public String getPrivilege()
		{
			return privilege_;
		}

		/**
		* setter
		*/

		public void setPrivilege(String privilege)
		{
			privilege_ = privilege;
		}

		/**
		* getter
		*/
		public String getJobCode()
		{
			return jobCode_;
		}

		/**
		* setter
		*/

		public void setJobCode(String jobCode)
		{
			jobCode_ = jobCode;
		}

		/**
		* getter
		*/
		public boolean getIsallowlogin()
		{
			return isallowlogin_;
		}

		/**
		* setter
		*/

		public void setIsallowlogin(boolean isallowlogin)
		{
			isallowlogin_ = isallowlogin;
		}

		/**
		* getter
		*/
		public ArrayList<Long> getDeptIds()
		{
			// Returns the stored list itself, not a copy, so changes made through it show up in
			// later size() and packData calls.
			return deptIds_;
		}

		/**
		* setter
		*/

		public void setDeptIds(ArrayList<Long> deptIds)
		{
			deptIds_ = deptIds;
		}

		/**
		* getter
		*/
		public String getDeptName()
		{
			return deptName_;
		}

		/**
		* setter
		*/

		public void setDeptName(String deptName)
		{
			deptName_ = deptName;
		}

		/**
		* 计算AaceStruct结构长度
		*/
		public int size()
		{
			// 包长占一个字节，每个成员另加一个类型字节
			int length = 1;
			// Strings and numbers are sized with PackData.getSize on the same value that packData
			// later writes, so each line here must track the matching pack call. For example, id_
			// adds getSize(id_) for the value plus 1 for its type code 2.
			length += PackData.getSize(uid_) + 1;
			length += PackData.getSize(userName_) + 1;
			length += PackData.getSize(mobile_) + 1;
			length += PackData.getSize(id_) + 1;
			length += PackData.getSize(isAdmin_) + 1;
			length += PackData.getSize(deptId_) + 1;
			length += PackData.getSize(oldDeptId_) + 1;
			length += PackData.getSize(title_) + 1;
			length += PackData.getSize(orgId_) + 1;
			length += PackData.getSize(sequence_) + 1;
			length += PackData.getSize(workPhone_) + 1;
			length += PackData.getSize(fax_) + 1;
			length += PackData.getSize(email_) + 1;
			length += PackData.getSize(virtualCode_) + 1;
			length += PackData.getSize(virtualCellPhone_) + 1;
			length += PackData.getSize(shortNum_) + 1;
			length += PackData.getSize(externalId_) + 1;
			length += PackData.getSize(externalData_) + 1;
			length += PackData.getSize(privilege_) + 1;
			length += PackData.getSize(jobCode_) + 1;
			// isallowlogin takes one byte for type code 1 plus one byte counted for the bool
			// value; a primitive boolean has no getSize call here.
			length += 1 + 1;
			// deptIds takes two bytes for the list type code 4 and the element type code 2, which
			// packData writes before the count.
			length += 1 + 1;
			if(deptIds_ == null)
			{
				// A null list is counted as the single 0 byte that packData writes in place of a
				// count.
				length += 1;
			}
			else
			{
				// Otherwise the count is sized as an int and each element as a long, with no type
				// byte per element. For example, a list holding ids a and b adds getSize(2) +
				// getSize(a) + getSize(b).
				length += PackData.getSize(deptIds_.size());
				for(int i = 0; i < deptIds_.size(); i++)
				{
					length += PackData.getSize(deptIds_.get(i).longValue());
				}
			}
			length += PackData.getSize(deptName_) + 1;
			return length;
		}

		/**
		* pack数据
		*/
		public void packData(PackData _packData_)
		{
			// 包长
			_packData_.packByte((byte)23);

			// 打包uid
			_packData_.packByte((byte)3);
			// Every field is a type code byte followed by its value, and unpackData expects these
			// exact codes in this exact order.
			_packData_.packString(uid_);

			// 打包userName
			_packData_.packByte((byte)3);
			_packData_.packString(userName_);

			// 打包mobile
			_packData_.packByte((byte)3);
			_packData_.packString(mobile_);

			// 打包id
			_packData_.packByte((byte)2);
			// Code 2 covers both long fields such as id and int fields such as isAdmin. The value
			// width comes from the choice of packLong or packInt, which unpackData mirrors with
			// unpackLong or unpackInt.
			_packData_.packLong(id_);

			// 打包isAdmin
			_packData_.packByte((byte)2);
			_packData_.packInt(isAdmin_);

			// 打包deptId
			_packData_.packByte((byte)2);
			_packData_.packLong(deptId_);

			// 打包oldDeptId
			_packData_.packByte((byte)2);
			_packData_.packLong(oldDeptId_);

			// 打包title
			_packData_.packByte((byte)3);
			_packData_.packString(title_);

			// 打包orgId
			_packData_.packByte((byte)2);
			_packData_.packLong(orgId_);

			// 打包sequence
			_packData_.packByte((byte)2);
			_packData_.packInt(sequence_);

			// 打包workPhone
			_packData_.packByte((byte)3);
			_packData_.packString(workPhone_);

			// 打包fax
			_packData_.packByte((byte)3);
			_packData_.packString(fax_);

			// 打包email
			_packData_.packByte((byte)3);
			_packData_.packString(email_);

			// 打包virtualCode
			_packData_.packByte((byte)3);
			_packData_.packString(virtualCode_);

			// 打包virtualCellPhone
			_packData_.packByte((byte)3);
			_packData_.packString(virtualCellPhone_);

			// 打包shortNum
			_packData_.packByte((byte)3);
			_packData_.packString(shortNum_);

			// 打包externalId
			_packData_.packByte((byte)3);
			_packData_.packString(externalId_);

			// 打包externalData
			_packData_.packByte((byte)3);
			_packData_.packString(externalData_);

			// 打包privilege
			_packData_.packByte((byte)3);
			_packData_.packString(privilege_);

			// 打包jobCode
			_packData_.packByte((byte)3);
			_packData_.packString(jobCode_);

			// 打包isallowlogin
			_packData_.packByte((byte)1);
			_packData_.packBool(isallowlogin_);

			// 打包deptIds
			_packData_.packByte((byte)4);
			// After the list code 4 comes the element type code 2, written once for the whole
			// list.
			_packData_.packByte((byte)2);
			if(deptIds_ == null)
			{
				// A null list writes a single 0 byte in place of the count and no elements.
				_packData_.packByte((byte)0);
			}
			else
			{
				// A non-null list writes its count with packInt and then each element as a long,
				// so an empty list writes count 0 and nothing after it. Elements must be non-null,
				// because longValue() is called on each one.
				_packData_.packInt(deptIds_.size());
				for(int i = 0; i < deptIds_.size(); i++)
				{
					_packData_.packLong(deptIds_.get(i).longValue());
				}
			}

			// 打包deptName
			_packData_.packByte((byte)3);
			_packData_.packString(deptName_);

		}

		/**
		* unpack数据
		*/
		public void unpackData(PackData _packData_)
		throws PackException
		{
			// 解包长度
			byte _fieldsLength_ = _packData_.unpackByte();
			// The first byte gives the number of fields the sender wrote. Fewer than the 23 read
			// here raises PackException code 3, while a larger count is accepted and the extra
			// fields are handled at the end.
			if(_fieldsLength_ < 23)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// 解包uid
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				// A type code that differs from what packData writes at this position raises
				// PackException code 5. Fields read before the failure have already been assigned,
				// so the object may be left partly updated.
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			uid_ = _packData_.unpackString();

			// 解包userName
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			userName_ = _packData_.unpackString();

			// 解包mobile
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			mobile_ = _packData_.unpackString();

			// 解包id
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			id_ = _packData_.unpackLong();

			// 解包isAdmin
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isAdmin_ = _packData_.unpackInt();

			// 解包deptId
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			deptId_ = _packData_.unpackLong();

			// 解包oldDeptId
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			oldDeptId_ = _packData_.unpackLong();

			// 解包title
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			title_ = _packData_.unpackString();

			// 解包orgId
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			orgId_ = _packData_.unpackLong();

			// 解包sequence
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)2))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sequence_ = _packData_.unpackInt();

			// 解包workPhone
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			workPhone_ = _packData_.unpackString();

			// 解包fax
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			fax_ = _packData_.unpackString();

			// 解包email
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			email_ = _packData_.unpackString();

			// 解包virtualCode
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			virtualCode_ = _packData_.unpackString();

			// 解包virtualCellPhone
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			virtualCellPhone_ = _packData_.unpackString();

			// 解包shortNum
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			shortNum_ = _packData_.unpackString();

			// 解包externalId
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			externalId_ = _packData_.unpackString();

			// 解包externalData
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			externalData_ = _packData_.unpackString();

			// 解包privilege
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			privilege_ = _packData_.unpackString();

			// 解包jobCode
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			jobCode_ = _packData_.unpackString();

			// 解包isallowlogin
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)1))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isallowlogin_ = _packData_.unpackBool();

			// 解包deptIds
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int deptIdsElem0 = _packData_.unpackInt();
			// A count below 0 or above 10485760 raises PackException code 3 before any list is
			// allocated, so a bad count never sizes an ArrayList.
			if(deptIdsElem0 > 10485760 || deptIdsElem0 < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// A count of 0 leaves deptIds_ as it was, keeping any earlier list or null. Only a
			// positive count replaces it with a new list presized to that count.
			if(deptIdsElem0 > 0)
			{
				deptIds_ = new ArrayList<Long>(deptIdsElem0);
			}
			for(int i = 0; i < deptIdsElem0; i++)
			{
				// Each element is read as a long and boxed before being added, keeping wire order.
				Long elem0 = new Long(_packData_.unpackLong());
				deptIds_.add(elem0);
			}

			// 解包deptName
			if(!PackData.matchType(_packData_.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			deptName_ = _packData_.unpackString();

			// 解包其它成员
			for(int i = 23; i < _fieldsLength_; i++)
			{
				// Runs once for each field past the 23 read above; for example, a field count of
				// 25 calls peekField twice. Those trailing fields are not stored.
				_packData_.peekField();
			}

		}

	protected String uid_;
	protected String userName_;
	protected String mobile_;
	protected long id_;
	protected int isAdmin_;
	protected long deptId_;
	protected long oldDeptId_;
	protected String title_;
	protected long orgId_;
	protected int sequence_;
	protected String workPhone_;
	protected String fax_;
	protected String email_;
	protected String virtualCode_;
	protected String virtualCellPhone_;
	protected String shortNum_;
	/**
	 * externalId_, externalData_, privilege_ and jobCode_ start as empty strings, while the other
	 * string fields start null.
	 */
	protected String externalId_ = "";
	protected String externalData_ = "";
	protected String privilege_ = "";
	protected String jobCode_ = "";
	/**
	 * A new ClientUser allows login unless setIsallowlogin(false) is called or unpackData reads
	 * false.
	 */
	protected boolean isallowlogin_ = true;
	/**
	 * Starts null; size() and packData encode null as a single 0 byte, and unpackData leaves it
	 * null when the count read is 0.
	 */
	protected ArrayList<Long> deptIds_;
	protected String deptName_;

}
