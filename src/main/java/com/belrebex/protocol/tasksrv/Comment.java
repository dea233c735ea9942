/*
 * Holds one comment record (status, time, id, two nested TaskUser structs, text, a member list and
 * an attachment list) and converts it to and from PackData. packData always writes all eight
 * fields in names() order, each preceded by a type tag, and size must add up exactly the same
 * bytes. unpackData requires at least eight fields, reads them in that order, bounds each list
 * length, and calls peekField for any extra trailing fields.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class Comment implements PackStruct {

	protected int status_;
	protected long commentTime_;
	protected long commentId_;
	protected TaskUser fromUser_;
	protected TaskUser toUser_;
	protected String content_;
	protected ArrayList<TaskUser> vomembers_;
	protected ArrayList<TaskAttachment> files_;
	
	/**
	 * Field names in the exact order packData writes them and unpackData reads them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(8);
		fields.add("status");
		fields.add("commentTime");
		fields.add("commentId");
		fields.add("fromUser");
		fields.add("toUser");
		fields.add("content");
		fields.add("vomembers");
		fields.add("files");
		return fields;
	}
	public int getStatus() {
		return status_;
	}
	public void setStatus(int status_) {
		this.status_ = status_;
	}
	
	public long getCommentTime() {
		return commentTime_;
	}
	public void setCommentTime(long commentTime_) {
		this.commentTime_ = commentTime_;
	}
	
	public long getCommentId() {
		return commentId_;
	}
	public void setCommentId(long commentId_) {
		this.commentId_ = commentId_;
	}
	
	public TaskUser getFromUser() {
		return fromUser_;
	}
	public void setFromUser(TaskUser fromUser_) {
		this.fromUser_ = fromUser_;
	}
	
	public TaskUser getToUser() {
		return toUser_;
	}
	public void setToUser(TaskUser toUser_) {
		this.toUser_ = toUser_;
	}
	
	public String getContent() {
		return content_;
	}
	public void setContent(String content_) {
		this.content_ = content_;
	}
	
	public ArrayList<TaskUser> getVomembers() {
		return vomembers_;
	}
	public void setVomembers(ArrayList<TaskUser> vomembers_) {
		this.vomembers_ = vomembers_;
	}
	
	public ArrayList<TaskAttachment> getFiles() {
		return files_;
	}
	public void setFiles(ArrayList<TaskAttachment> files_) {
		this.files_ = files_;
	}
	
	/**
	 * Both nested structs exist from construction, because size and packData call into them
	 * without a null check.
	 */
	public Comment() {
		fromUser_ = new TaskUser();
		toUser_ = new TaskUser();
	}
	
	public int size() {
		// 11 is one count byte, plus eight field tags, plus one element-tag byte for each of the
		// two lists.
		int len = 11;
		len += PackData.getSize(status_);
		len += PackData.getSize(commentTime_);
		len += PackData.getSize(commentId_);
		len += fromUser_.size();
		len += toUser_.size();
		len += PackData.getSize(content_);
		// A null list costs one byte, matching the single zero byte that packData writes in its
		// place. Otherwise the cost is the encoded count plus every element's size. For example,
		// with both lists null the lists add 2, giving 13 plus the scalar, string and nested
		// sizes.
		if (vomembers_ == null)
			len++;
		else {
			len += PackData.getSize(vomembers_.size());
			int i = 0;
			while (i < vomembers_.size()) {
				len += vomembers_.get(i).size();
				i++;
			}
		}
		if (files_ == null)
			len++;
		else {
			len += PackData.getSize(files_.size());
			int i = 0;
			while (i < files_.size()) {
				len += files_.get(i).size();
				i++;
			}
		}
		return len;
	}
	public void packData(PackData __binary) {
		byte __nfields = 8;
		__binary.packByte(__nfields); /* Comment */
		__binary.packByte((byte)2); /* status */
		__binary.packInt(status_);
		__binary.packByte((byte)2); /* commentTime */
		__binary.packLong(commentTime_);
		__binary.packByte((byte)2); /* commentId */
		__binary.packLong(commentId_);
		__binary.packByte((byte)6); /* fromUser */
		fromUser_.packData(__binary);
		__binary.packByte((byte)6); /* toUser */
		toUser_.packData(__binary);
		__binary.packByte((byte)3); /* content */
		__binary.packString(content_);
		__binary.packByte((byte)4); /* vomembers */
		__binary.packByte((byte)6);
		// Null is written as one raw zero byte instead of going through packInt, while an empty
		// non-null list goes through packInt(0).
		if (vomembers_ == null)
			__binary.packByte((byte)0);
		else {
			__binary.packInt(vomembers_.size());
			int i = 0;
			while (i < vomembers_.size()) {
				vomembers_.get(i).packData(__binary);
				i++;
			}
		}
		__binary.packByte((byte)4); /* files */
		__binary.packByte((byte)6);
		if (files_ == null)
			__binary.packByte((byte)0);
		else {
			__binary.packInt(files_.size());
			int i = 0;
			while (i < files_.size()) {
				files_.get(i).packData(__binary);
				i++;
			}
		}
	}
	public void unpackData(PackData __binary) throws PackException {
		byte __nfields;
		__nfields = __binary.unpackByte(); /* Comment */
		// All eight fields are mandatory, so a shorter record fails with a length error before any
		// field is read.
		if (__nfields < 8) // PACK_STRUCT_FIELD_COUNT
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// status, commentTime and commentId all carry tag 2, even though status is an int and the
		// other two are longs. Only their position tells them apart.
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = __binary.unpackInt();
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		commentTime_ = __binary.unpackLong();
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		commentId_ = __binary.unpackLong();
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A new nested struct is created only if a setter left it null; otherwise the data is
		// decoded into the existing instance in place.
		if (fromUser_ == null)
			fromUser_ = new TaskUser();
		fromUser_.unpackData(__binary);
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (toUser_ == null)
			toUser_ = new TaskUser();
		toUser_.unpackData(__binary);
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = __binary.unpackString();
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int vomembers_size = __binary.unpackInt();
		// Negative counts and any count above 10485760 are rejected before allocation, so a bad
		// count cannot request a huge list.
		if (vomembers_size > 10485760 || vomembers_size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A count of 0 leaves vomembers_ unassigned, so it keeps its prior value, which is null on
		// a fresh Comment. Only a positive count builds a new list, presized to that count.
		if (vomembers_size > 0)
			vomembers_ = new ArrayList<TaskUser>(vomembers_size);
		int i = 0;
		while (i < vomembers_size) {
			TaskUser item = new TaskUser();
			item.unpackData(__binary);
			vomembers_.add(item);
			i++;
		}
		if (!PackData.matchType(__binary.unpackFieldType().baseType_, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int files_size = __binary.unpackInt();
		if (files_size > 10485760 || files_size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// As with vomembers_, a zero count leaves files_ as it was.
		if (files_size > 0)
			files_ = new ArrayList<TaskAttachment>(files_size);
		i = 0;
		while (i < files_size) {
			TaskAttachment item = new TaskAttachment();
			item.unpackData(__binary);
			files_.add(item);
			i++;
		}
		// skip any remaining unknown fields
		i = 8;
		while (i < __nfields) {
			__binary.peekField();
			i++;
		}
	}
}
