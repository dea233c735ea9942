/*
 * Holds an outgoing document's id, title, reference number, status code, send time and a list of
 * DocumentOutToOrg entries, and serialises it with PackData. packData writes the count 6 and then
 * each field as a tag byte plus value. size() adds up those same bytes so a buffer can be sized
 * before packing. unpackData requires at least 6 fields and reads them in the same order. It
 * rejects any tag that PackData.matchType does not accept, then passes over any fields past the
 * sixth.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentOutFromBasic implements PackStruct
{
	protected long id_;

	protected String title_;

	protected String refNo_;

	protected int status_;

	protected long sendTime_;

	/**
	 * Null until set or until unpackData reads a positive count; a null list packs as one zero
	 * byte in place of the count.
	 */
	protected ArrayList<DocumentOutToOrg> toOrgs_;

	/**
	 * Lists the field names in the same order that packData writes the fields.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> temp = new ArrayList<String>(6);
		temp.add("id");
		temp.add("title");
		temp.add("refNo");
		temp.add("status");
		temp.add("sendTime");
		temp.add("toOrgs");
		return temp;
	}

	public long getId()
	{
		return id_;
	}

	public void setId(long id)
	{
		id_ = id;
	}

	public String getTitle()
	{
		return title_;
	}

	public void setTitle(String title)
	{
		title_ = title;
	}

	public String getRefNo()
	{
		return refNo_;
	}

	public void setRefNo(String refNo)
	{
		refNo_ = refNo;
	}

	public int getStatus()
	{
		return status_;
	}

	public void setStatus(int status)
	{
		status_ = status;
	}

	public long getSendTime()
	{
		return sendTime_;
	}

	public void setSendTime(long sendTime)
	{
		sendTime_ = sendTime;
	}

	public ArrayList<DocumentOutToOrg> getToOrgs()
	{
		return toOrgs_;
	}

	public void setToOrgs(ArrayList<DocumentOutToOrg> toOrgs)
	{
		toOrgs_ = toOrgs;
	}

	@Override
	public int size()
	{
		// field count byte
		int _ps = 1;

		// Each scalar costs one tag byte plus what PackData.getSize reports for its value, so id_
		// and sendTime_ are sized as longs and status_ as an int, matching packLong and packInt
		// below.
		_ps += 1 + PackData.getSize(id_);
		_ps += 1 + PackData.getSize(title_);
		_ps += 1 + PackData.getSize(refNo_);
		_ps += 1 + PackData.getSize(status_);
		_ps += 1 + PackData.getSize(sendTime_);

		// array type byte and element type byte
		_ps += 2;
		if (toOrgs_ == null)
		{
			_ps += 1;
		}
		else
		{
			_ps += PackData.getSize(toOrgs_.size());
			for (int i=0; i<toOrgs_.size(); ++i)
			{
				_ps += toOrgs_.get(i).size();
			}
		}

		return _ps;
	}
	@Override
	public void packData(PackData _p)
	{
		_p.packByte((byte)6);

		_p.packByte((byte) 2);
		_p.packLong(id_);

		_p.packByte((byte) 3);
		_p.packString(title_);

		_p.packByte((byte) 3);
		_p.packString(refNo_);

		_p.packByte((byte) 2);
		// status_ uses the same tag byte as the long fields but goes through packInt; unpackData
		// checks that tag and reads it back with unpackInt.
		_p.packInt(status_);

		_p.packByte((byte) 2);
		_p.packLong(sendTime_);

		_p.packByte((byte) 4);
		_p.packByte((byte) 6);
		if (toOrgs_ == null)
		{
			_p.packByte((byte) 0);
		}
		else
		{
			_p.packInt(toOrgs_.size());
			for (int i = 0; i < toOrgs_.size(); ++i)
			{
				toOrgs_.get(i).packData(_p);
			}
		}
	}
	@Override
	public void unpackData(PackData _p)
		throws PackException
	{
		int _l = 0;

		_l = _p.unpackByte();
		if (_l < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
		id_ = _p.unpackLong();

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		title_ = _p.unpackString();

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		refNo_ = _p.unpackString();

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
		status_ = _p.unpackInt();

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
		sendTime_ = _p.unpackLong();

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// The element count must lie between 0 and 10485760, or unpackData throws before
		// allocating the list.
		int _c0_ = (int)_p.unpackInt();
		if (_c0_ > 10485760 || _c0_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (_c0_ > 0)
			toOrgs_ = new ArrayList<DocumentOutToOrg>(_c0_);
		// Each element is a fresh DocumentOutToOrg that reads its own fields from the stream, so
		// the loop consumes exactly _c0_ nested structs before the trailing fields are skipped.
		for (int i0=0, _i0=_c0_; i0<_i0; ++i0)
		{
			DocumentOutToOrg v0;
			v0 = new DocumentOutToOrg();
			v0.unpackData(_p);
			toOrgs_.add(v0);
		}

		// skip fields unknown to this version
		for (int i = 6; i < _l; i++)
			_p.peekField();
	}
}
