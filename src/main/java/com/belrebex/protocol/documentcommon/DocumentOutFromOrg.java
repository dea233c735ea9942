/*
 * Holds one organisation's entry for an outgoing document, with its id and name plus send and
 * recall times and user ids, and serialises it with PackData. The last four fields are optional.
 * size() and packData both count how many trailing fields still hold their defaults (0 or the
 * empty string) and leave those out, writing a field count between 2 and 6. unpackData reads only
 * as many fields as that count says. The two methods must compute the same count, or size() will
 * not match the bytes written.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentOutFromOrg implements PackStruct
{
	protected long orgId_;

	protected String orgName_;

	/**
	 * These four defaults are exactly the values the trimming checks compare against, so a new
	 * object packs with only orgId and orgName.
	 */
	protected long sendTime_ = 0L;

	protected String sendUid_ = "";

	protected long recallTime_ = 0L;

	protected String recallUid_ = "";

	public static ArrayList<String> names()
	{
		ArrayList<String> temp = new ArrayList<String>(6);
		temp.add("orgId");
		temp.add("orgName");
		temp.add("sendTime");
		temp.add("sendUid");
		temp.add("recallTime");
		temp.add("recallUid");
		return temp;
	}

	public long getOrgId()
	{
		return orgId_;
	}

	public void setOrgId(long orgId)
	{
		orgId_ = orgId;
	}

	public String getOrgName()
	{
		return orgName_;
	}

	public void setOrgName(String orgName)
	{
		orgName_ = orgName;
	}

	public long getSendTime()
	{
		return sendTime_;
	}

	public void setSendTime(long sendTime)
	{
		sendTime_ = sendTime;
	}

	public String getSendUid()
	{
		return sendUid_;
	}

	public void setSendUid(String sendUid)
	{
		sendUid_ = sendUid;
	}

	public long getRecallTime()
	{
		return recallTime_;
	}

	public void setRecallTime(long recallTime)
	{
		recallTime_ = recallTime;
	}

	public String getRecallUid()
	{
		return recallUid_;
	}

	public void setRecallUid(String recallUid)
	{
		recallUid_ = recallUid;
	}

	@Override
	public int size()
	{
		// field count byte
		int _ps = 1;
		// Starts at six fields and drops one for each trailing default, checked from the last
		// field backwards; the nesting stops at the first field that is set, so a default in the
		// middle is still written. Example: sendTime_=5, sendUid_="u", recallTime_=0,
		// recallUid_="" gives 4.
		byte _m_ = 6;

		// trailing optional fields still at their defaults are left out
		if ("".equals(recallUid_))
		{
			_m_ -= 1;
			if (recallTime_ == 0)
			{
				_m_ -= 1;
				if ("".equals(sendUid_))
				{
					_m_ -= 1;
					if (sendTime_ == 0)
					{
						_m_ -= 1;
					}
				}
			}
		}

		_ps += 1 + PackData.getSize(orgId_);
		_ps += 1 + PackData.getSize(orgName_);

		// Each nested test mirrors an early return in packData; with a count of 4, for instance,
		// sendTime_ and sendUid_ are sized and the recall fields are not.
		if (_m_ != 2)
		{
			_ps += 1 + PackData.getSize(sendTime_);

			if (_m_ != 3)
			{
				_ps += 1 + PackData.getSize(sendUid_);

				if (_m_ != 4)
				{
					_ps += 1 + PackData.getSize(recallTime_);

					if (_m_ != 5)
					{
						_ps += 1 + PackData.getSize(recallUid_);

					}
				}
			}
		}

		return _ps;
	}
	@Override
	public void packData(PackData _p)
	{
		// Same trimming as in size(); a null string field does not equal "" and so counts as set,
		// which keeps all fields before it as well.
		byte _m_ = 6;

		// trailing optional fields still at their defaults are left out
		if ("".equals(recallUid_))
		{
			_m_ -= 1;
			if (recallTime_ == 0)
			{
				_m_ -= 1;
				if ("".equals(sendUid_))
				{
					_m_ -= 1;
					if (sendTime_ == 0)
					{
						_m_ -= 1;
					}
				}
			}
		}

		_p.packByte(_m_);

		_p.packByte((byte) 2);
		_p.packLong(orgId_);

		_p.packByte((byte) 3);
		_p.packString(orgName_);

		// Each early return stops right after the last field the count covers, so the count byte
		// and the fields that follow agree.
		if (2 == _m_)
			return;

		_p.packByte((byte) 2);
		_p.packLong(sendTime_);

		if (3 == _m_)
			return;

		_p.packByte((byte) 3);
		_p.packString(sendUid_);

		if (4 == _m_)
			return;

		_p.packByte((byte) 2);
		_p.packLong(recallTime_);

		if (5 == _m_)
			return;

		_p.packByte((byte) 3);
		_p.packString(recallUid_);

	}
	@Override
	public void unpackData(PackData _p)
		throws PackException
	{
		int _l = 0;

		_l = _p.unpackByte();
		// Only orgId and orgName are required; 2 is the smallest count that packData produces.
		if (_l < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
		orgId_ = _p.unpackLong();

		if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgName_ = _p.unpackString();

		// Fields the count does not cover are not read and keep whatever value this object already
		// held, which for a new object are the defaults that packData trims.
		if (_l >= 3)
		{
			if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 2))
				throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
			sendTime_ = _p.unpackLong();

			if (_l >= 4)
			{
				if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 3))
					throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
				sendUid_ = _p.unpackString();

				if (_l >= 5)
				{
					if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 2))
						throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
					recallTime_ = _p.unpackLong();

					if (_l >= 6)
					{
						if (!PackData.matchType(_p.unpackFieldType().baseType_, (byte) 3))
							throw new PackException(5,	"PACK_TYPEMATCH_ERROR");
						recallUid_ = _p.unpackString();

					}
				}
			}
		}

		// skip fields unknown to this version
		for (int i = 6; i < _l; i++)
			_p.peekField();
	}
}
