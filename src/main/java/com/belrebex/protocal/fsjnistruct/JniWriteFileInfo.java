/*
 * Serializes a file name, its byte content and an int status as a three-field PackData struct.
 * packData writes a count byte of 3, then each field as a type tag followed by its value: tag 3
 * for the string, 8 for the bytes and 2 for the int. size() adds one count byte, one tag byte per
 * field and each value's packed size, so a caller can allocate an exact buffer. unpackData expects
 * the same order and tags.
 */
package com.belrebex.protocal.fsjnistruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class JniWriteFileInfo implements PackStruct {
	protected String fileName_;
	
	protected byte[] content_;
	
	protected int status_;
	
	
	
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("fileName");
		names.add("content");
		names.add("status");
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
	public byte[] getContent() {
		return content_;
	}

	public void setContent(
		byte[] content__)

	{
		this.content_ = content__;
	}
	public int getStatus() {
		return status_;
	}

	public void setStatus(
		int status__)

	{
		this.status_ = status__;
	}

	
	
	

	@Override
	public int size() {
		int len = 0;
		
		//field count
		len += 1;
		
		//fileName
		len += 1;
		len += PackData.getSize(fileName_);
		
		//content
		len += 1;
		len += PackData.getSize(content_);
		
		//status
		len += 1;
		len += PackData.getSize(status_);
		
		return len;
	}

	@Override
	public void packData(PackData outData) {
	
		//fileName
		outData.packByte((byte) 3);
		outData.packByte((byte) 3);
		outData.packString(fileName_);
		
		//content
		outData.packByte((byte) 8);
		outData.packBytes(content_);
		
		//status
		outData.packByte((byte) 2);
		outData.packInt(status_);

	}

	@Override
	public void unpackData(PackData inData) throws PackException {
		byte unpack_num = inData.unpackByte();
		
		// Fewer than three fields fails with code 3, and a wrong tag on any field fails with code
		// 5. Because fields are assigned as they are read, a failure on content leaves the new
		// fileName_ already stored.
		if (unpack_num >= 3) {
			//fileName
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			fileName_ = inData.unpackString();
			//content
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 8)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			content_ = inData.unpackBytes();
			//status
			if (!PackData.matchType(inData.unpackFieldType().baseType_, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			status_ = inData.unpackInt();

		} else
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// Each field beyond the three known ones is handed to peekField.
		for (int i = 3; i < unpack_num; i++)
			inData.peekField();
	}

}
