/*
 * Holds one visit record and converts it to and from the packed byte form through PackData. The
 * record covers the visiting user, associated users, plate numbers, times, addresses, creator,
 * admit and notify lists, verify mode and face info. size() predicts the byte count that
 * packData() writes, so both must trim the same trailing fields and add the same marker bytes.
 * unpackData() reads the fields back in the same order and checks each type marker. Every message
 * starts with a tag byte giving the number of fields present, 12 to 14 when written here; nested
 * VisitUser, VisitUserIdName and VisitFaceInfo values pack themselves through the same interface.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class VisitDetail implements PackStruct
{
	/**
	 * Starts non-null because size() and packData() call into it with no null check; unpackData()
	 * recreates it if it was set to null.
	 */
	protected VisitUser user_ = new VisitUser();
	/**
	 * List fields may be null; a null list is packed as a single zero byte in place of a count,
	 * and size() counts that one byte.
	 */
	protected java.util.ArrayList<VisitUser> associateUsers_;
	protected java.util.ArrayList<String> plateNumbers_;
	protected int visitNumber_;
	protected long startTime_;
	protected long endTime_;
	protected String visitAddress_;
	protected String visitPurpose_;
	protected String destAddress_;
	protected VisitUserIdName creatorUser_ = new VisitUserIdName();
	protected java.util.ArrayList<VisitUserIdName> admitUsers_;
	protected java.util.ArrayList<VisitUserIdName> notifyUsers_;
	/**
	 * The last two fields are optional on the wire: visitFaceInfo_ is dropped when null, and
	 * visitVerifyMode_ is dropped as well when it is also 0.
	 */
	protected int visitVerifyMode_ = 0;
	protected VisitFaceInfo visitFaceInfo_ = new VisitFaceInfo();

	/**
	 * Field names in the same order packData() writes them, one per field, 14 in all.
	 */
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> container = new java.util.ArrayList<String>(14);
		container.add("user");
		container.add("associateUsers");
		container.add("plateNumbers");
		container.add("visitNumber");
		container.add("startTime");
		container.add("endTime");
		container.add("visitAddress");
		container.add("visitPurpose");
		container.add("destAddress");
		container.add("creatorUser");
		container.add("admitUsers");
		container.add("notifyUsers");
		container.add("visitVerifyMode");
		container.add("visitFaceInfo");
		return container;
	}
	
	public VisitDetail(){
	}
	
	public VisitUser getUser(){
		return this.user_;
	}
	public void setUser(VisitUser _x)
	{
		this.user_ = _x;
	}
	public java.util.ArrayList<VisitUser> getAssociateUsers(){
		return this.associateUsers_;
	}
	public void setAssociateUsers(java.util.ArrayList<VisitUser> _x)
	{
		this.associateUsers_ = _x;
	}
	public java.util.ArrayList<String> getPlateNumbers(){
		return this.plateNumbers_;
	}
	public void setPlateNumbers(java.util.ArrayList<String> _x)
	{
		this.plateNumbers_ = _x;
	}
	public int getVisitNumber(){
		return this.visitNumber_;
	}
	public void setVisitNumber(int _x)
	{
		this.visitNumber_ = _x;
	}
	public long getStartTime(){
		return this.startTime_;
	}
	public void setStartTime(long _x)
	{
		this.startTime_ = _x;
	}
	public long getEndTime(){
		return this.endTime_;
	}
	public void setEndTime(long _x)
	{
		this.endTime_ = _x;
	}
	public String getVisitAddress(){
		return this.visitAddress_;
	}
	public void setVisitAddress(String _x)
	{
		this.visitAddress_ = _x;
	}
	public String getVisitPurpose(){
		return this.visitPurpose_;
	}
	public void setVisitPurpose(String _x)
	{
		this.visitPurpose_ = _x;
	}
	public String getDestAddress(){
		return this.destAddress_;
	}
	public void setDestAddress(String _x)
	{
		this.destAddress_ = _x;
	}
	public VisitUserIdName getCreatorUser(){
		return this.creatorUser_;
	}
	public void setCreatorUser(VisitUserIdName _x)
	{
		this.creatorUser_ = _x;
	}
	public java.util.ArrayList<VisitUserIdName> getAdmitUsers(){
		return this.admitUsers_;
	}
	public void setAdmitUsers(java.util.ArrayList<VisitUserIdName> _x)
	{
		this.admitUsers_ = _x;
	}
	public java.util.ArrayList<VisitUserIdName> getNotifyUsers(){
		return this.notifyUsers_;
	}
	public void setNotifyUsers(java.util.ArrayList<VisitUserIdName> _x)
	{
		this.notifyUsers_ = _x;
	}
	public int getVisitVerifyMode(){
		return this.visitVerifyMode_;
	}
	public void setVisitVerifyMode(int _x)
	{
		this.visitVerifyMode_ = _x;
	}
	public VisitFaceInfo getVisitFaceInfo(){
		return this.visitFaceInfo_;
	}
	public void setVisitFaceInfo(VisitFaceInfo _x)
	{
		this.visitFaceInfo_ = _x;
	}

	/**
	 * Mirrors packData() byte for byte. It counts 1 for the tag and 1 type marker per scalar or
	 * struct field. Each list adds 2 markers plus either 1 byte for null or the count's size and
	 * each element's size.
	 */
	public int size()
	{
		// The tag is derived as in packData(), except that here 13 is decremented to 12 rather
		// than assigned.
		byte Tag_ = 14;
		if(visitFaceInfo_==null){
	        Tag_ = 13;
		    if(visitVerifyMode_==0){
			    -- Tag_;
		    }
		}
		int Size_ = (int)1;
		++ Size_;
		Size_ = Size_ + user_.size();
		Size_ = Size_ + 2;
		if (null == associateUsers_)
		  ++ Size_;
		else
		{
		  Size_ = Size_ + PackData.getSize(associateUsers_.size());
		  for(int i=0; i<associateUsers_.size(); ++i)
			Size_ = Size_ + ((VisitUser)associateUsers_.get(i)).size();
		}
		Size_ = Size_ + 2;
		if (null == plateNumbers_)
		  ++ Size_;
		else
		{
		  Size_ = Size_ + PackData.getSize(plateNumbers_.size());
		  for(int i=0; i<plateNumbers_.size(); ++i)
			Size_ = Size_ + PackData.getSize(plateNumbers_.get(i));
		}
		++ Size_;
		Size_ = Size_ + PackData.getSize(visitNumber_);
		++ Size_;
		Size_ = Size_ + PackData.getSize(startTime_);
		++ Size_;
		Size_ = Size_ + PackData.getSize(endTime_);
		++ Size_;
		Size_ = Size_ + PackData.getSize(visitAddress_);
		++ Size_;
		Size_ = Size_ + PackData.getSize(visitPurpose_);
		++ Size_;
		Size_ = Size_ + PackData.getSize(destAddress_);
		++ Size_;
		Size_ = Size_ + creatorUser_.size();
		Size_ = Size_ + 2;
		if (null == admitUsers_)
		  ++ Size_;
		else
		{
		  Size_ = Size_ + PackData.getSize(admitUsers_.size());
		  for(int i=0; i<admitUsers_.size(); ++i)
			Size_ = Size_ + ((VisitUserIdName)admitUsers_.get(i)).size();
		}
		Size_ = Size_ + 2;
		if (null == notifyUsers_)
		  ++ Size_;
		else
		{
		  Size_ = Size_ + PackData.getSize(notifyUsers_.size());
		  for(int i=0; i<notifyUsers_.size(); ++i)
			Size_ = Size_ + ((VisitUserIdName)notifyUsers_.get(i)).size();
		}
		// Example: visitFaceInfo_ null and visitVerifyMode_ 7 gives tag 13, adding 1 + getSize(7)
		// and nothing for face info; with mode 0 instead, tag 12 adds nothing here.
		if (Tag_ != 12)
		{
		  ++ Size_;
		  Size_ = Size_ + PackData.getSize(visitVerifyMode_);
		  if(Tag_ != 13) {
		  	++ Size_;
		    Size_ = Size_ + visitFaceInfo_.size();
		  }
		}
		return Size_;
	}
	/**
	 * Writes the tag, then each field as a type marker followed by its value, in names() order.
	 */
	public void packData(PackData Pack_)
	{
		// Only trailing fields can be dropped: a non-null visitFaceInfo_ forces tag 14, so
		// visitVerifyMode_ is written even when it is 0.
		byte Tag_ = 14;
		if(visitFaceInfo_==null){
			Tag_ = 13;
			if(visitVerifyMode_ ==0){
				Tag_ = 12;
			}
		}
		Pack_.packByte(Tag_);
		Pack_.packByte((byte)0x06);
		user_.packData(Pack_);
		// A list carries two markers, the list marker 0x04 and then the element marker (0x06 for
		// struct elements here, 0x03 for the string elements of plateNumbers_).
		Pack_.packByte((byte)0x04);
		Pack_.packByte((byte)0x06);
		// Null is written as a lone zero byte in place of the count.
		if (null == associateUsers_)
			Pack_.packByte((byte)0);
		else {
			Pack_.packInt(associateUsers_.size());
			for (int i = 0; i<associateUsers_.size(); ++i)
				((VisitUser)associateUsers_.get(i)).packData(Pack_);
		}
		Pack_.packByte((byte)0x04);
		Pack_.packByte((byte)0x03);
		if (null == plateNumbers_)
			Pack_.packByte((byte)0);
		else {
			Pack_.packInt(plateNumbers_.size());
			for (int i = 0; i<plateNumbers_.size(); ++i)
				Pack_.packString((String)plateNumbers_.get(i));
		}
		Pack_.packByte((byte)0x02);
		Pack_.packInt(visitNumber_);
		Pack_.packByte((byte)0x02);
		Pack_.packLong(startTime_);
		Pack_.packByte((byte)0x02);
		Pack_.packLong(endTime_);
		Pack_.packByte((byte)0x03);
		Pack_.packString(visitAddress_);
		Pack_.packByte((byte)0x03);
		Pack_.packString(visitPurpose_);
		Pack_.packByte((byte)0x03);
		Pack_.packString(destAddress_);
		Pack_.packByte((byte)0x06);
		creatorUser_.packData(Pack_);
		Pack_.packByte((byte)0x04);
		Pack_.packByte((byte)0x06);
		if (null == admitUsers_)
			Pack_.packByte((byte)0);
		else {
			Pack_.packInt(admitUsers_.size());
			for (int i = 0; i<admitUsers_.size(); ++i)
				((VisitUserIdName)admitUsers_.get(i)).packData(Pack_);
		}
		Pack_.packByte((byte)0x04);
		Pack_.packByte((byte)0x06);
		if (null == notifyUsers_)
			Pack_.packByte((byte)0);
		else {
			Pack_.packInt(notifyUsers_.size());
			for (int i = 0; i<notifyUsers_.size(); ++i)
				((VisitUserIdName)notifyUsers_.get(i)).packData(Pack_);
		}
		if (Tag_ != 12)
		{
			Pack_.packByte((byte)0x02);
			Pack_.packInt(visitVerifyMode_);
			if(Tag_ != 13) {
				Pack_.packByte((byte)0x06);
				visitFaceInfo_.packData(Pack_);
			}
		}
	}

	/**
	 * Reads fields in pack order and fails with PACK_TYPEMATCH_ERROR when a field's type marker
	 * does not match. It fails with PACK_LENGTH_ERROR when the tag is below 12 or a list count is
	 * out of range.
	 */
	public void unpackData(
		PackData Pack_
	) throws PackException
	{
		byte Tag_ = Pack_.unpackByte();

		// Twelve is the minimum field count; a smaller tag means required fields are absent.
		if (Tag_ < 12)
		  throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x06))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Reuses the existing nested object when present and allocates one otherwise, since
		// unpackData() fills an instance in place.
		if (null == user_)
		  user_ = new VisitUser();
		user_.unpackData(Pack_);
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x04))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int associateUsersSize_ = Pack_.unpackInt();
		// Counts must be non-negative and at most 10 * 1024 * 1024 = 10,485,760, which bounds the
		// capacity passed to the ArrayList constructor.
		if (associateUsersSize_ > 10 * 1024 * 1024 || associateUsersSize_ < 0)
		  throw new PackException(3, "PACK_LENGTH_ERROR");
		// A count of 0 allocates no list and leaves associateUsers_ as it was; the loop below then
		// does not run.
		if (associateUsersSize_ > 0)
		  associateUsers_ = new java.util.ArrayList<VisitUser>(associateUsersSize_);
		for(int i=0; i<associateUsersSize_; ++i)
		{
		  VisitUser ass;
		  ass = new VisitUser();
		  ass.unpackData(Pack_);
		  associateUsers_.add(ass);
		}
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x04))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int plateNumbersSize_ = Pack_.unpackInt();
		if (plateNumbersSize_ > 10 * 1024 * 1024 || plateNumbersSize_ < 0)
		  throw new PackException(3, "PACK_LENGTH_ERROR");
		if (plateNumbersSize_ > 0)
		  plateNumbers_ = new java.util.ArrayList<String>(plateNumbersSize_);
		for(int i=0; i<plateNumbersSize_; ++i)
		{
		  String ass;
		  ass = Pack_.unpackString();
		  plateNumbers_.add(ass);
		}
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x02))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		visitNumber_ = Pack_.unpackInt();
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x02))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		startTime_ = Pack_.unpackLong();
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x02))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = Pack_.unpackLong();
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x03))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		visitAddress_ = Pack_.unpackString();
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x03))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		visitPurpose_ = Pack_.unpackString();
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x03))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		destAddress_ = Pack_.unpackString();
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x06))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (null == creatorUser_)
		  creatorUser_ = new VisitUserIdName();
		creatorUser_.unpackData(Pack_);
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x04))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int admitUsersSize_ = Pack_.unpackInt();
		if (admitUsersSize_ > 10 * 1024 * 1024 || admitUsersSize_ < 0)
		  throw new PackException(3, "PACK_LENGTH_ERROR");
		if (admitUsersSize_ > 0)
		  admitUsers_ = new java.util.ArrayList<VisitUserIdName>(admitUsersSize_);
		for(int i=0; i<admitUsersSize_; ++i)
		{
		  VisitUserIdName ass;
		  ass = new VisitUserIdName();
		  ass.unpackData(Pack_);
		  admitUsers_.add(ass);
		}
		if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte)0x04))
		  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int notifyUsersSize_ = Pack_.unpackInt();
		if (notifyUsersSize_ > 10 * 1024 * 1024 || notifyUsersSize_ < 0)
		  throw new PackException(3, "PACK_LENGTH_ERROR");
		if (notifyUsersSize_ > 0)
		  notifyUsers_ = new java.util.ArrayList<VisitUserIdName>(notifyUsersSize_);
		for(int i=0; i<notifyUsersSize_; ++i)
		{
		  VisitUserIdName ass;
		  ass = new VisitUserIdName();
		  ass.unpackData(Pack_);
		  notifyUsers_.add(ass);
		}
		// Optional trailing fields are read only if the tag says they were sent; otherwise
		// visitVerifyMode_ and visitFaceInfo_ keep their current values.
		if(Tag_ >= 13) {
			if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte) 0x02))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			visitVerifyMode_ = Pack_.unpackInt();
			if (Tag_ >= 14) {
				if (!PackData.matchType(Pack_.unpackFieldType().baseType_, (byte) 0x06))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				if (null == visitFaceInfo_)
					visitFaceInfo_ = new VisitFaceInfo();
				visitFaceInfo_.unpackData(Pack_);
			}
		}
		// A tag above 14 counts more fields than this class reads; peekField() is called once per
		// surplus field, after all known fields.
		while(Tag_ > 14)
		{
		  -- Tag_;
		  Pack_.peekField();
		}
	}


}
