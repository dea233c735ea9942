/*
 * A single tool entry of six string fields, with conversion to and from the PackData wire form.
 * size() gives the exact byte count that packData writes, so a caller can allocate the output
 * array before packing. unpackData reads the same layout back, and the list decoders in
 * HomeManualToolsServiceClient create one instance for each element and call it in turn.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ManualToolResponse implements PackStruct {

	protected String toolId_;
	protected String toolName_;
	protected String toolIcon_;
	protected String toolUrl_;
	protected String appId_;
	protected String shortCutId_;

	/**
	 * The names come in the same order as the wire fields written by packData.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(6);
		fields.add("toolId");
		fields.add("toolName");
		fields.add("toolIcon");
		fields.add("toolUrl");
		fields.add("appId");
		fields.add("shortCutId");
		return fields;
	}

	public String getToolId() {
		return this.toolId_;
	}

	public void setToolId(String _toolId_) {
		this.toolId_ = _toolId_;
	}

	public String getToolName() {
		return this.toolName_;
	}

	public void setToolName(String _toolName_) {
		this.toolName_ = _toolName_;
	}

	public String getToolIcon() {
		return this.toolIcon_;
	}

	public void setToolIcon(String _toolIcon_) {
		this.toolIcon_ = _toolIcon_;
	}

	public String getToolUrl() {
		return this.toolUrl_;
	}

	public void setToolUrl(String _toolUrl_) {
		this.toolUrl_ = _toolUrl_;
	}

	public String getAppId() {
		return this.appId_;
	}

	public void setAppId(String _appId_) {
		this.appId_ = _appId_;
	}

	public String getShortCutId() {
		return this.shortCutId_;
	}

	public void setShortCutId(String _shortCutId_) {
		this.shortCutId_ = _shortCutId_;
	}

	@Override
	public int size() {
		int __size_total__ = 0;

		// 7 is the count byte plus one tag byte for each of the six string fields, so, for
		// example, six empty strings cost 7 plus six times getSize("").
		__size_total__ += 7;
		__size_total__ += PackData.getSize(toolId_);
		__size_total__ += PackData.getSize(toolName_);
		__size_total__ += PackData.getSize(toolIcon_);
		__size_total__ += PackData.getSize(toolUrl_);
		__size_total__ += PackData.getSize(appId_);
		__size_total__ += PackData.getSize(shortCutId_);
		return __size_total__;
	}

	@Override
	public void packData(PackData pdata) {
		// The count byte 6, then six pairs of tag 3 and a string, in the order unpackData reads
		// them back; reordering either side breaks decoding.
		pdata.packByte((byte)6);
		pdata.packByte((byte) 3);
		pdata.packString(toolId_);
		pdata.packByte((byte) 3);
		pdata.packString(toolName_);
		pdata.packByte((byte) 3);
		pdata.packString(toolIcon_);
		pdata.packByte((byte) 3);
		pdata.packString(toolUrl_);
		pdata.packByte((byte) 3);
		pdata.packString(appId_);
		pdata.packByte((byte) 3);
		pdata.packString(shortCutId_);

	}

	@Override
	public void unpackData(PackData pdata) throws PackException {
		// A count below 6 is rejected. A larger count is accepted, and the fields beyond the sixth
		// are dealt with by the loop at the end.
		byte num = pdata.unpackByte();
		if (num < (byte) 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackData.matchType(pdata.unpackFieldType().baseType_ , (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		toolId_ = pdata.unpackString();

		if (!PackData.matchType(pdata.unpackFieldType().baseType_ , (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		toolName_ = pdata.unpackString();

		if (!PackData.matchType(pdata.unpackFieldType().baseType_ , (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		toolIcon_ = pdata.unpackString();

		if (!PackData.matchType(pdata.unpackFieldType().baseType_ , (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		toolUrl_ = pdata.unpackString();

		if (!PackData.matchType(pdata.unpackFieldType().baseType_ , (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appId_ = pdata.unpackString();

		if (!PackData.matchType(pdata.unpackFieldType().baseType_ , (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		shortCutId_ = pdata.unpackString();

		// peekField is called once for each declared field past the sixth (num 8 gives two calls),
		// and none of those fields is stored.
		for (int i = 6; i < num; ++i) {
			pdata.peekField();
		}

	}

}
