/*
 * Holds one record of 17 fields (identity and description strings, a nested DeveloperInfo, status
 * and permission numbers, an admin link and four trailing flags) and converts it to and from the
 * PackData group format. A group starts with a count byte saying how many fields follow; each
 * field is then a type byte and its value. size() predicts the byte count that packData() writes,
 * and unpackData() reads the same layout back. The first 13 fields are always sent. The last four
 * are cut from the end while they hold zero or false, so size() and packData() must compute that
 * count identically. Readers accept 13 to 17 known fields and skip any extra ones.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AppInstore implements PackStruct
{
	
	protected String appId_;
	
	protected String appName_;
	
	protected String appIcon_;
	
	protected String appAbstract_;
	
	protected String textIntroduction_;
	
	protected String imgIntroduction_;
	
	/**
	 * Starts non-null because size() and packData() call it with no null check; unpackData()
	 * recreates it only when it has been set to null.
	 */
	protected DeveloperInfo developer_ = new DeveloperInfo();
	
	protected int openStatus_;
	
	protected String url_;
	
	protected long timestamp_;
	
	protected int access_;
	
	protected int hasAdmin_;
	
	protected String adminUrl_;
	
	/**
	 * isPost_ and the three can* fields below form the optional tail. Their initial false and 0
	 * are exactly the values that let size() and packData() omit them, so an untouched instance
	 * packs 13 fields.
	 */
	protected boolean isPost_ = false;
	
	protected int canDisable_ = 0;
	
	protected int canDetail_ = 0;
	
	protected int canScope_ = 0;
	
	/**
	 * Returns the wire names in the same order packData() writes the fields, one name per field. A
	 * new list is built on each call, so callers may modify it.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(17);
		ret.add("app_id");
		ret.add("app_name");
		ret.add("app_icon");
		ret.add("app_abstract");
		ret.add("text_introduction");
		ret.add("img_introduction");
		ret.add("developer");
		ret.add("open_status");
		ret.add("url");
		ret.add("timestamp");
		ret.add("access");
		ret.add("hasAdmin");
		ret.add("adminUrl");
		ret.add("isPost");
		ret.add("canDisable");
		ret.add("canDetail");
		ret.add("canScope");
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
	
	public String getAppIcon()
	{
		return appIcon_;
	}
	
	
	public void setAppIcon( String appIcon )
	{
		appIcon_ = appIcon;
	}
	
	public String getAppAbstract()
	{
		return appAbstract_;
	}
	
	
	public void setAppAbstract( String appAbstract )
	{
		appAbstract_ = appAbstract;
	}
	
	public String getTextIntroduction()
	{
		return textIntroduction_;
	}
	
	
	public void setTextIntroduction( String textIntroduction )
	{
		textIntroduction_ = textIntroduction;
	}
	
	public String getImgIntroduction()
	{
		return imgIntroduction_;
	}
	
	
	public void setImgIntroduction( String imgIntroduction )
	{
		imgIntroduction_ = imgIntroduction;
	}
	
	public DeveloperInfo getDeveloper()
	{
		return developer_;
	}
	
	
	public void setDeveloper( DeveloperInfo developer )
	{
		developer_ = developer;
	}
	
	public int getOpenStatus()
	{
		return openStatus_;
	}
	
	
	public void setOpenStatus( int openStatus )
	{
		openStatus_ = openStatus;
	}
	
	public String getUrl()
	{
		return url_;
	}
	
	
	public void setUrl( String url )
	{
		url_ = url;
	}
	
	public long getTimestamp()
	{
		return timestamp_;
	}
	
	
	public void setTimestamp( long timestamp )
	{
		timestamp_ = timestamp;
	}
	
	public int getAccess()
	{
		return access_;
	}
	
	
	public void setAccess( int access )
	{
		access_ = access;
	}
	
	public int getHasAdmin()
	{
		return hasAdmin_;
	}
	
	
	public void setHasAdmin( int hasAdmin )
	{
		hasAdmin_ = hasAdmin;
	}
	
	public String getAdminUrl()
	{
		return adminUrl_;
	}
	
	
	public void setAdminUrl( String adminUrl )
	{
		adminUrl_ = adminUrl;
	}
	
	public boolean getIsPost()
	{
		return isPost_;
	}
	
	
	public void setIsPost( boolean isPost )
	{
		isPost_ = isPost;
	}
	
	public int getCanDisable()
	{
		return canDisable_;
	}
	
	
	public void setCanDisable( int canDisable )
	{
		canDisable_ = canDisable;
	}
	
	public int getCanDetail()
	{
		return canDetail_;
	}
	
	
	public void setCanDetail( int canDetail )
	{
		canDetail_ = canDetail;
	}
	
	public int getCanScope()
	{
		return canScope_;
	}
	
	
	public void setCanScope( int canScope )
	{
		canScope_ = canScope;
	}
	
	@Override
	public int size()
	{
		// Trims the optional tail from the end only: a field is dropped if it is default and every
		// field after it was dropped. For example, canScope_ 0 and canDetail_ 5 stop the trimming
		// at 16, so isPost_ and canDisable_ are still counted even if they are default. packData()
		// repeats this exact rule.
		byte len = 17;
		if( canScope_ == 0 ) {
			--len;
			if( canDetail_ == 0 ) {
				--len;
				if( canDisable_ == 0 ) {
					--len;
					if( isPost_ == false ) {
						--len;
					}
				}
			}
		}
		
		int bsize = 0;
		bsize++; // group length byte
		bsize += 13; // one type byte per mandatory field
		bsize += PackData.getSize(appId_);
		bsize += PackData.getSize(appName_);
		bsize += PackData.getSize(appIcon_);
		bsize += PackData.getSize(appAbstract_);
		bsize += PackData.getSize(textIntroduction_);
		bsize += PackData.getSize(imgIntroduction_);
		// The nested struct contributes whatever its own size() reports; its type byte is already
		// among the 13 counted above.
		bsize += developer_.size();
		bsize += PackData.getSize(openStatus_);
		bsize += PackData.getSize(url_);
		bsize += PackData.getSize(timestamp_);
		bsize += PackData.getSize(access_);
		bsize += PackData.getSize(hasAdmin_);
		bsize += PackData.getSize(adminUrl_);
		
		// Each early return matches a return point in packData(), so the size stops at the last
		// field that will actually be written.
		if( len == 13 )
			return bsize;
		
		bsize += 2; // type byte and bool value
		if( len == 14 )
			return bsize;
		bsize++; // type byte
		bsize += PackData.getSize(canDisable_);
		if( len == 15 )
			return bsize;
		bsize++; // type byte
		bsize += PackData.getSize(canDetail_);
		if( len == 16 )
			return bsize;
		bsize++; // type byte
		bsize += PackData.getSize(canScope_);
		return bsize;
	}
	
	@Override
	public void packData( PackData packData )
	{
		byte len = 17;
		if( canScope_ == 0 ) {
			--len;
			if( canDetail_ == 0 ) {
				--len;
				if( canDisable_ == 0 ) {
					--len;
					if( isPost_ == false ) {
						--len;
					}
				}
			}
		}
		
		// unpackData() reads this count back to decide how many optional fields to expect.
		packData.packByte( len ); // Group len
		packData.packByte( (byte) 3 ); // string
		packData.packString( appId_ );
		packData.packByte( (byte) 3 ); // string
		packData.packString( appName_ );
		packData.packByte( (byte) 3 ); // string
		packData.packString( appIcon_ );
		packData.packByte( (byte) 3 ); // string
		packData.packString( appAbstract_ );
		packData.packByte( (byte) 3 ); // string
		packData.packString( textIntroduction_ );
		packData.packByte( (byte) 3 ); // string
		packData.packString( imgIntroduction_ );
		// Type code 6 marks a nested struct; DeveloperInfo then writes its own encoding inline.
		packData.packByte( (byte) 6 ); // struct
		developer_.packData( packData );
		// Type code 2 is used for both int and long values, so the reader must know the width:
		// unpackData() reads openStatus_ with unpackInt() and timestamp_ with unpackLong().
		packData.packByte( (byte) 2 ); // number
		packData.packInt( openStatus_ );
		packData.packByte( (byte) 3 ); // string
		packData.packString( url_ );
		packData.packByte( (byte) 2 ); // number
		packData.packLong( timestamp_ );
		packData.packByte( (byte) 2 ); // number
		packData.packInt( access_ );
		packData.packByte( (byte) 2 ); // number
		packData.packInt( hasAdmin_ );
		packData.packByte( (byte) 3 ); // string
		packData.packString( adminUrl_ );
		if( len == 13 )
			return;
		// Type code 1 marks a boolean, matching the check in unpackData().
		packData.packByte( (byte) 1 );
		packData.packBool( isPost_ );
		if( len == 14 )
			return;
		packData.packByte( (byte) 2 );
		packData.packInt( canDisable_ );
		if( len == 15 )
			return;
		packData.packByte( (byte) 2 );
		packData.packInt( canDetail_ );
		if( len == 16 )
			return;
		packData.packByte( (byte) 2 );
		packData.packInt( canScope_ );
	}
	
	@Override
	public void unpackData( PackData packData ) throws PackException
	{
		// A count below 13 means mandatory fields are missing and fails with code 3. The count is
		// a signed byte, so a raw value above 127 arrives negative and is rejected here too.
		byte len = packData.unpackByte();
		if( len < 13 )
			throw new PackException( 3, "PACK_LENGTH_ERROR" );
		
		// Each field is read in three steps: the type byte via unpackFieldType(), a matchType()
		// comparison of its base type with the expected code, then the value. Any mismatch aborts
		// with code 5, and fields already read stay overwritten.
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
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 3 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		appIcon_ = packData.unpackString();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 3 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		appAbstract_ = packData.unpackString();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 3 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		textIntroduction_ = packData.unpackString();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 3 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		imgIntroduction_ = packData.unpackString();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 6 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		// Covers a prior setDeveloper(null), so the nested struct always has an instance to unpack
		// into.
		if( developer_ == null )
			developer_ = new DeveloperInfo();
		developer_.unpackData( packData );
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 2 ) ) // Basic information
																										     // Type Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		openStatus_ = packData.unpackInt();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 3 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		url_ = packData.unpackString();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 2 ) ) // Basic information
																										     // Type Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		timestamp_ = packData.unpackLong();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 2 ) ) // Basic information
																										     // Type Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		access_ = packData.unpackInt();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 2 ) ) // Basic information
																										     // Type Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		hasAdmin_ = packData.unpackInt();
		if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 3 ) ) // Basic
																										     // information
																										     // Type
																										     // Mismatch
			throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
		adminUrl_ = packData.unpackString();
		// The do/while(false) is a breakable block that reads optional fields in order until the
		// count runs out. Fields not present keep their current values rather than being reset, so
		// a reused instance can retain old flag values; for example, len 14 updates only isPost_.
		do {
			if( len < 14 )
				break;
			if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 1 ) ) {
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			}
			isPost_ = packData.unpackBool();
			if( len < 15 )
				break;
			if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 2 ) ) {
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			}
			canDisable_ = packData.unpackInt();
			if( len < 16 )
				break;
			if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 2 ) ) {
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			}
			canDetail_ = packData.unpackInt();
			if( len < 17 )
				break;
			if( !packData.matchType( packData.unpackFieldType().baseType_, (byte) 2 ) ) {
				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );
			}
			canScope_ = packData.unpackInt();
		} while( false );
		// peekField() is called once for each field beyond the 17 known ones; len 19 gives two
		// calls, and for len up to 17 the loop does not run.
		byte i;
		for( i = 17; i < len; i++ )
			packData.peekField();
	}
}
