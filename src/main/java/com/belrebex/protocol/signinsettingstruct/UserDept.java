/*
 * Holds a user's department id, uid, name and department name, and converts them to and from the
 * PackData wire form. packData writes a count byte of 4 and then each field as a type byte plus
 * value, in names() order. unpackData reads them back in that order and checks each type byte.
 * size() predicts the byte length packData produces.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 用户部门信息
 */
public class UserDept implements PackStruct {
	protected long deptId_;
	protected String uid_;
	protected String name_;
	protected String deptName_;

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fields = new java.util.ArrayList<String>(4);
		fields.add("deptId");
		fields.add("uid");
		fields.add("name");
		fields.add("deptName");
		return fields;
	}

    // 用户部门ID
	public long getDeptId() {
		return this.deptId_;
	}

	public void setDeptId(long deptId_) {
		this.deptId_ = deptId_;
	}
    
    // uid
	public String getUid() {
		return this.uid_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}
    
    // 名字
	public String getName() {
		return this.name_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}
    
    // 部门名称
	public String getDeptName() {
		return this.deptName_;
	}

	public void setDeptName(String deptName_) {
		this.deptName_ = deptName_;
	}
    
    public int size() {
        int __len = 0 ;
        // 5 is the count byte plus one type byte for each of the four fields.
        __len += 5 ;
        __len += PackData.getSize(deptId_);
        __len += PackData.getSize(uid_);
        __len += PackData.getSize(name_);
        __len += PackData.getSize(deptName_);
        return __len ;
    } 

	public void packData(PackData __pk_data) {
		byte __nfields = 4;
		__pk_data.packByte(__nfields);
		// deptId
		__pk_data.packByte((byte)2);
		__pk_data.packLong(deptId_);
		// uid
		__pk_data.packByte((byte)3);
		__pk_data.packString(uid_);
		// name
		__pk_data.packByte((byte)3);
		__pk_data.packString(name_);
		// deptName
		__pk_data.packByte((byte)3);
		__pk_data.packString(deptName_);
	}

	public void unpackData(PackData __pk_data)
        throws PackException
	{
		byte __nfields_rmt;
		__nfields_rmt = __pk_data.unpackByte();
		byte __nfields_loc = 4;
		// Fewer than 4 remote fields throws code 3; any surplus fields are left for the peekField
		// loop at the end.
		if( __nfields_rmt < __nfields_loc)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		byte __ntype;
		// deptId
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptId_ = __pk_data.unpackLong();
		// uid
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = __pk_data.unpackString();
		// name
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = __pk_data.unpackString();
		// deptName
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		deptName_ = __pk_data.unpackString();
		// Runs once per remote field beyond 4, so it makes no calls when both sides send 4.
		for( ; __nfields_loc < __nfields_rmt; ++ __nfields_loc)
			__pk_data.peekField();
	}

}
