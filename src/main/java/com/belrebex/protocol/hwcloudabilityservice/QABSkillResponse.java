/*
 * Describes one skill's reply: its id and version, a nested frame and candidate intention, a lock
 * flag and a list of related intentions, all packed and unpacked through PackData. A nested struct
 * is written as a tag byte followed by its own packData output. The list is written as a tag byte,
 * an element tag byte, a count and the elements, each delegated to QABRelatedIntention. size sums
 * the fixed bytes with the nested and element size results, so names, size, packData and
 * unpackData must keep one field order.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QABSkillResponse implements PackStruct {
	protected String skillId_;
	protected String skillVersion_;
	/**
	 * frame_ and candidate_ start non-null because size and packData call methods on them without
	 * a null check; a null set through a setter has to be replaced before packing.
	 */
	protected QABFrame frame_ = new QABFrame();
	protected QABCandidateIntention candidate_ = new QABCandidateIntention();
	protected boolean locked_;
	protected ArrayList<QABRelatedIntention> relatedIntentions_;

	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(6);
		fieldList.add("skill_id");
		fieldList.add("skill_version");
		fieldList.add("frame");
		fieldList.add("candidate");
		fieldList.add("locked");
		fieldList.add("related_intentions");
		return fieldList;
	}

	/**
	 * 用户选择的技能id
	 */
	public String getSkillId() {
		return skillId_;
	}

	/**
	 * 用户选择的技能id
	 */
	public void setSkillId(String skillId_) {
		this.skillId_ = skillId_;
	}

	public String getSkillVersion() {
		return skillVersion_;
	}

	public void setSkillVersion(String skillVersion_) {
		this.skillVersion_ = skillVersion_;
	}

	public QABFrame getFrame() {
		return frame_;
	}

	public void setFrame(QABFrame frame_) {
		this.frame_ = frame_;
	}

	public QABCandidateIntention getCandidate() {
		return candidate_;
	}

	public void setCandidate(QABCandidateIntention candidate_) {
		this.candidate_ = candidate_;
	}

	public boolean getLocked() {
		return locked_;
	}

	public void setLocked(boolean locked_) {
		this.locked_ = locked_;
	}

	public ArrayList<QABRelatedIntention> getRelatedIntentions() {
		return relatedIntentions_;
	}

	public void setRelatedIntentions(ArrayList<QABRelatedIntention> relatedIntentions_) {
		this.relatedIntentions_ = relatedIntentions_;
	}

	public int size() {
		// 9 is the count byte, six field tags, the list's element tag, and one more byte that goes
		// with locked_, the only field not sized through getSize.
		int ret = 9;

		ret += PackData.getSize(skillId_);

		ret += PackData.getSize(skillVersion_);

		ret += frame_.size();

		ret += candidate_.size();

		// A null list is packed as a single zero byte, hence 1; otherwise two intentions, for
		// example, add getSize(2) plus both of their size() results.
		if (relatedIntentions_ == null) {
			ret += 1;
		} else {
			ret += PackData.getSize(relatedIntentions_.size());
			for (int i = 0; i < relatedIntentions_.size(); ++i) {
				ret += relatedIntentions_.get(i).size();
			}
		}

		return ret;
	}

	public void packData(PackData out) {
		// field count
		out.packByte((byte) 6);

		// 1
		out.packByte((byte) 3);
		out.packString(skillId_);
		// 2
		out.packByte((byte) 3);
		out.packString(skillVersion_);
		// 3
		out.packByte((byte) 6);
		frame_.packData(out);
		// 4
		out.packByte((byte) 6);
		candidate_.packData(out);
		// 5
		out.packByte((byte) 1);
		out.packBool(locked_);
		// 6
		out.packByte((byte) 4);
		// The second byte, 6, is the element tag, the same value written before the nested frame
		// and candidate structs.
		out.packByte((byte) 6);
		if (relatedIntentions_ == null) {
			out.packByte((byte) 0);
		} else {
			out.packInt(relatedIntentions_.size());
			for (int j = 0; j < relatedIntentions_.size(); ++j) {
				relatedIntentions_.get(j).packData(out);
			}
		}
	}

	public void unpackData(PackData in) throws PackException {
		int dataCount = (int) in.unpackByte();

		if (dataCount < 6) {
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
			skillId_ = in.unpackString();
		}

		// 2
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 3)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			skillVersion_ = in.unpackString();
		}

		// 3
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			// An existing frame_ object is refilled in place; a new one is made only if a caller
			// had set it to null.
			if (frame_ == null) {
				frame_ = new QABFrame();
			}
			frame_.unpackData(in);
		}

		// 4
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			if (candidate_ == null) {
				candidate_ = new QABCandidateIntention();
			}
			candidate_.unpackData(in);
		}

		// 5
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 1)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			locked_ = in.unpackBool();
		}

		// 6
		{
			byte checkType = in.unpackFieldType().baseType_;
			if (!PackData.matchType(checkType, (byte) 4)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			// Counts outside 0 to 0xA00000 are rejected before the list is allocated, so a corrupt
			// count cannot request a huge capacity.
			int itemCount = in.unpackInt();
			if (itemCount > 0xA00000 || itemCount < 0) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// With a count of 0 the list is not touched, so it keeps whatever it held before this
			// call, which is null on a fresh object.
			if (itemCount > 0) {
				relatedIntentions_ = new ArrayList<QABRelatedIntention>(
						itemCount);
			}
			for (int i = 0; i < itemCount; i++) {
				QABRelatedIntention item = new QABRelatedIntention();
				item.unpackData(in);
				relatedIntentions_.add(item);
			}
		}

		for (int i = 6; i < dataCount; i++) {
			in.peekField();
		}
	}
}
