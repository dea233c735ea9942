/*
 * Serializes a secret string and an integer type as a two-field PackData struct, and also serves
 * as the element type packed and unpacked inside JniFileSecretList. size(), packData and
 * unpackData share one layout: a count byte of 2, then tag 3 and the string, then tag 2 and the
 * int.
 */
package com.belrebex.protocal.fsjnistruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class JniFileSecret implements PackStruct {
	protected String secret_;
	
	protected int type_;
	
	
	
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("secret");
		names.add("type");
		return names;
	}


	public String getSecret() {
		return secret_;
	}

	public void setSecret(
		String secret__)

	{
		this.secret_ = secret__;
	}
	public int getType() {
		return type_;
	}

	public void setType(
		int type__)

	{
		this.type_ = type__;
	}

	
	
	

	@Override
	public int size() {
		int len = 0;
		
		//field count
		len += 1;
		
		//secret
		len += 1;
		len += PackData.getSize(secret_);
		
		//type
		len += 1;
		len += PackData.getSize(type_);
		
		return len;
	}

	@Override
	public void packData(PackData outData) {
	
		//secret
		outData.packByte((byte) 2);
		outData.packByte((byte) 3);
		outData.packString(secret_);
		
		//type
		outData.packByte((byte) 2);
		// The int goes out after tag 2, the same tag unpackData checks before calling unpackInt.
		outData.packInt(type_);

	}

	@Override
	public void unpackData(PackData inData) throws PackException {
		byte unpack_num = inData.unpackByte();
		
		if (unpack_num >= 2) {
			//secret
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			secret_ = inData.unpackString();
			//type
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Fields are assigned in order, so if the type check fails, secret_ has already been
			// overwritten while type_ keeps its old value.
			type_ = inData.unpackInt();

		} else
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// Any fields beyond the two known ones are each handed to peekField.
		for (int i = 2; i < unpack_num; i++)
			inData.peekField();
	}

}
