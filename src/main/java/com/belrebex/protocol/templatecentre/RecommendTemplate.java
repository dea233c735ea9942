/*
 * Holds a recommended template and packs it through PackData: id, name, an integer template type,
 * logo, industry name, a use name and a list of RecommendUserInfo recommenders. packData writes a
 * count of 7, then each field behind a tag byte, ending with the list as an element count and each
 * recommender's own packed form. unpackData reads the same sequence, checking tags and the list
 * bound. size must add up to exactly the bytes packData writes, so the three methods and names
 * change together.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 推荐的模板
 *
 */
public class RecommendTemplate implements PackStruct {
	/* 推荐模板id*/
	protected long templateId_;
	/* 推荐模板名称*/
	protected String templateName_;
	/* 推荐模板套餐组类型*/
	protected int templateType_;
	/* 推荐模板Logo*/
	protected String logo_;
	/* 行业前缀名*/
	protected String industryName_;
	/* 官方模板名字*/
	protected String useName_;
	/* 推荐模板推荐人*/
	protected ArrayList<RecommendUserInfo> recommendUsers_;

        /**
         * Seven names in packing order; recommendUsers is last, as on the wire.
         */
        public static ArrayList<String> names(){
            ArrayList<String> list = new ArrayList<String>(7);
            list.add("templateId");
            list.add("templateName");
            list.add("templateType");
            list.add("logo");
            list.add("industryName");
            list.add("useName");
            list.add("recommendUsers");
            return list;
        }

	/**
	  * get 推荐模板id
	  * @return
	  */
	public long  getTemplateId(){
		return templateId_;
	}

	/**
	  * set 推荐模板id
	  */
	public void  setTemplateId(long  templateId){
		templateId_ = templateId;
	}

	/**
	  * get 推荐模板名称
	  * @return
	  */
	public String  getTemplateName(){
		return templateName_;
	}

	/**
	  * set 推荐模板名称
	  */
	public void  setTemplateName(String  templateName){
		templateName_ = templateName;
	}

	/**
	  * get 推荐模板套餐组类型
	  * @return
	  */
	public int  getTemplateType(){
		return templateType_;
	}

	/**
	  * set 推荐模板套餐组类型
	  */
	public void  setTemplateType(int  templateType){
		templateType_ = templateType;
	}

	/**
	  * get 推荐模板Logo
	  * @return
	  */
	public String  getLogo(){
		return logo_;
	}

	/**
	  * set 推荐模板Logo
	  */
	public void  setLogo(String  logo){
		logo_ = logo;
	}

	/**
	  * get 行业前缀名
	  * @return
	  */
	public String  getIndustryName(){
		return industryName_;
	}

	/**
	  * set 行业前缀名
	  */
	public void  setIndustryName(String  industryName){
		industryName_ = industryName;
	}

	/**
	  * get 官方模板名字
	  * @return
	  */
	public String  getUseName(){
		return useName_;
	}

	/**
	  * set 官方模板名字
	  */
	public void  setUseName(String  useName){
		useName_ = useName;
	}

	/**
	  * get 推荐模板推荐人
	  * @return
	  */
	public ArrayList<RecommendUserInfo> getRecommendUsers(){
		// Returns the held list, not a copy.
		return recommendUsers_;
	}

	/**
	  * set 推荐模板推荐人
	  */
	public void  setRecommendUsers(ArrayList<RecommendUserInfo> recommendUsers){
		recommendUsers_ = recommendUsers;
	}

	/**
	  * 计算包大小
	  */
	@Override
	public int size(){
		// 1 for the count byte, then 1 tag byte plus the value size for each of the six scalar and
		// string fields.
		int _size = 1;
		_size = _size + 1 + PackData.getSize(templateId_);
		_size = _size + 1 + PackData.getSize(templateName_);
		_size = _size + 1 + PackData.getSize(templateType_);
		_size = _size + 1 + PackData.getSize(logo_);
		_size = _size + 1 + PackData.getSize(industryName_);
		_size = _size + 1 + PackData.getSize(useName_);
		// The list adds 2 tag bytes, then 1 if null or the count's size plus every element's size;
		// a null list therefore costs 2 + 1 = 3 bytes.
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
		// Field count 7; unpackData rejects anything smaller with code 3.
		_packer.packByte((byte)7);
		_packer.packByte((byte)2);
		_packer.packLong(templateId_);
		_packer.packByte((byte)3);
		_packer.packString(templateName_);
		// templateType_ is an int but carries tag 2, the same tag as templateId_; unpackData
		// checks 2 and then reads it with unpackInt.
		_packer.packByte((byte)2);
		_packer.packInt(templateType_);
		_packer.packByte((byte)3);
		_packer.packString(logo_);
		_packer.packByte((byte)3);
		_packer.packString(industryName_);
		_packer.packByte((byte)3);
		_packer.packString(useName_);
		_packer.packByte((byte)4);
		_packer.packByte((byte)6);
		// Null is encoded as a single zero byte rather than an int count, the 1 byte size adds for
		// this case.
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
		if (len_ < 7)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each tag is checked before its value; a mismatch throws code 5 with earlier fields
		// already overwritten.
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		templateId_ = _packer.unpackLong();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		templateName_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		templateType_ = _packer.unpackInt();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		logo_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		industryName_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		useName_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int nSize_ = _packer.unpackInt();
		// Rejects negative counts and counts above 10485760 with code 3, so the ArrayList capacity
		// below stays bounded.
		if ((nSize_ > 10485760) || (nSize_ < 0))
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count skips allocation, so recommendUsers_ keeps whatever it held before, null on
		// a new object; the loop then does nothing.
		if (nSize_>0)
			recommendUsers_ = new ArrayList<RecommendUserInfo>(nSize_);
		// Each element is a fresh RecommendUserInfo that reads its own fields from the same
		// packer, so elements are consumed in order.
		for (int i = 0; i < nSize_; i++){
			RecommendUserInfo _item = new RecommendUserInfo();
			_item.unpackData(_packer);
			recommendUsers_.add(_item);
		}
		// peekField is called once for each declared field beyond the seventh.
		for (int i=7; i<len_; i++){
			_packer.peekField();
		}
	}

}
