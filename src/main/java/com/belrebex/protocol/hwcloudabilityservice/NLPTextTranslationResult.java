/*
 * Holds a translation outcome as four strings (source text, translated text, and from and to
 * values) and moves them through PackData in that fixed order. packData writes a count byte of 4,
 * then tag 3 and the string for each field. unpackData expects the same order, and size adds up
 * the length that packing produces. NlpTextTranslationCallback creates a fresh instance for each
 * response and hands it to the client's unpack routine.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import java.util.ArrayList;

/*
 * 文本翻译结果
 */
public class NLPTextTranslationResult implements com.belrebex.base.component.aace.packer.PackStruct
{
	protected String srcText_;
	protected String translatedText_;
	protected String from_;
	protected String to_;
	
	/**
	 * Returns a new list on each call; its order is the order packData writes the fields.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> __lst = new ArrayList<String>(4);
		__lst.add("srcText");
		__lst.add("translatedText");
		__lst.add("from");
		__lst.add("to");
		return __lst;
	}
	
	public String getSrcText(){
		return this.srcText_;
	}
	
	public void setSrcText(String srcText){
		this.srcText_ = srcText;
	}
	
	public String getTranslatedText(){
		return this.translatedText_;
	}
	
	public void setTranslatedText(String translatedText){
		this.translatedText_ = translatedText;
	}
	
	public String getFrom(){
		return this.from_;
	}
	
	public void setFrom(String from){
		this.from_ = from;
	}
	
	public String getTo(){
		return this.to_;
	}
	
	public void setTo(String to){
		this.to_ = to;
	}
	
	@Override
	public int size(){
		// 5 is the count byte plus one tag per field; every result costs these 5 bytes plus
		// whatever getSize reports for each string.
		int __len = 5;
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(srcText_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(translatedText_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(from_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(to_);
		return __len;
	}
	
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackData __pd){
		__pd.packByte((byte)4);
		__pd.packByte((byte)3);
		__pd.packString(srcText_);
		__pd.packByte((byte)3);
		__pd.packString(translatedText_);
		__pd.packByte((byte)3);
		__pd.packString(from_);
		__pd.packByte((byte)3);
		__pd.packString(to_);
	}
	
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackData __pd) throws com.belrebex.base.component.aace.packer.PackException{
		// Fewer than four fields, or a count above 127 that a signed byte turns negative, fails
		// with code 3 before any field is touched.
		byte __fc = __pd.unpackByte();
		if(__fc < 4)
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		byte __t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		srcText_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		translatedText_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		from_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		to_ = __pd.unpackString();
		// A longer message gets one peekField call for each extra field.
		for(int __i = 4; __i < __fc; __i++){
			__pd.peekField();
		}
	}
	
}
