/*
 * Describes one file (name, md5, path, url, bucket) as a PackData struct that sits inside the
 * request and response image lists. Its field count varies. packData() writes 4 and drops bucket
 * when bucket_ is an empty string; otherwise it writes 5, with bucket last. size() applies the
 * same test, so the byte count still matches. unpackData() treats a count of exactly 4 as the
 * short form and reads bucket only when the count is 5 or more.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FileInfo implements PackStruct {
	// @[key:=name] 文件名称
	protected String name_;

	public String getName()
	{
		return name_;
	}

	public void setName(String name)
	{
		name_ = name;
	}

	// @[key:=fileMd5] 文件md5
	protected String fileMd5_;

	public String getFileMd5()
	{
		return fileMd5_;
	}

	public void setFileMd5(String fileMd5)
	{
		fileMd5_ = fileMd5;
	}

	// @[key:=filePath] 文件路径
	protected String filePath_;

	public String getFilePath()
	{
		return filePath_;
	}

	public void setFilePath(String filePath)
	{
		filePath_ = filePath;
	}

	// @[key:=url] 文件url
	protected String url_;

	public String getUrl()
	{
		return url_;
	}

	public void setUrl(String url)
	{
		url_ = url;
	}

	// @[key:=bucket] bucket
	protected String bucket_ = "";

	public String getBucket()
	{
		return bucket_;
	}

	public void setBucket(String bucket)
	{
		bucket_ = bucket;
	}

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(5);
		fieldNames.add("name");
		fieldNames.add("fileMd5");
		fieldNames.add("filePath");
		fieldNames.add("url");
		fieldNames.add("bucket");
		return fieldNames;
	}

	@Override
	public int size()
	{
		// an empty bucket is left out, so the struct is sent with 4 fields
		boolean piggyback_ = false;
		// Only a non-null bucket equal to "" selects the short form; a null bucket is still packed
		// as the fifth field.
		if ((bucket_== null && "" == null) || (bucket_!= null && bucket_.equals("")))
			piggyback_ = true;
		// The fixed bytes are 1 field-count byte plus 4 string tag bytes; the bucket tag adds one
		// more when bucket is sent, giving 6 fixed bytes for a non-empty bucket.
		int size = 5;
		if(!piggyback_)
			++size;
		size += PackData.getSize(name_);
		size += PackData.getSize(fileMd5_);
		size += PackData.getSize(filePath_);
		size += PackData.getSize(url_);
		if(!piggyback_)
			size += PackData.getSize(bucket_);
		return size;
	}

	@Override
	public void packData(PackData pkgData)
	{
		boolean piggyback_ = false;
		if ((bucket_== null && "" == null) || (bucket_!= null && bucket_.equals("")))
			piggyback_ = true;
		// The count byte tells the reader whether bucket follows: 4 without it, 5 with it.
		pkgData.packByte((byte)( piggyback_ ? 4 : 5 ));
		// PACK name
		pkgData.packByte((byte)3);
		pkgData.packString(name_);
		// PACK fileMd5
		pkgData.packByte((byte)3);
		pkgData.packString(fileMd5_);
		// PACK filePath
		pkgData.packByte((byte)3);
		pkgData.packString(filePath_);
		// PACK url
		pkgData.packByte((byte)3);
		pkgData.packString(url_);
		if (!piggyback_)
		{
			// PACK bucket
			pkgData.packByte((byte)3);
			pkgData.packString(bucket_);
		}
	}

	@Override
	public void unpackData(PackData pkgData) throws PackException
	{
		boolean piggyback_;
		int version = pkgData.unpackByte();
		// A count of 4 marks the short form; any count above 4 carries bucket as the fifth field.
		piggyback_ = version == 4;
		if (version < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		int unpackedFields = 0;
		// UNPACK name
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = pkgData.unpackString();
		// UNPACK fileMd5
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileMd5_ = pkgData.unpackString();
		// UNPACK filePath
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		filePath_ = pkgData.unpackString();
		// UNPACK url
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		url_ = pkgData.unpackString();
		// UNPACK bucket
		if (!piggyback_)
		{
			if (version < ++unpackedFields)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			bucket_ = pkgData.unpackString();
		}
		// Passes over trailing fields. A count of 7 read with bucket leaves unpackedFields at 5,
		// so peekField is called twice.
		while(unpackedFields ++ < version)
			pkgData.peekField();
	}
}
