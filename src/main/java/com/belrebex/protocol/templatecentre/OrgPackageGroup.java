/*
 * Holds a group id, a group name and a list of TemplateBasic entries, and converts them to and
 * from the PackData binary layout. packData writes a field count, then a tag byte before each
 * field, and unpackData reads the fields back in that same order, checking each tag. size predicts
 * the byte count packData will write, so the two must change together. The list is written as an
 * element count followed by each TemplateBasic's own packed form.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 套餐组
 *
 */
public class OrgPackageGroup implements PackStruct {
	/* 套餐组id*/
	protected long groupId_;
	/* 套餐组name*/
	protected String groupName_;
	/* 公司模板*/
	protected ArrayList<TemplateBasic> templates_;

        /**
         * Returns the field names in the order packData writes them; a new list is built on every
         * call.
         */
        public static ArrayList<String> names(){
            ArrayList<String> list = new ArrayList<String>(3);
            list.add("groupId");
            list.add("groupName");
            list.add("templates");
            return list;
        }

	/**
	  * get 套餐组id
	  * @return
	  */
	public long  getGroupId(){
		return groupId_;
	}

	/**
	  * set 套餐组id
	  */
	public void  setGroupId(long  groupId){
		groupId_ = groupId;
	}

	/**
	  * get 套餐组name
	  * @return
	  */
	public String  getGroupName(){
		return groupName_;
	}

	/**
	  * set 套餐组name
	  */
	public void  setGroupName(String  groupName){
		groupName_ = groupName;
	}

	/**
	  * get 公司模板
	  * @return
	  */
	public ArrayList<TemplateBasic> getTemplates(){
		return templates_;
	}

	/**
	  * set 公司模板
	  */
	public void  setTemplates(ArrayList<TemplateBasic> templates){
		templates_ = templates;
	}

	/**
	  * 计算包大小
	  */
	@Override
	public int size(){
		// Starts at 1 for the field-count byte; each field then adds 1 for its tag byte plus its
		// encoded size.
		int _size = 1;
		_size = _size + 1 + PackData.getSize(groupId_);
		_size = _size + 1 + PackData.getSize(groupName_);
		// The list field costs 2 tag bytes. With a null list the total is 1 + (1 + id size) + (1 +
		// name size) + 2 + 1, the final 1 being the single zero byte packData writes.
		_size = _size + 2;
		if (templates_ == null){
			_size = _size + 1;
		}
		else{
			_size = _size + PackData.getSize(templates_.size());
			for (int i = 0; i < templates_.size(); i++){
				_size = _size + templates_.get(i).size();
			}
		}
		return _size;
	}

	/**
	  * pack
	  */
	@Override
	public void packData(PackData _packer){
		// The field count 3 must stay equal to the number of fields written below and to the
		// minimum unpackData accepts.
		_packer.packByte((byte)3);
		_packer.packByte((byte)2);
		_packer.packLong(groupId_);
		_packer.packByte((byte)3);
		_packer.packString(groupName_);
		_packer.packByte((byte)4);
		_packer.packByte((byte)6);
		if (templates_ == null){
			_packer.packByte((byte)0);
		}
		else{
			_packer.packInt(templates_.size());
			for (int i = 0; i < templates_.size(); i++){
				templates_.get(i).packData(_packer);
			}
		}
	}

	/**
	  * unpack
	  */
	@Override
	public void unpackData(PackData _packer) throws PackException{
		byte len_ = _packer.unpackByte();
		if (len_ < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		groupId_ = _packer.unpackLong();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		groupName_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int nSize_ = _packer.unpackInt();
		if ((nSize_ > 10485760) || (nSize_ < 0))
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count leaves templates_ as it was, null or an earlier list; a positive count
		// replaces it with a new list.
		if (nSize_>0)
			templates_ = new ArrayList<TemplateBasic>(nSize_);
		for (int i = 0; i < nSize_; i++){
			TemplateBasic _item = new TemplateBasic();
			_item.unpackData(_packer);
			templates_.add(_item);
		}
		for (int i=3; i<len_; i++){
			_packer.peekField();
		}
	}

}
