/*
 * Holds an app and organization pair, four lists (department ids and names, user ids and names)
 * and a type number, and converts them to and from the PackData group format. A list is written as
 * type code 4, an element type byte, an int count and the elements; a null list is written as a
 * single zero byte in place of the count. type_ is the only optional field: when it equals its
 * default 100 it is left out and the group count is 8, otherwise 9. size() must mirror packData()
 * byte for byte, and unpackData() checks list counts before allocating.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AppSubscribeDetail implements PackStruct
{
	
	protected String appId_;
	
	protected String appName_;
	
	protected long orgId_;
	
	protected String orgName_;
	
	/**
	 * The four lists start null. size() and packData() encode null with a zero count, and
	 * unpackData() replaces a list only when the received count is above zero.
	 */
	protected ArrayList<Long> deptIds_;
	
	protected ArrayList<String> deptNames_;
	
	protected ArrayList<Long> uids_;
	
	protected ArrayList<String> unames_;
	
	/**
	 * Defaults to 100, the value that makes packData() omit it. unpackData() leaves it untouched
	 * when the count is 8, so a fresh instance round-trips as 100.
	 */
	protected int type_ = 100;
	
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(9);
		ret.add("app_id");
		ret.add("app_name");
		ret.add("org_id");
		ret.add("org_name");
		ret.add("dept_ids");
		ret.add("dept_names");
		ret.add("uids");
		ret.add("unames");
		ret.add("type");
		return ret;
	}
	
	public String getAppId()
	{
		return appId_;
	}
	
	
	public void setAppId( String appId )
	{
		appId_ = appId;
	}
	
	public String getAppName()
	{
		return appName_;
	}
	
	
	public void setAppName( String appName )
	{
		appName_ = appName;
	}
	
	public long getOrgId()
	{
		return orgId_;
	}
	
	
	public void setOrgId( long orgId )
	{
		orgId_ = orgId;
	}
	
	public String getOrgName()
	{
		return orgName_;
	}
	
	
	public void setOrgName( String orgName )
	{
		orgName_ = orgName;
	}
	
	public ArrayList<Long> getDeptIds()
	{
		return deptIds_;
	}
	
	
	public void setDeptIds( ArrayList<Long> deptIds )
	{
		deptIds_ = deptIds;
	}
	
	public ArrayList<String> getDeptNames()
	{
		return deptNames_;
	}
	
	
	public void setDeptNames( ArrayList<String> deptNames )
	{
		deptNames_ = deptNames;
	}
	
	public ArrayList<Long> getUids()
	{
		return uids_;
	}
	
	
	public void setUids( ArrayList<Long> uids )
	{
		uids_ = uids;
	}
	
	public ArrayList<String> getUnames()
	{
		return unames_;
	}
	
	
	public void setUnames( ArrayList<String> unames )
	{
		unames_ = unames;
	}
	
	public int getType()
	{
		return type_;
	}
	
	
	public void setType( int type )
	{
		type_ = type;
	}
	
	@Override
	public int size()
	{
		// Same choice as packData(): type_ 100 gives 8 fields and skips the type_ bytes at the
		// end; any other value gives 9.
		final byte len = type_ == 100 ? (byte) 8 : 9;
		
		int bsize = 0;
		bsize++; // group length byte
		bsize += 4; // type bytes of the scalar fields
		bsize += PackData.getSize(appId_);
		bsize += PackData.getSize(appName_);
		bsize += PackData.getSize(orgId_);
		bsize += PackData.getSize(orgName_);
		// A null list costs one byte here, matching the single zero byte packData() writes instead
		// of an int count. Otherwise the list costs the encoded size of its int count plus each
		// element. For example, deptIds_ [7, 9] adds getSize(2) + getSize(7L) + getSize(9L) after
		// these two type bytes.
		bsize += 2; // sizeof(char) for basic and type;
		if( deptIds_ == null )
			++bsize;
		else {
			bsize += PackData.getSize( deptIds_.size() );
			for( int i = 0; i < deptIds_.size(); i++ ) {
				bsize += PackData.getSize( deptIds_.get( i ).longValue() );
			}
		}
		bsize += 2; // sizeof(char) for basic and type;
		if( deptNames_ == null )
			++bsize;
		else {
			bsize += PackData.getSize( deptNames_.size() );
			for( int i = 0; i < deptNames_.size(); i++ ) {
				bsize += PackData.getSize( deptNames_.get( i ) );
			}
		}
		bsize += 2; // sizeof(char) for basic and type;
		if( uids_ == null )
			++bsize;
		else {
			bsize += PackData.getSize( uids_.size() );
			for( int i = 0; i < uids_.size(); i++ ) {
				bsize += PackData.getSize( uids_.get( i ).longValue() );
			}
		}
		bsize += 2; // sizeof(char) for basic and type;
		if( unames_ == null )
			++bsize;
		else {
			bsize += PackData.getSize( unames_.size() );
			for( int i = 0; i < unames_.size(); i++ ) {
				bsize += PackData.getSize( unames_.get( i ) );
			}
		}
		if( len == 8 )
			return bsize;
		bsize++; // type byte
		bsize += PackData.getSize(type_);
		return bsize;
	}
	
	@Override
	public void packData( PackData packData )
	{
		final byte len = type_ == 100 ? (byte) 8 : 9;
		
		packData.packByte( len ); // Group len
		packData.packByte( (byte) 3 ); // string
		packData.packString( appId_ );
		packData.packByte( (byte) 3 ); // string
		packData.packString( appName_ );
		packData.packByte( (byte) 2 ); // number
		packData.packLong( orgId_ );
		packData.packByte( (byte) 3 ); // string
		packData.packString( orgName_ );
		// Type 4 marks an array and is followed by the element type byte: 2 for the number lists,
		// 3 for the string lists.
		packData.packByte( (byte) 4 ); // array of numbers
		packData.packByte( (byte) 2 );
		if( deptIds_ == null )
			packData.packByte( (byte) 0 );
		else {
			packData.packInt( deptIds_.size() );
			for( int i = 0; i < deptIds_.size(); i++ ) {
				packData.packLong( deptIds_.get( i ) );
			}
		}
		packData.packByte( (byte) 4 ); // array of strings
		packData.packByte( (byte) 3 );
		if( deptNames_ == null )
			packData.packByte( (byte) 0 );
		else {
			packData.packInt( deptNames_.size() );
			for( int i = 0; i < deptNames_.size(); i++ ) {
				packData.packString( deptNames_.get( i ) );
			}
		}
		packData.packByte( (byte) 4 ); // array of numbers
		packData.packByte( (byte) 2 );
		if( uids_ == null )
			packData.packByte( (byte) 0 );
		else {
			packData.packInt( uids_.size() );
			for( int i = 0; i < uids_.size(); i++ ) {
				packData.packLong( uids_.get( i ) );
			}
		}
		packData.packByte( (byte) 4 ); // array of strings
		packData.packByte( (byte) 3 );
		if( unames_ == null )
			packData.packByte( (byte) 0 );
		else {
			packData.packInt( unames_.size() );
			for( int i = 0; i < unames_.size(); i++ ) {
				packData.packString( unames_.get( i ) );
			}
		}
		// With the default type_ the group ends here, so readers see 8 fields.
		if( len == 8 )
			return;
		packData.packByte( (byte) 2 );
		packData.packInt( type_ );
	}
	
	@Override
	public void unpackData( PackData packData ) throws PackException
	{
		// Counts below 8 mean mandatory fields are missing and fail with code 3.
		byte len = packData.unpackByte();
		if( len < 8 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 3 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		appId_ = packData.unpackString();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 3 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		appName_ = packData.unpackString();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 2 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		orgId_ = packData.unpackLong();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 3 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		orgName_ = packData.unpackString();
		// Only base type 4 is checked for each list; the element type is not compared here. The
		// element reader below (unpackLong or unpackString) therefore assumes the sender used the
		// expected kind.
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 4 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		// The count must lie between 0 and 10 * 1024 * 1024 (10485760) or the read fails with code
		// 3, which bounds the initial capacity allocated below.
		int filedSize = packData.unpackInt();
		if( filedSize > 10 * 1024 * 1024 || filedSize < 0 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		// A count of 0 allocates nothing, so the field keeps its previous value: null on a new
		// instance, or the old list on a reused one. A positive count always replaces the list.
		if( filedSize > 0 )
			deptIds_ = new ArrayList<Long>( filedSize );
		for( int i = 0; i < filedSize; i++ ) {
			Long temp = new Long( packData.unpackLong() );
			deptIds_.add( temp );
		}
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 4 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		filedSize = packData.unpackInt();
		if( filedSize > 10 * 1024 * 1024 || filedSize < 0 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		if( filedSize > 0 )
			deptNames_ = new ArrayList<String>( filedSize );
		for( int i = 0; i < filedSize; i++ ) {
			String temp = packData.unpackString();
			deptNames_.add( temp );
		}
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 4 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		filedSize = packData.unpackInt();
		if( filedSize > 10 * 1024 * 1024 || filedSize < 0 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		if( filedSize > 0 )
			uids_ = new ArrayList<Long>( filedSize );
		for( int i = 0; i < filedSize; i++ ) {
			Long temp = new Long( packData.unpackLong() );
			uids_.add( temp );
		}
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 4 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		filedSize = packData.unpackInt();
		if( filedSize > 10 * 1024 * 1024 || filedSize < 0 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		if( filedSize > 0 )
			unames_ = new ArrayList<String>( filedSize );
		for( int i = 0; i < filedSize; i++ ) {
			String temp = packData.unpackString();
			unames_.add( temp );
		}
		// type_ is read only when the sender declared at least 9 fields; otherwise it keeps its
		// current value.
		do {
			if( len < 9 )
				break;
			if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 2 ) ) {
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			}
			type_ = packData.unpackInt();
		} while( false );
		// peekField() is called once for each declared field beyond the 9 known ones.
		byte i;
		for( i = 9; i < len; i++ )
			packData.peekField();
	}
}
