/*
 * Represents one comment with its author and text plus a list of ActivityAttachment, and converts
 * it to and from the PackData wire format. Scalar fields follow the usual tag-then-value layout.
 * The attachment list is written as tag 4, element tag 6, a count, then each attachment packing
 * itself. size() tracks the same layout, including the null-list case, and unpackData reads it
 * back, bounding the count before allocating.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ActivityComment implements PackStruct {
	protected long commentId_;
	protected long commentTime_;
	protected String uid_;
	protected String name_;
	protected String content_;
	/**
	 * Null until it is set or until unpackData reads a nonzero count; size() and packData both
	 * handle null explicitly.
	 */
	protected ArrayList<ActivityAttachment> attachments_;

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(6);
		fields.add("commentId");
		fields.add("commentTime");
		fields.add("uid");
		fields.add("name");
		fields.add("content");
		fields.add("attachments");
		return fields;
	}

	public long getCommentId() {
		return commentId_;
	}

	public void setCommentId(long commentId) {
		commentId_ = commentId;
	}

	public long getCommentTime() {
		return commentTime_;
	}

	public void setCommentTime(long commentTime) {
		commentTime_ = commentTime;
	}

	public String getUid() {
		return uid_;
	}

	public void setUid(String uid) {
		uid_ = uid;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public String getContent() {
		return content_;
	}

	public void setContent(String content) {
		content_ = content;
	}

	public ArrayList<ActivityAttachment> getAttachments() {
		return attachments_;
	}

	public void setAttachments(ArrayList<ActivityAttachment> attachments) {
		attachments_ = attachments;
	}

	public int size() {
		int _sz_ = 0;
		_sz_ += 1;
		_sz_ += PackData.getSize(commentId_);
		_sz_ += 1;
		_sz_ += PackData.getSize(commentTime_);
		_sz_ += 1;
		_sz_ += PackData.getSize(uid_);
		_sz_ += 1;
		_sz_ += PackData.getSize(name_);
		_sz_ += 1;
		_sz_ += PackData.getSize(content_);
		// array type byte plus element type byte
		_sz_ += 2;
		// A null list is written as a single zero byte, so one byte is counted; an empty list goes
		// through the other branch and counts getSize(0) instead.
		if (attachments_ == null) {
			_sz_ += 1;
		} else {
			_sz_ += PackData.getSize(attachments_.size());
			for (int _i_ = 0; _i_ < attachments_.size(); ++_i_) {
				_sz_ += attachments_.get(_i_).size();
			}
		}
		return _sz_ + 1;
	}

	public void packData(PackData _os_) {
		_os_.packByte((byte) 6);
		_os_.packByte((byte) 2);
		_os_.packLong(commentId_);
		_os_.packByte((byte) 2);
		_os_.packLong(commentTime_);
		_os_.packByte((byte) 3);
		_os_.packString(uid_);
		_os_.packByte((byte) 3);
		_os_.packString(name_);
		_os_.packByte((byte) 3);
		_os_.packString(content_);
		_os_.packByte((byte) 4);
		_os_.packByte((byte) 6);
		// Null and empty lists both reach the reader as a count of zero; null is sent as one raw
		// byte rather than through packInt.
		if (attachments_ == null) {
			_os_.packByte((byte) 0);
		} else {
			_os_.packInt(attachments_.size());
			// Each element packs itself with its own count byte and tags; a null element makes
			// this throw NullPointerException.
			for (int _i_ = 0; _i_ < attachments_.size(); ++_i_) {
				attachments_.get(_i_).packData(_os_);
			}
		}
	}

	public void unpackData(PackData _os_) throws PackException {
		int _n_ = (int) _os_.unpackByte();
		if (_n_ < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		commentId_ = _os_.unpackLong();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		commentTime_ = _os_.unpackLong();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		content_ = _os_.unpackString();
		if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _szOfattachments_ = _os_.unpackInt();
		// Counts above 10 << 20 (10,485,760) or below zero throw error 3 before the ArrayList
		// capacity is taken from the count, so a corrupt length cannot request a huge allocation.
		if (_szOfattachments_ > (10 << 20) || _szOfattachments_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// No list is built for a count of zero, so a fresh object's attachments stay null rather
		// than empty.
		if (_szOfattachments_ > 0) {
			attachments_ = new ArrayList<ActivityAttachment>(_szOfattachments_);
		}
		for (int _i_ = 0; _i_ < _szOfattachments_; ++_i_) {
			// Every element is a new ActivityAttachment; a PackException from any element aborts
			// the read with the list partly filled.
			ActivityAttachment _os__attachments_ = new ActivityAttachment();
			_os__attachments_.unpackData(_os_);
			attachments_.add(_os__attachments_);
		}
		for (int _i_ = 6; _i_ < _n_; ++_i_)
			_os_.peekField();
	}
}
