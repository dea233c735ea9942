/*
 * Wraps one IDCardResult as a single-field struct: it packs count 1 and tag 6 before the nested
 * card data, and when unpacking it checks the same tag before handing the stream to IDCardResult.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import java.util.ArrayList;

/*
 * 证件识别-result
 */
public class OCRIdCardResult implements com.belrebex.base.component.aace.packer.PackStruct
{
	/**
	 * Created up front because size and packData dereference it.
	 */
	protected IDCardResult result_ = new IDCardResult();
	
	public static ArrayList<String> names(){
		ArrayList<String> __lst = new ArrayList<String>(1);
		__lst.add("result");
		return __lst;
	}
	
	public IDCardResult getResult(){
		return this.result_;
	}
	
	public void setResult(IDCardResult result){
		this.result_ = result;
	}
	
	@Override
	public int size(){
		// Count byte plus nested-struct tag, then the card's own size, which starts at 10.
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
		// Unpacking fills the existing IDCardResult in place; a new one is made only when result_
		// has been set to null.
		if(result_ == null)
			result_ = new IDCardResult();
		result_.unpackData(__pd);
		for(int __i = 1; __i < __fc; __i++){
			__pd.peekField();
		}
	}
	
}
