package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 华为问答对问题答案
 * QABKbqaAnswers
 * 华为问答对问题答案
 */
public class QABKbqaAnswers implements PackStruct{
	protected String answer_;
	protected double score_;
	
	/**
	 * 获取属性名
	 * @return 属性名列表
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<>(2);
		list.add("answer");
		list.add("score");
		return list;
	}
	
	/**
	 * 获取String
	 * @return String对象
	 */
	public String getAnswer() {
		return answer_;
	}
	
	/**
	 * 设置String
	 * @param val String
	 */
	public void setAnswer(String val) {
		answer_ = val;
	}
	
	/**
	 * 获取double
	 * @return double对象
	 */
	public double getScore() {
		return score_;
	}
	
	/**
	 * 设置double
	 * @param val double
	 */
	public void setScore(double val) {
		score_ = val;
	}
	
	/**
	 * 获取大小(字节数)
	 * @return 大小(字节数)
	 */
	@Override
	public int size() {
		int size = 0;
		// Count byte plus answer_'s type byte. The later 1 is score_'s type byte.
		size += 2;// struct header
		size += PackData.getSize(answer_);// answer_
		size += 1;// type
		size += PackData.getSize(score_);// score_
		return size;
	}
	
	/**
	 * 封包
	 * @param p 封包对象
	 */
	@Override
	public void packData(PackData p) {
		// Field-count byte 2. The answer string uses type 3 and the score double uses type 7.
		p.packByte((byte)2);// struct header
		p.packByte((byte)3);
		p.packString(answer_);
		p.packByte((byte)7);
		p.packDouble(score_);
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
		if( left < 2 ){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)3)){
		answer_ = p.unpackString();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The score must arrive as type 7. Any other type aborts the unpack.
		if(PackData.matchType(p.unpackFieldType().baseType_,(byte)7)){
		score_ = p.unpackDouble();
		}else{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// skip unknown trailing fields
		for(int i=2; i<left; i++) {
			p.peekField();
		} 
	}	
}
