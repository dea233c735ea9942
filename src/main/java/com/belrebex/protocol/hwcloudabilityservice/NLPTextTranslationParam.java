/*
 * Carries a translation request (text, from and to values, and a scene) and packs it into
 * PackData, with scene as an optional trailing field. size and packData both write scene only when
 * it differs from the default "common", which gives a field count of 3 or 4. Both must apply the
 * same test, or size will disagree with the bytes written. unpackData reads three strings, then
 * reads scene only if the count is at least 4.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import java.util.ArrayList;

/*
 * 文本翻译参数
 */
public class NLPTextTranslationParam implements com.belrebex.base.component.aace.packer.PackStruct
{
	protected String text_;
	protected String from_;
	protected String to_;
	/**
	 * While scene_ equals this default it is left off the wire, and a reader that receives only
	 * three fields keeps its own value here.
	 */
	protected String scene_ = "common";
	
	public static ArrayList<String> names(){
		ArrayList<String> __lst = new ArrayList<String>(4);
		__lst.add("text");
		__lst.add("from");
		__lst.add("to");
		__lst.add("scene");
		return __lst;
	}
	
	public String getText(){
		return this.text_;
	}
	
	public void setText(String text){
		this.text_ = text;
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
	
	public String getScene(){
		return this.scene_;
	}
	
	public void setScene(String scene){
		this.scene_ = scene;
	}
	
	@Override
	public int size(){
		// Example: with scene "common" the count is 3 and the base is 4 (count byte plus three
		// tags); with any other scene the count is 4, the base 5, and getSize of the scene is
		// added.
		byte __fc = 3;
		int __len = 4;
		if("common".equals(scene_) == false){
			__fc = 4;
			++__len;
		}
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(text_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(from_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(to_);
		if(__fc != 3)
			__len += com.belrebex.base.component.aace.packer.PackData.getSize(scene_);
		return __len;
	}
	
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackData __pd){
		byte __fc = 3;
		if("common".equals(scene_) == false){
			__fc = 4;
		}
		__pd.packByte(__fc);
		__pd.packByte((byte)3);
		__pd.packString(text_);
		__pd.packByte((byte)3);
		__pd.packString(from_);
		__pd.packByte((byte)3);
		__pd.packString(to_);
		if(__fc != 3){
			__pd.packByte((byte)3);
			__pd.packString(scene_);
		}
	}
	
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackData __pd) throws com.belrebex.base.component.aace.packer.PackException{
		byte __fc = __pd.unpackByte();
		if(__fc < 3)
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		byte __t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		text_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		from_ = __pd.unpackString();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		to_ = __pd.unpackString();
		// A three-field message skips this block, so scene_ keeps its current value, which is
		// "common" on a new object.
		if(__fc >= 4){
			__t = __pd.unpackFieldType().baseType_;
			if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)3))
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			scene_ = __pd.unpackString();
		}
		// The loop starts at 4 even when only three fields arrived; with a count of 3 it runs zero
		// times.
		for(int __i = 4; __i < __fc; __i++){
			__pd.peekField();
		}
	}
	
}
