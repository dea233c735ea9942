/*
 * Serializes seven strings, one long, two ints and an optional boolean to and from PackData, each
 * behind a type byte. The leading count is 11 when isWeb is true and 10 otherwise, so the flag is
 * written only when it is set. size() mirrors packData byte for byte. unpackData reads the fields
 * in the same order, checks each type byte, and skips any fields beyond eleven.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EntServerParam implements PackStruct {
	protected String uid_;
	protected String mobile_;
	protected long orgId_;
	protected int apiVer_;
	protected String hwToken_;
	protected String ecids_;
	protected String os_;
	protected int orgType_;
	protected String language_;
	protected String appVersion_;
	/**
	 * Defaults to false, so a fresh object packs a count of 10 and omits the flag.
	 */
	protected boolean isWeb_=false;
	
	public EntServerParam() {
	}
	
	/**
	 * Returns the field names in the same order packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(11);
		ret.add("uid");
		ret.add("mobile");
		ret.add("orgId");
		ret.add("apiVer");
		ret.add("hwToken");
		ret.add("ecids");
		ret.add("os");
		ret.add("orgType");
		ret.add("language");
		ret.add("appVersion");
		ret.add("isWeb");
		return ret;
	}
	
	public String getUid() {
		return uid_;
	}
	
	public void setUid(String value) {
		this.uid_ = value;
	}
	
	
	
	
	public String getMobile() {
		return mobile_;
	}
	
	public void setMobile(String value) {
		this.mobile_ = value;
	}
	
	
	
	
	public long getOrgId() {
		return orgId_;
	}
	
	public void setOrgId(long value) {
		this.orgId_ = value;
	}
	
	
	
	
	public int getApiVer() {
		return apiVer_;
	}
	
	public void setApiVer(int value) {
		this.apiVer_ = value;
	}
	
	
	
	
	public String getHwToken() {
		return hwToken_;
	}
	
	public void setHwToken(String value) {
		this.hwToken_ = value;
	}
	
	
	
	
	public String getEcids() {
		return ecids_;
	}
	
	public void setEcids(String value) {
		this.ecids_ = value;
	}
	
	
	
	
	public String getOs() {
		return os_;
	}
	
	public void setOs(String value) {
		this.os_ = value;
	}
	
	
	
	
	public int getOrgType() {
		return orgType_;
	}
	
	public void setOrgType(int value) {
		this.orgType_ = value;
	}
	
	
	
	
	public String getLanguage() {
		return language_;
	}
	
	public void setLanguage(String value) {
		this.language_ = value;
	}
	
	
	
	
	public String getAppVersion() {
		return appVersion_;
	}
	
	public void setAppVersion(String value) {
		this.appVersion_ = value;
	}
	
	
	
	
	public boolean getIsWeb() {
		return isWeb_;
	}
	
	public void setIsWeb(boolean value) {
		this.isWeb_ = value;
	}
	
	
	
	

	@Override
	public int size() {
		// number of fields written; a false isWeb is left out
		byte maxContinuousEmpty = 11;
		// Starts at 1 for the count byte. Each field below then adds one type byte plus the
		// encoded size of its value.
		int __dataSize = 1;
		
		// Uses the same rule as packData: a false flag drops the last field and lowers the count
		// from 11 to 10.
		if ((!isWeb_)) {
			maxContinuousEmpty -= 1;
		}
		
		__dataSize += 1;
		__dataSize += PackData.getSize(uid_);
		
		__dataSize += 1;
		__dataSize += PackData.getSize(mobile_);
		
		__dataSize += 1;
		__dataSize += PackData.getSize(orgId_);
		
		__dataSize += 1;
		__dataSize += PackData.getSize(apiVer_);
		
		__dataSize += 1;
		__dataSize += PackData.getSize(hwToken_);
		
		__dataSize += 1;
		__dataSize += PackData.getSize(ecids_);
		
		__dataSize += 1;
		__dataSize += PackData.getSize(os_);
		
		__dataSize += 1;
		__dataSize += PackData.getSize(orgType_);
		
		__dataSize += 1;
		__dataSize += PackData.getSize(language_);
		
		__dataSize += 1;
		__dataSize += PackData.getSize(appVersion_);
		
		// At count 11 this adds one type byte and one byte for the boolean value, so a true flag
		// costs 2 bytes more than a false one.
		if (maxContinuousEmpty != 10) {
			__dataSize += 1;
			__dataSize += 1;
		}
		
		return __dataSize;
	}

	@Override
	public void packData(PackData __pack) {
		byte maxContinuousEmpty = 11;
		
		// This must agree with size(), or the bytes written will not match the predicted size.
		if ((!isWeb_)) {
			maxContinuousEmpty -= 1;
		}
		__pack.packByte(maxContinuousEmpty);
		
		// Strings carry type byte 3, numbers 2 and the boolean 1, and unpackData checks each field
		// against the same byte. The long orgId and the ints apiVer and orgType all share 2, so
		// only their position tells them apart.
		__pack.packByte((byte) 3);
		__pack.packString(uid_);
		
		__pack.packByte((byte) 3);
		__pack.packString(mobile_);
		
		__pack.packByte((byte) 2);
		__pack.packLong(orgId_);
		
		__pack.packByte((byte) 2);
		__pack.packInt(apiVer_);
		
		__pack.packByte((byte) 3);
		__pack.packString(hwToken_);
		
		__pack.packByte((byte) 3);
		__pack.packString(ecids_);
		
		__pack.packByte((byte) 3);
		__pack.packString(os_);
		
		__pack.packByte((byte) 2);
		__pack.packInt(orgType_);
		
		__pack.packByte((byte) 3);
		__pack.packString(language_);
		
		__pack.packByte((byte) 3);
		__pack.packString(appVersion_);
		
		if (maxContinuousEmpty != 10) {
			__pack.packByte((byte) 1);
			__pack.packBool(isWeb_);
		}
	}

	@Override
	public void unpackData(PackData __pack) throws PackException {
		byte maxContinuousEmpty = 11;
		
		maxContinuousEmpty = __pack.unpackByte();
		// A count below 10 means required fields are missing, and the stream is rejected before
		// any field is read.
		if (maxContinuousEmpty >= 10) {
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = __pack.unpackString();
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = __pack.unpackString();
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Reads a long here to match packLong, even though this field's type byte is the same 2
		// used for the ints.
		orgId_ = __pack.unpackLong();
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		apiVer_ = __pack.unpackInt();
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		hwToken_ = __pack.unpackString();
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		ecids_ = __pack.unpackString();
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		os_ = __pack.unpackString();
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgType_ = __pack.unpackInt();
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		language_ = __pack.unpackString();
		
		if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appVersion_ = __pack.unpackString();
		
		// At count 10 the flag is not read and keeps its current value. That is false on a fresh
		// object but may be true on an object being reused.
		if (maxContinuousEmpty >= 11) {
			if (!PackData.matchType(__pack.unpackFieldType().baseType_, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isWeb_ = __pack.unpackBool();
		}
		
		
		// skip fields added by newer protocol versions
		for ( int i=11; i < maxContinuousEmpty; ++i ){
			// Runs once for each field beyond the eleven known ones; for example, a count of 13
			// skips two fields.
			__pack.peekField();
		}
	}
	
}
