/*
 * Serializable vote option holding an id, name, image URL and voter count, encoded in PackData's
 * tagged binary format. packData writes a count byte of 4, then a type tag and value per field in
 * fixed order; unpackData reads the same order, checking each tag, and size predicts the byte
 * length. names lists the field names in that order.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SimpVoteOption implements PackStruct
{
	protected int optionId_;
	protected String name_;
	protected String imgUrl_ = new String();
	protected long voterCounts_=0;

	public SimpVoteOption() {
	}

	public static ArrayList<String> names()
	{
		ArrayList<String> result = new ArrayList<String>(4);
		result.add("optionId");
		result.add("name");
		result.add("imgUrl");
		result.add("voterCounts");
		return result;
	}

	public int getOptionId()
	{
		return optionId_;
	}

	public void setOptionId(int value)
	{
		optionId_ = value;
	}

	public String getName()
	{
		return name_;
	}

	public void setName(String value)
	{
		name_ = value;
	}

	public String getImgUrl()
	{
		return imgUrl_;
	}

	public void setImgUrl(String value)
	{
		imgUrl_ = value;
	}

	public long getVoterCounts()
	{
		return voterCounts_;
	}

	public void setVoterCounts(long value)
	{
		voterCounts_ = value;
	}

	/**
	 * Predicts the packed length: one byte for the field count, then per field one tag byte plus
	 * PackData's size of the value, mirroring exactly what packData writes.
	 */
	public int size()
	{
		int len = 0;
		len += 1; //for field count

		len += 1; // for optionId_ field type
		len += PackData.getSize(optionId_);


		len += 1; // for field type
		len += PackData.getSize(name_);


		len += 1; // for field type
		len += PackData.getSize(imgUrl_);


		len += 1; // for field type
		len += PackData.getSize(voterCounts_);


		return len;
	}

	public void packData(PackData pk)
	{
		int len = 4;
		pk.packByte((byte)len); // encode length


		pk.packByte((byte)2);
		pk.packInt(optionId_);

		pk.packByte((byte)3);
		pk.packString(name_);

		pk.packByte((byte)3);
		pk.packString(imgUrl_);

		pk.packByte((byte)2);
		pk.packLong(voterCounts_);

	}

	public void unpackData(PackData pk) throws PackException
	{
		int len = pk.unpackByte();
		// Fewer than four fields cannot fill this struct and are rejected; a larger count is
		// accepted and the extra fields are skipped after the four known ones.
		if (len < 4)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (PackData.matchType(pk.unpackFieldType().baseType_, (byte)2) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		optionId_ = pk.unpackInt();

		if (PackData.matchType(pk.unpackFieldType().baseType_, (byte)3) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = pk.unpackString();

		if (PackData.matchType(pk.unpackFieldType().baseType_, (byte)3) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		imgUrl_ = pk.unpackString();

		if (PackData.matchType(pk.unpackFieldType().baseType_, (byte)2) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		voterCounts_ = pk.unpackLong();

		// Skips the extra fields, e.g. a count of 6 calls peekField twice.
		for (int i = 4;i < len;++i)
		{
			pk.peekField();
		}
	}
};
