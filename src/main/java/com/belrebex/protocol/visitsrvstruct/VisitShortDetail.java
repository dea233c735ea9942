/*
 * Holds a short form of a visit record (id, visitor name, visit type, start and end times) for the
 * PackData stream. All five fields are always packed behind count byte 5, each prefixed by a tag
 * byte, in the order names() lists. The int visitType_ carries the same tag as the three longs,
 * and unpackData reads it back with unpackInt. size() must match packData byte for byte.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 访客纪录的简短信息
 */
 
public class VisitShortDetail implements PackStruct {

	protected long did_;//访客的唯一id
	protected String name_;//来访人名字
	protected int visitType_;//访客类型
	protected long startTime_;//开始时间
	protected long endTime_;//结束时间

	public VisitShortDetail() {
	}

	/**
	 * The names follow the order in which the fields are packed, without the trailing underscore.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(5);
		fields.add("did");
		fields.add("name");
		fields.add("visitType");
		fields.add("startTime");
		fields.add("endTime");
		return fields;
	}

	public long getDid() {
		return did_;
	}

	public void setDid(long did) {
		this.did_ = did;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public int getVisitType() {
		return visitType_;
	}

	public void setVisitType(int visitType) {
		this.visitType_ = visitType;
	}

	public long getStartTime() {
		return startTime_;
	}

	public void setStartTime(long startTime) {
		this.startTime_ = startTime;
	}

	public long getEndTime() {
		return endTime_;
	}

	public void setEndTime(long endTime) {
		this.endTime_ = endTime;
	}

	@Override
	public int size() {
		byte fc = 0;
		fc++;
		fc++;
		fc++;
		fc++;
		fc++;
		// The total is 1 count byte plus 5 tag bytes plus each value's packed size, so 6 fixed
		// bytes come before the values.
		if (fc != 0) {
			int totalLen = 1;
			totalLen++;
			totalLen += PackData.getSize(did_);
			totalLen++;
			totalLen += PackData.getSize(name_);
			totalLen++;
			totalLen += PackData.getSize(visitType_);
			totalLen++;
			totalLen += PackData.getSize(startTime_);
			totalLen++;
			totalLen += PackData.getSize(endTime_);
			return totalLen;
		} else
			return 1;
	}

	@Override
	public void packData(PackData pack) {
		byte fc = 0;
		fc++;
		fc++;
		fc++;
		fc++;
		fc++;
		pack.packByte(fc);
		if (fc != 0) {
			// This write order is the read order in unpackData. Reordering one without the other
			// makes later fields fail the tag check or land in the wrong member.
			pack.packByte((byte) 2);
			pack.packLong(did_);
			pack.packByte((byte) 3);
			pack.packString(name_);
			pack.packByte((byte) 2);
			pack.packInt(visitType_);
			pack.packByte((byte) 2);
			pack.packLong(startTime_);
			pack.packByte((byte) 2);
			pack.packLong(endTime_);
		}
	}

	@Override
	public void unpackData(PackData pack) throws PackException {
		byte fc;
		fc = pack.unpackByte();
		// Counts below 5 are rejected with PACK_LENGTH_ERROR. Higher counts are accepted, and the
		// surplus fields are skipped at the end.
		if (fc >= 5) {
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
				did_ = pack.unpackLong();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 3))
				name_ = pack.unpackString();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
				visitType_ = pack.unpackInt();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
				startTime_ = pack.unpackLong();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			if (PackData.matchType(pack.unpackFieldType().baseType_, (byte) 2))
				endTime_ = pack.unpackLong();
			else
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
		} else
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		for (int i = 5; i < fc; i++) {
			pack.peekField();
		}
	}
}
