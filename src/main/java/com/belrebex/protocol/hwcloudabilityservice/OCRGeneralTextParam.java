/*
 * Holds a general text-recognition request: an image string, a url string and two boolean flags,
 * serialised through PackData. packData always writes four fields, with tag 3 before each string
 * and tag 1 before each boolean. unpackData checks the same tags in the same order, and size
 * reports the resulting length. Nothing here requires that only one of image or url be set; both
 * are always written.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import java.util.ArrayList;

/*
 * OCR通用印刷识别
 */
public class OCRGeneralTextParam implements com.belrebex.base.component.aace.packer.PackStruct
{
	protected String image_;
	protected String url_;
	protected boolean detectDirection_;
	protected boolean quickMode_;
	
	public static ArrayList<String> names(){
		ArrayList<String> __lst = new ArrayList<String>(4);
		__lst.add("image");
		__lst.add("url");
		__lst.add("detect_direction");
		__lst.add("quick_mode");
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
	
	public boolean getDetectDirection(){
		return this.detectDirection_;
	}
	
	public void setDetectDirection(boolean detectDirection){
		this.detectDirection_ = detectDirection;
	}
	
	public boolean getQuickMode(){
		return this.quickMode_;
	}
	
	public void setQuickMode(boolean quickMode){
		this.quickMode_ = quickMode;
	}
	
	@Override
	public int size(){
		// 7 covers the count byte, four tag bytes and the two booleans, which get no getSize call,
		// so this constant must change if a boolean field is added or removed.
		int __len = 7;
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(image_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(url_);
		return __len;
	}
	
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackData __pd){
		__pd.packByte((byte)4);
		__pd.packByte((byte)3);
		__pd.packString(image_);
		__pd.packByte((byte)3);
		__pd.packString(url_);
		// Tag 1 precedes each boolean, and unpackData checks for it.
		__pd.packByte((byte)1);
		__pd.packBool(detectDirection_);
		__pd.packByte((byte)1);
		__pd.packBool(quickMode_);
	}
	
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackData __pd) throws com.belrebex.base.component.aace.packer.PackException{
		// Any count under 4 fails with code 3, and so does any value above 127, which a signed
		// byte turns negative.
		byte __fc = __pd.unpackByte();
		if(__fc < 4)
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
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)1))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		detectDirection_ = __pd.unpackBool();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)1))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		quickMode_ = __pd.unpackBool();
		// Extra trailing fields, e.g. a count of 6, get one peekField call each.
		for(int __i = 4; __i < __fc; __i++){
			__pd.peekField();
		}
	}
	
}
