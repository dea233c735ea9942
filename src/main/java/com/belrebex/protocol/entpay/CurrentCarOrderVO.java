/*
 * Three-field record (action, title, count) that writes and reads itself as a field count followed
 * by typed values. size() must agree byte for byte with what packData writes, because request
 * buffers are sized from it. unpackData must read the fields in the same order that packData
 * writes them.
 */
package com.belrebex.protocol.entpay;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class CurrentCarOrderVO
		implements PackStruct
{
	/**
	 * Returns the field names in wire order; a new list is built on every call.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> names = new ArrayList<String>(3);
		{
			names.add("action");
			names.add("title");
			names.add("count");
		}

		return names;
	}

	protected String action_;
	protected String title_;
	protected long count_;

	public String getAction()
	{
		return action_;
	}

	public void setAction(String action)
	{
		action_ = action;
	}

	public String getTitle()
	{
		return title_;
	}

	public void setTitle(String title)
	{
		title_ = title;
	}

	public long getCount()
	{
		return count_;
	}

	public void setCount(long count)
	{
		count_ = count;
	}

	public int size()
	{
		int _size = 0;
		_size += 4; // field count byte and one type byte per field
		_size += PackData.getSize(action_);
		_size += PackData.getSize(title_);
		_size += PackData.getSize(count_);
		return _size;
	}

	public void packData(PackData packData)
	{
		// The first byte is the field count, which unpackData checks against its minimum of three.
		packData.packByte((byte) 3);
		packData.packByte((byte) 3);
		packData.packString(action_);

		packData.packByte((byte) 3);
		packData.packString(title_);

		packData.packByte((byte) 2);
		packData.packLong(count_);
	}

	public void unpackData(PackData unpackData)
			throws PackException
	{
		byte fieldCount = unpackData.unpackByte();
		// A record with more than three fields still decodes and the extras are skipped at the
		// end; fewer than three means required values are absent.
		if (fieldCount < 3)
			throw new PackException(3,
					"PACK_LENGTH_ERROR");

		if (!PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// Each value is preceded by its type byte. A mismatch stops decoding and leaves the later
		// fields holding their previous values.
		this.action_ = unpackData.unpackString();

		if (!PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		this.title_ = unpackData.unpackString();

		if (!PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		this.count_ = unpackData.unpackLong();

		// skip fields this version does not know
		for (int i = 3; i < fieldCount; ++i)
			unpackData.peekField();
	}
}
