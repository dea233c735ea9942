/*
 * Bundles what is needed to create a room approval: a work id, a work type, the creating user and
 * an approval detail. It is serialized through PackData as exactly four fields, and the last two
 * are nested structures written by their own packData and read by their own unpackData. size()
 * sums the same bytes that packData writes, and unpackData expects them in the same order.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
会议室审批创建信息
 */
public class RoomApproveCreateInfo implements PackStruct {

	protected long roomWorkId_ = 0;
	protected int roomWorkType_ = 0;
	protected RoomCommonUser creator_;
	protected RoomApproveDetail detail_;
	/**
	 * size() and packData call into creator_ and detail_ without null checks, so both need
	 * non-null values; the constructor supplies them.
	 */
	public RoomApproveCreateInfo() {
		creator_ = new RoomCommonUser();
		detail_ = new RoomApproveDetail();
	}

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(4);
		ret.add("roomWorkId");
		ret.add("roomWorkType");
		ret.add("creator");
		ret.add("detail");
		return ret;
	}
	/**
	* 获取 工作ID
	*/
	public long getRoomWorkId(){
		return roomWorkId_;
	}
	/**
	* 设置 工作ID
	*/
	public void setRoomWorkId(long roomWorkId){
		roomWorkId_ = roomWorkId;
	}
	/**
	* 获取 工作类型
	*/
	public int getRoomWorkType(){
		return roomWorkType_;
	}
	/**
	* 设置 工作类型
	*/
	public void setRoomWorkType(int roomWorkType){
		roomWorkType_ = roomWorkType;
	}
	/**
	* 获取 创建者
	*/
	public RoomCommonUser getCreator(){
		return creator_;
	}
	/**
	* 设置 创建者
	*/
	public void setCreator(RoomCommonUser creator){
		creator_ = creator;
	}
	/**
	* 获取 详细信息
	*/
	public RoomApproveDetail getDetail(){
		return detail_;
	}
	/**
	* 设置 详细信息
	*/
	public void setDetail(RoomApproveDetail detail){
		detail_ = detail;
	}
	/**
	* 获取 数据大小
	*/
	@Override
	public int size(){
		int total_size = 1;

		byte _h = (byte)4;
		if( 0 == _h ) return total_size;
		total_size += 1 + PackData.getSize(roomWorkId_);
		if( 1 == _h ) return total_size;
		// roomWorkType_ is an int, but packData writes the same type byte 2 before it as before
		// the long id.
		total_size += 1 + PackData.getSize(roomWorkType_);
		if( 2 == _h ) return total_size;
		total_size += 1 + creator_.size();
		if( 3 == _h ) return total_size;
		total_size += 1 + detail_.size();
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
		_pack.packLong(roomWorkId_);
		if( 1 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packInt(roomWorkType_);
		if( 2 == _h ) return;
		_pack.packByte( (byte)6);
		creator_.packData(_pack);
		if( 3 == _h ) return;
		_pack.packByte( (byte)6);
		detail_.packData(_pack);
	}

	/**
	* 数据解包
	*/
	@Override
	public void unpackData(PackData _pack)throws PackException {

		byte _h = _pack.unpackByte() ;
		// Fewer than four fields is a length error. Extra fields beyond four are skipped by the
		// closing loop; for example, a count of 6 skips two.
		if( _h < 4){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if ( _h >= 4 ){

			if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			roomWorkId_ = _pack.unpackLong();
			if ( _h >= 2 ){

				if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				}
				roomWorkType_ = _pack.unpackInt();
				if ( _h >= 2 ){

					if( ! PackData.matchType(_pack.unpackFieldType().baseType_,(byte)6)){
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					// Nested objects are only created when missing, so an existing creator_ or
					// detail_ is filled in place rather than replaced.
					if (creator_ == null) creator_ = new RoomCommonUser();
					creator_.unpackData(_pack);
					if ( _h >= 2 ){

						if( ! PackData.matchType(_pack.unpackFieldType().baseType_,(byte)6)){
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						if (detail_ == null) detail_ = new RoomApproveDetail();
						detail_.unpackData(_pack);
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
