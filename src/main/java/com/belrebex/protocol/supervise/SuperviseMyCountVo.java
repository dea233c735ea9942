/*
 * Holds five long counters and encodes them through PackData in a fixed order: pending_, hurryup_,
 * examining_, majorDbPending_, creatorDbPending_. Each encoding starts with a count byte equal to
 * the position of the last non-zero counter, so trailing zeros are left off the wire. size must
 * predict exactly what packData writes. unpackData reads only as many counters as the count byte
 * says, and names lists the field names in the same order.
 */
package com.belrebex.protocol.supervise;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SuperviseMyCountVo implements PackStruct
{
	// 带PendingDb 返回参数
	protected long		pending_;
	protected long		hurryup_;
	protected long		examining_;
	protected long		majorDbPending_;
	protected long		creatorDbPending_;
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(5);
		fieldList.add("pending");
		fieldList.add("hurryup");
		fieldList.add("examining");
		fieldList.add("majorDbPending");
		fieldList.add("creatorDbPending");
		return fieldList;
	}

	public long getPending() {
		return pending_;
	}

	public void setPending(long value) {
		pending_ = value;
	}

	public long getHurryup() {
		return hurryup_;
	}

	public void setHurryup(long value) {
		hurryup_ = value;
	}

	public long getExamining() {
		return examining_;
	}

	public void setExamining(long value) {
		examining_ = value;
	}

	public long getMajorDbPending() {
		return majorDbPending_;
	}

	public void setMajorDbPending(long value) {
		majorDbPending_ = value;
	}

	public long getCreatorDbPending() {
		return creatorDbPending_;
	}

	public void setCreatorDbPending(long value) {
		creatorDbPending_ = value;
	}

	@Override
	public int	size()
	{
		// Position of the last non-zero counter, from 0 to 5. For example, pending_=0, hurryup_=7
		// and the rest zero gives 2: pending_ is still sent as 0 and the last three are dropped.
		byte __nmax = creatorDbPending_ != 0 ? (byte)5 : (majorDbPending_ != 0 ? (byte)4 : (examining_ != 0 ? (byte)3 : (hurryup_ != 0 ? (byte)2 : (pending_ != 0 ? (byte)1 : (byte)0) ) ) );

		// One byte for the count. Each field sent then adds its own type byte on top of the long's
		// encoded size.
		int	__s = 1;
		if(__nmax != 0)
		{
			__s += PackData.getSize(pending_) + 1;
			if(__nmax != 1)
			{
				__s += PackData.getSize(hurryup_) + 1;
				if(__nmax != 2)
				{
					__s += PackData.getSize(examining_) + 1;
					if(__nmax != 3)
					{
						__s += PackData.getSize(majorDbPending_) + 1;
						if(__nmax != 4)
						{
							__s += PackData.getSize(creatorDbPending_) + 1;
						}
					}
				}
			}
		}
		return __s;
	}

	@Override
	public void packData(PackData outPack)
	{
		byte __nmax = creatorDbPending_ != 0 ? (byte)5 : (majorDbPending_ != 0 ? (byte)4 : (examining_ != 0 ? (byte)3 : (hurryup_ != 0 ? (byte)2 : (pending_ != 0 ? (byte)1 : (byte)0)) ) );

		outPack.packByte((byte)__nmax);
		// Same nesting as size: a field is written only if every earlier one is, which keeps
		// positions fixed for the reader.
		if(__nmax != 0)
		{
			outPack.packByte((byte)2);
			outPack.packLong(pending_);
			if(__nmax != 1)
			{
				outPack.packByte((byte)2);
				outPack.packLong(hurryup_);
				if(__nmax != 2)
				{
					outPack.packByte((byte)2);
					outPack.packLong(examining_);
					if(__nmax != 3)
					{
						outPack.packByte((byte)2);
						outPack.packLong(majorDbPending_);
						if(__nmax != 4)
						{
							outPack.packByte((byte)2);
							outPack.packLong(creatorDbPending_);
						}
					}
				}
			}
		}
	}

	@Override
	public void unpackData(PackData inPack) throws PackException
	{
		byte __nmax = inPack.unpackByte();

		// Counters past the received count are not assigned and keep the object's prior values. On
		// a new object that is zero, the value the sender left off.
		if(__nmax >= 1)
		{
			if(!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			pending_= inPack.unpackLong();
			if(__nmax >= 2)
			{
				if(!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				hurryup_= inPack.unpackLong();
				if(__nmax >= 3)
				{
					if(!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					examining_= inPack.unpackLong();
					if(__nmax >= 4)
					{
						if(!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						majorDbPending_= inPack.unpackLong();
						if(__nmax >= 5)
						{
							if(!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							creatorDbPending_= inPack.unpackLong();
						}
					}
				}
			}
		}
		// A count above 5 comes from a sender with more fields; peekField is called once for each
		// field after the five known here.
		for(byte i = 5; i < __nmax; i++)
			inPack.peekField();
	}
}
