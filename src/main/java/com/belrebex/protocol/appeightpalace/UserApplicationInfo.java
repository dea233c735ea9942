/*
 * Holds seven client and organization attributes and converts them to and from the tagged binary
 * format of PackData. packData writes a field count, then each value behind a one-byte type tag.
 * size predicts exactly those bytes so a buffer can be allocated first. unpackData reads the same
 * sequence back in the same order and checks each tag before reading its value.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class  UserApplicationInfo implements PackStruct {

	/**
	 * Returns the field names in the same order the fields are packed and unpacked, building a new
	 * list on each call.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> __dtoNames = new ArrayList<String>(7);
		__dtoNames.add("orgId");
		__dtoNames.add("uid");
		__dtoNames.add("apiVer");
		__dtoNames.add("os");
		__dtoNames.add("orgType");
		__dtoNames.add("language");
		__dtoNames.add("appVersion");
		return __dtoNames;
	}

	protected long orgId_;
	protected String uid_;
	protected int apiVer_;
	protected String os_;
	protected int orgType_;
	protected String language_;
	protected String appVersion_;

	public long getOrgId(){
		return orgId_;
	}

	public void setOrgId(long orgId){
		this.orgId_ = orgId;
	}

	public String getUid(){
		return uid_;
	}

	public void setUid(String uid){
		this.uid_ = uid;
	}

	public int getApiVer(){
		return apiVer_;
	}

	public void setApiVer(int apiVer){
		this.apiVer_ = apiVer;
	}

	public String getOs(){
		return os_;
	}

	public void setOs(String os){
		this.os_ = os;
	}

	public int getOrgType(){
		return orgType_;
	}

	public void setOrgType(int orgType){
		this.orgType_ = orgType;
	}

	public String getLanguage(){
		return language_;
	}

	public void setLanguage(String language){
		this.language_ = language;
	}

	public String getAppVersion(){
		return appVersion_;
	}

	public void setAppVersion(String appVersion){
		this.appVersion_ = appVersion;
	}
	
	@Override
	public int size() {
		// Starts at 8 for the count byte plus one type-tag byte for each of the seven fields,
		// matching the bytes packData writes in front of each value.
		int len = 8;
		len += PackData.getSize(orgId_);
		len += PackData.getSize(uid_);
		len += PackData.getSize(apiVer_);
		len += PackData.getSize(os_);
		len += PackData.getSize(orgType_);
		len += PackData.getSize(language_);
		len += PackData.getSize(appVersion_);
		return len;
	}

	@Override
	public void packData(PackData data) {
		// The count must equal the number of tagged fields that follow. Tag 2 precedes long and
		// int values and tag 3 precedes strings, and this order must match unpackData.
		data.packByte((byte) 7);

		data.packByte((byte) 2);
		data.packLong(orgId_);

		data.packByte((byte) 3);
		data.packString(uid_);

		data.packByte((byte) 2);
		data.packInt(apiVer_);

		data.packByte((byte) 3);
		data.packString(os_);

		data.packByte((byte) 2);
		data.packInt(orgType_);

		data.packByte((byte) 3);
		data.packString(language_);

		data.packByte((byte) 3);
		data.packString(appVersion_);

	}

	@Override
	public void unpackData(PackData data) throws PackException {
		// A sender may declare more than seven fields but not fewer. Every field is type-checked
		// before its value is read, so a reordered or mistyped field fails with code 5 instead of
		// misreading bytes.
		int __length = data.unpackByte();
		if(__length<7){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = data.unpackLong();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		apiVer_ = data.unpackInt();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		os_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgType_ = data.unpackInt();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		language_ = data.unpackString();

		if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appVersion_ = data.unpackString();

		// Fields beyond the seventh are passed over with peekField, so a record carrying extra
		// trailing fields still decodes.
		for(int __i=7;__i<__length;__i++){
			data.peekField();
		}
	}

}
