/*
 * Holds a meeting type's id and name and converts them to and from the PackData byte stream.
 * size() predicts the byte count that packData writes, and unpackData reads the same layout back.
 * The stream starts with a field-count byte, followed by a type byte and a value for each field.
 * Trailing fields left at their defaults are not written, so an empty object costs one byte.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
类型设置
 */
@SuppressWarnings("WeakerAccess")
public class MeetingTypeInfo implements PackStruct {

	protected long id_ = 0;
	protected String name_ = "";
	public MeetingTypeInfo() {
	}

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("id");
		ret.add("name");
		return ret;
	}
	/**
	* 获取 会议类型Id
	*/
	public long getId(){
		return id_;
	}
	/**
	* 设置 会议类型Id
	*/
	public void setId(long id){
		id_ = id;
	}
	/**
	* 获取 类型名
	*/
	public String getName(){
		return name_;
	}
	/**
	* 设置 类型名
	*/
	public void setName(String name){
		name_ = name;
	}
	/**
	* 获取 数据大小
	*/
	@Override
	public int size(){
		// One byte for the field count, then one type byte plus the value size for each field
		// written; this sum has to match what packData emits.
		int total_size = 1;

		byte _h = (byte)0;
		// The count drops trailing defaults: name "" with id 0 gives 0, name "" with id 7 gives 1,
		// and any non-empty name gives 2 even when id is 0.
		if ("".equals(name_)) {
			_h += 1;
			if( 0 == id_){
				_h -= 1;
			}
		}else {
			_h += 2;
		}
		if( 0 == _h ) return total_size;
		total_size += 1 + PackData.getSize(id_);
		if( 1 == _h ) return total_size;
		total_size += 1 + PackData.getSize(name_);
		return total_size;
	}

	/**
	* 数据打包
	*/
	@Override
	public void packData(PackData _pack)  {

		byte _h = (byte)0;
		if ("".equals(name_)) {
			_h += 1;
			if( 0 == id_){
				_h -= 1;
			}
		}else {
			_h += 2;
		}
		_pack.packByte(_h);
		if( 0 == _h ) return;
		_pack.packByte( (byte)2);
		_pack.packLong(id_);
		if( 1 == _h ) return;
		_pack.packByte( (byte)3);
		_pack.packString(name_);
	}

	/**
	* 数据解包
	*/
	@Override
	public void unpackData(PackData _pack)throws PackException {

		byte _h = _pack.unpackByte() ;
		// A count of 0 means nothing follows, and both fields keep whatever values they already
		// had.
		if( _h < 1){
			return ;
		}

		if ( _h >= 1 ){

			if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )2)){
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id_ = _pack.unpackLong();
			if ( _h >= 2 ){

				if( ! PackData.matchType( _pack.unpackFieldType().baseType_,( byte )3)){
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				}
				name_ = _pack.unpackString();
			}
		}
		//新添加的字段在此读出并抛弃
		for(byte _i = 2; _i < _h; _i++){
			_pack.peekField();
		}
	}
}
