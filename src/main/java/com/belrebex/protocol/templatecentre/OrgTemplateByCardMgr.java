/*
 * Packs a template id, name, logo, a nested TemplateVisible and a source through PackData as a
 * count byte and five tagged fields. The nested value is written and sized by TemplateVisible
 * itself, so its size and packData are called from here. size must match exactly what packData
 * emits. The constructor and unpackData both make sure visibleInfo_ exists, because size and
 * packData call it without a null check.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgTemplateByCardMgr implements PackStruct {
        /* 模板id*/
        protected long templateId_;
        /* 模板name*/
        protected String templateName_;
        /* logo*/
        protected String logo_;
        /* 可见范围*/
        protected TemplateVisible visibleInfo_;
        /* 来源*/
        protected long source_;

        /**
         * Names in packing order; visibleInfo is the fourth field.
         */
        public static ArrayList<String> names(){
            ArrayList<String> list = new ArrayList<String>(5);
            list.add("templateId");
            list.add("templateName");
            list.add("logo");
            list.add("visibleInfo");
            list.add("source");
            return list;
        }

        /**
         * Creating visibleInfo_ up front lets a freshly built object be sized and packed without
         * setting it first.
         */
        public OrgTemplateByCardMgr(){
            visibleInfo_ = new TemplateVisible();
        }

	/**
	  * get 模板id
	  * @return
	  */
	public long  getTemplateId(){
		return templateId_;
	}

	/**
	  * set 模板id
	  */
	public void  setTemplateId(long  templateId){
		templateId_ = templateId;
	}

	/**
	  * get 模板name
	  * @return
	  */
	public String  getTemplateName(){
		return templateName_;
	}

	/**
	  * set 模板name
	  */
	public void  setTemplateName(String  templateName){
		templateName_ = templateName;
	}

	/**
	  * get logo
	  * @return
	  */
	public String  getLogo(){
		return logo_;
	}

	/**
	  * set logo
	  */
	public void  setLogo(String  logo){
		logo_ = logo;
	}

	/**
	  * get 可见范围
	  * @return
	  */
	public TemplateVisible  getVisibleInfo(){
		return visibleInfo_;
	}

	/**
	  * set 可见范围
	  */
	public void  setVisibleInfo(TemplateVisible  visibleInfo){
		// size and packData dereference visibleInfo_ directly, so it must be non-null before
		// either is called.
		visibleInfo_ = visibleInfo;
	}

	/**
	  * get 来源
	  * @return
	  */
	public long  getSource(){
		return source_;
	}

	/**
	  * set 来源
	  */
	public void  setSource(long  source){
		source_ = source;
	}

	/**
	  * 计算包大小
	  */
	@Override
	public int size(){
		int _size = 1;
		_size = _size + 1 + PackData.getSize(templateId_);
		_size = _size + 1 + PackData.getSize(templateName_);
		_size = _size + 1 + PackData.getSize(logo_);
		// The nested struct adds its own size plus 1 for the tag byte written before it.
		_size = _size + visibleInfo_.size() + 1;
		_size = _size + 1 + PackData.getSize(source_);
		return _size;
	}

	/**
	  * pack
	  */
	@Override
	public void packData(PackData _packer){
		// Field count 5, matching the five fields below and the minimum unpackData checks.
		_packer.packByte((byte)5);
		_packer.packByte((byte)2);
		_packer.packLong(templateId_);
		_packer.packByte((byte)3);
		_packer.packString(templateName_);
		_packer.packByte((byte)3);
		_packer.packString(logo_);
		_packer.packByte((byte)6);
		visibleInfo_.packData(_packer);
		_packer.packByte((byte)2);
		_packer.packLong(source_);
	}

	/**
	  * unpack
	  */
	@Override
	public void unpackData(PackData _packer) throws PackException{
		byte len_ = _packer.unpackByte();
		if (len_ < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A tag mismatch on any field throws PackException with code 5; a count below 5 has
		// already thrown code 3.
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		templateId_ = _packer.unpackLong();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		templateName_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		logo_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                // Recreates the nested struct if a setter cleared it, so unpacking fills an
                // existing object instead of dereferencing null.
                if(visibleInfo_ == null){
                   visibleInfo_ = new TemplateVisible();
                }
		visibleInfo_.unpackData(_packer);
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		source_ = _packer.unpackLong();
		// Any fields beyond the five known ones are each passed to peekField.
		for (int i=5; i<len_; i++){
			_packer.peekField();
		}
	}

}
