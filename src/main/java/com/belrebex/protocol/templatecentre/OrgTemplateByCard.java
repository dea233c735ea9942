/*
 * Carries a template id, name, logo and source, and packs them through PackData as a field count
 * followed by four tagged fields. size sums the bytes packData will write. unpackData reads the
 * fields in the same order, rejecting a count below four or a tag that does not match the one
 * packData writes for that field.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgTemplateByCard implements PackStruct {
	/* 模板id*/
	protected long templateId_;
	/* 模板name*/
	protected String templateName_;
	/* logo*/
	protected String logo_;
	/* 来源*/
	protected long source_;

        /**
         * Field names listed in the same order as the fields are packed.
         */
        public static ArrayList<String> names(){
            ArrayList<String> list = new ArrayList<String>(4);
            list.add("templateId");
            list.add("templateName");
            list.add("logo");
            list.add("source");
            return list;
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
		// One byte for the field count, then for each field one tag byte plus PackData's size for
		// the value.
		int _size = 1;
		_size = _size + 1 + PackData.getSize(templateId_);
		_size = _size + 1 + PackData.getSize(templateName_);
		_size = _size + 1 + PackData.getSize(logo_);
		_size = _size + 1 + PackData.getSize(source_);
		return _size;
	}

	/**
	  * pack
	  */
	@Override
	public void packData(PackData _packer){
		// The leading 4 is the field count that unpackData requires at minimum; adding a field
		// means raising it here, in unpackData and in names.
		_packer.packByte((byte)4);
		_packer.packByte((byte)2);
		_packer.packLong(templateId_);
		_packer.packByte((byte)3);
		_packer.packString(templateName_);
		_packer.packByte((byte)3);
		_packer.packString(logo_);
		_packer.packByte((byte)2);
		_packer.packLong(source_);
	}

	/**
	  * unpack
	  */
	@Override
	public void unpackData(PackData _packer) throws PackException{
		byte len_ = _packer.unpackByte();
		if (len_ < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each check throws PackException code 5 when the tag read does not match, before the
		// value is read.
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		templateId_ = _packer.unpackLong();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		templateName_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		logo_ = _packer.unpackString();
		if (!PackData.matchType(_packer.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		source_ = _packer.unpackLong();
		// When the sender declared more than four fields, peekField is called once for each extra
		// field beyond those read above.
		for (int i=4; i<len_; i++){
			_packer.peekField();
		}
	}

}
