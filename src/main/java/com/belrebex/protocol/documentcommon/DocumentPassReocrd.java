/*
 * Converts a pass record (uid, name, time and a list of DocumentUidName entries) to and from the
 * PackData field format. size() computes the exact byte count that packData() writes, so both
 * derive the same field count and walk the fields in the same order. unpackData() reads the fields
 * back in that order. Fields still at their defaults are dropped from the end, and a leading count
 * byte tells the reader how many fields follow.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class DocumentPassReocrd implements PackStruct 
{
	protected String passUid_;
	protected String passName_;
	protected long passTime_;
	/**
	 * Stays null until it is set or until unpackData reads a positive count; a null list is packed
	 * differently from an empty one.
	 */
	protected java.util.ArrayList<DocumentUidName>	uids_;
	
	public DocumentPassReocrd()
	{
		passUid_ = "";
		passName_ = "";
		passTime_ = 0;
		
	}
	
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(4);
		names.add("passUid");
		names.add("passName");
		names.add("passTime");
		names.add("uids");
		return names;
	}
	public String getPassUid() {
		return passUid_;
	}
	public void setPassUid(String passUid) {
		this.passUid_ = passUid;
	}
	public String getPassName() {
		return passName_;
	}
	public void setPassName(String passName) {
		this.passName_ = passName;
	}
	public long getPassTime() {
		return passTime_;
	}
	public void setPassTime(long passTime) {
		this.passTime_ = passTime;
	}
	public java.util.ArrayList<DocumentUidName> getUids() {
		return uids_;
	}
	public void setUids(java.util.ArrayList<DocumentUidName> uids) {
		this.uids_ = uids;
	}
	
	/**
	 * Must stay in step with packData: each written field costs one type byte plus its own
	 * encoding, and the early returns match the ones there.
	 */
	public int size() 
	{
		// Fields are dropped only from the end, and counting down stops at the first non-default
		// field. With uids null, passTime 5 and both strings empty, the count is 3, so the empty
		// strings are still written.
		byte nFieldNum = (byte)4;	
		if( uids_ == null )
		{
			nFieldNum--;
			if( passTime_ == 0 )
			{
				nFieldNum--;
				if( "".equals(passName_) )
				{
					nFieldNum--;
					if( "".equals(passUid_) )
					{
						nFieldNum--;
					}
				}
			}
		}
		
		int nSize = 1;						// sizeof(a member number)

		if (nFieldNum == 0)
			return nSize;

		nSize += PackData.getSize(passUid_) + 1;

		if (nFieldNum == 1)
			return nSize;

		nSize += PackData.getSize(passName_) + 1;

		if (nFieldNum == 2)
			return nSize;

		nSize += PackData.getSize(passTime_) + 1;

		if (nFieldNum == 3)
			return nSize;

		nSize += 2;							// field type and container type
		// A null list costs one zero byte. A non-null list, even an empty one, costs its count
		// plus every element's own size().
		if( uids_ == null )
			nSize++;
		else
		{
			nSize += PackData.getSize(uids_.size());
			for( int i = 0; i < uids_.size(); ++i )
			{
				nSize += uids_.get(i).size();
			}
		}
		return nSize;
	}

	public void packData(PackData args) 
	{
		byte nFieldNum = (byte)4;	
		if( uids_ == null )
		{
			nFieldNum--;
			if( passTime_ == 0 )
			{
				nFieldNum--;
				if( "".equals(passName_) )
				{
					nFieldNum--;
					if( "".equals(passUid_) )
					{
						nFieldNum--;
					}
				}
			}
		}
		args.packByte(nFieldNum);		// field num
		
		if (nFieldNum == 0)
			return;

		args.packByte((byte)3);				
		args.packString(passUid_);					

		if (nFieldNum == 1)
			return;

		args.packByte((byte)3);				
		args.packString(passName_);					

		if (nFieldNum == 2)
			return;

		args.packByte((byte)2);				
		args.packLong(passTime_);					

		if (nFieldNum == 3)
			return;
		
		
		args.packByte((byte)4);		// field type
		args.packByte((byte)6);		// contain type
		if( uids_ == null )
			args.packByte((byte)0);					// real type
		else
		{
			args.packInt(uids_.size());					
			for( int i = 0; i < uids_.size(); ++i )
			{
				uids_.get(i).packData(args);
			}
		}
	}

	public void unpackData(PackData args) throws PackException 
	{
		byte nFieldNum = args.unpackByte();	

		// A count of zero leaves every field as it was.
		if (nFieldNum < 1)
			return;

		if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		passUid_ = args.unpackString();					
		if (nFieldNum < 2)
			return;

		if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		passName_ = args.unpackString();					
		if (nFieldNum < 3)
			return;

		if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		passTime_ = args.unpackLong();					
		if (nFieldNum < 4)
			return;

		if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		
		int listSize = args.unpackInt();
		
		// Counts below zero or above 10*1024*1024 are rejected before the list is allocated.
		if( listSize > 10 * 1024 * 1024 || listSize < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");	
		
        // A zero count leaves uids_ untouched, so it keeps its earlier value.
        if( listSize > 0)
        {        	
        	uids_ = new java.util.ArrayList<DocumentUidName>(listSize);        
            
	        for( int i = 0;i < listSize; i++ )
	        {
	        	DocumentUidName temp = new DocumentUidName();
	        	temp.unpackData(args);
	        	uids_.add(temp);
	        }
        }	
        
		// peekField is called once for each field beyond the four read here.
		for (int i = 4; i < nFieldNum; ++i)
			args.peekField();
	}

}
