/*
 * Carries a chat group's ids, name, operation type, storage size and two optional trailing
 * members, time and openSafe, packed through PackData in a fixed order. Because members are
 * positional, openSafe can only follow time, so packData emits time whenever either optional value
 * is set. size(), packData and the member count all follow this same rule and must be edited
 * together. unpackData reads the optional members according to the declared count and skips any
 * beyond the eighth.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskOrgChatGroupInfo implements PackStruct
{
	/**
	 * The first member, a long written under tag 2.
	 */
	protected long id_ ;
	/**群id*/
	protected long chatGroupId_ ;
	/**部门id*/
	protected long deptId_ ;
	/**群名*/
	protected String name_ ;
	/**操作类型*/
	protected int optType_ ;
	/**群空间大小*/
	protected long storageSize_ ;
	/**时间*/
	protected long time_ = 0;
	/**是否开启了安全群*/
	protected boolean openSafe_ = false;


	/**
	 * Returns the member names in write order; the last two are the optional members.
	 */
	static public ArrayList<String>  names()
	{
		ArrayList<String> ret = new ArrayList<String> ( 8 );
		ret.add("id");
		ret.add("chatGroupId");
		ret.add("deptId");
		ret.add("name");
		ret.add("optType");
		ret.add("storageSize");
		ret.add("time");
		ret.add("openSafe");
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
	public long getChatGroupId()
	{
		return chatGroupId_ ;
	}
	public void setChatGroupId( long value )
	{
		this.chatGroupId_ = value ;
	}
	public long getDeptId()
	{
		return deptId_ ;
	}
	public void setDeptId( long value )
	{
		this.deptId_ = value ;
	}
	public String getName()
	{
		return name_ ;
	}
	public void setName( String value )
	{
		this.name_ = value ;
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
	public boolean getOpenSafe()
	{
		return openSafe_ ;
	}
	public void setOpenSafe( boolean value )
	{
		this.openSafe_ = value ;
	}


	/**
	 * Base 7 is the count byte plus six tag bytes. For example, time_ = 0 with openSafe_ = true
	 * still adds one tag byte plus getSize(0), then 2 more for the tag and value written for
	 * openSafe.
	 */
	public  int size()
	{

		// 1 基本长度
		int l = 7;

		// 2 所有成员
		l += PackData.getSize( id_ ) ;
		l += PackData.getSize( chatGroupId_ ) ;
		l += PackData.getSize( deptId_ ) ;
		l += PackData.getSize( name_ ) ;
		l += PackData.getSize( optType_ ) ;
		l += PackData.getSize( storageSize_ ) ;
		// 3 可选成员
		if( time_ != 0 || openSafe_ )
		{
			l++;
			l += PackData.getSize( time_ ) ;
			if( openSafe_ != false )
			{
				l += 2;
			}
		}

		return l;
	}


	/**
	 * The count is 6 when time_ is 0 and openSafe_ is false, 7 when only time_ is non-zero, and 8
	 * whenever openSafe_ is true.
	 */
	public  void packData(PackData pack_data)
	{
		// 0 成员个数
		byte nMemberSize = 6;
		if( time_ != 0 || openSafe_ )
		{
			nMemberSize++;
			if( openSafe_ != false )
			{
				nMemberSize++;
			}
		}
		pack_data.packByte( (byte)nMemberSize );

		// 1 成员操作
		pack_data.packByte( (byte)2 );
		pack_data.packLong( id_ );
		pack_data.packByte( (byte)2 );
		pack_data.packLong( chatGroupId_ );
		pack_data.packByte( (byte)2 );
		pack_data.packLong( deptId_ );
		pack_data.packByte( (byte)3 );
		pack_data.packString( name_ );
		// optType_ is an int but shares tag 2 with the longs, and packInt writes it.
		pack_data.packByte( (byte)2 );
		pack_data.packInt( optType_ );
		pack_data.packByte( (byte)2 );
		pack_data.packLong( storageSize_ );

		// 2 可选成员
		if( time_ != 0 || openSafe_ )
		{
			pack_data.packByte( (byte)2 );
			pack_data.packLong( time_ );
			if( openSafe_ != false )
			{
				pack_data.packByte( (byte)1 );
				pack_data.packBool( openSafe_ );
			}
		}
	}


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
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		chatGroupId_ = pack_data.unpackLong();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deptId_ = pack_data.unpackLong();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = pack_data.unpackString();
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
			// A count of 7 reads only time; 8 or more also reads openSafe. Members that are not
			// declared leave their fields at their previous values.
			if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			time_ = pack_data.unpackLong();
			if ( nMemberSize > 7 )
			{
				if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)1) )
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				openSafe_ = pack_data.unpackBool();
			}
		}

		// 3 跳过后续扩展字段
		for( int i = 8 ; i < nMemberSize ; i++ )
		{
			// Skipping starts at 8, past openSafe.
			pack_data.peekField();
		}
	}
};
