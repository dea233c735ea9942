/*
 * Holds one comment with its author, status, attachments, replies and target user, and converts it
 * to and from the packed format. The first five fields are always written. files_, subComments_
 * and toUser_ are trailing optional fields, and the leading count byte drops only null fields at
 * the end of that order. size() and packData compute the same count n and must stay in step.
 * unpackData accepts five to eight fields and skips any beyond the eighth.
 */
package com.belrebex.protocol.commentstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CommentInfo implements PackStruct {
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(8);
		names.add("commentId");
		names.add("commentTime");
		names.add("content");
		names.add("fromUser");
		names.add("status");
		names.add("files");
		names.add("subComments");
		names.add("toUser");
		return names;
	}

	protected long commentId_;
	protected long commentTime_;
	protected String content_;
	/**
	 * Created up front because size() and packData call into it with no null check; it must not be
	 * null when packing.
	 */
	protected CommentUser fromUser_ = new CommentUser();
	protected int status_;
	/**
	 * Null means absent, but a null list is still written as an empty count whenever a later
	 * optional field is present.
	 */
	protected ArrayList<AttachmentInfo> files_;
	protected ArrayList<SubCommentInfo> subComments_;
	/**
	 * Non-null by default, so a fresh CommentInfo packs all eight fields.
	 */
	protected CommentToUser toUser_ = new CommentToUser();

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

	public String getContent() {
		return content_;
	}

	public void setContent(String content) {
		content_ = content;
	}

	public CommentUser getFromUser() {
		return fromUser_;
	}

	public void setFromUser(CommentUser fromUser) {
		fromUser_ = fromUser;
	}

	public int getStatus() {
		return status_;
	}

	public void setStatus(int status) {
		status_ = status;
	}

	public ArrayList<AttachmentInfo> getFiles() {
		return files_;
	}

	public void setFiles(ArrayList<AttachmentInfo> files) {
		files_ = files;
	}

	public ArrayList<SubCommentInfo> getSubComments() {
		return subComments_;
	}

	public void setSubComments(ArrayList<SubCommentInfo> subComments) {
		subComments_ = subComments;
	}

	public CommentToUser getToUser() {
		return toUser_;
	}

	public void setToUser(CommentToUser toUser) {
		toUser_ = toUser;
	}

	/**
	 * Mirrors packData byte for byte. 6 covers the count byte and five tags. Each list written
	 * adds 2 for its list and element tags, plus its count, or a single 0 byte when null. toUser_
	 * adds 1 tag byte.
	 */
	@Override
	public int size() {
		int size = 0;
		// Example: with toUser_ null, subComments_ null and two entries in files_, n is 6, so the
		// replies and target user are left out.
		byte n = 8;
		if (toUser_ == null) {
			n = 7;
			if (subComments_ == null) {
				n = 6;
				if (files_ == null) {
					n = 5;
				}
			}
		}
		size += 6;
		size += PackData.getSize(commentId_);
		size += PackData.getSize(commentTime_);
		size += PackData.getSize(content_);
		size += fromUser_.size();
		size += PackData.getSize(status_);
		if (n == 5) {
			return size;
		}
		size += 2;
		if (files_ == null) {
			size += 1;
		} else {
			size += PackData.getSize(files_.size());
			for (int i = 0; i < files_.size(); i++) {
				size += files_.get(i).size();
			}
		}
		if (n == 6) {
			return size;
		}
		size += 2;
		if (subComments_ == null) {
			size += 1;
		} else {
			size += PackData.getSize(subComments_.size());
			for (int i = 0; i < subComments_.size(); i++) {
				size += subComments_.get(i).size();
			}
		}
		if (n == 7) {
			return size;
		}
		size += 1;
		size += toUser_.size();
		return size;
	}

	@Override
	public void packData(PackData pack) {
		// Same rule as size(): a field is dropped only when every field after it is also null.
		// With toUser_ set and files_ null, n stays 8 and files_ is written as an empty list.
		byte n = 8;
		if (toUser_ == null) {
			n = 7;
			if (subComments_ == null) {
				n = 6;
				if (files_ == null) {
					n = 5;
				}
			}
		}
		pack.packByte(n);

		pack.packByte((byte) 2);
		pack.packLong(commentId_);
		pack.packByte((byte) 2);
		pack.packLong(commentTime_);
		pack.packByte((byte) 3);
		pack.packString(content_);
		pack.packByte((byte) 6);
		fromUser_.packData(pack);
		pack.packByte((byte) 2);
		pack.packInt(status_);
		if (n == 5) {
			return;
		}
		// Tag 4 marks a list and the following 6 marks its struct elements; a null list writes a
		// single 0 byte in place of the element count.
		pack.packByte((byte) 4);
		pack.packByte((byte) 6);
		if (files_ == null) {
			pack.packByte((byte) 0);
		} else {
			pack.packInt(files_.size());
			for (int i = 0; i < files_.size(); i++) {
				files_.get(i).packData(pack);
			}
		}
		if (n == 6) {
			return;
		}
		pack.packByte((byte) 4);
		pack.packByte((byte) 6);
		if (subComments_ == null) {
			pack.packByte((byte) 0);
		} else {
			pack.packInt(subComments_.size());
			for (int i = 0; i < subComments_.size(); i++) {
				subComments_.get(i).packData(pack);
			}
		}
		if (n == 7) {
			return;
		}
		pack.packByte((byte) 6);
		toUser_.packData(pack);
	}

	/**
	 * Throws PackException code 3 below five fields or for a list count outside 0 to 10485760, and
	 * code 5 on a tag mismatch. A message of five to seven fields leaves the later fields as they
	 * were.
	 */
	@Override
	public void unpackData(PackData pack) throws PackException {
		int len = 0;

		len = pack.unpackByte();
		if (len < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
			commentId_ = pack.unpackLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
			commentTime_ = pack.unpackLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
			content_ = pack.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 6)) {
			// Reuses an existing author object or creates one, so decoding into a reused
			// CommentInfo overwrites the author in place.
			if (fromUser_ == null) {
				fromUser_ = new CommentUser();
			}
			fromUser_.unpackData(pack);
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
			status_ = pack.unpackInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (len < 6) {
			for (int i = 5; i < len; i++) {
				pack.peekField();
			}
			return;
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4)) {
			int n = pack.unpackInt();
			if (n > 10485760 || n < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// A count of zero allocates nothing, so files_ keeps its previous value, which is null
			// on a fresh object.
			if (n > 0) {
				files_ = new ArrayList<AttachmentInfo>(n);
			}
			for (int i = 0; i < n; i++) {
				AttachmentInfo o = new AttachmentInfo();
				o.unpackData(pack);
				files_.add(o);
			}
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (len < 7) {
			for (int i = 6; i < len; i++) {
				pack.peekField();
			}
			return;
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 4)) {
			int n = pack.unpackInt();
			if (n > 10485760 || n < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (n > 0) {
				subComments_ = new ArrayList<SubCommentInfo>(n);
			}
			for (int i = 0; i < n; i++) {
				SubCommentInfo o = new SubCommentInfo();
				o.unpackData(pack);
				subComments_.add(o);
			}
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (len < 8) {
			for (int i = 7; i < len; i++) {
				pack.peekField();
			}
			return;
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 6)) {
			if (toUser_ == null) {
				toUser_ = new CommentToUser();
			}
			toUser_.unpackData(pack);
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// Skips every field beyond the eighth.
		for (int i = 8; i < len; i++) {
			pack.peekField();
		}
	}
}
