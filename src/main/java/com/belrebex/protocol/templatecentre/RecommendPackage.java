/*
 * Holds a recommended package and packs it through PackData: its id, package name, industry name
 * and a list of RecommendUserInfo recommenders. packData writes a count of 4 and then each field
 * behind a tag byte. The list is written as an element count followed by each RecommendUserInfo's
 * own packed bytes. unpackData reverses this, bounding the element count and building fresh
 * RecommendUserInfo objects, while size must total exactly what packData writes.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 推荐的套餐组
 *
 */
public class RecommendPackage implements PackStruct {
	/* 套餐组id*/
	protected long packageId_;
	/* 套餐名称*/
	protected String packageName_;
	/* 行业名称*/
	protected String industryName_;
	/* 推荐人*/
	protected ArrayList<RecommendUserInfo> recommendUsers_;

        /**
         * Field names in packing order.
         */
        public static ArrayList<String> names(){
            ArrayList<String> list = new ArrayList<String>(4);
            list.add("packageId");
            list.add("packageName");
            list.add("industryName");
            list.add("recommendUsers");
            return list;
        }

	/**
	  * get 套餐组id
	  * @return
	  */
	public long  getPackageId(){
		return packageId_;
	}

	/**
	  * set 套餐组id
	  */
	public void  setPackageId(long  packageId){
		packageId_ = packageId;
	}

	/**
	  * get 套餐名称
	  * @return
	  */
	public String  getPackageName(){
		return packageName_;
	}

	/**
	  * set 套餐名称
	  */
	public void  setPackageName(String  packageName){
		packageName_ = packageName;
	}

	/**
	  * get 行业名称
	  * @return
	  */
	public String  getIndustryName(){
		return industryName_;
	}

	/**
	  * set 行业名称
	  */
	public void  setIndustryName(String  industryName){
		industryName_ = industryName;
	}

	/**
	  * get 推荐人
	  * @return
	  */
	public ArrayList<RecommendUserInfo> getRecommendUsers(){
		// Returns the stored list itself, so edits by the caller change what size and packData
		// see.
		return recommendUsers_;
	}

	/**
	  * set 推荐人
	  */
	public void  setRecommendUsers(ArrayList<RecommendUserInfo> recommendUsers){
		recommendUsers_ = recommendUsers;
	}

	/**
	  * 计算包大小
	  */
	@Override
	public int size(){
		int _size = 1;
		_size = _size + 1 + PackData.getSize(packageId_);
		_size = _size + 1 + PackData.getSize(packageName_);
		_size = _size + 1 + PackData.getSize(industryName_);
		// 2 for the two tag bytes ahead of the list; a null list then adds 1 for its single zero
		// byte, otherwise the encoded element count plus each element's size.
		_size = _size + 2;
		if (recommendUsers_ == null){
			_size = _size + 1;
		}
		else{
			_size = _size + PackData.getSize(recommendUsers_.size());
			for (int i = 0; i < recommendUsers_.size(); i++){
				_size = _size + recommendUsers_.get(i).size();
			}
		}
		return _size;
	}

	/**
	  * pack
	  */
	@Override
	public void packData(PackData _packer){
		_packer.packByte((byte)4);
		_packer.packByte((byte)2);
		_packer.packLong(packageId_);
		_packer.packByte((byte)3);
		_packer.packString(packageName_);
		_packer.packByte((byte)3);
		_packer.packString(industryName_);
		_packer.packByte((byte)4);
		_packer.packByte((byte)6);
		// A null list is written as a single zero byte instead of an int count, matching the 1
		// byte size counts for it.
		if (recommendUsers_ == null){
			_packer.packByte((byte)0);
		}
		else{
			_packer.packInt(recommendUsers_.size());
			for (int i = 0; i < recommendUsers_.size(); i++){
				recommendUsers_.get(i).packData(_packer);
			}
		}
	}

	/**
	  * unpack
	  */
	@Override
	public void unpackData(PackData _packer) throws PackException{
		byte len_ = _packer.unpackByte();
		if (len_ < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		packageId_ = _packer.unpackLong();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		packageName_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		industryName_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int nSize_ = _packer.unpackInt();
		// Counts above 10485760 or below 0 throw code 3 before any list is allocated, which bounds
		// the initial capacity passed to ArrayList.
		if ((nSize_ > 10485760) || (nSize_ < 0))
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// With a count of 0 recommendUsers_ is not touched and keeps its earlier value; a positive
		// count always replaces it with a new list.
		if (nSize_>0)
			recommendUsers_ = new ArrayList<RecommendUserInfo>(nSize_);
		for (int i = 0; i < nSize_; i++){
			RecommendUserInfo _item = new RecommendUserInfo();
			_item.unpackData(_packer);
			recommendUsers_.add(_item);
		}
		for (int i=4; i<len_; i++){
			_packer.peekField();
		}
	}

}
