/*
 * Holds an email-share request of five strings and an optional list of FileInfo images, and
 * converts it to and from the PackData wire format. size() predicts the byte count that packData()
 * writes, so the two must change together. unpackData() reads the same layout back in the same
 * field order. The leading byte is a field count: the writer sends 6, and the reader rejects
 * fewer, reads its six fields and passes over any extra trailing fields, so a sender with more
 * fields can still be read.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EmailShareReq implements PackStruct {
	// @[key:=emailKey] 邮件Id
	protected String emailKey_;

	public String getEmailKey()
	{
		return emailKey_;
	}

	public void setEmailKey(String emailKey)
	{
		emailKey_ = emailKey;
	}

	// @[key:=subject] 主题
	protected String subject_;

	public String getSubject()
	{
		return subject_;
	}

	public void setSubject(String subject)
	{
		subject_ = subject;
	}

	// @[key:=fromName] 发件人姓名
	protected String fromName_;

	public String getFromName()
	{
		return fromName_;
	}

	public void setFromName(String fromName)
	{
		fromName_ = fromName;
	}

	// @[key:=fromAddress] 发件人地址
	protected String fromAddress_;

	public String getFromAddress()
	{
		return fromAddress_;
	}

	public void setFromAddress(String fromAddress)
	{
		fromAddress_ = fromAddress;
	}

	// @[key:=body] 邮件文本
	protected String body_;

	public String getBody()
	{
		return body_;
	}

	public void setBody(String body)
	{
		body_ = body;
	}

	// @[key:=images] 图片
	protected java.util.ArrayList<FileInfo> images_;

	public java.util.ArrayList<FileInfo> getImages()
	{
		return images_;
	}

	public void setImages(java.util.ArrayList<FileInfo> images)
	{
		images_ = images;
	}

	/**
	 * Returns the wire key of each field in pack order, building a new list on every call.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(6);
		fieldNames.add("emailKey");
		fieldNames.add("subject");
		fieldNames.add("fromName");
		fieldNames.add("fromAddress");
		fieldNames.add("body");
		fieldNames.add("images");
		return fieldNames;
	}

	@Override
	public int size()
	{
		// The fixed bytes are 1 field-count byte, 5 string tag bytes and the 2 list tag bytes (4,
		// then 6), giving 8; the variable parts are added below.
		int size = 8;
		size += PackData.getSize(emailKey_);
		size += PackData.getSize(subject_);
		size += PackData.getSize(fromName_);
		size += PackData.getSize(fromAddress_);
		size += PackData.getSize(body_);
		// A null list is packed as the single byte 0, so it costs one byte; otherwise the packed
		// count plus each FileInfo's own size() is added.
		if (null == images_)
			++size;
		else
		{
			size += PackData.getSize(images_.size());
			for (int i = 0; i < images_.size(); ++i)
				size += images_.get(i).size();
		}
		return size;
	}

	@Override
	public void packData(PackData pkgData)
	{
		// This field count must match the number of fields packed below and the fixed bytes
		// counted in size().
		pkgData.packByte((byte)6);
		// PACK emailKey
		pkgData.packByte((byte)3);
		pkgData.packString(emailKey_);
		// PACK subject
		pkgData.packByte((byte)3);
		pkgData.packString(subject_);
		// PACK fromName
		pkgData.packByte((byte)3);
		pkgData.packString(fromName_);
		// PACK fromAddress
		pkgData.packByte((byte)3);
		pkgData.packString(fromAddress_);
		// PACK body
		pkgData.packByte((byte)3);
		pkgData.packString(body_);
		// PACK images
		pkgData.packByte((byte)4);
		pkgData.packByte((byte)6);
		// A null list is written as the byte 0 in place of a packInt count, matching the extra
		// byte that size() adds.
		if (null == images_)
			pkgData.packByte((byte)0);
		else
		{
			pkgData.packInt(images_.size());
			for (int i = 0; i < images_.size(); ++i)
				images_.get(i).packData(pkgData);
		}
	}

	@Override
	public void unpackData(PackData pkgData) throws PackException
	{
		int version = pkgData.unpackByte();
		// Fewer than six fields cannot hold every field this struct reads.
		if (version < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		int unpackedFields = 0;
		// UNPACK emailKey
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// unpackFieldType reads the field's type tag; only its base type is compared with the tag
		// 3 that packData writes before each string.
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		emailKey_ = pkgData.unpackString();
		// UNPACK subject
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		subject_ = pkgData.unpackString();
		// UNPACK fromName
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fromName_ = pkgData.unpackString();
		// UNPACK fromAddress
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fromAddress_ = pkgData.unpackString();
		// UNPACK body
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		body_ = pkgData.unpackString();
		// UNPACK images
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The count is checked before it sizes the ArrayList, so a negative or over-limit value
		// fails with PACK_LENGTH_ERROR instead of allocating.
		int count = pkgData.unpackInt();
		if (count > 10485760 || count < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// With a zero count no list is created, and images_ keeps whatever value it had before
		// this call.
		if (count > 0)
			images_ = new ArrayList<FileInfo>(count);
		for (int i = 0; i < count; ++i)
		{
			FileInfo info = new FileInfo();
			info.unpackData(pkgData);
			images_.add(info);
		}
		// Calls peekField once for each field beyond the six known ones. For a field count of 8,
		// unpackedFields is 6, so the loop runs for 6<8 and 7<8 and stops at 8, which is two
		// calls.
		while(unpackedFields ++ < version)
			pkgData.peekField();
	}
}
