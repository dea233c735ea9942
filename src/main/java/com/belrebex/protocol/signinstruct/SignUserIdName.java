/*
 * Holds a user's id and name and packs them as a two-member struct in the PackData stream: a count
 * byte, then a tag and value for each string.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SignUserIdName implements PackStruct
{
	/**  用户ID*/
	protected String uid_;
	/**  用户名字*/
	protected String name_;


	public static ArrayList<String> names()
	{
		ArrayList<String> fieldNames = new ArrayList<String>(2);
		fieldNames.add("uid");
		fieldNames.add("name");
		return fieldNames;
	}


	/**  用户ID*/
	public String getUid()
	{
		return uid_;
	}

	/**  用户ID*/
	public void setUid(String uid)
	{
		uid_ = uid;
	}

	/**  用户名字*/
	public String getName()
	{
		return name_;
	}

	/**  用户名字*/
	public void setName(String name)
	{
		name_ = name;
	}

	public int size()
	{
		// 3 is one count byte plus the two string tags.
		int totalByteNum = 3 + PackData.getSize(uid_) + PackData.getSize(name_);

		return totalByteNum;
	}

	public void packData(PackData packData)
	{
		packData.packByte((byte)2);
		packData.packByte((byte)3);
		packData.packString(uid_);
		packData.packByte((byte)3);
		packData.packString(name_);
	}

	public void unpackData(PackData packData) throws PackException
	{
		// A count below two throws PackException code 3, and a tag mismatch throws code 5.
		byte realMemberNum = packData.unpackByte();
		if (realMemberNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = packData.unpackString();

		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = packData.unpackString();

		// Extra members beyond uid and name are skipped with peekField so the position ends after
		// this struct.
		for (int i = 2; i < realMemberNum; ++i)
			packData.peekField();
	}
}
