/*
 * Holds six fields in a counted, tagged layout: a string, an int and a string that are always
 * sent, then two strings and a list of DocumentField records that may be left off the end. size
 * and packData derive the same count, dropping the list first when it is null and then each empty
 * trailing string in turn. unpackData reads as many fields as the count covers. The list is
 * written as two tag bytes, an element count, and then each DocumentField packed by its own
 * packData, so its size and layout come from that class.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 退回信息
 */
public class BackInfo implements PackStruct {

	protected String opinion_;

	protected int stepId_;

	protected String backUid_;

	/**
	 * An empty refNo and title, together with a null list, are what let packData drop them; a
	 * fresh object packs with a count of 3.
	 */
	protected String refNo_ = "";

	protected String title_ = "";
	
	/**
	 * Null is the only list state that lets the trailing fields be dropped; an empty list still
	 * forces all six fields to be written.
	 */
	protected ArrayList<DocumentField> fields_;
	

	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(6);
		fieldList.add("opinion");
		fieldList.add("stepId");
		fieldList.add("backUid");
		fieldList.add("refNo");
		fieldList.add("title");
		fieldList.add("fields");
		return fieldList;
	}

	
	/**
	 * get 退回意见
	 * 
	 * @return String
	 */
	public String getOpinion() {
		return this.opinion_;
	}

	/**
	 * set 退回意见
	 * 
	 * @param opinion_
	 *            退回意见
	 */
	public void setOpinion(String opinion_) {
		this.opinion_ = opinion_;
	}

	
	/**
	 * get 退回步骤
	 * 
	 * @return int
	 */
	public int getStepId() {
		return this.stepId_;
	}

	/**
	 * set 退回步骤
	 * 
	 * @param stepId_
	 *            退回步骤
	 */
	public void setStepId(int stepId_) {
		this.stepId_ = stepId_;
	}

	
	/**
	 * get 退回目标uid
	 * 
	 * @return String
	 */
	public String getBackUid() {
		return this.backUid_;
	}

	/**
	 * set 退回目标uid
	 * 
	 * @param backUid_
	 *            退回目标uid
	 */
	public void setBackUid(String backUid_) {
		this.backUid_ = backUid_;
	}

	
	/**
	 * get 文号
	 * 
	 * @return String
	 */
	public String getRefNo() {
		return this.refNo_;
	}

	/**
	 * set 文号
	 * 
	 * @param refNo_
	 *            文号
	 */
	public void setRefNo(String refNo_) {
		this.refNo_ = refNo_;
	}

	
	/**
	 * get 标题
	 * 
	 * @return String
	 */
	public String getTitle() {
		return this.title_;
	}

	/**
	 * set 标题
	 * 
	 * @param title_
	 *            标题
	 */
	public void setTitle(String title_) {
		this.title_ = title_;
	}

	
	/**
	 * get 字段列表
	 * 
	 * @return ArrayList<DocumentField>
	 */
	public ArrayList<DocumentField> getFields() {
		return this.fields_;
	}

	/**
	 * set 字段列表
	 * 
	 * @param fields_
	 *            字段列表
	 */
	public void setFields(ArrayList<DocumentField> fields_) {
		this.fields_ = fields_;
	}


	/**
	 * Measures what packData writes. For the list it adds 2 tag bytes, then either 1 byte for a
	 * null list or the encoded element count plus each element's own size().
	 */
	public int size() {
		byte variableCount = 6;

		int totalSize = 0;
		if (this.fields_ == null) {
			variableCount--;
			// Only null is tested here, so a non-null empty list keeps the count at 6. With title
			// "" and refNo "", both strings are then still counted and written.
			if ("".equals(title_)) {
				variableCount--;
				if ("".equals(refNo_)) {
					variableCount--;
				}
			}
		}

		// variable count
		++totalSize;

		++totalSize;
		totalSize += PackData.getSize(opinion_);
		++totalSize;
		totalSize += PackData.getSize(stepId_);
		++totalSize;
		totalSize += PackData.getSize(backUid_);
		// Cases have no break: 6 adds the list, title and refNo, 5 adds title and refNo, 4 adds
		// refNo, and 3 adds nothing.
		switch (variableCount) {
		case 6:
			totalSize +=2;
			if (fields_ == null) {
				++totalSize;
			} else {
				totalSize += PackData.getSize(fields_.size());
				for (int i = 0; i < fields_.size(); i++) {
					totalSize += fields_.get(i).size();
				}
			}
		case 5:
			++totalSize;
			totalSize += PackData.getSize(title_);
		case 4:
			++totalSize;
			totalSize += PackData.getSize(refNo_);
		}

		return totalSize;
	}

	/**
	 * Writes the layout size measures: tag 3 before strings, 2 before the int, and 4 then 6 before
	 * the list.
	 */
	public void packData(PackData packData) {
		byte variableCount = 6;
		if (this.fields_ == null) {
			variableCount--;
			if ("".equals(title_)) {
				variableCount--;
				if ("".equals(refNo_)) {
					variableCount--;
				}
			}
		}
		packData.packByte(variableCount);

		packData.packByte((byte) 3);
		packData.packString(opinion_);

		packData.packByte((byte) 2);
		packData.packInt(stepId_);

		packData.packByte((byte) 3);
		packData.packString(backUid_);
		// optional fields are written in declaration order
		if (variableCount != 3) {
			// Each nested test adds one more trailing field, so refNo and title are sent, even
			// when empty, whenever a later field is present.
			packData.packByte((byte) 3);
			packData.packString(refNo_);
			if (variableCount != 4) {
				packData.packByte((byte) 3);
				packData.packString(title_);
				if (variableCount != 5) {
					packData.packByte((byte) 4);
					packData.packByte((byte) 6);
					if (fields_ == null) {
						packData.packByte((byte) 0);
					} else {
						// The element count comes first, then each DocumentField writes itself in
						// list order.
						packData.packInt(fields_.size());
						for (int i = 0; i < fields_.size(); i++) {
							fields_.get(i).packData(packData);
						}
					}
				}
			}
		}

	}

	/**
	 * Reads fields back in declared order; fields the count does not cover keep their current
	 * values.
	 */
	public void unpackData(PackData packData) throws PackException {
		byte variableCount = packData.unpackByte();
		// The three leading fields must all be present, otherwise code 3 is thrown.
		if (variableCount < 3) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		// 退回意见
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		opinion_ = packData.unpackString();
		// 退回步骤
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 2))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		stepId_ = packData.unpackInt();
		// 退回目标uid
		if (!PackData.matchType(packData.unpackFieldType().baseType_,
				(byte) 3))
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		backUid_ = packData.unpackString();
		// 文号
		if (variableCount >= 4) {
			if (!PackData.matchType(packData.unpackFieldType().baseType_,
					(byte) 3))
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			refNo_ = packData.unpackString();
			// 标题
			if (variableCount >= 5) {
				if (!PackData.matchType(packData.unpackFieldType().baseType_,
						(byte) 3))
					throw new PackException(5,
							"PACK_TYPEMATCH_ERROR");
				title_ = packData.unpackString();
				// 字段列表
				if (variableCount >= 6) {
					if (!PackData.matchType(
							packData.unpackFieldType().baseType_, (byte) 4))
						throw new PackException(5,
								"PACK_TYPEMATCH_ERROR");
					// The element count must lie in 0..10485760 before any list is allocated, so a
					// bad count cannot request a huge capacity.
					int length = packData.unpackInt();
					if (length > 10485760 || length < 0) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					// With a length of 0 no list is created, and fields_ keeps whatever it held
					// before (null on a fresh object).
					if (length > 0) {
						fields_ = new ArrayList<DocumentField>(length);
					}
					for (int i = 0; i < length; ++i) {
						DocumentField fields_item = new DocumentField();
						fields_item.unpackData(packData);
						fields_.add(fields_item);
					}
				}
			}
		}

		// Counts above 6 trigger one peekField call per extra field.
		for (byte i = 6; i < variableCount; ++i) {
			packData.peekField();
		}
	}

}
