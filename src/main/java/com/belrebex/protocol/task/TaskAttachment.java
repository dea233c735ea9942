/*
 * Holds one attachment record and converts it to and from the PackData wire form. packData writes
 * a field count of 6 and then each field in a fixed order, as a one-byte tag followed by its
 * value; unpackData reads them back in that same order and checks every tag with
 * PackData.matchType. size totals the bytes packData writes, so size, packData, unpackData and
 * names must change together when a field is added or reordered.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TaskAttachment implements PackStruct
{
	/**
	 * Wire field names, in the order packData writes them and unpackData reads them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(6);
		list.add("source");
		list.add("filesize");
		list.add("name");
		list.add("filetype");
		list.add("smallUrl");
		list.add("originalUrl");
		return list;
	}

	public int getSource() {
		return source_;
	}

	public void setSource(int source) {
		this.source_ = source;
	}

	public long getFilesize() {
		return filesize_;
	}

	public void setFilesize(long filesize) {
		this.filesize_ = filesize;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public String getFiletype() {
		return filetype_;
	}

	public void setFiletype(String filetype) {
		this.filetype_ = filetype;
	}

	public String getSmallUrl() {
		return smallUrl_;
	}

	public void setSmallUrl(String smallUrl) {
		this.smallUrl_ = smallUrl;
	}

	public String getOriginalUrl() {
		return originalUrl_;
	}

	public void setOriginalUrl(String originalUrl) {
		this.originalUrl_ = originalUrl;
	}

	public int size() {
		// 7 is the count byte plus one tag byte for each of the six fields, matching the seven
		// packByte calls in packData; getSize adds each value's own length.
		return 7 +

				com.belrebex.base.component.aace.packer.PackData.getSize(source_)

				+ com.belrebex.base.component.aace.packer.PackData.getSize(
						filesize_)

				+ com.belrebex.base.component.aace.packer.PackData.getSize(name_)

				+ com.belrebex.base.component.aace.packer.PackData
						.getSize(filetype_)

				+ com.belrebex.base.component.aace.packer.PackData
						.getSize(smallUrl_)

				+ com.belrebex.base.component.aace.packer.PackData
						.getSize(originalUrl_);
	}

	public void packData(PackData packdata) {
		packdata.packByte((byte) 6);

		// Tag 2 precedes both the int source_ and the long filesize_, and unpackData expects that
		// same tag for both.
		packdata.packByte((byte)2);
		packdata.packInt(source_);

		packdata.packByte((byte)2);
		packdata.packLong(filesize_);

		packdata.packByte((byte)3);
		packdata.packString(name_);

		packdata.packByte((byte)3);
		packdata.packString(filetype_);

		packdata.packByte((byte)3);
		packdata.packString(smallUrl_);

		packdata.packByte((byte)3);
		packdata.packString(originalUrl_);
	}

	public void unpackData(PackData packdata) throws PackException {
		final byte mandatoryCount = 6;

		// A count below 6 fails with code 3 before any field is read; because the count is a
		// signed byte, a wire value above 127 also reads as negative and fails here.
		byte strutLength = packdata.unpackByte();
		if (strutLength < mandatoryCount)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// On a tag mismatch code 5 is thrown, and any fields read before it stay assigned on this
		// object.
		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte) 2)) {
			source_ = packdata.unpackInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte) 2)) {
			filesize_ = packdata.unpackLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)3)) {
			name_ = packdata.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)3)) {
			filetype_ = packdata.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)3)) {
			smallUrl_ = packdata.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		if (PackData.matchType(packdata.unpackFieldType().baseType_, (byte)3)) {
			originalUrl_ = packdata.unpackString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// Fields past the six known ones are handed to peekField one at a time instead of failing
		// the read.
		for (int i = mandatoryCount; i < strutLength; ++i) {
			packdata.peekField();
		}
	}

	protected int source_;
	protected long filesize_;
	protected String name_;
	protected String filetype_;
	protected String smallUrl_;
	protected String originalUrl_;
}
