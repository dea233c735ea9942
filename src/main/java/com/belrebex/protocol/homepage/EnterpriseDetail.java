/*
 * Holds a seven-field record, six strings and the long orgId, and encodes it onto a PackData
 * buffer through PackStruct. size() estimates the encoded length, and packData writes the field
 * count and then a type byte and value per field. unpackData reads the fields back in the same
 * order, rejects short or mistyped input, and steps over extra trailing fields. In this struct
 * orgId sits third, so its type byte 2 appears at that position rather than last.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EnterpriseDetail implements PackStruct {
	
	protected String appId_;
	protected String orgName_;
	protected long orgId_;
	protected String appSecret_;
	protected String appToken_;
	protected String ipList_;
	protected String callbackUrl_;
	
	public EnterpriseDetail () {
	}
	
	/**
	 * Builds a fresh list on each call, with orgName second and orgId third, matching the order
	 * packData writes.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(7);
		fields.add("appId");
		fields.add("orgName");
		fields.add("orgId");
		fields.add("appSecret");
		fields.add("appToken");
		fields.add("ipList");
		fields.add("callbackUrl");
		return fields;
	}
	
	public String getAppId() {
		return appId_;
	}
	
	public void setAppId(String appId__) {
		appId_ = appId__;
	}
	
	public String getOrgName() {
		return orgName_;
	}
	
	public void setOrgName(String orgName__) {
		orgName_ = orgName__;
	}
	
	public long getOrgId() {
		return orgId_;
	}
	
	public void setOrgId(long orgId__) {
		orgId_ = orgId__;
	}
	
	public String getAppSecret() {
		return appSecret_;
	}
	
	public void setAppSecret(String appSecret__) {
		appSecret_ = appSecret__;
	}
	
	public String getAppToken() {
		return appToken_;
	}
	
	public void setAppToken(String appToken__) {
		appToken_ = appToken__;
	}
	
	public String getIpList() {
		return ipList_;
	}
	
	public void setIpList(String ipList__) {
		ipList_ = ipList__;
	}
	
	public String getCallbackUrl() {
		return callbackUrl_;
	}
	
	public void setCallbackUrl(String callbackUrl__) {
		callbackUrl_ = callbackUrl__;
	}
	
	/**
	 * The header is 1 count byte + 7 type bytes = 8, so this constant must change whenever a field
	 * is added or removed.
	 */
	@Override
	public int size() {
		// one field-count byte plus one type byte per field
		int __totalLen=8;
		__totalLen += PackData.getSize(appId_);
		__totalLen += PackData.getSize(orgName_);
		__totalLen += PackData.getSize(orgId_);
		__totalLen += PackData.getSize(appSecret_);
		__totalLen += PackData.getSize(appToken_);
		__totalLen += PackData.getSize(ipList_);
		__totalLen += PackData.getSize(callbackUrl_);
		return __totalLen;
	}
	
	@Override
	public void packData(PackData __data) {
		// The leading 7 must equal the number of fields written below, because unpackData rejects
		// counts under 7 and skips anything beyond it.
		__data.packByte((byte)7);
		__data.packByte((byte)3);
		__data.packString(appId_);
		__data.packByte((byte)3);
		__data.packString(orgName_);
		__data.packByte((byte)2);
		__data.packLong(orgId_);
		__data.packByte((byte)3);
		__data.packString(appSecret_);
		__data.packByte((byte)3);
		__data.packString(appToken_);
		__data.packByte((byte)3);
		__data.packString(ipList_);
		__data.packByte((byte)3);
		__data.packString(callbackUrl_);
	}
	
	/**
	 * Fields are assigned as they are decoded, so a failure partway leaves the earlier fields
	 * changed and the later ones unchanged.
	 */
	@Override
	public void unpackData(PackData __data) throws PackException {
		byte ___fnum;
		
		// unpack fields' head
		___fnum = __data.unpackByte();
		
		// check fields' number
		if (___fnum < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appId_ = __data.unpackString();
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgName_ = __data.unpackString();
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = __data.unpackLong();
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appSecret_ = __data.unpackString();
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appToken_ = __data.unpackString();
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		ipList_ = __data.unpackString();
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		callbackUrl_ = __data.unpackString();
		// if more fields, skip them
		for (int i=7; i<___fnum; ++i) {
			__data.peekField();
		}
	}
}
