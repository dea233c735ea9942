/*
 * Describes one operation on a topic application, made of an operation type, a comment and the ids
 * of topics chosen to pass, and packs it in the PackData format. operType_ and comment_ are always
 * written, so the header byte is 2 or 3. The id list is left off when null, and unpackData demands
 * at least the two leading fields.
 */
package com.belrebex.protocol.meetingtopicstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TopicApplyOperInfo implements PackStruct {
	protected int operType_;
	protected String comment_;
	/**
	 * 选择通过的议题ids
	 */
	protected ArrayList<Long> passTopicIds_;

	public TopicApplyOperInfo () {
		operType_ = 0;
	}

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(3);
		ret.add("operType");
		ret.add("comment");
		ret.add("passTopicIds");
		return ret;
	}

	public int getOperType() {
		return operType_;
	}

	public void setOperType(int _operType_) {
		operType_ = _operType_;
	}

	public String getComment() {
		return comment_;
	}

	public void setComment(String _comment_) {
		comment_ = _comment_;
	}

	public ArrayList<Long> getPassTopicIds() {
		return passTopicIds_;
	}

	public void setPassTopicIds(ArrayList<Long> _passTopicIds_) {
		passTopicIds_ = _passTopicIds_;
	}

	/**
	 * Header byte plus one type byte and value for each of the two fixed fields; a non-null list
	 * adds two type bytes (4 and element code 2), its count and each id.
	 */
	public int size() {
		byte __var_count_ = 3;
		if (null == passTopicIds_) {
			__var_count_ = 2;
			
		}
		int __len = 1;
		__len += 1;
		__len += PackData.getSize(operType_);
		__len += 1;
		__len += PackData.getSize(comment_);
		if (__var_count_ == 2) return __len;
		__len += 2;
		if (null == passTopicIds_) {
			__len += 1;
		} else {
			__len += PackData.getSize(passTopicIds_.size());
 			for (int __i=0; __i<passTopicIds_.size(); ++__i) {
				__len += PackData.getSize(passTopicIds_.get(__i));
			}
		}
		return __len;
	}

	public void packData(PackData __vo_packdata_) {
		byte __var_count_ = 3;
		if (null == passTopicIds_) {
			__var_count_ = 2;
			
		}
		// A header of 2 tells the reader to stop after comment_; 3 means the id list follows.
		__vo_packdata_.packByte(__var_count_);
		__vo_packdata_.packByte((byte)2);
		__vo_packdata_.packInt(operType_);
		__vo_packdata_.packByte((byte)3);
		__vo_packdata_.packString(comment_);
		if (__var_count_ == 2) return;
		__vo_packdata_.packByte((byte)4);

		__vo_packdata_.packByte((byte)2);
		if (null == passTopicIds_) {
			__vo_packdata_.packByte((byte)0);
		} else {
			__vo_packdata_.packInt(passTopicIds_.size());
			for (int __index=0; __index<passTopicIds_.size(); ++__index) {
				__vo_packdata_.packLong(passTopicIds_.get(__index));
			}
		}

	}

	public void unpackData(PackData __vo_unpackdata_) throws PackException {
		byte __version = __vo_unpackdata_.unpackByte();
		// A header below 2 lacks the fixed fields and is rejected as a length error.
		if (__version < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");		
		}

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		operType_= __vo_unpackdata_.unpackInt();

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		comment_= __vo_unpackdata_.unpackString();

		if (__version >= 3) {

		if (!PackData.matchType(__vo_unpackdata_.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");		
		}
		int __siz0 = __vo_unpackdata_.unpackInt();
        if (__siz0 > 10485760 || __siz0 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
        // Zero ids leave passTopicIds_ as it was, which is null on a new object.
        if (__siz0 > 0) {
		    passTopicIds_ = new ArrayList<Long>(__siz0);
        }
		for (int __i0=0; __i0<__siz0; ++__i0) {
			Long __elem0 = new Long(__vo_unpackdata_.unpackLong());
			passTopicIds_.add(__elem0);
		}
		}

		// Fields announced past the third get one peekField call each.
		for (int __i=3; __i<__version; ++__i) {
			__vo_unpackdata_.peekField();
		}

	}
}
