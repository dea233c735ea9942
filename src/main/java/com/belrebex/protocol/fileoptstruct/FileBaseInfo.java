/*
 * Holds five file attributes (an id, a size, a name, a MIME type and a hash value) and converts
 * them to and from the PackData wire format through the PackStruct methods. packData writes a
 * count byte, then a type tag and a value for each field, in the order id, fileSize, name,
 * mimeType, hashval, and unpackData reads that same sequence back. size() computes the packed
 * length from the same fields, and names() lists them in wire order, so all four must change
 * together when a field is added.
 */
package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FileBaseInfo implements PackStruct {
	protected long id_;
	protected long fileSize_;
	protected String name_;
	protected String mimeType_;
	protected String hashval_;

	public static ArrayList<String> names() {
		ArrayList<String> retList = new ArrayList<String>(5);
		retList.add("id");
		retList.add("fileSize");
		retList.add("name");
		retList.add("mimeType");
		retList.add("hashval");
		return retList;
	}
	
	public long getId() {
		return id_;
	}
	
	public void setId(long value) {
		this.id_ = value;
	}
	
	public long getFileSize() {
		return fileSize_;
	}
	
	public void setFileSize(long value) {
		this.fileSize_ = value;
	}
	
	public String getName() {
		return name_;
	}
	
	public void setName(String value) {
		this.name_ = value;
	}
	
	public String getMimeType() {
		return mimeType_;
	}
	
	public void setMimeType(String value) {
		this.mimeType_ = value;
	}
	
	public String getHashval() {
		return hashval_;
	}
	
	public void setHashval(String value) {
		this.hashval_ = value;
	}
	
	@Override
	public int size() {
		// Six is one byte for the field count plus one type-tag byte for each of the five fields,
		// matching the six packByte calls in packData; the encoded values are added below through
		// PackData.getSize.
		int totalLen = 6;
		totalLen += PackData.getSize(id_);
		totalLen += PackData.getSize(fileSize_);
		totalLen += PackData.getSize(name_);
		totalLen += PackData.getSize(mimeType_);
		totalLen += PackData.getSize(hashval_);
		return totalLen;
	}

	@Override
	public void packData(PackData pkTool) {
		pkTool.packByte((byte)5);	// field count

		// pack id_, long
		pkTool.packByte((byte)2);	// field type
		pkTool.packLong(id_);

		// pack fileSize_, long
		pkTool.packByte((byte)2);	// field type
		pkTool.packLong(fileSize_);

		// pack name_, string
		pkTool.packByte((byte)3);
		pkTool.packString(name_);

		// pack mimeType_, string
		pkTool.packByte((byte)3);
		pkTool.packString(mimeType_);

		// pack hashval_, string
		pkTool.packByte((byte)3);
		pkTool.packString(hashval_);


	}

	@Override
	public void unpackData(PackData pkTool) throws PackException {
		// A count below five means the stream lacks fields this class needs, so decoding stops
		// with code 3 before anything is assigned; a larger count is accepted and the surplus is
		// consumed at the end.
		byte fieldCount = pkTool.unpackByte();
		if (fieldCount < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// unpack id_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Each field is assigned as soon as it is read, so if a later tag check throws code 5, the
		// earlier fields already hold new values.
		id_ = pkTool.unpackLong();

		// unpack fileSize_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileSize_ = pkTool.unpackLong();

		// unpack name_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = pkTool.unpackString();

		// unpack mimeType_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mimeType_ = pkTool.unpackString();

		// unpack hashval_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		hashval_ = pkTool.unpackString();


		// skip fields added by newer versions
		for (int i = 5; i < fieldCount; i++) {
			pkTool.peekField();
		}
	}
}
