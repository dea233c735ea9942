/*
 * Carries one table answer with its table id and score, and moves it through PackData as a count
 * byte followed by two tagged strings and a tagged double. unpackData reads them back in the same
 * order, with a tag check before each value.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QABTableQaAnswers implements PackStruct {
	protected String tableId_;
	protected String answer_;
	protected double score_;

	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(3);
		fieldList.add("table_id");
		fieldList.add("answer");
		fieldList.add("score");
		return fieldList;
	}

	/**
	 * table id
	 */
	public String getTableId() {
		return tableId_;
	}

	/**
	 * table id
	 */
	public void setTableId(String tableId_) {
		this.tableId_ = tableId_;
	}

	/**
	 * answer
	 */
	public String getAnswer() {
		return answer_;
	}

	/**
	 * answer
	 */
	public void setAnswer(String answer_) {
		this.answer_ = answer_;
	}

	/**
	 * score
	 */
	public double getScore() {
		return score_;
	}

	/**
	 * score
	 */
	public void setScore(double score_) {
		this.score_ = score_;
	}

	public int size() {
		// 4 is the field-count byte plus three tag bytes; the two strings and the double add their
		// own sizes.
		int ret = 4;

		ret += PackData.getSize(tableId_);

		ret += PackData.getSize(answer_);

		ret += PackData.getSize(score_);

		return ret;
	}

	/**
	 * The field-count byte 3 must match the number of tagged values that follow, and unpackData
	 * compares it against its minimum.
	 */
	public void packData(PackData out) {
		// field count
		out.packByte((byte) 3);

		// 1
		out.packByte((byte) 3);
		out.packString(tableId_);
		// 2
		out.packByte((byte) 3);
		out.packString(answer_);
		// 3
		out.packByte((byte) 7);
		out.packDouble(score_);
	}

	public void unpackData(PackData in) throws PackException {
		int dataCount = (int) in.unpackByte();

		// Three is the minimum field count; a longer message keeps the first three fields and
		// calls peekField for the rest.
		if (dataCount < 3) {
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
			tableId_ = in.unpackString();
		}

		// 2
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			answer_ = in.unpackString();
		}

		// 3
		{
			// The double must arrive under tag 7, the same tag packData writes before packDouble.
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 7)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			score_ = in.unpackDouble();
		}

		for (int i = 3; i < dataCount; i++) {
			in.peekField();
		}
	}
}
