/*
 * Holds one slot value: the original word, its normalized form, and its begin and end positions.
 * These are serialized through PackData as a count byte followed by four tagged values. packData
 * writes the two strings under tag 3 and the two ints under tag 2, and unpackData reads them back
 * in that order, checking each tag before the value.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QABSlotValue implements PackStruct {
	protected String word_;
	protected String normWord_;
	/**
	 * No check ties beginPosition_ to endPosition_; any int pair, including a begin greater than
	 * the end, is packed and unpacked as is.
	 */
	protected int beginPosition_;
	protected int endPosition_;

	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(4);
		fieldList.add("word");
		fieldList.add("norm_word");
		fieldList.add("begin_position");
		fieldList.add("end_position");
		return fieldList;
	}

	/**
	 * 原始词
	 */
	public String getWord() {
		return word_;
	}

	/**
	 * 原始词
	 */
	public void setWord(String word_) {
		this.word_ = word_;
	}

	/**
	 * 正规化词
	 */
	public String getNormWord() {
		return normWord_;
	}

	/**
	 * 正规化词
	 */
	public void setNormWord(String normWord_) {
		this.normWord_ = normWord_;
	}

	/**
	 * 开始位置
	 */
	public int getBeginPosition() {
		return beginPosition_;
	}

	/**
	 * 开始位置
	 */
	public void setBeginPosition(int beginPosition_) {
		this.beginPosition_ = beginPosition_;
	}

	/**
	 * 结束位置
	 */
	public int getEndPosition() {
		return endPosition_;
	}

	/**
	 * 结束位置
	 */
	public void setEndPosition(int endPosition_) {
		this.endPosition_ = endPosition_;
	}

	public int size() {
		// 5 is the count byte plus four tag bytes; getSize then adds each value's own encoded
		// size.
		int ret = 5;

		ret += PackData.getSize(word_);

		ret += PackData.getSize(normWord_);

		ret += PackData.getSize(beginPosition_);

		ret += PackData.getSize(endPosition_);

		return ret;
	}

	public void packData(PackData out) {
		// field count
		out.packByte((byte) 4);

		// 1
		out.packByte((byte) 3);
		out.packString(word_);
		// 2
		out.packByte((byte) 3);
		out.packString(normWord_);
		// 3
		out.packByte((byte) 2);
		out.packInt(beginPosition_);
		// 4
		out.packByte((byte) 2);
		out.packInt(endPosition_);
	}

	public void unpackData(PackData in) throws PackException {
		int dataCount = (int) in.unpackByte();

		// Fewer than 4 fields raises PACK_LENGTH_ERROR, and a wrong tag in any slot raises
		// PACK_TYPEMATCH_ERROR after the earlier fields have already been overwritten.
		if (dataCount < 4) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		// 1
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			word_ = in.unpackString();
		}

		// 2
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			normWord_ = in.unpackString();
		}

		// 3
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 2)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			beginPosition_ = in.unpackInt();
		}

		// 4
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 2)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			endPosition_ = in.unpackInt();
		}

		// For a count of 6, peekField runs twice, once each for the fifth and sixth fields, which
		// this class has no member for.
		for (int i = 4; i < dataCount; i++) {
			in.peekField();
		}
	}
}
