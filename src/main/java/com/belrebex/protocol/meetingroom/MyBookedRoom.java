/*
 * Records one room booking: a booking id, the booked MeetingRoom, and begin and end times,
 * serialized through PackData as exactly four fields. packData writes a count byte of 4, then each
 * field behind its type byte, with the room written by its own packData. size() adds up the same
 * bytes, and unpackData reads them back in that order.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
会议室订购信息
 */
public class MyBookedRoom implements PackStruct {

	protected long bid_;
	protected MeetingRoom room_;
	protected long beginTime_;
	protected long endTime_;
	/**
	 * The room is created up front because size() and packData call into room_ without a null
	 * check.
	 */
	public MyBookedRoom() {
		room_ = new MeetingRoom();
	}

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(4);
		ret.add("bid");
		ret.add("room");
		ret.add("beginTime");
		ret.add("endTime");
		return ret;
	}
	/**
	* 获取 预订ID
	*/
	public long getBid(){
		return bid_;
	}
	/**
	* 设置 预订ID
	*/
	public void setBid(long bid){
		bid_ = bid;
	}
	/**
	* 获取 会议室
	*/
	public MeetingRoom getRoom(){
		return room_;
	}
	/**
	* 设置 会议室
	*/
	public void setRoom(MeetingRoom room){
		room_ = room;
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
	* 获取 数据大小
	*/
	@Override
	public int size(){
		int total_size = 1;

		byte _h = (byte)4;
		if( 0 == _h ) return total_size;
		total_size += 1 + PackData.getSize(bid_);
		if( 1 == _h ) return total_size;
		// The room contributes its own size() plus one type byte, matching the struct marker
		// written before room_.packData.
		total_size += 1 + room_.size();
		if( 2 == _h ) return total_size;
		total_size += 1 + PackData.getSize(beginTime_);
		if( 3 == _h ) return total_size;
		total_size += 1 + PackData.getSize(endTime_);
		return total_size;
	}

	/**
	* 数据打包
	*/
	@Override
	public void packData(PackData _pack)  {

		byte _h = (byte)4;
		_pack.packByte( (byte)_h);
		if( 0 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packLong(bid_);
		if( 1 == _h ) return;
		_pack.packByte( (byte)6);
		room_.packData(_pack);
		if( 2 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packLong(beginTime_);
		if( 3 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packLong(endTime_);
	}

	/**
	* 数据解包
	*/
	@Override
	public void unpackData(PackData _pack)throws PackException {

		byte _h = _pack.unpackByte() ;
		// All four fields are required, so a count below 4 fails. A larger count means the sender
		// has extra fields, which the closing loop skips; for example, a count of 6 skips two.
		if( _h < 4){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if ( _h >= 4 ){

			if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			bid_ = _pack.unpackLong();
			if ( _h >= 2 ){

				if( ! PackData.matchType(_pack.unpackFieldType().baseType_,(byte)6)){
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// A room set to null through setRoom is replaced before unpacking, so the nested
				// struct has an object to read into; an existing room is filled in place.
				if (room_ == null) room_ = new MeetingRoom();
				room_.unpackData(_pack);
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
					}
				}
			}
		}
		//新添加的字段在此读出并抛弃
		for(byte _i = 4; _i < _h; _i++){
			_pack.peekField();
		}
	}
}
