/*
 * Serializes a pair of strings, a source and a destination file name, to and from the PackData
 * field format. size() predicts exactly the byte count that packData writes, so the two must
 * change together, and unpackData reads the same layout back. It requires at least two fields and
 * passes over any extra ones the sender appended.
 */
package com.belrebex.protocal.fsjnistruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class JniExportFileInfo implements PackStruct {
	protected String srcFileName_;
	
	protected String dstFileName_;
	
	
	
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(2);
		names.add("srcFileName");
		names.add("dstFileName");
		return names;
	}


	public String getSrcFileName() {
		return srcFileName_;
	}

	public void setSrcFileName(
		String srcFileName__)

	{
		this.srcFileName_ = srcFileName__;
	}
	public String getDstFileName() {
		return dstFileName_;
	}

	public void setDstFileName(
		String dstFileName__)

	{
		this.dstFileName_ = dstFileName__;
	}

	
	
	

	@Override
	public int size() {
		int len = 0;
		
		//field count
		len += 1;
		
		//srcFileName
		len += 1;
		len += PackData.getSize(srcFileName_);
		
		//dstFileName
		len += 1;
		len += PackData.getSize(dstFileName_);
		
		return len;
	}

	@Override
	public void packData(PackData outData) {
	
		//srcFileName
		outData.packByte((byte) 2);
		// The byte just written is the field count, 2. Each field then gets a one-byte type tag, 3
		// before each string here, followed by its value, which is why size() adds 1 for the count
		// and 1 per field.
		outData.packByte((byte) 3);
		outData.packString(srcFileName_);
		
		//dstFileName
		outData.packByte((byte) 3);
		outData.packString(dstFileName_);

	}

	@Override
	public void unpackData(PackData inData) throws PackException {
		byte unpack_num = inData.unpackByte();
		
		// A count below 2 fails with code 3, and a field whose type does not match tag 3 fails
		// with code 5.
		if (unpack_num >= 2) {
			//srcFileName
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			srcFileName_ = inData.unpackString();
			//dstFileName
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			dstFileName_ = inData.unpackString();

		} else
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// peekField is called once per field beyond the two known ones, so a count of 4 runs it
		// twice.
		for (int i = 2; i < unpack_num; i++)
			inData.peekField();
	}

}
