/*
 * Carries a token and a pass id as the request struct for both login calls. The client adds size()
 * to its own buffer length and calls packData inside the request, so the two must agree byte for
 * byte; unpackData reads the two strings back in that order.
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class LoginRequestCmcc4G implements PackStruct { 
	protected String token_;
	protected String passId_;
	
	/**
	 * Returns a new list each call, in wire order: token, then passId.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fieldList = new ArrayList<String>(2);
		fieldList.add("token");
		fieldList.add("passId");
		return fieldList;
	}
	
	public String getToken() {
		return token_;
	}
	
	public void setToken(String value) {
		token_ = value;
	}
	
	public String getPassId() {
		return passId_;
	}
	
	public void setPassId(String value) {
		passId_ = value;
	}
	

	@Override
	public int size() {
		// The 3 is the count byte plus one type byte before each string; the string lengths come
		// from PackData.getSize.
		int size = 3;
		size += PackData.getSize(token_);
		size += PackData.getSize(passId_);
		return size;
	}

	public void packData(PackData out) {
		out.packByte( (byte)2 );
		out.packByte( (byte)3 );
		out.packString(token_);
		out.packByte( (byte)3 );
		out.packString(passId_);
	}

	public void unpackData(PackData in) throws PackException{
		byte groupCount = in.unpackByte();
		// A count below 2 throws code 3 with neither field changed.
		if( groupCount < 2 ) { throw new PackException(3, "PACK_LENGTH_ERROR"); }
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		token_ = in.unpackString();
		// If passId's type byte mismatches, token_ has already been replaced while passId_ keeps
		// its old value.
		if( !PackData.matchType(in.unpackFieldType().baseType_, (byte)3)) { throw new PackException(5, "PACK_TYPEMATCH_ERROR"); }
		passId_ = in.unpackString();
		// Each field past the second is consumed with one peekField call, so extra fields don't
		// fail the decode.
		for(int i=2; i < groupCount; i++) {
			in.peekField();
		}
	}
}
