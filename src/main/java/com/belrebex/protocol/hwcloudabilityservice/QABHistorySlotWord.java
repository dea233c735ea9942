package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 华为问答对历史槽位信息词
 * QABHistorySlotWord
 * 华为问答对历史槽位信息词
 */
public class QABHistorySlotWord implements PackStruct{
	protected String word_;
	protected String normWord_;
	
	/**
	 * 获取属性名
	 * @return 属性名列表
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<>(2);
		list.add("word");
		list.add("norm_word");
		return list;
	}
	
	/**
	 * 获取String
	 * @return String对象
	 */
	public String getWord() {
		return word_;
	}
	
	/**
	 * 设置String
	 * @param val String
	 */
	public void setWord(String val) {
		word_ = val;
	}
	
	/**
	 * 获取String
	 * @return String对象
	 */
	public String getNormWord() {
		return normWord_;
	}
	
	/**
	 * 设置String
	 * @param val String
	 */
	public void setNormWord(String val) {
		normWord_ = val;
	}
	
	/**
	 * 获取大小(字节数)
	 * @return 大小(字节数)
	 */
	@Override
	public int size() {
		int size = 0;
		// Count byte plus word_'s type byte. The 1 below is normWord_'s type byte.
		size += 2;// struct header
		size += PackData.getSize(word_);// word_
		size += 1;// type
		size += PackData.getSize(normWord_);// norm_word_
		return size;
	}
	
	/**
	 * 封包
	 * @param p 封包对象
	 */
	@Override
	public void packData(PackData p) {
		// Field-count byte 2, followed by two String fields, each prefixed with type 3.
		p.packByte((byte)2);// struct header
		p.packByte((byte)3);
		p.packString(word_);
		p.packByte((byte)3);
		p.packString(normWord_);
	}
	
	/**
	 * 解包
	 * @param p 封包对象
	 * @throws PackException 解包失败
	 */
	@Override
	public void unpackData(PackData p) throws PackException{
		int left = 0;
		left = p.unpackByte();
		// Fewer than 2 fields is an error. The order must be word, then norm_word.
		if( left < 2 ){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)3)){
		word_ = p.unpackString();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)3)){
		normWord_ = p.unpackString();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// skip unknown trailing fields
		for(int i=2; i<left; i++) {
			p.peekField();
		} 
	}	
}
