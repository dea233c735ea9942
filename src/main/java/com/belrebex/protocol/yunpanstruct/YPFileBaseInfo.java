/*
 * Carries a file's name, size and MIME type string plus two 16-bit settings, encrypt and compress,
 * and packs them to and unpacks them from the packer's binary form. After one byte giving the
 * field count, each field goes out as a type byte and then its value. unpackData expects exactly
 * that order, and size sums the same pieces. The two 16-bit settings live in int fields and travel
 * with packInt and unpackInt.
 */
package com.belrebex.protocol.yunpanstruct;

import java.util.ArrayList;

/**
 文件基本信息 */
public class YPFileBaseInfo implements com.belrebex.base.component.aace.packer.PackStruct
{

	/** 获取包含所有(序号)名称的名称表字串序列, 名称顺序与序号对应 */
	public static ArrayList<String> names()
	{
		ArrayList<String> res = new ArrayList<String>(5);
		res.add("name");
		res.add("fileSize");
		res.add("mimeType");
		res.add("encrypt");
		res.add("compress");
		return res;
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

	/** 获取成员encrypt */
	public short getEncrypt()
	{
		// The cast keeps only the low 16 bits of encrypt_, which undoes the setter's mask: a
		// stored 65535 comes back as -1.
		return (short)(this.encrypt_);
	}

	/** 设置成员encrypt */
	public void setEncrypt(short var)
	{
		// Masking with 0x0ffff stores the short as its unsigned value. setEncrypt((short) -1)
		// leaves encrypt_ at 65535, and that number is what packInt writes.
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
		// Uses the same widening as setEncrypt: a short of -2 is stored as 65534 and read back as
		// -2 by getCompress.
		this.compress_ = (int)(var) & 0x0ffff;
	}

	/** 获取数据大小 */
	public int size()
	{
		// The 6 covers the count byte and the five type bytes. The remaining bytes come from
		// getSize for each value, using the int form of encrypt and compress.
		int dataSize = 6;
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.name_);   // name
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.fileSize_);   // fileSize
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.mimeType_);   // mimeType
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.encrypt_);   // encrypt
		dataSize += com.belrebex.base.component.aace.packer.PackData.getSize(this.compress_);   // compress
		return dataSize;
	}

	/** 打包数据 */
	public void packData(com.belrebex.base.component.aace.packer.PackData packData)
	{
		byte mask = 5;
		packData.packByte(mask);
		packData.packByte((byte) 3);
		packData.packString(this.name_);   // name
		packData.packByte((byte) 2);
		packData.packLong(this.fileSize_);   // fileSize
		packData.packByte((byte) 3);
		packData.packString(this.mimeType_);   // mimeType
		packData.packByte((byte) 2);
		// encrypt and compress are written with packInt under type byte 2, the same code used for
		// the long fileSize. The type byte alone does not tell the widths apart; unpackData
		// chooses unpackLong or unpackInt by field position.
		packData.packInt(this.encrypt_);   // encrypt
		packData.packByte((byte) 2);
		packData.packInt(this.compress_);   // compress
	}

	/** 解包数据 */
	public void unpackData(com.belrebex.base.component.aace.packer.PackData unpackData) throws com.belrebex.base.component.aace.packer.PackException
	{
		final int MAX_FIELD_NUM = 5;
		byte mask = unpackData.unpackByte();    // 用掩码表示打包属性成员字段数
		// A count under 5 is rejected with error code 3 before any field is read.
		if(mask < MAX_FIELD_NUM)
		{
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		// 解包成员name
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.name_ = unpackData.unpackString();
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
		// 解包成员encrypt
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The int read here is stored as received. getEncrypt later reports only its low 16 bits.
		this.encrypt_ = unpackData.unpackInt();
		// 解包成员compress
		if(!com.belrebex.base.component.aace.packer.PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2))
		{
			throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.compress_ = unpackData.unpackInt();
		// Each field sent beyond the five known ones gets one peekField call, so a count of 7
		// gives two calls.
		for(int field = MAX_FIELD_NUM; field < mask; ++field)
		{
			unpackData.peekField();
		}
	}

	protected String name_;	// name
	protected long fileSize_;	// fileSize
	protected String mimeType_;	// mimeType
	protected int encrypt_;	// encrypt
	protected int compress_;	// compress
}
