/*
 * Carries one application record of eleven fields, ten strings and the long orgId, and encodes it
 * onto a PackData buffer through the PackStruct contract. size() predicts the encoded length.
 * packData writes a field-count byte and then a type byte and value for each field. unpackData
 * reads them back in the same fixed order, and names() lists the fields in that order too. The
 * order in size(), packData and unpackData must stay identical, because changing one alone shifts
 * every later field for the reader.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EnterpriseAppInfo implements PackStruct {
	
	protected String appId_;
	protected String appSecret_;
	protected String appToken_;
	protected String ipList_;
	protected String callbackUrl_;
	protected String h5Url_;
	protected String adminUrl_;
	protected String appName_;
	protected String appIcon_;
	protected String appDesc_;
	protected long orgId_;
	
	public EnterpriseAppInfo () {
	}
	
	/**
	 * Builds a new list on every call, so callers may change it freely; the eleven names follow
	 * the wire order used by packData and unpackData.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(11);
		fields.add("appId");
		fields.add("appSecret");
		fields.add("appToken");
		fields.add("ipList");
		fields.add("callbackUrl");
		fields.add("h5Url");
		fields.add("adminUrl");
		fields.add("appName");
		fields.add("appIcon");
		fields.add("appDesc");
		fields.add("orgId");
		return fields;
	}
	
	public String getAppId() {
		return appId_;
	}
	
	public void setAppId(String appId__) {
		appId_ = appId__;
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
	
	public String getH5Url() {
		return h5Url_;
	}
	
	public void setH5Url(String h5Url__) {
		h5Url_ = h5Url__;
	}
	
	public String getAdminUrl() {
		return adminUrl_;
	}
	
	public void setAdminUrl(String adminUrl__) {
		adminUrl_ = adminUrl__;
	}
	
	public String getAppName() {
		return appName_;
	}
	
	public void setAppName(String appName__) {
		appName_ = appName__;
	}
	
	public String getAppIcon() {
		return appIcon_;
	}
	
	public void setAppIcon(String appIcon__) {
		appIcon_ = appIcon__;
	}
	
	public String getAppDesc() {
		return appDesc_;
	}
	
	public void setAppDesc(String appDesc__) {
		appDesc_ = appDesc__;
	}
	
	public long getOrgId() {
		return orgId_;
	}
	
	public void setOrgId(long orgId__) {
		orgId_ = orgId__;
	}
	
	/**
	 * Adds the sizes PackData.getSize reports for each value to a fixed header of 1 + 11 = 12
	 * bytes; adding a field means adding its getSize term and raising this constant by one.
	 */
	@Override
	public int size() {
		// one field-count byte plus one type byte per field
		int __totalLen=12;
		__totalLen += PackData.getSize(appId_);
		__totalLen += PackData.getSize(appSecret_);
		__totalLen += PackData.getSize(appToken_);
		__totalLen += PackData.getSize(ipList_);
		__totalLen += PackData.getSize(callbackUrl_);
		__totalLen += PackData.getSize(h5Url_);
		__totalLen += PackData.getSize(adminUrl_);
		__totalLen += PackData.getSize(appName_);
		__totalLen += PackData.getSize(appIcon_);
		__totalLen += PackData.getSize(appDesc_);
		__totalLen += PackData.getSize(orgId_);
		return __totalLen;
	}
	
	/**
	 * Writes the field count 11, then for each field a type byte and its value: 3 before each
	 * string and 2 before the long orgId, in exactly the order unpackData expects.
	 */
	@Override
	public void packData(PackData __data) {
		// The reader compares this count against its minimum of 11 and uses it to know how many
		// trailing fields to step over, so it must equal the number of fields written below.
		__data.packByte((byte)11);
		__data.packByte((byte)3);
		__data.packString(appId_);
		__data.packByte((byte)3);
		__data.packString(appSecret_);
		__data.packByte((byte)3);
		__data.packString(appToken_);
		__data.packByte((byte)3);
		__data.packString(ipList_);
		__data.packByte((byte)3);
		__data.packString(callbackUrl_);
		__data.packByte((byte)3);
		__data.packString(h5Url_);
		__data.packByte((byte)3);
		__data.packString(adminUrl_);
		__data.packByte((byte)3);
		__data.packString(appName_);
		__data.packByte((byte)3);
		__data.packString(appIcon_);
		__data.packByte((byte)3);
		__data.packString(appDesc_);
		__data.packByte((byte)2);
		__data.packLong(orgId_);
	}
	
	/**
	 * Assigns fields to this object as they are read, so a PackException partway through leaves
	 * the earlier fields updated and the later ones holding their previous values.
	 */
	@Override
	public void unpackData(PackData __data) throws PackException {
		byte ___fnum;
		
		// unpack fields' head
		___fnum = __data.unpackByte();
		
		// check fields' number
		if (___fnum < 11) {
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
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		h5Url_ = __data.unpackString();
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		adminUrl_ = __data.unpackString();
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appName_ = __data.unpackString();
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appIcon_ = __data.unpackString();
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appDesc_ = __data.unpackString();
		
		// unpack field
		if (!PackData.matchType(__data.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = __data.unpackLong();
		// if more fields, skip them
		for (int i=11; i<___fnum; ++i) {
			__data.peekField();
		}
	}
}
