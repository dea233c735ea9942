/*
 * Holds a three-field query (an org id as a long, a src number and an app id string) and converts
 * it to and from the PackData group format, with size() predicting the bytes packData() writes.
 * The group count written is always 3. unpackData() requires at least 3 fields and calls
 * peekField() for each extra one.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AppQuery implements PackStruct
{
	
	protected long orgId_;
	
	protected int src_;
	
	protected String appId_;
	
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(3);
		ret.add("orgId");
		ret.add("src");
		ret.add("appId");
		return ret;
	}
	
	public long getOrgId()
	{
		return orgId_;
	}
	
	
	public void setOrgId( long orgId )
	{
		orgId_ = orgId;
	}
	
	public int getSrc()
	{
		return src_;
	}
	
	
	public void setSrc( int src )
	{
		src_ = src;
	}
	
	public String getAppId()
	{
		return appId_;
	}
	
	
	public void setAppId( String appId )
	{
		appId_ = appId;
	}
	
	@Override
	public int size()
	{
		// One count byte plus one type byte per field, then each value's encoded size as
		// PackData.getSize computes it for a long, an int and a String.
		int bsize = 0;
		bsize++; // group length byte
		bsize += 3; // one type byte per field
		bsize += PackData.getSize(orgId_);
		bsize += PackData.getSize(src_);
		bsize += PackData.getSize(appId_);
		return bsize;
	}
	
	@Override
	public void packData( PackData packData )
	{
		final byte len = 3;
		
		packData.packByte( len ); // Group len
		packData.packByte( (byte) 2 ); // number
		packData.packLong( orgId_ );
		packData.packByte( (byte) 2 ); // number
		packData.packInt( src_ );
		packData.packByte( (byte) 3 ); // string
		packData.packString( appId_ );
	}
	
	@Override
	public void unpackData( PackData packData ) throws PackException
	{
		// Counts below 3 fail with code 3. Each field's type byte is then checked with matchType()
		// before its value is read, and a mismatch fails with code 5.
		byte len = packData.unpackByte();
		if( len < 3 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 2 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		orgId_ = packData.unpackLong();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 2 ) ) // Basic information
																										     // Type Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		src_ = packData.unpackInt();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 3 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		appId_ = packData.unpackString();
		// Runs only when the sender declared more than 3 fields, once per extra field.
		byte i;
		for( i = 3; i < len; i++ )
			packData.peekField();
	}
}
