/*
 * Holds one activity record and converts it to and from the PackData wire format through the
 * PackStruct methods. packData writes a field-count byte, then each field as a type byte plus
 * value, in the order names() returns. size() walks the same order to predict the byte total, and
 * unpackData reads the stream back, checking each type byte with matchType. The first 14 fields
 * are always written; the six trailing ones are dropped from the end while they still hold their
 * initial values. Sponsor, member, department and attachment entries are packed by their own
 * packData into the same stream.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ActivityInfo implements PackStruct
{
	protected long createTime_;
	protected long activityId_;
	protected ActivityMember sponsor_ = new ActivityMember();
	protected String theme_;
	protected long begTime_;
	/**
	 * Initial -1. Unlike the trailing fields, its value has no effect on how many fields are
	 * written.
	 */
	protected long endTime_ = -1;
	protected String location_;
	protected long typeId_;
	protected String typeName_;
	protected long regDeadline_;
	/**
	 * A null list and an empty list pack differently: null is written as a single zero count byte,
	 * and empty is written as packInt(0).
	 */
	protected ArrayList<InformedDepartment> informedDepartments_;
	protected ArrayList<ActivityMember> informedUsers_;
	protected ArrayList<ActivityMember> totalInformedUsers_;
	protected String content_;
	/**
	 * This initial value and those of the five fields after it are exactly the values packData
	 * treats as omittable. A record unpacked into a fresh object therefore gets them back when the
	 * sender left them out.
	 */
	protected long uplimitCount_ = 0;
	/**
	 * Only null, not an empty list, lets the field count drop below 16.
	 */
	protected ArrayList<ActivityAttachment> attachments_;
	protected long commentCount_ = 0;
	protected int status_ = 0; 
	protected int signStatus_ = 0;
	/**
	 * The empty string is the only value that lets any trailing field be omitted. Any other value,
	 * including null, forces all 20 fields to be written.
	 */
	protected String QRCode_ = "";
	
	/**
	 * Returns the 20 wire field names in the order packData writes them, building a new list on
	 * each call.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(20);
		ret.add("createTime");
		ret.add("activityId");
		ret.add("sponsor");
		ret.add("theme");
		ret.add("begTime");
		ret.add("endTime");
		ret.add("location");
		ret.add("typeId");
		ret.add("typeName");
		ret.add("regDeadline");
		ret.add("informedDepartments");
		ret.add("informedUsers");
		ret.add("totalInformedUsers");
		ret.add("content");
		ret.add("uplimitCount");
		ret.add("attachments");
		ret.add("commentCount");
		ret.add("status");
		ret.add("signStatus");
		ret.add("QRCode");
		
		return ret;
	}
	
	public long getCreateTime()
	{
		return this.createTime_;
	}
	public void setCreateTime(long createtime_)
	{
		this.createTime_ = createtime_;
	}
	
	public long getActivityId()
	{
		return this.activityId_;
	}
	public void setActivityId(long activityid_)
	{
		this.activityId_ = activityid_;
	}
	
	public ActivityMember getSponsor()
	{
		return this.sponsor_;
	}
	/**
	 * Accepts null. unpackData recreates the member in that case, but size() and packData call
	 * into sponsor_ directly, so it must be set before packing.
	 */
	public void setSponsor(ActivityMember sponsor_)
	{
		this.sponsor_ = sponsor_;
	}
	
	public String getTheme()
	{
		return this.theme_;
	}
	public void setTheme(String theme_)
	{
		this.theme_ = theme_;
	}
	
	public long getBegTime()
	{
		return this.begTime_;
	}
	public void setBegTime(long begtime_)
	{
		this.begTime_ = begtime_;
	}
	
	public long getEndTime()
	{
		return this.endTime_;
	}
	public void setEndTime(long endtime_)
	{
		this.endTime_ = endtime_;
	}
	
	public String getLocation()
	{
		return this.location_;
	}
	public void setLocation(String location_)
	{
		this.location_ = location_;
	}
	
	public long getTypeId()
	{
		return this.typeId_;
	}
	public void setTypeId(long typeid_)
	{
		this.typeId_ = typeid_;
	}
	
	public String getTypeName()
	{
		return this.typeName_;
	}
	public void setTypeName(String typename_)
	{
		this.typeName_ = typename_;
	}
	
	public long getRegDeadline()
	{
		return this.regDeadline_;
	}
	public void setRegDeadline(long regdeadline_)
	{
		this.regDeadline_ = regdeadline_;
	}
	
	public ArrayList<InformedDepartment> getInformedDepartments()
	{
		return this.informedDepartments_;
	}
	public void setInformedDepartments(ArrayList<InformedDepartment> informeddepartments_)
	{
		this.informedDepartments_ = informeddepartments_;
	}
	
	public ArrayList<ActivityMember> getInformedUsers()
	{
		return this.informedUsers_;
	}
	public void setInformedUsers(ArrayList<ActivityMember> informedusers_)
	{
		this.informedUsers_ = informedusers_;
	}
	
	public ArrayList<ActivityMember> getTotalInformedUsers()
	{
		return this.totalInformedUsers_;
	}
	public void setTotalInformedUsers(ArrayList<ActivityMember> totalinformedusers_)
	{
		this.totalInformedUsers_ = totalinformedusers_;
	}
	
	public String getContent()
	{
		return this.content_;
	}
	public void setContent(String content_)
	{
		this.content_ = content_;
	}
	
	public long getUplimitCount()
	{
		return this.uplimitCount_;
	}
	public void setUplimitCount(long uplimitcount_)
	{
		this.uplimitCount_ = uplimitcount_;
	}
	
	public ArrayList<ActivityAttachment> getAttachments()
	{
		return this.attachments_;
	}
	public void setAttachments(ArrayList<ActivityAttachment> attachments_)
	{
		this.attachments_ = attachments_;
	}
	
	public long getCommentCount()
	{
		return this.commentCount_;
	}
	public void setCommentCount(long commentcount_)
	{
		this.commentCount_ = commentcount_;
	}
	
	public int getStatus()
	{
		return this.status_;
	}
	public void setStatus(int status_)
	{
		this.status_ = status_;
	}
	
	public int getSignStatus()
	{
		return this.signStatus_;
	}
	public void setSignStatus(int signStatus_)
	{
		this.signStatus_ = signStatus_;
	}

	public String getQRCode() {
		return this.QRCode_;
	}
	public void setQRCode(String qRCode_) {
		this.QRCode_ = qRCode_;
	}
	
	/**
	 * Predicts the byte count packData will write and must stay in step with it. It counts one
	 * byte for the field count, one type byte plus PackData.getSize of the value for each scalar
	 * field, and two type bytes for each list. A list then adds one byte if null, or getSize of
	 * its count plus each element's own size().
	 */
	public int size()
	{
		byte fnum;
		// Computes fnum exactly as packData does; the two copies must agree or the size will not
		// match the bytes written. Example: QRCode_ empty, signStatus_ 0, status_ 0 and
		// commentCount_ 3 give 19, 18, 17 and stop, so 17 fields are counted.
		if("".equals(QRCode_))
		{
			fnum = 19;
			// Each step removes one trailing field only while every field after it has already
			// been removed. The first field holding a non-initial value stops the chain.
			if(signStatus_ == 0)
			{
				--fnum;
				if(status_ == 0)
				{
					--fnum;
					if(commentCount_ == 0)
					{
						--fnum;
						// An empty but non-null attachments list stops the chain here, keeping
						// fnum at 16 or more.
						if(attachments_ == null)
						{
							--fnum;
							if(uplimitCount_ == 0)
							{
								--fnum;
							}
						}
					}
				}
			}
		}else
		{
			fnum = 20;
		}
		// The leading 1 is the field-count byte, and sponsor_.size() already includes the
		// sponsor's own count byte. The closing 2 covers the two type bytes of the
		// informedDepartments list.
		int ret = 1+1+PackData.getSize(createTime_)+1+PackData.getSize(activityId_)+1+sponsor_.size()+1+PackData.getSize(theme_)+1+PackData.getSize(begTime_)+1+PackData.getSize(endTime_)+1+PackData.getSize(location_)+1+PackData.getSize(typeId_)+1+PackData.getSize(typeName_)+1+PackData.getSize(regDeadline_)+2;
		// A null list adds one byte, matching the single zero byte packData writes for it.
		if(informedDepartments_ == null)
		{
			++ret;
		}else
		{
			ret += PackData.getSize(informedDepartments_.size());
			for(int i = 0; i < informedDepartments_.size(); ++i)
			{
				ret += informedDepartments_.get(i).size();
			}
		}
		
		ret += 2;
		if(informedUsers_ == null)
		{
			++ret;
		}else
		{
			ret += PackData.getSize(informedUsers_.size());
			for(int i = 0; i < informedUsers_.size(); ++i)
			{
				ret += informedUsers_.get(i).size();
			}
		}
		
		ret += 2;
		if(totalInformedUsers_ == null)
		{
			++ret;
		}else
		{
			ret += PackData.getSize(totalInformedUsers_.size());
			for(int i = 0; i < totalInformedUsers_.size(); ++i)
			{
				ret += totalInformedUsers_.get(i).size();
			}
		}
		
		ret += 1+PackData.getSize(content_);
		
		// Each early return sits at the point where packData stops for the same fnum, so fields
		// past the count add nothing.
		if(fnum == 14)
		{
			return ret;
		}
		
		ret += 1+PackData.getSize(uplimitCount_);
		
		if(fnum == 15)
		{
			return ret;
		}
		
		ret += 2;
		if(attachments_ == null)
		{
			++ret;
		}else
		{
			ret += PackData.getSize(attachments_.size());
			for(int i = 0; i < attachments_.size(); ++i)
			{
				ret += attachments_.get(i).size();
			}
		}
		
		if(fnum == 16)
		{
			return ret;
		}
		
		ret += 1+PackData.getSize(commentCount_);
		
		if(fnum == 17)
		{
			return ret;
		}
		
		ret += 1+PackData.getSize(status_);
		
		if(fnum == 18)
		{
			return ret;
		}
		
		ret += 1+PackData.getSize(signStatus_);
		
		if(fnum == 19)
		{
			return ret;
		}
		
		// Reached only when fnum is 20, that is, when QRCode_ is not the empty string.
		ret += 1+PackData.getSize(QRCode_);
		
		return ret;
	}
	
	/**
	 * Writes fnum, then each field as a type byte and value, stopping right after the last field
	 * the count covers. The type bytes written at each position are the ones unpackData requires
	 * there.
	 */
	public void packData(PackData packdata)
	{
		byte fnum;
		if("".equals(QRCode_))
		{
			fnum = 19;
			if(signStatus_ == 0)
			{
				--fnum;
				if(status_ == 0)
				{
					--fnum;
					if(commentCount_ == 0)
					{
						--fnum;
						if(attachments_ == null)
						{
							--fnum;
							if(uplimitCount_ == 0)
							{
								--fnum;
							}
						}
					}
				}
			}
		}else
		{
			fnum = 20;
		}
		// The count goes first so the reader knows how many fields follow.
		packdata.packByte(fnum);
		
		packdata.packByte((byte)2);
		packdata.packLong(createTime_);
		
		packdata.packByte((byte)2);
		packdata.packLong(activityId_);
		
		// The sponsor is written as a nested struct carrying its own count byte.
		packdata.packByte((byte)6);
		sponsor_.packData(packdata);
		
		packdata.packByte((byte)3);
		packdata.packString(theme_);
		
		packdata.packByte((byte)2);
		packdata.packLong(begTime_);
		
		packdata.packByte((byte)2);
		packdata.packLong(endTime_);
		
		packdata.packByte((byte)3);
		packdata.packString(location_);
		
		packdata.packByte((byte)2);
		packdata.packLong(typeId_);
		
		packdata.packByte((byte)3);
		packdata.packString(typeName_);
		
		packdata.packByte((byte)2);
		packdata.packLong(regDeadline_);
		
		// Each list carries two type bytes, then a count. The count is one zero byte when the list
		// is null; otherwise it is packInt of the size, followed by each element packed in list
		// order.
		packdata.packByte((byte)4);
		packdata.packByte((byte)6);
		if(informedDepartments_ == null)
		{
			packdata.packByte((byte)0);
		}else
		{
			packdata.packInt(informedDepartments_.size());
			for(int i = 0; i < informedDepartments_.size(); ++i)
			{
				informedDepartments_.get(i).packData(packdata);
			}
		}
		
		packdata.packByte((byte)4);
		packdata.packByte((byte)6);
		if(informedUsers_ == null)
		{
			packdata.packByte((byte)0);
		}else
		{
			packdata.packInt(informedUsers_.size());
			for(int i = 0; i < informedUsers_.size(); ++i)
			{
				informedUsers_.get(i).packData(packdata);
			}
		}
		
		packdata.packByte((byte)4);
		packdata.packByte((byte)6);
		if(totalInformedUsers_ == null)
		{
			packdata.packByte((byte)0);
		}else
		{
			packdata.packInt(totalInformedUsers_.size());
			for(int i = 0; i < totalInformedUsers_.size(); ++i)
			{
				totalInformedUsers_.get(i).packData(packdata);
			}
		}
		
		packdata.packByte((byte)3);
		packdata.packString(content_);
		
		// Example: with fnum 14 the record ends after content_, so a reader sees only the fixed
		// fields.
		if(fnum == 14)
		{
			return;
		}
		
		packdata.packByte((byte)2);
		packdata.packLong(uplimitCount_);
		
		if(fnum == 15)
		{
			return;
		}
		
		packdata.packByte((byte)4);
		packdata.packByte((byte)6);
		
		if(attachments_ == null)
		{
			packdata.packByte((byte)0);
		}else
		{
			packdata.packInt(attachments_.size());
			for(int i = 0; i < attachments_.size(); ++i)
			{
				attachments_.get(i).packData(packdata);
			}
		}
		
		if(fnum == 16)
		{
			return;
		}
		
		packdata.packByte((byte)2);
		packdata.packLong(commentCount_);
		
		if(fnum == 17)
		{
			return;
		}
		
		packdata.packByte((byte)2);
		// status_ and signStatus_ are ints written with packInt after the same type byte used
		// before the long fields. unpackData reads them back with unpackInt.
		packdata.packInt(status_);
		
		if(fnum == 18)
		{
			return;
		}
		
		packdata.packByte((byte)2);
		packdata.packInt(signStatus_);
		
		if(fnum == 19)
		{
			return;
		}
		
		packdata.packByte((byte)3);
		packdata.packString(QRCode_);
		
		return;
	}
	
	/**
	 * Reads a record written by packData into this object, overwriting fields in wire order.
	 * Fields the sender left out are not touched and keep whatever this object already held; on a
	 * fresh object those are the initial values the sender's omission rule relies on. A type-byte
	 * mismatch or a count below 14 throws PackException, possibly after some fields have already
	 * been overwritten.
	 */
	public void unpackData(PackData packdata) throws PackException
	{
		byte fnum = packdata.unpackByte();
		
		// Fewer than 14 fields means a mandatory field is missing.
		if(fnum < 14)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		// Each field's type byte must match the one packData writes at this position; matchType
		// compares it against the base type read back.
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = packdata.unpackLong();
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		activityId_ = packdata.unpackLong();
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)6))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Recreates the sponsor if setSponsor stored null, so the nested unpack has an object to
		// fill.
		if(sponsor_ == null)
		{
			sponsor_ = new ActivityMember();
		}
		sponsor_.unpackData(packdata);
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		theme_ = packdata.unpackString();
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		begTime_ = packdata.unpackLong();
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = packdata.unpackLong();
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		location_ = packdata.unpackString();
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		typeId_ = packdata.unpackLong();
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		typeName_ = packdata.unpackString();
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		regDeadline_ = packdata.unpackLong();
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int sizeinformeddepartments_ = packdata.unpackInt();
		// Negative counts and counts above 10485760 are rejected before any list is allocated,
		// which bounds the capacity one count can request.
		if(sizeinformeddepartments_ > 10485760 || sizeinformeddepartments_ < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a count of 0 no list is allocated and the field keeps its previous value. On a
		// fresh object it stays null, whether the sender had a null list or an empty one.
		if(sizeinformeddepartments_ > 0)
		{
			informedDepartments_ = new ArrayList<InformedDepartment>(sizeinformeddepartments_);
		}
		for(int i = 0; i < sizeinformeddepartments_; ++i)
		{
			InformedDepartment ret = new InformedDepartment();
			ret.unpackData(packdata);
			informedDepartments_.add(ret);
		}
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int sizeinformedusers_ = packdata.unpackInt();
		if(sizeinformedusers_ > 10485760 || sizeinformedusers_ < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(sizeinformedusers_ > 0)
		{
			informedUsers_ = new ArrayList<ActivityMember>(sizeinformedusers_);
		}
		for(int i = 0; i < sizeinformedusers_; ++i)
		{
			ActivityMember ret = new ActivityMember();
			ret.unpackData(packdata);
			informedUsers_.add(ret);
		}
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int sizetotalinformedusers_ = packdata.unpackInt();
		if(sizetotalinformedusers_ > 10485760 || sizetotalinformedusers_ < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(sizetotalinformedusers_ > 0)
		{
			totalInformedUsers_ = new ArrayList<ActivityMember>(sizetotalinformedusers_);
		}
		for(int i = 0; i < sizetotalinformedusers_; ++i)
		{
			ActivityMember ret = new ActivityMember();
			ret.unpackData(packdata);
			totalInformedUsers_.add(ret);
		}
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = packdata.unpackString();
		
		// From here each optional field is read only when fnum reaches its position, so a lower
		// fnum makes the method return earlier.
		if(fnum < 15)
		{
			for(int i = 14; i < fnum; ++i)
			{
				packdata.peekField();
			}
			return;
		}
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uplimitCount_ = packdata.unpackLong();
		
		if(fnum < 16)
		{
			for(int i = 15; i < fnum; ++i)
			{
				packdata.peekField();
			}
			return;
		}
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int sizeattachments_ = packdata.unpackInt();
		if(sizeattachments_ > 10485760 || sizeattachments_ < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(sizeattachments_ > 0)
		{
			attachments_ = new ArrayList<ActivityAttachment>(sizeattachments_);
		}
		for(int i = 0; i < sizeattachments_; ++i)
		{
			ActivityAttachment ret = new ActivityAttachment();
			ret.unpackData(packdata);
			attachments_.add(ret);
		}
		if(fnum < 17)
		{
			for(int i = 16; i < fnum; ++i)
			{
				packdata.peekField();
			}
			return;
		}
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		commentCount_ = packdata.unpackLong();
		if(fnum < 18)
		{
			for(int i = 17; i < fnum; ++i)
			{
				packdata.peekField();
			}
			return;
		}
		
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = packdata.unpackInt();
		
		if(fnum < 19)
		{
			for(int i = 18; i < fnum; ++i)
			{
				packdata.peekField();
			}
			return;
		}
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		signStatus_ = packdata.unpackInt();
		
		if(fnum < 20)
		{
			for(int i = 19; i < fnum; ++i)
			{
				packdata.peekField();
			}
			return;
		}
		if(!PackData.matchType((packdata.unpackFieldType()).baseType_, (byte)3))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		QRCode_ = packdata.unpackString();
		
		// Each field numbered beyond the 20 known here is passed to peekField, one call per extra
		// field, before returning.
		for(int i = 20; i < fnum; ++i)
		{
			packdata.peekField();
		}
		
		return;
	}
	

}
