/*
 * Serializes one file-name string as a one-field PackData struct: a count byte of 1, the type tag
 * 3, then the string.
 */
package com.belrebex.protocal.fsjnistruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class JniFileName implements PackStruct {
	protected String fileName_;
	
	
	
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(1);
		names.add("fileName");
		return names;
	}


	public String getFileName() {
		return fileName_;
	}

	public void setFileName(
		String fileName__)

	{
		this.fileName_ = fileName__;
	}

	
	
	

	@Override
	public int size() {
		// The result must equal what packData writes: 1 count byte, plus 1 tag byte, plus the
		// string's packed size.
		int len = 0;
		
		//field count
		len += 1;
		
		//fileName
		len += 1;
		len += PackData.getSize(fileName_);
		
		return len;
	}

	@Override
	public void packData(PackData outData) {
	
		//fileName
		outData.packByte((byte) 1);
		outData.packByte((byte) 3);
		outData.packString(fileName_);

	}

	@Override
	public void unpackData(PackData inData) throws PackException {
		byte unpack_num = inData.unpackByte();
		
		// A count of 0 fails with code 3, and a wrong tag fails with code 5.
		if (unpack_num >= 1) {
			//fileName
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			fileName_ = inData.unpackString();

		} else
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// Fields past the first are passed to peekField, one call each, so a sender may append
		// fields.
		for (int i = 1; i < unpack_num; i++)
			inData.peekField();
	}

}
