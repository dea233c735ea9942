/*
 * Describes a range of head counts with a minimum and a maximum, where -1 marks an unset bound,
 * and serializes it through PackData. size() and packData compute the same field count, so unset
 * trailing bounds are not written. unpackData restores only the fields that are present.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
包含人数的区间
 */
@SuppressWarnings("WeakerAccess")
public class PersonRegion implements PackStruct {

	protected int minNum_ = -1;
	protected int maxNum_ = -1;

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("minNum");
		ret.add("maxNum");
		return ret;
	}
	/**
	* 获取 最小人数
	*/
	public int getMinNum(){
		return minNum_;
	}
	/**
	* 设置 最小人数
	*/
	public void setMinNum(int minNum){
		minNum_ = minNum;
	}
	/**
	* 获取 最大人数
	*/
	public int getMaxNum(){
		return maxNum_;
	}
	/**
	* 设置 最大人数
	*/
	public void setMaxNum(int maxNum){
		maxNum_ = maxNum;
	}
	/**
	* 获取 数据大小
	*/
	@Override
	public int size(){
		int total_size = 1;

		byte _h = (byte)0;
		// For example, min -1 with max -1 gives 0 fields, and min 3 with max -1 gives 1. Max 10
		// gives 2 whatever min is, so an unset min is still sent as -1.
		if ( maxNum_ == -1) {
			_h += 1;
			if( minNum_ == -1){
				_h -= 1;
			}
		}else {
			_h += 2;
		}
		if( 0 == _h ) return total_size;
		total_size += 1 + PackData.getSize(minNum_);
		if( 1 == _h ) return total_size;
		total_size += 1 + PackData.getSize(maxNum_);
		return total_size;
	}

	/**
	* 数据打包
	*/
	@Override
	public void packData(PackData _pack)  {

		byte _h = (byte)0;
		if ( maxNum_ == -1) {
			_h += 1;
			if( minNum_ == -1){
				_h -= 1;
			}
		}else {
			_h += 2;
		}
		_pack.packByte( (byte)_h);
		if( 0 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packInt(minNum_);
		if( 1 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packInt(maxNum_);
	}

	/**
	* 数据解包
	*/
	@Override
	public void unpackData(PackData _pack)throws PackException {

		byte _h = _pack.unpackByte() ;
		// With a count of 0 nothing follows, and both bounds keep their current values, which are
		// -1 on a new object.
		if( _h < 1){
			return ;
		}

		if ( _h >= 1 ){

			if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			minNum_ = _pack.unpackInt();
			if ( _h >= 2 ){

				if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				}
				maxNum_ = _pack.unpackInt();
			}
		}
		//新添加的字段在此读出并抛弃
		for(byte _i = 2; _i < _h; _i++){
			_pack.peekField();
		}
	}
}
