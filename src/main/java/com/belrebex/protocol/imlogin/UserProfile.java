/*
 * Two-string record, name then uid, serialized with PackData. packData writes count 2 and, for
 * each string, type byte 3 followed by the value. unpackData reads them back in the same order,
 * checks each type byte, and rejects fewer than two fields. size adds both string lengths to the
 * fixed header bytes.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserProfile implements PackStruct
{
	protected String name_;
	protected String uid_;
	
	public static ArrayList<String> names() {
	    ArrayList<String> fields = new ArrayList<String>(2);
  		fields.add("name");
  		fields.add("uid");

	    return fields;
	}

	
	public String getName(){
		return name_;
	}

	public void setName(String o){
		name_ = o;
	}

	public String getUid(){
		return uid_;
	}

	public void setUid(String o){
		uid_ = o;
	}

	
	@Override
	public int size()
	{
		int __sz__ = 0;
		__sz__ += PackData.getSize(UserProfile.this.name_);
		__sz__ += PackData.getSize(UserProfile.this.uid_);
		// 3 is the count byte plus one type byte for each of the two strings.
		__sz__ += 3;
		return __sz__;
	}
	
	@Override
	public void packData(PackData outs){
  		outs.packByte((byte)2);
  		outs.packByte((byte)3);
 		outs.packString(name_);
  		outs.packByte((byte)3);
 		outs.packString(uid_);
	}

	@Override
	public void unpackData(PackData ins) throws PackException {
		byte nFields = ins.unpackByte();
		int index = 0;

		// A count byte above 127 is negative as a Java byte, so it throws here too.
		if (nFields < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

        byte type = ins.unpackFieldType().baseType_;

	    if(!PackData.matchType( type, (byte)3 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		name_ = ins.unpackString();
	
		type = ins.unpackFieldType().baseType_;
	    // A mismatch on uid throws after name_ is already assigned.
	    if(!PackData.matchType( type, (byte)3 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		uid_ = ins.unpackString();
	
		// Extra fields after uid are each handed to peekField; with exactly two nothing runs.
		for(index = 2; index < nFields; index++) {
			ins.peekField();
		}
	}
	
}
