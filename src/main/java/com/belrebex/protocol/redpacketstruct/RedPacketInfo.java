/*
 * Holds one red packet record and converts it to and from the PackData binary stream through the
 * PackStruct methods. The record covers its amounts, times, ids, sender, location, and its
 * unopened and opened sub-packets. size predicts the byte count that packData then writes, so both
 * must use the same field order and the same count rule. unpackData reads the fields back in that
 * order. The first fourteen fields are always written. The last four (thirdId, thirdSerialNumber,
 * isDup, isNewVersion) are written only up to the last one that is not empty or false, and the
 * leading count byte tells the reader how many fields follow. The nested fromUser and rplInfo
 * objects and each list item pack themselves into the same stream.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RedPacketInfo implements PackStruct 
{
	protected long id_;
	protected int type_;
	protected long totalMoney_;
	protected String content_;
	/**
	 * Starts non-null because size and packData call its methods without a null check; unpackData
	 * recreates it if it has been set to null.
	 */
	protected RedPacketUserInfo fromUser_ = new RedPacketUserInfo();
	protected long createTime_;
	protected long sendTime_;
	protected int status_;
	protected long endTime_;
	protected long orgId_;
	protected long groupId_;
	/**
	 * Same rule as fromUser_: size and packData use it directly, and unpackData recreates it when
	 * null.
	 */
	protected RedPacketLocation rplInfo_ = new RedPacketLocation();
	/**
	 * May be null: size counts one byte for it, and packData writes a single zero byte in place of
	 * a count and items.
	 */
	protected ArrayList<SubRedPacketDetail> unOpenRedPackets_;
	/**
	 * Same null handling as unOpenRedPackets_.
	 */
	protected ArrayList<SubRedPacketDetail> openRedPackets_;
	/**
	 * Defaults to the empty string so that, when unset, it can be left off the wire, provided
	 * thirdSerialNumber, isDup and isNewVersion are also at their defaults.
	 */
	protected String thirdId_ = "";
	protected String thirdSerialNumber_ = "";
	/**
	 * isDup_ and isNewVersion_ default to false, the value at which packData can drop them from
	 * the end of the message.
	 */
	protected boolean isDup_ = false;
	protected boolean isNewVersion_ = false;

	public RedPacketInfo() 
	{
	}

	/**
	 * Returns a new list of the wire field names in the exact order packData writes them: 18
	 * entries, one per field, including the four optional trailing ones.
	 */
	public static ArrayList<String> names() 
	{
		ArrayList<String> temp = new ArrayList<String>(18);
		temp.add("id");
		temp.add("type");
		temp.add("totalMoney");
		temp.add("content");
		temp.add("fromUser");
		temp.add("createTime");
		temp.add("sendTime");
		temp.add("status");
		temp.add("endTime");
		temp.add("orgId");
		temp.add("groupId");
		temp.add("rplInfo");
		temp.add("unOpenRedPackets");
		temp.add("openRedPackets");
		temp.add("thirdId");
		temp.add("thirdSerialNumber");
		temp.add("isDup");
		temp.add("isNewVersion");
		return temp;
	}

	public long getId() 
	{
		return id_;
	}

	public void setId(long id) 
	{
		id_ = id;
	}

	public int getType() 
	{
		return type_;
	}

	public void setType(int type) 
	{
		type_ = type;
	}

	public long getTotalMoney() 
	{
		return totalMoney_;
	}

	public void setTotalMoney(long totalMoney) 
	{
		totalMoney_ = totalMoney;
	}

	public String getContent() 
	{
		return content_;
	}

	public void setContent(String content) 
	{
		content_ = content;
	}

	public RedPacketUserInfo getFromUser() 
	{
		return fromUser_;
	}

	public void setFromUser(RedPacketUserInfo fromUser) 
	{
		fromUser_ = fromUser;
	}

	public long getCreateTime() 
	{
		return createTime_;
	}

	public void setCreateTime(long createTime) 
	{
		createTime_ = createTime;
	}

	public long getSendTime() 
	{
		return sendTime_;
	}

	public void setSendTime(long sendTime) 
	{
		sendTime_ = sendTime;
	}

	public int getStatus() 
	{
		return status_;
	}

	public void setStatus(int status) 
	{
		status_ = status;
	}

	public long getEndTime() 
	{
		return endTime_;
	}

	public void setEndTime(long endTime) 
	{
		endTime_ = endTime;
	}

	public long getOrgId() 
	{
		return orgId_;
	}

	public void setOrgId(long orgId) 
	{
		orgId_ = orgId;
	}

	public long getGroupId() 
	{
		return groupId_;
	}

	public void setGroupId(long groupId) 
	{
		groupId_ = groupId;
	}

	public RedPacketLocation getRplInfo() 
	{
		return rplInfo_;
	}

	public void setRplInfo(RedPacketLocation rplInfo) 
	{
		rplInfo_ = rplInfo;
	}

	/**
	 * Returns the live list, not a copy, so changes the caller makes affect what is later packed.
	 */
	public ArrayList<SubRedPacketDetail> getUnOpenRedPackets() 
	{
		return unOpenRedPackets_;
	}

	public void setUnOpenRedPackets(ArrayList<SubRedPacketDetail> unOpenRedPackets) 
	{
		unOpenRedPackets_ = unOpenRedPackets;
	}

	public ArrayList<SubRedPacketDetail> getOpenRedPackets() 
	{
		return openRedPackets_;
	}

	public void setOpenRedPackets(ArrayList<SubRedPacketDetail> openRedPackets) 
	{
		openRedPackets_ = openRedPackets;
	}

	public String getThirdId() 
	{
		return thirdId_;
	}

	public void setThirdId(String thirdId) 
	{
		thirdId_ = thirdId;
	}

	public String getThirdSerialNumber() 
	{
		return thirdSerialNumber_;
	}

	public void setThirdSerialNumber(String thirdSerialNumber) 
	{
		thirdSerialNumber_ = thirdSerialNumber;
	}

	public boolean getIsDup() 
	{
		return isDup_;
	}

	public void setIsDup(boolean isDup) 
	{
		isDup_ = isDup;
	}

	public boolean getIsNewVersion() 
	{
		return isNewVersion_;
	}

	public void setIsNewVersion(boolean isNewVersion) 
	{
		isNewVersion_ = isNewVersion;
	}

	/**
	 * Computes the packed length without writing anything. It uses the same trailing-field count
	 * as packData, plus a fixed 17 bytes: one count byte, fourteen mandatory type bytes and two
	 * array item-type bytes. The size of each value, as PackData measures it, is added on top.
	 */
	public int size() 
	{
		
		// Must stay identical to the count logic in packData, or the predicted size will not match
		// the bytes actually written.
		byte fieldCount = (byte)18;
		if (!isNewVersion_) 
		{
			fieldCount = (byte)17;
			if (!isDup_) 
			{
				fieldCount=(byte) (fieldCount-1);
				if ("".equals(thirdSerialNumber_)) 
				{
					fieldCount=(byte) (fieldCount-1);
					if ("".equals(thirdId_)) 
					{
						fieldCount=(byte) (fieldCount-1);
					}
				}
			}
		}
		
		
		int _u_k_length_ = 0;
		_u_k_length_ += 17;
		_u_k_length_ += PackData.getSize(id_);
		_u_k_length_ += PackData.getSize(type_);
		_u_k_length_ += PackData.getSize(totalMoney_);
		_u_k_length_ += PackData.getSize(content_);
		_u_k_length_ += fromUser_.size();
		_u_k_length_ += PackData.getSize(createTime_);
		_u_k_length_ += PackData.getSize(sendTime_);
		_u_k_length_ += PackData.getSize(status_);
		_u_k_length_ += PackData.getSize(endTime_);
		_u_k_length_ += PackData.getSize(orgId_);
		_u_k_length_ += PackData.getSize(groupId_);
		_u_k_length_ += rplInfo_.size();
		// A null list costs one byte, the zero that packData writes instead of a count; otherwise
		// the cost is the encoded size of the count plus each element's own size.
		if (unOpenRedPackets_ == null) 
		{
			_u_k_length_ += 1;
		}
 		else 
		{
			_u_k_length_ += PackData.getSize(unOpenRedPackets_.size());
			for (int i = 0; i < unOpenRedPackets_.size(); i++) 
			{
				_u_k_length_ += unOpenRedPackets_.get(i).size();
			}
		}
		if (openRedPackets_ == null) 
		{
			_u_k_length_ += 1;
		}
 		else 
		{
			_u_k_length_ += PackData.getSize(openRedPackets_.size());
			for (int i = 0; i < openRedPackets_.size(); i++) 
			{
				_u_k_length_ += openRedPackets_.get(i).size();
			}
		}
		// Each optional field adds its type byte and value only when the count reaches it; the two
		// booleans are counted as a fixed two bytes each, type byte included.
		if (fieldCount!=14) 
		{
			_u_k_length_ += 1;
			_u_k_length_ += PackData.getSize(thirdId_);
			if (fieldCount!=15) 
			{
				_u_k_length_ += 1;
				_u_k_length_ += PackData.getSize(thirdSerialNumber_);
				if (fieldCount!=16) 
				{
					_u_k_length_ += 2;
					if (fieldCount!=17) 
					{
						_u_k_length_ += 2;
					}
				}
			}
		}
		return _u_k_length_;
	}

	/**
	 * Writes the count byte, then each field as a type code followed by its value, in the order of
	 * names(). The fourteen mandatory fields are always written; the optional tail is written only
	 * up to fieldCount.
	 */
	public void packData(PackData _pak_) 
	{
		
		// Steps down from 18 while trailing fields hold defaults, checking from the last field
		// backward. For example, isNewVersion false, isDup false, thirdSerialNumber "" and thirdId
		// "x" give 18, 17, 16, then stop at 15.
		byte fieldCount = (byte)18;
		if (!isNewVersion_) 
		{
			fieldCount = (byte)17;
			if (!isDup_) 
			{
				fieldCount=(byte) (fieldCount-1);
				if ("".equals(thirdSerialNumber_)) 
				{
					fieldCount=(byte) (fieldCount-1);
					if ("".equals(thirdId_)) 
					{
						fieldCount=(byte) (fieldCount-1);
					}
				}
			}
		}
		byte _u_field_count_ = (byte)fieldCount;
		_pak_.packByte(_u_field_count_); //封装字段总数
		
		// Type code 2 marks both long and int fields here; unpackData checks the code, then reads
		// with unpackLong or unpackInt according to the field's position.
		_pak_.packByte((byte)2); //封装字段"id"的类型
		_pak_.packLong(id_); //封装字段"id"的内容
		
		_pak_.packByte((byte)2); //封装字段"type"的类型
		_pak_.packInt(type_); //封装字段"type"的内容
		
		_pak_.packByte((byte)2); //封装字段"totalMoney"的类型
		_pak_.packLong(totalMoney_); //封装字段"totalMoney"的内容
		
		_pak_.packByte((byte)3); //封装字段"content"的类型
		_pak_.packString(content_); //封装字段"content"的内容
		
		// Code 6 marks a nested struct; the nested object writes its own count byte and fields
		// right after it.
		_pak_.packByte((byte)6); //封装字段"fromUser"的类型
		fromUser_.packData(_pak_); //封装类型"RedPacketUserInfo"
		
		_pak_.packByte((byte)2); //封装字段"createTime"的类型
		_pak_.packLong(createTime_); //封装字段"createTime"的内容
		
		_pak_.packByte((byte)2); //封装字段"sendTime"的类型
		_pak_.packLong(sendTime_); //封装字段"sendTime"的内容
		
		_pak_.packByte((byte)2); //封装字段"status"的类型
		_pak_.packInt(status_); //封装字段"status"的内容
		
		_pak_.packByte((byte)2); //封装字段"endTime"的类型
		_pak_.packLong(endTime_); //封装字段"endTime"的内容
		
		_pak_.packByte((byte)2); //封装字段"orgId"的类型
		_pak_.packLong(orgId_); //封装字段"orgId"的内容
		
		_pak_.packByte((byte)2); //封装字段"groupId"的类型
		_pak_.packLong(groupId_); //封装字段"groupId"的内容
		
		_pak_.packByte((byte)6); //封装字段"rplInfo"的类型
		rplInfo_.packData(_pak_); //封装类型"RedPacketLocation"
		
		// Code 4 marks an array and the following 6 gives its item type (struct); after that come
		// the count and each item in list order.
		_pak_.packByte((byte)4); //封装字段"unOpenRedPackets"的类型
		
		_pak_.packByte((byte)6); //封装动态数组的子项类型
		if (unOpenRedPackets_ == null) 
		{
			_pak_.packByte((byte)0); //封装空数组
		}
 		else 
		{
			_pak_.packInt(unOpenRedPackets_.size()); //封装数组个数
			for(int i = 0; i < unOpenRedPackets_.size(); i++) 
			{
				unOpenRedPackets_.get(i).packData(_pak_); //封装数组元素
			}
		}
		
		_pak_.packByte((byte)4); //封装字段"openRedPackets"的类型
		
		_pak_.packByte((byte)6); //封装动态数组的子项类型
		if (openRedPackets_ == null) 
		{
			_pak_.packByte((byte)0); //封装空数组
		}
 		else 
		{
			_pak_.packInt(openRedPackets_.size()); //封装数组个数
			for(int i = 0; i < openRedPackets_.size(); i++) 
			{
				openRedPackets_.get(i).packData(_pak_); //封装数组元素
			}
		}
		
		// The nested checks write a prefix of the optional fields: count 14 writes none, 15 adds
		// thirdId, 16 adds thirdSerialNumber, 17 adds isDup and 18 adds isNewVersion.
		if (fieldCount!=14) 
		{
			_pak_.packByte((byte)3); //封装字段"thirdId"的类型
			_pak_.packString(thirdId_); //封装字段"thirdId"的内容
			
			if (fieldCount!=15) 
			{
				_pak_.packByte((byte)3); //封装字段"thirdSerialNumber"的类型
				_pak_.packString(thirdSerialNumber_); //封装字段"thirdSerialNumber"的内容
				
				if (fieldCount!=16) 
				{
					_pak_.packByte((byte)1); //封装字段"isDup"的类型
					_pak_.packBool(isDup_); //封装字段"isDup"的内容
					
					if (fieldCount!=17) 
					{
						_pak_.packByte((byte)1); //封装字段"isNewVersion"的类型
						_pak_.packBool(isNewVersion_); //封装字段"isNewVersion"的内容
						
					}
				}
			}
		}
	}

	/**
	 * Reads the fields in the order packData writes them, checking each type code and throwing
	 * PackException code 5 on a mismatch. Optional fields are read only when the count covers
	 * them, and fields beyond the eighteenth are skipped.
	 */
	public void unpackData(PackData _pak_) throws PackException 
	{
		int _ui_e_length_ = 0;
		byte _u_field_count_ = 0;
		_u_field_count_ = _pak_.unpackByte(); //解包字段总数
		// Fewer than fourteen fields means a mandatory field is missing, which is reported as
		// PackException code 3.
		if (_u_field_count_<14) 
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)2)) //解包字段"id"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = _pak_.unpackLong(); //解包字段"id"的内容
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)2)) //解包字段"type"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = _pak_.unpackInt(); //解包字段"type"的内容
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)2)) //解包字段"totalMoney"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		totalMoney_ = _pak_.unpackLong(); //解包字段"totalMoney"的内容
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)3)) //解包字段"content"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = _pak_.unpackString(); //解包字段"content"的内容
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)6)) //解包字段"fromUser"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Recreates the nested object if a caller set it to null, then fills it in place.
		if (fromUser_ == null) 
		{
			fromUser_ = new RedPacketUserInfo();
		}
		fromUser_.unpackData(_pak_); //解包类型"RedPacketUserInfo"
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)2)) //解包字段"createTime"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = _pak_.unpackLong(); //解包字段"createTime"的内容
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)2)) //解包字段"sendTime"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		sendTime_ = _pak_.unpackLong(); //解包字段"sendTime"的内容
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)2)) //解包字段"status"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = _pak_.unpackInt(); //解包字段"status"的内容
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)2)) //解包字段"endTime"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = _pak_.unpackLong(); //解包字段"endTime"的内容
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)2)) //解包字段"orgId"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = _pak_.unpackLong(); //解包字段"orgId"的内容
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)2)) //解包字段"groupId"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		groupId_ = _pak_.unpackLong(); //解包字段"groupId"的内容
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)6)) //解包字段"rplInfo"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (rplInfo_ == null) 
		{
			rplInfo_ = new RedPacketLocation();
		}
		rplInfo_.unpackData(_pak_); //解包类型"RedPacketLocation"
		
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)4)) //解包字段"unOpenRedPackets"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The element count is bounded to 0..10485760 before it sizes the ArrayList, so a bad
		// count fails with code 3 instead of causing a huge allocation.
		_ui_e_length_ = _pak_.unpackInt(); //解包数组元素个数
		if (_ui_e_length_ > 10485760 || _ui_e_length_ < 0) 
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A new list is made only for a positive count; with zero, the field keeps its previous
		// value, which is null on a fresh object.
		if (_ui_e_length_>0) 
		{
			unOpenRedPackets_ = new ArrayList<SubRedPacketDetail>(_ui_e_length_);
		}
		for (int i = 0; i < _ui_e_length_; i++) 
		{
			SubRedPacketDetail _ui_item = new SubRedPacketDetail();
			_ui_item.unpackData(_pak_); //解包数组元素
			unOpenRedPackets_.add(_ui_item);
		}
		if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)4)) //解包字段"openRedPackets"的类型
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_ui_e_length_ = _pak_.unpackInt(); //解包数组元素个数
		if (_ui_e_length_ > 10485760 || _ui_e_length_ < 0) 
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (_ui_e_length_>0) 
		{
			openRedPackets_ = new ArrayList<SubRedPacketDetail>(_ui_e_length_);
		}
		for (int i = 0; i < _ui_e_length_; i++) 
		{
			SubRedPacketDetail _ui_item = new SubRedPacketDetail();
			_ui_item.unpackData(_pak_); //解包数组元素
			openRedPackets_.add(_ui_item);
		}
		// Optional fields that are not present keep their current values, which on a fresh object
		// are "" for the strings and false for the booleans.
		if (_u_field_count_>=15) 
		{
			if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)3)) //解包字段"thirdId"的类型
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			thirdId_ = _pak_.unpackString(); //解包字段"thirdId"的内容
			
			if (_u_field_count_>=16) 
			{
				if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)3)) //解包字段"thirdSerialNumber"的类型
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				thirdSerialNumber_ = _pak_.unpackString(); //解包字段"thirdSerialNumber"的内容
				
				if (_u_field_count_>=17) 
				{
					if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)1)) //解包字段"isDup"的类型
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					isDup_ = _pak_.unpackBool(); //解包字段"isDup"的内容
					
					if (_u_field_count_>=18) 
					{
						if (!PackData.matchType(_pak_.unpackFieldType().baseType_, (byte)1)) //解包字段"isNewVersion"的类型
						{
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						isNewVersion_ = _pak_.unpackBool(); //解包字段"isNewVersion"的内容
						
					}
				}
			}
		}
		// Fields past the eighteen known ones are consumed with peekField so the stream stays
		// aligned for whatever is read after this struct.
		for (int i = 18;i < _u_field_count_; i++) 
		{
			_pak_.peekField(); //跳过多余的字段
		}
	}

}
