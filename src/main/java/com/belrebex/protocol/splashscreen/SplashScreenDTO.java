/*
 * Carries one splash-screen entry as twelve fields and converts it to and from the same tagged
 * format as ClientReq. size() predicts the encoded length, and packData() always writes all twelve
 * fields in declaration order. unpackData() reads them back in that order, checking each tag
 * before its value. SplashScreenClient creates one instance per list element and calls unpackData
 * on it while walking the response.
 */
package com.belrebex.protocol.splashscreen;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SplashScreenDTO implements PackStruct{
	/**
	 * Numeric fields start at 0 whether or not they have an initializer. String fields stay null
	 * until they are set or unpacked.
	 */
	protected long adId_ = 0;
	protected String adName_;
	protected long startTime_ = 0;
	protected long endTime_ = 0;
	protected String imgUrl_;
	protected String action_;
	protected long gmtCreate_ = 0;
	protected long gmtModified_ = 0;
	protected int splashScreenPosition_;
	protected int over_;
	protected int splashScreenTime_;
	protected String announcer_;
	
	public SplashScreenDTO() {
	}
	
	/**
	 * Lists the names in the same order that packData writes and unpackData reads them, so
	 * position i here names the i-th encoded field.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldNames = new ArrayList<String>(12);
		fieldNames.add("adId");
		fieldNames.add("adName");
		fieldNames.add("startTime");
		fieldNames.add("endTime");
		fieldNames.add("imgUrl");
		fieldNames.add("action");
		fieldNames.add("gmtCreate");
		fieldNames.add("gmtModified");
		fieldNames.add("splashScreenPosition");
		fieldNames.add("over");
		fieldNames.add("splashScreenTime");
		fieldNames.add("announcer");
		return fieldNames;
	}
	
	public long getAdId() {
		return adId_;
	}
	
	public void setAdId(long _adId) {	
		adId_ = _adId;
	}
	
	public String getAdName() {
		return adName_;
	}
	
	public void setAdName(String _adName) {	
		adName_ = _adName;
	}
	
	public long getStartTime() {
		return startTime_;
	}
	
	public void setStartTime(long _startTime) {	
		startTime_ = _startTime;
	}
	
	public long getEndTime() {
		return endTime_;
	}
	
	public void setEndTime(long _endTime) {	
		endTime_ = _endTime;
	}
	
	public String getImgUrl() {
		return imgUrl_;
	}
	
	public void setImgUrl(String _imgUrl) {	
		imgUrl_ = _imgUrl;
	}
	
	public String getAction() {
		return action_;
	}
	
	public void setAction(String _action) {	
		action_ = _action;
	}
	
	public long getGmtCreate() {
		return gmtCreate_;
	}
	
	public void setGmtCreate(long _gmtCreate) {	
		gmtCreate_ = _gmtCreate;
	}
	
	public long getGmtModified() {
		return gmtModified_;
	}
	
	public void setGmtModified(long _gmtModified) {	
		gmtModified_ = _gmtModified;
	}

	public int getSplashScreenPosition() {
		return splashScreenPosition_;
	}
	
	public void setSplashScreenPosition(int _splashScreenPosition) {	
		splashScreenPosition_ = _splashScreenPosition;
	}
	
	public int getOver() {
		return over_;
	}
	
	public void setOver(int _over) {	
		over_ = _over;
	}
	
	public int getSplashScreenTime() {
		return splashScreenTime_;
	}
	
	public void setSplashScreenTime(int _splashScreenTime) {	
		splashScreenTime_ = _splashScreenTime;
	}
	
	public String getAnnouncer() {
		return announcer_;
	}
	
	public void setAnnouncer(String _announcer) {	
		announcer_ = _announcer;
	}

	
	@Override
	public int size() 
	{
		// Every field is always encoded. The length is one count byte plus, for each of the twelve
		// fields, one tag byte and its payload size, so the fixed overhead is 1 + 12 = 13 bytes.
		int len = 0;
	
		len += 1;
	
		len += 1;
		len += PackData.getSize(adId_);
	
		len += 1;
		len += PackData.getSize(adName_);
	
		len += 1;
		len += PackData.getSize(startTime_);
	
		len += 1;
		len += PackData.getSize(endTime_);
	
		len += 1;
		len += PackData.getSize(imgUrl_);
	
		len += 1;
		len += PackData.getSize(action_);
	
		len += 1;
		len += PackData.getSize(gmtCreate_);
	
		len += 1;
		len += PackData.getSize(gmtModified_);
		
		len += 1;
		len += PackData.getSize(splashScreenPosition_);
		
		len += 1;
		len += PackData.getSize(over_);
		
		len += 1;
		len += PackData.getSize(splashScreenTime_);
		
		len += 1;
		len += PackData.getSize(announcer_);
		return len;
	}
	
	@Override
	public void packData(PackData pak)	{
		// The count is fixed at 12, with no optional fields, unlike ClientReq where orgId can be
		// left out. Changing it needs matching changes in size() and unpackData().
		byte nfs = 12;
	
		pak.packByte(nfs);
	
		// put adId
		pak.packByte((byte) 2);
		pak.packLong(adId_);
	
		// put adName
		pak.packByte((byte) 3);
		pak.packString(adName_);
	
		// put startTime
		pak.packByte((byte) 2);
		pak.packLong(startTime_);
	
		// put endTime
		pak.packByte((byte) 2);
		pak.packLong(endTime_);
	
		// put imgUrl
		pak.packByte((byte) 3);
		pak.packString(imgUrl_);
	
		// put action
		pak.packByte((byte) 3);
		pak.packString(action_);
	
		// put gmtCreate
		pak.packByte((byte) 2);
		pak.packLong(gmtCreate_);
	
		// put gmtModified
		pak.packByte((byte) 2);
		pak.packLong(gmtModified_);
		
		// put splashScreenPosition
		pak.packByte((byte) 2);
		pak.packInt(splashScreenPosition_);
		
		// put over
		pak.packByte((byte) 2);
		pak.packInt(over_);
		
		// put splashScreenTime
		pak.packByte((byte) 2);
		pak.packInt(splashScreenTime_);
		
		// put announcer
		pak.packByte((byte) 3);
		pak.packString(announcer_);
	}
	
	@Override
	public void unpackData(PackData pak) throws PackException {
		byte nfs = pak.unpackByte();
		// A count below 12 is rejected before any field is touched. A tag mismatch further on
		// throws after the earlier fields have already been overwritten.
		if(nfs < 12) throw new PackException(3, "PACK_LENGTH_ERROR");
		int unpack_field_count = 12;
	
		//unpack adId
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		adId_ = pak.unpackLong();
	
		//unpack adName
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		adName_ = pak.unpackString();
	
		//unpack startTime
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		startTime_ = pak.unpackLong();
	
		//unpack endTime
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = pak.unpackLong();
	
		//unpack imgUrl
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		imgUrl_ = pak.unpackString();
	
		//unpack action
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		action_ = pak.unpackString();
	
		//unpack gmtCreate
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		gmtCreate_ = pak.unpackLong();
	
		//unpack gmtModified
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		gmtModified_ = pak.unpackLong();
		
		//unpack splashScreenPosition
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		splashScreenPosition_ = pak.unpackInt();
		
		//unpack over
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		over_ = pak.unpackInt();
		
		//unpack splashScreenTime
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		splashScreenTime_ = pak.unpackInt();
		
		//unpack announcer
		if(!PackData.matchType(pak.unpackFieldType().baseType_, (byte) 3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		announcer_ = pak.unpackString();
	
	
	
		// Any fields counted beyond twelve get one peekField call each, and with exactly 12 the
		// loop never runs. If a new field is read above this loop, unpack_field_count must rise
		// with it, or that field would also be peeked.
		for(int i = unpack_field_count; i < nfs; i++){
			pak.peekField();
		}
	}
}
