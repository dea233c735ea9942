/*
 * Holds three scalar values, a list of DocumentUser entries and two Integer lists, and converts
 * them to and from a PackData stream. packData writes a field-count byte, then each field as a tag
 * byte followed by its value. size() follows the same branches to count those bytes without
 * writing them. unpackData reads the fields back in the same order and checks each tag with
 * matchType. It uses the leading count to decide which trailing lists to read and how many further
 * fields to pass to peekField.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentStep implements PackStruct{
	/**
	 * Same order in which packData writes and unpackData reads the fields; on the wire a field is
	 * known only by its position.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(6);
		names.add("stepId");
		names.add("stepName");
		names.add("stepType");
		names.add("users");
		names.add("opers");
		names.add("chooseNextSteps");
		return names;
	}
	
	protected int stepId_;
	protected String stepName_;
	protected int stepType_;
	/**
	 * A null list is still written, as a single zero byte in place of its count, so users_ always
	 * keeps the fourth position.
	 */
	protected ArrayList<DocumentUser> users_;
	/**
	 * opers_ and chooseNextSteps_ are trailing optional fields; opers_ can be left off only when
	 * chooseNextSteps_ is null too, because fields are positional.
	 */
	protected ArrayList<Integer> opers_;
	protected ArrayList<Integer> chooseNextSteps_;
	
	public int getStepId() {
		return this.stepId_;
	}
	
	public void setStepId(int stepId) {
		this.stepId_ = stepId;
	}
	
	public String getStepName() {
		return this.stepName_;
	}
	
	public void setStepName(String stepName) {
		this.stepName_ = stepName;
	}
	
	public int getStepType() {
		return this.stepType_;
	}
	
	public void setStepType(int stepType) {
		this.stepType_ = stepType;
	}
	
	public ArrayList<DocumentUser> getUsers() {
		return this.users_;
	}
	
	public void setUsers(ArrayList<DocumentUser> users) {
		this.users_ = users;
	}
	
	public ArrayList<Integer> getOpers() {
		return this.opers_;
	}
	
	public void setOpers(ArrayList<Integer> opers) {
		this.opers_ = opers;
	}
	
	public ArrayList<Integer> getChooseNextSteps() {
		return this.chooseNextSteps_;
	}
	
	public void setChooseNextSteps(ArrayList<Integer> chooseNextSteps) {
		this.chooseNextSteps_ = chooseNextSteps;
	}
	
	/**
	 * Mirrors packData branch by branch, so a change to one must be made in the other. The base 6
	 * is the count byte, one tag byte for each of the three scalars and the two tag bytes before
	 * the users list.
	 */
	public int size() {
		// trailing optional fields are left out when they are null
		byte fieldNum = 6;
		// Example: opers_ set and chooseNextSteps_ null gives 5; both null gives 4;
		// chooseNextSteps_ set and opers_ null stays 6, since opers_ must still fill the fifth
		// slot.
		if (null == this.chooseNextSteps_) {
			fieldNum--;
			if (null == this.opers_) {
				fieldNum--;
			}	
		}
		
		int length = 6
			+ PackData.getSize(this.stepId_)
			+ PackData.getSize(this.stepName_)
			+ PackData.getSize(this.stepType_);
		
		if (null == this.users_) {
			// One byte for the zero that packData writes in place of a count.
			length++;
		} else {
			length += PackData.getSize(this.users_.size());
			for (int i=0; i<this.users_.size(); i++) {
				DocumentUser v = this.users_.get(i);
				length += v.size();
			}
		}
		
		// With 4, neither optional list is counted; otherwise opers_ adds its two tag bytes, and
		// one byte if it is null.
		if (fieldNum != 4) {
			length += 2;
			if (null == this.opers_) {
				length++;
			} else {
				length += PackData.getSize(this.opers_.size());
				for (int i=0; i<this.opers_.size(); i++) {
					Integer v = this.opers_.get(i);
					length += PackData.getSize(v.intValue());
				}
			}

			// chooseNextSteps_ is counted only when fieldNum is 6.
			if (fieldNum != 5) {
				length += 2;
				if (null == this.chooseNextSteps_) {
					length++;
				} else {
					length += PackData.getSize(this.chooseNextSteps_.size());
					for (int i=0; i<this.chooseNextSteps_.size(); i++) {
						Integer v = this.chooseNextSteps_.get(i);
						length += PackData.getSize(v.intValue());
					}
				}
			}
		}
		return length;
	}
	
	public void packData(PackData pack) {
		byte fieldNum = 6;
		if (null == this.chooseNextSteps_) {
			fieldNum--;
			if (null == this.opers_) {
				fieldNum--;
			}
		}
		
		pack.packByte(fieldNum);

		pack.packByte((byte) 2);
		pack.packInt(this.stepId_);
		pack.packByte((byte) 3);
		pack.packString(this.stepName_);
		pack.packByte((byte) 2);
		pack.packInt(this.stepType_);
		// A list is tag 4 followed by an element tag: 6 for the DocumentUser entries here, 2 for
		// the Integer lists below.
		pack.packByte((byte) 4);
		pack.packByte((byte) 6);
		if (null == this.users_) {
			pack.packByte((byte)0);
		} else {
			pack.packInt(this.users_.size());
			for (int i=0; i<this.users_.size(); i++) {
				DocumentUser v = this.users_.get(i);
				v.packData(pack);
			}
		}
		
		if (fieldNum != 4) {
			pack.packByte((byte) 4);
			pack.packByte((byte) 2);
			// Reached with opers_ null only when chooseNextSteps_ is set; the zero byte keeps
			// chooseNextSteps_ in the sixth position.
			if (null == this.opers_) {
				pack.packByte((byte)0);
			} else {
				pack.packInt(this.opers_.size());
				for (int i=0; i<this.opers_.size(); i++) {
					Integer v = this.opers_.get(i);
					pack.packInt(v.intValue());
				}
			}
		
			if (fieldNum != 5) {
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
		}
	}
	
	public void unpackData(PackData pack) throws PackException {
		byte fieldNum = pack.unpackByte();
		// Fewer than four fields means stepId, stepName, stepType and users are not all present,
		// so reading stops before any field is assigned.
		if (fieldNum < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		byte type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.stepId_ = pack.unpackInt();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.stepName_ = pack.unpackString();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.stepType_ = pack.unpackInt();
		
		type = pack.unpackFieldType().baseType_;
		if (!PackData.matchType(type, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int size = pack.unpackInt();
		// Counts above 10485760 or below zero are rejected before a list is sized from them.
		if (size > 10485760 || size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A zero count leaves users_ as it was, so a freshly built object keeps null.
		if (size > 0) {
			this.users_ = new ArrayList<DocumentUser> (size);
		}
		for (int i=0; i<size; i++) {
			DocumentUser v = new DocumentUser();
			v.unpackData(pack);
			this.users_.add(v);
		}

		// With fieldNum 4, reading stops after users and both optional lists are left as they
		// were.
		if (fieldNum >= 5) {
			type = pack.unpackFieldType().baseType_;
			if (!PackData.matchType(type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			size = pack.unpackInt();
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (size > 0) {
				this.opers_ = new ArrayList<Integer> (size);
			}
			for (int i=0; i<size; i++) {
				Integer v = new Integer(pack.unpackInt());
				this.opers_.add(v);
			}

			if (fieldNum >= 6) {
				type = pack.unpackFieldType().baseType_;
				if (!PackData.matchType(type, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				size = pack.unpackInt();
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
			}
		}
		
		// peekField is called once per field past the sixth; for fieldNum 8 it runs twice.
		for (int i=6; i<fieldNum; i++) {
			pack.peekField();
		}
	}
}
