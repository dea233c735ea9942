/*
 * Holds one recommended answer and converts it to and from the PackData wire form: a pair id, a
 * standard question, a match score, a domain and the question that produced the score. packData
 * writes a field-count byte, then a tag byte and the value for each field. unpackData reads the
 * same sequence in the same order and checks each tag with PackData.matchType. size predicts the
 * packed length and names lists the wire names in field order, so all four must change together
 * when a field is added, removed or reordered.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QABRecomendAnswer implements PackStruct {
	protected String qaPairId_;
	protected String stQuestion_;
	protected double score_;
	protected String domain_;
	protected String topScoreQuestion_;

	/**
	 * Returns a new list on each call; its order matches the order in which packData writes the
	 * fields and unpackData reads them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(5);
		fieldList.add("qa_pair_id");
		fieldList.add("st_question");
		fieldList.add("score");
		fieldList.add("domain");
		fieldList.add("top_score_question");
		return fieldList;
	}

	/**
	 * 问答的ID
	 */
	public String getQaPairId() {
		return qaPairId_;
	}

	/**
	 * qa 的ID
	 */
	public void setQaPairId(String qaPairId_) {
		this.qaPairId_ = qaPairId_;
	}

	/**
	 * 标准问题
	 */
	public String getStQuestion() {
		return stQuestion_;
	}

	/**
	 * 标准问题
	 */
	public void setStQuestion(String stQuestion_) {
		this.stQuestion_ = stQuestion_;
	}

	/**
	 * 与用户问的问题的匹配分数
	 */
	public double getScore() {
		return score_;
	}

	/**
	 * 与用户问的问题的匹配分数
	 */
	public void setScore(double score_) {
		this.score_ = score_;
	}

	/**
	 * 问题所属domain
	 */
	public String getDomain() {
		return domain_;
	}

	/**
	 * 问题所属domain
	 */
	public void setDomain(String domain_) {
		this.domain_ = domain_;
	}

	/**
	 * 当前answer的分数对应的原始问题
	 */
	public String getTopScoreQuestion() {
		return topScoreQuestion_;
	}

	/**
	 * 当前answer的分数对应的原始问题
	 */
	public void setTopScoreQuestion(String topScoreQuestion_) {
		this.topScoreQuestion_ = topScoreQuestion_;
	}

	public int size() {
		// The constant 6 counts the bytes packData writes itself: one field-count byte and one tag
		// byte for each of the five fields; each value adds its own encoded size below.
		int ret = 6;

		ret += PackData.getSize(qaPairId_);

		ret += PackData.getSize(stQuestion_);

		ret += PackData.getSize(score_);

		ret += PackData.getSize(domain_);

		ret += PackData.getSize(topScoreQuestion_);

		return ret;
	}

	public void packData(PackData out) {
		// field count
		out.packByte((byte) 5);

		// 1
		out.packByte((byte) 3);
		out.packString(qaPairId_);
		// 2
		out.packByte((byte) 3);
		out.packString(stQuestion_);
		// 3
		out.packByte((byte) 7);
		out.packDouble(score_);
		// 4
		out.packByte((byte) 3);
		out.packString(domain_);
		// 5
		out.packByte((byte) 3);
		out.packString(topScoreQuestion_);
	}

	public void unpackData(PackData in) throws PackException {
		// A count below 5 is rejected with error code 3, while a larger count is accepted so a
		// message carrying extra trailing fields can still be read.
		int dataCount = (int) in.unpackByte();

		if (dataCount < 5) {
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
			qaPairId_ = in.unpackString();
		}

		// 2
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			stQuestion_ = in.unpackString();
		}

		// 3
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 7)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			score_ = in.unpackDouble();
		}

		// 4
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			domain_ = in.unpackString();
		}

		// 5
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			topScoreQuestion_ = in.unpackString();
		}

		// peekField is called once for every field past the fifth; with a count of 7 it runs for i
		// = 5 and i = 6.
		for (int i = 5; i < dataCount; i++) {
			in.peekField();
		}
	}
}
