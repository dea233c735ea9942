/*
 * Holds an outgoing document's title, reference number, sending organisation, list of receiving
 * organisations and file string, and converts it to and from the PackData wire format. packData
 * writes a field-count byte and then each field as a tag byte plus value, in the order names()
 * lists them. size() adds up those same bytes. unpackData reads the fields back in that order and
 * checks each tag with PackData.matchType. It accepts a count of 5 or more and passes over any
 * fields beyond the fifth.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentOutCreate implements PackStruct
{
	protected String title_;

	protected String refNo_;

	/**
	 * Created up front so that size() and packData can call into it on a new object; unpackData
	 * fills this instance in place and builds a new one only if it was set to null.
	 */
	protected DocumentOrg fromOrg_ = new DocumentOrg();

	/**
	 * Stays null until it is set or until unpackData reads a positive count; a null list is
	 * written as a single zero byte where the count would go.
	 */
	protected ArrayList<DocumentOrg> toOrgs_;

	protected String files_;

	public static ArrayList<String> names()
	{
		ArrayList<String> temp = new ArrayList<String>(5);
		temp.add("title");
		temp.add("refNo");
		temp.add("fromOrg");
		temp.add("toOrgs");
		temp.add("files");
		return temp;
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

	public DocumentOrg getFromOrg()
	{
		return fromOrg_;
	}

	public void setFromOrg(DocumentOrg fromOrg)
	{
		fromOrg_ = fromOrg;
	}

	public ArrayList<DocumentOrg> getToOrgs()
	{
		return toOrgs_;
	}

	public void setToOrgs(ArrayList<DocumentOrg> toOrgs)
	{
		toOrgs_ = toOrgs;
	}

	public String getFiles()
	{
		return files_;
	}

	public void setFiles(String files)
	{
		files_ = files;
	}

	@Override
	public int size()
	{
		// field count byte
		int _ps = 1;

		_ps += 1 + PackData.getSize(title_);
		_ps += 1 + PackData.getSize(refNo_);

		// One tag byte plus whatever the nested struct reports as its own size.
		_ps += 1 + fromOrg_.size();

		// array type byte and element type byte
		_ps += 2;
		if (toOrgs_ == null)
		{
			_ps += 1;
		}
		else
		{
			// The count takes PackData.getSize bytes for an int, so a list of three adds that plus
			// the three element sizes on top of the 2 type bytes.
			_ps += PackData.getSize(toOrgs_.size());
			for (int i=0; i<toOrgs_.size(); ++i)
			{
				_ps += toOrgs_.get(i).size();
			}
		}

		_ps += 1 + PackData.getSize(files_);

		return _ps;
	}
	@Override
	public void packData(PackData _p)
	{
		// Five known fields; unpackData on the reading side uses this byte to tell how many fields
		// follow and rejects anything under 5.
		_p.packByte((byte)5);

		_p.packByte((byte) 3);
		_p.packString(title_);

		_p.packByte((byte) 3);
		_p.packString(refNo_);

		_p.packByte((byte) 6);
		fromOrg_.packData(_p);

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

		_p.packByte((byte) 3);
		_p.packString(files_);
	}
	@Override
	public void unpackData(PackData _p)
		throws PackException
	{
		int _l = 0;

		_l = _p.unpackByte();
		if (_l < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
		title_ = _p.unpackString();

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		refNo_ = _p.unpackString();

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
		if (fromOrg_ == null)
			fromOrg_ = new DocumentOrg();
		fromOrg_.unpackData(_p);

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// The element count must lie between 0 and 10485760; anything outside that range throws
		// before a list is allocated.
		int _c0_ = (int)_p.unpackInt();
		if (_c0_ > 10485760 || _c0_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (_c0_ > 0)
			toOrgs_ = new ArrayList<DocumentOrg>(_c0_);
		for (int i0=0, _i0=_c0_; i0<_i0; ++i0)
		{
			DocumentOrg v0;
			v0 = new DocumentOrg();
			v0.unpackData(_p);
			toOrgs_.add(v0);
		}

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		files_ = _p.unpackString();

		// skip fields unknown to this version
		for (int i = 5; i < _l; i++)
			_p.peekField();
	}
}
