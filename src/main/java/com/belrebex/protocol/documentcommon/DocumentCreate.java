/*
 * Wire record for creating a document: creator uid and name, flow id, next users, fields and next
 * step id. size() predicts the exact byte count that packData writes, so callers can size buffers,
 * and the two must change together. Trailing fields still at their defaults are left off the wire.
 * The leading count byte says how many of the six fields follow; unpackData stops at that count
 * and skips any fields beyond the sixth.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentCreate implements PackStruct {
	protected String createUid_;
	protected String createName_;
	protected long flowId_;
	protected ArrayList<DocumentUser> nextUsers_;
	protected ArrayList<DocumentField> fields_;
	protected int nextStepId_;

	public DocumentCreate () {
		// Zero is the value that lets nextStepId_ be left off the wire.
		nextStepId_ = 0;
	}

	public static ArrayList<String> names() {
		ArrayList<String> container_ = new ArrayList<String>(6);
		container_.add("createUid");
		container_.add("createName");
		container_.add("flowId");
		container_.add("nextUsers");
		container_.add("fields");
		container_.add("nextStepId");
		return container_;
	}

	public String getCreateUid() {
		return createUid_;
	}

	public void setCreateUid(String val_) {
		createUid_ = val_;
	}

	public String getCreateName() {
		return createName_;
	}

	public void setCreateName(String val_) {
		createName_ = val_;
	}

	public long getFlowId() {
		return flowId_;
	}

	public void setFlowId(long val_) {
		flowId_ = val_;
	}

	public ArrayList<DocumentUser> getNextUsers() {
		return nextUsers_;
	}

	public void setNextUsers(ArrayList<DocumentUser> val_) {
		nextUsers_ = val_;
	}

	public ArrayList<DocumentField> getFields() {
		return fields_;
	}

	public void setFields(ArrayList<DocumentField> val_) {
		fields_ = val_;
	}

	public int getNextStepId() {
		return nextStepId_;
	}

	public void setNextStepId(int val_) {
		nextStepId_ = val_;
	}

	public int size() {
		// Trimming only works from the tail. A zero nextStepId_ drops the last field (count 5),
		// and if fields_ is also null the fields list is dropped too (count 4). A non-zero
		// nextStepId_ forces fields_ to be written even when it is null.
		byte flag_ = 6;
		if (nextStepId_==0) {
			--flag_;
			if (fields_==null) {
				--flag_;
			}
		}
		// The 6 fixed bytes are the count byte, one tag each for the two strings and the long, and
		// two bytes (4 and 6) for the nextUsers list.
		int len_ = 6 + PackData.getSize(createUid_) + PackData.getSize(createName_) + PackData.getSize(flowId_) ;
		if (nextUsers_ == null) {
			// A null list costs one byte, the zero count written by packByte; otherwise the count
			// costs getSize(size) plus each element's size.
			++len_;
		} else {
			int size = nextUsers_.size();
			len_ += PackData.getSize(size);
			DocumentUser xx;
			for (int i=0; i<nextUsers_.size(); ++i) {
				xx = nextUsers_.get(i);
				len_ += xx.size();
			}
		}
		if(flag_==4){
			return len_;
		}
		// Two tag bytes (4 and 6) for the fields list.
		len_ += 2;
		if (fields_ == null) {
			++len_;
		} else {
			int size = fields_.size();
			len_ += PackData.getSize(size);
			DocumentField xx;
			for (int i=0; i<fields_.size(); ++i) {
				xx = fields_.get(i);
				len_ += xx.size();
			}
		}
		if(flag_==5){
			return len_;
		}
		// One tag byte plus the int's size for nextStepId_.
		len_ += 1 + PackData.getSize(nextStepId_) ;
		return len_;
	}

	public void packData(PackData pdata_) {
		byte flag_ = 6;
		if (nextStepId_==0) {
			--flag_;
			if (fields_==null) {
				--flag_;
			}
		}
		pdata_.packByte(flag_);
		pdata_.packByte((byte)3);
		pdata_.packString(createUid_);
		pdata_.packByte((byte)3);
		pdata_.packString(createName_);
		pdata_.packByte((byte)2);
		pdata_.packLong(flowId_);
		pdata_.packByte((byte)4);
		pdata_.packByte((byte)6);
		// A null list and an empty list both decode as a zero count, so the distinction is lost on
		// the wire.
		if (nextUsers_==null)
			pdata_.packByte((byte)0);
		else {
			int size = nextUsers_.size();
			pdata_.packInt(size);
			DocumentUser xx;
			for (int i=0; i<nextUsers_.size(); ++i) {
				xx = nextUsers_.get(i);
				xx.packData(pdata_);
			}
		}
		if(flag_==4){
			return;
		}
		pdata_.packByte((byte)4);
		pdata_.packByte((byte)6);
		if (fields_==null)
			pdata_.packByte((byte)0);
		else {
			int size = fields_.size();
			pdata_.packInt(size);
			DocumentField xx;
			for (int i=0; i<fields_.size(); ++i) {
				xx = fields_.get(i);
				xx.packData(pdata_);
			}
		}
		if(flag_==5){
			return;
		}
		pdata_.packByte((byte)2);
		pdata_.packInt(nextStepId_);
	}

	/**
	 * At least the first four fields are required. A list is only replaced when its count is
	 * positive, so a zero count leaves the field as it was, which is null on a new object.
	 */
	public void unpackData(PackData pdata_) throws PackException {
		byte number = pdata_.unpackByte();
		if (number < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createUid_ = pdata_.unpackString();
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createName_ = pdata_.unpackString();
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		flowId_ = pdata_.unpackLong();
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int len_ = pdata_.unpackInt();
		if (len_ > 10485760 || len_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (len_ > 0)
			nextUsers_ = new ArrayList<DocumentUser>(len_);
		for (int i = 0; i < len_; i++) {
			DocumentUser x_ = new DocumentUser();
			x_.unpackData(pdata_);
			nextUsers_.add(x_);
		}
		// i counts the fields consumed so far; each optional field is read only while i is below
		// the sender's count.
		int i=4;
		if(i>=number){
			return ;
		}
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		len_ = pdata_.unpackInt();
		if (len_ > 10485760 || len_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (len_ > 0)
			fields_ = new ArrayList<DocumentField>(len_);
		for (int j = 0; j < len_; j++) {
			DocumentField x_ = new DocumentField();
			x_.unpackData(pdata_);
			fields_.add(x_);
		}
		i++;
		if(i>=number){
			return ;
		}
		if (!PackData.matchType(pdata_.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		nextStepId_ = pdata_.unpackInt();
		i++;
		// Fields past the sixth are skipped with peekField, so a sender that writes more fields
		// still decodes.
		while (i++ < number)
			pdata_.peekField();
	}
}
