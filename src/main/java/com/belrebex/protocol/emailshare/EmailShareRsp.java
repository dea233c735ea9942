/*
 * Holds an email-share response (key, link string and an optional FileInfo image list) and
 * converts it to and from PackData using the same scheme as the request. That scheme is a leading
 * field count of 3, a tag before each field, and a size() that matches packData() byte for byte.
 * unpackData() requires at least three fields and passes over any extra ones.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EmailShareRsp implements PackStruct {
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

	// @[key:=url] 分享的链接
	protected String url_;

	public String getUrl()
	{
		return url_;
	}

	public void setUrl(String url)
	{
		url_ = url;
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

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(3);
		fieldNames.add("emailKey");
		fieldNames.add("url");
		fieldNames.add("images");
		return fieldNames;
	}

	@Override
	public int size()
	{
		// The fixed bytes are 1 field-count byte, 2 string tag bytes and the 4 and 6 list tags,
		// giving 5.
		int size = 5;
		size += PackData.getSize(emailKey_);
		size += PackData.getSize(url_);
		// A null list costs the single 0 byte that packData writes in place of a count.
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
		pkgData.packByte((byte)3);
		// PACK emailKey
		pkgData.packByte((byte)3);
		pkgData.packString(emailKey_);
		// PACK url
		pkgData.packByte((byte)3);
		pkgData.packString(url_);
		// PACK images
		pkgData.packByte((byte)4);
		pkgData.packByte((byte)6);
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
		// A count below 3 cannot hold emailKey, url and images.
		if (version < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		int unpackedFields = 0;
		// UNPACK emailKey
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		emailKey_ = pkgData.unpackString();
		// UNPACK url
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		url_ = pkgData.unpackString();
		// UNPACK images
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Negative or over-limit counts are rejected before allocation; a count of 0 leaves
		// images_ as it was.
		int count = pkgData.unpackInt();
		if (count > 10485760 || count < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (count > 0)
			images_ = new ArrayList<FileInfo>(count);
		for (int i = 0; i < count; ++i)
		{
			FileInfo info = new FileInfo();
			info.unpackData(pkgData);
			images_.add(info);
		}
		// Calls peekField for each field beyond the three read, for example twice when the count
		// byte is 5.
		while(unpackedFields ++ < version)
			pkgData.peekField();
	}
}
