/*
 * Serializable basic description of a vote: parameters, option list, creator, attender list, an
 * isFromIm flag and an option type, in PackData's tagged binary format. size, packData and
 * unpackData must agree on field order and on the field count, which drops trailing fields while
 * they hold their defaults. packData writes a count byte, then a tag and value per field, nested
 * structs and lists packing themselves; unpackData reads the same sequence, accepts four to six
 * known fields and skips any further ones.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VoteBasicInfo implements PackStruct
{
	protected VoteParam voteParam_ = new VoteParam();
	/**
	 * Left null until set or until unpackData reads a positive count; a null list is sized and
	 * packed as a single zero byte.
	 */
	protected ArrayList<VoteOption> options_;
	protected VoteUser creator_ = new VoteUser();
	protected ArrayList<VoteUser> attenders_;
	protected boolean isFromIm_ = false;
	protected int optType_ = 0;

	public VoteBasicInfo() {
	}

	public static ArrayList<String> names()
	{
		ArrayList<String> result = new ArrayList<String>(6);
		result.add("voteParam");
		result.add("options");
		result.add("creator");
		result.add("attenders");
		result.add("isFromIm");
		result.add("optType");
		return result;
	}

	public VoteParam getVoteParam()
	{
		return voteParam_;
	}

	public void setVoteParam(VoteParam value)
	{
		voteParam_ = value;
	}

	public ArrayList<VoteOption> getOptions()
	{
		return options_;
	}

	public void setOptions(ArrayList<VoteOption> value)
	{
		options_ = value;
	}

	public VoteUser getCreator()
	{
		return creator_;
	}

	public void setCreator(VoteUser value)
	{
		creator_ = value;
	}

	public ArrayList<VoteUser> getAttenders()
	{
		return attenders_;
	}

	public void setAttenders(ArrayList<VoteUser> value)
	{
		attenders_ = value;
	}

	public boolean getIsFromIm()
	{
		return isFromIm_;
	}

	public void setIsFromIm(boolean value)
	{
		isFromIm_ = value;
	}

	public int getOptType()
	{
		return optType_;
	}

	public void setOptType(int value)
	{
		optType_ = value;
	}

	public int size()
	{
		int len = 0;
		fieldsBlock:
		{
			// Field count: 4 when optType_ is 0 and isFromIm_ is false, 5 when only isFromIm_ is
			// set, 6 whenever optType_ is nonzero, since optType_ can only follow isFromIm_.
			// packData computes the same count.
			byte fields = 5;
			if (optType_ == 0)
			{
				if (!isFromIm_)
					--fields;
			}
			else
				++fields;
			len += 1; //for field count

		len += 1; // for voteParam_ field type
			len += voteParam_ .size();


		len += 2; // for array and element field type
			// A null list costs one byte, matching the zero byte packData writes for it; otherwise
			// the count's encoded size plus each element's size.
			if (options_ == null) {
				len += 1;
			}else{
				len += PackData.getSize(options_.size());
				for (int i=0; i<options_.size(); i++)
                                        len += options_.get(i).size();
                        }


		len += 1; // for field type
			len += creator_ .size();


		len += 2; // for array and element field type
			if (attenders_ == null) {
				len += 1;
			}else{
				len += PackData.getSize(attenders_.size());
				for (int i=0; i<attenders_.size(); i++)
                                        len += attenders_.get(i).size();
                        }

			if (fields == 4)
				break fieldsBlock;

			len += 1; // for isFromIm_
			len += 1; // for field type
			if (fields == 5)
				break fieldsBlock;
			len += 1; // for field type
		len += PackData.getSize(optType_);

		}


		return len;
	}

	public void packData(PackData pk)
	{
		byte fields = 5;
		if (optType_ == 0)
		{
			if (!isFromIm_)
				--fields;
		}
		else
			++fields;
		pk.packByte((byte)fields); // encode length


		pk.packByte((byte)6);
		voteParam_ .packData(pk);

		// Lists are written as an array tag, the element tag, then the count and each element; a
		// null list writes just a zero byte instead.
		pk.packByte((byte)4);
		pk.packByte((byte)6);
		if (options_ == null) {
			pk.packByte((byte)0);
		}else{
			pk.packInt(options_.size());
			for (int i=0; i<options_.size(); i++)
				options_.get(i).packData(pk);
		}

		pk.packByte((byte)6);
		creator_ .packData(pk);

		pk.packByte((byte)4);
		pk.packByte((byte)6);
		if (attenders_ == null) {
			pk.packByte((byte)0);
		}else{
			pk.packInt(attenders_.size());
			for (int i=0; i<attenders_.size(); i++)
				attenders_.get(i).packData(pk);
		}

		if (fields == 4)
			return;
		pk.packByte((byte)1);
		pk.packBool(isFromIm_);

		if (fields == 5)
			return;
		pk.packByte((byte)2);
		pk.packInt(optType_);
	}

	public void unpackData(PackData pk) throws PackException
	{
		int len = pk.unpackByte();
		if (len < 4)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (PackData.matchType(pk.unpackFieldType().baseType_, (byte)6) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Recreates a nested struct that a setter may have cleared, so unpacking does not
		// dereference null.
		if(voteParam_==null)voteParam_= new VoteParam();
		voteParam_.unpackData(pk);

		if (PackData.matchType(pk.unpackFieldType().baseType_, (byte)4) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int options_cnt = pk.unpackInt();
		// Counts outside 0 to 10485760 are rejected before allocating, so a corrupt count cannot
		// request a huge list.
		if (options_cnt > 10485760 || options_cnt < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a count of 0 the field is left as it was, so a freshly built object keeps options_
		// null rather than an empty list; attenders_ below follows the same rule.
		if(options_cnt>0) options_ = new ArrayList<VoteOption>(options_cnt);
		for (int i=0;i<options_cnt; i++) {
			VoteOption item = new VoteOption();
			item.unpackData(pk);
			options_.add(item);
		}

		if (PackData.matchType(pk.unpackFieldType().baseType_, (byte)6) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(creator_==null)creator_= new VoteUser();
		creator_.unpackData(pk);

		if (PackData.matchType(pk.unpackFieldType().baseType_, (byte)4) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int attenders_cnt = pk.unpackInt();
		if (attenders_cnt > 10485760 || attenders_cnt < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(attenders_cnt>0) attenders_ = new ArrayList<VoteUser>(attenders_cnt);
		for (int i=0;i<attenders_cnt; i++) {
			VoteUser item = new VoteUser();
			item.unpackData(pk);
			attenders_.add(item);
		}

		// Optional fields are read only when the count covers them; with a count of 4 both keep
		// their current values, false and 0 on a fresh object.
		if (len >= 5)
		{
			if (PackData.matchType(pk.unpackFieldType().baseType_, (byte)1) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isFromIm_ = pk.unpackBool();

			if (len >= 6)
			{
				if (PackData.matchType(pk.unpackFieldType().baseType_, (byte)2) == false)
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				optType_ = pk.unpackInt();

			}
		}
		// Skips fields beyond the six known ones.
		for (int i = 6;i < len;++i)
		{
			pk.peekField();
		}
	}
};
