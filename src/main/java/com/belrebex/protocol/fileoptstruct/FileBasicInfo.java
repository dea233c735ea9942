/*
 * Pairs a numeric id with a check-code string and packs them as two tagged fields, the id as a
 * long with tag 2 and then checkCode as a string with tag 3; unpackData reads them back in that
 * order.
 */
package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FileBasicInfo implements PackStruct {
	protected long id_;
	protected String checkCode_;

	public static ArrayList<String> names() {
		ArrayList<String> retList = new ArrayList<String>(2);
		retList.add("id");
		retList.add("checkCode");
		return retList;
	}
	
	public long getId() {
		return id_;
	}
	
	public void setId(long value) {
		this.id_ = value;
	}
	
	public String getCheckCode() {
		return checkCode_;
	}
	
	public void setCheckCode(String value) {
		this.checkCode_ = value;
	}
	
	@Override
	public int size() {
		// Three covers the count byte and the two type tags written by packData, before the
		// encoded id and checkCode lengths are added.
		int totalLen = 3;
		totalLen += PackData.getSize(id_);
		totalLen += PackData.getSize(checkCode_);
		return totalLen;
	}

	@Override
	public void packData(PackData pkTool) {
		pkTool.packByte((byte)2);	// field count

		// pack id_, long
		pkTool.packByte((byte)2);	// field type
		pkTool.packLong(id_);

		// pack checkCode_, string
		pkTool.packByte((byte)3);
		pkTool.packString(checkCode_);


	}

	@Override
	public void unpackData(PackData pkTool) throws PackException {
		byte fieldCount = pkTool.unpackByte();
		// Any count of at least two is accepted; a count of four, for example, decodes id and
		// checkCode and then calls peekField twice, for i = 2 and 3, to move past the two unknown
		// fields.
		if (fieldCount < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// unpack id_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = pkTool.unpackLong();

		// unpack checkCode_
		if (!PackData.matchType(pkTool.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		checkCode_ = pkTool.unpackString();


		// skip fields added by newer versions
		for (int i = 2; i < fieldCount; i++) {
			pkTool.peekField();
		}
	}
}
