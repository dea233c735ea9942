/*
 * Packs and unpacks a pass participant (uid, name, three timestamps and an opinion) in the
 * PackData field format. size() and packData() derive the same field count and write in the same
 * order, so size() gives the exact length that packData() produces. unpackData() reads the fields
 * back in that order. uid and name are always written, and only the four later fields can be
 * dropped from the end.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class DocumentPassUser implements PackStruct 
{
	protected String uid_;
	protected String name_;
	protected long passTime_;
	protected long readTime_;
	protected long submitTime_;
	protected String opinion_;
	
	/**
	 * uid_ and name_ are left null here, even though both are packed unconditionally.
	 */
	public DocumentPassUser()
	{
		passTime_ = 0;
		readTime_ = 0;
		submitTime_ = 0;
		opinion_ = "";
		
	}
	
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(6);
		names.add("uid");
		names.add("name");
		names.add("passTime");
		names.add("readTime");
		names.add("submitTime");
		names.add("opinion");
		return names;
	}
	
	public String getUid() {
		return uid_;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public long getPassTime() {
		return passTime_;
	}

	public void setPassTime(long passTime) {
		this.passTime_ = passTime;
	}

	public long getReadTime() {
		return readTime_;
	}

	public void setReadTime(long readTime) {
		this.readTime_ = readTime;
	}

	public long getSubmitTime() {
		return submitTime_;
	}

	public void setSubmitTime(long submitTime) {
		this.submitTime_ = submitTime;
	}

	public String getOpinion() {
		return opinion_;
	}

	public void setOpinion(String opinion) {
		this.opinion_ = opinion;
	}

	public int size() 
	{
		// The count never drops below 2. It falls by one for each trailing field at its default
		// and stops at the first non-default one. With opinion empty, submitTime 0 and readTime 7
		// the count is 4, so passTime is written even when it is 0.
		byte nFieldNum = (byte)6;	
		if( "".equals(opinion_) )
		{
			nFieldNum--;
			if( submitTime_ == 0 )
			{
				nFieldNum--;
				if( readTime_ == 0 )
				{
					nFieldNum--;
					if( passTime_ == 0 )
					{
						nFieldNum--;
					}
				}
			}
		}
		
		int nSize = 1;						// sizeof(a member number);

		nSize += PackData.getSize(uid_) + 1;

		nSize += PackData.getSize(name_) + 1;

		// Because the count is at least 2, uid and name are summed before the first early return.
		if (nFieldNum == 2)
			return nSize;

		nSize += PackData.getSize(passTime_) + 1;
		
		if (nFieldNum == 3)
			return nSize;
		
		nSize += PackData.getSize(readTime_) + 1;
		
		if( nFieldNum == 4 )
			return nSize;
		
		nSize += PackData.getSize(submitTime_) + 1;

		if( nFieldNum == 5 )
			return nSize;

		nSize += PackData.getSize(opinion_) + 1;
		return nSize;
	}

	public void packData(PackData args) 
	{
		byte nFieldNum = (byte)6;	
		if( "".equals(opinion_) )
		{
			nFieldNum--;
			if( submitTime_ == 0 )
			{
				nFieldNum--;
				if( readTime_ == 0 )
				{
					nFieldNum--;
					if( passTime_ == 0 )
					{
						nFieldNum--;
					}
				}
			}
		}
		
		
		args.packByte(nFieldNum);
		
		
		args.packByte((byte)3);			// uid_
		args.packString(uid_);

		args.packByte((byte)3);			// name_
		args.packString(name_);
		
		// Each early return here matches the one in size() at the same count, which keeps the two
		// lengths equal.
		if( nFieldNum == 2 )
			return;
		
		args.packByte((byte)2);		
		args.packLong(passTime_);				
		
		if( nFieldNum == 3 )
			return;
		
		args.packByte((byte)2);		
		args.packLong(readTime_);				
		
		if( nFieldNum == 4 )
			return;
		
		args.packByte((byte)2);		
		args.packLong(submitTime_);				
		
		if( nFieldNum == 5)
			return;
		
		args.packByte((byte)3);			// opinion_
		args.packString(opinion_);		
		
	}

	public void unpackData(PackData args) throws PackException 
	{
		byte nFieldNum = args.unpackByte();	
		// Fewer than two fields is an error because uid and name are required. A smaller count for
		// the optional fields after them simply ends the read.
		if (nFieldNum < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");			// field length is not enough

		if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = args.unpackString();			// uid_

		if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = args.unpackString();		// name_
		
		if (nFieldNum < 3)
			return;
		
		if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		passTime_ = args.unpackLong();		// passTime_
		
		if( nFieldNum < 4 )
			return;
		
		if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		readTime_ = args.unpackLong();		// readTime_
		
		if( nFieldNum < 5 )
			return;
		
		if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		submitTime_ = args.unpackLong();		// submitTime_
		
		if( nFieldNum < 6 )
			return;
		
		if (!PackData.matchType(args.unpackFieldType().baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		opinion_ = args.unpackString();		// opinion_
		
		// peekField is called once for each field beyond the six known ones.
		for (int i = 6; i < nFieldNum; ++i)
			args.peekField();
	}
}
