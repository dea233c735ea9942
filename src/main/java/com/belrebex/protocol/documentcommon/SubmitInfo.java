/*
 * Holds a submission record with opinion, refNo and title strings, a DocumentUser list, an Integer
 * list, a DocumentField list, a DocumentUidName list, an int nextStepId and a boolean reCreate.
 * packData converts it to PackData. The first five fields are always written. The last four are
 * trimmed from the end while they hold defaults (null lists, a zero id, a false flag). size() and
 * packData compute that count the same way, then use a switch to choose which optional fields to
 * include. unpackData requires at least five fields, reads the optional four only as far as the
 * sent count reaches, and steps past any extras.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SubmitInfo implements PackStruct {

	protected String opinion_;
	protected ArrayList<DocumentUser> nextUsers_;
	protected String refNo_;
	protected String title_;
	protected ArrayList<Integer> opers_;
	protected ArrayList<DocumentField> fields_;
	protected ArrayList<DocumentUidName> addUsers_;
	/**
	 * These initial values are the defaults that trimming tests against. They are also what an
	 * unpacked object keeps when the sender omitted these fields.
	 */
	protected int nextStepId_ = 0;
	protected boolean reCreate_ = false;
	
	/**
	 * Lists the names in wire order; the first five are mandatory and the last four optional.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(9);
		fields.add("opinion");
		fields.add("nextUsers");
		fields.add("refNo");
		fields.add("title");
		fields.add("opers");
		fields.add("fields");
		fields.add("addUsers");
		fields.add("nextStepId");
		fields.add("reCreate");
		return fields;
	}
	
	public String getOpinion() {
		return opinion_;
	}
	
	public void setOpinion(String v) {
		this.opinion_ = v;
	}
	
	public ArrayList<DocumentUser> getNextUsers() {
		return nextUsers_;
	}
	
	public void setNextUsers(ArrayList<DocumentUser> v) {
		this.nextUsers_ = v;
	}
	
	public String getRefNo() {
		return refNo_;
	}
	
	public void setRefNo(String v) {
		this.refNo_ = v;
	}
	
	public String getTitle() {
		return title_;
	}
	
	public void setTitle(String v) {
		this.title_ = v;
	}
	
	public ArrayList<Integer> getOpers() {
		return opers_;
	}
	
	public void setOpers(ArrayList<Integer> v) {
		this.opers_ = v;
	}
	
	public ArrayList<DocumentField> getFields() {
		return fields_;
	}
	
	public void setFields(ArrayList<DocumentField> v) {
		this.fields_ = v;
	}
	
	public ArrayList<DocumentUidName> getAddUsers() {
		return addUsers_;
	}
	
	public void setAddUsers(ArrayList<DocumentUidName> v) {
		this.addUsers_ = v;
	}
	
	public int getNextStepId() {
		return nextStepId_;
	}
	
	public void setNextStepId(int v) {
		this.nextStepId_ = v;
	}
	
	public boolean getReCreate() {
		return reCreate_;
	}
	
	public void setReCreate(boolean v) {
		this.reCreate_ = v;
	}
	
	@Override
	public int size() {
		// Trimming walks back from reCreate_, and an empty but non-null fields_ or addUsers_
		// counts as set and stops it. Example: reCreate_ false and nextStepId_ 12 give a count of
		// 8, so fields_ and addUsers_ are written even if null and only reCreate_ is dropped. With
		// all four at default, the count is 5.
		byte __field_count_SubmitInfo__ = (byte)9;
		if (!(reCreate_ != false)) {
			--__field_count_SubmitInfo__;
			if (nextStepId_ == 0) {
				--__field_count_SubmitInfo__;
				if (addUsers_ == null) {
					--__field_count_SubmitInfo__;
					if (fields_ == null) {
						--__field_count_SubmitInfo__;
					}
				}
			}
		}
		// The five mandatory fields are sized before the switch adds the optional ones. Each null
		// list contributes a single byte.
		int __len = 8;
		__len += PackData.getSize(opinion_);
		if (nextUsers_ == null) {
			__len += 1;
		}
		else {
			__len += PackData.getSize(nextUsers_.size());
			for (int i = 0; i < nextUsers_.size(); ++i) {
				__len += nextUsers_.get(i).size();
			}
		}
		__len += PackData.getSize(refNo_);
		__len += PackData.getSize(title_);
		if (opers_ == null) {
			__len += 1;
		}
		else {
			__len += PackData.getSize(opers_.size());
			for (int i = 0; i < opers_.size(); ++i) {
				// Each Integer is unboxed for sizing, so a null element here throws a
				// NullPointerException.
				__len += PackData.getSize(opers_.get(i).intValue());
			}
		}
		
		// Each case must match its case in packData one for one. A count of 9 lands in default,
		// which adds a fixed 2 for reCreate_ on top of everything case 8 adds.
		switch (__field_count_SubmitInfo__) {
		case 5:
			__len += 0;
			break;
		case 6:
			__len += 2;
			if (fields_ == null) {
				__len += 1;
			}
			else {
				__len += PackData.getSize(fields_.size());
				for (int i = 0; i < fields_.size(); ++i) {
					__len += fields_.get(i).size();
				}
			}
			break;
		case 7:
			__len += 2;
			if (fields_ == null) {
				__len += 1;
			}
			else {
				__len += PackData.getSize(fields_.size());
				for (int i = 0; i < fields_.size(); ++i) {
					__len += fields_.get(i).size();
				}
			}
			__len += 2;
			if (addUsers_ == null) {
				__len += 1;
			}
			else {
				__len += PackData.getSize(addUsers_.size());
				for (int i = 0; i < addUsers_.size(); ++i) {
					__len += addUsers_.get(i).size();
				}
			}
			break;
		case 8:
			__len += 2;
			if (fields_ == null) {
				__len += 1;
			}
			else {
				__len += PackData.getSize(fields_.size());
				for (int i = 0; i < fields_.size(); ++i) {
					__len += fields_.get(i).size();
				}
			}
			__len += 2;
			if (addUsers_ == null) {
				__len += 1;
			}
			else {
				__len += PackData.getSize(addUsers_.size());
				for (int i = 0; i < addUsers_.size(); ++i) {
					__len += addUsers_.get(i).size();
				}
			}
			__len += 1;
			__len += PackData.getSize(nextStepId_);
			break;
		default:
			__len += 2;
			if (fields_ == null) {
				__len += 1;
			}
			else {
				__len += PackData.getSize(fields_.size());
				for (int i = 0; i < fields_.size(); ++i) {
					__len += fields_.get(i).size();
				}
			}
			__len += 2;
			if (addUsers_ == null) {
				__len += 1;
			}
			else {
				__len += PackData.getSize(addUsers_.size());
				for (int i = 0; i < addUsers_.size(); ++i) {
					__len += addUsers_.get(i).size();
				}
			}
			__len += 1;
			__len += PackData.getSize(nextStepId_);
			__len += 2;
			break;
		}
		
		return __len;
	}
	
	@Override
	public void packData(PackData __pack__) {
		// Identical to the trimming in size(); if the two diverge, the reported length no longer
		// matches the bytes written.
		byte __field_count_SubmitInfo__ = (byte)9;
		if (!(reCreate_ != false)) {
			--__field_count_SubmitInfo__;
			if (nextStepId_ == 0) {
				--__field_count_SubmitInfo__;
				if (addUsers_ == null) {
					--__field_count_SubmitInfo__;
					if (fields_ == null) {
						--__field_count_SubmitInfo__;
					}
				}
			}
		}
		// This byte tells unpackData how many of the nine fields follow; it is always between 5
		// and 9.
		__pack__.packByte((byte)__field_count_SubmitInfo__);
		__pack__.packByte((byte)3);
		__pack__.packString(opinion_);
		// List fields carry two tag bytes, the list tag and then the element tag. nextUsers_
		// elements are packed by DocumentUser, while opers_ elements are packed as plain ints.
		__pack__.packByte((byte)4);
		__pack__.packByte((byte)6);
		if (nextUsers_ == null) {
			__pack__.packByte((byte)0);
		}
		else {
			__pack__.packInt(nextUsers_.size());
			for (int i = 0; i < nextUsers_.size(); ++i) {
				nextUsers_.get(i).packData(__pack__);
			}
		}
		__pack__.packByte((byte)3);
		__pack__.packString(refNo_);
		__pack__.packByte((byte)3);
		__pack__.packString(title_);
		__pack__.packByte((byte)4);
		__pack__.packByte((byte)2);
		if (opers_ == null) {
			__pack__.packByte((byte)0);
		}
		else {
			__pack__.packInt(opers_.size());
			for (int i = 0; i < opers_.size(); ++i) {
				__pack__.packInt(opers_.get(i).intValue());
			}
		}
		
		// Optional fields are written in declaration order up to the count. A field inside the
		// count is written even when it holds a default, for example a null fields_ written as a
		// zero byte when addUsers_ is set.
		switch (__field_count_SubmitInfo__) {
			case 5:
				break;
			case 6:
				__pack__.packByte((byte)4);
				__pack__.packByte((byte)6);
				if (fields_ == null) {
					__pack__.packByte((byte)0);
				}
				else {
					__pack__.packInt(fields_.size());
					for (int i = 0; i < fields_.size(); ++i) {
						fields_.get(i).packData(__pack__);
					}
				}
				break;
			case 7:
				__pack__.packByte((byte)4);
				__pack__.packByte((byte)6);
				if (fields_ == null) {
					__pack__.packByte((byte)0);
				}
				else {
					__pack__.packInt(fields_.size());
					for (int i = 0; i < fields_.size(); ++i) {
						fields_.get(i).packData(__pack__);
					}
				}
				__pack__.packByte((byte)4);
				__pack__.packByte((byte)6);
				if (addUsers_ == null) {
					__pack__.packByte((byte)0);
				}
				else {
					__pack__.packInt(addUsers_.size());
					for (int i = 0; i < addUsers_.size(); ++i) {
						addUsers_.get(i).packData(__pack__);
					}
				}
				break;
			case 8:
				__pack__.packByte((byte)4);
				__pack__.packByte((byte)6);
				if (fields_ == null) {
					__pack__.packByte((byte)0);
				}
				else {
					__pack__.packInt(fields_.size());
					for (int i = 0; i < fields_.size(); ++i) {
						fields_.get(i).packData(__pack__);
					}
				}
				__pack__.packByte((byte)4);
				__pack__.packByte((byte)6);
				if (addUsers_ == null) {
					__pack__.packByte((byte)0);
				}
				else {
					__pack__.packInt(addUsers_.size());
					for (int i = 0; i < addUsers_.size(); ++i) {
						addUsers_.get(i).packData(__pack__);
					}
				}
				__pack__.packByte((byte)2);
				__pack__.packInt(nextStepId_);
				break;
		default:
				__pack__.packByte((byte)4);
				__pack__.packByte((byte)6);
				if (fields_ == null) {
					__pack__.packByte((byte)0);
				}
				else {
					__pack__.packInt(fields_.size());
					for (int i = 0; i < fields_.size(); ++i) {
						fields_.get(i).packData(__pack__);
					}
				}
				__pack__.packByte((byte)4);
				__pack__.packByte((byte)6);
				if (addUsers_ == null) {
					__pack__.packByte((byte)0);
				}
				else {
					__pack__.packInt(addUsers_.size());
					for (int i = 0; i < addUsers_.size(); ++i) {
						addUsers_.get(i).packData(__pack__);
					}
				}
				__pack__.packByte((byte)2);
				__pack__.packInt(nextStepId_);
				__pack__.packByte((byte)1);
				__pack__.packBool(reCreate_);
				break;
		}
	}
	
	@Override
	public void unpackData(PackData __pack__) throws PackException {
		// A count below five means the mandatory part of the record is incomplete.
		byte __len = __pack__.unpackByte();
		if (__len < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		opinion_ = __pack__.unpackString();
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// __size is reused for all four lists, and each count is checked against 0 to 10,485,760
		// before anything is allocated.
		int __size = __pack__.unpackInt();
		if (__size > 1024 * 1024 * 10 || __size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A zero count allocates nothing and leaves nextUsers_ as it was. On a fresh object that
		// is null, so a list packed as null or as empty reads back as null.
		if (__size > 0) {
			nextUsers_ = new ArrayList<DocumentUser>(__size);
		}
		for (int __i = 0; __i < __size; ++__i) {
			DocumentUser __Tmp = new DocumentUser();
			__Tmp.unpackData(__pack__);
			nextUsers_.add(__Tmp);
		}
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		refNo_ = __pack__.unpackString();
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = __pack__.unpackString();
		if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		__size = __pack__.unpackInt();
		if (__size > 1024 * 1024 * 10 || __size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (__size > 0) {
			opers_ = new ArrayList<Integer>(__size);
		}
		for (int __i = 0; __i < __size; ++__i) {
			Integer __Tmp = new Integer(__pack__.unpackInt());
			opers_.add(__Tmp);
		}
		// Optional fields are read only while the count reaches them, and nesting keeps the reads
		// in wire order. Fields beyond the count keep their current values, so an object reused
		// across reads can retain values from an earlier record.
		if (__len >= 6) {
			if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__size = __pack__.unpackInt();
			if (__size > 1024 * 1024 * 10 || __size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (__size > 0) {
				fields_ = new ArrayList<DocumentField>(__size);
			}
			for (int __i = 0; __i < __size; ++__i) {
				DocumentField __Tmp = new DocumentField();
				__Tmp.unpackData(__pack__);
				fields_.add(__Tmp);
			}
			if (__len >= 7) {
				if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				__size = __pack__.unpackInt();
				if (__size > 1024 * 1024 * 10 || __size < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (__size > 0) {
					addUsers_ = new ArrayList<DocumentUidName>(__size);
				}
				for (int __i = 0; __i < __size; ++__i) {
					DocumentUidName __Tmp = new DocumentUidName();
					__Tmp.unpackData(__pack__);
					addUsers_.add(__Tmp);
				}
				if (__len >= 8) {
					if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)2)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					nextStepId_ = __pack__.unpackInt();
					if (__len >= 9) {
						if (!PackData.matchType(__pack__.unpackFieldType().baseType_, (byte)1)) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						reCreate_ = __pack__.unpackBool();
					}
				}
			}
		}
		// Counts above nine are stepped over with one peekField call per extra field.
		for (int j_ = 9; j_ < __len; ++j_) {
			__pack__.peekField();
		}
	}
	
}
