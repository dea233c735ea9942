/*
 * Packs five fields (two strings, a long, a string and a long), every one of them optional;
 * trailing fields are left off while they hold their defaults. size and packData derive the same
 * count by walking back from toTime. The count can fall to 0 for an object left at its defaults,
 * and the fields written are always a prefix of the declared order. unpackData has no minimum
 * count, reads as many fields as the count covers, and passes any beyond the fifth to peekField.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 审批人信息
 */
public class DocumentApprover implements PackStruct {

	/**
	 * The defaults "" and 0 are the values the trimming in size and packData tests for.
	 */
	protected String uid_ = "";

	protected String name_ = "";

	protected long operTime_ = 0l;

	protected String opinion_ = "";

	protected long toTime_ = 0l;

	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(5);
		fieldList.add("uid");
		fieldList.add("name");
		fieldList.add("operTime");
		fieldList.add("opinion");
		fieldList.add("toTime");
		return fieldList;
	}

	
	/**
	 * get uid
	 * 
	 * @return String
	 */
	public String getUid() {
		return this.uid_;
	}

	/**
	 * set uid
	 * 
	 * @param uid_
	 *            uid
	 */
	public void setUid(String uid_) {
		this.uid_ = uid_;
	}

	
	/**
	 * get name
	 * 
	 * @return String
	 */
	public String getName() {
		return this.name_;
	}

	/**
	 * set name
	 * 
	 * @param name_
	 *            name
	 */
	public void setName(String name_) {
		this.name_ = name_;
	}

	
	/**
	 * get 操作时间
	 * 
	 * @return long
	 */
	public long getOperTime() {
		return this.operTime_;
	}

	/**
	 * set 操作时间
	 * 
	 * @param operTime_
	 *            操作时间
	 */
	public void setOperTime(long operTime_) {
		this.operTime_ = operTime_;
	}

	
	/**
	 * get 审批意见
	 * 
	 * @return String
	 */
	public String getOpinion() {
		return this.opinion_;
	}

	/**
	 * set 审批意见
	 * 
	 * @param opinion_
	 *            审批意见
	 */
	public void setOpinion(String opinion_) {
		this.opinion_ = opinion_;
	}

	
	/**
	 * get toTime
	 * 
	 * @return long
	 */
	public long getToTime() {
		return this.toTime_;
	}

	/**
	 * set toTime
	 * 
	 * @param toTime_
	 *            toTime
	 */
	public void setToTime(long toTime_) {
		this.toTime_ = toTime_;
	}


	/**
	 * Must stay in step with packData's count logic; each counted field costs one tag byte plus
	 * its encoded size.
	 */
	public int size() {
		byte variableCount = 5;

		int totalSize = 0;
		// Walks back from the last field and stops at the first non-default one. For example, uid
		// "a", name "", operTime 5 and the rest at defaults gives a count of 3, so the empty name
		// is still sent.
		if (toTime_ == 0l) {
			variableCount--;
			if ("".equals(opinion_)) {
				variableCount--;
				if (operTime_ == 0l) {
					variableCount--;
					if ("".equals(name_)) {
						variableCount--;
						if ("".equals(uid_)) {
							variableCount--;
						}
					}
				}
			}
		}

		// variable count
		++totalSize;
		// Cases have no break, so a count of n adds the first n fields. A count of 0 matches
		// nothing and leaves just the count byte.
		switch (variableCount) {
		case 5:
			++totalSize;
			totalSize += PackData.getSize(toTime_);
		case 4:
			++totalSize;
			totalSize += PackData.getSize(opinion_);
		case 3:
			++totalSize;
			totalSize += PackData.getSize(operTime_);
		case 2:
			++totalSize;
			totalSize += PackData.getSize(name_);
		case 1:
			++totalSize;
			totalSize += PackData.getSize(uid_);
		}

		return totalSize;
	}

	/**
	 * Writes tag 3 before strings and 2 before the two long fields, in declared order.
	 */
	public void packData(PackData packData) {
		byte variableCount = 5;
		if (toTime_ == 0l) {
			variableCount--;
			if ("".equals(opinion_)) {
				variableCount--;
				if (operTime_ == 0l) {
					variableCount--;
					if ("".equals(name_)) {
						variableCount--;
						if ("".equals(uid_)) {
							variableCount--;
						}
					}
				}
			}
		}
		packData.packByte(variableCount);
		// fields are written in declaration order
		if (variableCount != 0) {
			// A count of 0 writes only the count byte; each deeper test adds the next field.
			packData.packByte((byte) 3);
			packData.packString(uid_);
			if (variableCount != 1) {
				packData.packByte((byte) 3);
				packData.packString(name_);
				if (variableCount != 2) {
					packData.packByte((byte) 2);
					packData.packLong(operTime_);
					if (variableCount != 3) {
						packData.packByte((byte) 3);
						packData.packString(opinion_);
						if (variableCount != 4) {
							packData.packByte((byte) 2);
							packData.packLong(toTime_);
						}
					}
				}
			}
		}

	}

	/**
	 * Reads back up to five fields; ones beyond the count keep their current values, so a count of
	 * 0 leaves the object unchanged.
	 */
	public void unpackData(PackData packData) throws PackException {
		byte variableCount = packData.unpackByte();
		// There is no lower bound on the count, since every field may be absent.
		if (variableCount >= 1) {

			// uid
			if (!PackData.matchType(packData.unpackFieldType().baseType_,
					(byte) 3))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			uid_ = packData.unpackString();
			// name
			if (variableCount >= 2) {
				if (!PackData.matchType(packData.unpackFieldType().baseType_,
						(byte) 3))
					throw new PackException(5,
							"PACK_TYPEMATCH_ERROR");
				name_ = packData.unpackString();
				// 操作时间
				if (variableCount >= 3) {
					if (!PackData.matchType(
							packData.unpackFieldType().baseType_,
							(byte) 2))
						throw new PackException(5,
								"PACK_TYPEMATCH_ERROR");
					operTime_ = packData.unpackLong();
					// 审批意见
					if (variableCount >= 4) {
						if (!PackData.matchType(packData.unpackFieldType().baseType_,
								(byte) 3))
							throw new PackException(5,
									"PACK_TYPEMATCH_ERROR");
						opinion_ = packData.unpackString();
						// toTime
						if (variableCount >= 5) {
							if (!PackData.matchType(packData.unpackFieldType().baseType_,
									(byte) 2))
								throw new PackException(5,
										"PACK_TYPEMATCH_ERROR");
							toTime_ = packData.unpackLong();
						}
					}
				}
			}
		}

		// Counts above 5 make one peekField call per extra field.
		for (byte i = 5; i < variableCount; ++i) {
			packData.peekField();
		}
	}

}
