/*
 * Holds one user match, an id plus name, mobile and deptPath strings, and converts it to and from
 * the packed wire form inside WebSearchOrg's user list. The id is written first, then the three
 * strings, each behind its type tag; unpackData checks every tag and rejects a record whose types
 * differ. size() must equal the bytes packData emits, because WebSearchOrg.size() adds it into the
 * organization's total.
 */
package com.belrebex.protocol.websearch;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class WebSearchUser implements PackStruct{
	protected long uid_;
	protected String name_;
	protected String mobile_;
	protected String deptPath_;
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(4);
		ret.add("uid");
		ret.add("name");
		ret.add("mobile");
		ret.add("deptPath");
		return ret;
	}
	public long getUid() {
		return uid_;
	}
	public void setUid(long uid) {
		this.uid_ = uid;
	}
	public String getName() {
		return name_;
	}
	public void setName(String name) {
		this.name_ = name;
	}
	public String getMobile() {
		return mobile_;
	}
	public void setMobile(String mobile) {
		this.mobile_ = mobile;
	}
	public String getDeptPath() {
		return deptPath_;
	}
	public void setDeptPath(String deptPath) {
		this.deptPath_ = deptPath;
	}
	@Override
	public int size() {
		// The 5 counts the field-count byte plus one tag for each of the four fields.
		int size = PackData.getSize(uid_) + 5;
		size += PackData.getSize(name_);
		size += PackData.getSize(mobile_);
		size += PackData.getSize(deptPath_);
		return size;
	}
	@Override
	public void packData(PackData data){
		data.packByte((byte)(4));
		data.packByte((byte)2);
		data.packLong(uid_);
		data.packByte((byte)3);
		data.packString(name_);
		data.packByte((byte)3);
		data.packString(mobile_);
		data.packByte((byte)3);
		data.packString(deptPath_);
	}
	@Override
	public void unpackData(PackData data) throws PackException{			
		byte len_=data.unpackByte();
		// Records declaring fewer than four fields are rejected; fields beyond the fourth are
		// skipped with peekField, so longer records still parse.
		if(len_<(byte)4) throw new PackException(3, "PACK_LENGTH_ERROR");
		if( PackData.matchType(data.unpackFieldType().baseType_,(byte)2)==false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_=data.unpackLong();
		if( PackData.matchType(data.unpackFieldType().baseType_,(byte)3)==false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_=data.unpackString();
		if( PackData.matchType(data.unpackFieldType().baseType_,(byte)3)==false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		mobile_=data.unpackString();
		if( PackData.matchType(data.unpackFieldType().baseType_,(byte)3)==false) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptPath_=data.unpackString();
		int i_;
		for(i_=4;i_<len_;i_++) data.peekField();
	}
	
}
