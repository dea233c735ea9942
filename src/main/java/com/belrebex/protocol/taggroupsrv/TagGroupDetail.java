/*
 * Holds a name, a creation time, a list of MemberUser entries and a bId, and encodes them in that
 * order through PackData. The first three fields are always written. bId_ is appended only when
 * non-zero, which the leading count byte of 3 or 4 tells the reader. size must equal exactly the
 * bytes packData writes, including one type byte per field, and it asks each MemberUser for its
 * own size to cover the nested list.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class TagGroupDetail implements PackStruct
{
	protected String		tagName_;
	protected long		createTime_;
	protected ArrayList<MemberUser>  tagUsers_;
	protected long		bId_;
	
	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(4);
		fieldList.add("tagName");
		fieldList.add("createTime");
		fieldList.add("tagUsers");
		fieldList.add("bId");
		return fieldList;
	}

	public String getTagName() {
		return tagName_;
	}

	public void setTagName(String value) {
		tagName_ = value;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public void setCreateTime(long value) {
		createTime_ = value;
	}

	public ArrayList<MemberUser> getTagUsers() {
		return tagUsers_;
	}

	public void setTagUsers(ArrayList<MemberUser> value) {
		tagUsers_ = value;
	}

	public long getBId() {
		return bId_;
	}

	public void setBId(long value) {
		bId_ = value;
	}

	public TagGroupDetail() {
		// Starting at zero means a new object encodes with a count of 3 and no bId.
		bId_ = 0;
	}

	@Override
	public int	size()
	{
		byte	__nmax = bId_ != 0 ? (byte)4 : (byte)3;

		// The constants 1, 2 and 2 add up to five: the count byte, the type bytes of tagName_ and
		// createTime_, and the two type bytes before the list.
		int	__s = 1 + PackData.getSize(tagName_) + 2 + PackData.getSize(createTime_) + 2;

		// A null list costs one byte, matching the zero byte packData writes for it. A non-null
		// list costs its encoded length plus each MemberUser's own size.
		if (tagUsers_ == null)
			__s += 1;
		else
		{
			__s += PackData.getSize(tagUsers_.size());
			for(int i = 0; i < tagUsers_.size(); i++)
				__s += tagUsers_.get(i).size();
		}
		if(__nmax != 3)
		{
			__s += PackData.getSize(bId_) + 1;
		}
		return __s;
	}

	@Override
	public void packData(PackData outPack)
	{
		byte	__nmax = bId_ != 0 ? (byte)4 : (byte)3;

		outPack.packByte((byte)__nmax);
		outPack.packByte((byte)3);
		outPack.packString(tagName_);
		outPack.packByte((byte)2);
		outPack.packLong(createTime_);
		// array of structs
		outPack.packByte((byte)4);
		outPack.packByte((byte)6);
		if(tagUsers_ == null)
			outPack.packByte((byte)0);
		else
		{
			outPack.packInt(tagUsers_.size());
			for(int i = 0; i < tagUsers_.size(); i++)
				tagUsers_.get(i).packData(outPack);
		}
		if(__nmax != 3)
		{
			outPack.packByte((byte)2);
			outPack.packLong(bId_);
		}
	}

	@Override
	public void unpackData(PackData inPack) throws PackException
	{
		byte	__nmax = inPack.unpackByte();

		// A count below three means a required field is absent, so the read fails.
		if(__nmax < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if(!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		tagName_= inPack.unpackString();
		if(!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		createTime_= inPack.unpackLong();
		if(!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int __ln = inPack.unpackInt();
		// Lengths below 0 or above 10485760 are rejected before any list is allocated.
		if(__ln > 10485760 || __ln < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero length allocates nothing and leaves tagUsers_ as it was, so on a new object it
		// stays null.
		if(__ln > 0)
			tagUsers_ = new ArrayList<MemberUser>(__ln);
		for(int i = 0; i < __ln; i++)
		{
			MemberUser __X = new MemberUser();
			__X.unpackData(inPack);
			tagUsers_.add(__X);
		}
		if(__nmax >= 4)
		{
			if(!PackData.matchType(inPack.unpackFieldType().baseType_, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			bId_= inPack.unpackLong();
		}
		// Each field after the fourth, from a sender with more fields, gets one peekField call.
		for(byte i = 4; i < __nmax; i++)
			inPack.peekField();
	}
}
