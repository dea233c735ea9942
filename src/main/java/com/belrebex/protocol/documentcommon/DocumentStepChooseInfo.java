/*
 * Holds a stepId and an Integer list and converts them to and from a PackData stream, always as
 * exactly two fields. size() counts the bytes that packData writes. unpackData reads the two
 * fields back, checking each tag byte, and calls peekField once for each further field the leading
 * count announces.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentStepChooseInfo implements PackStruct{
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("stepId");
		names.add("chooseNextSteps");
		return names;
	}
	
	protected int stepId_;
	protected ArrayList<Integer> chooseNextSteps_;
	
	public int getStepId() {
		return this.stepId_;
	}
	
	public void setStepId(int stepId) {
		this.stepId_ = stepId;
	}
	
	public ArrayList<Integer> getChooseNextSteps() {
		return this.chooseNextSteps_;
	}
	
	public void setChooseNextSteps(ArrayList<Integer> chooseNextSteps) {
		this.chooseNextSteps_ = chooseNextSteps;
	}
	
	/**
	 * Base 4 is the count byte, the tag before stepId and the two tag bytes (4, then element tag
	 * 2) before the list.
	 */
	public int size() {
		int length = 4
			+ PackData.getSize(this.stepId_);
		
		if (null == this.chooseNextSteps_) {
			// A null list takes one byte, the zero that packData writes in place of the count.
			length++;
		} else {
			length += PackData.getSize(this.chooseNextSteps_.size());
			for (int i=0; i<this.chooseNextSteps_.size(); i++) {
				Integer v = this.chooseNextSteps_.get(i);
				length += PackData.getSize(v.intValue());
			}
		}
		
		return length;
	}
	
	public void packData(PackData pack) {
		byte fieldNum = 2;
		
		pack.packByte(fieldNum);

		pack.packByte((byte) 2);
		pack.packInt(this.stepId_);
		pack.packByte((byte) 4);
		pack.packByte((byte) 2);
		if (null == this.chooseNextSteps_) {
			pack.packByte((byte)0);
		} else {
			pack.packInt(this.chooseNextSteps_.size());
			for (int i=0; i<this.chooseNextSteps_.size(); i++) {
				Integer v = this.chooseNextSteps_.get(i);
				pack.packInt(v.intValue());
			}
		}
	}
	
	public void unpackData(PackData pack) throws PackException {
		byte fieldNum = pack.unpackByte();
		// Both fields are required; a smaller count fails before stepId is assigned.
		if (fieldNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		byte type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.stepId_ = pack.unpackInt();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int size = pack.unpackInt();
		// Counts outside 0 to 10485760 are rejected before allocation; a zero count leaves
		// chooseNextSteps_ as it was, so a fresh object keeps null.
		if (size > 10485760 || size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (size > 0) {
			this.chooseNextSteps_ = new ArrayList<Integer> (size);
		}
		for (int i=0; i<size; i++) {
			Integer v = new Integer(pack.unpackInt());
			this.chooseNextSteps_.add(v);
		}
		
		// For fieldNum 3, peekField is called once.
		for (int i=2; i<fieldNum; i++) {
			pack.peekField();
		}
	}
}
