/*
 * Represents recognised text as a direction, a block count and a list of OCRWordsBlockList
 * entries, packed as two ints and a list. The list is written as a two-byte type (4 then 6), then
 * an element count, then each element packed in turn. unpackData reverses this and puts a bound on
 * the count. wordsBlockCount_ is stored and sent independently of the list's length; nothing here
 * keeps the two equal.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import java.util.ArrayList;

/*
 * 结果
 */
public class OCRResult implements com.belrebex.base.component.aace.packer.PackStruct
{
	protected int direction_;
	protected int wordsBlockCount_;
	protected ArrayList<OCRWordsBlockList> wordsBlockList_;
	
	public static ArrayList<String> names(){
		ArrayList<String> __lst = new ArrayList<String>(3);
		__lst.add("direction");
		__lst.add("words_block_count");
		__lst.add("words_block_list");
		return __lst;
	}
	
	public int getDirection(){
		return this.direction_;
	}
	
	public void setDirection(int direction){
		this.direction_ = direction;
	}
	
	public int getWordsBlockCount(){
		return this.wordsBlockCount_;
	}
	
	public void setWordsBlockCount(int wordsBlockCount){
		this.wordsBlockCount_ = wordsBlockCount;
	}
	
	public ArrayList<OCRWordsBlockList> getWordsBlockList(){
		return this.wordsBlockList_;
	}
	
	public void setWordsBlockList(ArrayList<OCRWordsBlockList> wordsBlockList){
		this.wordsBlockList_ = wordsBlockList;
	}
	
	@Override
	public int size(){
		// 5 is the count byte, one tag each for the two ints, and two tag bytes for the list type.
		int __len = 5;
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(direction_);
		__len += com.belrebex.base.component.aace.packer.PackData.getSize(wordsBlockCount_);
		// A null list costs one byte, the single zero that packData writes in its place.
		if(wordsBlockList_ == null)
			++__len;
		else{
			__len += com.belrebex.base.component.aace.packer.PackData.getSize(wordsBlockList_.size());
			for(int __i = 0; __i < wordsBlockList_.size(); ++__i){
				__len += wordsBlockList_.get(__i).size();
			}
		}
		return __len;
	}
	
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackData __pd){
		__pd.packByte((byte)3);
		__pd.packByte((byte)2);
		__pd.packInt(direction_);
		__pd.packByte((byte)2);
		__pd.packInt(wordsBlockCount_);
		__pd.packByte((byte)4);
		__pd.packByte((byte)6);
		// A null list is sent as one zero byte instead of an int count, while an empty list is
		// sent as an int count of 0.
		if(wordsBlockList_ == null)
			__pd.packByte((byte)0);
		else{
			__pd.packInt(wordsBlockList_.size());
			for(int __i = 0; __i < wordsBlockList_.size(); ++__i){
				wordsBlockList_.get(__i).packData(__pd);
			}
		}
	}
	
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackData __pd) throws com.belrebex.base.component.aace.packer.PackException{
		byte __fc = __pd.unpackByte();
		if(__fc < 3)
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		byte __t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)2))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		direction_ = __pd.unpackInt();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)2))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		wordsBlockCount_ = __pd.unpackInt();
		__t = __pd.unpackFieldType().baseType_;
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(__t, (byte)4))
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		// The count must be between 0 and 10485760 inclusive; a negative or larger value, e.g.
		// 20000000, throws code 3 before any allocation.
		int __sz = __pd.unpackInt();
		if(__sz > 10485760 || __sz < 0)
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		// With a count of 0 nothing is allocated, so wordsBlockList_ keeps its previous value,
		// which is null on a new object; an empty list sent to a new object therefore reads back
		// as null.
		if(__sz > 0)
			wordsBlockList_ = new ArrayList<OCRWordsBlockList>(__sz);
		for(int __i1 = 0; __i1 < __sz; ++__i1){
			OCRWordsBlockList __e;
			__e = new OCRWordsBlockList();
			__e.unpackData(__pd);
			wordsBlockList_.add(__e);
		}
		// Each field past the third gets one peekField call.
		for(int __i = 3; __i < __fc; __i++){
			__pd.peekField();
		}
	}
	
}
