/*
 * Packs a user entry of uid, name and type as three tagged members through PackData. size()
 * mirrors packData, and unpackData reads the members back in the same order, requires at least
 * three and skips any extras.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class CloudDiskOrgShareGroupUser implements PackStruct
{
	/**用户uid*/
	protected String uid_ ;
	/**
	 * The second member, a string under tag 3.
	 */
	protected String name_ ;
	/**
	 * An int, written with packInt under tag 2.
	 */
	protected int type_ ;


	static public ArrayList<String>  names()
	{
		ArrayList<String> ret = new ArrayList<String> ( 3 );
		ret.add("uid");
		ret.add("name");
		ret.add("type");
		return ret ;
	}

	public String getUid()
	{
		return uid_ ;
	}
	public void setUid( String value )
	{
		this.uid_ = value ;
	}
	public String getName()
	{
		return name_ ;
	}
	public void setName( String value )
	{
		this.name_ = value ;
	}
	public int getType()
	{
		return type_ ;
	}
	public void setType( int value )
	{
		this.type_ = value ;
	}


	/**
	 * Base 4 is the member-count byte plus three tag bytes.
	 */
	public  int size()
	{

		// 1 基本长度
		int l = 4;

		// 2 所有成员
		l += PackData.getSize( uid_ ) ;
		l += PackData.getSize( name_ ) ;
		l += PackData.getSize( type_ ) ;

		return l;
	}


	public  void packData(PackData pack_data)
	{
		// 0 成员个数
		pack_data.packByte( (byte)3 );

		// 1 成员操作
		pack_data.packByte( (byte)3 );
		pack_data.packString( uid_ );
		pack_data.packByte( (byte)3 );
		pack_data.packString( name_ );
		pack_data.packByte( (byte)2 );
		pack_data.packInt( type_ );
	}


	/**
	 * The expected tags are 3, 3, 2. A mismatch fails with code 5 and a count below 3 fails with
	 * code 3, and fields read before a failure stay overwritten.
	 */
	public  void unpackData(PackData pack_data) throws PackException
	{
		// 0 成员个数
		int nMemberSize = pack_data.unpackByte();

		if ( nMemberSize < 3 )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 1 成员操作
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = pack_data.unpackString();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = pack_data.unpackString();
		if ( !PackData.matchType(pack_data.unpackFieldType().baseType_, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = pack_data.unpackInt();

		// 2 跳过后续扩展字段
		for( int i = 3 ; i < nMemberSize ; i++ )
		{
			// peekField is called once for each member beyond the third.
			pack_data.peekField();
		}
	}
};
