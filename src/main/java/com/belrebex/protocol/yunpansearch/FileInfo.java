/*
 * Holds one search result record of ten fields and converts it to and from the packer format. size
 * predicts the encoded byte count, packData writes a field count followed by each field preceded
 * by a type tag, and unpackData reads them back in the same fixed order. names lists the field
 * names in that same order, so names, size, packData, unpackData and the fields must all change
 * together when a field is added.
 */
package com.belrebex.protocol.yunpansearch;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FileInfo implements PackStruct
{
	public FileInfo()
	{
	}

	/**
	 * Builds a new list on every call, so callers may modify it; the capacity of 10 matches the
	 * field count.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> __names = new ArrayList<String>(10);
		
		__names.add("id");
		__names.add("orgId");
		__names.add("shareType");
		__names.add("shareId");
		__names.add("name");
		__names.add("fileKey");
		__names.add("fileSize");
		__names.add("gmtTime");
		__names.add("parentId");
		__names.add("uid");
		
		return __names;
	}

	public long getId()
	{
		return id_;
	}

	public void setId(long id)
	{
		this.id_ = id;
	}

	public long getOrgId()
	{
		return orgId_;
	}

	public void setOrgId(long orgId)
	{
		this.orgId_ = orgId;
	}

	public int getShareType()
	{
		return shareType_;
	}

	public void setShareType(int shareType)
	{
		this.shareType_ = shareType;
	}

	public long getShareId()
	{
		return shareId_;
	}

	public void setShareId(long shareId)
	{
		this.shareId_ = shareId;
	}

	public String getName()
	{
		return name_;
	}

	public void setName(String name)
	{
		this.name_ = name;
	}

	public String getFileKey()
	{
		return fileKey_;
	}

	public void setFileKey(String fileKey)
	{
		this.fileKey_ = fileKey;
	}

	public long getFileSize()
	{
		return fileSize_;
	}

	public void setFileSize(long fileSize)
	{
		this.fileSize_ = fileSize;
	}

	public long getGmtTime()
	{
		return gmtTime_;
	}

	public void setGmtTime(long gmtTime)
	{
		this.gmtTime_ = gmtTime;
	}

	public long getParentId()
	{
		return parentId_;
	}

	public void setParentId(long parentId)
	{
		this.parentId_ = parentId;
	}

	public String getUid()
	{
		return uid_;
	}

	public void setUid(String uid)
	{
		this.uid_ = uid;
	}

	public int size()
	{
		int __length = 0;
		__length += PackData.getSize(id_);
		__length += PackData.getSize(orgId_);
		__length += PackData.getSize(shareType_);
		__length += PackData.getSize(shareId_);
		__length += PackData.getSize(name_);
		__length += PackData.getSize(fileKey_);
		__length += PackData.getSize(fileSize_);
		__length += PackData.getSize(gmtTime_);
		__length += PackData.getSize(parentId_);
		__length += PackData.getSize(uid_);
		// Adds the 11 single bytes packData writes outside the field values: one field-count byte
		// plus ten type tags.
		__length += 11;
		return __length;
	}

	public void packData(PackData pkgData)
	{
		// The field count 10 comes first; unpackData rejects any smaller count.
		pkgData.packByte((byte)10);
		// Tag 2 is written before both long and int fields, and tag 3 before strings; unpackData
		// checks the same tags in the same order.
		pkgData.packByte((byte)2);
		pkgData.packLong(id_);
		pkgData.packByte((byte)2);
		pkgData.packLong(orgId_);
		pkgData.packByte((byte)2);
		pkgData.packInt(shareType_);
		pkgData.packByte((byte)2);
		pkgData.packLong(shareId_);
		pkgData.packByte((byte)3);
		pkgData.packString(name_);
		pkgData.packByte((byte)3);
		pkgData.packString(fileKey_);
		pkgData.packByte((byte)2);
		pkgData.packLong(fileSize_);
		pkgData.packByte((byte)2);
		pkgData.packLong(gmtTime_);
		pkgData.packByte((byte)2);
		pkgData.packLong(parentId_);
		pkgData.packByte((byte)3);
		pkgData.packString(uid_);
	}

	public void unpackData(PackData pkgData) throws PackException
	{
		// A count below 10 fails with code 3, while a larger count is accepted and its extra
		// fields are handled after the tenth.
		byte field_count = pkgData.unpackByte();
		if(field_count < 10)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each field's type tag is read before its value and a mismatch throws code 5, which
		// leaves the fields already read in this object overwritten.
		if(PackData.matchType(pkgData.unpackFieldType().baseType_,(byte)2))
		{
			id_ = pkgData.unpackLong();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(pkgData.unpackFieldType().baseType_,(byte)2))
		{
			orgId_ = pkgData.unpackLong();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(pkgData.unpackFieldType().baseType_,(byte)2))
		{
			// shareType carries tag 2 like the long fields but is read with unpackInt, matching
			// packInt in packData.
			shareType_ = pkgData.unpackInt();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(pkgData.unpackFieldType().baseType_,(byte)2))
		{
			shareId_ = pkgData.unpackLong();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(pkgData.unpackFieldType().baseType_,(byte)3))
		{
			name_ = pkgData.unpackString();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(pkgData.unpackFieldType().baseType_,(byte)3))
		{
			fileKey_ = pkgData.unpackString();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(pkgData.unpackFieldType().baseType_,(byte)2))
		{
			fileSize_ = pkgData.unpackLong();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(pkgData.unpackFieldType().baseType_,(byte)2))
		{
			gmtTime_ = pkgData.unpackLong();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(pkgData.unpackFieldType().baseType_,(byte)2))
		{
			parentId_ = pkgData.unpackLong();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(PackData.matchType(pkgData.unpackFieldType().baseType_,(byte)3))
		{
			uid_ = pkgData.unpackString();
		}
		else
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Calls peekField once for each field past the tenth, so a count of 12 gives two calls.
		for(int i=10; i<field_count; ++i)
		{
			pkgData.peekField();
		}
	}

	/**
	 * Backing fields for the accessors; the string fields stay null until they are set or
	 * unpacked.
	 */
	protected long id_;
	protected long orgId_;
	protected int shareType_;
	protected long shareId_;
	protected String name_;
	protected String fileKey_;
	protected long fileSize_;
	protected long gmtTime_;
	protected long parentId_;
	protected String uid_;
}
