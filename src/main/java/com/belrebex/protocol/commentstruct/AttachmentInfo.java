/*
 * Holds one attachment's metadata and converts it to and from the packed format through PackData.
 * The encoding is a count byte of 9, then a type tag byte and a value for each field, in the order
 * names() lists. size() predicts the byte length of exactly that output. unpackData requires at
 * least nine fields in that order and checks each tag before reading. It skips any extra trailing
 * fields, so longer messages still decode.
 */
package com.belrebex.protocol.commentstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AttachmentInfo implements PackStruct {
	/**
	 * Returns a new list of the field names, in the same order that packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(9);
		names.add("source");
		names.add("filesize");
		names.add("name");
		names.add("filetype");
		names.add("smallUrl");
		names.add("originalUrl");
		names.add("fileId");
		names.add("orgId");
		names.add("userId");
		return names;
	}

	protected int source_;
	protected long filesize_;
	protected String name_;
	protected String filetype_;
	protected String smallUrl_;
	protected String originalUrl_;
	protected long fileId_;
	protected long orgId_;
	protected String userId_;

	public int getSource() {
		return source_;
	}

	public void setSource(int source) {
		source_ = source;
	}

	public long getFilesize() {
		return filesize_;
	}

	public void setFilesize(long filesize) {
		filesize_ = filesize;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public String getFiletype() {
		return filetype_;
	}

	public void setFiletype(String filetype) {
		filetype_ = filetype;
	}

	public String getSmallUrl() {
		return smallUrl_;
	}

	public void setSmallUrl(String smallUrl) {
		smallUrl_ = smallUrl;
	}

	public String getOriginalUrl() {
		return originalUrl_;
	}

	public void setOriginalUrl(String originalUrl) {
		originalUrl_ = originalUrl;
	}

	public long getFileId() {
		return fileId_;
	}

	public void setFileId(long fileId) {
		fileId_ = fileId;
	}

	public long getOrgId() {
		return orgId_;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public String getUserId() {
		return userId_;
	}

	public void setUserId(String userId) {
		userId_ = userId;
	}

	/**
	 * Counts 10 fixed bytes, the count byte plus one tag byte per field, then adds each value's
	 * encoded size from PackData; it must stay in step with packData or the predicted length is
	 * wrong.
	 */
	@Override
	public int size() {
		int size = 0;

		size += 10;
		size += PackData.getSize(source_);
		size += PackData.getSize(filesize_);
		size += PackData.getSize(name_);
		size += PackData.getSize(filetype_);
		size += PackData.getSize(smallUrl_);
		size += PackData.getSize(originalUrl_);
		size += PackData.getSize(fileId_);
		size += PackData.getSize(orgId_);
		size += PackData.getSize(userId_);
		return size;
	}

	@Override
	public void packData(PackData pack) {
		// Field count; unpackData rejects anything below 9.
		pack.packByte((byte) 9);

		// Tag 2 precedes every int and long field and tag 3 every string field, matching the type
		// checks in unpackData.
		pack.packByte((byte) 2);
		pack.packInt(source_);
		pack.packByte((byte) 2);
		pack.packLong(filesize_);
		pack.packByte((byte) 3);
		pack.packString(name_);
		pack.packByte((byte) 3);
		pack.packString(filetype_);
		pack.packByte((byte) 3);
		pack.packString(smallUrl_);
		pack.packByte((byte) 3);
		pack.packString(originalUrl_);
		pack.packByte((byte) 2);
		pack.packLong(fileId_);
		pack.packByte((byte) 2);
		pack.packLong(orgId_);
		pack.packByte((byte) 3);
		pack.packString(userId_);
	}

	/**
	 * Reads the fields in fixed order. It throws PackException code 3 when fewer than nine fields
	 * are announced, or code 5 when a tag does not match the expected type. Fields read before a
	 * failure stay assigned on this object.
	 */
	@Override
	public void unpackData(PackData pack) throws PackException {
		int len = 0;

		len = pack.unpackByte();
		if (len < 9) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
			source_ = pack.unpackInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
			filesize_ = pack.unpackLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
			name_ = pack.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
			filetype_ = pack.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
			smallUrl_ = pack.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
			originalUrl_ = pack.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
			fileId_ = pack.unpackLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2)) {
			orgId_ = pack.unpackLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3)) {
			userId_ = pack.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// Skips every field past the ninth; a count of 11, for example, calls peekField twice, so
		// messages with extra trailing fields stay readable.
		for (int i = 9; i < len; i++) {
			pack.peekField();
		}
	}
}
