/*
 * Holds one recommendation record and packs it through PackData: a uid and name, a recommendation
 * time and id, a recommendation name and an integer type. packData writes a count byte of 6, then
 * each field as a tag byte and its value. unpackData reads them back in the same order, and size
 * adds up the bytes written. All six fields are scalars or strings, so no nested struct is
 * involved.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 用户推荐数据
 *
 */
public class RecommendData implements PackStruct {
	/**
	*  uid */
	protected String uid_;
	/**
	*  用户名 */
	protected String name_;
	/**
	*  推荐时间 */
	protected long recommendTime_;
	/**
	*  模板推荐id */
	protected long recommendId_;
	/**
	*  模板推荐名字 */
	protected String recommendName_;
	/**
	*  模板推荐类型 */
	protected int type_;

        /**
         * Names in the order the six fields are packed.
         */
        public static ArrayList<String> names(){
            ArrayList<String> list = new ArrayList<String>(6);
            list.add("uid");
            list.add("name");
            list.add("recommendTime");
            list.add("recommendId");
            list.add("recommendName");
            list.add("type");
            return list;
        }

	/**
	  * get  uid
	  * @return
	  */
	public String  getUid(){
		return uid_;
	}

	/**
	  * set  uid
	  */
	public void  setUid(String  uid){
		uid_ = uid;
	}

	/**
	  * get  用户名
	  * @return
	  */
	public String  getName(){
		return name_;
	}

	/**
	  * set  用户名
	  */
	public void  setName(String  name){
		name_ = name;
	}

	/**
	  * get  推荐时间
	  * @return
	  */
	public long  getRecommendTime(){
		return recommendTime_;
	}

	/**
	  * set  推荐时间
	  */
	public void  setRecommendTime(long  recommendTime){
		recommendTime_ = recommendTime;
	}

	/**
	  * get  模板推荐id
	  * @return
	  */
	public long  getRecommendId(){
		return recommendId_;
	}

	/**
	  * set  模板推荐id
	  */
	public void  setRecommendId(long  recommendId){
		recommendId_ = recommendId;
	}

	/**
	  * get  模板推荐名字
	  * @return
	  */
	public String  getRecommendName(){
		return recommendName_;
	}

	/**
	  * set  模板推荐名字
	  */
	public void  setRecommendName(String  recommendName){
		recommendName_ = recommendName;
	}

	/**
	  * get  模板推荐类型
	  * @return
	  */
	public int  getType(){
		return type_;
	}

	/**
	  * set  模板推荐类型
	  */
	public void  setType(int  type){
		type_ = type;
	}

	/**
	  * 计算包大小
	  */
	@Override
	public int size(){
		// 1 for the count byte, then for each of the six fields 1 tag byte plus PackData.getSize
		// of the value.
		int _size = 1;
		_size = _size + 1 + PackData.getSize(uid_);
		_size = _size + 1 + PackData.getSize(name_);
		_size = _size + 1 + PackData.getSize(recommendTime_);
		_size = _size + 1 + PackData.getSize(recommendId_);
		_size = _size + 1 + PackData.getSize(recommendName_);
		_size = _size + 1 + PackData.getSize(type_);
		return _size;
	}

	/**
	  * pack
	  */
	@Override
	public void packData(PackData _packer){
		// The count 6 must match the fields written and the minimum that unpackData enforces.
		_packer.packByte((byte)6);
		_packer.packByte((byte)3);
		_packer.packString(uid_);
		_packer.packByte((byte)3);
		_packer.packString(name_);
		_packer.packByte((byte)2);
		_packer.packLong(recommendTime_);
		_packer.packByte((byte)2);
		_packer.packLong(recommendId_);
		_packer.packByte((byte)3);
		_packer.packString(recommendName_);
		// type_ is an int but uses the same tag byte 2 as the long fields; the reader checks 2 and
		// then calls unpackInt, so the tag alone does not tell int from long here.
		_packer.packByte((byte)2);
		_packer.packInt(type_);
	}

	/**
	  * unpack
	  */
	@Override
	public void unpackData(PackData _packer) throws PackException{
		// A count below 6 throws PackException code 3 before any field is read.
		byte len_ = _packer.unpackByte();
		if (len_ < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each field's tag is checked before its value is read; a mismatch throws code 5 and
		// leaves earlier fields already assigned.
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		recommendTime_ = _packer.unpackLong();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		recommendId_ = _packer.unpackLong();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		recommendName_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = _packer.unpackInt();
		// Extra fields past the sixth, as declared by the count, are each handed to peekField.
		for (int i=6; i<len_; i++){
			_packer.peekField();
		}
	}

}
