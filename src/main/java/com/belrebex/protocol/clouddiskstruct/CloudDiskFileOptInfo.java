/*
 * Holds a file's name, MIME type, size, storage id and a nested CloudDiskFilePartInfo, and
 * converts them to and from a PackData stream as five tagged members in a fixed order. size()
 * predicts the byte count that packData writes, so the two must change together. unpackData reads
 * the same order back and checks each tag before reading its value.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**文件操作信息*/
public class CloudDiskFileOptInfo implements PackStruct
{
	/**文件名*/
	protected String name_ ;
	/**文件mime类型*/
	protected String mimeType_ ;
	/**文件大小*/
	protected long fileSize_ ;

	/**
	 * Written as the fourth member, a long under tag 2, directly after fileSize_.
	 */
	protected long storageId_ ;
	/**文件信息*/
	protected CloudDiskFilePartInfo info_ = new CloudDiskFilePartInfo() ;


	/**
	 * Returns the member names in the same order that packData writes them.
	 */
	static public ArrayList<String>  names()
	{
		ArrayList<String> ret = new ArrayList<String> ( 5 );
		ret.add("name");
		ret.add("mimeType");
		ret.add("fileSize");
		ret.add("storageId");
		ret.add("info");
		return ret ;
	}

	public String getName()
	{
		return name_ ;
	}
	public void setName( String value )
	{
		this.name_ = value ;
	}
	public String getMimeType()
	{
		return mimeType_ ;
	}
	public void setMimeType( String value )
	{
		this.mimeType_ = value ;
	}
	public long getFileSize()
	{
		return fileSize_ ;
	}
	public void setFileSize( long value )
	{
		this.fileSize_ = value ;
	}
	public long getStorageId()
	{
		return storageId_ ;
	}
	public void setStorageId( long value )
	{
		this.storageId_ = value ;
	}
	public CloudDiskFilePartInfo getInfo()
	{
		return info_ ;
	}
	public void setInfo( CloudDiskFilePartInfo value )
	{
		this.info_ = value ;
	}


	/**
	 * Base 6 is the member-count byte plus one tag byte for each of the five members; the nested
	 * struct's size() adds its own count byte and contents.
	 */
	public  int size()
	{

		// 1 基本长度
		int l = 6;

		// 2 所有成员
		l += PackData.getSize( name_ ) ;
		l += PackData.getSize( mimeType_ ) ;
		l += PackData.getSize( fileSize_ ) ;
		l += PackData.getSize( storageId_ ) ;
		l += info_.size() ;

		return l;
	}


	/**
	 * The tag is 3 before each string, 2 before each long and 6 before the nested struct, whose
	 * packData then writes its own member count.
	 */
	public  void packData(PackData pack_data)
	{
		// 0 成员个数
		pack_data.packByte( (byte)5 );

		// 1 成员操作
		pack_data.packByte( (byte)3 );
		pack_data.packString( name_ );
		pack_data.packByte( (byte)3 );
		pack_data.packString( mimeType_ );
		pack_data.packByte( (byte)2 );
		pack_data.packLong( fileSize_ );
		pack_data.packByte( (byte)2 );
		pack_data.packLong( storageId_ );
		pack_data.packByte( (byte)6 );
		info_.packData( pack_data );
	}


	/**
	 * A count under 5 fails with code 3, and a mismatched tag fails with code 5; fields read
	 * before the failure stay overwritten.
	 */
	public  void unpackData(PackData pack_data) throws PackException
	{
		// 0 成员个数
		int nMemberSize = pack_data.unpackByte();

		if ( nMemberSize < 5 )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 1 成员操作
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = pack_data.unpackString();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mimeType_ = pack_data.unpackString();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileSize_ = pack_data.unpackLong();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		storageId_ = pack_data.unpackLong();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)6) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if ( info_ == null )
		{
			info_ = new CloudDiskFilePartInfo();
		}
		info_.unpackData( pack_data );

		// 3 跳过后续扩展字段
		for( int i = 5 ; i < nMemberSize ; i++ )
		{
			// peekField is called once for each member beyond the fifth, so a stream declaring
			// seven members leads to two calls.
			pack_data.peekField();
		}
	}
};
