/*
 * Holds the five fields of an analytics dot and converts them to and from the PackData wire form.
 * The layout is a field count, then a tag byte and a value for each field, in the fixed order
 * platform, appVersion, orgId, uid, eventId. unpackData reads the same layout. size() must equal
 * the bytes packData writes, because BaasAnalysisClient allocates its request buffer from it.
 */
package com.belrebex.protocol.baasanalysis;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DotInfoDTO implements PackStruct {
	protected int platform_;
	protected String appVersion_;
	protected long orgId_;
	protected long uid_;
	protected String eventId_;
	
	/**
	 * Lists the field names in packing order, building a new list on each call.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(5);
		ret.add("platform");
		ret.add("appVersion");
		ret.add("orgId");
		ret.add("uid");
		ret.add("eventId");
		return ret;
	}

	public int getPlatform() { return platform_; }
	public void setPlatform(int platform) { platform_ = platform; }
	public String getAppVersion() { return appVersion_; }
	public void setAppVersion(String appVersion) { appVersion_ = appVersion; }
	public long getOrgId() { return orgId_; }
	public void setOrgId(long orgId) { orgId_ = orgId; }
	public long getUid() { return uid_; }
	public void setUid(long uid) { uid_ = uid; }
	public String getEventId() { return eventId_; }
	public void setEventId(String eventId) { eventId_ = eventId; }

	public int size() {
		// The 6 covers one count byte plus one tag byte for each of the five fields; the PackData
		// sizes add the values themselves.
		int ret = 6;
		ret += PackData.getSize(platform_);
		ret += PackData.getSize(appVersion_);
		ret += PackData.getSize(orgId_);
		ret += PackData.getSize(uid_);
		ret += PackData.getSize(eventId_);
	
		return ret;
	}

	public void packData(PackData packData) {
		// Writes the leading field count, which unpackData checks before reading any field.
		packData.packByte((byte)5);

		packData.packByte((byte)2);
    		packData.packInt(platform_);
		packData.packByte((byte)3);
    		packData.packString(appVersion_);
		packData.packByte((byte)2);
    		packData.packLong(orgId_);
		packData.packByte((byte)2);
    		packData.packLong(uid_);
		packData.packByte((byte)3);
    		packData.packString(eventId_);
	}

	public void unpackData(PackData packData) throws PackException {
		int i;
		byte fieldCnt = packData.unpackByte();

		// Fewer than five fields is an error, while extra trailing fields are allowed and skipped
		// at the end.
		if(fieldCnt < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

    		// Each tag read must match the tag packData writes for that field, or a type-match
    		// PackException is thrown.
    		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
    			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    		}
   		platform_ = packData.unpackInt();
    		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
    			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    		}
   		appVersion_ = packData.unpackString();
    		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
    			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    		}
   		orgId_ = packData.unpackLong();
    		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
    			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    		}
   		uid_ = packData.unpackLong();
    		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
    			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    		}
   		eventId_ = packData.unpackString();
		// Skips any fields beyond the fifth with peekField; for a fieldCnt of 7 this loop runs
		// twice.
		for(i = 5; i < fieldCnt; i++) {
			packData.peekField();
		}
	}
}
