/*
 * Wraps a single OCRResult as a one-field struct: packData writes count 1 and tag 6, then lets the
 * nested OCRResult pack itself, and unpackData checks the same tag before delegating to
 * OCRResult.unpackData.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import java.util.ArrayList;

/*
 * 通用印刷体识别-result
 */
public class OCRGeneralTextResult implements com.belrebex.base.component.aace.packer.PackStruct
{
	/**
	 * Starts non-null because size and packData call into it without a check.
	 */
	protected OCRResult result_ = new OCRResult();
	
	public static ArrayList<String> names(){
		ArrayList<String> __lst = new ArrayList<String>(1);
		__lst.add("result");
		return __lst;
	}
	
	public OCRResult getResult(){
		return this.result_;
	}
	
	public void setResult(OCRResult result){
		this.result_ = result;
	}
	
	@Override
	public int size(){
		// 2 is the count byte plus the nested struct's tag; the nested size is added after it.
		int __len = 2;
		__len += result_.size();
		return __len;
	}
	
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackData __pd){
		__pd.packByte((byte)1);
		__pd.packByte((byte)6);
		result_.packData(__pd);
	}
	
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackData __pd) throws com.belrebex.base.component.aace.packer.PackException{
		byte __fc = __pd.unpackByte();
		if(__fc < 1)
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		byte __t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)6))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		// Reuses an existing result_ object and overwrites its fields; a new one is created only
		// when a caller has set it to null.
		if(result_ == null)
			result_ = new OCRResult();
		result_.unpackData(__pd);
		for(int __i = 1; __i < __fc; __i++){
			__pd.peekField();
		}
	}
	
}
