/*
 * Bundles an answer text and a skill id with a list of per-skill responses, serialized through
 * PackData as two tagged strings followed by a tagged list of QABSkillResponse structs. Each list
 * element is packed, sized and unpacked by QABSkillResponse itself, so a change to that class also
 * changes this message's bytes. names, size, packData and unpackData here must keep the same
 * three-field order.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QABTaskAnswers implements PackStruct {
	protected String answer_;
	protected String skillId_;
	protected ArrayList<QABSkillResponse> skillResponses_;

	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(3);
		fieldList.add("answer");
		fieldList.add("skill_id");
		fieldList.add("skill_responses");
		return fieldList;
	}

	/**
	 * 答案
	 */
	public String getAnswer() {
		return answer_;
	}

	/**
	 * 答案
	 */
	public void setAnswer(String answer_) {
		this.answer_ = answer_;
	}

	/**
	 * 技能id
	 */
	public String getSkillId() {
		return skillId_;
	}

	/**
	 * 技能id
	 */
	public void setSkillId(String skillId_) {
		this.skillId_ = skillId_;
	}

	/**
	 * 多技能的返回结果
	 */
	public ArrayList<QABSkillResponse> getSkillResponses() {
		return skillResponses_;
	}

	/**
	 * 多技能的返回结果
	 */
	public void setSkillResponses(ArrayList<QABSkillResponse> skillResponses_) {
		this.skillResponses_ = skillResponses_;
	}

	public int size() {
		// 5 is one count byte, three field tags and the list's element tag; a null list adds 1 for
		// its zero byte, and a list of three responses adds getSize(3) plus the three response
		// sizes.
		int ret = 5;

		ret += PackData.getSize(answer_);

		ret += PackData.getSize(skillId_);

		if (skillResponses_ == null) {
			ret += 1;
		} else {
			ret += PackData.getSize(skillResponses_.size());
			for (int i = 0; i < skillResponses_.size(); ++i) {
				ret += skillResponses_.get(i).size();
			}
		}

		return ret;
	}

	public void packData(PackData out) {
		// field count
		out.packByte((byte) 3);

		// 1
		out.packByte((byte) 3);
		out.packString(answer_);
		// 2
		out.packByte((byte) 3);
		out.packString(skillId_);
		// 3
		out.packByte((byte) 4);
		// The element tag 6 is written before the null check, so a null list still emits both tags
		// and then a zero byte.
		out.packByte((byte) 6);
		if (skillResponses_ == null) {
			out.packByte((byte) 0);
		} else {
			out.packInt(skillResponses_.size());
			for (int j = 0; j < skillResponses_.size(); ++j) {
				skillResponses_.get(j).packData(out);
			}
		}
	}

	public void unpackData(PackData in) throws PackException {
		int dataCount = (int) in.unpackByte();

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
			answer_ = in.unpackString();
		}

		// 2
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			skillId_ = in.unpackString();
		}

		// 3
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 4)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			int itemCount = in.unpackInt();
			// A count above 0xA00000 or below zero fails with PACK_LENGTH_ERROR before any element
			// is read.
			if (itemCount > 0xA00000 || itemCount < 0) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Each element is a fresh QABSkillResponse added in wire order; with a count of 0 the
			// list field is left unchanged.
			if (itemCount > 0) {
				skillResponses_ = new ArrayList<QABSkillResponse>(itemCount);
			}
			for (int i = 0; i < itemCount; i++) {
				QABSkillResponse item = new QABSkillResponse();
				item.unpackData(in);
				skillResponses_.add(item);
			}
		}

		for (int i = 3; i < dataCount; i++) {
			in.peekField();
		}
	}
}
