/*
 * Carries the details of a room approval: title, content, begin and end times, the room's id,
 * organisation id and address id, the room name and address, and the list of attending users. It
 * is serialized through PackData with a fixed count of ten fields. Strings go behind type byte 3
 * and numbers behind type byte 2. The member list is written as a list marker, an element-type
 * marker, a count, and then each RoomCommonUser's own packed bytes. size() has to total exactly
 * what packData writes, and unpackData reads the ten fields back in order, checking each type byte
 * before reading the value.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
会议工作信息
 */
@SuppressWarnings("WeakerAccess")
public class RoomApproveDetail implements PackStruct {

	/**
	 * The string fields and the member list start as null, while the numeric fields start at 0.
	 */
	protected String title_;
	protected String content_;
	protected long beginTime_ = 0;
	protected long endTime_ = 0;
	protected long meetingRoomId_ = 0;//会议室ID
	protected long roomOrgId_ = 0;//会议室所在的企业ID
	protected long roomAddrId_ = 0;//会议室的地址id
	protected String roomName_;//会议室名字
	protected String address_;//会议室的地址
	protected ArrayList<RoomCommonUser> members_;//参加人员

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(10);
		ret.add("title");
		ret.add("content");
		ret.add("beginTime");
		ret.add("endTime");
		ret.add("meetingRoomId");
		ret.add("roomOrgId");
		ret.add("roomAddrId");
		ret.add("roomName");
		ret.add("address");
		ret.add("members");
		return ret;
	}
	/**
	* 获取 工作标题
	*/
	public String getTitle(){
		return title_;
	}
	/**
	* 设置 工作标题
	*/
	public void setTitle(String title){
		title_ = title;
	}
	/**
	* 获取 工作内容
	*/
	public String getContent(){
		return content_;
	}
	/**
	* 设置 工作内容
	*/
	public void setContent(String content){
		content_ = content;
	}
	/**
	* 获取 开始时间
	*/
	public long getBeginTime(){
		return beginTime_;
	}
	/**
	* 设置 开始时间
	*/
	public void setBeginTime(long beginTime){
		beginTime_ = beginTime;
	}
	/**
	* 获取 结束时间
	*/
	public long getEndTime(){
		return endTime_;
	}
	/**
	* 设置 结束时间
	*/
	public void setEndTime(long endTime){
		endTime_ = endTime;
	}
	/**
	* 获取 会议室Id
	*/
	public long getMeetingRoomId(){
		return meetingRoomId_;
	}
	/**
	* 设置 会议室Id
	*/
	public void setMeetingRoomId(long meetingRoomId){
		meetingRoomId_ = meetingRoomId;
	}
	/**
	* 获取 会议室所在的企业ID
	*/
	public long getRoomOrgId(){
		return roomOrgId_;
	}
	/**
	* 设置 会议室所在的企业ID
	*/
	public void setRoomOrgId(long roomOrgId){
		roomOrgId_ = roomOrgId;
	}
	/**
	* 获取 会议室的地址ID
	*/
	public long getRoomAddrId(){
		return roomAddrId_;
	}
	/**
	* 设置 会议室的地址ID
	*/
	public void setRoomAddrId(long roomAddrId){
		roomAddrId_ = roomAddrId;
	}
	/**
	* 获取 会议室名字
	*/
	public String getRoomName(){
		return roomName_;
	}
	/**
	* 设置 会议室名字
	*/
	public void setRoomName(String roomName){
		roomName_ = roomName;
	}
	/**
	* 获取 会议室的地址
	*/
	public String getAddress(){
		return address_;
	}
	/**
	* 设置 会议室的地址
	*/
	public void setAddress(String address){
		address_ = address;
	}
	/**
	* 获取 参会人员
	*/
	public ArrayList<RoomCommonUser> getMembers(){
		return members_;
	}
	/**
	* 设置 参会人员
	*/
	public void setMembers(ArrayList<RoomCommonUser> members){
		members_ = members;
	}
	/**
	* 获取 数据大小
	*/
	@Override
	public int size(){
		// Starts with the one count byte; each of the first nine fields adds one type byte plus
		// its packed value size.
		int total_size = 1;

		byte _h = (byte)10;
		if( 0 == _h ) return total_size;
		total_size += 1 + PackData.getSize(title_);
		if( 1 == _h ) return total_size;
		total_size += 1 + PackData.getSize(content_);
		if( 2 == _h ) return total_size;
		total_size += 1 + PackData.getSize(beginTime_);
		if( 3 == _h ) return total_size;
		total_size += 1 + PackData.getSize(endTime_);
		if( 4 == _h ) return total_size;
		total_size += 1 + PackData.getSize(meetingRoomId_);
		if( 5 == _h ) return total_size;
		total_size += 1 + PackData.getSize(roomOrgId_);
		if( 6 == _h ) return total_size;
		total_size += 1 + PackData.getSize(roomAddrId_);
		if( 7 == _h ) return total_size;
		total_size += 1 + PackData.getSize(roomName_);
		if( 8 == _h ) return total_size;
		total_size += 1 + PackData.getSize(address_);
		if( 9 == _h ) return total_size;
		// The 2 covers the list marker and the element-type marker written ahead of the members.
		total_size += 2;
		// A null list is written as a single zero byte, so it adds 1; otherwise the count's size
		// plus each member's own size() is added. For example, two members of sizes 5 and 7 add
		// getSize(2) + 12.
		if( null == members_ ){
			total_size += 1;
		}else{
			total_size += PackData.getSize(members_.size());
			for(int _i = 0; _i < members_.size(); _i++){
				total_size += (members_.get( _i )).size();
			}
		}
		return total_size;
	}

	/**
	* 数据打包
	*/
	@Override
	public void packData(PackData _pack)  {

		byte _h = (byte)10;
		_pack.packByte( (byte)_h);
		if( 0 == _h ) return;
		_pack.packByte( (byte)3);
		_pack.packString(title_);
		if( 1 == _h ) return;
		_pack.packByte( (byte)3);
		_pack.packString(content_);
		if( 2 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packLong(beginTime_);
		if( 3 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packLong(endTime_);
		if( 4 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packLong(meetingRoomId_);
		if( 5 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packLong(roomOrgId_);
		if( 6 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packLong(roomAddrId_);
		if( 7 == _h ) return;
		_pack.packByte( (byte)3);
		_pack.packString(roomName_);
		if( 8 == _h ) return;
		_pack.packByte( (byte)3);
		_pack.packString(address_);
		if( 9 == _h ) return;
		_pack.packByte( (byte)4);
		_pack.packByte( (byte)6);
		// A null members_ writes one zero byte where the count would go, while an empty list
		// writes a count of 0 with no elements after it.
		if( null == members_ ){
			_pack.packByte( (byte)0);
		}else{
			_pack.packInt(members_.size());
			for(int _i = 0; _i < members_.size(); _i++){
				(members_.get( _i )).packData(_pack);
			}
		}
	}

	/**
	* 数据解包
	*/
	@Override
	public void unpackData(PackData _pack)throws PackException {

		byte _h = _pack.unpackByte() ;
		// All ten fields are required, so a count below 10 fails before anything is read. A count
		// above 10 means extra fields that the closing loop skips; for example, 12 skips two.
		if( _h < 10){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if ( _h >= 10 ){

			// Each field is read only after its type byte matches what packData writes for it. A
			// mismatch throws a PackException, and the fields read before it stay assigned.
			if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )3)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			title_ = _pack.unpackString();
			if ( _h >= 3 ){

				if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )3)){
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				}
				content_ = _pack.unpackString();
				if ( _h >= 2 ){

					if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
						throw new PackException(5,"PACK_TYPEMATCH_ERROR");
					}
					beginTime_ = _pack.unpackLong();
					if ( _h >= 2 ){

						if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
							throw new PackException(5,"PACK_TYPEMATCH_ERROR");
						}
						endTime_ = _pack.unpackLong();
						if ( _h >= 2 ){

							if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
								throw new PackException(5,"PACK_TYPEMATCH_ERROR");
							}
							meetingRoomId_ = _pack.unpackLong();
							if ( _h >= 2 ){

								if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
									throw new PackException(5,"PACK_TYPEMATCH_ERROR");
								}
								roomOrgId_ = _pack.unpackLong();
								if ( _h >= 2 ){

									if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
										throw new PackException(5,"PACK_TYPEMATCH_ERROR");
									}
									roomAddrId_ = _pack.unpackLong();
									if ( _h >= 3 ){

										if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )3)){
											throw new PackException(5,"PACK_TYPEMATCH_ERROR");
										}
										roomName_ = _pack.unpackString();
										if ( _h >= 3 ){

											if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )3)){
												throw new PackException(5,"PACK_TYPEMATCH_ERROR");
											}
											address_ = _pack.unpackString();
											if ( _h >= 6 ){

												if( ! PackData.matchType(_pack.unpackFieldType().baseType_,(byte)4)){
													throw new PackException(5, "PACK_TYPEMATCH_ERROR");
												}
												int _length = _pack.unpackInt();
												// The count must be between 0 and 10240*1024
												// (10485760) inclusive, and this is checked before a
												// list of that capacity is allocated.
												if( _length > 10240*1024 || _length < 0){
													throw new PackException(3,"PACK_LENGTH_ERROR");
												}
												// Only a positive count allocates a new list, so a
												// count of 0 leaves members_ as it was.
												if(_length > 0)
												members_ = new ArrayList<RoomCommonUser>(_length);
												for( int _i = 0; _i < _length ; _i++){

													// Each member is a fresh RoomCommonUser that reads
													// its own fields from the stream, so after the loop
													// the stream position is just past the last member.
													RoomCommonUser _o = new RoomCommonUser();
													_o.unpackData(_pack);
													members_.add(_o);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		//新添加的字段在此读出并抛弃
		for(byte _i = 10; _i < _h; _i++){
			_pack.peekField();
		}
	}
}
