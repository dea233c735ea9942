/*
 * Describes a stored file with ten values: identifiers, name, time, a key string, encrypt and
 * compress settings, size, MIME type and a one-byte storage type. These are serialised with the
 * packer. packData writes a count byte, then each field as a type byte plus value. size totals the
 * bytes that produces, and unpackData reads them back in the same order, checking each type byte.
 * names returns the field names in that wire order. YPUserShareFromInfo embeds an instance of this
 * class as its info field, so any layout change here also changes that record's layout.
 */
package com.belrebex.protocol.yunpanstruct;

import java.util.ArrayList;

/**
 文件信息 */
public class YPFileInfo implements com.belrebex.base.component.aace.packer.PackStruct
{

	/** 获取包含所有(序号)名称的名称表字串序列, 名称顺序与序号对应 */
	public static ArrayList<String> names()
	{
		// This list order must track packData and unpackData. The tenth entry, storageType, is the
		// last value on the wire.
		ArrayList<String> res = new ArrayList<String>(10);
		res.add("id");
		res.add("dirId");
		res.add("name");
		res.add("time");
		res.add("key");
		res.add("encrypt");
		res.add("compress");
		res.add("fileSize");
		res.add("mimeType");
		res.add("storageType");
		return res;
	}

	/** 获取成员id */
	public long getId()
	{
		return this.id_;
	}

	/** 设置成员id */
	public void setId(long var)
	{
		this.id_ = var;
	}

	/** 获取成员dirId */
	public long getDirId()
	{
		return this.dirId_;
	}

	/** 设置成员dirId */
	public void setDirId(long var)
	{
		this.dirId_ = var;
	}

	/** 获取成员name */
	public String getName()
	{
		return this.name_;
	}

	/** 设置成员name */
	public void setName(String var)
	{
		this.name_ = var;
	}

	/** 获取成员time */
	public long getTime()
	{
		return this.time_;
	}

	/** 设置成员time */
	public void setTime(long var)
	{
		this.time_ = var;
	}

	/** 获取成员key */
	public String getKey()
	{
		return this.key_;
	}

	/** 设置成员key */
	public void setKey(String var)
	{
		this.key_ = var;
	}

	/** 获取成员encrypt */
	public short getEncrypt()
	{
		// Returns the low 16 bits as a signed short, so an encrypt_ of 65535 reads back as -1.
		return (short)(this.encrypt_);
	}

	/** 设置成员encrypt */
	public void setEncrypt(short var)
	{
		// Stores the short as an unsigned value in the int field: (short) -1 becomes 65535, which
		// is the value packData writes.
		this.encrypt_ = (int)(var) & 0x0ffff;
	}

	/** 获取成员compress */
	public short getCompress()
	{
		return (short)(this.compress_);
	}

	/** 设置成员compress */
	public void setCompress(short var)
	{
		// Applies the same conversion as setEncrypt, for the compress setting.
		this.compress_ = (int)(var) & 0x0ffff;
	}

	/** 获取成员fileSize */
	public long getFileSize()
	{
		return this.fileSize_;
	}

	/** 设置成员fileSize */
	public void setFileSize(long var)
	{
		this.fileSize_ = var;
	}

	/** 获取成员mimeType */
	public String getMimeType()
	{
		return this.mimeType_;
	}

	/** 设置成员mimeType */
	public void setMimeType(String var)
	{
		this.mimeType_ = var;
	}

	/** 获取成员storageType */
	public byte getStorageType()
	{
		return this.storageType_;
	}

	/** 设置成员storageType */
	public void setStorageType(byte var)
	{
		this.storageType_ = var;
	}

	/** 获取数据大小 */
	public int size()
	{
		// The 12 is the count byte, the ten type bytes and the single byte packByte writes for
		// storageType, which is why storageType has no getSize line below. Every other value's
		// length comes from getSize.
		int dataSize = 12;
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.id_);   // id
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.dirId_);   // dirId
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.name_);   // name
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.time_);   // time
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.key_);   // key
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.encrypt_);   // encrypt
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.compress_);   // compress
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.fileSize_);   // fileSize
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.mimeType_);   // mimeType
		return dataSize;
	}

	/** 打包数据 */
	public void packData(com.belrebex.base.component.aace.packer.PackData packData)
	{
		// This count must equal the number of fields written below and MAX_FIELD_NUM in
		// unpackData, which rejects any count below ten.
		byte mask = 10;
		packData.packByte(mask);
		packData.packByte((byte) 2);
		packData.packLong(this.id_);   // id
		packData.packByte((byte) 2);
		packData.packLong(this.dirId_);   // dirId
		packData.packByte((byte) 3);
		packData.packString(this.name_);   // name
		packData.packByte((byte) 2);
		packData.packLong(this.time_);   // time
		packData.packByte((byte) 3);
		packData.packString(this.key_);   // key
		packData.packByte((byte) 2);
		// Written with packInt under type byte 2, the same code the long fields use. unpackData
		// reads these two positions with unpackInt.
		packData.packInt(this.encrypt_);   // encrypt
		packData.packByte((byte) 2);
		packData.packInt(this.compress_);   // compress
		packData.packByte((byte) 2);
		packData.packLong(this.fileSize_);   // fileSize
		packData.packByte((byte) 3);
		packData.packString(this.mimeType_);   // mimeType
		// Type byte 1 marks the single-byte storageType and matches the byte-1 check in
		// unpackData.
		packData.packByte((byte) 1);
		packData.packByte(this.storageType_);   // storageType
	}

	/** 解包数据 */
	public void unpackData(com.belrebex.base.component.aace.packer.PackData unpackData) throws com.belrebex.base.component.aace.packer.PackException
	{
		final int MAX_FIELD_NUM = 10;
		byte mask = unpackData.unpackByte();    // 用掩码表示打包属性成员字段数
		// Fewer than ten fields is an error (code 3), raised before any member changes.
		if(mask < MAX_FIELD_NUM)
		{
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		// 解包成员id
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.id_ = unpackData.unpackLong();
		// 解包成员dirId
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.dirId_ = unpackData.unpackLong();
		// 解包成员name
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.name_ = unpackData.unpackString();
		// 解包成员time
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.time_ = unpackData.unpackLong();
		// 解包成员key
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// key is read as a string under type 3, like name and mimeType. Each read consumes the
		// next field, so the order of these blocks is what assigns values to members.
		this.key_ = unpackData.unpackString();
		// 解包成员encrypt
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.encrypt_ = unpackData.unpackInt();
		// 解包成员compress
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.compress_ = unpackData.unpackInt();
		// 解包成员fileSize
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.fileSize_ = unpackData.unpackLong();
		// 解包成员mimeType
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.mimeType_ = unpackData.unpackString();
		// 解包成员storageType
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 1))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// This is the last known field. If its type check fails, the nine members above already
		// hold the new values.
		this.storageType_ = unpackData.unpackByte();
		// For a count above 10, each extra field gets one peekField call; a count of 11, for
		// example, gives one.
		for(int field = MAX_FIELD_NUM; field < mask; ++field)
		{
			unpackData.peekField();
		}
	}

	/**
	 * The order of these declarations does not affect the wire format; only the order in names,
	 * packData and unpackData does.
	 */
	protected long id_;	// id
	protected long dirId_;	// dirId
	protected String name_;	// name
	protected long time_;	// time
	protected String key_;	// key
	protected int encrypt_;	// encrypt
	protected int compress_;	// compress
	protected long fileSize_;	// fileSize
	protected String mimeType_;	// mimeType
	protected byte storageType_;	// storageType
}
