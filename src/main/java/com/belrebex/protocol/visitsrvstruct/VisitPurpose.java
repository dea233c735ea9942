/*
 * Pairs a purpose id with its text for the PackData stream. Both fields are always written behind
 * count byte 2, each preceded by its tag byte. size() counts the same bytes: 1 for the count, 2
 * tag bytes, plus the packed sizes of the long and the string. unpackData throws PACK_LENGTH_ERROR
 * for a count below 2 and PACK_TYPEMATCH_ERROR when a tag does not match, and it skips fields
 * beyond the second.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VisitPurpose implements PackStruct {

	protected long purposeId_;//访客目的标识
	protected String purpose_;//访客目的

	public VisitPurpose() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(2);
		fields.add("purposeId");
		fields.add("purpose");
		return fields;
	}

	public long getPurposeId() {
		return purposeId_;
	}

	public void setPurposeId(long purposeId) {
		this.purposeId_ = purposeId;
	}

	public String getPurpose() {
		return purpose_;
	}

	public void setPurpose(String purpose) {
		this.purpose_ = purpose;
	}

	@Override
	public int size() {
		byte fc = 0;
		fc++;
		fc++;
		if (fc != 0) {
			int totalLen = 1;
			totalLen++;
			totalLen += PackData.getSize(purposeId_);
			totalLen++;
			totalLen += PackData.getSize(purpose_);
			return totalLen;
		} else
			return 1;
	}

	@Override
	public void packData(PackData pack) {
		byte fc = 0;
		fc++;
		fc++;
		pack.packByte(fc);
		if (fc != 0) {
			pack.packByte((byte) 2);
			pack.packLong(purposeId_);
			pack.packByte((byte) 3);
			pack.packString(purpose_);
		}
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		byte fc;
		fc = pack.unpackByte();
		if (fc >= 2) {
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
				purposeId_ = pack.unpackLong();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
				purpose_ = pack.unpackString();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
		} else
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		// peekField is called once per extra field; with count 4 it runs twice.
		for (int i = 2; i < fc; i++) {
			pack.peekField();
		}
	}
}
