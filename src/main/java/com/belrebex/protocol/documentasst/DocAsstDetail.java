/*
 * Carries a document record of fifteen fields (ids, times, type, status, several strings and a
 * list of DocAsstAttach) and packs it to or from PackData. Unlike DocAsstAttach, every field is
 * always written, behind a count byte of 15. The list goes out as tag 4, the byte 6, then an
 * element count, with each element packing itself. size() mirrors packData() byte for byte.
 * unpackData() reads in the same order and hands each element to DocAsstAttach.unpackData().
 */
package com.belrebex.protocol.documentasst;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocAsstDetail implements PackStruct {

	
	protected long id_;
	protected long version_;
	protected long orgId_;
	protected long createTime_;
	protected long modifyTime_;
	protected int type_;
	protected int status_;
	protected String name_;
	protected String authorUid_;
	protected String author_;
	protected String signerUid_;
	protected String signer_;
	protected String createAt_;
	protected String modifyAt_;
	/**
	 * Left null by the constructor. A null list packs as a single zero byte and reads back as no
	 * elements.
	 */
	protected ArrayList<DocAsstAttach> attach_;
	/**
	 * Wire order of the fields, matching the order used by packData() and unpackData().
	 */
	public static ArrayList<String> names() {
		ArrayList<String> __tmp = new ArrayList<String>(15);
		__tmp.add("id");
		__tmp.add("version");
		__tmp.add("orgId");
		__tmp.add("createTime");
		__tmp.add("modifyTime");
		__tmp.add("type");
		__tmp.add("status");
		__tmp.add("name");
		__tmp.add("authorUid");
		__tmp.add("author");
		__tmp.add("signerUid");
		__tmp.add("signer");
		__tmp.add("createAt");
		__tmp.add("modifyAt");
		__tmp.add("attach");
		return __tmp;
	}

	public DocAsstDetail() {
		id_ = 0L;
		version_ = 0L;
		orgId_ = 0L;
		createTime_ = 0L;
		modifyTime_ = 0L;
		type_ = 0;
		status_ = 0;
		name_ = "";
		authorUid_ = "";
		author_ = "";
		signerUid_ = "";
		signer_ = "";
		createAt_ = "";
		modifyAt_ = "";
	}

	public long getId() {
		return id_;
	}

	public void setId(long id) {
		id_ = id;
	}

	public long getVersion() {
		return version_;
	}

	public void setVersion(long version) {
		version_ = version;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(long createTime) {
		createTime_ = createTime;
	}

	public long getModifyTime() {
		return modifyTime_;
	}

	public void setModifyTime(long modifyTime) {
		modifyTime_ = modifyTime;
	}

	public int getType() {
		return type_;
	}

	public void setType(int type) {
		type_ = type;
	}

	public int getStatus() {
		return status_;
	}

	public void setStatus(int status) {
		status_ = status;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public String getAuthorUid() {
		return authorUid_;
	}

	public void setAuthorUid(String authorUid) {
		authorUid_ = authorUid;
	}

	public String getAuthor() {
		return author_;
	}

	public void setAuthor(String author) {
		author_ = author;
	}

	public String getSignerUid() {
		return signerUid_;
	}

	public void setSignerUid(String signerUid) {
		signerUid_ = signerUid;
	}

	public String getSigner() {
		return signer_;
	}

	public void setSigner(String signer) {
		signer_ = signer;
	}

	public String getCreateAt() {
		return createAt_;
	}

	public void setCreateAt(String createAt) {
		createAt_ = createAt;
	}

	public String getModifyAt() {
		return modifyAt_;
	}

	public void setModifyAt(String modifyAt) {
		modifyAt_ = modifyAt;
	}

	public ArrayList<DocAsstAttach> getAttach() {
		return attach_;
	}

	public void setAttach(ArrayList<DocAsstAttach> attach) {
		attach_ = attach;
	}

	/**
	 * Sums one count byte, then one tag byte plus PackData.getSize of the value for each scalar
	 * field. The list costs two bytes, plus either one byte when null or the encoded element count
	 * and each element's own size().
	 */
	public int size() {
		int __size = 1;
		__size += 1;
		__size += PackData.getSize(id_);
		__size += 1;
		__size += PackData.getSize(version_);
		__size += 1;
		__size += PackData.getSize(orgId_);
		__size += 1;
		__size += PackData.getSize(createTime_);
		__size += 1;
		__size += PackData.getSize(modifyTime_);
		__size += 1;
		__size += PackData.getSize(type_);
		__size += 1;
		__size += PackData.getSize(status_);
		__size += 1;
		__size += PackData.getSize(name_);
		__size += 1;
		__size += PackData.getSize(authorUid_);
		__size += 1;
		__size += PackData.getSize(author_);
		__size += 1;
		__size += PackData.getSize(signerUid_);
		__size += 1;
		__size += PackData.getSize(signer_);
		__size += 1;
		__size += PackData.getSize(createAt_);
		__size += 1;
		__size += PackData.getSize(modifyAt_);
		// These two bytes are the 4 and 6 written before the list in packData().
		__size += 2;
		// Matches the single zero byte packed for a null list.
		if (attach_ == null) {
			__size++;
		} else {
			// For a list of two attachments with every field at default, this adds getSize(2) plus
			// 1 per element, since DocAsstAttach.size() returns 1 when nothing is set.
			__size += PackData.getSize(attach_.size());
			for (int i = 0; i < attach_.size(); i++)
				__size += attach_.get(i).size();
		}
		return __size;
	}

	public void packData(PackData __p) {
		// 15 is the field count. Readers skip any fields beyond those they know, and unpackData()
		// here rejects fewer than 15.
		__p.packByte((byte) 15);
		__p.packByte((byte) 2);
		__p.packLong(id_);
		__p.packByte((byte) 2);
		__p.packLong(version_);
		__p.packByte((byte) 2);
		__p.packLong(orgId_);
		__p.packByte((byte) 2);
		__p.packLong(createTime_);
		__p.packByte((byte) 2);
		__p.packLong(modifyTime_);
		__p.packByte((byte) 2);
		// type_ and status_ are ints but share tag 2 with the longs.
		__p.packInt(type_);
		__p.packByte((byte) 2);
		__p.packInt(status_);
		__p.packByte((byte) 3);
		__p.packString(name_);
		__p.packByte((byte) 3);
		__p.packString(authorUid_);
		__p.packByte((byte) 3);
		__p.packString(author_);
		__p.packByte((byte) 3);
		__p.packString(signerUid_);
		__p.packByte((byte) 3);
		__p.packString(signer_);
		__p.packByte((byte) 3);
		__p.packString(createAt_);
		__p.packByte((byte) 3);
		__p.packString(modifyAt_);
		// Tag 4 marks the list field and is followed by the byte 6 before the element count. An
		// empty non-null list writes packInt(0) rather than the single zero byte.
		__p.packByte((byte) 4);
		__p.packByte((byte) 6);
		if (attach_ == null) {
			__p.packByte((byte) 0);
		} else {
			__p.packInt(attach_.size());
			for (int i = 0; i < attach_.size(); i++)
				attach_.get(i).packData(__p);
		}
	}

	/**
	 * A stream with fewer than 15 fields throws PackException code 3, since every field here is
	 * required. Each field's tag must match or code 5 is thrown, and fields read before the
	 * failure stay assigned.
	 */
	public void unpackData(PackData __p) throws PackException {
		byte __bitsize = 15;
		byte raw = __p.unpackByte();
		if (raw < __bitsize)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_ = __p.unpackLong();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		version_ = __p.unpackLong();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = __p.unpackLong();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createTime_ = __p.unpackLong();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		modifyTime_ = __p.unpackLong();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = __p.unpackInt();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		status_ = __p.unpackInt();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		authorUid_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		author_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		signerUid_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		signer_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createAt_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		modifyAt_ = __p.unpackString();
		if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Counts outside 0..10485760 throw code 3, so a corrupt count is rejected before any list
		// is allocated.
		int realSize = __p.unpackInt();
		if (realSize > 10485760 || realSize < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// With a count of 0 the list is not replaced: a new object keeps attach_ null, and a
		// reused one keeps its old list.
		if (realSize > 0)
			attach_ = new ArrayList<DocAsstAttach>(realSize);
		for (int i = 0; i < realSize; i++) {
			DocAsstAttach r__ = new DocAsstAttach();
			// Each element reads its own count byte, so an element may carry fewer than three
			// fields and still parse.
			r__.unpackData(__p);
			attach_.add(r__);
		}
		// Skips fields beyond the 15 known ones so trailing data from a longer record does not
		// misalign the stream.
		for (__bitsize = 15; __bitsize < raw; __bitsize++)
			__p.peekField();
	}
}
