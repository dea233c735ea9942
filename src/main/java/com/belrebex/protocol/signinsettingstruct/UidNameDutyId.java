/*
 * Holds a uid, a user name and a duty id and converts them to and from the PackData wire form.
 * packData writes a field-count byte, then each field in names() order as a type byte followed by
 * its value. unpackData reads them back in that same order and checks each type byte, and size()
 * adds up the same parts packData writes.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 员工唯一ID和姓名
 */
public class UidNameDutyId implements PackStruct {
	protected String uid_;
	protected String userName_;
	protected int dutyId_;

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fields = new java.util.ArrayList<String>(3);
		fields.add("uid");
		fields.add("userName");
		fields.add("dutyId");
		return fields;
	}

    // uid
	public String getUid() {
		return this.uid_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}
    
    // 姓名
	public String getUserName() {
		return this.userName_;
	}

	public void setUserName(String userName_) {
		this.userName_ = userName_;
	}
    
    // 排班ID
	public int getDutyId() {
		return this.dutyId_;
	}

	public void setDutyId(int dutyId_) {
		this.dutyId_ = dutyId_;
	}
    
    public int size() {
        int __len = 0 ;
        // The constant 4 is the one count byte plus one type byte for each of the three fields;
        // the getSize terms below cover the values themselves.
        __len += 4 ;
        __len += PackData.getSize(uid_);
        __len += PackData.getSize(userName_);
        __len += PackData.getSize(dutyId_);
        return __len ;
    } 

	public void packData(PackData __pk_data) {
		byte __nfields = 3;
		__pk_data.packByte(__nfields);
		// uid
		__pk_data.packByte((byte)3);
		__pk_data.packString(uid_);
		// userName
		__pk_data.packByte((byte)3);
		__pk_data.packString(userName_);
		// dutyId
		__pk_data.packByte((byte)2);
		__pk_data.packInt(dutyId_);
	}

	public void unpackData(PackData __pk_data)
        throws PackException
	{
		byte __nfields_rmt;
		__nfields_rmt = __pk_data.unpackByte();
		byte __nfields_loc = 3;
		// A sender with fewer than 3 fields is rejected with code 3, while extra fields are
		// allowed and handled by the loop at the end.
		if( __nfields_rmt < __nfields_loc)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		byte __ntype;
		// uid
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = __pk_data.unpackString();
		// userName
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		userName_ = __pk_data.unpackString();
		// dutyId
		__ntype = __pk_data.unpackFieldType().baseType_;
		if(!PackData.matchType(__ntype, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dutyId_ = __pk_data.unpackInt();
		// Calls peekField once for each field the sender counted beyond the 3 read here; for
		// example, 5 remote fields give two calls and 3 give none.
		for( ; __nfields_loc < __nfields_rmt; ++ __nfields_loc)
			__pk_data.peekField();
	}

}
