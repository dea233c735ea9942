/*
 * Carries a largest id and an ordered list of ids, serialized through PackData with a fixed field
 * count of 2, so both fields are always written. size() has to agree byte for byte with packData.
 * unpackData reads the fields back in the same order and checks each field's type byte before its
 * value.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
最近更改类别信息
 */
public class MeetingTypeSettingBlob implements PackStruct {

	protected long maxId_ = 0;
	protected ArrayList<Long> sortedIds_;

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("maxId");
		ret.add("sortedIds");
		return ret;
	}
	/**
	* 获取 最大id
	*/
	public long getMaxId(){
		return maxId_;
	}

	/**
	* 设置 最大id
	*/
	public void setMaxId(long maxId){
		maxId_ = maxId;
	}
	/**
	* 获取 ids
	*/
	public ArrayList<Long> getSortedIds(){
		return sortedIds_;
	}
	/**
	* 设置 ids
	*/
	public void setSortedIds(ArrayList<Long> sortedIds){
		sortedIds_ = sortedIds;
	}
	/**
	* 获取 数据大小
	*/
	@Override
	public int size(){
		int total_size = 1;

		byte _h = (byte)2;
		if( 0 == _h ) return total_size;
		// The 2 here and the 1 below cover three marker bytes in packData: maxId's type byte and
		// the list's two type bytes. The count byte is the initial 1.
		total_size += 2 + PackData.getSize(maxId_);
		if( 1 == _h ) return total_size;
		total_size += 1;
		// A null list is written as a single zero byte instead of a count, so it costs one byte;
		// otherwise the count's size and each element's size are added.
		if( null == sortedIds_ ){
			total_size += 1;
		}else{
			total_size += PackData.getSize(sortedIds_.size());
			for(int _i = 0; _i < sortedIds_.size(); _i++){
				total_size += PackData.getSize(sortedIds_.get( _i ));
			}
		}
		return total_size;
	}

	/**
	* 数据打包
	*/
	@Override
	public void packData(PackData _pack)  {

		byte _h = (byte)2;
		_pack.packByte( (byte)_h);
		if( 0 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packLong(maxId_);
		if( 1 == _h ) return;
		_pack.packByte( (byte)4);
		_pack.packByte( (byte)2);
		if( null == sortedIds_ ){
			_pack.packByte( (byte)0);
		}else{
			_pack.packInt(sortedIds_.size());
			for(int _i = 0; _i < sortedIds_.size(); _i++){
				_pack.packLong(sortedIds_.get( _i ));
			}
		}
	}

	/**
	* 数据解包
	*/
	@Override
	public void unpackData(PackData _pack)throws PackException {

		byte _h = _pack.unpackByte() ;
		// Both fields are required, so data declaring fewer than two is rejected.
		if( _h < 2){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if ( _h >= 2 ){

			if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			maxId_ = _pack.unpackLong();
			if ( _h >= 2 ){

				if( ! PackData.matchType(_pack.unpackFieldType().baseType_,(byte)4)){
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int _length = _pack.unpackInt();
				// Counts above 10240*1024 (10485760) or below zero are rejected before any list is
				// allocated, and only a positive count replaces sortedIds_ with a new list.
				if( _length > 10240*1024 || _length < 0){
					throw new PackException(3,"PACK_LENGTH_ERROR");
				}
				if(_length > 0)
				sortedIds_ = new ArrayList<Long>(_length);
				for( int _i = 0; _i < _length ; _i++){

					Long _o = new Long(_pack.unpackLong());
					sortedIds_.add(_o);
				}
			}
		}
		//新添加的字段在此读出并抛弃
		for(byte _i = 2; _i < _h; _i++){
			_pack.peekField();
		}
	}
}
