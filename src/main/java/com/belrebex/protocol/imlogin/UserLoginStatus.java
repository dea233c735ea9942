/*
 * Two-field record, a user id string and a login flag, serialized with PackData. packData writes
 * count 2, then type 3 and the string, then type 1 and the boolean. unpackData reads them back in
 * that order, checks each type byte, and rejects counts under two.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UserLoginStatus implements PackStruct
{
	protected String userId_;
	protected boolean hasLogin_;
	
	public static ArrayList<String> names() {
	    ArrayList<String> fields = new ArrayList<String>(2);
  		fields.add("userId");
  		fields.add("hasLogin");

	    return fields;
	}

	
	public String getUserId(){
		return userId_;
	}

	public void setUserId(String o){
		userId_ = o;
	}

	public boolean getHasLogin(){
		return hasLogin_;
	}

	public void setHasLogin(boolean o){
		hasLogin_ = o;
	}

	
	@Override
	public int size()
	{
		int __sz__ = 0;
		__sz__ += PackData.getSize(UserLoginStatus.this.userId_);
		// 4 is the count byte, the two type bytes and one byte for the boolean;
		// WebLoginStruct.size likewise counts a boolean field as type byte plus one.
		__sz__ += 4;
		return __sz__;
	}
	
	@Override
	public void packData(PackData outs){
  		outs.packByte((byte)2);
  		outs.packByte((byte)3);
 		outs.packString(userId_);
		outs.packByte((byte)1);
		outs.packBool(hasLogin_);
	}

	@Override
	public void unpackData(PackData ins) throws PackException {
		byte nFields = ins.unpackByte();
		int index = 0;

		// Fewer than two fields, or a count byte above 127 read as negative, throws code 3 before
		// anything is assigned.
		if (nFields < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

        byte type = ins.unpackFieldType().baseType_;

	    if(!PackData.matchType( type, (byte)3 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		userId_ = ins.unpackString();
	
		type = ins.unpackFieldType().baseType_;
	    if(!PackData.matchType( type, (byte)1 )){
	    	throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    }
	
		hasLogin_ = ins.unpackBool();
	
		// Each field beyond the second is passed to peekField once; with exactly two fields the
		// loop does not run.
		for(index = 2; index < nFields; index++) {
			ins.peekField();
		}
	}
	
}
