/*
 * Carries an upload URL and a download URL as a two-field PackData struct, which is the object
 * GetQnUploadInfoCallback hands to process. packData() writes a count of 2 and a tag before each
 * string, and size() counts the same bytes. unpackData() reads both strings and steps over any
 * further fields.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class QnInfo implements PackStruct {
	// @[key:=uploadUrl] 上传图片的url
	protected String uploadUrl_;

	public String getUploadUrl()
	{
		return uploadUrl_;
	}

	public void setUploadUrl(String uploadUrl)
	{
		uploadUrl_ = uploadUrl;
	}

	// @[key:=downloadUrl] 下载url
	protected String downloadUrl_;

	public String getDownloadUrl()
	{
		return downloadUrl_;
	}

	public void setDownloadUrl(String downloadUrl)
	{
		downloadUrl_ = downloadUrl;
	}

	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(2);
		fieldNames.add("uploadUrl");
		fieldNames.add("downloadUrl");
		return fieldNames;
	}

	@Override
	public int size()
	{
		// The fixed bytes are 1 count byte and 2 tag bytes; each string's own size is added below.
		int size = 3;
		size += PackData.getSize(uploadUrl_);
		size += PackData.getSize(downloadUrl_);
		return size;
	}

	@Override
	public void packData(PackData pkgData)
	{
		pkgData.packByte((byte)2);
		// PACK uploadUrl
		pkgData.packByte((byte)3);
		pkgData.packString(uploadUrl_);
		// PACK downloadUrl
		pkgData.packByte((byte)3);
		pkgData.packString(downloadUrl_);
	}

	@Override
	public void unpackData(PackData pkgData) throws PackException
	{
		int version = pkgData.unpackByte();
		// Fewer than two fields cannot supply both URLs.
		if (version < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		int unpackedFields = 0;
		// UNPACK uploadUrl
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uploadUrl_ = pkgData.unpackString();
		// UNPACK downloadUrl
		if (version < ++unpackedFields)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(pkgData.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		downloadUrl_ = pkgData.unpackString();
		// Extra fields in a longer record cost one peekField call each, for example one call for a
		// count of 3.
		while(unpackedFields ++ < version)
			pkgData.peekField();
	}
}
