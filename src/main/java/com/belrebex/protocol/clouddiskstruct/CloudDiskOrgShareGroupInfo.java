/*
 * Describes a share group with id, name, creator id and creator name, operation type, storage size
 * and an optional time, serialised through PackData. packData writes six members and adds time as
 * a seventh only when it is non-zero, and size() uses the same test so its result matches what is
 * written. unpackData requires six members, reads time only when more are declared, and skips any
 * after the seventh.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskOrgShareGroupInfo implements PackStruct
{
	/**群id*/
	protected long id_ ;
	/**群名*/
	protected String name_ ;
	/**群创建者id*/
	protected String creatorId_ ;
	/**群创建者名称*/
	protected String creatorName_ ;
	/**操作类型*/
	protected int optType_ ;
	/**群空间大小*/
	protected long storageSize_ ;
	/**时间*/
	protected long time_ = 0;


	/**
	 * Returns the member names in the same order that packData writes them.
	 */
	static public ArrayList<String>  names()
	{
		ArrayList<String> ret = new ArrayList<String> ( 7 );
		ret.add("id");
		ret.add("name");
		ret.add("creatorId");
		ret.add("creatorName");
		ret.add("optType");
		ret.add("storageSize");
		ret.add("time");
		return ret ;
	}

	public long getId()
	{
		return id_ ;
	}
	public void setId( long value )
	{
		this.id_ = value ;
	}
	public String getName()
	{
		return name_ ;
	}
	public void setName( String value )
	{
		this.name_ = value ;
	}
	public String getCreatorId()
	{
		return creatorId_ ;
	}
	public void setCreatorId( String value )
	{
		this.creatorId_ = value ;
	}
	public String getCreatorName()
	{
		return creatorName_ ;
	}
	public void setCreatorName( String value )
	{
		this.creatorName_ = value ;
	}
	public int getOptType()
	{
		return optType_ ;
	}
	public void setOptType( int value )
	{
		this.optType_ = value ;
	}
	public long getStorageSize()
	{
		return storageSize_ ;
	}
	public void setStorageSize( long value )
	{
		this.storageSize_ = value ;
	}
	public long getTime()
	{
		return time_ ;
	}
	public void setTime( long value )
	{
		this.time_ = value ;
	}


	/**
	 * Base 7 is the count byte plus six tag bytes; a non-zero time adds one more tag byte plus
	 * getSize(time_).
	 */
	public  int size()
	{

		// 1 基本长度
		int l = 7;

		// 2 所有成员
		l += PackData.getSize( id_ ) ;
		l += PackData.getSize( name_ ) ;
		l += PackData.getSize( creatorId_ ) ;
		l += PackData.getSize( creatorName_ ) ;
		l += PackData.getSize( optType_ ) ;
		l += PackData.getSize( storageSize_ ) ;
		// 3 可选成员
		if( time_ != 0 )
		{
			l++;
			l += PackData.getSize( time_ ) ;
		}

		return l;
	}


	/**
	 * With time_ = 0 the count byte is 6 and time is left out entirely, so a receiver cannot tell
	 * a zero time from an absent one.
	 */
	public  void packData(PackData pack_data)
	{
		// 0 成员个数
		byte nMemberSize = 6;
		if( time_ != 0 )
		{
			nMemberSize++;
		}
		pack_data.packByte( (byte)nMemberSize );

		// 1 成员操作
		pack_data.packByte( (byte)2 );
		pack_data.packLong( id_ );
		pack_data.packByte( (byte)3 );
		pack_data.packString( name_ );
		// creatorId_ is a String, so it is tagged 3 like the names.
		pack_data.packByte( (byte)3 );
		pack_data.packString( creatorId_ );
		pack_data.packByte( (byte)3 );
		pack_data.packString( creatorName_ );
		pack_data.packByte( (byte)2 );
		// optType_ is an int written with packInt under tag 2.
		pack_data.packInt( optType_ );
		pack_data.packByte( (byte)2 );
		pack_data.packLong( storageSize_ );

		// 2 可选成员
		if( time_ != 0 )
		{
			pack_data.packByte( (byte)2 );
			pack_data.packLong( time_ );
		}
	}


	/**
	 * The expected tags are 2, 3, 3, 3, 2, 2, then an optional 2. The method fails with code 3
	 * below six members and with code 5 on any tag mismatch.
	 */
	public  void unpackData(PackData pack_data) throws PackException
	{
		// 0 成员个数
		int nMemberSize = pack_data.unpackByte();

		if ( nMemberSize < 6 )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 1 成员操作
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = pack_data.unpackLong();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = pack_data.unpackString();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creatorId_ = pack_data.unpackString();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creatorName_ = pack_data.unpackString();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		optType_ = pack_data.unpackInt();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		storageSize_ = pack_data.unpackLong();

		// 2 可选成员
		if ( nMemberSize > 6 )
		{
			// Reached only when the count is above 6; otherwise time_ keeps its previous value.
			if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			time_ = pack_data.unpackLong();
		}

		// 3 跳过后续扩展字段
		for( int i = 7 ; i < nMemberSize ; i++ )
		{
			// Skipping starts at 7, past the optional time.
			pack_data.peekField();
		}
	}
};
