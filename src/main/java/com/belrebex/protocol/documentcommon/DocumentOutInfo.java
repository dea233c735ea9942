/*
 * Holds an outgoing document's title, reference number, status code, sending organisation as a
 * DocumentOutFromOrg, list of DocumentOutToOrg recipients and file string, and serialises it with
 * PackData. packData writes the count 6 and then each field as a tag byte plus value, in the order
 * names() gives. size() adds up those same bytes, including the nested structs' own sizes.
 * unpackData insists on at least 6 fields and reads them in order, rejecting any tag that
 * PackData.matchType refuses. It then passes over any extra fields at the end.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentOutInfo implements PackStruct
{
	protected String title_;

	protected String refNo_;

	protected int status_;

	/**
	 * Non-null from the start so that size() and packData work on a new object; because
	 * DocumentOutFromOrg trims trailing defaults, a fresh one writes only its orgId and orgName.
	 */
	protected DocumentOutFromOrg fromOrg_ = new DocumentOutFromOrg();

	/**
	 * Null until set or until unpackData reads a positive count.
	 */
	protected ArrayList<DocumentOutToOrg> toOrgs_;

	protected String files_;

	public static ArrayList<String> names()
	{
		ArrayList<String> temp = new ArrayList<String>(6);
		temp.add("title");
		temp.add("refNo");
		temp.add("status");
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

	public int getStatus()
	{
		return status_;
	}

	public void setStatus(int status)
	{
		status_ = status;
	}

	public DocumentOutFromOrg getFromOrg()
	{
		return fromOrg_;
	}

	public void setFromOrg(DocumentOutFromOrg fromOrg)
	{
		fromOrg_ = fromOrg;
	}

	public ArrayList<DocumentOutToOrg> getToOrgs()
	{
		return toOrgs_;
	}

	public void setToOrgs(ArrayList<DocumentOutToOrg> toOrgs)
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
		_ps += 1 + PackData.getSize(status_);

		// fromOrg_.size() already reflects how many of its optional fields it will write, so this
		// stays in step with the nested packData call below.
		_ps += 1 + fromOrg_.size();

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

		_ps += 1 + PackData.getSize(files_);

		return _ps;
	}
	@Override
	public void packData(PackData _p)
	{
		_p.packByte((byte)6);

		_p.packByte((byte) 3);
		_p.packString(title_);

		_p.packByte((byte) 3);
		_p.packString(refNo_);

		_p.packByte((byte) 2);
		_p.packInt(status_);

		_p.packByte((byte) 6);
		fromOrg_.packData(_p);

		// Array tag, then element tag, then the count; a null list writes a single zero byte in
		// place of the count, which size() accounts for as one byte.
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
		if (_l < 6)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		title_ = _p.unpackString();

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		refNo_ = _p.unpackString();

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
		status_ = _p.unpackInt();

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 6))
			throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
		// Fills the existing fromOrg_ in place; only a null one is replaced.
		if (fromOrg_ == null)
			fromOrg_ = new DocumentOutFromOrg();
		fromOrg_.unpackData(_p);

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// A count of 3 reads three DocumentOutToOrg structs in a row; a count above 10485760 or
		// below zero throws before anything is allocated.
		int _c0_ = (int)_p.unpackInt();
		if (_c0_ > 10485760 || _c0_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (_c0_ > 0)
			toOrgs_ = new ArrayList<DocumentOutToOrg>(_c0_);
		for (int i0=0, _i0=_c0_; i0<_i0; ++i0)
		{
			DocumentOutToOrg v0;
			v0 = new DocumentOutToOrg();
			v0.unpackData(_p);
			toOrgs_.add(v0);
		}

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		files_ = _p.unpackString();

		// skip fields unknown to this version
		for (int i = 6; i < _l; i++)
			_p.peekField();
	}
}
