/*
 * Holds three strings from a login reply: a mobile value, a token and an error message. The
 * client's unpack code calls unpackData on it after checking the struct's type byte, and packData
 * writes the same layout that unpackData expects. size() returns the exact length of packData's
 * output.
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class LoginResponseCmcc4G implements PackStruct { 
	protected String mobile_;
	protected String token_;
	protected String errMsg_;
	
	/**
	 * Returns a new list each time, listing the three field names in the order they are packed.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(3);
		fieldList.add("mobile");
		fieldList.add("token");
		fieldList.add("errMsg");
		return fieldList;
	}
	
	public String getMobile() {
		return mobile_;
	}
	
	public void setMobile(String value) {
		mobile_ = value;
	}
	
	public String getToken() {
		return token_;
	}
	
	public void setToken(String value) {
		token_ = value;
	}
	
	public String getErrMsg() {
		return errMsg_;
	}
	
	public void setErrMsg(String value) {
		errMsg_ = value;
	}
	

	@Override
	public int size() {
		// The 4 is one count byte plus a type byte for each of the three strings; for example,
		// three strings that each took 5 bytes from getSize would give 4 + 15 = 19.
		int size = 4;
		size += PackData.getSize(mobile_);
		size += PackData.getSize(token_);
		size += PackData.getSize(errMsg_);
		return size;
	}

	public void packData(PackData out) {
		// The first 3 is the field count, and each later 3 is the type byte that unpackData checks
		// before each string.
		out.packByte( (byte)3 );
		out.packByte( (byte)3 );
		out.packString(mobile_);
		out.packByte( (byte)3 );
		out.packString(token_);
		out.packByte( (byte)3 );
		out.packString(errMsg_);
	}

	public void unpackData(PackData in) throws PackException{
		byte groupCount = in.unpackByte();
		// Fewer than three fields throws code 3, which the client turns into its own return code.
		if( groupCount < 3 ) { throw new PackException(3, "PACK_LENGTH_ERROR"); }
		// Every field here must carry the same string type byte; the first mismatch throws code 5,
		// and fields decoded before it keep their new values.
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		mobile_ = in.unpackString();
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		token_ = in.unpackString();
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		errMsg_ = in.unpackString();
		// Fields past errMsg are passed over with one peekField call each, so a reply with extra
		// fields still decodes.
		for(int i=3; i < groupCount; i++) {
			in.peekField();
		}
	}
}
