/*
 * A two-field record of a long id and a string rule, serialized by hand. size() predicts the byte
 * count, packData writes a field-count byte and tagged values, and unpackData reads them back in
 * the same order.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BriefActivityType implements PackStruct {

	/**
	 * Field names in the order packData writes them.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> retList = new ArrayList<String>(2);
		retList.add("id");
		retList.add("rule");
		return retList;
	}

	protected long id_;

	protected String rule_; 

	public BriefActivityType() {}

	public long getId() {
		return id_;
	}

	public void setId(long  id) {
		this.id_ = id;
	}

	public String getRule() {
		return rule_;
	}

	public void setRule(String  rule) {
		this.rule_ = rule;
	}

	/**
	 * 3 is the count byte plus a tag byte for each of the two fields.
	 */
	@Override public int size() {
		int size = 3;
		size += PackData.getSize(id_);
		size += PackData.getSize(rule_);
		return size;
	}

	@Override public void packData(PackData packData) {
		packData.packByte((byte)2);
		packData.packByte((byte)2);
		packData.packLong(id_);
		packData.packByte((byte)3);
		packData.packString(rule_);
	}

	@Override public void unpackData(PackData packData) throws PackException {
		int len = packData.unpackByte();
		if (len < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = packData.unpackLong();
		if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		rule_ = packData.unpackString();
		// Calls peekField once for each field beyond the two read above, twice when len is 4, so
		// longer records still decode.
		for (int i = 2; i < len; ++i){ packData.peekField(); }
	}
	
}
