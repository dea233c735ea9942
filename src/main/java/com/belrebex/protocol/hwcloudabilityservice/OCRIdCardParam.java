/*
 * Describes an identity-card recognition request with three strings (image, url and side) and
 * packs them as three tagged strings behind a count byte of 3. unpackData requires at least three
 * fields, checks tag 3 on each and fills the fields in declaration order. size matches the bytes
 * packData writes.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import java.util.ArrayList;

/*
 * 证件识别参数
 */
public class OCRIdCardParam implements com.belrebex.base.component.aace.packer.PackStruct
{
	protected String image_;
	protected String url_;
	protected String side_;
	
	public static ArrayList<String> names(){
		ArrayList<String> __lst = new ArrayList<String>(3);
		__lst.add("image");
		__lst.add("url");
		__lst.add("side");
		return __lst;
	}
	
	public String getImage(){
		return this.image_;
	}
	
	public void setImage(String image){
		this.image_ = image;
	}
	
	public String getUrl(){
		return this.url_;
	}
	
	public void setUrl(String url){
		this.url_ = url;
	}
	
	public String getSide(){
		return this.side_;
	}
	
	public void setSide(String side){
		this.side_ = side;
	}
	
	@Override
	public int size(){
		// 4 is the count byte plus three tag bytes; getSize supplies each string's own length.
		int __len = 4;
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(image_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(url_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(side_);
		return __len;
	}
	
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackData __pd){
		// The first 3 is the field count and each later 3 is the tag before a string; the two only
		// coincide.
		__pd.packByte((byte)3);
		__pd.packByte((byte)3);
		__pd.packString(image_);
		__pd.packByte((byte)3);
		__pd.packString(url_);
		__pd.packByte((byte)3);
		__pd.packString(side_);
	}
	
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackData __pd) throws com.belrebex.base.component.aace.packer.PackException{
		byte __fc = __pd.unpackByte();
		// Short messages are rejected with code 3 before any field is read.
		if(__fc < 3)
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		byte __t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		image_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		url_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		side_ = __pd.unpackString();
		// Fields beyond the third, e.g. a count of 5, each get one peekField call.
		for(int __i = 3; __i < __fc; __i++){
			__pd.peekField();
		}
	}
	
}
